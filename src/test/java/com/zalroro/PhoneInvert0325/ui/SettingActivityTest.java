/*
 * Robolectric tests of the settings screen. They cover reading device information, writing the
 * device id and backlight, and restoring defaults. They also cover syncing the clock through its
 * dialog and saving and loading named snapshots of the shared data. Device tests run over Wi-Fi or
 * BLE via ScreenTest and check both the screen and the device afterward. The snapshot test needs
 * no device, since it only moves SolarControlerData between named snapshots and the screen.
 */
package com.zalroro.PhoneInvert0325.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalroro.PhoneInvert0325.R;
import com.zalroro.PhoneInvert0325.app.EpsInvertApp;
import com.zalroro.PhoneInvert0325.utils.GetCommandBytes;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;

public class SettingActivityTest extends ScreenTest {

	/**
	 * Reads any TextView on the given screen; EditText fields work too, since they are TextViews.
	 */
	private static String text(SettingActivity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private void readShowsDeviceInformation(SettingActivity screen) {
		// After the read the screen must show the device's model and serial number, and the
		// backlight field must show 60. That is the device's 0x9063 value when a test leaves it
		// unchanged.
		screen.findViewById(R.id.setting_read_data_btn).performClick();
		assertEquals(string(R.string.str_read_successful), waitForToast());
		assertEquals(device.model, text(screen, R.id.setting_device_model_text));
		assertEquals(device.serialNumber, text(screen, R.id.setting_device_sn_text));
		assertEquals("60", text(screen, R.id.device_backlight_control_eidt));
	}

	@Test
	public void readOverWifiShowsTheDeviceInformation() throws Exception {
		useWifi();
		readShowsDeviceInformation(open(SettingActivity.class));
	}

	@Test
	public void readOverBleShowsTheDeviceInformation() {
		useBle();
		readShowsDeviceInformation(open(SettingActivity.class));
	}

	@Test
	public void sendOverWifiSetsTheIdAndTheBacklight() throws Exception {
		useWifi();
		SettingActivity screen = open(SettingActivity.class);
		((EditText) screen.findViewById(R.id.setting_edit_text_device_id)).setText("5");
		((EditText) screen.findViewById(R.id.device_backlight_control_eidt)).setText("120");
		screen.findViewById(R.id.setting_set_data_btn).performClick();
		assertEquals(string(R.string.str_write_successful), waitForToast());
		// The id goes to the device itself, while the 120 lands in 0x9063 unscaled.
		assertEquals(5, device.getId());
		assertEquals(120, device.register(0x9063));
	}

	@Test
	public void anOutOfRangeBacklightIsRefusedAndNothingSent() throws Exception {
		useWifi();
		SettingActivity screen = open(SettingActivity.class);
		((EditText) screen.findViewById(R.id.setting_edit_text_device_id)).setText("5");
		((EditText) screen.findViewById(R.id.device_backlight_control_eidt)).setText("1000");
		screen.findViewById(R.id.setting_set_data_btn).performClick();
		assertEquals(string(R.string.Device_Backlight_Control_error), lastToast());
		// The pause gives any write, if one were sent, time to reach the device before the
		// asserts; id 1 and backlight 60 are the device's starting values.
		Thread.sleep(300);
		assertEquals(1, device.getId());
		assertEquals(60, device.register(0x9063));
	}

	@Test
	public void restoreDefaultsResetsTheDeviceAndTheId() throws Exception {
		useWifi();
		// The set-id command is fed to the device so it starts at id 5, and 0x9063 starts at 99,
		// so restore has both values to reset.
		device.answer(new GetCommandBytes().setDeviceIdCommandBytes(5));
		device.setRegister(0x9063, 99);
		SettingActivity screen = open(SettingActivity.class);
		screen.findViewById(R.id.factory_recover_default).performClick();
		// The confirm button lives in the restore dialog, which is the latest dialog shown.
		ShadowDialog.getLatestDialog().findViewById(R.id.setting_recover_confirm).performClick();
		assertEquals(string(R.string.str_write_successful), waitForToast());
		assertEquals(1, device.getId());
		// Restore also resets the app's deviceId, so later commands address id 1.
		assertEquals(1, EpsInvertApp.deviceId);
		assertEquals(60, device.register(0x9063));
		assertEquals("60", text(screen, R.id.device_backlight_control_eidt));
	}

	@Test
	public void clockSyncWritesThePhoneTimeAndTheReadShowsIt() throws Exception {
		useWifi();
		SettingActivity screen = open(SettingActivity.class);
		screen.findViewById(R.id.setting_factory_time_setting_btn).performClick();
		Dialog clock = ShadowDialog.getLatestDialog();
		clock.findViewById(R.id.real_time_send_btn).performClick();
		assertEquals(string(R.string.str_write_successful), waitForToast());
		TextView controlerTime = clock.findViewById(R.id.controlerTime);
		// The controller time field is cleared so that the read must fill it again.
		controlerTime.setText("");
		clock.findViewById(R.id.real_time_read_btn).performClick();
		assertEquals(string(R.string.str_read_successful), waitForToast());
		// The shown time is parsed in the screen's format and must be within 10 s of the phone
		// clock, which the send has just written.
		long shown = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(controlerTime.getText().toString()).getTime();
		assertTrue(Math.abs(System.currentTimeMillis() - shown) < 10000);
		clock.findViewById(R.id.setting_time_close).performClick();
		// opened again, the phone time goes on showing
		screen.findViewById(R.id.setting_factory_time_setting_btn).performClick();
		// The clock dialog held from the first opening is used again, so the same dialog is shown;
		// clearing its phone time and waiting for new text shows that its updates keep running.
		TextView phoneTime = clock.findViewById(R.id.currntPhoneTime);
		phoneTime.setText("");
		waitFor(() -> phoneTime.length() > 0);
	}

	private void saveSnapshot(SettingActivity screen, String name) {
		// The save prompt is an AlertDialog whose view is the EditText for the snapshot's name.
		screen.findViewById(R.id.setting_save_all_data_btn).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// the dialog's buttons answer through a handler
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aSavedSnapshotLoadsBackWithoutADevice() {
		// The backlight value differs between the two snapshots, so the one that is loaded can be
		// told apart.
		EpsInvertApp.getmSolarControlerData().setReg_9063_liquid_display_time_long_100(11);
		SettingActivity screen = open(SettingActivity.class);
		saveSnapshot(screen, "first");
		EpsInvertApp.getmSolarControlerData().setReg_9063_liquid_display_time_long_100(22);
		saveSnapshot(screen, "second");
		screen.findViewById(R.id.setting_read_all_data_btn).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// newest first
		ListView list = dialog.getListView();
		// Row 1 is the older snapshot, "first", because the list is newest first; the click uses
		// the adapter's view for that row.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("first", EpsInvertApp.getmSolarControlerData().getFileSaveName());
		// Loading puts "first" back as the file name and its 11 back in the backlight field.
		assertEquals("11", text(screen, R.id.device_backlight_control_eidt));
	}
}
