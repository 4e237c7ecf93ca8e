/*
 * Displays live readings from a solar charge controller and refreshes them on pull-down or the
 * title update button. The readings are charge state, serial number, array, battery, load and
 * day/night. Over Wi-Fi, readData runs a background thread that reads the device ID, then the
 * register set, and posts message 2 so setData redraws on the main thread. Over Bluetooth,
 * sendDataBle sends one numbered read command per call and advances bleUtils.currIndex,
 * parseResult decodes each reply into mSolarData, and update snapshots the data and redraws. A
 * delayed message 1998 is the per-command timeout, and isExcutingCommand blocks overlapping reads
 * on both paths.
 */
package com.zalroro.PhoneInvert0325.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalroro.PhoneInvert0325.R;
import com.zalroro.PhoneInvert0325.app.EpsInvertApp;
import com.zalroro.PhoneInvert0325.entity.SolarControlerData;
import com.zalroro.PhoneInvert0325.utils.BleUtils;
import com.zalroro.PhoneInvert0325.utils.BleobServer;
import com.zalroro.PhoneInvert0325.utils.CRC16M;
import com.zalroro.PhoneInvert0325.utils.MLog;
import com.zalroro.PhoneInvert0325.utils.ToastUtil;
import com.zalroro.PhoneInvert0325.widget.RefreshableView;

import java.util.Date;
import java.util.Observable;
import java.util.Observer;

/**
 * Acts as click handler, pull-refresh listener, BleobServer observer and BleUtils callback for its
 * own command sequence; the reading fields below are bound in onCreate and filled by setData.
 */
