/*
 * Robolectric tests of the load settings screen, which edits the shared SolarControlerData rather
 * than the device. Saved values reach the device only when MainActivity's Send runs after returnTo
 * brings that screen back. Most tests read on the main screen first, then open the load screen
 * from the intent it started. One test checks that a non-numeric entry is refused, and one follows
 * the title popup to the user guide.
 */
package com.zalroro.PhoneInvert0325.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.zalroro.PhoneInvert0325.R;
import com.zalroro.PhoneInvert0325.app.EpsInvertApp;

import org.junit.Test;

public class LoadSettingActivityTest extends ScreenTest {

	/**
	 * Sets an EditText on the load screen; nothing is validated until the save button is clicked.
	 */
	private void type(LoadSettingActivity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/**
	 * The read fills the shared data that the load screen starts from; its toast is awaited but
	 * not checked. The title click then starts LoadSettingActivity, and openStarted opens it from
	 * that intent.
	 */
	private LoadSettingActivity readThenOpenTheLoadScreen(MainActivity main) {
		main.findViewById(R.id.real_read_btn_text).performClick();
		waitForToast();
		main.findViewById(R.id.real_load_control_title_text).performClick();
		return openStarted(main, LoadSettingActivity.class);
	}

	@Test
	public void lightControlSavedOnTheLoadScreenIsWrittenByTheMainScreensSend() throws Exception {
		useWifi();
		MainActivity main = open(MainActivity.class);
		LoadSettingActivity load = readThenOpenTheLoadScreen(main);
		load.findViewById(R.id.load_setting_light_layout).performClick();
		type(load, R.id.dialog_light_setting_day_volt_901E, "6.5");
		type(load, R.id.dialog_light_setting_day_delay_time_901F, "12");
		type(load, R.id.dialog_light_setting_night_volt_9020, "7.25");
		type(load, R.id.dialog_light_setting_night_delay_time_21, "8");
		// Saving finishes the load screen without talking to the device.
		load.findViewById(R.id.load_save_btn).performClick();
		assertTrue(load.isFinishing());

		// Clearing 0x903D first proves that the send itself writes 1 there for light control.
		device.setRegister(0x903D, 0);
		returnTo(main);
		main.findViewById(R.id.real_send_btn_text).performClick();
		assertEquals(string(R.string.str_write_successful), waitForToast());
		assertEquals(1, device.register(0x903D));
		// Voltages are sent times 100 (6.5 becomes 650, 7.25 becomes 725), while the delay times
		// go unscaled (12 and 8).
		assertEquals(650, device.register(0x901E));
		assertEquals(12, device.register(0x901F));
		assertEquals(725, device.register(0x9020));
		assertEquals(8, device.register(0x9021));
	}

	@Test
	public void theSecondTimePeriodBoxStartsFromTheDeviceAndSendKeepsIt() throws Exception {
		useWifi();
		// The device's 0x9069 value of 1 must come through the read as a checked second period
		// box.
		device.setRegister(0x9069, 1);
		MainActivity main = open(MainActivity.class);
		LoadSettingActivity load = readThenOpenTheLoadScreen(main);
		load.findViewById(R.id.load_setting_time_layout).performClick();
		assertTrue(((CheckBox) load.findViewById(R.id.load_setting_time_second_check_box)).isChecked());
		load.findViewById(R.id.load_save_btn).performClick();
		returnTo(main);
		main.findViewById(R.id.real_send_btn_text).performClick();
		assertEquals(string(R.string.str_write_successful), waitForToast());
		// With the second period kept, the send writes 3 to 0x903D and leaves 0x9069 at 1.
		assertEquals(3, device.register(0x903D));
		assertEquals(1, device.register(0x9069));
	}

	@Test
	public void aValueThatIsNotANumberIsRefused() {
		// No device is set up, so open() does not wait for a connection; the shared value 5.0 is
		// what the refused entry must leave untouched.
		EpsInvertApp.getmSolarControlerData().setReg_901e_optical_night_threshold_voltage_100(5.0);
		LoadSettingActivity load = open(LoadSettingActivity.class);
		load.findViewById(R.id.load_setting_light_layout).performClick();
		type(load, R.id.dialog_light_setting_day_volt_901E, "five");
		load.findViewById(R.id.load_save_btn).performClick();
		// The toast, the unchanged 5.0 and the still-open screen together show that the save was
		// refused.
		assertEquals(string(R.string.please_input_right_data), lastToast());
		assertEquals(5.0, EpsInvertApp.getmSolarControlerData().getReg_901e_optical_night_threshold_voltage_100(), 0.001);
		assertEquals(false, load.isFinishing());
	}

	@Test
	public void theTitlePopupOpensTheUserGuideWithItsFourPages() {
		MainActivity main = open(MainActivity.class);
		main.findViewById(R.id.title_right_layout).performClick();
		// Robolectric's latest popup window for the application is the title popup; its content
		// view holds the help entry.
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.main_check_user_help).performClick();
		GuideActivity guide = openStarted(main, GuideActivity.class);
		assertEquals(4, ((ViewPager) guide.findViewById(R.id.guidePages)).getAdapter().getCount());
	}
}
