package com.zalroro.PhoneInvert0325.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zalroro.PhoneInvert0325.app.EpsInvertApp;
import com.zalroro.PhoneInvert0325.entity.SolarControlerData;
import com.zalroro.PhoneInvert0325.stub.DeviceStandIn;
import com.zalroro.PhoneInvert0325.stub.TcpDeviceServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;

/** Each kind of command, sent to the device stand-in over TCP, and its answer parsed by ResolveReaderData. */
@RunWith(RobolectricTestRunner.class)
public class GetCommandBytesTest {

	private final GetCommandBytes commands = new GetCommandBytes();
	private ResolveReaderData resolver;
	private DeviceStandIn device;
	private TcpDeviceServer server;
	private Socket socket;

	@Before
	public void setUp() throws Exception {
		// deviceId is static and outlives a test, so every test starts at the controller's default
		// id 1.
		EpsInvertApp.deviceId = 1;
		resolver = new ResolveReaderData(RuntimeEnvironment.getApplication());
		device = new DeviceStandIn();
		// Port 0 lets the OS pick a free port, so tests never clash over a fixed one.
		server = new TcpDeviceServer(device, 0);
		server.start();
		socket = new Socket("127.0.0.1", server.getPort());
		// A missing answer then ends send with a SocketTimeoutException after two seconds instead
		// of blocking forever.
		socket.setSoTimeout(2000);
	}

	@After
	public void tearDown() throws Exception {
		socket.close();
		server.close();
		EpsInvertApp.deviceId = 1;
	}

	/** Sends a frame and reads one answer: the bytes up to a valid CRC. */
	private byte[] send(byte[] frame) throws Exception {
		// Answers can arrive split over several reads, so the loop gathers chunks until they form
		// one whole frame.
		socket.getOutputStream().write(frame);
		InputStream in = socket.getInputStream();
		ByteArrayOutputStream answer = new ByteArrayOutputStream();
		byte[] chunk = new byte[256];
		while (true) {
			int count = in.read(chunk);
			if (count < 0) {
				fail("connection closed");
			}
			answer.write(chunk, 0, count);
			byte[] bytes = answer.toByteArray();
			// The bytes count as complete once getVerifySendComand on a copy gives them back
			// unchanged. The copy keeps the buffer under comparison unchanged by the call. Four
			// bytes is the shortest frame with an address, a function code and a CRC.
			if (bytes.length >= 4 && Arrays.equals(bytes,
					CRC16M.getVerifySendComand(bytes.clone()))) {
				return bytes;
			}
		}
	}

	@Test
	public void readsInputAndHoldingRegisters() throws Exception {
		byte[] frame = commands.get3100_To_3107_CommandBytes();
		assertEquals(0x04, frame[1]);
		SolarControlerData data = resolver.resolve_Read_3100_To_3107_Register_Data(
				send(frame), new SolarControlerData());
		assertTrue(data.isOperationSuccessful());
		assertEquals(device.register(0x3104) / 100.0, data.getReg_3104_battery_voltage_100(), 0.001);
		// Register 0x3104 holds 1260 in factory state: 1260 / 100 = 12.6 V.
		assertEquals(12.6, data.getReg_3104_battery_voltage_100(), 0.001);

		frame = commands.get9000_To_900E_CommandBytes();
		assertEquals(0x03, frame[1]);
		data = resolver.resolve_Read_9000_To_900E_Register_Data(send(frame), data);
		assertEquals(device.register(0x9000), data.getReg_9000_battery_type(), 0.001);
		assertEquals(device.register(0x900E) / 100.0, data.getReg_900e_recharge_limit_voltage_100(), 0.001);

		// inverter at its own id: 9030 is the second register of the answer
		EpsInvertApp.deviceId = DeviceStandIn.INVERTER_ID;
		data = resolver.resolve_Read_9030_9033_Register_Data(
				send(commands.get9030_9033_CommandBytes()), data);
		assertEquals(device.inverterRegister(0x9030) / 100.0, data.getReg_9030(), 0.001);
		assertEquals(device.inverterRegister(0x9036) / 100.0, data.getReg_9036(), 0.001);
	}

	@Test
	public void writesOneAndSeveralRegisters() throws Exception {
		byte[] frame = commands.setOneRegisterCommand(0x9067, 2);
		assertTrue(resolver.resolveSetOneRegisterData(frame, send(frame)));
		assertEquals(2, device.register(0x9067));

		SolarControlerData data = new SolarControlerData();
		data.setReg_9000_battery_type(2);
		data.setReg_9003_over_voltage_off_voltage_100(15.8);
		frame = commands.set9000_900eRegister(data);
		assertTrue(resolver.resolveSetOneRegisterData(frame, send(frame)));
		// 15.8 is stored scaled by 100 as 1580.
		assertEquals(1580, device.register(0x9003));

		SolarControlerData read = resolver.resolve_Read_9000_To_900E_Register_Data(
				send(commands.get9000_To_900E_CommandBytes()), new SolarControlerData());
		assertEquals(2, read.getReg_9000_battery_type(), 0.001);
		assertEquals(15.8, read.getReg_9003_over_voltage_off_voltage_100(), 0.001);
	}

