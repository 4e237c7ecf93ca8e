/*
 * Robolectric tests of the real-time data screen. A refresh, from the title button or a pull-down
 * gesture, reads the device and fills the battery, load and controller rows. pullDown sends raw
 * touch events to the refresh root and returns its first child. That child's vertical translation
 * shows whether a refresh is running, and it must be back to 0 once the read or its refusal ends.
 * Status register bits are checked through the bracketed state texts, and the battery row leads to
 * a detail page with its own refresh.
 */
package com.zalroro.PhoneInvert0325.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalroro.PhoneInvert0325.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;


public class RealTimeDataShowActivityTest extends ScreenTest {

	private String text(Activity screen, int id) {
		// Advances the main looper's clock by 300 ms before each text is read, so delayed posts
		// such as the end of a refresh have run.
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private void assertShowsTheDevice(Activity screen) {
		// The battery row must start with the 12.6 V the device reports, and the controller row
		// must end with its serial number.
		assertEquals(string(R.string.str_read_successful), waitForToast());
		assertTrue(text(screen, R.id.data_battery_content_text).startsWith("12.6V"));
		assertTrue(text(screen, R.id.data_control_content_text).endsWith(device.serialNumber));
	}

	private void touch(View view, int action, float y) {
		long now = SystemClock.uptimeMillis();
		// Builds one event at x 100 and the given y with no meta state, and recycles it after
		// dispatch.
		MotionEvent event = MotionEvent.obtain(now, now, action, 100, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Pulls the screen down and lets go; returns the content that the pull moves. */
	private View pullDown(Activity screen) {
		View root = screen.findViewById(R.id.refresh_root);
		// The gesture goes down at y 50, moves a little to 80, then far to 400 before release, a
		// drag of 350 px in all.
		touch(root, MotionEvent.ACTION_DOWN, 50);
		touch(root, MotionEvent.ACTION_MOVE, 80);
		touch(root, MotionEvent.ACTION_MOVE, 400);
		touch(root, MotionEvent.ACTION_UP, 400);
		// The first child of the refresh root is the content the pull moves.
		return ((android.view.ViewGroup) root).getChildAt(0);
	}

	@Test
	public void refreshButtonOverWifiShowsTheDeviceAndItsBatteryStatus() throws Exception {
		useWifi();
		device.setRegister(0x3200, 3);
		RealTimeDataShowActivity screen = open(RealTimeDataShowActivity.class);
		screen.findViewById(R.id.title_upadate_btn).performClick();
		assertShowsTheDevice(screen);
		// A value of 3 in 0x3200 must show the Real_Status_guofang battery state, wrapped in
		// brackets.
		assertEquals("(" + string(R.string.Real_Status_guofang) + ")", text(screen, R.id.data_battery_state_text));
	}

	@Test
	public void refreshShowsTheTemperatureAndOverloadBitsOfTheStatusRegisters() throws Exception {
		useWifi();
		// 0x14 in 0x3200 and 0x21 in 0x3202 set the bits named in the test; they show as the
		// Real_Status_gaowen battery state and the Real_Status_guozai load state.
		device.setRegister(0x3200, 0x14);
		device.setRegister(0x3202, 0x21);
		RealTimeDataShowActivity screen = open(RealTimeDataShowActivity.class);
		screen.findViewById(R.id.title_upadate_btn).performClick();
		assertShowsTheDevice(screen);
		assertEquals("(" + string(R.string.Real_Status_gaowen) + ")", text(screen, R.id.data_battery_state_text));
		assertEquals("(" + string(R.string.Real_Status_guozai) + ")", text(screen, R.id.data_load_state_text));
	}

	@Test
	public void pullDownStartsTheReadAndFinishesRefreshing() throws Exception {
		useWifi();
		RealTimeDataShowActivity screen = open(RealTimeDataShowActivity.class);
		View content = pullDown(screen);
		// Right after release the content is still pulled down, so a refresh is running; it
		// returns to 0 when the read ends.
		assertTrue(content.getTranslationY() > 0);
		assertShowsTheDevice(screen);
		assertEquals(0, content.getTranslationY(), 0.001);
	}

	@Test
	public void pullDownWithNothingSavedAsksToChooseACommunicationAndFinishesRefreshing() {
		RealTimeDataShowActivity screen = open(RealTimeDataShowActivity.class);
		View content = pullDown(screen);
		// With no communication saved the refresh still ends, so the content is back at 0.
		assertEquals(string(R.string.communication_chose), lastToast());
		assertEquals(0, content.getTranslationY(), 0.001);
	}

	@Test
	public void refreshButtonOverBleShowsTheDevice() {
		useBle();
		RealTimeDataShowActivity screen = open(RealTimeDataShowActivity.class);
		screen.findViewById(R.id.title_upadate_btn).performClick();
		assertShowsTheDevice(screen);
	}

	@Test
	public void aSecondPullDownDuringABleRefreshLeavesItRunning() {
		useBle();
		RealTimeDataShowActivity screen = open(RealTimeDataShowActivity.class);
		pullDown(screen);
		// The second pull comes while the first BLE read is running; the content must stay pulled
		// down until that read shows the device.
		View content = pullDown(screen);
		assertTrue(content.getTranslationY() > 0);
		assertShowsTheDevice(screen);
		assertEquals(0, content.getTranslationY(), 0.001);
	}

	@Test
	public void batteryRowOpensTheBatteryPageWhoseRefreshShowsTheDayMaximum() throws Exception {
		useWifi();
		// 1425 in 0x3302 must show as "14.25V", the stored value divided by 100.
		device.setRegister(0x3302, 1425);
		RealTimeDataShowActivity screen = open(RealTimeDataShowActivity.class);
		screen.findViewById(R.id.data_battery_next_text).performClick();
		BatteryAndArrayDetailActivity detail = openStarted(screen, BatteryAndArrayDetailActivity.class);
		// The battery row opens the detail pager on page 1 with the battery radio button checked.
		assertEquals(1, ((ViewPager) detail.findViewById(R.id.battery_detail_viewpager)).getCurrentItem());
		assertTrue(((RadioButton) detail.findViewById(R.id.battery_detail_battery_radiobutton)).isChecked());
		detail.findViewById(R.id.title_upadate_btn).performClick();
		assertEquals(string(R.string.str_read_successful), waitForToast());
		assertEquals("14.25V", text(detail, R.id.battery_detail_max_vottage));
	}
}
