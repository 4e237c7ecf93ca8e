/*
 * Base class for the device screens. It takes the shared SolarControlerData from EpsInvertApp and
 * keeps a clone in tempSolarData for edits to be written, and it connects to the device saved in
 * preferences when neither Wi-Fi nor BLE is up. Over Wi-Fi, each command passes through
 * wifiWriteToServer, which blocks on the socket and leaves the reply in readBytes. readCommand,
 * writeCommand and readInverterCommand wrap that call and fold each step's result into
 * isOperatedSucceessful, and the sequences send the same registers the Bluetooth pages use.
 * Message 3 then closes the dialog, shows the result toast and resets the flags.
 */
package com.zalroro.PhoneInvert0325.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import com.zalroro.PhoneInvert0325.R;
import com.zalroro.PhoneInvert0325.app.EpsInvertApp;
import com.zalroro.PhoneInvert0325.entity.SolarControlerData;
import com.zalroro.PhoneInvert0325.service.BluetoothLeService;
import com.zalroro.PhoneInvert0325.utils.BleUtils;
import com.zalroro.PhoneInvert0325.utils.CRC16M;
import com.zalroro.PhoneInvert0325.utils.GetCommandBytes;
import com.zalroro.PhoneInvert0325.utils.MLog;
import com.zalroro.PhoneInvert0325.utils.ResolveReaderData;
import com.zalroro.PhoneInvert0325.utils.SocketUtil;
import com.zalroro.PhoneInvert0325.utils.SpUtil;
import com.zalroro.PhoneInvert0325.utils.ToastUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

public abstract class BaseActivity extends Activity {

	private static final String TAG = "BaseActivity";
	/** wifi 等待应答的时间(毫秒) */
	private static final int WIFI_ANSWER_TIME = 3000;
	/** 帧间静默时间(毫秒), 超过即认为一帧结束 */
	private static final int WIFI_FRAME_GAP = 50;

	protected Context mContext;
	protected SolarControlerData mSolarData;
	/**
	 * This working copy is cloned from mSolarData in onCreate. The write methods send its values,
	 * while reads update mSolarData.
	 */
	protected SolarControlerData tempSolarData;
	protected GetCommandBytes mGetCommandBytes = new GetCommandBytes();
	protected ResolveReaderData mResolveReaderData;
	protected BleUtils bleUtils = BleUtils.getInstance();
	/**
	 * Whether the load is an LED device; it decides which load registers are read and written.
	 */
	protected boolean isLedLoad;

	protected volatile boolean isExcutingCommand = false;
	/**
	 * Starts true. setOperationState can only clear it, and only message 3 sets it back.
	 */
	protected volatile boolean isOperatedSucceessful = true;
	/** 本次操作是否有写命令, 决定提示读成功还是写成功 */
	private static volatile boolean isWriteOperation = false;
	protected boolean readSleepFlag = false;

	/** wifi 应答 */
	protected byte[] readBytes;
	protected double tempOneRegisterValue;

	private Dialog progressDialog;

	protected Handler mbaseHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Message 3 ends an operation. Failure wins over write, and write wins over read, so a
			// mixed read-and-write operation with no failures reports a successful write.
			case 3:
				// 操作结束
				dismissProgressDialog();
				if (!isOperatedSucceessful) {
					ToastUtil.show_Custom_toastShort(getApplicationContext(), R.string.str_write_failed);
				} else if (isWriteOperation) {
					ToastUtil.show_Custom_toastShort(getApplicationContext(), R.string.str_write_successful);
				} else {
					ToastUtil.show_Custom_toastShort(getApplicationContext(), R.string.str_read_successful);
				}
				// Both flags are reset here, so the next operation starts as a successful read
				// until a step fails or a write command is noted.
				isOperatedSucceessful = true;
				isWriteOperation = false;
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		mResolveReaderData = new ResolveReaderData(getApplicationContext());
		mSolarData = EpsInvertApp.getmSolarControlerData();
		// Edits go to the clone, which leaves the shared object holding the last values read.
		tempSolarData = (SolarControlerData) mSolarData.clone();
		isLedLoad = mSolarData.isLedDevice();
		if (!EpsInvertApp.isWifiConnected && !EpsInvertApp.isBlueConnected) {
			// A connection is attempted only when no transport is up; a screen opened while
			// connected reuses the existing link.
			connectSavedDevice();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 其他页面可能更新了共享数据
		mSolarData = EpsInvertApp.getmSolarControlerData();
		isLedLoad = mSolarData.isLedDevice();
	}

