/*
 * Shows, checks and writes a solar charge controller's battery settings over either Wi-Fi or
 * Bluetooth. Two ViewPager pages, kept in step with a RadioGroup, hold the battery-type and
 * rated-voltage spinners and fifteen custom fields. setData copies the shared controller data into
 * the views; ischeckedDataSuccessful checks the views and copies them into tempSolarData; a
 * successful write then makes that copy the new mSolarData. The Wi-Fi path runs reads and writes
 * on a background thread. The Bluetooth path sends one indexed command per sendDataBle call,
 * decodes each reply in parseResult, and finishes in update when this observer is notified.
 * isExcutingCommand blocks overlapping operations, and readBoolean tells the Bluetooth callbacks
 * whether the current sequence reads or writes.
 */
package com.zalroro.PhoneInvert0325.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zalroro.PhoneInvert0325.R;
import com.zalroro.PhoneInvert0325.app.EpsInvertApp;
import com.zalroro.PhoneInvert0325.entity.SolarControlerData;
import com.zalroro.PhoneInvert0325.utils.BleUtils;
import com.zalroro.PhoneInvert0325.utils.BleobServer;
import com.zalroro.PhoneInvert0325.utils.CRC16M;
import com.zalroro.PhoneInvert0325.utils.MLog;
import com.zalroro.PhoneInvert0325.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ControlerBatterySettingActivity extends BaseActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener, Observer,
		BleUtils.BleInterface {

	private static final String TAG = "ControlerBatterySettingActivity";

	/**
	 * Index of the visible page: 0 is the common battery page and 1 is the custom page. It doubles
	 * as the ViewPager position, so the two constants below must match the order in which pages
	 * are added to list.
	 */
	private int currentShowType = 0;
	private static final int VALUE_BATTERY_CONMMON_SETTING_TYPE = 0;
	private static final int VALUE_BATTERY_CUSTOMIZE_SETTING_TYPE = 1;
	private LinearLayout titleBackLayout;
	private TextView titleBatteryTypeChoose;
	private TextView titleContentText;
	private LayoutInflater inflater;
	private List<View> list = null;
	private ViewPager viewPager;
	private RadioGroup radioGroup;
	/**
	 * Each EditText carries the register it edits in its trailing comment. In currentVoltArray and
	 * isDataOk, the array index is that register's low hex digit: 9003 is index 3 and 900E is
	 * index 14.
	 */
	private EditText charge_recharge_9002_temperature;// 9002
	private EditText charge_recharge_906c_boost_duration;// 906C
	private EditText charge_recharge_906b_equilibrium_duration;// 906B
	private EditText charge_recharge_9003_over_volt_disconnect_volt;// 9003
	private EditText charge_recharge_9005_over_volt_reconnect_volt;// 9005
	private EditText charge_recharge_9006_equilibrium_charging_volt;// 9006
	private EditText charge_recharge_9007_boost_charging_volt;// 9007
	private EditText charge_recharge_9008_float_charging_volt;// 9008
	private EditText charge_recharge_9009_boost_recon_charg_volt;// 9009
	private EditText charge_recharge_9004_charging_limit_voltage;// 9004
	private EditText charge_recharge_900e_discharging_limit_volt;// 900E
	private EditText charge_recharge_900d_low_volt_disconnect_volt;// 900D
	private EditText charge_recharge_900a_low_volt_reconnect_volt;// 900A
	private EditText charge_recharge_900c_under_volt_waming_volt;// 900C
	private EditText charge_recharge_900b_under_volt_wam_reco_volt;// 900B

	protected Spinner charge_recharge_9000_battery_type;// 9000
	protected Spinner charge_recharge_9067_Rated_Voltage_Level;// 9067
	protected Button readBtn;
	protected Button sendBtn;

	/**
	 * Set by setData just before it selects a spinner item in code. The spinner's listener clears
	 * the flag and only reloads defaults if the new position differs from the stored register.
	 * This keeps freshly read custom values from being overwritten by defaults.
	 */
	private boolean isReadSet9067Data;
	private boolean isReadSet9000Data;
	/**
	 * True while a Bluetooth read sequence is running and false while a write sequence is running.
	 * sendDataBle, parseResult and update each use it to pick their branch, so onClick must set it
	 * before calling sendDataBle.
	 */
	private boolean readBoolean = true;
	Thread receiveThread;

	/**
	 * Per-cell voltage bounds. setData and setCustomDefaulData multiply them by the rated level,
	 * so level 2 allows 18 to 34 volts.
	 */
	protected static final int CUSTOM_MIN_VOLT = 9;
	protected static final int CUSTOM_MAX_VOLT = 17;
	protected static final int CUSTOM_DEFAULT_VOLT = 14;
	private double currentMinVolt = CUSTOM_MIN_VOLT;
	private double currentMaxVolt = CUSTOM_MAX_VOLT;
	/**
	 * Default voltages for battery type 2, indexed by register offset (index 3 is 9003, index 14
	 * is 900E). Indexes 0 to 2 are never displayed. setCurrentDefaultData scales them by the rated
	 * level.
	 */
	private static final double[] defaultVoltArray_3 = { 0, 0, 0, 16, 15, 15,
			14.2, 14.2, 13.8, 13.2, 12.6, 12.2, 12.0, 11.1, 10.6 };
	/**
	 * Defaults used for battery types 0 and 1. They differ from the other two tables only at
	 * indexes 6 and 7.
	 */
	private static final double[] defaultVoltArray_1 = { 0, 0, 0, 16, 15, 15,
			14.6, 14.4, 13.8, 13.2, 12.6, 12.2, 12.0, 11.1, 10.6 };

	/**
	 * Defaults used for battery type 3.
	 */
	private static final double[] defaultVoltArray_2 = { 0, 0, 0, 16, 15, 15,
			14.8, 14.6, 13.8, 13.2, 12.6, 12.2, 12.0, 11.1, 10.6 };

	/**
	 * Scaled copy of one default table. setCustomDefaulData fills it and then formats it into the
	 * custom fields. The length of 15 must match the tables, because the copy loop reads the
	 * source table at every index of this array.
	 */
	private double[] currentVoltArray = new double[15];

	protected static final int MSG_READ_DATA_SUCCEFUL = 0;

	/**
	 * Runs on the main looper, so the background read thread and the Bluetooth timeout both reach
	 * the views through it.
	 */
	Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msgRW) {
			super.handleMessage(msgRW);
			switch (msgRW.what) {
			// Keeps tempSolarData as a separate clone, so edits checked later do not touch
			// mSolarData until a write succeeds.
			case MSG_READ_DATA_SUCCEFUL:
				tempSolarData = (SolarControlerData) mSolarData.clone();
				setData();
				break;
			// sendDataBle posts this message with a delay after each Bluetooth send, and
			// parseResult removes it. It only arrives when no reply came in time. It then clears
			// the send state and the busy flag so that a new command can be started.
			case 1998:// 蓝牙通信超时
				dismissProgressDialog();
				bleUtils.sendBytes = null;
				bleUtils.sendTimes = 1;
				isExcutingCommand = false;
				ToastUtil.show_Custom_toastShort(getApplicationContext(),
						R.string.blue_read_fail);
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_controler_battery_setting_layout);

		titleBackLayout = (LinearLayout) findViewById(R.id.title_back_btn);
		titleBackLayout.setOnClickListener(this);
		titleContentText = (TextView) findViewById(R.id.title_activity_name);
		titleContentText.setText(R.string.str_battery_setting);
		titleBatteryTypeChoose = (TextView) findViewById(R.id.title_right_btn);
		titleBatteryTypeChoose.setBackgroundResource(R.drawable.icon_battery_choose);
		titleBatteryTypeChoose.setText(R.string.Control_Battery_Type);
		titleBatteryTypeChoose.setVisibility(View.VISIBLE);
		titleBatteryTypeChoose.setOnClickListener(this);
		radioGroup = (RadioGroup) findViewById(R.id.charge_recharge_list_radiogroup);
		radioGroup.setOnCheckedChangeListener(this);
		readBtn = (Button) findViewById(R.id.charge_recharge_read_btn);
		sendBtn = (Button) findViewById(R.id.charge_recharge_send_btn);
		readBtn.setOnClickListener(this);
		sendBtn.setOnClickListener(this);

		// The views must exist before setData runs, because setData fills the EditTexts and
		// selects the spinners built in initViewPager.
		initViewPager();
		setData();
		// When the stored data is marked as default, the form starts at rated position 0 and
		// battery type 1. This avoids the rejected pairing of position 0 on both spinners.
		boolean isDefalValue = mSolarData.isControlerBatteryDefault();
		if (isDefalValue) {
			charge_recharge_9067_Rated_Voltage_Level.setSelection(0, true);
			charge_recharge_9000_battery_type.setSelection(1, true);

		}

		// Registers for Bluetooth completion notices. onPause removes the registration and
		// onResume adds it again, so update only runs while the screen is active.
		BleobServer.getInstance().addObserver(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		BleobServer.getInstance().deleteObserver(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		BleobServer.getInstance().addObserver(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Over Wi-Fi, readData does the whole read on its own thread. Over Bluetooth, the first
		// command is sent here, and each later command is sent by sendDataBle as replies arrive.
		case R.id.charge_recharge_read_btn:
			if (EpsInvertApp.isWifiConnected || EpsInvertApp.isBlueConnected) {
				if (EpsInvertApp.isWifiCommunication) {
					readData();

				} else {
					if (isExcutingCommand) {
						showCommandExcutingToast();
						return;
					}
					// Must be set before sendDataBle, which uses it to choose between the read and
					// write command tables.
					readBoolean = true;// 当前是读
					bleUtils.init(this, 1, 6);// 读取数据标志
					sendDataBle();
				}
			} else {
				ToastUtil.show_Custom_toastShort(
						getApplicationContext(),
						R.string.communication_chose); // 未连接任何设备
			}

			break;
		case R.id.charge_recharge_send_btn:
			if (EpsInvertApp.isWifiConnected || EpsInvertApp.isBlueConnected) {
				if (EpsInvertApp.isWifiCommunication) {
					writeData();
				} else {
					if (isExcutingCommand) {
						showCommandExcutingToast();
						return;
					}
					// Validation runs before any Bluetooth traffic. It also fills tempSolarData,
					// which getBatteryWriteBytes then reads for each command.
					if (ischeckedDataSuccessful()) {
						readBoolean = false;
						bleUtils.init(this, 1, 5);// 发送数据标志
						sendDataBle();
					}
				}

			} else {
				ToastUtil.show_Custom_toastShort(
						getApplicationContext(),
						R.string.communication_chose); // 未连接任何设备
			}
			break;

		case R.id.title_back_btn:
			this.onBackPressed();
			break;
		case R.id.title_right_btn:
			this.onBackPressed();
			break;
		default:
			break;
		}
	}

	/**
	 * @category 销毁本Activity
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Marks the Bluetooth sequence as finished and drops any pending timeout message, so no
		// timeout toast is shown after the screen is gone.
		bleUtils.isFinish = true;
		handler.removeMessages(1998);
	}

	/**
	 * @category 初始化ViewPager
	 */
	public void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.charge_recharge_viewpager);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

		// layouts集合
		inflater = LayoutInflater.from(this);
		View batteryCommoanSettingLayout = inflater.inflate(
				R.layout.charge_recharge_first_layout, null);
		View batteryCustomizeSettingLayout = inflater.inflate(
				R.layout.charge_recharge_second_layout, null);

		charge_recharge_9000_battery_type = (Spinner) batteryCommoanSettingLayout
				.findViewById(R.id.charge_recharge_9000_battery_type);

		// Position 0 on this spinner enables the custom fields and every other position disables
		// them. If the rated-voltage spinner is also at position 0, the pairing is rejected with a
		// toast and this spinner is forced back to position 1.
		charge_recharge_9000_battery_type
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

						int currentItem = charge_recharge_9067_Rated_Voltage_Level
								.getSelectedItemPosition();
						if ((currentItem == 0) && (arg2 == 0)) {
							ToastUtil
									.show_Custom_toastShort(
											getApplicationContext(),
											R.string.battery_operation_mistake);
							charge_recharge_9000_battery_type.setSelection(1,
									true);

						} else {
							if (arg2 == 0) {
								setCustomEditbale(true);
							} else {
								setCustomEditbale(false);
							}
							// A selection made in code by setData consumes the flag. Defaults are
							// reloaded only if the position differs from the register that was
							// read. A selection made by the user always reloads defaults.
							if (isReadSet9000Data) {
								isReadSet9000Data = false;
								if (arg2 != mSolarData
										.getReg_9000_battery_type()) {
									setCustomDefaulData();
								}
							} else {
								setCustomDefaulData();
							}
						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}

				});

		charge_recharge_9067_Rated_Voltage_Level = (Spinner) batteryCommoanSettingLayout
				.findViewById(R.id.charge_recharge_9067_Rated_Voltage_Level);
		// Mirrors the battery-type listener: position 0 here while the battery type is also 0 is
		// rejected, and this spinner is reset to 1. Any accepted change reloads the custom
		// defaults, because the voltage scale depends on the rated level.
		charge_recharge_9067_Rated_Voltage_Level
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						int item = charge_recharge_9000_battery_type
								.getSelectedItemPosition();
						if ((item == 0) && (arg2 == 0)) {
							ToastUtil
									.show_Custom_toastShort(
											getApplicationContext(),
											R.string.battery_operation_mistake);
							charge_recharge_9067_Rated_Voltage_Level
									.setSelection(1, true);

						} else {

							if (isReadSet9067Data) {
								isReadSet9067Data = false;
								if (arg2 != mSolarData
										.getReg_9067_system_nominal_voltage_control_code()) {
									setCustomDefaulData();
								}
							} else {
								setCustomDefaulData();
							}

						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}

				});

		charge_recharge_9002_temperature = (EditText) batteryCustomizeSettingLayout
				.findViewById(R.id.charge_recharge_9002_temperature);
		charge_recharge_906c_boost_duration = (EditText) batteryCustomizeSettingLayout
				.findViewById(R.id.charge_recharge_906c_boost_duration);
		charge_recharge_906b_equilibrium_duration = (EditText) batteryCustomizeSettingLayout
				.findViewById(R.id.charge_recharge_906b_equilibrium_duration);
		charge_recharge_9003_over_volt_disconnect_volt = (EditText) batteryCustomizeSettingLayout
				.findViewById(R.id.charge_recharge_9003_over_volt_disconnect_volt);
		charge_recharge_9005_over_volt_reconnect_volt = (EditText) batteryCustomizeSettingLayout
				.findViewById(R.id.charge_recharge_9005_over_volt_reconnect_volt);
		charge_recharge_9006_equilibrium_charging_volt = (EditText) batteryCustomizeSettingLayout
				.findViewById(R.id.charge_recharge_9006_equilibrium_charging_volt);
		charge_recharge_9007_boost_charging_volt = (EditText) batteryCustomizeSettingLayout
				.findViewById(R.id.charge_recharge_9007_boost_charging_volt);
		charge_recharge_9008_float_charging_volt = (EditText) batteryCustomizeSettingLayout
				.findViewById(R.id.charge_recharge_9008_float_charging_volt);
		charge_recharge_9009_boost_recon_charg_volt = (EditText) batteryCustomizeSettingLayout
				.findViewById(R.id.charge_recharge_9009_boost_recon_charg_volt);
		charge_recharge_9004_charging_limit_voltage = (EditText) batteryCustomizeSettingLayout
				.findViewById(R.id.charge_recharge_9004_charging_limit_voltage);
		charge_recharge_900e_discharging_limit_volt = (EditText) batteryCustomizeSettingLayout
				.findViewById(R.id.charge_recharge_900e_discharging_limit_volt);
		charge_recharge_900d_low_volt_disconnect_volt = (EditText) batteryCustomizeSettingLayout
				.findViewById(R.id.charge_recharge_900d_low_volt_disconnect_volt);
		charge_recharge_900a_low_volt_reconnect_volt = (EditText) batteryCustomizeSettingLayout
				.findViewById(R.id.charge_recharge_900a_low_volt_reconnect_volt);
		charge_recharge_900c_under_volt_waming_volt = (EditText) batteryCustomizeSettingLayout
				.findViewById(R.id.charge_recharge_900c_under_volt_waming_volt);
		charge_recharge_900b_under_volt_wam_reco_volt = (EditText) batteryCustomizeSettingLayout
				.findViewById(R.id.charge_recharge_900b_under_volt_wam_reco_volt);

		// Checking the radio button fires onCheckedChanged, which moves the ViewPager. The adapter
		// is set afterwards and setCurrentItem is called again, so the starting page still
		// matches.
		if (currentShowType == VALUE_BATTERY_CONMMON_SETTING_TYPE) {
			RadioButton rb01 = (RadioButton) radioGroup
					.findViewById(R.id.charge_recharge_battery_common_setting_radiobutton);
			rb01.setChecked(true);
		} else if (currentShowType == VALUE_BATTERY_CUSTOMIZE_SETTING_TYPE) {
			RadioButton rb02 = (RadioButton) radioGroup
					.findViewById(R.id.charge_recharge_battery_customize_setting_radiobutton);
			rb02.setChecked(true);
		}

		// The page order here defines the page indexes that MyPagerAdapter and
		// MyOnPageChangeListener rely on.
		list = new ArrayList<View>();
		list.add(batteryCommoanSettingLayout);
		list.add(batteryCustomizeSettingLayout);

		// ViewPager的页面切换效果!
		MyPagerAdapter myPagerAdapter = new MyPagerAdapter();
		viewPager.setAdapter(myPagerAdapter);

		viewPager
				.setCurrentItem(currentShowType == VALUE_BATTERY_CONMMON_SETTING_TYPE ? VALUE_BATTERY_CONMMON_SETTING_TYPE
						: VALUE_BATTERY_CUSTOMIZE_SETTING_TYPE);
	}

	/**
	 * Fills currentVoltArray with each default multiplied by the whole-number rated level. For
	 * example, 14.4 at level 2 gives 28.8. Only the first currentVoltArray.length entries of the
	 * source are read.
	 */
	private void setCurrentDefaultData(double[] defaultArray, int multiplyValue) {
		for (int i = 0; i < currentVoltArray.length; i++) {
			currentVoltArray[i] = defaultArray[i] * multiplyValue;
		}

	}

	/**
	 * Enables or disables all fifteen custom fields together. Only battery type 0 leaves them
	 * editable.
	 */
	private void setCustomEditbale(boolean editEnable) {
		charge_recharge_9002_temperature.setEnabled(editEnable);
		charge_recharge_906c_boost_duration.setEnabled(editEnable);
		charge_recharge_906b_equilibrium_duration.setEnabled(editEnable);
		charge_recharge_9003_over_volt_disconnect_volt.setEnabled(editEnable);
		charge_recharge_9005_over_volt_reconnect_volt.setEnabled(editEnable);
		charge_recharge_9006_equilibrium_charging_volt.setEnabled(editEnable);
		charge_recharge_9007_boost_charging_volt.setEnabled(editEnable);
		charge_recharge_9008_float_charging_volt.setEnabled(editEnable);
		charge_recharge_9009_boost_recon_charg_volt.setEnabled(editEnable);
		charge_recharge_9004_charging_limit_voltage.setEnabled(editEnable);
		charge_recharge_900e_discharging_limit_volt.setEnabled(editEnable);
		charge_recharge_900d_low_volt_disconnect_volt.setEnabled(editEnable);
		charge_recharge_900a_low_volt_reconnect_volt.setEnabled(editEnable);
		charge_recharge_900c_under_volt_waming_volt.setEnabled(editEnable);
		charge_recharge_900b_under_volt_wam_reco_volt.setEnabled(editEnable);

	}

	/**
	 * Reloads the custom fields with defaults for the selected battery type and rated level, and
	 * updates the voltage bounds used by isDataOk.
	 */
	private void setCustomDefaulData() {
		int currentRatedLevel = charge_recharge_9067_Rated_Voltage_Level
				.getSelectedItemPosition();
		// Rated position 0 takes its level from register 3004 divided by 12 and truncated. For
		// example, 24 gives level 2 and 30 also gives 2. A reading of 0 gives level 1.
		if (currentRatedLevel == 0) {
			double reg_3004_charge_device_input_voltage_100 = mSolarData
					.getReg_3004_charge_device_input_voltage_100();
			if (reg_3004_charge_device_input_voltage_100 == 0) {
				currentRatedLevel = 1;

			} else {
				currentRatedLevel = (int) (reg_3004_charge_device_input_voltage_100 / 12);
			}
		}

		currentMinVolt = CUSTOM_MIN_VOLT * (currentRatedLevel);
		currentMaxVolt = CUSTOM_MAX_VOLT * (currentRatedLevel);

		int currentBatteryType = charge_recharge_9000_battery_type
				.getSelectedItemPosition();
		// A battery type outside 0 to 3 leaves currentVoltArray unchanged, so the previous
		// defaults are shown again.
		if (currentBatteryType == 0 || currentBatteryType == 1) {
			setCurrentDefaultData(defaultVoltArray_1, currentRatedLevel);
		} else if (currentBatteryType == 2) {
			setCurrentDefaultData(defaultVoltArray_3, currentRatedLevel);

		} else if (currentBatteryType == 3) {
			setCurrentDefaultData(defaultVoltArray_2, currentRatedLevel);

		}

		// The durations and temperature get fixed defaults that do not depend on battery type or
		// level. The temperature is shown with a minus sign that ischeckedDataSuccessful strips
		// off.
		charge_recharge_906c_boost_duration.setText("120");
		charge_recharge_906b_equilibrium_duration.setText("120");
		charge_recharge_9002_temperature.setText("-3");
		// Worked example: battery type 1 at level 1 gives 16.00 for 9003, 15.00 for 9004 and 9005,
		// 14.60 for 9006, and 10.60 for 900E. These values satisfy every ordering that
		// ischeckedDataSuccessful checks.
		charge_recharge_9003_over_volt_disconnect_volt
				.setText(String.format("%.2f", currentVoltArray[3]));
		charge_recharge_9005_over_volt_reconnect_volt.setText(String.format(
				"%.2f", currentVoltArray[5]));
		charge_recharge_9006_equilibrium_charging_volt.setText(String.format(
				"%.2f", currentVoltArray[6]));
		charge_recharge_9007_boost_charging_volt.setText(String.format("%.2f",
				currentVoltArray[7]));
		charge_recharge_9008_float_charging_volt.setText(String.format("%.2f",
				currentVoltArray[8]));
		charge_recharge_9009_boost_recon_charg_volt.setText(String.format(
				"%.2f", currentVoltArray[9]));
		charge_recharge_9004_charging_limit_voltage.setText(String.format(
				"%.2f", currentVoltArray[4]));
		charge_recharge_900e_discharging_limit_volt
				.setText(String.format("%.2f", currentVoltArray[14]));
		charge_recharge_900d_low_volt_disconnect_volt.setText(String.format(
				"%.2f", currentVoltArray[13]));
		charge_recharge_900a_low_volt_reconnect_volt.setText(String.format(
				"%.2f", currentVoltArray[10]));
		charge_recharge_900c_under_volt_waming_volt.setText(String.format(
				"%.2f", currentVoltArray[12]));
		charge_recharge_900b_under_volt_wam_reco_volt.setText(String.format(
				"%.2f", currentVoltArray[11]));

		// Battery type 2 shows "--" for the equilibrium duration. ischeckedDataSuccessful skips
		// that field for this type, so the text is never parsed.
		if (currentBatteryType == 2) {
			charge_recharge_906b_equilibrium_duration.setText("--");
		}

	}

	/**
	 * @category 把当前控制器数据显示到界面上
	 */
	protected void setData() {

		// Replaces mSolarData with the application-wide copy first, so the form always shows the
		// last data published with EpsInvertApp.setmSolarControlerData.
		mSolarData = EpsInvertApp.getmSolarControlerData();

		int reg_9000_battery_type = (int) mSolarData.getReg_9000_battery_type();
		// Out-of-range register values are clamped to position 0, so that setSelection gets a
		// valid index. The clamped battery type also decides whether the custom fields are
		// editable.
		if (reg_9000_battery_type > 3 || reg_9000_battery_type < 0) {
			reg_9000_battery_type = 0;

		}
		isReadSet9000Data = true;
		charge_recharge_9000_battery_type.setSelection(reg_9000_battery_type);

		if (reg_9000_battery_type == 0) {
			setCustomEditbale(true);
		} else {
			setCustomEditbale(false);
		}

		int reg_9067_system_nominal_voltage_control_code = (int) mSolarData
				.getReg_9067_system_nominal_voltage_control_code();
		if (reg_9067_system_nominal_voltage_control_code > 5
				|| reg_9067_system_nominal_voltage_control_code < 0) {
			reg_9067_system_nominal_voltage_control_code = 0;

		}

		isReadSet9067Data = true;
		charge_recharge_9067_Rated_Voltage_Level
				.setSelection(reg_9067_system_nominal_voltage_control_code);

		// Applies the same level rule as setCustomDefaulData, so the range check uses the same
		// bounds whether the values came from the device or from defaults.
		int ratedLevel = reg_9067_system_nominal_voltage_control_code;
		if (reg_9067_system_nominal_voltage_control_code == 0) {

			double reg_3004_charge_device_input_voltage_100 = mSolarData
					.getReg_3004_charge_device_input_voltage_100();
			if (reg_3004_charge_device_input_voltage_100 == 0) {
				ratedLevel = 1;

			} else {
				ratedLevel = (int) (reg_3004_charge_device_input_voltage_100 / 12);
			}

		}
		currentMinVolt = CUSTOM_MIN_VOLT * (ratedLevel);
		currentMaxVolt = CUSTOM_MAX_VOLT * (ratedLevel);

		// The durations and temperature are truncated to int for display. The voltage registers
		// are shown through plain double-to-string concatenation, without the two-decimal
		// formatting used for defaults.
		charge_recharge_906c_boost_duration.setText(""
				+ (int) mSolarData.getReg_906c_promot_hold_time());
		charge_recharge_906b_equilibrium_duration.setText(""
				+ (int) mSolarData.getReg_906b_balance_hold_time());
		charge_recharge_9002_temperature.setText("- "
				+ (int) mSolarData.getReg_9002_temperature_compensation_algorithm_100());

		charge_recharge_9003_over_volt_disconnect_volt.setText(""
				+ mSolarData.getReg_9003_over_voltage_off_voltage_100());
		charge_recharge_9005_over_volt_reconnect_volt.setText(""
				+ mSolarData.getReg_9005_over_voltage_off_recover_voltage_100());
		charge_recharge_9006_equilibrium_charging_volt.setText(""
				+ mSolarData.getReg_9006_balance_voltage_100());
		charge_recharge_9007_boost_charging_volt.setText(""
				+ mSolarData.getReg_9007_promote_voltage_100());
		charge_recharge_9008_float_charging_volt.setText(""
				+ mSolarData.getReg_9008_floating_charge_voltage_100());
		charge_recharge_9009_boost_recon_charg_volt.setText(""
				+ mSolarData.getReg_9009_promote_rover_voltage_100());
		charge_recharge_9004_charging_limit_voltage.setText(""
				+ mSolarData.getReg_9004_charge_limit_voltage_100());
		charge_recharge_900e_discharging_limit_volt.setText(""
				+ mSolarData.getReg_900e_recharge_limit_voltage_100());
		charge_recharge_900d_low_volt_disconnect_volt.setText(""
				+ mSolarData.getReg_900d_low_voltage_off_voltage_100());
		charge_recharge_900a_low_volt_reconnect_volt.setText(""
				+ mSolarData.getReg_900a_low_voltage_off_recover_voltage_100());
		charge_recharge_900c_under_volt_waming_volt.setText(""
				+ mSolarData.getReg_900c_under_voltage_alarm_voltage_100());
		charge_recharge_900b_under_volt_wam_reco_volt.setText(""
				+ mSolarData.getReg_900b_under_voltage_alarm_voltage_recover_100());

		if (reg_9000_battery_type == 2) {
			charge_recharge_906b_equilibrium_duration.setText("--");
		}

	}

	/**
	 * Moves the ViewPager to whichever radio button was checked. MyOnPageChangeListener handles
	 * the opposite direction when the user swipes.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.charge_recharge_battery_common_setting_radiobutton:
			currentShowType = VALUE_BATTERY_CONMMON_SETTING_TYPE;
			break;
		case R.id.charge_recharge_battery_customize_setting_radiobutton:
			currentShowType = VALUE_BATTERY_CUSTOMIZE_SETTING_TYPE;
			break;
		default:
			break;
		}
		viewPager.setCurrentItem(currentShowType, true);
	}

	/**
	 * @category 内部类MyPagerAdapter，定义ViewPager的切换效果
	 * 
	 */
	public class MyPagerAdapter extends PagerAdapter {
		/**
		 * Returns the page view itself as the page key, which is why isViewFromObject can compare
		 * by identity.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			((ViewPager) container).addView(list.get(position));
			return list.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView(list.get(position));
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	/**
	 * @category 内部类MyOnPageChangeListener，定义ViewPager被选中时的RadioButton
	 * 
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		/**
		 * Keeps the radio buttons in step with a swiped page by unchecking the other button and
		 * checking the one for the new page.
		 */
		@Override
		public void onPageSelected(int arg0) {
			int checkId = 0;
			switch (arg0) {
			case VALUE_BATTERY_CONMMON_SETTING_TYPE:
				checkId = R.id.charge_recharge_battery_common_setting_radiobutton;
				RadioButton rb02 = (RadioButton) radioGroup
						.findViewById(R.id.charge_recharge_battery_customize_setting_radiobutton);
				rb02.setChecked(false);
				break;
			case VALUE_BATTERY_CUSTOMIZE_SETTING_TYPE:
				checkId = R.id.charge_recharge_battery_customize_setting_radiobutton;
				RadioButton rb01 = (RadioButton) radioGroup
						.findViewById(R.id.charge_recharge_battery_common_setting_radiobutton);
				rb01.setChecked(false);
				break;
			default:
				break;
			}
			RadioButton currentChecked = (RadioButton) radioGroup
					.findViewById(checkId);
			currentChecked.setChecked(true);
		}
	}

	/**
	 * Wi-Fi read. The busy flag is only set inside the worker thread, so the check here guards
	 * against an operation already in progress. Reading stops early if the device ID read fails.
	 */
	protected void readData() {
		if (isExcutingCommand) {
			showCommandExcutingToast();
			return;
		}
		showProgressDialog();
		Runnable readRunnable = new Runnable() {
			public void run() {
				isExcutingCommand = true;
				if (!isReadIdSuccessed()) { // 读取设备ID是否成功. 和ID(02)
					isOperatedSucceessful = false;
					isExcutingCommand = false;
					return;// 退出读
				}

				// The flag starts true, so the decode steps below can report failure through
				// mSolarData.
				mSolarData.setOperationSuccessful(true);

				read3000To3007();

				readControlerActReadCommand();

				// Publishes the result before the main handler runs setData, because setData reads
				// the data back from EpsInvertApp.
				EpsInvertApp.setmSolarControlerData(mSolarData);
				Message msgRead = mbaseHandler.obtainMessage(3);
				mbaseHandler.sendMessage(msgRead);
				handler.sendEmptyMessage(MSG_READ_DATA_SUCCEFUL);
				isExcutingCommand = false;

			}
		};
		new Thread(readRunnable).start();
	}

	/**
	 * Wi-Fi write. Validation runs on the UI thread and fills tempSolarData before the worker
	 * thread starts, so the thread writes exactly the values that passed the checks.
	 */
	protected void writeData() {
		if (isExcutingCommand) {
			showCommandExcutingToast();
			return;
		}
		if (ischeckedDataSuccessful()) {

			showProgressDialog();
			Runnable writeRunnable = new Runnable() {
				public void run() {
					mSolarData.setOperationSuccessful(true);
					isExcutingCommand = true;
					if (!isReadIdSuccessed()) { // 读取设备ID是否成功. 和ID(02)
						isOperatedSucceessful = false;
						isExcutingCommand = false;
						return;// 退出写
					}
					writeControlerActCommand();

					Message msgRead = mbaseHandler.obtainMessage(3);
					mbaseHandler.sendMessage(msgRead);

					isExcutingCommand = false;
					// Only a successful write makes tempSolarData the new shared data. After a
					// failure, the data is marked as default, which onCreate uses to reset the
					// spinners the next time the screen opens.
					if (isOperatedSucceessful) {
						mSolarData = (SolarControlerData) tempSolarData.clone();
						EpsInvertApp.setmSolarControlerData(mSolarData);
					}
					mSolarData.setControlerBatteryDefault(!isOperatedSucceessful);
				}
			};
			new Thread(writeRunnable).start();

		}
	}

	/**
	 * @category 数据检查
	 */
	protected boolean ischeckedDataSuccessful() {
		// Stripping every minus sign lets the displayed "- 3" and a bare "3" give the same
		// positive value. An empty field falls back to 3. Text that is not a number makes
		// Double.parseDouble throw NumberFormatException.
		String doubleValueStr = "3";
		// 显示为 "- 3", 也可只输入数字
		String temperatureStr = charge_recharge_9002_temperature.getText()
				.toString().replace("-", "").trim();
		if (temperatureStr.length() > 0) {
			doubleValueStr = temperatureStr;
		}

		double temp9002Value = Double.parseDouble(doubleValueStr);

		// -10000 is the value this class treats as "no valid number" throughout. The same value
		// from getEditTextValue is rejected without a toast.
		if (temp9002Value == -10000) {
			return false;
		}

		if (temp9002Value < 0 || temp9002Value > 9) {
			Toast.makeText(
					getApplicationContext(),
					getString(R.string.Control_Temp_Capacity_Coefficient)
							+ getString(R.string.range_is_from) + " 0 "
							+ getString(R.string.str_to) + " 9 ",
					Toast.LENGTH_SHORT).show();
			return false;
		}

		double temp906bValue = 0;
		// With battery type 2, the field holds "--", so it is not read and 0 is stored for
		// register 906B.
		if (charge_recharge_9000_battery_type.getSelectedItemPosition() != 2) {

			temp906bValue = getEditTextValue(charge_recharge_906b_equilibrium_duration);
			if (temp906bValue == -10000) {
				return false;
			}
			if (temp906bValue > 180 || temp906bValue < 0) {
				Toast.makeText(
						getApplicationContext(),
						getString(R.string.Control_Equilibrium_Duration)
								+ getString(R.string.range_is_from) + " 0 "
								+ getString(R.string.str_to) + " 180 ",
						Toast.LENGTH_SHORT).show();
				return false;
			}
		}

		double temp906cValue = getEditTextValue(charge_recharge_906c_boost_duration);
		if (temp906cValue == -10000) {
			return false;
		}
		if (temp906cValue > 180 || temp906cValue < 10) {
			Toast.makeText(
					getApplicationContext(),
					getString(R.string.Control_Boost_Duration)
							+ getString(R.string.range_is_from) + " 10 "
							+ getString(R.string.str_to) + " 180 ",
					Toast.LENGTH_SHORT).show();
			return false;
		}

		tempSolarData
				.setReg_9000_battery_type(charge_recharge_9000_battery_type
						.getSelectedItemPosition());
		tempSolarData
				.setReg_9067_system_nominal_voltage_control_code(charge_recharge_9067_Rated_Voltage_Level
						.getSelectedItemPosition());
		tempSolarData
				.setReg_9002_temperature_compensation_algorithm_100(temp9002Value);
		tempSolarData.setReg_906b_balance_hold_time(temp906bValue);
		tempSolarData.setReg_906c_promot_hold_time(temp906cValue);
		// Battery types other than 0 do not use the custom voltages, so those fields are neither
		// checked nor copied.
		if (tempSolarData.getReg_9000_battery_type() != 0) {
			return true;
		}

		// Every voltage must lie within the current bounds, inclusive. At level 1 the bounds are 9
		// to 17, so 16 passes and 17.5 fails.
		double temp9003Value = getEditTextValue(charge_recharge_9003_over_volt_disconnect_volt);
		if (!isDataOk(temp9003Value, 3,
				R.string.Control_Over_Volt_DisConnect_Volt_9003)) {
			return false;
		}

		double temp9004Value = getEditTextValue(charge_recharge_9004_charging_limit_voltage);
		if (!isDataOk(temp9004Value, 4,
				R.string.Control_Charging_Limit_Voltage_9004)) {
			return false;
		}

		double temp9005Value = getEditTextValue(charge_recharge_9005_over_volt_reconnect_volt);
		if (!isDataOk(temp9005Value, 5,
				R.string.Control_Over_Volt_Reconnect_Volt_9005)) {
			return false;
		}

		double temp9006Value = getEditTextValue(charge_recharge_9006_equilibrium_charging_volt);
		if (!isDataOk(temp9006Value, 6,
				R.string.Control_Equilibrium_Charging_volt_9006)) {
			return false;
		}

		double temp9007Value = getEditTextValue(charge_recharge_9007_boost_charging_volt);
		if (!isDataOk(temp9007Value, 7,
				R.string.Control_Boost_Charging_Volt_9007)) {
			return false;
		}

		double temp9008Value = getEditTextValue(charge_recharge_9008_float_charging_volt);
		if (!isDataOk(temp9008Value, 8,
				R.string.Control_Float_Charging_Volt__9008)) {
			return false;
		}

		double temp9009Value = getEditTextValue(charge_recharge_9009_boost_recon_charg_volt);
		if (!isDataOk(temp9009Value, 9,
				R.string.Control_Boost_Recon_Charg_Volt_9009)) {
			return false;
		}

		double temp900aValue = getEditTextValue(charge_recharge_900a_low_volt_reconnect_volt);
		if (!isDataOk(temp900aValue, 10,
				R.string.Control_Low_Volt_Reconnect_Volt_900A)) {
			return false;
		}

		double temp900bValue = getEditTextValue(charge_recharge_900b_under_volt_wam_reco_volt);
		if (!isDataOk(temp900bValue, 11,
				R.string.Control_Under_Volt_Wam_Reco_Volt_900B)) {
			return false;
		}

		double temp900cValue = getEditTextValue(charge_recharge_900c_under_volt_waming_volt);
		if (!isDataOk(temp900cValue, 12,
				R.string.Control_Under_Volt_Waming_Volt_900C)) {
			return false;
		}

		double temp900dValue = getEditTextValue(charge_recharge_900d_low_volt_disconnect_volt);

		if (!isDataOk(temp900dValue, 13,
				R.string.Control_Low_Volt_Disconnect_Volt_900D)) {
			return false;
		}

		double temp900eValue = getEditTextValue(charge_recharge_900e_discharging_limit_volt);
		if (!isDataOk(temp900eValue, 14,
				R.string.Control_Discharging_Limit_Volt_900E)) {
			return false;
		}

		// Orderings enforced: 9003 > 9005, 9004 ≥ 9006 ≥ 9007 ≥ 9008 > 9009 > 900A > 900D ≥ 900E,
		// and 900B > 900C ≥ 900E. The type 1 defaults at level 1 pass every one of them, for
		// example 13.8 > 13.2 for 9008 against 9009.
		if (!checkDataRelation(temp9003Value, temp9005Value,
				R.string.Control_Over_Volt_DisConnect_Volt_9003_toast,
				R.string.Control_Over_Volt_Reconnect_Volt_9005_toast, true)) {
			return false;
		}

		if (!checkDataRelation(temp9004Value, temp9006Value,
				R.string.Control_Charging_Limit_Voltage_9004_toast,
				R.string.Control_Equilibrium_Charging_volt_9006_toast, false)) {
			return false;
		}

		if (!checkDataRelation(temp9006Value, temp9007Value,
				R.string.Control_Equilibrium_Charging_volt_9006_toast,
				R.string.Control_Boost_Charging_Volt_9007_toast, false)) {
			return false;
		}

		if (!checkDataRelation(temp9007Value, temp9008Value,
				R.string.Control_Boost_Charging_Volt_9007_toast,
				R.string.Control_Float_Charging_Volt__9008_toast, false)) {
			return false;
		}

		if (!checkDataRelation(temp9008Value, temp9009Value,
				R.string.Control_Float_Charging_Volt__9008_toast,
				R.string.Control_Boost_Recon_Charg_Volt_9009_toast, true)) {
			return false;
		}

		if (!checkDataRelation(temp900aValue, temp900dValue,
				R.string.Control_Low_Volt_Reconnect_Volt_900A_toast,
				R.string.Control_Low_Volt_Disconnect_Volt_900D_toast, true)) {
			return false;
		}

		if (!checkDataRelation(temp900dValue, temp900eValue,
				R.string.Control_Low_Volt_Disconnect_Volt_900D_toast,
				R.string.Control_Discharging_Limit_Volt_900E_toast, false)) {
			return false;
		}

		if (!checkDataRelation(temp900bValue, temp900cValue,
				R.string.Control_Under_Volt_Wam_Reco_Volt_900B_toast,
				R.string.Control_Under_Volt_Waming_Volt_900C_toast, true)) {
			return false;
		}

		if (!checkDataRelation(temp900cValue, temp900eValue,
				R.string.Control_Under_Volt_Waming_Volt_900C_toast,
				R.string.Control_Discharging_Limit_Volt_900E_toast, false)) {
			return false;
		}

		if (!checkDataRelation(temp9009Value, temp900aValue,
				R.string.Control_Boost_Recon_Charg_Volt_9009_toast,
				R.string.Control_Low_Volt_Reconnect_Volt_900A_toast, true)) {
			return false;
		}

		tempSolarData.setReg_9003_over_voltage_off_voltage_100(temp9003Value);
		tempSolarData.setReg_9004_charge_limit_voltage_100(temp9004Value);
		tempSolarData
				.setReg_9005_over_voltage_off_recover_voltage_100(temp9005Value);
		tempSolarData.setReg_9006_balance_voltage_100(temp9006Value);
		tempSolarData.setReg_9007_promote_voltage_100(temp9007Value);
		tempSolarData.setReg_9008_floating_charge_voltage_100(temp9008Value);
		tempSolarData.setReg_9009_promote_rover_voltage_100(temp9009Value);
		tempSolarData
				.setReg_900a_low_voltage_off_recover_voltage_100(temp900aValue);
		tempSolarData
				.setReg_900b_under_voltage_alarm_voltage_recover_100(temp900bValue);
		tempSolarData
				.setReg_900c_under_voltage_alarm_voltage_100(temp900cValue);
		tempSolarData.setReg_900d_low_voltage_off_voltage_100(temp900dValue);
		tempSolarData.setReg_900e_recharge_limit_voltage_100(temp900eValue);

		return true;
	}

	/**
	 * @category 数据关联检查
	 */
	private boolean checkDataRelation(double firstValue, double secondVelu,
			int msgId1, int msgId2, boolean isFirstLarge) {
		if (isFirstLarge) {
			if (firstValue <= secondVelu) {
				ToastUtil.showToastShort(getApplicationContext(),
						getString(msgId1) + "＞" + getString(msgId2));
				return false;
			}
		} else {
			if (firstValue < secondVelu) {
				ToastUtil.showToastShort(getApplicationContext(),
						getString(msgId1) + "≥" + getString(msgId2));
				return false;
			}
		}
		return true;
	}

	/**
	 * @category 数据检查
	 */
	private boolean isDataOk(double curremtValue, int index, int rId) {
		if (curremtValue == -10000) {
			return false;
		}

		if (currentMinVolt > curremtValue || currentMaxVolt < curremtValue) {
			ToastUtil.showToastShort(getApplicationContext(),
					getString(rId) + getString(R.string.range_is_from) + " "
							+ currentMinVolt + " " + getString(R.string.str_to)
							+ " " + currentMaxVolt + " ");
			MLog.e(TAG, "currentMinVolt = " + currentMinVolt
					+ ", currentMaxVolt = " + currentMaxVolt);
			return false;
		}

		return true;
	}

	@Override
	public void sendDataBle() {
		runOnUiThread(new Runnable() {
			public void run() {
				if (BleUtils.getInstance().isBloothConnect) {
					byte[] writeAndReadCommand = null;
					if (readBoolean) {
						writeAndReadCommand = getBatteryReadBytes(bleUtils.currIndex);// 获取对应的读数据内容
					} else {
						writeAndReadCommand = getBatteryWriteBytes(bleUtils.currIndex);// 获取对应的写数据内容
					}
					MLog.e(TAG, "现在写的是第 " + bleUtils.currIndex + "条");
					if (writeAndReadCommand != null) {
						boolean isReadId = false;
						// A command whose first byte is 0xF8 is sent unchanged. Any other command
						// gets the current device ID as its first byte before the CRC is added.
						isReadId = writeAndReadCommand[0] == (byte) 0xF8 ? true
								: false;
						if (!isReadId) {
							writeAndReadCommand[0] = (byte) EpsInvertApp.deviceId;
						} else {
							MLog.e(TAG,
									" &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&  isReadId= "
											+ isReadId);
						}
						writeAndReadCommand = CRC16M
								.getVerifySendComand(writeAndReadCommand);
						bleUtils.sendBytes = writeAndReadCommand;
						bleUtils.sendTimes = 1;
						bleUtils.sendAndReadByBlooth(true,
								writeAndReadCommand);// 蓝牙发送

						// Starts the reply timeout. parseResult cancels it when bytes arrive, and
						// otherwise the handler reports a failed read.
						handler.sendEmptyMessageDelayed(1998,
								EpsInvertApp.BLUE_MAX_TIME);
						MLog.e(TAG,
								"writeAndReadCommand---->"
										+ CRC16M.bytesToHexStr(
												writeAndReadCommand,
												writeAndReadCommand.length));
						isExcutingCommand = true;
						showProgressDialog();
					}

					// Looks one command ahead. If the next index has no command, Max is cut to
					// currIndex + 1. On the following call there is then nothing to send,
					// currIndex equals Max, and the sequence is marked finished. For a read, index
					// 6 has no command, so indexes 1 to 5 are sent.
					if (bleUtils.currIndex < bleUtils.Max) { // 获取下一个
						if (readBoolean) {
							writeAndReadCommand = getBatteryReadBytes(bleUtils.currIndex + 1);// 获取对应的读数据内容
						} else {
							writeAndReadCommand = getBatteryWriteBytes(bleUtils.currIndex + 1);// 获取对应的写数据内容
						}
						if (writeAndReadCommand == null) {
							bleUtils.Max = bleUtils.currIndex + 1;
						}

					}

					if (bleUtils.currIndex == bleUtils.Max) {
						bleUtils.isFinish = true;
					}
					bleUtils.currIndex++;

				}
			}
		});
	}

	@Override
	public void parseResult(byte[] readBytes) {
		handler.removeMessages(1998);
		if (readBoolean) {
			parseBatteryReadResult(bleUtils.currIndex - 1, readBytes);
		} else {
			parseBatteryWriteResult(bleUtils.currIndex - 1, readBytes);
		}

		MLog.e(TAG,
				"readBytes------>" + CRC16M.bytesToHexStr(readBytes, readBytes.length));

	}

	@Override
	public void update(Observable observable, Object data) {
		if (readBoolean) {
			tempSolarData = (SolarControlerData) mSolarData.clone();
			EpsInvertApp.setmSolarControlerData(mSolarData);
			mSolarData.setControlerBatteryDefault(!isOperatedSucceessful);
		} else {
			if (isOperatedSucceessful) {
				mSolarData = (SolarControlerData) tempSolarData.clone();
				EpsInvertApp.setmSolarControlerData(mSolarData);
				mSolarData
						.setControlerBatteryDefault(isOperatedSucceessful ? false
								: true);
			}
		}
		Message msgRead = mbaseHandler.obtainMessage(3);
		mbaseHandler.sendMessage(msgRead);

		setData();

		isExcutingCommand = false;
		dismissProgressDialog();
	}

	@Override
	protected void initdata() {

	}

	@Override
	protected void unRegister() {

	}

	/**
	 * Read sequence: 1 is the device ID, 2 is registers 3000 to 3007, 3 is 9000 to 900E, 4 is
	 * 9067, and 5 is 906B to 906C. Any other index returns null, which sendDataBle takes as the
	 * end of the sequence.
	 */
	private byte[] getBatteryReadBytes(int index) {
		byte[] result = null;
		switch (index) {
		case 1:
			result = mGetCommandBytes.getDeviceIdCommandBytes();
			break;
		case 2:
			result = mGetCommandBytes.get3000_To_3007_CommandBytes();
			break;
		case 3:
			result = mGetCommandBytes.get9000_To_900E_CommandBytes();
			break;
		case 4:
			result = mGetCommandBytes.get9067_CommandBytes();
			break;
		case 5:
			result = mGetCommandBytes.get906B_To_906C_CommandBytes();
			break;
		default:
			break;
		}
		return result;
	}

	private void parseBatteryReadResult(int index, byte[] readBytes) {
		switch (index) {
		case 1:
			// When the app is in inverter mode, the stored inverter ID replaces the ID just
			// decoded. Later commands are stamped with this ID in sendDataBle.
			EpsInvertApp.deviceId = mResolveReaderData
					.readOrSetDeviceIdData(readBytes);
			if (EpsInvertApp.isInverter) {
				EpsInvertApp.deviceId = EpsInvertApp.inverterDeviceId;
			}
			EpsInvertApp.readIdSuccessful = true;
			break;
		case 2:
			// Each register block is decoded into mSolarData, and its success flag feeds
			// setOperationState. The read path does not otherwise check the results step by step.
			mSolarData = mResolveReaderData
					.resolve_Read_3000_To_3007_Register_Data(readBytes,
							mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;
		case 3:
			mSolarData = mResolveReaderData
					.resolve_Read_9000_To_900E_Register_Data(readBytes,
							mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;
		case 4:
			mSolarData = mResolveReaderData
					.resolve_Read_9067_Register_Data(readBytes,
							mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;
		case 5:
			mSolarData = mResolveReaderData
					.resolve_Read_906B_TO_906C_Register_Data(readBytes,
							mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;
		default:
			break;
		}

	}

	/**
	 * Write sequence for a battery type other than 0: register 9000, then 9002, then the 906B to
	 * 906C block, then 9067. For type 0 (custom): 9067, then the full 9000 to 900E block, then
	 * 906B to 906C. For type 0, index 4 returns null, so only three commands are sent.
	 */
	private byte[] getBatteryWriteBytes(int index) {
		byte[] result = null;
		switch (index) {
		case 1:
			if(tempSolarData.getReg_9000_battery_type() != 0){
				result = mGetCommandBytes.setOneRegisterCommand(
						0x9000,
						tempSolarData.getReg_9000_battery_type());
			}else{
				result = mGetCommandBytes.setOneRegisterCommand(
						0x9067,
						(int)tempSolarData.getReg_9067_system_nominal_voltage_control_code());
			}

			break;
		case 2:
			if (tempSolarData.getReg_9000_battery_type() != 0) {
				result = mGetCommandBytes.setOneRegisterCommand(
						0x9002,
						multiply100(tempSolarData
								.getReg_9002_temperature_compensation_algorithm_100()));

			} else {
				// 容量为0时先取默认200, 再随整块写入
				if ((int) tempSolarData.getReg_9001_battery_capacity() == 0) {
					tempSolarData.setReg_9001_battery_capacity(200.0);
				}
				result = mGetCommandBytes
						.set9000_900eRegister(tempSolarData);
			}

			break;
		case 3:
			if (tempSolarData.getReg_9000_battery_type() != 0) {
				result = mGetCommandBytes.set906b_906cRegister(0x906B,
						tempSolarData);

			} else {
				result = mGetCommandBytes.set906b_906cRegister(0x906B,
						tempSolarData);
			}

			break;

		case 4:
			if(tempSolarData.getReg_9000_battery_type() != 0){
				result = mGetCommandBytes.setOneRegisterCommand(
						0x9067,
						(int)tempSolarData.getReg_9067_system_nominal_voltage_control_code());
			}
			
			break;

		default:
			break;
		}

		return result;
	}

	/**
	 * Rebuilds the command sent at the same index, passes it through replaceId, and compares it
	 * with the reply through resolveSetOneRegisterData. Each case must build exactly what the
	 * matching case of getBatteryWriteBytes built, or a correct reply will be marked as failed.
	 */
	private void parseBatteryWriteResult(int index, byte[] readBytes) {
		byte[] writeCommand;
		switch (index) {
		case 1:
			if (tempSolarData.getReg_9000_battery_type() != 0) {
				writeCommand = mGetCommandBytes.setOneRegisterCommand(
						0x9000,
						tempSolarData.getReg_9000_battery_type());
				writeCommand = replaceId(writeCommand);
				boolean isCurrentWriteSucceful = mResolveReaderData
						.resolveSetOneRegisterData(writeCommand,
								readBytes);
				setOperationState(isCurrentWriteSucceful);
			}else{
				writeCommand = mGetCommandBytes.setOneRegisterCommand(
						0x9067,
						(int)tempSolarData.getReg_9067_system_nominal_voltage_control_code());
				writeCommand = replaceId(writeCommand);
				boolean isCurrentWriteSucceful = mResolveReaderData
						.resolveSetOneRegisterData(writeCommand,
								readBytes);
				setOperationState(isCurrentWriteSucceful);
			}

			break;

		case 2:
			if (tempSolarData.getReg_9000_battery_type() != 0) {
				writeCommand = mGetCommandBytes.setOneRegisterCommand(
						0x9002,
						multiply100(tempSolarData
								.getReg_9002_temperature_compensation_algorithm_100()));
				writeCommand = replaceId(writeCommand);
				boolean isCurrentWriteSucceful = mResolveReaderData
						.resolveSetOneRegisterData(writeCommand,
								readBytes);
				setOperationState(isCurrentWriteSucceful);
			}else{
				
				writeCommand = mGetCommandBytes
						.set9000_900eRegister(tempSolarData);
				writeCommand = replaceId(writeCommand);
				boolean isCurrentWriteSucceful = mResolveReaderData
						.resolveSetOneRegisterData(writeCommand,
								readBytes);
				setOperationState(isCurrentWriteSucceful);
			}

			break;

		case 3:
			if (tempSolarData.getReg_9000_battery_type() != 0) {
				writeCommand = replaceId(mGetCommandBytes
						.set906b_906cRegister(0x906B, tempSolarData));
				boolean isCurrentWriteSucceful = mResolveReaderData
						.resolveSetOneRegisterData(writeCommand,
								readBytes);
				setOperationState(isCurrentWriteSucceful);
			} else {
				writeCommand = replaceId(mGetCommandBytes
						.set906b_906cRegister(0x906B, tempSolarData));
				boolean isCurrentWriteSucceful = mResolveReaderData
						.resolveSetOneRegisterData(writeCommand,
								readBytes);
				setOperationState(isCurrentWriteSucceful);
			}

			break;

		case 4:
			if (tempSolarData.getReg_9000_battery_type() != 0) {
				writeCommand = mGetCommandBytes.setOneRegisterCommand(
						0x9067,
						(int)tempSolarData.getReg_9067_system_nominal_voltage_control_code());
				writeCommand = replaceId(writeCommand);
				boolean isCurrentWriteSucceful = mResolveReaderData
						.resolveSetOneRegisterData(writeCommand,
								readBytes);
				setOperationState(isCurrentWriteSucceful);
			}
			break;

		default:
			break;
		}

	}
}
