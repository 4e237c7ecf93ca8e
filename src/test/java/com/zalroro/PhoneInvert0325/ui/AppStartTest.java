package com.zalroro.PhoneInvert0325.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.zalroro.PhoneInvert0325.R;
import com.zalroro.PhoneInvert0325.app.EpsInvertApp;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: the launcher opens the main screen, which connects to the device saved in the settings.
 * README's start command runs this test, and it prints what the screen shows.
 */
public class AppStartTest extends ScreenTest {

	@Test
	public void launcherOpensTheMainScreenConnectedToTheSavedDevice() throws Exception {
		assertTrue(app instanceof EpsInvertApp);
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		List<String> entries = new ArrayList<>();
		for (ResolveInfo info : app.getPackageManager().queryIntentActivities(launcher, 0)) {
			entries.add(info.activityInfo.name);
		}
		// The list is sorted so the check does not depend on the order the package manager
		// returns. Two activities answer the launcher intent.
		entries.sort(null);
		assertEquals(List.of(Inverter_Control_Activity.class.getName(), MainActivity.class.getName()), entries);

		useWifi();
		MainActivity main = open(MainActivity.class, launcher);
		String title = ((TextView) main.findViewById(R.id.title_activity_name)).getText().toString();
		// isWifiConnected is set by a background thread once the socket connects, so it is only
		// printed. isWifiCommunication is set right away and is asserted instead.
		System.out.println("PhoneInvert0325 started: screen '" + title + "', connected over Wi-Fi to 127.0.0.1: "
				+ EpsInvertApp.isWifiConnected);
		assertEquals(string(R.string.controller_text), title);
		assertTrue(EpsInvertApp.isWifiCommunication);
	}
}
