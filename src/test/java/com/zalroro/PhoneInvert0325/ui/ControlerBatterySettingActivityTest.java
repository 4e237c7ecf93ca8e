/*
 * Robolectric tests for the battery settings screen, reading and writing the controller over Wi-Fi
 * and BLE against device's registers. Each test sets registers and opens the screen, then drives
 * spinners and fields as a user would. It checks the toasts, the values shown and the registers
 * written.
 */
package com.zalroro.PhoneInvert0325.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.zalroro.PhoneInvert0325.R;
import com.zalroro.PhoneInvert0325.app.EpsInvertApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ControlerBatterySettingActivityTest extends ScreenTest {

	private ControlerBatterySettingActivity screen;

	/** Robolectric's Spinner.setSelection(int) calls the listener at once and again on layout; Android only on layout. */
	@Before
	public void realSpinnerSelection() {
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
	}

	@After
	public void defaultSpinnerSelection() {
		// Cleared after each test so the property does not carry over to other tests in the same
		// JVM.
		System.clearProperty("robolectric.useRealSpinnerSelection");
	}

	private Spinner spinner(int id) {
		return (Spinner) screen.findViewById(id);
	}

	private EditText edit(int id) {
		return (EditText) screen.findViewById(id);
	}

	/** Chooses a spinner item as a user does; its listener runs on the next layout. */
	private void choose(int spinnerId, int position) {
		spinner(spinnerId).setSelection(position);
		// Idling the main looper runs the pending layout, which is when the selection listener
		// fires.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void read() {
		screen.findViewById(R.id.charge_recharge_read_btn).performClick();
		assertEquals(string(R.string.str_read_successful), waitForToast());
		// Idled again after the toast, so work the read posted to the main looper has run before
		// the test continues.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Read, then choose the user defined type (the stand-in is 12 V): the custom voltages get their defaults. */
	private void openReadAndChooseUserDefined() {
		screen = open(ControlerBatterySettingActivity.class);
		read();
		choose(R.id.charge_recharge_9000_battery_type, 0);
	}

	@Test
	public void readOverWifiShowsTheBatteryTypeAndCustomVoltages() throws Exception {
		device.setRegister(0x9000, 3);
		device.setRegister(0x9003, 1580);
		useWifi();
		screen = open(ControlerBatterySettingActivity.class);
		read();
		// Register 0x9000 = 3 selects spinner position 3, and 0x9003 = 1580 shows as 15.8, the
		// register value divided by 100. The level and 900E fields show what device holds for
		// those registers.
		assertEquals(3, spinner(R.id.charge_recharge_9000_battery_type).getSelectedItemPosition());
		assertEquals(1, spinner(R.id.charge_recharge_9067_Rated_Voltage_Level).getSelectedItemPosition());
		assertEquals("15.8", edit(R.id.charge_recharge_9003_over_volt_disconnect_volt).getText().toString());
		assertEquals("10.6", edit(R.id.charge_recharge_900e_discharging_limit_volt).getText().toString());
	}

	@Test
	public void sendUserDefinedOverWifiWritesTheOverVoltage() throws Exception {
		useWifi();
		openReadAndChooseUserDefined();
		assertTrue(edit(R.id.charge_recharge_9003_over_volt_disconnect_volt).isEnabled());
		edit(R.id.charge_recharge_9003_over_volt_disconnect_volt).setText("15.5");
		screen.findViewById(R.id.charge_recharge_send_btn).performClick();
		assertEquals(string(R.string.str_write_successful), waitForToast());
		// Type 0 is written, 15.5 becomes 1550, and the voltage level stays 1.
		assertEquals(0, device.register(0x9000));
		assertEquals(1550, device.register(0x9003));
		assertEquals(1, device.register(0x9067));
	}

	@Test
	public void outOfRangeVoltageIsRefusedAndNothingIsSent() throws Exception {
		useWifi();
		openReadAndChooseUserDefined();
		// Cleared so the assertion below shows that no device-id read happened, meaning nothing
		// was sent.
		EpsInvertApp.readIdSuccessful = false;
		edit(R.id.charge_recharge_9003_over_volt_disconnect_volt).setText("20");
		screen.findViewById(R.id.charge_recharge_send_btn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// 20 is outside 9.0 to 17.0, so a range toast is shown, and registers 9000 and 9003 keep
		// their earlier values 1 and 1600.
		assertTrue(lastToast().startsWith(string(R.string.Control_Over_Volt_DisConnect_Volt_9003)
				+ string(R.string.range_is_from) + " 9.0 " + string(R.string.str_to) + " 17.0"));
		assertFalse(EpsInvertApp.readIdSuccessful);
		assertEquals(1, device.register(0x9000));
		assertEquals(1600, device.register(0x9003));
	}

	@Test
	public void userDefinedTypeWithAutomaticVoltageIsAMistake() {
		screen = open(ControlerBatterySettingActivity.class);
		choose(R.id.charge_recharge_9067_Rated_Voltage_Level, 0);
		choose(R.id.charge_recharge_9000_battery_type, 0);
		assertEquals(string(R.string.battery_operation_mistake), lastToast());
		shadowOf(Looper.getMainLooper()).idle();
		// After the mistake toast and another idle, the type spinner is back at position 1.
		assertEquals(1, spinner(R.id.charge_recharge_9000_battery_type).getSelectedItemPosition());
	}

	@Test
	public void sendOverBleWritesTheBatteryType() {
		useBle();
		screen = open(ControlerBatterySettingActivity.class);
		choose(R.id.charge_recharge_9067_Rated_Voltage_Level, 2);
		choose(R.id.charge_recharge_9000_battery_type, 3);
		screen.findViewById(R.id.charge_recharge_send_btn).performClick();
		assertEquals(string(R.string.str_write_successful), waitForToast());
		// Over BLE, the chosen type 3 and voltage level 2 reach registers 0x9000 and 0x9067.
		assertEquals(3, device.register(0x9000));
		assertEquals(2, device.register(0x9067));
	}
}
