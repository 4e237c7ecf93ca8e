/*
 * Stand-in for the real device: a solar charge controller (Modbus id 1 by default) with an inverter at
 * id 3, which the app reaches through a Wi-Fi module's TCP socket (or Bluetooth LE). It keeps their
 * registers and coils and answers each Modbus RTU frame the app sends, computed from the frame and the map.
 * It uses none of the app's classes (its own CRC), so tests of the app stay independent of it.
 */
package com.zalroro.PhoneInvert0325.stub;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DeviceStandIn {

	public static final int INVERTER_ID = 3;
	/** Address every device answers, whatever its id (device id read/set, factory default). */
	public static final int BROADCAST_ID = 0xF8;

	/** Device identification objects 0 to 3 (function 0x2B/0x0E). */
	public String company = "ZALRORO";
	public String model = "ZR-MPPT3024";
	public String version = "V1.02";
	public String serialNumber = "ZR2403250001";

	private int id;
	private final Map<Integer, Integer> registers = new HashMap<>();
	private final Map<Integer, Boolean> coils = new HashMap<>();
	private final Map<Integer, Integer> inverterRegisters = new HashMap<>();
	private final Map<Integer, Boolean> inverterCoils = new HashMap<>();
	/** Controller registers that refuse writes (exception 02, illegal data address). */
	private final Set<Integer> protectedRegisters = new HashSet<>();

	public DeviceStandIn() {
		reset();
	}

	/** Factory state: id 1 and the starting values. */
	private void reset() {
		id = 1;
		registers.clear();
		coils.clear();
		inverterRegisters.clear();
		inverterCoils.clear();
		// rated data: array 150 V 30 A 780 W, battery 12 V 30 A 390 W, load 30 A
		put(registers, 0x3000, 15000, 3000, 12464, 1, 1200, 3000, 39000, 0);
		put(registers, 0x300E, 3000);
		// real time: array 18.5 V 5.2 A, battery 12.6 V 7.5 A, load 12.6 V 1.5 A, 25 and 30 degrees
		put(registers, 0x3100, 1850, 520, 9620, 0, 1260, 750, 9450, 0);
		put(registers, 0x310C, 1260, 150, 1890, 0, 2500, 3000);
		put(registers, 0x311A, 80, 2500);
		put(registers, 0x311D, 1200);
		// status: battery normal, boost charging and running, load on
		put(registers, 0x3200, 0x0000, 0x0009, 0x0001);
		// statistics: day max/min input and battery voltage, consumed and generated energy
		put(registers, 0x3300, 2050, 50, 1380, 1210, 35, 0, 1020, 0, 12050, 0, 25000, 0,
				85, 0, 2530, 0, 30000, 0, 62000, 0);
		// battery settings: sealed, 200 Ah, 3.00 compensation, 16.00 ... 10.60 V
		put(registers, 0x9000, 1, 200, 300, 1600, 1500, 1500, 1460, 1440, 1380, 1320, 1260,
				1220, 1200, 1110, 1060);
		// clock 2024-06-15 12:30:00 (second/minute, hour/day, month/year since 2000)
		put(registers, 0x9013, 30 << 8, (15 << 8) | 12, (24 << 8) | 6);
		// light control: night 5.00 V, 10 min, day 6.00 V, 10 min
		put(registers, 0x901E, 500, 10, 600, 10);
		// load: light control, work durations, timers 19:00-06:00 and 20:00-05:00
		put(registers, 0x903D, 1, 5 << 8, 3 << 8, 0);
		put(registers, 0x9042, 0, 0, 19, 0, 0, 6, 0, 0, 20, 0, 0, 5);
		put(registers, 0x905A, 10000, 8000, 5000);
		put(registers, 0x9063, 60);
		put(registers, 0x9065, 10 << 8);
		put(registers, 0x9067, 1);
		put(registers, 0x9069, 0, 1, 120, 120, 30, 100, 0, 0);
		put(registers, 0x9072, 0, 0);
		put(registers, 0x9078, 150, 5000, 1, 2, 3, 1000, 2000, 3000, 10000, 5000);
		coils.put(0x0000, true);
		coils.put(0x0002, true);
		// discrete input 200C: 0 day, 1 night
		coils.put(0x200C, false);

		// inverter: state, input 12.6 V 8 A 100.8 W, output 220 V 0.45 A 99 W (powers low word first), 32 degrees
		put(inverterRegisters, 0x3202, 0);
		put(inverterRegisters, 0x3108, 1260, 800, 10080, 0, 22000, 45, 9900, 0);
		put(inverterRegisters, 0x3111, 3200, 3000, 0);
		// voltage protection: over-discharge 10.8, recover 12.5, over-voltage recover 14.5, over-voltage 16.0
		put(inverterRegisters, 0x902F, 0, 1080, 1250, 1450, 1600, 0, 0, 0);
		// remote control, switched on, energy flow off
		inverterCoils.put(0x0011, true);
		inverterCoils.put(0x000F, true);
		inverterCoils.put(0x0004, false);
	}

	private static void put(Map<Integer, Integer> map, int address, int... values) {
		for (int i = 0; i < values.length; i++) {
			map.put(address + i, values[i] & 0xFFFF);
		}
	}

	public synchronized int getId() {
		return id;
	}

	public synchronized int register(int address) {
		return registers.getOrDefault(address, 0);
	}

	public synchronized void setRegister(int address, int value) {
		put(registers, address, value);
	}

	public synchronized void protect(int address) {
		protectedRegisters.add(address);
	}

	public synchronized int inverterRegister(int address) {
		return inverterRegisters.getOrDefault(address, 0);
	}

	public synchronized void setInverterRegister(int address, int value) {
		put(inverterRegisters, address, value);
	}

	public synchronized boolean coil(int address) {
		return coils.getOrDefault(address, false);
	}

	/** Inverter coils: 0x0011 remote control, 0x000F switch, 0x0004 energy flow. */
	public synchronized boolean inverterCoil(int address) {
		return inverterCoils.getOrDefault(address, false);
	}

	public synchronized void setInverterCoil(int address, boolean on) {
		inverterCoils.put(address, on);
	}

	/** The answer to one whole frame, or null when its CRC is bad, it is for another id or it is malformed. */
	public synchronized byte[] answer(byte[] frame) {
		if (frame == null || frame.length < 4 || !crcValid(frame, 0, frame.length)) {
			return null;
		}
		int address = frame[0] & 0xFF;
		Map<Integer, Integer> regs;
		Map<Integer, Boolean> bits;
		if (address == id || address == BROADCAST_ID) {
			regs = registers;
			bits = coils;
		} else if (address == INVERTER_ID) {
			regs = inverterRegisters;
			bits = inverterCoils;
		} else {
			return null;
		}
		int function = frame[1] & 0xFF;
		switch (function) {
		case 0x01: // read coils
		case 0x02: // read discrete inputs
			return frame.length == 8 ? readBits(frame, bits) : null;
		case 0x03: // read holding registers
		case 0x04: // read input registers
			return frame.length == 8 ? readRegisters(frame, regs) : null;
		case 0x05: // write one coil
			return frame.length == 8 ? writeCoil(frame, bits) : null;
		case 0x06: // write one register
			if (frame.length != 8) {
				return null;
			}
			if (regs == registers && protectedRegisters.contains(word(frame, 2))) {
				return withCrc(frame[0], 0x86, 0x02);
			}
			put(regs, word(frame, 2), word(frame, 4));
			return frame.clone();
		case 0x10: // write several registers
			return writeRegisters(frame, regs);
		case 0x2B: // read device identification
			return frame.length == 7 && frame[2] == 0x0E ? identification(frame) : null;
		case 0x43: // read device id: F8 43 00 CRC -> F8 43 id CRC
			if (address != BROADCAST_ID || frame.length != 5) {
				return null;
			}
			return withCrc(frame[0], 0x43, id);
		case 0x44: // set device id (1 to 247): F8 44 id CRC, echoed
			if (address != BROADCAST_ID || frame.length != 5) {
				return null;
			}
			int newId = frame[2] & 0xFF;
			if (newId < 1 || newId > 247) {
				return withCrc(frame[0], 0xC4, 0x03);
			}
			id = newId;
			return frame.clone();
		default:
			return withCrc(frame[0], function | 0x80, 0x01);
		}
	}

	private static byte[] readBits(byte[] frame, Map<Integer, Boolean> bits) {
		int start = word(frame, 2);
		int count = word(frame, 4);
		int[] answer = new int[3 + (count + 7) / 8];
		answer[0] = frame[0];
		answer[1] = frame[1];
		answer[2] = (count + 7) / 8;
		for (int i = 0; i < count; i++) {
			if (bits.getOrDefault(start + i, false)) {
				answer[3 + i / 8] |= 1 << (i % 8);
			}
		}
		return withCrc(answer);
	}

	private static byte[] readRegisters(byte[] frame, Map<Integer, Integer> regs) {
		int start = word(frame, 2);
		int count = word(frame, 4);
		int[] answer = new int[3 + count * 2];
		answer[0] = frame[0];
		answer[1] = frame[1];
		answer[2] = count * 2;
		for (int i = 0; i < count; i++) {
			int value = regs.getOrDefault(start + i, 0);
			answer[3 + i * 2] = value >> 8;
			answer[4 + i * 2] = value;
		}
		return withCrc(answer);
	}

	private byte[] writeCoil(byte[] frame, Map<Integer, Boolean> bits) {
		int coil = word(frame, 2);
		boolean on = word(frame, 4) == 0xFF00;
		if (coil == 0x13 && on && bits == coils) {
			// restore defaults: answer from id 1, the whole command repeated, then this answer's CRC
			reset();
			byte[] answer = new byte[frame.length + 2];
			System.arraycopy(frame, 0, answer, 0, frame.length);
			answer[0] = 1;
			return fillCrc(answer);
		}
		bits.put(coil, on);
		return frame.clone();
	}

	private static byte[] writeRegisters(byte[] frame, Map<Integer, Integer> regs) {
		if (frame.length < 9) {
			return null;
		}
		int start = word(frame, 2);
		int count = word(frame, 4);
		if (frame.length != 9 + count * 2 || (frame[6] & 0xFF) != count * 2) {
			return null;
		}
		for (int i = 0; i < count; i++) {
			put(regs, start + i, word(frame, 7 + i * 2));
		}
		return withCrc(frame[0], frame[1], frame[2], frame[3], frame[4], frame[5]);
	}

	/** Code 01: basic objects from the one asked for to 2; code 04: that object alone. */
	private byte[] identification(byte[] frame) {
		int code = frame[3];
		int first = frame[4];
		String[] objects = { company, model, version, serialNumber };
		int last = code == 0x04 ? first : 2;
		if (first < 0 || first > 3 || last < first || (code != 0x01 && code != 0x04)) {
			return withCrc(frame[0], 0xAB, 0x02);
		}
		byte[] answer = new byte[256];
		int[] head = { frame[0], 0x2B, 0x0E, code, 0x81, 0, 0, last - first + 1 };
		for (int i = 0; i < head.length; i++) {
			answer[i] = (byte) head[i];
		}
		int length = head.length;
		for (int object = first; object <= last; object++) {
			byte[] text = objects[object].getBytes(StandardCharsets.US_ASCII);
			answer[length++] = (byte) object;
			answer[length++] = (byte) text.length;
			System.arraycopy(text, 0, answer, length, text.length);
			length += text.length;
		}
		byte[] result = new byte[length + 2];
		System.arraycopy(answer, 0, result, 0, length);
		return fillCrc(result);
	}

	private static int word(byte[] frame, int index) {
		return ((frame[index] & 0xFF) << 8) | (frame[index + 1] & 0xFF);
	}

	/** The given bytes followed by their CRC. */
	private static byte[] withCrc(int... values) {
		byte[] bytes = new byte[values.length + 2];
		for (int i = 0; i < values.length; i++) {
			bytes[i] = (byte) values[i];
		}
		return fillCrc(bytes);
	}

	/** Writes the CRC of all but the last two bytes into the last two, low byte first. */
	private static byte[] fillCrc(byte[] bytes) {
		int crc = crc16(bytes, 0, bytes.length - 2);
		bytes[bytes.length - 2] = (byte) crc;
		bytes[bytes.length - 1] = (byte) (crc >> 8);
		return bytes;
	}

	/** Whether bytes[from, to) end with the CRC of the bytes before it. */
	public static boolean crcValid(byte[] bytes, int from, int to) {
		if (to - from < 4) {
			return false;
		}
		int crc = crc16(bytes, from, to - from - 2);
		return (bytes[to - 2] & 0xFF) == (crc & 0xFF) && (bytes[to - 1] & 0xFF) == (crc >> 8);
	}

	/** CRC-16/MODBUS. */
	private static int crc16(byte[] bytes, int offset, int length) {
		int crc = 0xFFFF;
		for (int i = offset; i < offset + length; i++) {
			crc ^= bytes[i] & 0xFF;
			for (int bit = 0; bit < 8; bit++) {
				crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
			}
		}
		return crc;
	}
}
