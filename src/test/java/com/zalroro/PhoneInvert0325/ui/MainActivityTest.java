/*
 * Robolectric tests of the main screen's Read and Send buttons over Wi-Fi and BLE. Read fills the
 * app-wide SolarControlerData from the device, and Send writes it back. Send tests read first and
 * change the shared data directly or through the device, then check the device's registers. The
 * BLE tests also cover a refused write, a garbled answer and a silent device that times out after
 * BLUE_MAX_TIME. They also cover a dropped link that reconnects on the next screen and a read with
 * no saved communication.
 */
package com.zalroro.PhoneInvert0325.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;

import com.zalroro.PhoneInvert0325.R;
import com.zalroro.PhoneInvert0325.app.EpsInvertApp;
import com.zalroro.PhoneInvert0325.entity.SolarControlerData;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;


public class MainActivityTest extends ScreenTest {

	/**
	 * Checks three values a successful read must copy into the shared data: the model, 0x3104 as
	 * 12.6 and 0x9003 as 16.0.
	 */
	private void assertReadFilledSharedData() {
		SolarControlerData data = EpsInvertApp.getmSolarControlerData();
		assertEquals(device.model, data.getDeviceType());
		assertEquals(12.6, data.getReg_3104_battery_voltage_100(), 0.001);
		assertEquals(16.0, data.getReg_9003_over_voltage_off_voltage_100(), 0.001);
	}

	@Test
	public void readOverWifiFillsTheSharedData() throws Exception {
		useWifi();
		MainActivity main = open(MainActivity.class);
		main.findViewById(R.id.real_read_btn_text).performClick();
		assertEquals(string(R.string.str_read_successful), waitForToast());
		assertReadFilledSharedData();
	}

	@Test
	public void readOverBleFillsTheSharedData() {
		useBle();
		MainActivity main = open(MainActivity.class);
		main.findViewById(R.id.real_read_btn_text).performClick();
		assertEquals(string(R.string.str_read_successful), waitForToast());
		assertReadFilledSharedData();
	}

	@Test
	public void sendOverWifiWritesTheChangedData() throws Exception {
		useWifi();
		MainActivity main = open(MainActivity.class);
		main.findViewById(R.id.real_read_btn_text).performClick();
		waitForToast();
		SolarControlerData data = EpsInvertApp.getmSolarControlerData();
		// These values are changed directly in the shared data before sending; 5.5 must reach
		// 0x901E as 550.
		data.setReg_9067_system_nominal_voltage_control_code(2);
		data.setReg_901e_optical_night_threshold_voltage_100(5.5);
		main.findViewById(R.id.real_send_btn_text).performClick();
		assertEquals(string(R.string.str_write_successful), waitForToast());
		assertEquals(2, device.register(0x9067));
		assertEquals(550, device.register(0x901E));
	}

	@Test
	public void sendOverBleReportsAFailureWhenTheDeviceRefusesTheLoadMode() {
		useBle();
		MainActivity main = open(MainActivity.class);
		main.findViewById(R.id.real_read_btn_text).performClick();
		waitForToast();
		// After the read the device refuses writes to 0x903D, so the send must end with the
		// failure toast.
		device.protect(0x903D);
		main.findViewById(R.id.real_send_btn_text).performClick();
		assertEquals(string(R.string.str_write_failed), waitForToast());
	}

	/** One Read learns an LED-load model and its load registers; a Send after coming back keeps them. */
	private void readAndSendAnLedLoadModel() {
		// The model is set before the first read, so that read learns it together with the LED
		// load registers.
		device.model = "ZR-LMPPT2420";
		device.setRegister(0x905A, 7500);
		device.setRegister(0x9072, 1);
		MainActivity main = open(MainActivity.class);
		main.findViewById(R.id.real_read_btn_text).performClick();
		assertEquals(string(R.string.str_read_successful), waitForToast());
		SolarControlerData data = EpsInvertApp.getmSolarControlerData();
		// 7500 in 0x905A reads back as 75.0, and 0x9078 arrives as 1.5 without being set here.
		assertEquals(75.0, data.getReg_905a_output_power_1_percent_100(), 0.001);
		assertEquals(1.0, data.getReg_9072(), 0.001);
		assertEquals(1.5, data.getReg_9078(), 0.001);
		// Resuming the main screen mimics coming back from another screen before sending; the
		// asserts after the send check that 0x9072 stays 1 and 0x9078 goes out as 150.
		returnTo(main);
		main.findViewById(R.id.real_send_btn_text).performClick();
		assertEquals(string(R.string.str_write_successful), waitForToast());
		assertEquals(1, device.register(0x9072));
		assertEquals(150, device.register(0x9078));
	}

	@Test
	public void firstReadOfAnLedLoadModelOverWifiGetsItsLoadRegisters() throws Exception {
		useWifi();
		readAndSendAnLedLoadModel();
	}

	@Test
	public void firstReadOfAnLedLoadModelOverBleGetsItsLoadRegisters() {
		useBle();
		readAndSendAnLedLoadModel();
	}

	@Test
	public void aGarbledBleAnswerFailsOneReadAndTheNextReadWorks() {
		useBle();
		MainActivity main = open(MainActivity.class);
		// Only the next answer is corrupted, so the second read gets clean data.
		ble.garbleNextAnswer();
		main.findViewById(R.id.real_read_btn_text).performClick();
		// Advancing the main looper's clock by BLUE_MAX_TIME lets the read's timeout run, which
		// shows the BLE failure toast.
		ShadowLooper.idleMainLooper(EpsInvertApp.BLUE_MAX_TIME, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertEquals(string(R.string.blue_read_fail), lastToast());
		main.findViewById(R.id.real_read_btn_text).performClick();
		assertEquals(string(R.string.str_read_successful), waitForToast());
		assertReadFilledSharedData();
	}

	@Test
	public void aDroppedBleLinkIsReleasedAndTheNextScreenConnectsAgain() {
		useBle();
		open(MainActivity.class);
		// disconnect() returns the GATT that was dropped; the app must clear its flag and close
		// that GATT.
		BluetoothGatt dropped = ble.disconnect();
		assertFalse(EpsInvertApp.isBlueConnected);
		assertTrue(shadowOf(dropped).isClosed());
		// open() waits for either connection flag, and the assert after it checks that the BLE one
		// came back.
		open(SettingActivity.class);
		assertTrue(EpsInvertApp.isBlueConnected);
	}

	@Test
	public void readWithNothingSavedAsksToChooseACommunication() {
		// Neither useWifi nor useBle runs, so nothing is saved; the toast appears during the
		// click, hence lastToast without waiting.
		MainActivity main = open(MainActivity.class);
		main.findViewById(R.id.real_read_btn_text).performClick();
		assertEquals(string(R.string.communication_chose), lastToast());
	}

	@Test
	public void readOverBleEndsInATimeoutWhenTheDeviceIsSilent() {
		useBle();
		MainActivity main = open(MainActivity.class);
		ble.setSilent(true);
		main.findViewById(R.id.real_read_btn_text).performClick();
		// Before the clock moves, the silent device has not yet caused a failure; the failure
		// toast shows only after BLUE_MAX_TIME passes.
		assertNotEquals(string(R.string.blue_read_fail), lastToast());
		ShadowLooper.idleMainLooper(EpsInvertApp.BLUE_MAX_TIME, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertEquals(string(R.string.blue_read_fail), lastToast());
	}
}
