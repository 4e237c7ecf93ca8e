/*
 * Android service that opens a GATT connection to the address in its start intent, discovers
 * services and hands the characteristic lists and itself to the BleUtils singleton. Commands go
 * out through wirteCharacteristic, which clears the receive buffer first. Notification fragments
 * pile up in receiveBuffer until they end in a matching CRC; the whole frame is then posted to the
 * main thread. There handOn keeps a request/reply chain going: each reply clears
 * BleUtils.sendBytes, the current page parses it and may send the next command, and the operation
 * ends when no new command was sent.
 */
package com.zalroro.PhoneInvert0325.service;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.zalroro.PhoneInvert0325.app.EpsInvertApp;
import com.zalroro.PhoneInvert0325.ui.BaseActivity;
import com.zalroro.PhoneInvert0325.utils.BleUtils;
import com.zalroro.PhoneInvert0325.utils.BleobServer;
import com.zalroro.PhoneInvert0325.utils.CRC16M;
import com.zalroro.PhoneInvert0325.utils.MLog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.UUID;

/**
 * 蓝牙 GATT 连接: 连接保存的设备, 发现服务, 收发数据
 */
public class BluetoothLeService extends Service {

	private static final String TAG = "BluetoothLeService";
	public static final String EXTRA_ADDRESS = "ble_address";
	/** 通知描述符 */
	private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID
			.fromString("00002902-0000-1000-8000-00805f9b34fb");

	private BluetoothGatt mBluetoothGatt;
	/**
	 * Complete frames are posted through this handler, so page parsing and UI work run on the main
	 * thread rather than on the GATT callback thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	/** 分包(20字节)接收的应答, 发出新命令时清空 */
	private final ByteArrayOutputStream receiveBuffer = new ByteArrayOutputStream();
	/** 已写入的值, 重发时不再写 */
	private byte[] lastWrittenValue;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && intent.getStringExtra(EXTRA_ADDRESS) != null) {
			connect(intent.getStringExtra(EXTRA_ADDRESS));
		}
		return START_NOT_STICKY;
	}

	public boolean connect(String address) {
		BluetoothManager manager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
		if (manager == null || manager.getAdapter() == null) {
			MLog.e(TAG, "Bluetooth not supported");
			return false;
		}
		BluetoothDevice device = manager.getAdapter().getRemoteDevice(address);
		// 重连前释放旧的连接
		if (mBluetoothGatt != null) {
			mBluetoothGatt.close();
		}
		// autoConnect is false, so this is a direct connection attempt whose outcome arrives in
		// mGattCallback. The return value only says whether a BluetoothGatt object was obtained,
		// not that the link is up.
		mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
		return mBluetoothGatt != null;
	}

	private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			if (newState == BluetoothProfile.STATE_CONNECTED) {
				gatt.discoverServices();
			} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				// A disconnected GATT is closed here, so reconnecting needs a new connect call,
				// which creates a fresh BluetoothGatt.
				gatt.close();
				BleUtils.getInstance().setBloothConnect(false);
				EpsInvertApp.isBlueConnected = false;
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			if (status != BluetoothGatt.GATT_SUCCESS) {
				return;
			}
			ArrayList<ArrayList<BluetoothGattCharacteristic>> characteristics = new ArrayList<ArrayList<BluetoothGattCharacteristic>>();
			for (BluetoothGattService service : gatt.getServices()) {
				characteristics.add(new ArrayList<BluetoothGattCharacteristic>(service.getCharacteristics()));
			}
			BleUtils bleUtils = BleUtils.getInstance();
			bleUtils.setmGattCharacteristics(characteristics);
			bleUtils.setmBluetoothLeService(BluetoothLeService.this);
			bleUtils.mDeviceAddress = gatt.getDevice().getAddress();
			bleUtils.setBloothConnect(true);
			EpsInvertApp.isWifiCommunication = false;
			EpsInvertApp.isBlueConnected = true;
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
				byte[] value) {
			// Android 13 and later call this overload with the value; older versions call the one
			// below. Both feed receive.
			receive(value);
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
			receive(characteristic.getValue());
		}
	};

	/**
	 * 拼接分包, 收到完整的一帧(CRC正确)后交给当前页面
	 */
	private synchronized void receive(byte[] value) {
		receiveBuffer.write(value, 0, value.length);
		final byte[] frame = receiveBuffer.toByteArray();
		// Five bytes is the shortest frame accepted; a shorter buffer just waits for the next
		// fragment.
		if (frame.length < 5) {
			return;
		}
		// The CRC covers every byte except the last two, which hold it low byte first: a CRC of
		// 0x1234 must end the frame as 0x34 0x12. A mismatch is treated as an incomplete frame,
		// and the bytes stay buffered for the next fragment.
		int crc = CRC16M.calcCrc16(frame, 0, frame.length - 2);
		if ((frame[frame.length - 2] & 0xFF) != (crc & 0xFF)
				|| (frame[frame.length - 1] & 0xFF) != ((crc >> 8) & 0xFF)) {
			return;
		}
		// The frame copy is already taken, and resetting here makes the next notification start a
		// new frame.
		receiveBuffer.reset();
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				handOn(frame);
			}
		});
	}

	private void handOn(byte[] frame) {
		BleUtils bleUtils = BleUtils.getInstance();
		if (bleUtils.sendBytes == null) {
			return;
		}
		BaseActivity.noteBleCommand(bleUtils.sendBytes);
		// Cleared before the page runs, so a non-null value afterwards means parseResult or
		// sendDataBle issued a new command; a reply arriving while it is null is dropped above.
		bleUtils.sendBytes = null;
		bleUtils.currentInterface.parseResult(frame);
		// isFinish, set by BaseActivity.stopSerial, stops the chain from sending further commands.
		if (!bleUtils.isFinish) {
			bleUtils.currentInterface.sendDataBle();
		}
		// 没有再发出命令时, 本次操作结束
		if (bleUtils.sendBytes == null) {
			BleobServer.getInstance().notifyALLL();
		}
	}

	public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
		if (mBluetoothGatt != null) {
			mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);
		}
	}

	public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
		if (mBluetoothGatt != null) {
			mBluetoothGatt.readCharacteristic(characteristic);
		}
	}

	/**
	 * 写通知描述符, 让设备发出通知
	 */
	public void setCharacteristicServerNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
		BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
		if (mBluetoothGatt != null && descriptor != null) {
			descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
					: BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
			mBluetoothGatt.writeDescriptor(descriptor);
		}
	}

	public void wirteCharacteristic(BluetoothGattCharacteristic characteristic) {
		// This compares array identity, not content: the write is skipped when the characteristic
		// still holds the same array object as the last accepted write.
		if (mBluetoothGatt == null || characteristic.getValue() == lastWrittenValue) {
			return;
		}
		// 新命令的应答从头接收, 丢弃未通过校验的旧数据
		receiveBuffer.reset();
		// The value is recorded only when the stack accepted the write request, so a refused write
		// can be tried again with the same array.
		if (mBluetoothGatt.writeCharacteristic(characteristic)) {
			lastWrittenValue = characteristic.getValue();
		}
	}
}
