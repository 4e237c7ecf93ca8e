/*
 * Holds app-wide state as static fields: device addresses, baud rate, connection flags, the log
 * directory path and one shared SolarControlerData that screens read and replace. onCreate creates
 * the log directory and reloads deviceId and baudrate through SpUtil, passing the current values,
 * so those two fields keep their literal values only until the application starts.
 */
package com.zalroro.PhoneInvert0325.app;

import android.app.Application;

import com.zalroro.PhoneInvert0325.entity.SolarControlerData;
import com.zalroro.PhoneInvert0325.utils.SpUtil;

import java.io.File;

public class EpsInvertApp extends Application {

	// 控制器地址
	public static int deviceId = 1;
	// 逆变器地址
	public static int inverterDeviceId = 3;
	public static int baudrate = 9600;
	// 蓝牙响应超时(毫秒)
	public static final int BLUE_MAX_TIME = 5000;

	public static boolean isBlueConnected = false;
	public static boolean isWifiConnected = false;
	public static boolean isWifiCommunication = false;
	public static boolean isInverter = false;
	public static boolean readIdSuccessful = false;

	/**
	 * Stays null until onCreate has run.
	 */
	private static String path;
	/**
	 * Replaced as a whole by setmSolarControlerData; LoadSettingActivity publishes an edited clone
	 * here.
	 */
	private static SolarControlerData mSolarControlerData = new SolarControlerData();

	@Override
	public void onCreate() {
		super.onCreate();
		File logDir = new File(getFilesDir(), "log");
		logDir.mkdirs();
		path = logDir.getAbsolutePath();
		deviceId = SpUtil.get4Sp(this, "deviceId", deviceId);
		baudrate = SpUtil.get4Sp(this, "baudrate", baudrate);
	}

	/** 日志目录 */
	public static String getPath() {
		return path;
	}

	public static SolarControlerData getmSolarControlerData() {
		return mSolarControlerData;
	}

	public static void setmSolarControlerData(SolarControlerData solarControlerData) {
		mSolarControlerData = solarControlerData;
	}
}