public class RealTimeDataShowActivity extends BaseActivity implements View.OnClickListener,
		RefreshableView.RefreshListener, Observer, BleUtils.BleInterface {
	private TextView real_charge_recharge_status_text, real_charge_recharge_status_icon;
	private TextView controlerContentText;
	private RelativeLayout controlerNextLayout;
	private TextView photocellContent;
	private RelativeLayout photocellNextLayout;
	private TextView photocellStateText;
	private TextView batteryContentText;
	private RelativeLayout batteryNextLayout;
	private TextView batteryStateText;
	private TextView loadContentText;
	private RelativeLayout loadNextLayout;
	private TextView loadStateText;
	private TextView loadLedContent;
	private RelativeLayout LoadLedNextLayout;
	private TextView loadLedStateText;
	private static final String TAG = "RealTimeDataShowActivity";
	/**
	 * 滑动刷新
	 */
	private RefreshableView mRefreshableView;
	/**
	 * Set by onRefresh so that reads which finish or are refused also post REFLESH_UI to close the
	 * pull-down header; button-triggered reads leave it as it is.
	 */
	private boolean isPullReflash;
	private TextView titleContentText;
	private LinearLayout titleBackLayout;
	private LinearLayout titleRightLayout;
	private TextView titleUpadateBtn;
	private TextView data_load_control_title_text;

	/**
	 * Separators placed between values in the composed display strings: each value and its unit,
	 * then " , " before the next value.
	 */
	private String SEPERATE_comma = " , ";
	private String SEPERATE_colon = " : ";

	/**
	 * 结束下拉刷新
	 */
	static final int REFLESH_UI = 5;

	/**
	 * The init, initView, initData chain binds only the refresh view and registers this activity
	 * as its listener; the other views are bound later in onCreate.
	 */
	private void init() {
		initView();
	}

	private void initView() {
		mRefreshableView = (RefreshableView) findViewById(R.id.refresh_root);
		initData();
	}

	private void initData() {
		mRefreshableView.setRefreshListener(this);
	}

	@Override
	protected void initdata() {

	}

	@Override
	public void onRefresh(RefreshableView view) {
		isPullReflash = true;
		/**
		 * 未连接时提示选择通信方式,正在执行指令时不允许刷新此界面
		 */
		if (!EpsInvertApp.isWifiConnected && !EpsInvertApp.isBlueConnected) {
			ToastUtil.show_Custom_toastShort(getApplicationContext(), R.string.communication_chose);
			view.finishRefresh();
			return;
		}

		// Wi-Fi reads check isExcutingCommand inside readData, so only the Bluetooth branch tests
		// it here.
		if (EpsInvertApp.isWifiCommunication) {
			readData();
		} else {
			if (isExcutingCommand) {
				showCommandExcutingToast();
				view.finishRefresh();
				return;
			}
			// Re-initialises bleUtils with this activity as callback before sendDataBle sends the
			// command for the current index; getControlReadRealBytes defines commands for indexes
			// 1 to 14.
			bleUtils.init(this, 1, 15);
			sendDataBle();

		}
	}

	/**
	 * 设置数据
	 */
	private void setData() {
		/**
		 * 光伏充电器充电状态
		 */
		String parse3201GetChargeStatus = mResolveReaderData.parseChargeStatus(mSolarData);
		String chargeStatusStr = getString(R.string.str_brackets, parse3201GetChargeStatus);
		real_charge_recharge_status_text.setText(chargeStatusStr);
		// The icon is chosen by substring match against the localized no_charge text, so any
		// status string containing it shows the idle battery icon.
		if (parse3201GetChargeStatus.contains(getString(R.string.no_charge))) {
			real_charge_recharge_status_icon.setBackgroundResource(R.drawable.icon_battery_no_work);
		} else {
			real_charge_recharge_status_icon.setBackgroundResource(R.drawable.icon_battery_charging);
		}
		/**
		 * 控制器
		 */
		String serialStr = mSolarData.getDeviceSerialNumber();
		controlerContentText.setText(new StringBuilder().append(getString(R.string.Device_SN)).append(SEPERATE_colon)
				.append(serialStr).toString());

		// The input voltage is cast to int, which truncates toward zero: 24.7 is shown as 24.
		data_load_control_title_text.setText(new StringBuilder().append(getString(R.string.Device_ID)).append(
				SEPERATE_colon).append(EpsInvertApp.deviceId).append(SEPERATE_comma).append(
				(int) mSolarData.getReg_3004_charge_device_input_voltage_100()).append(getString(R.string.unit_V))
				.toString());
		/**
		 * 光伏，不同型号，显示的数据不一样
		 */
		if (mSolarData.getDeviceType().indexOf("EPLI") != -1) {
			String phototcellContentStr = new StringBuilder().append(mSolarData.getReg_3100_array_voltage_100()).append(
					getString(R.string.unit_V)).toString();
			photocellContent.setText(phototcellContentStr);
		} else {
			String phototcellContentStr = new StringBuilder().append(mSolarData.getReg_3100_array_voltage_100()).append(
					getString(R.string.unit_V)).append(SEPERATE_comma).append(
					mSolarData.getReg_3101_array_current_100()).append(getString(R.string.unit_A)).append(
					SEPERATE_comma).append(
					mResolveReaderData.parseTwo16DoubleTo32Double(mSolarData.getReg_3102_array_power_100_low(),
							mSolarData.getReg_3103_array_power_100_high())).append(getString(R.string.unit_W))
					.toString();
			photocellContent.setText(phototcellContentStr);
		}

		/**
		 * 负载
		 */
		String loadContentStr = new StringBuilder().append(mSolarData.getReg_310c_discharge_device_input_voltage_100())
				.append(getString(R.string.unit_V)).append(SEPERATE_comma).append(
						mSolarData.getReg_310d_discharge_device_input_current_100()).append(
						getString(R.string.unit_A)).append(SEPERATE_comma).append(
						mResolveReaderData.parseTwo16DoubleTo32Double(
								mSolarData.getReg_310e_discharge_device_load_power_100_low(), mSolarData
										.getReg_310f_discharge_device_load_power_100_high())).append(
						getString(R.string.unit_W)).toString();
		// The load line follows the same pattern as the array line: voltage, current, then power
		// combined from two words.
		loadContentText.setText(loadContentStr);
		/**
		 * 蓄电池
		 */
		String batteryContentStr = new StringBuilder().append(mSolarData.getReg_3104_battery_voltage_100()).append(
				getString(R.string.unit_V)).append(SEPERATE_comma).append(
				mSolarData.getReg_3105_battery_current_100()).append(getString(R.string.unit_A)).append(
				SEPERATE_comma).append(
				mResolveReaderData.parseTwo16DoubleTo32Double(mSolarData.getReg_3106_battery_power_100_low(),
						mSolarData.getReg_3107_battery_power_100_high())).append(getString(R.string.unit_W)).append(
				SEPERATE_comma).append(mSolarData.getReg_3110_battery_temperature_100()).append(
				getString(R.string.unit_C)).toString();

		loadContentText.setText(loadContentStr);

		/**
		 * 负载工作状态
		 */
		String loadStateStr = getString(R.string.str_brackets, mResolveReaderData.parseLoadStatus(mSolarData));
		loadStateText.setText(loadStateStr);
		// In LED-load mode the LED row, which onCreate shows instead of the load row, receives the
		// same load text and state.
		if (isLedLoad) {
			loadLedContent.setText(loadContentStr);
			loadLedStateText.setText(loadStateStr);
		}
		/**
		 * 设置蓄电池工作状态
		 */
		batteryStateText.setText(getString(R.string.str_brackets, mResolveReaderData.parseBatteryStatus(mSolarData)));
		/**
		 * 获取白天和夜晚状态
		 */
		String dateStatusStr = "";
		// Only a register value of exactly 1.0 shows night; 0 or any other number shows daytime.
		if (mSolarData.getReg_200c_day_night() == 1.0) {
			dateStatusStr = getString(R.string.str_brackets, getResources().getString(R.string.str_night));
		} else {
			dateStatusStr = getString(R.string.str_brackets, getResources().getString(R.string.str_daytime));
		}
		photocellStateText.setText(dateStatusStr);
		/**
		 * 蓄电池
		 */
		batteryContentText.setText(batteryContentStr);
	}

	/**
	 * Bound to the main looper, so setData and the view calls here run on the UI thread even when
	 * the read thread posts the message. Codes are 5 (close the header), 2 (redraw) and 1998
	 * (Bluetooth reply timeout).
	 */
	Handler handler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(android.os.Message msgRW) {
			super.handleMessage(msgRW);
			switch (msgRW.what) {
			case REFLESH_UI:
				mRefreshableView.finishRefresh();
				break;
			case 2:
				setData();
				break;
			// Reached only when no reply has removed the 1998 message within BLUE_MAX_TIME of a
			// send. It clears the send fields, drops the busy flag so a new read can start, closes
			// the dialog and header, and reports the failure.
			case 1998:
				bleUtils.sendBytes = null;
				bleUtils.sendTimes = 1;
				dismissProgressDialog();
				isExcutingCommand = false;
				mRefreshableView.finishRefresh();
				ToastUtil.show_Custom_toastShort(getApplicationContext(), R.string.blue_read_fail);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_real_time_data_show_layout);
		mContext = this;
		init();
		titleBackLayout = (LinearLayout) findViewById(R.id.title_back_btn);
		titleBackLayout.setOnClickListener(this);
		titleRightLayout = (LinearLayout) findViewById(R.id.title_right_layout);
		titleRightLayout.setOnClickListener(this);
		titleContentText = (TextView) findViewById(R.id.title_activity_name);
		titleContentText.setText(R.string.real_data);
		titleUpadateBtn = (TextView) findViewById(R.id.title_upadate_btn);
		titleUpadateBtn.setVisibility(View.VISIBLE);
		titleUpadateBtn.setOnClickListener(this);

		real_charge_recharge_status_text = (TextView) findViewById(R.id.real_charge_recharge_status_text);
		real_charge_recharge_status_icon = (TextView) findViewById(R.id.real_charge_recharge_status_icon);

		controlerContentText = (TextView) findViewById(R.id.data_control_content_text);
		data_load_control_title_text = (TextView) findViewById(R.id.data_load_control_title_text);
		controlerNextLayout = (RelativeLayout) findViewById(R.id.data_controler_next_text);
		photocellContent = (TextView) findViewById(R.id.data_photocell_content_text);
		photocellStateText = (TextView) findViewById(R.id.data_photocell_state_text);
		photocellNextLayout = (RelativeLayout) findViewById(R.id.data_photocell_next_text);

		batteryContentText = (TextView) findViewById(R.id.data_battery_content_text);
		batteryStateText = (TextView) findViewById(R.id.data_battery_state_text);
		batteryNextLayout = (RelativeLayout) findViewById(R.id.data_battery_next_text);
		LoadLedNextLayout = (RelativeLayout) findViewById(R.id.data_Led_next_text);
		loadLedContent = (TextView) findViewById(R.id.data_communicate_content_text);
		loadLedStateText = (TextView) findViewById(R.id.data_communicate_state_text);

		loadNextLayout = (RelativeLayout) findViewById(R.id.data_load_next_text);
		loadContentText = (TextView) findViewById(R.id.data_load_content_text);
		loadStateText = (TextView) findViewById(R.id.data_load_state_text);

		// Exactly one of the load row and the LED-load row is visible, chosen by isLedLoad; both
		// get click listeners, but only the visible one can be tapped.
		if (isLedLoad) {
			LoadLedNextLayout.setVisibility(View.VISIBLE);
			loadNextLayout.setVisibility(View.GONE);
		} else {
			loadNextLayout.setVisibility(View.VISIBLE);
			LoadLedNextLayout.setVisibility(View.GONE);
		}

		controlerNextLayout.setOnClickListener(this);
		photocellNextLayout.setOnClickListener(this);
		loadNextLayout.setOnClickListener(this);
		batteryNextLayout.setOnClickListener(this);
		LoadLedNextLayout.setOnClickListener(this);
		// Observable.addObserver skips an observer that is already registered, so adding here and
		// again in onResume does not cause duplicate update calls.
		BleobServer.getInstance().addObserver(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Unregistered while paused so that update does not redraw a hidden screen; onResume
		// registers it again.
		BleobServer.getInstance().deleteObserver(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			onBackPressed();
			break;
		// Same connection and busy checks as onRefresh, but there is no header to close.
		case R.id.title_right_layout:
		case R.id.title_upadate_btn:
			if (!EpsInvertApp.isWifiConnected && !EpsInvertApp.isBlueConnected) {
				ToastUtil.show_Custom_toastShort(getApplicationContext(), R.string.communication_chose);
				return;
			}

			if (EpsInvertApp.isWifiCommunication) {
				readData();
			} else {
				if (isExcutingCommand) {
					showCommandExcutingToast();
					return;
				}
				bleUtils.init(this, 1, 15);
				sendDataBle();
			}
			break;

		case R.id.data_photocell_next_text:
			// stopSerial runs before each detail screen opens; the LED row opens the same load
			// detail type as the load row.
			stopSerial();
			Intent intent = new Intent(RealTimeDataShowActivity.this, BatteryAndArrayDetailActivity.class);
			intent.putExtra(BatteryAndArrayDetailActivity.STR_DETAIL_TYPE, BatteryAndArrayDetailActivity.VALUE_PHOTOCELL_DETAIL_TYPE);
			startActivity(intent);
			break;
		case R.id.data_battery_next_text:
			stopSerial();
			Intent batteryIntent = new Intent(RealTimeDataShowActivity.this, BatteryAndArrayDetailActivity.class);
			batteryIntent.putExtra(BatteryAndArrayDetailActivity.STR_DETAIL_TYPE, BatteryAndArrayDetailActivity.VALUE_BATTERY_DETAIL_TYPE);
			startActivity(batteryIntent);
			break;
		case R.id.data_load_next_text:
			stopSerial();
			Intent loadIntent = new Intent(RealTimeDataShowActivity.this, BatteryAndArrayDetailActivity.class);
			loadIntent.putExtra(BatteryAndArrayDetailActivity.STR_DETAIL_TYPE, BatteryAndArrayDetailActivity.VALUE_LOAD_DETAIL_TYPE);
			startActivity(loadIntent);
			break;
		case R.id.data_Led_next_text:
			/**
			 * 点击进入
			 */
			stopSerial();
			Intent ledLoadIntent = new Intent(RealTimeDataShowActivity.this, BatteryAndArrayDetailActivity.class);
			ledLoadIntent.putExtra(BatteryAndArrayDetailActivity.STR_DETAIL_TYPE, BatteryAndArrayDetailActivity.VALUE_LOAD_DETAIL_TYPE);
			startActivity(ledLoadIntent);
			break;
		}
	}

	/**
	 * 读取数据
	 */
	protected void readData() {
		if (isExcutingCommand) {
			showCommandExcutingToast();
			/**
			 * 当前有操作 返回
			 */
			if (isPullReflash) {
				// The 200 ms delay closes the header shortly after the busy toast appears.
				handler.sendEmptyMessageDelayed(REFLESH_UI, 200);
			}
			return;
		} else {
			showProgressDialog();
			/**
			 * 没有操作执行逻辑
			 */
			Runnable r = new Runnable() {
				public void run() {
					Message msgRead = null;
					// The busy flag stays set through the device ID read and the register read,
					// and is cleared on both the failure exit and the success exit.
					isExcutingCommand = true;
					/**
					 * 首先读取设备ID
					 */
					if (!isReadIdSuccessed()) {
						/**
						 * 读取设备id失败
						 */
						if (isPullReflash) {
							handler.sendEmptyMessageDelayed(REFLESH_UI, 200);
						}
						isOperatedSucceessful = false;
						isExcutingCommand = false;
						return;
					} else {
						/**
						 * 执行读取指令
						 */
						readRealActCommand();
						if (isPullReflash) {
							handler.sendEmptyMessageDelayed(REFLESH_UI, 1);
						}
						// Messages 3 and 2 go to mbaseHandler. The busy flag is cleared and the
						// app-level copy is stored before a separate 2 is posted to the local
						// handler, which runs setData.
						msgRead = mbaseHandler.obtainMessage(3);
						mbaseHandler.sendMessage(msgRead);
						mbaseHandler.sendEmptyMessage(2);
						isExcutingCommand = false;
						EpsInvertApp.setmSolarControlerData(mSolarData);
						handler.sendEmptyMessage(2);
					}
				}
			};
			new Thread(r).start();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Renders the cached mSolarData as soon as the screen returns, before any new read.
		setData();
		BleobServer.getInstance().addObserver(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Marks the Bluetooth sequence finished and removes any pending timeout so that case 1998
		// cannot touch views after destruction.
		bleUtils.isFinish = true;
		handler.removeMessages(1998);
		MLog.e(TAG, "RealTime onDestroy = " + new Date(System.currentTimeMillis()).toLocaleString());
	}

	@Override
	public void sendDataBle() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Without a Bluetooth link nothing is sent and currIndex is not advanced.
				if (!BleUtils.getInstance().isBloothConnect) {
					return;
				}
				byte[] writeAndReadCommand = getControlReadRealBytes(bleUtils.currIndex);
				Log.e(TAG, "现在写的是第 " + bleUtils.currIndex + "条");
				if (writeAndReadCommand != null) {
					// Frames whose first byte is 0xF8 keep that byte (the ID read). All others
					// carry the current deviceId in byte 0, so index 1 must already have set it.
					boolean isReadId = (writeAndReadCommand[0] == (byte) 0xF8);
					if (!isReadId) {
						writeAndReadCommand[0] = (byte) EpsInvertApp.deviceId;
					} else {
						MLog.e(TAG, " &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&  isReadId= " + isReadId);
					}
					writeAndReadCommand = CRC16M.getVerifySendComand(writeAndReadCommand);
					// sendBytes and sendTimes record the frame in flight; case 1998 clears them
					// again.
					bleUtils.sendBytes = writeAndReadCommand;
					bleUtils.sendTimes = 1;
					bleUtils.sendAndReadByBlooth(true, writeAndReadCommand);
					// The timeout is armed after each send, and parseResult removes it when a
					// reply arrives.
					handler.sendEmptyMessageDelayed(1998, EpsInvertApp.BLUE_MAX_TIME);
					MLog.e(TAG, "------writeAndReadCommand---->"
							+ CRC16M.bytesToHexStr(writeAndReadCommand, writeAndReadCommand.length));
					// The busy flag and the dialog stay on until update or the 1998 timeout clears
					// them.
					isExcutingCommand = true;
					showProgressDialog();
				}
				// Lowers Max to one past the last defined command. At currIndex 14 with Max 20,
				// index 15 yields null, so Max becomes 15. When the next call runs at index 15,
				// nothing is sent and isFinish is set.
				if (bleUtils.currIndex < bleUtils.Max && getControlReadRealBytes(bleUtils.currIndex + 1) == null) {
					bleUtils.Max = bleUtils.currIndex + 1;
				}
				if (bleUtils.currIndex == bleUtils.Max) {
					bleUtils.isFinish = true;
				}
				bleUtils.currIndex++;
			}
		});
	}

	@Override
	public void parseResult(byte[] readBytes) {
		handler.removeMessages(1998);
		parseControlReadRealResult(bleUtils.currIndex - 1, readBytes);
		MLog.e("ControlerBatterySettingActivity", "---readBytes------>" + CRC16M.bytesToHexStr(readBytes, readBytes.length));
	}

	@Override
	public void update(Observable observable, Object data) {
		tempSolarData = (SolarControlerData) mSolarData.clone();
		EpsInvertApp.setmSolarControlerData(mSolarData);
		isExcutingCommand = false;
		if (isPullReflash) {
			handler.sendEmptyMessageDelayed(REFLESH_UI, 1);
		}
		Message msgRead = mbaseHandler.obtainMessage(3);
		mbaseHandler.sendMessage(msgRead);
		setData();
		dismissProgressDialog();
	}

	@Override
	protected void unRegister() {

	}

	/**
	 * 获取读取控制器数据的数据
	 */
	private byte[] getControlReadRealBytes(int index) {
		byte[] sendBytes;
		switch (index) {
		case 1:
			sendBytes = mGetCommandBytes.getDeviceIdCommandBytes();
			break;
		case 2:
			sendBytes = mGetCommandBytes.get0E01_CommandBytes();
			break;
		case 3:
			sendBytes = mGetCommandBytes.get200C_CommandBytes();
			break;
		case 4:
			sendBytes = mGetCommandBytes.get3000_To_3007_CommandBytes();
			break;
		case 5:
			sendBytes = mGetCommandBytes.get300E_CommandBytes();
			break;
		case 6:
			sendBytes = mGetCommandBytes.get3100_To_3107_CommandBytes();
			break;
		case 7:
			sendBytes = mGetCommandBytes.get310C_To_3111_CommandBytes();
			break;
		case 8:
			sendBytes = mGetCommandBytes.get311A_To_311B_CommandBytes();
			break;
		case 9:
			sendBytes = mGetCommandBytes.get311D_CommandBytes();
			break;
		case 10:
			sendBytes = mGetCommandBytes.get3200_3202_CommandBytes();
			break;
		case 11:
			sendBytes = mGetCommandBytes.get3300_To_330B_CommandBytes();
			break;
		case 12:
			sendBytes = mGetCommandBytes.get330C_To_3313_CommandBytes();
			break;
		case 13:
			sendBytes = mGetCommandBytes.get9065_CommandBytes();
			break;
		case 14:
			sendBytes = mGetCommandBytes.get0E01_deviceSN_CommandBytes();
			break;
		default:
			sendBytes = null;
			break;
		}
		return sendBytes;
	}

	/**
	 * 解析读取控制器数据的返回
	 */
	private void parseControlReadRealResult(int index, byte[] data) {
		switch (index) {
		case 1:
			// Inverter devices override the parsed ID with inverterDeviceId; readIdSuccessful is
			// set in either case.
			EpsInvertApp.deviceId = mResolveReaderData.readOrSetDeviceIdData(data);
			if (EpsInvertApp.isInverter) {
				EpsInvertApp.deviceId = EpsInvertApp.inverterDeviceId;
			}
			EpsInvertApp.readIdSuccessful = true;
			break;
		case 2:
			// A null reply, or one of 10 bytes or fewer, is ignored and leaves mSolarData and the
			// operation state unchanged.
			if (data != null && data.length > 10) {
				MLog.e(TAG, CRC16M.bytesToHexStr(data, data.length));
				mSolarData = mResolveReaderData.resolveReg_E101_ReadDeviceInformationData(data, mSolarData);
			}
			break;
		case 3:
			mSolarData = mResolveReaderData.resolve_Read_200C_Register_Data(data, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;
		case 4:
			mSolarData = mResolveReaderData.resolve_Read_3000_To_3007_Register_Data(data, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;
		case 5:
			mSolarData = mResolveReaderData.resolve_Read_300E_Register_Data(data, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;
		case 6:
			mSolarData = mResolveReaderData.resolve_Read_3100_To_3107_Register_Data(data, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;
		case 7:
			mSolarData = mResolveReaderData.resolve_Read_310C_to_3111_Register_Data(data, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;
		case 8:
			mSolarData = mResolveReaderData.resolve_Read_311A_to_311B_Register_Data(data, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;
		case 9:
			mSolarData = mResolveReaderData.resolve_Read_311D_Register_Data(data, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;
		case 10:
			mSolarData = mResolveReaderData.resolve_Read_3200_To_3202_Register_Data(data, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;
		case 11:
			mSolarData = mResolveReaderData.resolve_Read_3300_To_330B_Register_Data(data, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;
		case 12:
			mSolarData = mResolveReaderData.resolve_Read_330C_To_3313_Register_Data(data, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;
		case 13:
			mSolarData = mResolveReaderData.resolve_Read_9065_Register_Data(data, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;
		case 14:
			// A null or empty serial-number reply is skipped without changing the operation state.
			if (data != null && data.length > 0) {
				mSolarData = mResolveReaderData.resolveReg_E102_ReadDeviceSerialData(data, mSolarData);
				setOperationState(mSolarData.isOperationSuccessful());
			}
			break;
		}
	}
}
