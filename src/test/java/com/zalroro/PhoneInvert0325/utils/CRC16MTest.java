/*
 * Tests the Modbus CRC that CRC16M writes into the last two bytes of a frame, and its hex
 * formatting. They also test how ResolveReaderData parses answers: a signed temperature register,
 * and a reply shorter than its byte count says.
 */
package com.zalroro.PhoneInvert0325.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.zalroro.PhoneInvert0325.entity.SolarControlerData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CRC16MTest {

	/**
	 * Turns int values into bytes, so values above 0x7F, such as 0xFD, can be written as unsigned
	 * hex.
	 */
	private static byte[] frame(int... values) {
		byte[] bytes = new byte[values.length];
		for (int i = 0; i < values.length; i++) {
			bytes[i] = (byte) values[i];
		}
		return bytes;
	}

	@Test
	public void fillsModbusCrcLowByteFirst() {
		// The two trailing zeros are the slots the CRC fills; for 01 03 00 00 00 01 the CRC is
		// 0x0A84, stored low byte 0x84 first.
		byte[] read = frame(0x01, 0x03, 0x00, 0x00, 0x00, 0x01, 0, 0);
		assertArrayEquals(frame(0x01, 0x03, 0x00, 0x00, 0x00, 0x01, 0x84, 0x0A),
				CRC16M.getVerifySendComand(read));
		byte[] write = frame(0x11, 0x06, 0x00, 0x01, 0x00, 0x03, 0, 0);
		assertArrayEquals(frame(0x11, 0x06, 0x00, 0x01, 0x00, 0x03, 0x9A, 0x9B),
				CRC16M.getVerifySendComand(write));
		// The hex string of read itself includes 84 0A, which shows its CRC bytes were filled in
		// place; pairs are uppercase and separated by single spaces.
		assertEquals("01 03 00 00 00 01 84 0A", CRC16M.bytesToHexStr(read, read.length));
	}

	@Test
	public void batteryTemperatureIsSigned() {
		ResolveReaderData resolver = new ResolveReaderData(RuntimeEnvironment.getApplication());
		// 3110 = -5.25 ℃ (0xFDF3), 3111 = 30.00 ℃
		byte[] answer = frame(0x01, 0x04, 0x0C, 0x04, 0xB0, 0x00, 0x64, 0x00, 0x00,
				0x00, 0x00, 0xFD, 0xF3, 0x0B, 0xB8, 0, 0);
		// Byte count 0x0C covers the six registers 310C to 3111. 0x04B0 in 310C is 1200, read as
		// 12.0, and 0xFDF3 in 3110 is -525 as a signed 16-bit value, giving -5.25.
		SolarControlerData data = resolver.resolve_Read_310C_to_3111_Register_Data(
				CRC16M.getVerifySendComand(answer), new SolarControlerData());
		assertEquals(-5.25, data.getReg_3110_battery_temperature_100(), 0.001);
		assertEquals(12.0, data.getReg_310c_discharge_device_input_voltage_100(), 0.001);

		// Bytes 11 and 12 hold register 3110; 0x09C4 is 2500, read as 25.0.
		answer[11] = 0x09;
		answer[12] = (byte) 0xC4;
		data = resolver.resolve_Read_310C_to_3111_Register_Data(answer, data);
		assertEquals(25.0, data.getReg_3110_battery_temperature_100(), 0.001);
	}

	@Test
	public void shortAnswerFailsTheOperation() {
		ResolveReaderData resolver = new ResolveReaderData(RuntimeEnvironment.getApplication());
		// Byte count 0x10 promises 16 data bytes but none follow, so parsing must mark the
		// operation as failed.
		SolarControlerData data = resolver.resolve_Read_3100_To_3107_Register_Data(
				frame(0x01, 0x04, 0x10, 0x04), new SolarControlerData());
		assertFalse(data.isOperationSuccessful());
	}
}
