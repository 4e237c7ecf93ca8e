/*
 * Robolectric tests of the inverter control screen. Each test serves a device over Wi-Fi or BLE
 * through ScreenTest, opens the screen and clicks its controls. It then checks either the text
 * fields or the device's registers and coils. Reads go through read(), which needs the toast and
 * then the cleared isExcutingCommand flag before any field is compared.
 */
package com.zalroro.PhoneInvert0325.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zalroro.PhoneInvert0325.R;

import org.junit.Test;

public class InverterControlActivityTest extends ScreenTest {

	private Inverter_Control_Activity screen;

	/**
	 * Returns the current text of the EditText with this id; screen must already be set by open().
	 */
	private String text(int id) {
		return ((EditText) screen.findViewById(id)).getText().toString();
	}

	/** Read, and wait until the screen has shown what it read (the toast comes first). */
	private void read(int button) {
		screen.findViewById(button).performClick();
		assertEquals(string(R.string.str_read_successful), waitForToast());
		// The flag clears only once the command has finished; the idle after it runs whatever the
		// screen posted to the main looper meanwhile, so the fields are filled when the test reads
		// them.
		waitFor(() -> !screen.isExcutingCommand);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void readOverWifiShowsTheInverterValuesAndStates() throws Exception {
		useWifi();
		// input voltage low, rated load, fault: short circuit
		device.setInverterRegister(0x3202, 0x4000 | 0x2000 | 0x0800 | 0x0004);
		screen = open(Inverter_Control_Activity.class);
		// The title bar button starts a read, just like the read icon used in the other tests.
		read(R.id.title_upadate_btn);
		assertEquals("12.6", text(R.id.inverter_input_voltage_editxt));
		assertEquals("99.0", text(R.id.inverter_output_power_editxt));
		assertEquals(string(R.string.inverter_input_state1), text(R.id.inverter_input_state_editxt));
		assertEquals(string(R.string.inverter_output_state2), text(R.id.inverter_output_state_editxt));
		assertEquals(string(R.string.inverter_state6), text(R.id.inverter_state_editxt));
	}

	@Test
	public void sendInRemoteControlWritesControlWayAndSwitch() throws Exception {
		useWifi();
		device.setInverterCoil(0x0011, false);
		device.setInverterCoil(0x000F, false);
		screen = open(Inverter_Control_Activity.class);
		// Choosing the remote control way is what enables the switch box, which the next assert
		// checks before the box is clicked.
		screen.findViewById(R.id.inverter_control_long_distance_way).performClick();
		CheckBox inverterSwitch = (CheckBox) screen.findViewById(R.id.inverter_switch_check_box);
		assertTrue(inverterSwitch.isEnabled());
		inverterSwitch.performClick();
		screen.findViewById(R.id.inverter_send_icon_layout).performClick();
		assertEquals(string(R.string.str_write_successful), waitForToast());
		// Both coils start clear, so true here proves the send wrote them; coil 0x0004 must stay
		// clear.
		assertTrue(device.inverterCoil(0x0011));
		assertTrue(device.inverterCoil(0x000F));
		assertFalse(device.inverterCoil(0x0004));
	}

	@Test
	public void overVoltageOutOfTheRangeOfA12VSystemIsRefused() throws Exception {
		useWifi();
		screen = open(Inverter_Control_Activity.class);
		// Reading first lets the screen learn the device's system voltage, which decides the
		// allowed range in the refusal.
		read(R.id.inverter_read_icon_layout);
		screen.findViewById(R.id.setting_voltage_radiobutton).performClick();
		((EditText) screen.findViewById(R.id.inverter_cy_editxt)).setText("17");
		screen.findViewById(R.id.inverter_send_icon_layout).performClick();
		// The refusal names the 15.5 to 16.2 range, and register 0x9033 keeps its 1600, so nothing
		// was written.
		assertEquals("15.5 <=" + string(R.string.inverter_overpressure) + "<=16.2", lastToast());
		assertEquals(1600, device.inverterRegister(0x9033));
	}

	@Test
	public void readOverBleShowsTheInverterValuesAndRemoteControl() {
		useBle();
		screen = open(Inverter_Control_Activity.class);
		read(R.id.inverter_read_icon_layout);
		assertEquals("12.6", text(R.id.inverter_input_voltage_editxt));
		// Over BLE the read also sets both remote control check boxes from the device.
		assertTrue(((CheckBox) screen.findViewById(R.id.long_range_check_box)).isChecked());
		assertTrue(((CheckBox) screen.findViewById(R.id.inverter_switch_check_box)).isChecked());
	}
}