	@Test
	public void switchesCoils() throws Exception {
		byte[] frame = commands.setFactoryRegisterCommand(0x02, 0x00);
		assertTrue(resolver.resolveSetOneRegisterData(frame, send(frame)));
		assertFalse(device.coil(0x02));
		frame = commands.getSetLoadTestOpenCommand();
		assertTrue(resolver.resolveSetOneRegisterData(frame, send(frame)));
		assertTrue(device.coil(0x05));

		EpsInvertApp.deviceId = DeviceStandIn.INVERTER_ID;
		SolarControlerData data = new SolarControlerData();
		// 0 should switch coil 0x0011 off, which starts out on.
		data.setReg_0011(0);
		frame = commands.set0011_Write_CommandBytes(data);
		assertTrue(resolver.resolveSetOneRegisterData(frame, send(frame)));
		assertFalse(device.inverterCoil(0x0011));
		// The 7 is overwritten only if the read really parses the device's 0.
		data.setReg_0011(7);
		data = resolver.resolve_Read_0011_Register_Data(send(commands.get0011_CommandBytes()), data);
		assertEquals(0, data.getReg_0011());
		data = resolver.resolve_Read_000f_Register_Data(send(commands.get000f_CommandBytes()), data);
		assertEquals(1, data.getReg_000f());
	}

	@Test
	public void readsAndSetsDeviceIdThenFactoryDefaultRestoresIt() throws Exception {
		assertEquals(1, resolver.readOrSetDeviceIdData(send(commands.getDeviceIdCommandBytes())));
		assertEquals(7, resolver.readOrSetDeviceIdData(send(commands.setDeviceIdCommandBytes(7))));
		assertEquals(7, device.getId());
		EpsInvertApp.deviceId = 7;
		byte[] frame = commands.setOneRegisterCommand(0x9063, 30);
		assertTrue(resolver.resolveSetOneRegisterData(frame, send(frame)));

		// SettingActivity's check: the answer comes from id 1 and repeats the whole command
		frame = commands.getSetFactoryRecoverDefault();
		byte[] answer = send(frame);
		assertTrue(answer.length > frame.length);
		// The factory answer comes from id 1. Patching the command's first byte lets the rest be
		// compared byte for byte. The two extra bytes of the answer are its own CRC.
		frame[0] = 1;
		assertArrayEquals(frame, Arrays.copyOf(answer, frame.length));
		assertEquals(1, device.getId());
		// The reset brings 0x9063 back from 30 to its default 60.
		assertEquals(60, device.register(0x9063));
	}

	@Test
	public void readsDeviceIdentification() throws Exception {
		SolarControlerData data = resolver.resolveReg_E101_ReadDeviceInformationData(
				send(commands.get0E01_CommandBytes()), new SolarControlerData());
		assertEquals(device.company, data.getCompanyName());
		assertEquals(device.model, data.getDeviceType());
		assertEquals(device.version, data.getDeviceVersion());
		assertFalse(data.isLedDevice());
		data = resolver.resolveReg_E102_ReadDeviceSerialData(
				send(commands.get0E01_deviceSN_CommandBytes()), data);
		assertEquals(device.serialNumber, data.getDeviceSerialNumber());
	}

	@Test
	public void ignoresFrameWithBadCrcAndAnswersTheNext() throws Exception {
		byte[] bad = commands.get311D_CommandBytes();
		// Changing the last byte breaks the CRC, so the server never answers this frame.
		bad[bad.length - 1]++;
		// A short timeout makes the expected silence fail fast.
		socket.setSoTimeout(300);
		try {
			send(bad);
			fail("a frame with a bad CRC was answered");
		} catch (SocketTimeoutException expected) {
		}
		socket.setSoTimeout(2000);
		// The server still holds the bad bytes. It finds the valid frame ending the buffer, drops
		// what came before and answers with 0x311D = 1200, which is 12.0 V.
		SolarControlerData data = resolver.resolve_Read_311D_Register_Data(
				send(commands.get311D_CommandBytes()), new SolarControlerData());
		assertEquals(12.0, data.getReg_311d_battery_voltage_rank_100(), 0.001);
	}
}
