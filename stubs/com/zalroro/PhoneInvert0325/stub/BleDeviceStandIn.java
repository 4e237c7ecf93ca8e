/*
 * Stand-in for the real device reached over Bluetooth LE: the same DeviceStandIn (controller and inverter),
 * played through Robolectric's ShadowBluetoothDevice and ShadowBluetoothGatt. It exposes four GATT services,
 * the data characteristic (write, notify) first in the fourth, and answers each whole frame written to it
 * asynchronously (posted on the main looper, as a real device answers later), in 20-byte notifications.
 */
package com.zalroro.PhoneInvert0325.stub;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public class BleDeviceStandIn {

	private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
	private final DeviceStandIn device;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ByteArrayOutputStream received = new ByteArrayOutputStream();
	private boolean silent;
	private boolean garbleNext;
	private BluetoothGatt connected;
	private String address;

	public BleDeviceStandIn(DeviceStandIn device) {
		this.device = device;
	}

	public DeviceStandIn getDevice() {
		return device;
	}

	/** The device stops answering (out of range), without disconnecting. */
	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	/** Noise on the link: the next answer arrives with a broken CRC. */
	public void garbleNextAnswer() {
		garbleNext = true;
	}

	/** The device drops the link (out of range); returns the app's GATT client of that link. */
	public BluetoothGatt disconnect() {
		shadowOf(connected).notifyDisconnection(address);
		return connected;
	}

	/** Makes the device at this address answer GATT connections from the app. */
	public void attach(Context context, String address) {
		BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		BluetoothDevice bluetoothDevice = adapter.getRemoteDevice(address);
		this.address = address;
		shadowOf(bluetoothDevice).setGattConnectionInterceptor(gatt -> {
			connected = gatt;
			ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
			BluetoothGattCharacteristic data = null;
			for (int i = 1; i <= 4; i++) {
				BluetoothGattService service = new BluetoothGattService(uuid(0xfff0 + i),
						BluetoothGattService.SERVICE_TYPE_PRIMARY);
				BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid(0xff00 + i * 16),
						BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE
								| BluetoothGattCharacteristic.PROPERTY_NOTIFY,
						BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
				characteristic.addDescriptor(new BluetoothGattDescriptor(CCCD,
						BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
				service.addCharacteristic(characteristic);
				shadowGatt.addDiscoverableService(service);
				shadowGatt.allowCharacteristicNotification(characteristic);
				data = characteristic;
			}
			shadowGatt.setGattCallback(new Peer(gatt, shadowGatt.getGattCallback(), data));
			handler.post(() -> shadowGatt.notifyConnection(address));
		});
	}

	private static UUID uuid(int shortId) {
		return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", shortId));
	}

	/** Sits between the shadow GATT and the app's callback: sees the app's writes, sends notifications. */
	private class Peer extends BluetoothGattCallback {
		private final BluetoothGatt gatt;
		private final BluetoothGattCallback app;
		private final BluetoothGattCharacteristic data;

		Peer(BluetoothGatt gatt, BluetoothGattCallback app, BluetoothGattCharacteristic data) {
			this.gatt = gatt;
			this.app = app;
			this.data = data;
		}

		@Override
		public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
			app.onConnectionStateChange(g, status, newState);
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt g, int status) {
			// the shadow keeps services in a set: give them the device's own order
			List<BluetoothGattService> services = ReflectionHelpers.getField(shadowOf(g), "services");
			services.sort(Comparator.comparing(BluetoothGattService::getUuid));
			app.onServicesDiscovered(g, status);
		}

		@Override
		public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
			app.onCharacteristicWrite(g, characteristic, status);
			if (characteristic != data) {
				return;
			}
			byte[] piece = characteristic.getValue();
			received.write(piece, 0, piece.length);
			byte[] frame = received.toByteArray();
			if (frame.length < 4 || !DeviceStandIn.crcValid(frame, 0, frame.length)) {
				return;
			}
			received.reset();
			byte[] answer = device.answer(frame);
			if (answer == null || silent) {
				return;
			}
			if (garbleNext) {
				answer[answer.length - 1] ^= 0xFF;
				garbleNext = false;
			}
			handler.post(() -> {
				for (int i = 0; i < answer.length; i += 20) {
					app.onCharacteristicChanged(gatt, data, Arrays.copyOfRange(answer, i, Math.min(answer.length, i + 20)));
				}
			});
		}
	}
}
