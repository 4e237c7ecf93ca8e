package com.zalroro.PhoneInvert0325.ui;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.zalroro.PhoneInvert0325.R;
import com.zalroro.PhoneInvert0325.app.EpsInvertApp;
import com.zalroro.PhoneInvert0325.entity.SolarControlerData;
import com.zalroro.PhoneInvert0325.service.BluetoothLeService;
import com.zalroro.PhoneInvert0325.stub.BleDeviceStandIn;
import com.zalroro.PhoneInvert0325.stub.DeviceStandIn;
import com.zalroro.PhoneInvert0325.stub.TcpDeviceServer;
import com.zalroro.PhoneInvert0325.utils.BleUtils;
import com.zalroro.PhoneInvert0325.utils.BleobServer;
import com.zalroro.PhoneInvert0325.utils.SocketUtil;
import com.zalroro.PhoneInvert0325.utils.SpUtil;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the screen tests. useWifi()/useBle() save the settings of a device stand-in (TCP on 127.0.0.1, or
 * BLE through Robolectric's shadows) as a user would; open() opens a screen as the app does (the app then
 * connects by itself; for BLE the test plays the OS, which runs the service the app started) and waits until
 * it is connected. waitFor() runs the main looper until a condition holds (Wi-Fi work runs on threads, BLE
 * answers are posted). waitForToast() waits for the toast that ends an operation and returns its text.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

	protected static final String BLE_ADDRESS = "00:11:22:33:44:55";
	protected final Application app = RuntimeEnvironment.getApplication();
	protected final DeviceStandIn device = new DeviceStandIn();
	protected BleDeviceStandIn ble;
	private TcpDeviceServer server;
	private final List<ActivityController<?>> controllers = new ArrayList<>();

	protected void useWifi() throws Exception {
		// Port 0 lets the OS pick a free port, and the port it picked is what gets saved for the
		// app.
		server = new TcpDeviceServer(device, 0);
		server.start();
		SpUtil.save2Sp(app, "wifi_ip", "127.0.0.1");
		SpUtil.save2Sp(app, "wifi_port", server.getPort());
	}

	protected void useBle() {
		// Granted before any screen opens, since the app's BLE connect needs BLUETOOTH_CONNECT.
		shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
		ble = new BleDeviceStandIn(device);
		ble.attach(app, BLE_ADDRESS);
		SpUtil.save2Sp(app, "ble_address", BLE_ADDRESS);
	}

	protected <T extends Activity> T open(Class<T> screen) {
		return open(screen, null);
	}

	protected <T extends Activity> T open(Class<T> screen, Intent intent) {
		// setup() runs the screen through create, start and resume, as the OS would.
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		controllers.add(controller);
		// Robolectric only records the Intent of a service the app starts, so the test creates the
		// service and starts it.
		Intent service = shadowOf(app).getNextStartedService();
		if (service != null) {
			Robolectric.buildService(BluetoothLeService.class, service).create().startCommand(0, 1);
		}
		// Waits only when a device is set up; with nothing saved the app never connects and this
		// wait would time out.
		if (server != null || ble != null) {
			waitFor(() -> EpsInvertApp.isWifiConnected || EpsInvertApp.isBlueConnected);
		}
		return controller.get();
	}

	/** Opens the screen that the app started last (after a click). */
	protected <T extends Activity> T openStarted(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// The started Intent must name exactly this class, or the test would open a screen the app
		// never asked for.
		if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
			fail("did not start " + screen.getSimpleName());
		}
		return open(screen, intent);
	}

	/** The screen comes back to the front, as when the screen opened over it closes. */
	protected void returnTo(Activity screen) {
		// Only screens opened through open() are found here; any other screen is left as it is.
		for (ActivityController<?> controller : controllers) {
			if (controller.get() == screen) {
				controller.pause().resume();
			}
		}
	}

	protected void waitFor(BooleanSupplier condition) {
		// The limit is 15 s of real time, not looper time, because Wi-Fi work runs on real
		// threads.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			// Idling each turn handles posted BLE answers and results sent back from threads, and
			// the 5 ms sleep gives those threads time to run.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	protected String waitForToast() {
		// The count is taken before waiting, so a toast shown earlier cannot end the wait.
		int shown = ShadowToast.shownToastCount();
		waitFor(() -> ShadowToast.shownToastCount() > shown);
		return lastToast();
	}

	protected String lastToast() {
		Toast toast = ShadowToast.getLatestToast();
		if (toast == null) {
			return null;
		}
		// A toast with its own view holds its text in toast_str; a plain toast's text comes from
		// the shadow.
		if (toast.getView() == null) {
			return ShadowToast.getTextOfLatestToast();
		}
		return ((TextView) toast.getView().findViewById(R.id.toast_str)).getText().toString();
	}

	protected String string(int id) {
		return app.getString(id);
	}

	@After
	public void closeScreensAndDevice() throws Exception {
		for (ActivityController<?> controller : controllers) {
			controller.pause().stop().destroy();
		}
		if (server != null) {
			server.close();
		}
		// The app's socket is static, so it is closed and cleared here; the next test would
		// otherwise find a socket to a server that is gone.
		if (SocketUtil.socket != null) {
			SocketUtil.socket.close();
			SocketUtil.socket = null;
		}
		// the app's static state lives on between tests of one run
		EpsInvertApp.isWifiConnected = false;
		EpsInvertApp.isBlueConnected = false;
		EpsInvertApp.isWifiCommunication = false;
		EpsInvertApp.readIdSuccessful = false;
		EpsInvertApp.deviceId = 1;
		EpsInvertApp.setmSolarControlerData(new SolarControlerData());
		// A fresh BleUtils and no observers keep BLE callbacks from this test out of the next.
		BleUtils.bleUtils = new BleUtils();
		BleobServer.getInstance().deleteObservers();
	}
}
