package com.zalroro.PhoneInvert0325.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.zalroro.PhoneInvert0325.R;
import com.zalroro.PhoneInvert0325.app.EpsInvertApp;
import com.zalroro.PhoneInvert0325.entity.SolarControlerData;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;


public class MainActivityTest extends ScreenTest {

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
		data.setReg_9067_system_nominal_voltage_control_code(2);
		data.setReg_901e_optical_night_threshold_voltage_100(5.5);
		main.findViewById(R.id.real_send_btn_text).performClick();
		assertEquals(string(R.string.str_write_successful), waitForToast());
		assertEquals(2, device.register(0x9067));
		assertEquals(550, device.register(0x901E));
	}

	@Test
	public void readWithNothingSavedAsksToChooseACommunication() {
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
		assertNotEquals(string(R.string.blue_read_fail), lastToast());
		ShadowLooper.idleMainLooper(EpsInvertApp.BLUE_MAX_TIME, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertEquals(string(R.string.blue_read_fail), lastToast());
	}
}
