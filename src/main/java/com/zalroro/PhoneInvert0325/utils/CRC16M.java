/*
 * Static helpers for Modbus RTU framing: computing and appending the CRC-16, hex dumps of frames,
 * and small byte, bit-string and rounding conversions used when building and parsing frames.
 */
package com.zalroro.PhoneInvert0325.utils;

/**
 * Modbus CRC16 校验及字节工具
 */
public class CRC16M {

	/** CRC-16/MODBUS: 多项式 0xA001(反序), 初值 0xFFFF */
	public static int calcCrc16(byte[] data, int offset, int len) {
		// Bits are processed least significant first; for the ASCII bytes "123456789" the result
		// is the standard check value 0x4B37.
		int crc = 0xFFFF;
		for (int i = offset; i < offset + len; i++) {
			crc ^= data[i] & 0xFF;
			for (int j = 0; j < 8; j++) {
				if ((crc & 0x01) != 0) {
					crc = (crc >> 1) ^ 0xA001;
				} else {
					crc >>= 1;
				}
			}
		}
		return crc;
	}

	/** 在命令最后两个字节填入CRC(低字节在前), 返回同一数组 */
	public static byte[] getVerifySendComand(byte[] data) {
		// The last two bytes are placeholders and are left out of the CRC; with 0x4B37 the frame
		// ends 37 4B. The caller must reserve them, since the array is filled in place.
		int crc = calcCrc16(data, 0, data.length - 2);
		data[data.length - 2] = (byte) (crc & 0xFF);
		data[data.length - 1] = (byte) ((crc >> 8) & 0xFF);
		return data;
	}

	/** 字节转十六进制字符串, 以空格分隔 */
	public static String bytesToHexStr(byte[] data, int len) {
		StringBuilder sb = new StringBuilder();
		// Stops at the shorter of len and the array length, so an oversized len is harmless.
		for (int i = 0; i < len && i < data.length; i++) {
			if (i > 0) {
				sb.append(' ');
			}
			sb.append(String.format("%02X", data[i] & 0xFF));
		}
		return sb.toString();
	}

	/** 截取字节数组 */
	public static byte[] subBytes(byte[] src, int begin, int count) {
		byte[] bs = new byte[count];
		// Throws IndexOutOfBoundsException when begin + count runs past src.
		System.arraycopy(src, begin, bs, 0, count);
		return bs;
	}

	/** 一个字节(0~255)转8位二进制字符串 */
	public static String decimal2binary(Integer value) {
		if (value == null) {
			return "";
		}
		// Only the low 8 bits are kept, so -1 gives "11111111" and 5 gives "00000101".
		String binary = Integer.toBinaryString(value & 0xFF);
		while (binary.length() < 8) {
			binary = "0" + binary;
		}
		return binary;
	}

	/** 二进制字符串转十进制, isSigned 时按补码解析 */
	public static int binary2decimal(String binary, boolean isSigned) {
		int value = Integer.parseInt(binary, 2);
		// Two's complement over the string's own width: "11111111" gives 255 - 256 = -1.
		if (isSigned && binary.charAt(0) == '1') {
			value -= 1 << binary.length();
		}
		return value;
	}

	/** 字符串数据中的空字节换成空格, 以便 trim */
	public static byte[] CRCVerifyDataTrans(byte[] data) {
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++) {
			result[i] = data[i] == 0 ? (byte) ' ' : data[i];
		}
		return result;
	}

	/** 保留两位小数 */
	public static double keepTwoDecimal(double value) {
		// Example: 3.14159 gives 3.14.
		return Math.round(value * 100) / 100.0;
	}
}