	protected abstract void initdata();

	protected abstract void unRegister();

	/**
	 * 连接设置中保存的设备: wifi_ip/wifi_port 为 wifi, ble_address 为蓝牙
	 */
	private void connectSavedDevice() {
		final String ip = SpUtil.get4Sp(getApplicationContext(), "wifi_ip", "");
		final int port = SpUtil.get4Sp(getApplicationContext(), "wifi_port", 0);
		String address = SpUtil.get4Sp(getApplicationContext(), "ble_address", "");
		// Wi-Fi wins when both are saved, but it needs a non-empty IP and a positive port;
		// otherwise a saved BLE address is used. With neither saved, nothing is connected.
		if (ip.length() > 0 && port > 0) {
			// This is set before the socket connects, so the app is in Wi-Fi mode even if the
			// connection then fails.
			EpsInvertApp.isWifiCommunication = true;
			// Socket connect blocks for up to WIFI_ANSWER_TIME, so it runs on its own thread and
			// onCreate returns before it completes.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Socket socket = new Socket();
						socket.connect(new InetSocketAddress(ip, port), WIFI_ANSWER_TIME);
						SocketUtil.setSocket(socket);
						EpsInvertApp.isWifiConnected = true;
					} catch (IOException e) {
						// A failure is only logged: setSocket is not called, and isWifiConnected
						// stays false.
						MLog.e(TAG, "wifi connect failed: " + e.getMessage());
					}
				}
			}).start();
		} else if (address.length() > 0) {
			EpsInvertApp.isWifiCommunication = false;
			Intent intent = new Intent(this, BluetoothLeService.class);
			intent.putExtra(BluetoothLeService.EXTRA_ADDRESS, address);
			// The service connects in onStartCommand and marks BLE connected once services are
			// discovered.
			startService(intent);
		}
	}

	/**
	 * 设置本次操作是否成功, 有一条失败则整个操作失败
	 */
	protected void setOperationState(boolean isSuccessful) {
		if (!isSuccessful) {
			isOperatedSucceessful = false;
		}
	}

	/**
	 * 替换命令的设备地址(0xF8 广播地址除外)并重算CRC, 返回同一数组
	 */
	protected byte[] replaceId(byte[] command) {
		if (command[0] != (byte) 0xF8) {
			command[0] = (byte) EpsInvertApp.deviceId;
		}
		return CRC16M.getVerifySendComand(command);
	}

	protected int multiply100(double value) {
		// Rounds instead of truncating. In double arithmetic 1.15 * 100 is 114.99999999999999,
		// which a plain cast would turn into 114; rounding gives 115.
		return (int) Math.round(value * 100);
	}

	protected void showCommandExcutingToast() {
		ToastUtil.show_Custom_toastShort(getApplicationContext(), R.string.command_is_operating);
	}

	/**
	 * 输入框的数值, 不是数字时提示并返回 -10000
	 */
	protected double getEditTextValue(EditText editText) {
		try {
			return Double.parseDouble(editText.getText().toString().trim());
		} catch (NumberFormatException e) {
			ToastUtil.show_Custom_toastShort(getApplicationContext(), R.string.please_input_right_data);
			// Callers compare against this sentinel. An empty field also lands here.
			return -10000;
		}
	}

	protected void showProgressDialog() {
		// runOnUiThread makes this method callable from any thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The dialog is created once and reused. The user cannot cancel it, so it stays
				// until dismissProgressDialog runs.
				if (progressDialog == null) {
					progressDialog = new Dialog(BaseActivity.this);
					progressDialog.setContentView(R.layout.dialog_loading_dialog);
					((TextView) progressDialog.findViewById(R.id.progress_message)).setText(R.string.operation_data);
					progressDialog.setCancelable(false);
				}
				if (!progressDialog.isShowing() && !isFinishing()) {
					progressDialog.show();
				}
			}
		});
	}

	protected void dismissProgressDialog() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}
		});
	}

	/**
	 * 离开页面时停止正在进行的蓝牙读写
	 */
	protected void stopSerial() {
		// BluetoothLeService.handOn checks this flag and stops sending the next command.
		bleUtils.isFinish = true;
	}

	private static void noteCommand(byte[] command) {
		// Byte 1 is the function code. Any of the listed codes marks the current operation as a
		// write, and the flag stays set until message 3 resets it.
		int function = command[1] & 0xFF;
		if (function == 0x05 || function == 0x06 || function == 0x10 || function == 0x44) {
			isWriteOperation = true;
		}
	}

	/**
	 * 蓝牙发出的命令, 用于区分读写操作
	 */
	public static void noteBleCommand(byte[] command) {
		// Guards against a null or one-byte command before byte 1 is read.
		if (command != null && command.length > 1) {
			noteCommand(command);
		}
	}

	/**
	 * wifi 发送命令(设置地址和CRC), 应答放在 readBytes, 无应答为 null
	 */
	protected void wifiWriteToServer(byte[] command) {
		// replaceId writes the device address and CRC into the caller's array before it is sent.
		wifiWriteToServer(replaceId(command), false);
	}

	private void wifiWriteToServer(byte[] command, boolean isInverterCommand) {
		if (isInverterCommand) {
			// Inverter commands skip replaceId and take inverterDeviceId instead, so the CRC is
			// recomputed after the address change.
			command[0] = (byte) EpsInvertApp.inverterDeviceId;
			CRC16M.getVerifySendComand(command);
		}
		// Noted before the socket check, so a write counts as a write even when nothing could be
		// sent.
		noteCommand(command);
		// Cleared first, so callers see null for a missing socket, an I/O error or no reply rather
		// than the previous answer.
		readBytes = null;
		Socket socket = SocketUtil.socket;
		if (socket == null) {
			return;
		}
		MLog.e(TAG, "wifi send ---->" + CRC16M.bytesToHexStr(command, command.length));
		try {
			InputStream in = socket.getInputStream();
			// Drains bytes left over from an earlier reply so they are not taken as the answer to
			// this command.
			while (in.available() > 0) {
				in.skip(in.available());
			}
			socket.getOutputStream().write(command);
			socket.getOutputStream().flush();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buffer = new byte[256];
			// The first read waits up to 3000 ms for the device to start answering.
			socket.setSoTimeout(WIFI_ANSWER_TIME);
			try {
				int len;
				while ((len = in.read(buffer)) > 0) {
					answer.write(buffer, 0, len);
					// After each chunk the timeout drops to WIFI_FRAME_GAP. A reply arriving in
					// two chunks 10 ms apart is joined, and the read that then waits 50 ms without
					// data ends the frame. The loop also ends when read returns -1 at end of
					// stream.
					socket.setSoTimeout(WIFI_FRAME_GAP);
				}
			} catch (SocketTimeoutException e) {
				// 超时即一帧结束
			}
			// If no bytes arrive within 3000 ms, readBytes stays null.
			if (answer.size() > 0) {
				readBytes = answer.toByteArray();
				MLog.e(TAG, "wifi read <----" + CRC16M.bytesToHexStr(readBytes, readBytes.length));
			}
		} catch (IOException e) {
			// Any other I/O error, including one during the reads, is only logged, and readBytes
			// is left null.
			MLog.e(TAG, "wifi write failed: " + e.getMessage());
		}
	}

	/**
	 * 读取设备地址, 返回是否有应答
	 */
	protected boolean isReadIdSuccessed() {
		wifiWriteToServer(mGetCommandBytes.getDeviceIdCommandBytes());
		if (readBytes == null) {
			// No answer ends the operation here as a failure: the failure is recorded and message
			// 3 is sent from this method.
			setOperationState(false);
			mbaseHandler.sendEmptyMessage(3);
			return false;
		}
		EpsInvertApp.deviceId = mResolveReaderData.readOrSetDeviceIdData(readBytes);
		if (EpsInvertApp.isInverter) {
			// On an inverter, inverterDeviceId replaces the parsed address, so later replaceId
			// calls address the inverter.
			EpsInvertApp.deviceId = EpsInvertApp.inverterDeviceId;
		}
		EpsInvertApp.readIdSuccessful = true;
		return true;
	}

	protected void resovleOneRegisterData(byte[] bytes, int address) {
		tempOneRegisterValue = mResolveReaderData.resolveReadOneRegisterData(bytes, address, mSolarData);
		// Success comes from the flag the resolver leaves on mSolarData.
		setOperationState(mSolarData.isOperationSuccessful());
	}

	private interface Resolver {
		/**
		 * Each resolver returns the data object to keep, and that object becomes the new
		 * mSolarData.
		 */
		SolarControlerData resolve(byte[] bytes, SolarControlerData data);
	}

	/** 读一条命令并解析应答 */
	private void readCommand(byte[] command, Resolver resolver) {
		wifiWriteToServer(command);
		// readBytes is null here when the device did not answer. The resolver receives it as is,
		// and the success flag it leaves on mSolarData decides the step.
		mSolarData = resolver.resolve(readBytes, mSolarData);
		setOperationState(mSolarData.isOperationSuccessful());
	}

	/** 发往逆变器地址的读命令 */
	private void readInverterCommand(byte[] command, Resolver resolver) {
		// The true flag takes the inverter path, which sets inverterDeviceId instead of calling
		// replaceId.
		wifiWriteToServer(command, true);
		mSolarData = resolver.resolve(readBytes, mSolarData);
		setOperationState(mSolarData.isOperationSuccessful());
	}

	/** 写一条命令并检查应答 */
	private void writeCommand(byte[] command) {
		wifiWriteToServer(command);
		// The step succeeds if resolveSetOneRegisterData says so for the sent command and its
		// reply.
		setOperationState(mResolveReaderData.resolveSetOneRegisterData(command, readBytes));
	}

	/**
	 * 设备信息: 厂家, 型号, 版本, 序列号
	 */
	protected void readDeviceInformation() {
		wifiWriteToServer(mGetCommandBytes.get0E01_CommandBytes());
		// The device information reply needs more than 10 bytes to count as an answer. It also
		// refreshes isLedLoad, which later load reads and writes depend on.
		if (readBytes != null && readBytes.length > 10) {
			mSolarData = mResolveReaderData.resolveReg_E101_ReadDeviceInformationData(readBytes, mSolarData);
			isLedLoad = mSolarData.isLedDevice();
		} else {
			setOperationState(false);
		}
		// The serial number is a second request; any non-empty reply goes to its resolver.
		wifiWriteToServer(mGetCommandBytes.get0E01_deviceSN_CommandBytes());
		if (readBytes != null && readBytes.length > 0) {
			mSolarData = mResolveReaderData.resolveReg_E102_ReadDeviceSerialData(readBytes, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
		} else {
			setOperationState(false);
		}
	}

	/**
	 * 实时数据, 与实时数据页面蓝牙读取的命令相同
	 */
	protected void readRealActCommand() {
		wifiWriteToServer(mGetCommandBytes.get0E01_CommandBytes());
		// Unlike readDeviceInformation, a short or missing information reply is not counted as a
		// failure here. The same holds for the serial request at the end.
		if (readBytes != null && readBytes.length > 10) {
			mSolarData = mResolveReaderData.resolveReg_E101_ReadDeviceInformationData(readBytes, mSolarData);
		}
		readCommand(mGetCommandBytes.get200C_CommandBytes(), mResolveReaderData::resolve_Read_200C_Register_Data);
		read3000To3007();
		readCommand(mGetCommandBytes.get300E_CommandBytes(), mResolveReaderData::resolve_Read_300E_Register_Data);
		readCommand(mGetCommandBytes.get3100_To_3107_CommandBytes(), mResolveReaderData::resolve_Read_3100_To_3107_Register_Data);
		readCommand(mGetCommandBytes.get310C_To_3111_CommandBytes(), mResolveReaderData::resolve_Read_310C_to_3111_Register_Data);
		readCommand(mGetCommandBytes.get311A_To_311B_CommandBytes(), mResolveReaderData::resolve_Read_311A_to_311B_Register_Data);
		readCommand(mGetCommandBytes.get311D_CommandBytes(), mResolveReaderData::resolve_Read_311D_Register_Data);
		readCommand(mGetCommandBytes.get3200_3202_CommandBytes(), mResolveReaderData::resolve_Read_3200_To_3202_Register_Data);
		readCommand(mGetCommandBytes.get3300_To_330B_CommandBytes(), mResolveReaderData::resolve_Read_3300_To_330B_Register_Data);
		readCommand(mGetCommandBytes.get330C_To_3313_CommandBytes(), mResolveReaderData::resolve_Read_330C_To_3313_Register_Data);
		readCommand(mGetCommandBytes.get9065_CommandBytes(), mResolveReaderData::resolve_Read_9065_Register_Data);
		wifiWriteToServer(mGetCommandBytes.get0E01_deviceSN_CommandBytes());
		if (readBytes != null && readBytes.length > 0) {
			mSolarData = mResolveReaderData.resolveReg_E102_ReadDeviceSerialData(readBytes, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
		}
	}

	/**
	 * 0x3000~0x3007 额定参数
	 */
	protected void read3000To3007() {
		readCommand(mGetCommandBytes.get3000_To_3007_CommandBytes(), mResolveReaderData::resolve_Read_3000_To_3007_Register_Data);
	}

	/**
	 * 负载参数, 与主页面蓝牙读取负载的命令相同
	 */
	protected void readLoadActCommand() {
		readCommand(mGetCommandBytes.get300E_CommandBytes(), mResolveReaderData::resolve_Read_300E_Register_Data);
		readCommand(mGetCommandBytes.get901E_To_9021_CommandBytes(), mResolveReaderData::resolve_Read_901E_To_9021_Register_Data);
		readCommand(mGetCommandBytes.get9042_904D_To_CommandBytes(), mResolveReaderData::resolve_Read_9042_To_904D_Register_Data);
		readCommand(mGetCommandBytes.get906A_CommandBytes(), mResolveReaderData::resolve_Read_906A_Register_Data);
		readCommand(mGetCommandBytes.get9065_CommandBytes(), mResolveReaderData::resolve_Read_9065_Register_Data);
		readCommand(mGetCommandBytes.get9069_CommandBytes(), mResolveReaderData::resolve_Read_9069_Register_Data);
		// LED loads read the wider 903D to 9040 block plus extra LED registers; other loads read
		// 903D to 903F.
		if (isLedLoad) {
			readCommand(mGetCommandBytes.get903D_To_9040_CommandBytes(), mResolveReaderData::resolve_Read_903D_TO_9040_Register_Data);
			readCommand(mGetCommandBytes.get905A_905C_To_CommandBytes(), mResolveReaderData::resolve_Read_905A_TO_905C_Register_Data);
			readCommand(mGetCommandBytes.get9072_To_9073_CommandBytes(), mResolveReaderData::resolve_Read_9072_TO_9073_Register_Data);
			readCommand(mGetCommandBytes.get9078_To_9081_CommandBytes(), mResolveReaderData::resolve_Read_9078_9081_Register_Data);
		} else {
			readCommand(mGetCommandBytes.get903D_To_903F_CommandBytes(), mResolveReaderData::resolve_Read_903D_TO_903F_Register_Data);
		}
	}

	/**
	 * 蓄电池参数, 与蓄电池设置页面蓝牙读取的命令相同
	 */
	protected void readControlerActReadCommand() {
		readCommand(mGetCommandBytes.get9000_To_900E_CommandBytes(), mResolveReaderData::resolve_Read_9000_To_900E_Register_Data);
		readCommand(mGetCommandBytes.get9067_CommandBytes(), mResolveReaderData::resolve_Read_9067_Register_Data);
		readCommand(mGetCommandBytes.get906B_To_906C_CommandBytes(), mResolveReaderData::resolve_Read_906B_TO_906C_Register_Data);
	}

	/**
	 * 写蓄电池参数(tempSolarData), 与蓄电池设置页面蓝牙发送的命令相同
	 */
	protected void writeControlerActCommand() {
		// A non-zero type is written first, followed by its temperature compensation scaled by
		// 100. Type 0 instead writes the voltage level 9067 first and then the whole 9000 to 900E
		// block with its custom voltages.
		if (tempSolarData.getReg_9000_battery_type() != 0) {
			writeCommand(mGetCommandBytes.setOneRegisterCommand(0x9000, tempSolarData.getReg_9000_battery_type()));
			writeCommand(mGetCommandBytes.setOneRegisterCommand(0x9002,
					multiply100(tempSolarData.getReg_9002_temperature_compensation_algorithm_100())));
			writeCommand(mGetCommandBytes.set906b_906cRegister(0x906B, tempSolarData));
			writeCommand(mGetCommandBytes.setOneRegisterCommand(0x9067,
					(int) tempSolarData.getReg_9067_system_nominal_voltage_control_code()));
		} else {
			writeCommand(mGetCommandBytes.setOneRegisterCommand(0x9067,
					(int) tempSolarData.getReg_9067_system_nominal_voltage_control_code()));
			// Capacity is truncated before the check, so 0.5 counts as 0 and is replaced by 200 in
			// tempSolarData itself.
			if ((int) tempSolarData.getReg_9001_battery_capacity() == 0) {
				tempSolarData.setReg_9001_battery_capacity(200.0);
			}
			writeCommand(mGetCommandBytes.set9000_900eRegister(tempSolarData));
			writeCommand(mGetCommandBytes.set906b_906cRegister(0x906B, tempSolarData));
		}
	}

	/**
	 * 写负载参数(tempSolarData), 与主页面蓝牙发送负载的命令相同
	 */
	protected void writeLoadActCommand(int loadModels) {
		// The mode goes to 903D first. Modes 0 to 4 then write their own registers; any other
		// value writes only the mode.
		writeCommand(mGetCommandBytes.setOneRegisterCommand(0x903D, loadModels));
		if (loadModels == 0) {
			writeCommand(mGetCommandBytes.setOneRegisterCommand(0x906A,
					tempSolarData.getReg_906a_manual_operation_control_switch()));
			if (isLedLoad) {
				writeCommand(mGetCommandBytes.setOneRegisterCommand(0x9072, tempSolarData.getReg_9072()));
				writeCommand(mGetCommandBytes.setOneRegisterCommand(0x9078, multiply100(tempSolarData.getReg_9078())));
			} else {
				// 手动开关同时写线圈 0x02
				try {
					// A 500 ms pause on the calling thread separates the 906A write from the coil
					// write.
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// The coil value is 0xFF00 when the switch is on and 0x00 when it is off.
				writeCommand(mGetCommandBytes.setFactoryRegisterCommand(0x02,
						tempSolarData.getReg_906a_manual_operation_control_switch() == 0 ? 0x00 : 0xFF00));
			}
		} else if (loadModels == 1) {
			writeCommand(mGetCommandBytes.set901E_To_9021_CommandBytes(tempSolarData));
			if (isLedLoad) {
				writeCommand(mGetCommandBytes.setOneRegisterCommand(0x9072, tempSolarData.getReg_9072()));
				writeCommand(mGetCommandBytes.setOneRegisterCommand(0x9078, multiply100(tempSolarData.getReg_9078())));
			}
		} else if (loadModels == 2) {
			writeCommand(mGetCommandBytes.set901E_To_9021_CommandBytes(tempSolarData));
			writeCommand(mGetCommandBytes.setOneRegisterCommand(0x9065, tempSolarData.getReg_9065_night_time_long()));
			if (isLedLoad) {
				writeCommand(mGetCommandBytes.set903E_To_9040_CommandBytes(tempSolarData));
				writeCommand(mGetCommandBytes.set905a_905c_Register(0x905A, tempSolarData));
				writeCommand(mGetCommandBytes.setOneRegisterCommand(0x9072, tempSolarData.getReg_9072()));
				writeCommand(mGetCommandBytes.setOneRegisterCommand(0x9078, multiply100(tempSolarData.getReg_9078())));
			} else {
				writeCommand(mGetCommandBytes.set903E_To_903F_CommandBytes(tempSolarData));
			}
		} else if (loadModels == 3) {
			writeCommand(mGetCommandBytes.set9042_To_9047_To_CommandBytes(tempSolarData));
			writeCommand(mGetCommandBytes.setOneRegisterCommand(0x9069, tempSolarData.isLoadTime2Checked() ? 1 : 0));
			// The 9069 flag is written either way. The second period's registers go out only when
			// it is checked; an LED load without it gets 9080 to 9081 instead.
			if (tempSolarData.isLoadTime2Checked()) {
				writeCommand(mGetCommandBytes.set9048_To_904D_To_CommandBytes(tempSolarData));
				if (isLedLoad) {
					writeCommand(mGetCommandBytes.setOneRegisterCommand(0x9072, tempSolarData.getReg_9072()));
					writeCommand(mGetCommandBytes.setOneRegisterCommand(0x9078, multiply100(tempSolarData.getReg_9078())));
				}
			} else if (isLedLoad) {
				writeCommand(mGetCommandBytes.set9080_9081Register(0x9080, tempSolarData));
			}
		} else if (loadModels == 4) {
			writeCommand(mGetCommandBytes.set901E_To_9021_CommandBytes(tempSolarData));
			writeCommand(mGetCommandBytes.set907a_To_907c_CommandBytes(tempSolarData));
			if (isLedLoad) {
				writeCommand(mGetCommandBytes.set907d_907f_Register(0x907d, tempSolarData));
				writeCommand(mGetCommandBytes.setOneRegisterCommand(0x9072, tempSolarData.getReg_9072()));
				writeCommand(mGetCommandBytes.setOneRegisterCommand(0x9078, multiply100(tempSolarData.getReg_9078())));
			}
		}
	}

	/**
	 * 逆变器数据, 与逆变器页面蓝牙读取的命令相同, 发往逆变器地址
	 */
	protected void readInverterData() {
		readInverterCommand(mGetCommandBytes.get3202_CommandBytes(), mResolveReaderData::resolve_Read_3202_Register_Data);
		readInverterCommand(mGetCommandBytes.get3108_310f_CommandBytes(), mResolveReaderData::resolve_Read_3108_310f_Register_Data);
		readInverterCommand(mGetCommandBytes.get0011_CommandBytes(), mResolveReaderData::resolve_Read_0011_Register_Data);
		readInverterCommand(mGetCommandBytes.get3111_CommandBytes(), mResolveReaderData::resolve_Read_3111_Register_Data);
		readInverterCommand(mGetCommandBytes.get9030_9033_CommandBytes(), mResolveReaderData::resolve_Read_9030_9033_Register_Data);
		// 0011 is read first because its value, now in mSolarData, decides whether 000F and 0004
		// are read.
		if (mSolarData.getReg_0011() > 0) {
			readInverterCommand(mGetCommandBytes.get000f_CommandBytes(), mResolveReaderData::resolve_Read_000f_Register_Data);
			readInverterCommand(mGetCommandBytes.get0004_CommandBytes(), mResolveReaderData::resolve_Read_0004_Register_Data);
		}
	}

	/**
	 * 写逆变器(tempSolarData): 控制方式及开关, 或电压保护
	 */
	protected void writeInverterData(boolean controlWayChose) {
		if (controlWayChose) {
			wifiWriteToServer(mGetCommandBytes.set0011_Write_CommandBytes(tempSolarData), true);
			// Inverter writes have no resolver; a reply longer than 7 bytes counts as success.
			setOperationState(readBytes != null && readBytes.length > 7);
			// 0011 holds the control way, and 000F and 0004 are written only when it is above
			// zero.
			if (tempSolarData.getReg_0011() > 0) {
				wifiWriteToServer(mGetCommandBytes.set000f_Write_CommandBytes(tempSolarData), true);
				setOperationState(readBytes != null && readBytes.length > 7);
				wifiWriteToServer(mGetCommandBytes.set0004_Write_CommandBytes(tempSolarData), true);
				setOperationState(readBytes != null && readBytes.length > 7);
			}
		} else {
			wifiWriteToServer(mGetCommandBytes.set9030_9033_Write_CommandBytes(tempSolarData), true);
			setOperationState(readBytes != null && readBytes.length > 7);
		}
	}
}
