/*
 * Keeps one shared BleUtils instance holding the app's Bluetooth LE state: the service, the
 * grouped GATT characteristics, connection and progress flags, and the callback set by init.
 * sendAndReadByBlooth takes the characteristic in group 3 (entry 0 to send, entry 1 to read). It
 * reads that characteristic if readable, turns on notifications if it can notify, and writes the
 * data in 20-byte packets. Each packet restarts a 300 ms timer on mHandler whose message 19 writes
 * the characteristic once more, so only the last packet of a frame is repeated.
 */
package com.zalroro.PhoneInvert0325.utils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zalroro.PhoneInvert0325.service.BluetoothLeService;

import java.util.ArrayList;

public class BleUtils {

	// 单例写法
	public static BleUtils bleUtils = new BleUtils();
	public boolean isBloothConnect = false;

	/**
	 * Sets the callback and index bounds for a new run and clears isFinish; the other flags keep
	 * their values.
	 */
	public void init(BleInterface currentInterface, int currIndex, int Max) {
		this.currentInterface = currentInterface;
		isFinish = false;
		this.currIndex = currIndex;
		this.Max = Max;
	}

	// 静态工厂方法
	public static BleUtils getInstance() {
		return bleUtils;
	}

	public static boolean isSend = false;

	private String TAG = "bleutils";

	public boolean isBloothConnect() {
		return isBloothConnect;
	}

	public void setBloothConnect(boolean isBloothConnect) {
		this.isBloothConnect = isBloothConnect;
	}

	/**
	 * Characteristics grouped by service; sendAndReadByBlooth needs at least four groups and a
	 * non-empty group 3.
	 */
	public ArrayList<ArrayList<BluetoothGattCharacteristic>> mGattCharacteristics = new ArrayList<ArrayList<BluetoothGattCharacteristic>>();

	public ArrayList<ArrayList<BluetoothGattCharacteristic>> getmGattCharacteristics() {
		return mGattCharacteristics;
	}

	public void setmGattCharacteristics(
			ArrayList<ArrayList<BluetoothGattCharacteristic>> mGattCharacteristics) {
		this.mGattCharacteristics = mGattCharacteristics;
	}

	public BluetoothLeService getmBluetoothLeService() {
		return mBluetoothLeService;
	}

	public void setmBluetoothLeService(BluetoothLeService mBluetoothLeService) {
		this.mBluetoothLeService = mBluetoothLeService;
	}

	public BluetoothLeService mBluetoothLeService;
	public BluetoothGattCharacteristic writeCharateristic;
	/**
	 * Last characteristic picked by sendAndReadByBlooth; the delayed message 19 rewrites this one
	 * with the value set on it last.
	 */
	BluetoothGattCharacteristic characteristic;
	public BluetoothGattCharacteristic mNotifyCharacteristic;
	public BleInterface currentInterface;
	public String mDeviceAddress;
	public byte[] sendBytes;
	public boolean isFinish = false;
	public boolean bleReadFlg = false;
	public int currIndex;
	public int Max;
	public int sendTimes = 0;
	public boolean isSendDone = false;
	public boolean invertentWriteData = false;
	public boolean goOnConnect = true;

	public interface BleInterface {
		public void sendDataBle();

		public void parseResult(byte[] value);
	}

	@SuppressLint("NewApi")
	public void sendAndReadByBlooth(boolean isSend, byte[] data) {
		int value;
		if (isSend) {
			value = 0;
		} else {
			value = 1;
		}
		// With fewer than four groups or an empty group 3, control falls to the log below and
		// nothing is read, notified or written.
		if (mGattCharacteristics.size() > 3
				&& mGattCharacteristics.get(3).size() > 0) {

			characteristic = mGattCharacteristics.get(3).get(value);
			final int charaProp = characteristic.getProperties();
			// An active notification is turned off before the read; if this characteristic also
			// supports notify, the next block turns it on again.
			if ((charaProp & BluetoothGattCharacteristic.PROPERTY_READ) > 0) {
				// If there is an active notification on a characteristic,
				// clear
				// it first so it doesn't update the data field on the user
				// interface.
				if (mNotifyCharacteristic != null) {
					mBluetoothLeService.setCharacteristicNotification(
							mNotifyCharacteristic, false);
					mNotifyCharacteristic = null;
				}

				mBluetoothLeService.readCharacteristic(characteristic);
			}
			if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
				Log.i(TAG, "enable notification");
				mNotifyCharacteristic = characteristic;
				mBluetoothLeService.setCharacteristicNotification(
						characteristic, true);

				// onlyOneUsePoewer starts at 0, so the server-side notification call is made only
				// on the first three notify-enabling calls.
				if (onlyOneUsePoewer < 3) {
					MLog.e("qiou","onlyOneUsePoewer == "+onlyOneUsePoewer);
					onlyOneUsePoewer++;
					mBluetoothLeService.setCharacteristicServerNotification(
							mNotifyCharacteristic, true);
				}
			}
			if ((charaProp & (BluetoothGattCharacteristic.PROPERTY_WRITE
					| BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) > 0) {

				byte[] sendBytes = data;

				// Null or empty data sends nothing and leaves isSendDone unchanged.
				if (sendBytes != null && sendBytes.length > 0) {
					// Packet count rounds up: 45 bytes gives 45/20 = 2, plus 1 for the 5-byte
					// remainder, so 3 packets of 20, 20 and 5 bytes.
					int len = sendBytes.length / 20
							+ ((sendBytes.length % 20) > 0 ? 1 : 0);

					for (int i = 0; i < len; i++) {
						byte[] writebytes;
						if (i < (len - 1)) {
							writebytes = new byte[20];
						} else {
							writebytes = new byte[sendBytes.length - i * 20];
						}
						System.arraycopy(sendBytes,
								i * 20, writebytes,
								0, writebytes.length);
						characteristic.setValue(writebytes);

						// 让线程睡眠3毫秒，分包发送
						try {
							Thread.sleep(3);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						// 一帧只留一次重发, 重发的是最后一包
						mHandler.removeMessages(19);
						mHandler.sendEmptyMessageDelayed(19, 300);
						mBluetoothLeService.wirteCharacteristic(characteristic);

						if (i == (len - 1)) {
							isSendDone = true;
						}
					}
				}
			}
		} else {
			Log.e("tcp", "mGattCharacteristics.size() < 3 ");
		}
	}

	public int onlyOneUsePoewer;
	
	protected Handler mHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			// Runs 300 ms after the last packet unless a later send removed it, writing the
			// characteristic again with its current value.
			case 19:
				mBluetoothLeService.wirteCharacteristic(characteristic);
				break;
			default:
				break;
			}
			return true;
		}
	});

}
