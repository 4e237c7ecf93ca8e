/*
 * Reads and writes controller settings over Wi-Fi or Bluetooth, depending on the EpsInvertApp
 * connection flags: the device ID, the 0x9063 register, the real-time clock registers 0x9013 to
 * 0x9015, load open/close commands and factory defaults. On Wi-Fi, each action starts a worker
 * thread that sends a command with wifiWriteToServer and parses the inherited readBytes buffer,
 * then posts to the main-looper handler or to mbaseHandler to update views. On Bluetooth, onClick
 * sets sendBlueFlag and calls bleUtils.init; sendDataBle then sends one step per call, built by
 * the getControlSetting... methods for bleUtils.currIndex, and parseResult routes each reply to
 * the matching parseControl... method. update runs when BleobServer notifies and settles the data
 * copies. mSolarData holds values read from or accepted by the device, tempSolarData holds edited
 * values being written, and a successful exchange copies one into the other.
 */
package com.zalroro.PhoneInvert0325.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zalroro.PhoneInvert0325.R;
import com.zalroro.PhoneInvert0325.app.EpsInvertApp;
import com.zalroro.PhoneInvert0325.entity.SolarControlerData;
import com.zalroro.PhoneInvert0325.entity.Time;
import com.zalroro.PhoneInvert0325.utils.BleUtils;
import com.zalroro.PhoneInvert0325.utils.BleobServer;
import com.zalroro.PhoneInvert0325.utils.CRC16M;
import com.zalroro.PhoneInvert0325.utils.MLog;
import com.zalroro.PhoneInvert0325.utils.ResolveReaderData;
import com.zalroro.PhoneInvert0325.utils.SpUtil;
import com.zalroro.PhoneInvert0325.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements BleUtils.BleInterface so that the Bluetooth helper, given this activity in
 * bleUtils.init, can call sendDataBle and parseResult back. Also observes BleobServer, whose
 * notifications arrive in update.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener, Observer , BleUtils.BleInterface{

	private static final String TAG = "SettingActivity";

	private LinearLayout titleBackLayout;

	private TextView titleContentText;

	/**
	 * 当前手机时间
	 */
	private TextView currntPhoneTime;

	/**
	 * 控制器时间
	 */
	private TextView controlerTime;
	/**
	 * 发送按钮
	 */
	private TextView real_time_send_btn;
	/**
	 * 读取按钮
	 */
	private TextView real_time_read_btn;
	
	/**退出*/
	private TextView cancleText;
	/**工厂操作*/
	private Button setting_factory_time_setting_btn;
	
	
	/** 系统时间 */
	Date mDate;

	/**
	 * Used only to reach DateFormat.format when the time dialog refreshes the phone clock text.
	 */
	DateFormat dateFormat;

	/**
	 * Created anew each time the time dialog is shown and cancelled when it is dismissed or the
	 * activity is destroyed.
	 */
	private Timer timer;

	/**
	 * Built on first use and reused, so its view fields and listeners are bound only once.
	 */
	private Dialog timeSettingDailog;

	private LinearLayout readAllBtn;

	private LinearLayout saveAllBtn;

	/**
	 * Holds the controller clock for display, seeded from the phone's hour and minute in onCreate
	 * and overwritten by resolveRealTimeData after a clock read or write.
	 */
	private Time real_time_second_minute_9013;

	/**
	 * These three constants share the value 11, so the handler cannot tell them apart; the case
	 * labelled HANDLE_SET_DATA_DONE catches a message sent with any of them.
	 */
	protected static final int HANDLE_READ = 11;
	protected static final int HANDLE_READ_DATA_DONE = 11;
	protected static final int HANDLE_SET_DATA_DONE = 11;

	/**
	 * Posted from worker threads after the clock registers change, so that the view update runs on
	 * the main looper.
	 */
	protected static final int HANDLE_READ_REAL_TIME_DONE = 12;
	/**
	 * Posted once a second by the time dialog's TimerTask to redraw the phone clock text.
	 */
	protected static final int HANDLE_READ_UP_LOCAL_DATE_TEXT = 13;
	
	/** 设置键 */
	private LinearLayout setBtn;

	/** 读取键 */
	private LinearLayout readBtn;
	
	/** 工厂设置键 */
	private Button factorySetBtn;
	
	/** 工厂恢复默认值键 */
	private Button factoryRecoverBtn;
	
	/** 弹出窗 */
	private Dialog factoryDialog;
	/** 弹出窗关闭键 */
	private TextView factoryDialogClose;
	/** 弹出窗开键 */
	private TextView factoryOnBtn;
	/** 弹出窗关键 */
	private TextView factoryOffBtn;
	
	/**恢复默认窗口*/
	private Dialog recoverDialog;
	/**--确定*/
	private TextView confirmText;
	/**--取消*/
	private TextView cancelText;
	

	/** 键盘 */
	InputMethodManager imm;

	/** 点击屏幕 */
	private LinearLayout screenLayout;

	/**
	 * Must hold a value from 1 to 247 before a write is allowed, as checked in
	 * ischeckedDataSuccessful.
	 */
	private EditText deviceIdEdit;

	/**
	 * Accepted range is 0 to 999, as checked in ischeckedDataSuccessful.
	 */
	private EditText device_9063_backlight_control_eidt;

	/** 模块类型 */
	private TextView setting_device_model_text;
	/** 软件版本 */
	private TextView setting_device_version_text;
	/** 公司名称 */
	private TextView setting_device_create_company_text;
	/** SN码 */
	private TextView setting_device_sn_text;
	/**
	 * Time of the previous Bluetooth send, kept only so the log can print the gap between sends.
	 */
	private long timeDate;
	private Spinner spinBaudRate;
	private int tempBaudrate = 0;

	/**
	 * All views that setData writes are looked up before setData runs, because it sets their text
	 * directly.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		screenLayout = (LinearLayout) findViewById(R.id.screen);
		screenLayout.setOnClickListener(this);

		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		titleBackLayout = (LinearLayout) findViewById(R.id.title_back_btn);
		titleBackLayout.setOnClickListener(this);

		titleContentText = (TextView) findViewById(R.id.title_activity_name);
		titleContentText.setText(R.string.device_setting);

		// 设置按钮
		setBtn = (LinearLayout) findViewById(R.id.setting_set_data_btn);
		setBtn.setOnClickListener(this);

		// 读取按钮
		readBtn = (LinearLayout) findViewById(R.id.setting_read_data_btn);
		readBtn.setOnClickListener(this);

		// 读取所有按钮
		readAllBtn = (LinearLayout) findViewById(R.id.setting_read_all_data_btn);
		readAllBtn.setOnClickListener(this);

		saveAllBtn = (LinearLayout) findViewById(R.id.setting_save_all_data_btn);
		saveAllBtn.setOnClickListener(this);

		factorySetBtn = (Button) findViewById(R.id.setting_factory_settign_btn);
		factorySetBtn.setOnClickListener(this);

		deviceIdEdit = (EditText) findViewById(R.id.setting_edit_text_device_id);

		factoryRecoverBtn = (Button) findViewById(R.id.factory_recover_default);
		factoryRecoverBtn.setOnClickListener(this);
		setting_factory_time_setting_btn=(Button) findViewById(R.id.setting_factory_time_setting_btn);
		setting_factory_time_setting_btn.setOnClickListener(this);

		device_9063_backlight_control_eidt = (EditText) findViewById(R.id.device_backlight_control_eidt);

		// 匹配数据
		setting_device_model_text = (TextView) findViewById(R.id.setting_device_model_text);
		setting_device_version_text = (TextView) findViewById(R.id.setting_device_version_text);
		setting_device_sn_text = (TextView) findViewById(R.id.setting_device_sn_text);
		setting_device_create_company_text = (TextView) findViewById(R.id.setting_device_create_company_text);

		// The phone's current hour and minute fill the displayed controller time until a real
		// clock read replaces them.
		mDate = new Date(System.currentTimeMillis());
		dateFormat = new DateFormat();
		int hour = mDate.getHours();
		int minute = mDate.getMinutes();
		real_time_second_minute_9013 = new Time(hour, minute);

		setData();
		
		// java.util.Observable ignores an observer that is already registered, so the second add
		// in onResume does not register this activity twice.
		BleobServer.getInstance().addObserver(this);

	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Removed while paused so BleobServer notifications do not reach this screen in the
		// background; onResume adds it back.
		BleobServer.getInstance().deleteObserver(this);
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    // 观察者
	    BleobServer.getInstance().addObserver(this);
	}

	/**
	 * Each device action first requires a Wi-Fi or Bluetooth connection, then branches on
	 * EpsInvertApp.isWifiCommunication. The Bluetooth branch sets sendBlueFlag, tells bleUtils how
	 * the step sequence starts and ends, and calls sendDataBle to send the first step.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.screen:
			// A tap on the background clears focus from the set button and hides the soft keyboard
			// if it is showing.
			setBtn.setFocusable(false);
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}

			break;
		case R.id.setting_factory_settign_btn:
			showFactoryOperationDialog();
			break;

		case R.id.setting_factory_time_setting_btn:
			showRealTimeSettingDialog();
			break;
		case R.id.factory_recover_default:
			showEnsureReDialog();
			break;
		case R.id.setting_read_data_btn:
			// With neither link connected a toast is shown and the method returns before any
			// command is built.
			if(!EpsInvertApp.isWifiConnected&&!EpsInvertApp.isBlueConnected){
				ToastUtil.show_Custom_toastShort(getApplicationContext(), R.string.communication_chose);
				return;
			}
			// The Wi-Fi read path skips the busy check here because readData makes the same check
			// itself.
			if (EpsInvertApp.isWifiCommunication) {
				readData();
			}else{
				if (isExcutingCommand) {
					showCommandExcutingToast();
					break;
				}
				// Flag 1 selects the four read steps in getControlSettingReadBytes.
				sendBlueFlag = 1;
				bleUtils.init(this, 1, 5);
				sendDataBle();
			}
			break;
		case R.id.setting_set_data_btn:
			if(!EpsInvertApp.isWifiConnected&&!EpsInvertApp.isBlueConnected){
				ToastUtil.show_Custom_toastShort(getApplicationContext(), R.string.communication_chose);
				return;
			}
			if (EpsInvertApp.isWifiCommunication) {
				writeData();
			} else {
				if (isExcutingCommand) {
					showCommandExcutingToast();
					break;
				}
				// Validation also copies the backlight value into tempSolarData, which the
				// Bluetooth write steps then read.
				if (ischeckedDataSuccessful()) {
					sendBlueFlag = 2;
					bleUtils.init(this, 1, 3);
					sendDataBle();
				}
			}
			break;
		case R.id.setting_save_all_data_btn:
			showSaveFileDialog();
			break;

		case R.id.setting_read_all_data_btn:
			showReadFileDialog();

			break;
		case R.id.factory_on_btn:
			if(!EpsInvertApp.isWifiConnected&&!EpsInvertApp.isBlueConnected){
				ToastUtil.show_Custom_toastShort(getApplicationContext(), R.string.communication_chose);
				return;
			}
			if (isExcutingCommand) {
				showCommandExcutingToast();
				break;
			}
			// The progress dialog is shown before branching so that both transports display it;
			// dismissal happens in the handler timeout or in update for Bluetooth.
			showProgressDialog();
			if(EpsInvertApp.isWifiCommunication){
				setFactroyData(true);
			}else{
				// Flags 3 and 4 share one step builder, which picks the open or close command from
				// sendBlueFlag.
				sendBlueFlag = 3;
				bleUtils.init(this, 1, 2);
				sendDataBle();
			}
			break;
		case R.id.factory_off_btn:
			if(!EpsInvertApp.isWifiConnected&&!EpsInvertApp.isBlueConnected){
				ToastUtil.show_Custom_toastShort(getApplicationContext(), R.string.communication_chose);
				return;
			}
			if (isExcutingCommand) {
				showCommandExcutingToast();
				break;
			}
			showProgressDialog();
			if(EpsInvertApp.isWifiCommunication){
				setFactroyData(false);
			}else{
				if (isExcutingCommand) {
					showCommandExcutingToast();
					break;
				}
				sendBlueFlag = 4;
				bleUtils.init(this, 1, 2);
				sendDataBle();
			}
			break;
		case R.id.setting_factory_operation_close:
			// Only hides the factory dialog; it is kept for the next showFactoryOperationDialog
			// call.
			factoryDialog.dismiss();
			break;

		case R.id.setting_recover_cancle:
			recoverDialog.dismiss();
			break;
			
		case R.id.setting_recover_confirm:// 确定
			if(!EpsInvertApp.isWifiConnected&&!EpsInvertApp.isBlueConnected){
				ToastUtil.show_Custom_toastShort(getApplicationContext(), R.string.communication_chose);
				return;
			}
			if (isExcutingCommand) {
				showCommandExcutingToast();
				break;
			}
			showProgressDialog();
			if(EpsInvertApp.isWifiCommunication){
				recoverDefault();
			}else{
				// Flag 7 selects the factory-default sequence: step 1 restores defaults and step 2
				// rereads 0x9063 if the restore succeeded.
				sendBlueFlag = 7;
				bleUtils.init(this, 1, 2);
				sendDataBle();
			}
			break;
			
			//读取
		case R.id.real_time_read_btn:
			if(!EpsInvertApp.isWifiConnected&&!EpsInvertApp.isBlueConnected){
				ToastUtil.show_Custom_toastShort(getApplicationContext(), R.string.communication_chose);
				return;
			}
			if (isExcutingCommand) {
				showCommandExcutingToast();
				break;
			}
			if(EpsInvertApp.isWifiCommunication){
				readRealTimeData();
			}else{
				// Flag 5 reads the clock registers; update then refreshes controlerTime, which
				// exists because this button lives in the time dialog.
				sendBlueFlag = 5;
				bleUtils.init(this, 1, 2);
				sendDataBle();
			}
			
			
			break;
			//发送
		case R.id.real_time_send_btn:
			if(!EpsInvertApp.isWifiConnected&&!EpsInvertApp.isBlueConnected){
				ToastUtil.show_Custom_toastShort(getApplicationContext(), R.string.communication_chose);
				return;
			}
			if (isExcutingCommand) {
				showCommandExcutingToast();
				break;
			}
			if(EpsInvertApp.isWifiCommunication){
				writeRealTimeData();
			}else{
				// Flag 6 writes the phone's current clock, built at send time in
				// getControlSettingSJWriteBytes.
				sendBlueFlag = 6;
				bleUtils.init(this, 1, 2);
				sendDataBle();
			}
			break;

		case R.id.title_back_btn:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	/**
	 * <p>
	 * Title: showSaveFileDialog
	 * </p>
	 * <p>
	 * Description: 显示保存文件名称的对话框 doc:(说明)
	 * </p>
	 */
	private void showSaveFileDialog() {
		// Saves a snapshot of mSolarData locally under a user-chosen name. The name field starts
		// with the phone's local date and time.
		final EditText fileEditText = new EditText(this);
		// One timestamp taken when the dialog opens serves both as the fallback name and as the
		// saved time, even if the user confirms much later.
		final long currentTimeMillis = System.currentTimeMillis();
		final Date date = new Date(currentTimeMillis);
		fileEditText.setText(date.toLocaleString());

		new AlertDialog.Builder(this)
				.setTitle(getString(R.string.please_input_file_name))
				.setIcon(android.R.drawable.ic_dialog_info).setView(fileEditText)
				.setPositiveButton(getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String fileName = fileEditText.getText().toString();
						// An empty name falls back to the millisecond timestamp as text, for
						// example "1700000000000".
						if (fileName != null && fileName.length() >= 1) {
							mSolarData.setFileSaveName(fileName);
						} else {
							mSolarData.setFileSaveName(currentTimeMillis + "");
						}
						mSolarData.setSaveTime(currentTimeMillis);
						// Stored under the same key that showReadFileDialog loads, so saved
						// snapshots show up in its list.
						SpUtil.saveObject(mSolarData, getApplicationContext(),
								"clpdlp");
					}
				}).setNegativeButton(getString(R.string.dialog_cancel), null)
				.show();
	}
	/**
	 * <p>
	 * Title: showReadFileDialog
	 * </p>
	 * <p>
	 * Description:显示加载存储数据的列表。doc:(说明)
	 * </p>
	 */
	private void showReadFileDialog() {
		// Lists locally saved snapshots, newest first, and on confirm makes the chosen one the
		// current data and shows it in the fields.
		final List<Object> solarList = SpUtil.getObject(getApplicationContext(),
				"clpdlp");

		// With nothing saved, a toast is shown and no dialog opens.
		if (solarList == null || solarList.size() == 0) {
			ToastUtil
					.show_Custom_toastShort(
							getApplicationContext(), R.string.read_null);
			return;
		}
	
		int objectSize = solarList.size();
		
		String[] fileNameStrs = new String[objectSize];
		Object tempObject;
		// 倒序排列，最新保存的在前
		for (int i = 0; i < objectSize / 2; i++) {
			tempObject = solarList.get(i);
			solarList.set(i, solarList.get(objectSize - 1 - i));
			solarList.set(objectSize - 1 - i, tempObject);
		}
		// Each stored object is cast to SolarControlerData, so anything else saved under this key
		// would throw here.
		for (int i = 0; i < objectSize; i++) {
			SolarControlerData solardata = (SolarControlerData) solarList.get(i);
			fileNameStrs[i] = solardata.getFileSaveName();
			MLog.e(TAG, solardata.toString());
		}
		// Holds the current choice in a one-element list because anonymous listeners need a final
		// reference. It starts with item 0, matching the preselected row, so confirming without
		// tapping loads the newest snapshot.
		final List<SolarControlerData> tempList = new ArrayList<SolarControlerData>();
		tempList.add((SolarControlerData) solarList.get(0));
		new AlertDialog.Builder(this)
				.setTitle(getString(R.string.please_choose_file))
				.setSingleChoiceItems(fileNameStrs, 0,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								tempList.clear();
								tempList.add((SolarControlerData) solarList
										.get(which));
							}
						})
				.setNegativeButton(getString(R.string.dialog_cancel), null)
				.setPositiveButton(getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										// The loaded snapshot replaces mSolarData and the app-wide
										// copy but is not sent to the device until the user
										// writes.
										mSolarData = tempList.get(0);

										EpsInvertApp.setmSolarControlerData(mSolarData);
										setData();
									}
								}).show();
	}

	/**
	 * <p>
	 * Title: setId
	 * </p>
	 * <p>
	 * Description: 设置ID doc:(说明) void
	 * </p>
	 */
	protected void setId() {
		// Runs on a worker thread inside writeData. The reply in readBytes after the write becomes
		// the new EpsInvertApp.deviceId.
		int deviceId = (int) getEditTextValue(deviceIdEdit);

		wifiWriteToServer(mGetCommandBytes.setDeviceIdCommandBytes(deviceId));
		EpsInvertApp.deviceId = mResolveReaderData.readOrSetDeviceIdData(readBytes);
	}

	/**
	 * <p>
	 * Title: setDialogParams
	 * </p>
	 * <p>
	 * Description: 设置显示dialog的参数 doc:(说明)
	 * </p>
	 * 
	 * @param dialog
	 *            void
	 */
	protected void setDialogParams(Dialog dialog) {
		// Widens the dialog to 90 percent of the screen width; on a 1080-pixel-wide display
		// params.width becomes 972.
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay();
		params.width = (int) (d.getWidth() * 0.90);
		dialog.getWindow().setAttributes(params);

		// A transparent window background lets the inflated layout's own background show as the
		// visible dialog.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	/**
	 * <p>
	 * Title: writeData
	 * </p>
	 * <p>
	 * Description: 写数据 doc:(说明) void
	 * </p>
	 */
	protected void writeData() {
		// Wi-Fi write of the device ID and the 0x9063 value. It needs no command in progress and
		// valid input; the worker thread holds isExcutingCommand while it runs.
		if (isExcutingCommand) {
			showCommandExcutingToast();
		} else if (ischeckedDataSuccessful()) {

			showProgressDialog();

			Runnable r = new Runnable() {// 另开一个线程
				@Override
				public void run() {
					isExcutingCommand = true;
					// If the device ID cannot be read, the operation is marked failed and the busy
					// flag is cleared without sending anything.
					if (!isReadIdSuccessed()) {
						isOperatedSucceessful = false;
						isExcutingCommand = false;
					} else {
						// The device ID is written first. Its reply only updates
						// EpsInvertApp.deviceId; the operation state comes from comparing the
						// 0x9063 write with its reply.
						setId();
						int writeRegisterAddress = 0x9063;
						byte[] writeCommand = mGetCommandBytes
								.setOneRegisterCommand(writeRegisterAddress,
										tempSolarData
												.getReg_9063_liquid_display_time_long_100());
						wifiWriteToServer(writeCommand);
						boolean isCurrentWriteSucceful = mResolveReaderData
								.resolveSetOneRegisterData(writeCommand,
										readBytes);
						setOperationState(isCurrentWriteSucceful);

						// Message 3 to the base handler follows each finished Wi-Fi exchange in
						// this class.
						Message msgRead = mbaseHandler.obtainMessage(3);
						mbaseHandler.sendMessage(msgRead);
						isExcutingCommand = false;

						// Only a confirmed write promotes the edited copy into mSolarData and the
						// app-wide data; on failure mSolarData keeps the last device values.
						if (isOperatedSucceessful) {
							mSolarData = (SolarControlerData) tempSolarData
									.clone();
							EpsInvertApp.setmSolarControlerData(mSolarData);
						}
					}
				}
			};
			new Thread(r).start();

		}
	}

	/**
	 * Wi-Fi write of the phone's current date and time into the controller clock registers 0x9013
	 * to 0x9015 with one command.
	 */
	private void writeRealTimeData() {
		if (isExcutingCommand) {
			showCommandExcutingToast();
		} else {
			showProgressDialog();
			Runnable r = new Runnable() {// 另开一个线程
						@Override
						public void run() {
							isExcutingCommand = true;
							if (!isReadIdSuccessed()) {
								isOperatedSucceessful = false;
								isExcutingCommand = false;
							} else {
								// Each register packs two fields with parseTwoDoubleToDouble:
								// seconds with minutes, hours with day of month, month with year.
								Date date = new Date(System.currentTimeMillis());
								MLog.e(TAG, date.toLocaleString());
								int dataValue = 0;
								dataValue = mResolveReaderData.parseTwoDoubleToDouble(
												date.getSeconds(),
												date.getMinutes());
								tempSolarData.setReg_9013_real_time_clock_second_minute(dataValue);
								dataValue = mResolveReaderData.parseTwoDoubleToDouble(
												date.getHours(), date.getDate());
								tempSolarData.setReg_9014_real_time_clock_hour_day(dataValue);
								// java.util.Date counts months from 0 and years from 1900, so
								// March 2024 gives getMonth 2 and getYear 124, stored as month 3
								// and year 24.
								int month = date.getMonth();
								month++;
								int year = date.getYear();
								year = year + 1900 - 2000;
								dataValue = mResolveReaderData.parseTwoDoubleToDouble(
												month, year);
								tempSolarData.setReg_9015_real_time_clock_month_year(dataValue);

								// The three packed values are read back from tempSolarData, so
								// they must be set before this command is built.
								byte[] writeCommand = mGetCommandBytes
										.set9013_9015_Register(0x9013,
												tempSolarData);

								wifiWriteToServer(writeCommand);
								boolean isCurrentWriteSucceful = mResolveReaderData
										.resolveSetOneRegisterData(writeCommand,
												readBytes);
								setOperationState(isCurrentWriteSucceful);
								if (isOperatedSucceessful) {
									mSolarData = (SolarControlerData) tempSolarData
											.clone();

									// mSolarData now holds the written time, and the handler
									// redraws controlerTime from it on the main thread.
									handler.sendEmptyMessage(HANDLE_READ_REAL_TIME_DONE);

									MLog.e(TAG,
											"tempSolarData = "
													+ tempSolarData
															.toString());

								}

								Message msgRead = mbaseHandler
										.obtainMessage(3);
								mbaseHandler.sendMessage(msgRead);
								isExcutingCommand = false;
							}
						}
					};
			new Thread(r).start();
		}
	}

	/**
	 * <p>
	 * Title: readData
	 * </p>
	 * <p>
	 * Description: 读数据 doc:(说明) void
	 * </p>
	 */
	protected void readData() {
		// Wi-Fi read of the 0x9063 register and the device information, followed by a refresh of
		// the edit fields through handler message 2.
		if (isExcutingCommand) {
			showCommandExcutingToast();
		}else{
			showProgressDialog();
			Runnable r = new Runnable() {// 另开一个线程
						@Override
						public void run() {
							isExcutingCommand = true;
							// 初始化读取，把操作标识设置为true
							isOperatedSucceessful = true;
							mSolarData.setOperationSuccessful(true);

							if (!isReadIdSuccessed()) {
								isOperatedSucceessful = false;
								isExcutingCommand = false;
							} else {
								int readRegisterAddress = 0x9063;
								isExcutingCommand = true;

								wifiWriteToServer(mGetCommandBytes.readOneRegisterCommand(readRegisterAddress));
								// 将读取的数据保存起来tempOneRegisterValue
								resovleOneRegisterData(readBytes,
										readRegisterAddress);

								mSolarData
										.setReg_9063_liquid_display_time_long_100(tempOneRegisterValue);

								// Device information is read after the register, within the same
								// busy period.
								readDeviceInformation();
								Message msgOperationState = mbaseHandler
										.obtainMessage(3);
								mbaseHandler.sendMessage(msgOperationState);

								EpsInvertApp.setmSolarControlerData(mSolarData);

								// Message 2 copies mSolarData into tempSolarData on the main
								// thread, so later edits start from the values just read.
								Message msgRead = handler
										.obtainMessage(2);
								handler.sendMessage(msgRead);

								isExcutingCommand = false;
							}
						}

					};
			new Thread(r).start();
		}
	}

	/**
	 * Wi-Fi read of the three clock registers into mSolarData, then a redraw of controlerTime.
	 */
	private void readRealTimeData() {
		if (isExcutingCommand) {
			showCommandExcutingToast();
		} else {
			showProgressDialog();
			Runnable r = new Runnable() {
				@Override
				public void run() {
					isOperatedSucceessful = true;
					isExcutingCommand = true;
					mSolarData.setOperationSuccessful(true);
					if (!isReadIdSuccessed()) {
						isOperatedSucceessful = false;
						isExcutingCommand = false;
					} else {

						wifiWriteToServer(mGetCommandBytes
								.get9013_To_9015_CommandBytes());

						// 解析实时时间寄存器数据
						mResolveReaderData
								.resolve_Read_9013_To_9015_Register_Data(
										readBytes, mSolarData);
						resolveRealTimeData();

						Message msgOperationState = mbaseHandler
								.obtainMessage(3);
						mbaseHandler.sendMessage(msgOperationState);

						EpsInvertApp.setmSolarControlerData(mSolarData);

						Message msgRead = handler
								.obtainMessage(2);
						handler.sendMessage(msgRead);

						// The handler runs resolveRealTimeData again before setting the text, so
						// the view reflects the current mSolarData.
						handler.sendEmptyMessage(HANDLE_READ_REAL_TIME_DONE);

						isExcutingCommand = false;
					}
				}
			};
			new Thread(r).start();
		}
	}

	/**
	 * Splits each packed clock register of mSolarData into two parts. Element 0 becomes second,
	 * hour or month and element 1 becomes minute, day or year, the same order the write path
	 * passes to parseTwoDoubleToDouble.
	 */
	private void resolveRealTimeData() {
		MLog.e(TAG,"tempsolar"+tempSolarData.toString());
		// 解析时间数据
		int[] valueArray = ResolveReaderData
				.parseIntergerToIntArray((int) mSolarData
						.getReg_9013_real_time_clock_second_minute());
		real_time_second_minute_9013.setMinute(valueArray[1]);
		real_time_second_minute_9013.setSecond(valueArray[0]);

		valueArray = ResolveReaderData
				.parseIntergerToIntArray((int) mSolarData
						.getReg_9014_real_time_clock_hour_day());
		real_time_second_minute_9013.setDay(valueArray[1]);
		real_time_second_minute_9013.setHour(valueArray[0]);

		valueArray = ResolveReaderData
				.parseIntergerToIntArray(mSolarData
						.getReg_9015_real_time_clock_month_year());
		real_time_second_minute_9013.setYear(valueArray[1]);
		real_time_second_minute_9013.setMonth(valueArray[0]);
	}

	/**
	 * Left empty; this screen does its setup in onCreate.
	 */
	@Override
	protected void initdata() {

	}

	/**
	 * 检查编辑栏的数据
	 * 
	 * @return 数据是否有效
	 */
	private boolean ischeckedDataSuccessful() {
		// Validates the edit fields before a write. A backlight value of 1000 or -1 fails with a
		// toast; a valid one is copied into tempSolarData before the ID is checked, so an ID of 0
		// or 248 fails after tempSolarData has already changed.
		boolean result = true;
		double temp9063Value = getEditTextValue(device_9063_backlight_control_eidt);
		if (temp9063Value > 999 || temp9063Value < 0) {
			ToastUtil
					.show_Custom_toastShort(getApplicationContext(), R.string.Device_Backlight_Control_error);
			result = false;
		} else {
			tempSolarData.setReg_9063_liquid_display_time_long_100(temp9063Value);
		
			int  deviceId=(int) getEditTextValue(deviceIdEdit);
			if (1>deviceId||247<deviceId) {
				ToastUtil
				.show_Custom_toastShort(getApplicationContext(), R.string.Device_Id_setting_error);
				result = false;
			}
		}
		
		return result;
	}

	/**
	 * Shows the current mSolarData in the views. The 0x9063 value is truncated to an int, so 12.7
	 * is shown as 12.
	 */
	protected void setData() {

		device_9063_backlight_control_eidt.setText(((int)mSolarData
				.getReg_9063_liquid_display_time_long_100()) + "");

		setting_device_model_text.setText(mSolarData.getDeviceType());
		setting_device_version_text.setText(mSolarData.getDeviceVersion());
		setting_device_create_company_text.setText(mSolarData.getCompanyName());

		// The device ID comes from the app-wide EpsInvertApp.deviceId rather than from mSolarData.
		deviceIdEdit.setText(EpsInvertApp.deviceId + "");
		setting_device_sn_text.setText(mSolarData.getDeviceSerialNumber());
	}

	/**
	 * Bound to the main looper so that worker threads and TimerTask can change views by posting
	 * messages here.
	 */
	Handler handler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(android.os.Message msgRW) {
			super.handleMessage(msgRW);

			switch (msgRW.what) {
			// 读取完成
			case 2: {

				// After a read, tempSolarData becomes a clone of mSolarData, so the edit copy and
				// the device copy agree until the user edits a field.
				tempSolarData = (SolarControlerData) mSolarData.clone();// 对来时数据赋值
				MLog.e(TAG, "tempSolarData = " + tempSolarData.toString());
				deviceIdEdit.setText(EpsInvertApp.deviceId + "");

				setData();

				break;
			}
			// Any message with value 11 lands here and shows a short toast.
			case HANDLE_SET_DATA_DONE: {
				Toast.makeText(getApplicationContext(),"read ", Toast.LENGTH_SHORT).show();
				break;
			}
			case HANDLE_READ_REAL_TIME_DONE: {
				resolveRealTimeData();
				controlerTime.setText(real_time_second_minute_9013.getAllString());
				break;
			}
			// 读取当前时间并显示
			case HANDLE_READ_UP_LOCAL_DATE_TEXT: {
				// Reuses mDate rather than allocating a new Date each second.
				mDate.setTime(System.currentTimeMillis());
				String dateStr = dateFormat.format("yyyy-MM-dd HH:mm:ss", mDate)
						.toString();
				currntPhoneTime.setText(dateStr);
				break;
			}
			// Bluetooth reply timeout, scheduled by sendDataBle and cancelled by parseResult. It
			// drops the pending resend bytes, resets the send count, frees the busy flag and tells
			// the user the read failed.
			case 1998:
				// 数据超时处理
				dismissProgressDialog();
				bleUtils.sendBytes = null;
				isExcutingCommand = false;
				bleUtils.sendTimes = 1;
				ToastUtil.show_Custom_toastShort(getApplicationContext(), R.string.blue_read_fail);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * <p>
	 * Title: showRealTimeSettingDialog
	 * </p>
	 * <p>
	 * Description: 显示实时时间设置对话框。doc:(说明)
	 * </p>
	 */
	@SuppressLint("NewApi")
	protected void showRealTimeSettingDialog() {

		// Builds the time dialog once, then shows it. While it is visible the phone clock text
		// refreshes every second.
		if (timeSettingDailog == null) {
			View view = LayoutInflater.from(this).inflate(
					R.layout.dialog_time_seting_layout, null);

			currntPhoneTime = ((TextView) view
					.findViewById(R.id.currntPhoneTime));
			controlerTime = ((TextView) view.findViewById(R.id.controlerTime));
			real_time_send_btn = (TextView) view.findViewById(R.id.real_time_send_btn);
			real_time_read_btn = (TextView) view.findViewById(R.id.real_time_read_btn);
			//退出
			cancleText=(TextView) view.findViewById(R.id.setting_time_close);
			// Cancels the refresh timer and dismisses; the dismiss listener also cancels it, and
			// cancelling a Timer twice has no further effect.
			cancleText.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					timer.cancel();
					timeSettingDailog.dismiss();
				}
			});
			

			// Only the send and read buttons have matching cases in onClick; a click on
			// controlerTime falls to the default case.
			controlerTime.setOnClickListener(this);
			real_time_send_btn.setOnClickListener(this);
			real_time_read_btn.setOnClickListener(this);

			timeSettingDailog = new Dialog(this);
			timeSettingDailog.setContentView(view);
			// 每次显示时开始刷新手机时间, 关闭(含返回键)时停止
			timeSettingDailog.setOnShowListener(new DialogInterface.OnShowListener() {
				@Override
				public void onShow(DialogInterface dialog) {
					// A cancelled java.util.Timer cannot schedule new tasks, so each showing
					// creates a fresh one.
					timer = new Timer();
					// First tick after 10 ms, then one every 1000 ms, each posting a redraw
					// message to the main-thread handler.
					timer.schedule(new TimerTask() {
						@Override
						public void run() {
							handler.sendEmptyMessage(HANDLE_READ_UP_LOCAL_DATE_TEXT);
						}
					}, 10, 1000);
				}
			});
			timeSettingDailog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					timer.cancel();
				}
			});

			setDialogParams(timeSettingDailog);
		}

		timeSettingDailog.show();
	}

	/**
	 * <p>
	 * Title: showFactoryOperationDialog
	 * </p>
	 * <p>
	 * Description:显示工厂操作对话框 doc:(说明)
	 * </p>
	 */
	protected void showFactoryOperationDialog() {
		// Built once; its on, off and close buttons are handled in onClick under the
		// factory_on_btn, factory_off_btn and close ids.
		if (factoryDialog == null) {
			View view = LayoutInflater.from(this).inflate(
					R.layout.dialog_setting_factory_operation_layout, null);

			factoryDialogClose = ((TextView) view
					.findViewById(R.id.setting_factory_operation_close));
			factoryOffBtn = (TextView) view.findViewById(R.id.factory_off_btn);
			factoryOnBtn = (TextView) view.findViewById(R.id.factory_on_btn);

			factoryOffBtn.setOnClickListener(this);
			factoryOnBtn.setOnClickListener(this);
			factoryDialogClose.setOnClickListener(this);

			factoryDialog = new Dialog(this);
			factoryDialog.setContentView(view);

			setDialogParams(factoryDialog);
		}

		factoryDialog.show();

	}

	/**
	 * <p>
	 * Title: showEnsureReDialog
	 * </p>
	 * <p>
	 * Description: 显示确定恢复默认值的对话框 doc:(说明)
	 * </p>
	 */
	protected void showEnsureReDialog() {
		// Built once; confirm and cancel are handled in onClick under the recover ids.
		if (recoverDialog == null) {
			View view = LayoutInflater.from(this).inflate(
					R.layout.dialog_setting_recover_ensure_layout, null);

			confirmText = ((TextView) view
					.findViewById(R.id.setting_recover_confirm));
			cancelText = (TextView) view.findViewById(R.id.setting_recover_cancle);
			factoryOnBtn = (TextView) view.findViewById(R.id.factory_on_btn);

			confirmText.setOnClickListener(this);
			cancelText.setOnClickListener(this);

			recoverDialog = new Dialog(this);
			recoverDialog.setContentView(view);

			setDialogParams(recoverDialog);
		}

		recoverDialog.show();
	}

	/**
	 * <p>
	 * Title: setFactroyData
	 * </p>
	 * <p>
	 * Description: 设置负载投切的值 doc:(说明)
	 * </p>
	 * 
	 * @param isOpen
	 *            void
	 */
	private void setFactroyData(final boolean isOpen) {
		// Wi-Fi load open or close, chosen by isOpen. The busy check and the progress dialog are
		// handled by the caller in onClick, and success comes from comparing the command with its
		// reply.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				isExcutingCommand = true;
				if (!isReadIdSuccessed()) {
					isOperatedSucceessful = false;
					isExcutingCommand = false;
				} else {
					byte[] writeCommand = null;
					if (isOpen) {
						writeCommand = mGetCommandBytes.getSetLoadTestOpenCommand();
					} else {
						writeCommand = mGetCommandBytes.getSetLoadTestCloseCommand();
					}
					wifiWriteToServer(writeCommand);
					boolean isCurrentWriteSucceful = mResolveReaderData.resolveSetOneRegisterData(writeCommand,readBytes);
					
					setOperationState(isCurrentWriteSucceful);

					Message msgRead = mbaseHandler.obtainMessage(3);
					mbaseHandler.sendMessage(msgRead);
					isExcutingCommand = false;
				}
			}
		};
		new Thread(r).start();
	}

	/**
	 * <p>
	 * Title: recoverDefault
	 * </p>
	 * <p>
	 * Description:恢复默认值 doc:(说明)
	 * </p>
	 */
	private void recoverDefault() {
		// Wi-Fi factory restore, followed on success by a reread of 0x9063.
		showProgressDialog();
		Runnable r = new Runnable() {
			@Override
			public void run() {
				isExcutingCommand = true;
				if (!isReadIdSuccessed()) {
					isOperatedSucceessful = false;
					isExcutingCommand = false;
				} else {
					byte[] writeCommand = mGetCommandBytes.getSetFactoryRecoverDefault();
					wifiWriteToServer(writeCommand);
					// The reply must be longer than the command. Byte 0 of the command is set to 1
					// before comparing, and setOperationState is called once per byte position,
					// for example 8 times for an 8-byte command.
					if (readBytes != null && readBytes.length > writeCommand.length) {
						writeCommand[0] = 1;
						for (int i = 0; i < writeCommand.length; i++) {
							boolean isCurrentWriteSucceful = writeCommand[i] == readBytes[i] ? true: false;
							setOperationState(isCurrentWriteSucceful);
						}
					} else {
						setOperationState(false);
					}

					if (isOperatedSucceessful) {
						// After a successful restore the app-wide device ID becomes 1, the value
						// the following reread and later commands use.
						EpsInvertApp.deviceId = 1;
					
						int readRegisterAddress = 0x9063;
						wifiWriteToServer(mGetCommandBytes.readOneRegisterCommand(readRegisterAddress));
						// 将读取的数据保存起来tempOneRegisterValue
						resovleOneRegisterData(readBytes, readRegisterAddress);
						mSolarData.setReg_9063_liquid_display_time_long_100(tempOneRegisterValue);

						// Obtained from mbaseHandler but sent through handler, so sendMessage
						// delivers it to handler's case 2, which refreshes the fields from the
						// reread value.
						Message msgRead = mbaseHandler.obtainMessage(2);
						handler.sendMessage(msgRead);
					}
					// 工厂设置工厂恢复
					Message msgRead = mbaseHandler.obtainMessage(3);
					mbaseHandler.sendMessage(msgRead);
					isExcutingCommand = false;
				}
			}
		};
		new Thread(r).start();
	}
    
    @Override
	public void onBackPressed() {
		super.onBackPressed();
	}

     /*---------------------------------------------------------------蓝牙   BLUE START------------------------------------------------------------------*/
    /** 发送的命令: 1读设置 2写 3投切开 4投切关 5实时时间读 6实时时间写 7默认 */
    private int sendBlueFlag;
    
    /**
     * Sends one step of the Bluetooth sequence picked by sendBlueFlag. Runs on the UI thread and
     * does nothing unless BleUtils reports a connection. After sending it looks ahead one step to
     * set Max and isFinish, then advances currIndex.
     */
    @Override
    public void sendDataBle() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the link is down nothing is sent and currIndex does not advance.
                if (BleUtils.getInstance().isBloothConnect) {
                    byte[] bytes = null;
                    switch (sendBlueFlag) {
						case 1://读设置
							bytes = getControlSettingReadBytes(bleUtils.currIndex);
							break;
						case 2://写
							bytes = getControlSettingWriteBytes(bleUtils.currIndex);
							break;
						case 3://投切1开
							bytes = getControlSettingFuZaiBytes(bleUtils.currIndex);
							break;
						case 4://投切2关
							bytes = getControlSettingFuZaiBytes(bleUtils.currIndex);
							break;
						case 5://实时时间读
							bytes = getControlSettingSJReadBytes(bleUtils.currIndex);
							break;
						case 6://实时时间写
							bytes = getControlSettingSJWriteBytes(bleUtils.currIndex);
							break;
						case 7://默认
							bytes = getControlSettingDefaultReadBytes(bleUtils.currIndex);
							break;
						default:
							break;
					}
                    MLog.e(TAG,"现在写的是第 "+bleUtils.currIndex +"条");
                   if (bytes!=null) {
					   // Commands whose first byte is 0xf8 are sent unchanged; any other command
					   // gets the current device ID in byte 0.
					   boolean isReadId=bytes[0]==(byte) 0xf8? true:false;
					   if (!isReadId) {
						   bytes[0]=(byte) EpsInvertApp.deviceId;
					    }else {
					   	  MLog.e(TAG," &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&  isReadId= "+isReadId);
						}
                   // The CRC is appended after the ID change, so the checksum covers the final
                   // bytes.
                   bytes=CRC16M.getVerifySendComand(bytes);
                   //对重复发送修改
                   bleUtils.sendBytes=bytes;// 如果发失败,则还是发同一组数据
                   bleUtils.sendTimes=1;
                   bleUtils.sendAndReadByBlooth(true, bytes);/*true 发送并读取返回值*/
                   long dat = System.currentTimeMillis();
                   MLog.e(TAG,"***********)))))))))))))))) = "+(dat-timeDate));
                   MLog.e(TAG,"***********((((((((((((((((( = "+new Date(System.currentTimeMillis()).toLocaleString());
                   timeDate = dat;
                   // Each step arms the 1998 timeout; parseResult removes it when any reply
                   // arrives.
                   handler.sendEmptyMessageDelayed(1998, EpsInvertApp.BLUE_MAX_TIME);/*超时没反应*/ 
                    
                   MLog.e(TAG,"sendBlueFlag == " + sendBlueFlag + "------writeAndReadCommand---->" + CRC16M.bytesToHexStr(bytes, bytes.length));
                   // Set only after a real send; a null step leaves the flag as it was.
                   isExcutingCommand = true;
                   showProgressDialog();
                 }
                
                    //发送写或设置数据
                    if (bleUtils.currIndex < bleUtils.Max) {
                        switch (sendBlueFlag) {
	                		case 1://读设置
								bytes = getControlSettingReadBytes(bleUtils.currIndex+1);
								break;
							case 2://写
								bytes = getControlSettingWriteBytes(bleUtils.currIndex+1);
								break;
							case 3://投切1开
								bytes = getControlSettingFuZaiBytes(bleUtils.currIndex+1);
								break;
							case 4://投切2关
								bytes = getControlSettingFuZaiBytes(bleUtils.currIndex+1);
								break;
							case 5://实时时间读
								bytes = getControlSettingSJReadBytes(bleUtils.currIndex+1);
								break;
							case 6://实时时间写
								bytes = getControlSettingSJWriteBytes(bleUtils.currIndex+1);
								break;
							case 7://默认
								bytes = getControlSettingDefaultReadBytes(bleUtils.currIndex+1);
								break;
							default:
								break;
                    		}
                        if (bytes==null) {
                                bleUtils. Max = (bleUtils.currIndex + 1);
                            }
                    }
                    // Reaching Max marks the sequence finished for bleUtils.
                    if (bleUtils.currIndex == bleUtils.Max) {
                        bleUtils.isFinish = true;
                    }
                    // Incremented after the send, which is why parseResult passes currIndex - 1 to
                    // find the step whose reply arrived.
                    bleUtils.currIndex = bleUtils.currIndex + 1;
                    }
                }
        });
	}
    
    
    /**
     * Routes a Bluetooth reply to the parser for the current flag, using the step number that was
     * just sent.
     */
    @Override
	public void parseResult(byte[] bytes) {
		// Cancels the pending timeout as soon as any reply arrives.
		handler.removeMessages(1998);
		MLog.e(TAG, "sendBlueFlag===" + sendBlueFlag + "---readBytes------>" + CRC16M.bytesToHexStr(bytes, bytes.length));
		switch (sendBlueFlag) {
		case 1:
			parseControlReadSettingResult(bleUtils.currIndex - 1, bytes);
			break;
		case 2:
			parseControlSettingWriteResult(bleUtils.currIndex - 1, bytes);
			break;
		case 3:
			parseControlSettingFuZaiResult(bleUtils.currIndex - 1, bytes);
			break;
		case 4:
			parseControlSettingFuZaiResult(bleUtils.currIndex - 1, bytes);
			break;
		case 5:
			parseControlSettingSJReadResult(bleUtils.currIndex-1, bytes);
			break;
		case 6:
			parseControlSettingSJWriteResult(bleUtils.currIndex-1, bytes);
			break;
		case 7:
			parseControlSettingDefaultResult(bleUtils.currIndex-1, bytes);
			break;
		default:
			break;
		}
	}

    
    /**
     * Runs when BleobServer notifies. Read-type flags (1, 3, 4, 5, 7) copy mSolarData into
     * tempSolarData and publish it; write flags 2 and 6 promote tempSolarData into mSolarData only
     * when the operation succeeded.
     */
    @Override
    public void update(Observable observable, Object data) {
    	
    	switch (sendBlueFlag) {
		case 1:
			tempSolarData = (SolarControlerData) mSolarData.clone();
            EpsInvertApp.setmSolarControlerData(mSolarData);
			break;
		case 2:
			if (isOperatedSucceessful) {
                mSolarData = (SolarControlerData) tempSolarData
                        .clone();
                EpsInvertApp.setmSolarControlerData(mSolarData);
            }
			break;
		case 3:
			tempSolarData = (SolarControlerData) mSolarData.clone();
            EpsInvertApp.setmSolarControlerData(mSolarData);
			break;
		case 4:
			tempSolarData = (SolarControlerData) mSolarData.clone();
            EpsInvertApp.setmSolarControlerData(mSolarData);
			break;
		case 5:
			tempSolarData = (SolarControlerData) mSolarData.clone();
			EpsInvertApp.setmSolarControlerData(mSolarData);
			// The clock read also redraws controlerTime; flag 5 is set only from the time dialog's
			// read button, so that view exists by then.
			resolveRealTimeData();
			controlerTime.setText(real_time_second_minute_9013.getAllString());
			break;
		case 6:
			if (isOperatedSucceessful) {
				mSolarData = (SolarControlerData) tempSolarData
						.clone();
				EpsInvertApp.setmSolarControlerData(mSolarData);
			}
			break;
		case 7:
			tempSolarData = (SolarControlerData) mSolarData.clone();
			EpsInvertApp.setmSolarControlerData(mSolarData);
			break;
		default:
			break;
		}

    // Frees the busy flag, redraws the fields and closes the progress dialog, then clears isFinish
    // for the next sequence.
    Message msgRead = mbaseHandler.obtainMessage(3);
    mbaseHandler.sendMessage(msgRead);
    MLog.e("qiou", "sssssssssssssssssssssssssssssssssssssssssssssssss");
    isExcutingCommand = false;
    setData();
	dismissProgressDialog();
	bleUtils.isFinish = false;

    }
    
    
    @Override
    protected void unRegister() {
    
    }
    
    /**
     * Marks the Bluetooth sequence finished and drops the pending timeout so no message reaches
     * this destroyed screen; the time dialog's timer is cancelled if one was created.
     */
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	bleUtils.isFinish = true;
    	handler.removeMessages(1998);
    	if (timer != null) {
    		timer.cancel();
    	}
	}
    
    /*--------------------写入蓝牙命令----------------------------------------------------------------------------------------------------------------------*/
    private byte[] getControlSettingReadBytes(int index) {
        // Steps of the Bluetooth read: 1 device ID, 2 device information, 3 register 0x9063, 4
        // serial number. Any other step returns null, which ends the sequence.
        byte[] commandByte;
        switch (index) {
            case 1:// 本机配置
            /** 0xF8 设备ID */
                commandByte = mGetCommandBytes.getDeviceIdCommandBytes();
                break;
            case 2://读setting
          /** 0xF8 0E01 读取设备信息寄存器 */
                commandByte = mGetCommandBytes.get0E01_CommandBytes();
                break;
            case 3:
          /** 0xF8 9063 读取寄存器 */
            	int readRegisterAddress=0x9063;
                commandByte = mGetCommandBytes.readOneRegisterCommand(readRegisterAddress);
                break;
            case 4://读工厂
/** 0xF8 E102 读取设备SN码寄存器 */
                commandByte = mGetCommandBytes.get0E01_deviceSN_CommandBytes();
                break;
            default:
                commandByte = null;
                break;
        }
        return commandByte;
    }
    
    
    
    
    /*---------------------------------------解析----------------------------------------------------------------------------------------------------*/
    private void parseControlReadSettingResult(int index,
            byte[] readBytes) {
    	

    	// Parses the reply for a read step into mSolarData or EpsInvertApp.deviceId.
    	int readRegisterAddress = 0;
        switch (index) {
            case 1:// 本机配置
            	 /** 0xF8 设备ID */
                    EpsInvertApp.deviceId = mResolveReaderData
                            .readOrSetDeviceIdData(readBytes);
                    // On an inverter, the preset inverterDeviceId replaces whatever ID the reply
                    // held.
                    if (EpsInvertApp.isInverter) {
                        EpsInvertApp.deviceId = EpsInvertApp.inverterDeviceId;
                    }
                    // Records that an ID read has completed; this flag is set only by this step in
                    // this class.
                    EpsInvertApp.readIdSuccessful = true;
                break;
            case 2://读setting
             /** 0xF8 0E01 读取设备信息寄存器 */ 
                if (readBytes!=null&&readBytes.length > 10) {
                    MLog.e(TAG, CRC16M.bytesToHexStr(readBytes, readBytes.length));
                    mSolarData = mResolveReaderData
                            .resolveReg_E101_ReadDeviceInformationData(
                                    readBytes, mSolarData);
                }
                break;
            case 3:
                /** 0xF8 9063 读取寄存器 */
                readRegisterAddress = 0x9063;
                resovleOneRegisterData(readBytes,
                        readRegisterAddress);
                mSolarData.setReg_9063_liquid_display_time_long_100(tempOneRegisterValue);
                MLog.e(TAG, CRC16M.bytesToHexStr(readBytes, readBytes.length));
                break;
            case 4://读工厂
            /** 0xF8 E102 读取设备SN码寄存器 */
                if (readBytes!=null&&readBytes.length > 10) {
                    MLog.e(TAG, CRC16M.bytesToHexStr(readBytes, readBytes.length));
                    mSolarData = mResolveReaderData
                            .resolveReg_E102_ReadDeviceSerialData(
                                    readBytes, mSolarData);
                }
                break;
            default:
                break;
        }
    }
    
    
  /*--------------------写设置命令----------------------------------------------------------------------------------------------------------------------*/
    private byte[] getControlSettingWriteBytes(int index) {
        // Steps of the Bluetooth write: 1 device ID from the edit field, 2 register 0x9063 from
        // tempSolarData. Step 3 returns null and ends the sequence.
        byte[] commandByte;
        switch (index) {
            case 1:
            	// The ID is read from the edit field when the step is built, so an edit after
            	// validation but before sending would be sent unchecked.
            	int  deviceId=(int) getEditTextValue(deviceIdEdit);
                commandByte = mGetCommandBytes.setDeviceIdCommandBytes(deviceId);
                break;
            case 2:
            	commandByte = mGetCommandBytes.setOneRegisterCommand(0x9063, tempSolarData.getReg_9063_liquid_display_time_long_100());
            	break;
            default:
            	commandByte=null;
                break;
        }
        return commandByte;
    }

      /*---------------------------------------解析----------------------------------------------------------------------------------------------------*/
    
    private void parseControlSettingWriteResult(int index,
            byte[] readBytes) {
            // Step 1 takes the new device ID from the reply; step 2 rebuilds the command just sent
            // and compares it with the reply to set the operation state.
            switch (index) {
                case 1:// 本机配置
                    EpsInvertApp.deviceId = mResolveReaderData
                            .readOrSetDeviceIdData(readBytes);
                    break;
                case 2:
         /* 0xF8 9063 设置寄存器 */
                    int writeRegisterAddress = 0x9063;
                    // Rebuilt from the same tempSolarData value, then given the current ID by
                    // replaceId so it matches the bytes sendDataBle sent, apart from the CRC added
                    // there.
                    byte[] writeCommand = mGetCommandBytes
                            .setOneRegisterCommand(writeRegisterAddress,
                                    tempSolarData
                                            .getReg_9063_liquid_display_time_long_100());
                    replaceId(writeCommand);
                    boolean isCurrentWriteSucceful = mResolveReaderData
                            .resolveSetOneRegisterData(writeCommand,
                                    readBytes);
                    setOperationState(isCurrentWriteSucceful);
                	break;
                default:
                    break;
            }
    }
    
    
  /*--------------------负载命令----------------------------------------------------------------------------------------------------------------------*/
    private byte[] getControlSettingFuZaiBytes(int index) {
        // A one-step sequence; the open or close command is chosen from sendBlueFlag 3 or 4.
        byte[] commandByte;
        switch (index) {
            case 1:
                if(sendBlueFlag==3){
                    commandByte = mGetCommandBytes.getSetLoadTestOpenCommand();
                } else if(sendBlueFlag==4){
                    commandByte = mGetCommandBytes.getSetLoadTestCloseCommand();
                }else{
                    commandByte=null;
                }
                break;
            default:
                commandByte=null;
                break;
    }
        return commandByte;
    }

      
    private void parseControlSettingFuZaiResult(int index,
            byte[] readBytes) {
        // Rebuilds the command sent in step 1 and applies the same byte-0 rule as sendDataBle,
        // then compares it with the reply.
        switch (index) {
        case 1:
        	byte[] writeCommand = null;
            if(sendBlueFlag==3){
            	writeCommand = mGetCommandBytes.getSetLoadTestOpenCommand();
            } else if(sendBlueFlag==4){
            	writeCommand = mGetCommandBytes.getSetLoadTestCloseCommand();
            }
            boolean isReadId=writeCommand[0]==(byte) 0xf8? true:false;
			if (!isReadId) {
				writeCommand[0]=(byte) EpsInvertApp.deviceId;
            }else {
         	  	MLog.e(TAG," &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&  isReadId= "+isReadId);
			}
			boolean isCurrentWriteSucceful = mResolveReaderData.resolveSetOneRegisterData(writeCommand,readBytes);
			setOperationState(isCurrentWriteSucceful);
            break;
		default:
			break;
		}
    }


 
  /*--------------------实时时间写命令----------------------------------------------------------------------------------------------------------------------*/
    
    private byte[] getControlSettingSJWriteBytes(int index) {
        // A one-step sequence that packs the phone's current clock into tempSolarData, as
        // writeRealTimeData does, and builds the three-register write from it.
        byte[] commandByte;
        switch (index) {
            case 1:
            	Date date = new Date(System.currentTimeMillis());
        		MLog.e(TAG, date.toLocaleString());
        		int dataValue = 0;
        		dataValue = mResolveReaderData.parseTwoDoubleToDouble(
        				date.getSeconds(), date.getMinutes());
        		tempSolarData.setReg_9013_real_time_clock_second_minute(dataValue);
        		dataValue = mResolveReaderData.parseTwoDoubleToDouble(
        				date.getHours(), date.getDate());
        		tempSolarData.setReg_9014_real_time_clock_hour_day(dataValue);
        		int month = date.getMonth();
        		month++;
        		int year = date.getYear();
        		year = year + 1900 - 2000;
        		dataValue = mResolveReaderData.parseTwoDoubleToDouble(
        				month, year);
        		tempSolarData.setReg_9015_real_time_clock_month_year(dataValue);
        		commandByte = mGetCommandBytes
        				.set9013_9015_Register(0x9013,tempSolarData);
                break;
            default:
            	commandByte=null;
                break;
        }
        return commandByte;
    }

      
    private void parseControlSettingSJWriteResult(int index,
            byte[] readBytes) {
        switch (index) {
        case 1:
        	// Built again from tempSolarData, which still holds the values packed when the step
        	// was sent, so the comparison uses the same register contents.
        	byte[] writeCommand =  mGetCommandBytes
    				.set9013_9015_Register(0x9013,tempSolarData);
            boolean isReadId=writeCommand[0]==(byte) 0xf8? true:false;
			if (!isReadId) {
				writeCommand[0]=(byte) EpsInvertApp.deviceId;
            }else {
         	  	MLog.e(TAG," &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&  isReadId= "+isReadId);
			}
			boolean isCurrentWriteSucceful = mResolveReaderData.resolveSetOneRegisterData(writeCommand,readBytes);
			setOperationState(isCurrentWriteSucceful);
            break;
		default:
			break;
		}
    }

   /*--------------------实时时间读命令----------------------------------------------------------------------------------------------------------------------*/
    
    private byte[] getControlSettingSJReadBytes(int index) {
        // A one-step sequence reading the three clock registers.
        byte[] commandByte;
        switch (index) {
            case 1:
            	commandByte = mGetCommandBytes.get9013_To_9015_CommandBytes();
                break;
            default:
                commandByte=null;
                break;
        }
        return commandByte;
    }
    
    /*---------------------------------------解析----------------------------------------------------------------------------------------------------*/

    private void parseControlSettingSJReadResult(int index,
            byte[] readBytes) {
        // Fills the clock fields of mSolarData; update then splits them for display.
        switch (index) {
        case 1:
        	mResolveReaderData.resolve_Read_9013_To_9015_Register_Data(
    				readBytes, mSolarData);
            break;
		default:
			break;
		}
    }


    /*--------------------默认命令----------------------------------------------------------------------------------------------------------------------*/
    
    private byte[] getControlSettingDefaultReadBytes(int index) {
        // Step 1 restores factory defaults. Step 2 sets the device ID to 1 and rereads 0x9063, but
        // only while isOperatedSucceessful is true; otherwise it returns null and the sequence
        // ends after step 1.
        byte[] commandByte=null ;
        switch (index) {
            case 1:
            	commandByte = mGetCommandBytes.getSetFactoryRecoverDefault();
                break;
            case 2:// 恢复成功后重新读取0x9063寄存器
                if (isOperatedSucceessful) {
                    EpsInvertApp.deviceId = 1;
                    int readRegisterAddress = 0x9063;
                    commandByte= mGetCommandBytes.readOneRegisterCommand(readRegisterAddress);
                }
                break;
            default:
                break;
        }
        return commandByte;
    }
    /*---------------------------------------解析----------------------------------------------------------------------------------------------------*/

    private void parseControlSettingDefaultResult(int index,
            byte[] readBytes) {
        // Step 1 checks the restore reply as recoverDefault does: the reply must be longer than
        // the command, byte 0 is compared as 1, and each byte calls setOperationState. Step 2
        // stores the reread 0x9063 value in mSolarData.
        switch (index) {
        case 1:
        	boolean isCurrentWriteSucceful;
        	
        	byte[] writeCommand = mGetCommandBytes.getSetFactoryRecoverDefault();
            if (readBytes != null && readBytes.length > writeCommand.length) {
                writeCommand[0] = 1;
                for (int i = 0; i < writeCommand.length; i++) {
                    isCurrentWriteSucceful = writeCommand[i] == readBytes[i] ? true
                            : false;
                    setOperationState(isCurrentWriteSucceful);
                }
            } else {
                setOperationState(false);
            }
            break;
        case 2:
        	int readRegisterAddress = 0x9063;
            resovleOneRegisterData(readBytes, readRegisterAddress);
            
            mSolarData.setReg_9063_liquid_display_time_long_100(tempOneRegisterValue);
            break;
		default:
			break;
		}
    }
    
}
