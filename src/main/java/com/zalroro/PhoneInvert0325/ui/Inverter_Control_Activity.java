/*
 * Drives a two-page inverter screen: one page toggles the inverter and energy-flow switches or
 * edits four battery protection voltages, and the other shows live readings decoded from device
 * registers. Values that are read land in mSolarData and are cloned into tempSolarData, which the
 * controls edit; a successful write clones tempSolarData back and stores it in EpsInvertApp. Over
 * Wi-Fi, readData and writeData run the inherited readInverterData or writeInverterData on a
 * worker thread and post the results to handler. Over Bluetooth, bleUtils.init must come before
 * sendDataBle, which sends one numbered command per call, while parseResult decodes each reply and
 * update copies the data and refreshes the views.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalroro.PhoneInvert0325.R;
import com.zalroro.PhoneInvert0325.app.EpsInvertApp;
import com.zalroro.PhoneInvert0325.entity.SolarControlerData;
import com.zalroro.PhoneInvert0325.utils.BleUtils;
import com.zalroro.PhoneInvert0325.utils.BleobServer;
import com.zalroro.PhoneInvert0325.utils.CRC16M;
import com.zalroro.PhoneInvert0325.utils.MLog;
import com.zalroro.PhoneInvert0325.utils.SpUtil;
import com.zalroro.PhoneInvert0325.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 逆变器界面
 * 
 */
public class Inverter_Control_Activity extends BaseActivity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener,Observer,BleUtils.BleInterface {
	/** 标题左边返回键 */
	private LinearLayout titleBackLayout;
	/** 标题右边刷新键 */
	private TextView titleUpadateBtn;
	/** 标题文字 */
	private TextView titleContentText;
	/** radioButton */
	private RadioGroup radioGroup;
	/**
	 * Hosts the two pages held in list; its selected index is mirrored in currentShowType and in
	 * radioGroup.
	 */
	private ViewPager viewPager;
	/** inverterLayout **/
	private LayoutInflater inflater;
	/** ViewPager页面 */
	private List<View> list;
	/** 逆变器控制界面 **/
	private static final int INVERTER_VIEWPAGE_1 = 0;
	/** 逆变器实时监控界面 **/
	private static final int INVERTER_VIEWPAGE_2 = 1;

	/** 逆变器开关 **/
	private CheckBox inverter_switch_check_box;
	/** 逆变器能量流开关 **/
	private CheckBox inverter_energy_switch_check_box;
	/** 逆变器现场控制 **/
	private LinearLayout locationControlLayout;
	/** 逆变器远距离控制 **/
	private LinearLayout longDistanceControlLayout;
	/** 逆变器现场控制方式 **/
	private CheckBox loaction_way_check_box;
	/** 逆变器远距离控制方式 **/
	private CheckBox long_range_check_box;
	/** 逆变器控制切换 **/
	private RadioGroup controlRadioGroup;
	/** 逆变器开关、能量流控制 **/
	private LinearLayout inverter_control_laction_layout;
	/** 电压保护设置 **/
	private LinearLayout inverter_setting_voltage_layout;
	/** 逆变器读数据按钮 **/
	private LinearLayout inverter_read_icon_layout;
	/** 逆变器写数据按钮 **/
	private LinearLayout inverter_send_icon_layout;
	/** 逆变器超压点电压编辑框 **/
	private EditText	inverter_cy_editxt;
	/** 逆变器超压回复点电压编辑框 **/
	private EditText	inverter_cy_hf_editxt;
	/** 逆变器过放点电压编辑框 **/
	private EditText	inverter_gf_editxt;
	/** 逆变器过放回复点电压编辑框 **/
	private EditText	inverter_gf_hf_editxt;
	/** 控制方式标题 **/
	private TextView control_setting_title_txt;
	/** 逆变器选择控制方式 **/
	private boolean controlWayChose = true;
	// 逆变器监控数据
	private EditText inverter_input_electricity_editxt; // 输入电流
	private EditText inverter_input_voltage_editxt; // 输入电压
	private EditText inverter_input_power_editxt; // 输入功率
	private EditText inverter_input_state_editxt; // 输入状态
	private EditText inverter_output_electricity_editxt; // 输出电流
	private EditText inverter_output_voltage_editxt; // 输出电压
	private EditText inverter_output_state_editxt; // 输出状态
	private EditText inverter_output_power_editxt; // 输出功率
	private EditText inverter_temperature_editxt; // 温度
	private EditText inverter_state_editxt; // 逆变器系统状态
	//读数据readBoolean为true，写数据readBoolean为false
	private boolean readBoolean = true;
	/**
	 * Index of the page shown in viewPager. onCheckedChanged updates it from the top radio group,
	 * and initViewPager uses it to pick the starting page and radio button.
	 */
	private int currentShowType = INVERTER_VIEWPAGE_1;
	/**
	 * Posted by sendDataBle with a delay to act as a reply timeout. parseResult removes it when a
	 * reply arrives, so it only fires if the device stays silent.
	 */
	public static final int MSG_SET_BLUE_FAIL = 1998;
	/**
	 * Posted by the Wi-Fi read thread once readInverterData has filled mSolarData.
	 */
	protected static final int MSG_READ_DATA_SUCCEFUL = 10;
	/**
	 * Posted by the Wi-Fi write thread after writeInverterData; whether the views are refreshed
	 * depends on isOperatedSucceessful.
	 */
	protected static final int MSG_SET_DATA_SUCCEFUL = 11;
	/**
	 * Bound to the main looper so that worker threads and delayed timeouts can reach the views
	 * through it.
	 */
	Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msgRW) {
			super.handleMessage(msgRW);
			switch (msgRW.what) {
			// A fresh read replaces the edit copy, so unsent edits in tempSolarData are discarded
			// before the views are refreshed.
			case MSG_READ_DATA_SUCCEFUL:
				tempSolarData = (SolarControlerData) mSolarData.clone();
				setData();
				dismissProgressDialog();
				break;
			case MSG_SET_DATA_SUCCEFUL:
				// After a failed write the views are not refilled, so the edit boxes keep what the
				// user entered.
				if (isOperatedSucceessful) {
					setData();
				}
				break;
			// Reply timeout: clears the pending command in bleUtils and the busy flag so that a
			// new read or write can start, then tells the user the exchange failed.
			case MSG_SET_BLUE_FAIL:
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
		setContentView(R.layout.activity_inverter);
		// The inverter link uses 115200 baud. The value is saved to shared preferences only when
		// it differs from the current app-wide setting.
		int tempBaudrate = 115200;
		if (tempBaudrate != EpsInvertApp.baudrate) {
			EpsInvertApp.baudrate = tempBaudrate;
			SpUtil.save2Sp(getApplicationContext(),"baudrate",EpsInvertApp.baudrate);
		}
		titleBackLayout = (LinearLayout)findViewById(R.id.title_back_btn);
		titleBackLayout.setOnClickListener(Inverter_Control_Activity.this);
		titleUpadateBtn = (TextView)findViewById(R.id.title_upadate_btn);
		titleUpadateBtn.setVisibility(View.VISIBLE);
		titleUpadateBtn.setOnClickListener(this);
		titleContentText = (TextView)findViewById(R.id.title_activity_name);
		titleContentText.setText(R.string.inverter_title);
		radioGroup = (RadioGroup) findViewById(R.id.inverter_control_monitoring_list_radiogroup);
		radioGroup.setOnCheckedChangeListener(this);
		// initViewPager must run before setData, because setData writes into the views that
		// initViewPager looks up.
		initViewPager();
		setData();
		// Registers for the completion notifications that BleobServer delivers to update.
		BleobServer.getInstance().addObserver(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops update callbacks while the screen is not in the foreground; onResume registers
		// again.
		BleobServer.getInstance().deleteObserver(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		BleobServer.getInstance().addObserver(this);
	}

	/**
	 * 初始化数据
	 */
	private void initViewPager() {
		// Both pages are inflated once up front and kept in list, so every view field is resolved
		// here even though only one page is visible at a time.
		viewPager = (ViewPager) findViewById(R.id.inverter_control_monitoring_viewpager);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		inflater = LayoutInflater.from(this);
		View controlLayout = inflater.inflate(R.layout.inverter_control_page,
				null);
		View monitoringLayout = inflater.inflate(
				R.layout.inverter_real_time_monitoring_page, null);
		control_setting_title_txt = (TextView) controlLayout
				.findViewById(R.id.control_setting_title_txt);
		locationControlLayout = (LinearLayout) controlLayout
				.findViewById(R.id.inverter_control_location_way);
		locationControlLayout.setOnClickListener(this);
		longDistanceControlLayout = (LinearLayout) controlLayout
				.findViewById(R.id.inverter_control_long_distance_way);
		longDistanceControlLayout.setOnClickListener(this);
		loaction_way_check_box = (CheckBox) controlLayout
				.findViewById(R.id.loaction_way_check_box);
		// Local control is the starting mode, which matches the two switches being disabled below.
		loaction_way_check_box.setChecked(true);
		long_range_check_box = (CheckBox) controlLayout
				.findViewById(R.id.long_range_check_box);
		inverter_switch_check_box = (CheckBox) controlLayout
				.findViewById(R.id.inverter_switch_check_box);
		// The two switches stay disabled until remote control is chosen;
		// inverterLoactionAndLongControl toggles them.
		inverter_switch_check_box.setEnabled(false);
		inverter_switch_check_box
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Each toggle only edits register 000f in tempSolarData; nothing is sent
						// until the write button is pressed.
						if (isChecked) {
							tempSolarData.setReg_000f(1);
						} else {
							tempSolarData.setReg_000f(0);
						}
					}
				});

		inverter_energy_switch_check_box = (CheckBox) controlLayout
				.findViewById(R.id.inverter_energy_switch_check_box);
		inverter_energy_switch_check_box.setEnabled(false);
		inverter_energy_switch_check_box
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Mirrors the energy-flow switch into register 0004 of tempSolarData, 1
						// for on and 0 for off, again without sending anything.
						if (isChecked) {
							tempSolarData.setReg_0004(1);
						} else {
							tempSolarData.setReg_0004(0);
						}
					}
				});
		controlRadioGroup = (RadioGroup) controlLayout
				.findViewById(R.id.inverter_control_way_radiogroup);
		// The listener is attached before the layouts below are looked up. The setChecked call
		// that follows therefore reaches onCheckedChanged while inverter_control_laction_layout is
		// still null, and the null checks there skip it.
		controlRadioGroup.setOnCheckedChangeListener(this);
		RadioButton controlRadioButton1 = (RadioButton) controlRadioGroup
				.findViewById(R.id.control_way_chose_radiobutton);
		
		controlRadioButton1.setChecked(true);

		inverter_control_laction_layout = (LinearLayout) controlLayout
				.findViewById(R.id.inverter_control_laction_layout);
		// Matches the control-mode radio button checked above: the switch section shows and the
		// voltage section is hidden.
		inverter_control_laction_layout.setVisibility(View.VISIBLE);
		inverter_setting_voltage_layout = (LinearLayout) controlLayout
				.findViewById(R.id.inverter_setting_voltage_layout);
		inverter_setting_voltage_layout.setVisibility(View.GONE);
		inverter_read_icon_layout = (LinearLayout) controlLayout
				.findViewById(R.id.inverter_read_icon_layout);
		inverter_read_icon_layout.setOnClickListener(this);
		inverter_send_icon_layout = (LinearLayout) controlLayout
				.findViewById(R.id.inverter_send_icon_layout);
		inverter_send_icon_layout.setOnClickListener(this);
		inverter_cy_editxt = (EditText) controlLayout
				.findViewById(R.id.inverter_cy_editxt);
		inverter_cy_hf_editxt = (EditText) controlLayout
				.findViewById(R.id.inverter_cy_hf_editxt);
		inverter_gf_editxt = (EditText) controlLayout
				.findViewById(R.id.inverter_gf_editxt);
		inverter_gf_hf_editxt = (EditText) controlLayout
				.findViewById(R.id.inverter_gf_hf_editxt);
		inverter_input_electricity_editxt = (EditText) monitoringLayout
				.findViewById(R.id.inverter_input_electricity_editxt);
		inverter_input_voltage_editxt = (EditText) monitoringLayout
				.findViewById(R.id.inverter_input_voltage_editxt);
		inverter_input_power_editxt = (EditText) monitoringLayout
				.findViewById(R.id.inverter_input_power_editxt);
		inverter_input_state_editxt = (EditText) monitoringLayout
				.findViewById(R.id.inverter_input_state_editxt);
		inverter_output_electricity_editxt = (EditText) monitoringLayout
				.findViewById(R.id.inverter_output_electricity_editxt);
		inverter_output_voltage_editxt = (EditText) monitoringLayout
				.findViewById(R.id.inverter_output_voltage_editxt);
		inverter_output_state_editxt = (EditText) monitoringLayout
				.findViewById(R.id.inverter_output_state_editxt);
		inverter_output_power_editxt = (EditText) monitoringLayout
				.findViewById(R.id.inverter_output_power_editxt);
		inverter_temperature_editxt = (EditText) monitoringLayout
				.findViewById(R.id.inverter_temperature_editxt);
		inverter_state_editxt = (EditText) monitoringLayout
				.findViewById(R.id.inverter_state_editxt);
		
		// Checking a top radio button also fires onCheckedChanged, which moves viewPager to
		// currentShowType.
		if (currentShowType == INVERTER_VIEWPAGE_1) {
			RadioButton radioButton1 = (RadioButton) radioGroup
					.findViewById(R.id.inverter_control_message_radiobutton);
			radioButton1.setChecked(true);
		} else if (currentShowType == INVERTER_VIEWPAGE_2) {
			RadioButton radioButton2 = (RadioButton) radioGroup
					.findViewById(R.id.inverter_real_time_monitoring_radiobutton);
			radioButton2.setChecked(true);
		}
		// 将要分页显示的View装入数组中
		list = new ArrayList<View>();
		list.add(controlLayout);
		list.add(monitoringLayout);
		// The adapter is set only after list is filled, because MyPagerAdapter reads list for its
		// page count and its pages.
		MyPagerAdapter myPagerAdapter = new MyPagerAdapter();
		viewPager.setAdapter(myPagerAdapter);
		viewPager.setCurrentItem(currentShowType);
		
	}

	/**
	 * 给所有输入框设置值
	 */
	private void setData() {
		// Every view is refilled from the app-wide copy, including the editable voltage boxes and
		// the switches, so any unsent edits are overwritten.
		mSolarData = EpsInvertApp.getmSolarControlerData();
		// Register 3202 is left-padded to 16 binary digits, so character i holds bit 15 - i. For
		// example, 0x4004 gives 0100000000000100, with bit 14 at index 1 and bit 2 at index 13.
		// The value must fit in 16 bits for the substring bounds to hold.
		String modelString = "0000000000000000";
		String inverterStateString = Integer.toBinaryString((int) mSolarData
				.getReg_3202());
		modelString = modelString.substring(0,
				modelString.length() - inverterStateString.length())
				.concat(inverterStateString);
		inverter_input_electricity_editxt.setText(mSolarData.getReg_3109() + "");
		inverter_input_voltage_editxt.setText(mSolarData.getReg_3108() + "");
		// Input power is a 32-bit value split over registers 310a and 310b. mResolveReaderData
		// combines the two halves and the result is rounded to two decimals.
		inverter_input_power_editxt.setText(CRC16M
				.keepTwoDecimal(mResolveReaderData
						.parseTwo16DoubleTo32Double(mSolarData.getReg_310a(),
								mSolarData.getReg_310b())) + "");
		String inverterString = null;
		// Input state comes from bits 15 (index 0) and 14 (index 1). Only bit 14 set gives state1,
		// only bit 15 set gives state2, both set gives state3, and neither gives state0. For
		// 0x4004 only bit 14 is set, so state1 is shown.
		if ((Integer.parseInt(modelString.substring(1, 2)) & (Integer
				.parseInt(modelString.substring(0, 1)) == 0 ? 1 : 0)) == 1) {

			inverterString = mContext
					.getString(R.string.inverter_input_state1);
		} else if ((Integer.parseInt(modelString.substring(0, 1)) & (Integer
				.parseInt(modelString.substring(1, 2)) == 0 ? 1 : 0)) == 1) {
			inverterString = mContext
					.getString(R.string.inverter_input_state2);
		} else if ((Integer.parseInt(modelString.substring(1, 2)) & (Integer
				.parseInt(modelString.substring(0, 1)) == 1 ? 1 : 0)) == 1) {
			inverterString = mContext
					.getString(R.string.inverter_input_state3);
		} else {
			inverterString = mContext
					.getString(R.string.inverter_input_state0);
		}
		inverter_input_state_editxt.setText(inverterString);
		inverter_output_electricity_editxt.setText(mSolarData.getReg_310d()
				+ "");
		inverter_output_voltage_editxt.setText(mSolarData.getReg_310c() + "");
		// Output power is combined from registers 310e and 310f in the same way as input power.
		inverter_output_power_editxt.setText(CRC16M
				.keepTwoDecimal(mResolveReaderData
						.parseTwo16DoubleTo32Double(mSolarData.getReg_310e(),
								mSolarData.getReg_310f())) + "");
		// Output state uses bits 13 (index 2) and 12 (index 3) with the same four-way choice as
		// the input state; 0x4004 has neither bit set, so state0 is shown.
		if ((Integer.parseInt(modelString.substring(3, 4)) & (Integer
				.parseInt(modelString.substring(2, 3)) == 0 ? 1 : 0)) == 1) {

			inverterString = mContext
					.getString(R.string.inverter_output_state1);
		} else if ((Integer.parseInt(modelString.substring(2, 3)) & (Integer
				.parseInt(modelString.substring(3, 4)) == 0 ? 1 : 0)) == 1) {

			inverterString = mContext
					.getString(R.string.inverter_output_state2);
		} else if ((Integer.parseInt(modelString.substring(3, 4)) & (Integer
				.parseInt(modelString.substring(2, 3)) == 1 ? 1 : 0)) == 1) {

			inverterString = mContext
					.getString(R.string.inverter_output_state3);
		} else {
			inverterString = mContext
					.getString(R.string.inverter_output_state0);
		}
		inverter_output_state_editxt.setText(inverterString);
		inverter_temperature_editxt
		.setText(mSolarData.getReg_3111() + "");
		// When bit 2 (index 13) is set, the first set bit found while scanning from bit 6 up to
		// bit 12 picks states 1 to 7, and if none is set the result is state8. Without bit 2, bit
		// 1 alone gives state8 and otherwise the result is state0. For 0x4004, bit 2 is set but
		// bits 6 to 12 are clear, so state8 is shown.
		if (Integer.parseInt(modelString.substring(13, 14)) == 1) {
			if (Integer.parseInt(modelString.substring(9, 10)) == 1) {
				inverterString = mContext
						.getString(R.string.inverter_state1);
			} else if (Integer.parseInt(modelString.substring(8, 9)) == 1) {
				inverterString = mContext
						.getString(R.string.inverter_state2);
			} else if (Integer.parseInt(modelString.substring(7, 8)) == 1) {
				inverterString = mContext
						.getString(R.string.inverter_state3);
			} else if (Integer.parseInt(modelString.substring(6, 7)) == 1) {
				inverterString = mContext
						.getString(R.string.inverter_state4);
			} else if (Integer.parseInt(modelString.substring(5, 6)) == 1) {
				inverterString = mContext
						.getString(R.string.inverter_state5);
			} else if (Integer.parseInt(modelString.substring(4, 5)) == 1) {
				inverterString = mContext
						.getString(R.string.inverter_state6);
			} else if (Integer.parseInt(modelString.substring(3, 4)) == 1) {
				inverterString = mContext
						.getString(R.string.inverter_state7);
			} else {
				inverterString = mContext
						.getString(R.string.inverter_state8);
			}
		} else {
			if (Integer.parseInt(modelString.substring(14, 15)) == 1) {
				inverterString = mContext
						.getString(R.string.inverter_state8);
			} else {
				inverterString = mContext
						.getString(R.string.inverter_state0);
			}
		}
		inverter_state_editxt.setText(inverterString);

		// Protection voltages follow the edit box comments above: 9033 is overvoltage, 9032 its
		// recovery point, 9030 over-discharge and 9031 its recovery point.
		inverter_cy_editxt.setText(mSolarData.getReg_9033() + "");
		inverter_cy_hf_editxt.setText(mSolarData.getReg_9032() + "");
		inverter_gf_editxt.setText(mSolarData.getReg_9030() + "");
		inverter_gf_hf_editxt.setText(mSolarData.getReg_9031() + "");
		// 逆变器开关、能量流开关控制是否可用
		inverterLoactionAndLongControl(mSolarData.getReg_0011() == 0);

		// setChecked fires the listeners above only when the state changes, and they write the
		// same value into tempSolarData, so registers 000f and 0004 stay in step with the views.
		inverter_switch_check_box
				.setChecked(mSolarData.getReg_000f() == 1 ? true : false);
		inverter_energy_switch_check_box
				.setChecked(mSolarData.getReg_0004() == 1 ? true : false);

	}

	/**
	 * Splits the lowest max bits of date into a list, least significant bit first; for example,
	 * date 5 with max 4 gives [1, 0, 1, 0].
	 */
	private static ArrayList<Integer> dataTreating(int date, int max) {
		ArrayList<Integer> ary = new ArrayList<>();
		for(int i=0;i<max;i++) {
			ary.add((date>>i)&1);
			}
		return ary;
	}
	/**
	 * 读取数据
	 */
	private void readData() {
		// Handles only the Wi-Fi path; with isWifiConnected false the call returns without doing
		// anything. Bluetooth reads go through sendDataBle instead.
		if(isExcutingCommand) {
			showCommandExcutingToast();
		}else {
		if (EpsInvertApp.isWifiConnected) {
			showProgressDialog();
			Runnable readRunnable = new Runnable() {

				@Override
				public void run() {
					// The busy flag is raised inside the worker thread and cleared there only
					// after the result message has been queued.
					isExcutingCommand = true;
					readInverterData();
					// Message 3 is handled by the inherited mbaseHandler.
					Message msgRead = mbaseHandler
							.obtainMessage(3);
					mbaseHandler.sendMessage(msgRead);
					// The freshly read mSolarData is published app-wide before handler clones it
					// into tempSolarData and refreshes the views.
					EpsInvertApp.setmSolarControlerData(mSolarData);
					handler.sendEmptyMessage(MSG_READ_DATA_SUCCEFUL);
					isExcutingCommand = false;
				}
			};
			new Thread(readRunnable).start();
		}
		   }
	}
	/**
	 * 写数据
	 */
	protected void writeData() {
		// Validation runs on the UI thread before the busy check; in voltage mode it also copies
		// the accepted edits into tempSolarData.
		if (ischeckedDataSuccessful()) {
			MLog.e("BaseActivity", "tempSolarData ======================" + tempSolarData.toString());
			if(isExcutingCommand) {
				showCommandExcutingToast();
			}else {
			showProgressDialog();
			Runnable writeRunnable = new Runnable() {

				@Override
				public void run() {
					// The success flag is preset to true before the write, and
					// isOperatedSucceessful then decides whether tempSolarData becomes the new
					// stored state.
					mSolarData.setOperationSuccessful(true);
					isExcutingCommand = true;
					MLog.e("BaseActivity", "tempSolarData = " + tempSolarData.toString());
					writeInverterData(controlWayChose);
					if (isOperatedSucceessful) {
						// Only a successful write promotes the edited copy. On failure, mSolarData
						// and the app-wide copy keep the last values that were read.
						mSolarData = (SolarControlerData) tempSolarData.clone();
						EpsInvertApp.setmSolarControlerData(mSolarData);
					}
					Message msgRead = mbaseHandler
							.obtainMessage(3);
					mbaseHandler.sendMessage(msgRead);
					handler.sendEmptyMessage(MSG_SET_DATA_SUCCEFUL);
					isExcutingCommand = false;
					MLog.e("逆变器写数据=======", isOperatedSucceessful + "||||||||");
				}
			};
			new Thread(writeRunnable).start();
			}
		}
	}
	/**
	 * 所有设置的参数是否合理
	 */
	private boolean ischeckedDataSuccessful() {
		boolean isValid = false;
		// In switch-control mode there are no voltages to range-check, so the result is always
		// true.
		if (controlWayChose) {
			isValid = true;
		} else {
			// The nominal battery system is inferred from the reading in register 3108: 10.5 to 16
			// maps to 12, 21 to 32 to 24, and 42 to 64 to 48. Any other reading is kept as it is
			// and falls into whichever band it reaches, so 17 uses the 12 V limits and 0 fails
			// with read_data_first.
			double curWorkVol = tempSolarData.getReg_3108();
			if (10.5 <= curWorkVol && curWorkVol <= 16) {
				curWorkVol = 12;
			} else if (21 <= curWorkVol && curWorkVol <= 32) {
				curWorkVol = 24;
			} else if (42 <= curWorkVol && curWorkVol <= 64) {
				curWorkVol = 48;
			}
			// getEditTextValue reads each box, and the four values are then checked in the order
			// 9033, 9032, 9030, 9031.
			double temp9030Value = getEditTextValue(inverter_gf_editxt);
			double temp9031Value = getEditTextValue(inverter_gf_hf_editxt);
			double temp9032Value = getEditTextValue(inverter_cy_hf_editxt);
			double temp9033Value = getEditTextValue(inverter_cy_editxt);
			// Each check writes its value into tempSolarData as soon as it passes. If a later
			// check fails, the earlier fields are already changed in the edit copy even though the
			// method returns false. On a 12 V system, 15.8, 14.4, 10.8 and 12.5 all pass and are
			// stored.
			if (curWorkVol >= 12 && curWorkVol < 24) {
				if (15.5 <= temp9033Value && 16.2 >= temp9033Value) {
					isValid = true;
					tempSolarData.setReg_9033(temp9033Value);
				} else {
					isValid = false;
					ToastUtil.showToastShort(mContext, "15.5 <="
							+ getString(R.string.inverter_overpressure)
							+ "<=16.2");
					return false;
				}
				if (14 <= temp9032Value && 15 >= temp9032Value) {
					tempSolarData.setReg_9032(temp9032Value);
				} else {
					isValid = false;
					ToastUtil.showToastShort(mContext, "14.0 <="
							+ getString(R.string.inverter_overpressure_recover)
							+ "<=15.0");
					return false;
				}
				if (10.5 <= temp9030Value && 11.3 >= temp9030Value) {
					tempSolarData.setReg_9030(temp9030Value);
				} else {
					isValid = false;
					ToastUtil.showToastShort(mContext, "10.5 <="
							+ getString(R.string.inverter_overdischarge)
							+ "<=11.3");
					return false;
				}
				if (12 <= temp9031Value && 13 >= temp9031Value) {
					tempSolarData.setReg_9031(temp9031Value);
				} else {
					isValid = false;
					ToastUtil
							.showToastShort(
									mContext,
									"12.0 <="
											+ getString(R.string.inverter_overdischarge_recover)
											+ "<=13.0");
					return false;
				}
			} else if (curWorkVol >= 24 && curWorkVol < 48) {
				if (31 <= temp9033Value && 32.2 >= temp9033Value) {
					isValid = true;
					tempSolarData.setReg_9033(temp9033Value);
				} else {
					isValid = false;
					ToastUtil.showToastShort(mContext, "31.0 <="
							+ getString(R.string.inverter_overpressure)
							+ "<=32.2");
					return false;
				}
				if (28 <= temp9032Value && 30 >= temp9032Value) {
					tempSolarData.setReg_9032(temp9032Value);
				} else {
					isValid = false;
					ToastUtil.showToastShort(mContext, "28.0<="
							+ getString(R.string.inverter_overpressure_recover)
							+ "<=30.0");
					return false;
				}
				if (21 <= temp9030Value && 22.6 >= temp9030Value) {
					tempSolarData.setReg_9030(temp9030Value);
				} else {
					isValid = false;
					ToastUtil.showToastShort(mContext, "21.0 <="
							+ getString(R.string.inverter_overdischarge)
							+ "<=22.6");
					return false;
				}
				if (24 <= temp9031Value && 26 >= temp9031Value) {
					tempSolarData.setReg_9031(temp9031Value);
				} else {
					isValid = false;
					ToastUtil
							.showToastShort(
									mContext,
									"24.0 <="
											+ getString(R.string.inverter_overdischarge_recover)
											+ "<=26.0");
					return false;
				}
			} else if (curWorkVol >= 48) {
				if (62 <= temp9033Value && 64.4 >= temp9033Value) {
					isValid = true;
					tempSolarData.setReg_9033(temp9033Value);
				} else {
					isValid = false;
					ToastUtil.showToastShort(mContext, "62.0 <="
							+ getString(R.string.inverter_overpressure)
							+ "<=64.4");
					return false;
				}
				if (56 <= temp9032Value && 60 >= temp9032Value) {
					tempSolarData.setReg_9032(temp9032Value);
				} else {
					isValid = false;
					ToastUtil.showToastShort(mContext, "56.0<="
							+ getString(R.string.inverter_overpressure_recover)
							+ "<=60.0");
					return false;
				}
				if (42 <= temp9030Value && 45.2 >= temp9030Value) {
					tempSolarData.setReg_9030(temp9030Value);
				} else {
					isValid = false;
					ToastUtil.showToastShort(mContext, "42.0 <="
							+ getString(R.string.inverter_overdischarge)
							+ "<=45.2");
					return false;
				}
				if (48 <= temp9031Value && 52 >= temp9031Value) {
					tempSolarData.setReg_9031(temp9031Value);
				} else {
					isValid = false;
					ToastUtil
							.showToastShort(
									mContext,
									"48.0 <="
											+ getString(R.string.inverter_overdischarge_recover)
											+ "<=52.0");
					return false;
				}
			} else {
				// A reading below 12 after the mapping, such as 0 before any read, matches no
				// band.
				ToastUtil.show_Custom_toastLong(getApplicationContext(),
						R.string.read_data_first);
				return false;
			}
			// These outer bounds run from each field's lowest 12 V limit to its highest 48 V
			// limit.
			if (temp9033Value < 15.5 || temp9032Value < 14 || temp9030Value < 10.5 || temp9031Value < 12) {
				
				ToastUtil.show_Custom_toastLong(getApplicationContext(),
						R.string.read_data_first);
				return false;
			}
			if (temp9033Value > 64.4 || temp9032Value > 60 || temp9030Value > 45.2 || temp9031Value > 52) {
				
				ToastUtil.show_Custom_toastLong(getApplicationContext(),
						R.string.read_data_first);
				return false;
			}
		}

		return isValid;
	}

	/**
	 * 给点击事件定事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			onBackPressed();
			break;
		// The title-bar refresh and the read button share the same logic: Wi-Fi uses readData, and
		// Bluetooth starts the numbered read sequence.
		case R.id.title_right_layout:
		case R.id.title_upadate_btn:
			// Either link being connected is enough to proceed, but isWifiCommunication decides
			// which link is used.
			if(EpsInvertApp.isWifiConnected || EpsInvertApp.isBlueConnected) {
				if (EpsInvertApp.isWifiCommunication) {
					readData();
				} else {
					if(isExcutingCommand) {
						showCommandExcutingToast();						
					}else {
						// readBoolean must be set before sendDataBle, because it selects read or
						// write commands there and read or write handling in parseResult and
						// update. bleUtils.init is called first, since sendDataBle relies on
						// bleUtils.currIndex and bleUtils.Max.
						readBoolean = true;
						bleUtils.init(this,1,8);
						sendDataBle();
					}
				}
			}else {
				ToastUtil.show_Custom_toastShort(getApplicationContext(),
						R.string.communication_chose);
			}
					
			break;
		case R.id.inverter_control_location_way:
			inverterLoactionAndLongControl(true);
			break;
		case R.id.inverter_control_long_distance_way:
			inverterLoactionAndLongControl(false);
			break;
		case R.id.inverter_read_icon_layout:
			if(EpsInvertApp.isWifiConnected || EpsInvertApp.isBlueConnected) {
				if (EpsInvertApp.isWifiCommunication) {
					readData();
				} else {
					if(isExcutingCommand) {
						showCommandExcutingToast();						
					}else {
						readBoolean = true;
						bleUtils.init(this,1,8);
						sendDataBle();
					}
				}
			}else {
				ToastUtil.show_Custom_toastShort(getApplicationContext(),
						R.string.communication_chose);
			}
			break;
		case R.id.inverter_send_icon_layout:
			if(EpsInvertApp.isWifiConnected || EpsInvertApp.isBlueConnected) {
				// Wi-Fi writes are validated inside writeData; Bluetooth writes are validated
				// here, before the busy check.
				if (EpsInvertApp.isWifiCommunication) {
					writeData();
				} else {
					if (ischeckedDataSuccessful()) {
						if(isExcutingCommand) {
							showCommandExcutingToast();						
						}else {
							// Write sequences are shorter, because getInverterWriteBytes defines
							// only steps 1 to 3.
							readBoolean = false;
							bleUtils.init(this,1,4);
							sendDataBle();
						}
					}
				}
			}else {
				ToastUtil.show_Custom_toastShort(getApplicationContext(),
						R.string.communication_chose);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 逆变器控制方式
	 * 
	 * @param isLocationControl
	 */
	private void inverterLoactionAndLongControl(Boolean isLocationControl) {
		// Local control (true) disables both switches and sets register 0011 to 0 in
		// tempSolarData; remote control enables them and sets it to 1. setData calls this with
		// register 0011 equal to 0 meaning local control.
		loaction_way_check_box.setChecked(isLocationControl);
		long_range_check_box.setChecked(!isLocationControl);
		inverter_switch_check_box.setEnabled(!isLocationControl);
		inverter_energy_switch_check_box.setEnabled(!isLocationControl);
		if (isLocationControl) {
			tempSolarData.setReg_0011(0);
		} else {
			tempSolarData.setReg_0011(1);
		}
	}
	/**
	 * 给点击事件定事件
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Handles both radio groups. The top group picks the page. The control-mode group swaps
		// the switch section and the voltage section and sets controlWayChose, which steers
		// validation and the write commands.
		switch (checkedId) {
		case R.id.inverter_control_message_radiobutton:
			currentShowType = INVERTER_VIEWPAGE_1;
			break;
		case R.id.inverter_real_time_monitoring_radiobutton:
			currentShowType = INVERTER_VIEWPAGE_2;
			break;
		case R.id.control_way_chose_radiobutton:
			// This layout is null during initViewPager, when the first setChecked fires before the
			// layouts have been found.
			if (inverter_control_laction_layout != null) {
				controlWayChose = true;
				control_setting_title_txt
						.setText(R.string.inverter_control_way);
				inverter_control_laction_layout.setVisibility(View.VISIBLE);
				inverter_setting_voltage_layout.setVisibility(View.GONE);
			}
			break;
		case R.id.setting_voltage_radiobutton:
			if (inverter_control_laction_layout != null) {
				controlWayChose = false;
				control_setting_title_txt
						.setText(R.string.inverter_control_voltage_Protection);
				inverter_control_laction_layout.setVisibility(View.GONE);
				inverter_setting_voltage_layout.setVisibility(View.VISIBLE);
			}
			break;
		default:
			break;
		}
		// Runs for every id, so a control-mode change re-selects the current page without moving
		// it.
		viewPager.setCurrentItem(currentShowType, true);
	}

	/**
	 * 数据适配器
	 */
	public class MyPagerAdapter extends PagerAdapter {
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
	 * ViewPage监听器
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {
			// Keeps the top radio group in step with swipes. The other page's button is unchecked
			// explicitly, then the selected page's button is checked, which also sets
			// currentShowType through onCheckedChanged.
			int checkId = 0;
			switch (arg0) {
			case INVERTER_VIEWPAGE_1:
				checkId = R.id.inverter_control_message_radiobutton;
				RadioButton radioButton = (RadioButton) radioGroup
						.findViewById(R.id.inverter_real_time_monitoring_radiobutton);
				radioButton.setChecked(false);
				break;
			case INVERTER_VIEWPAGE_2:
				checkId = R.id.inverter_real_time_monitoring_radiobutton;
				RadioButton radioButton1 = (RadioButton) radioGroup
						.findViewById(R.id.inverter_control_message_radiobutton);
				radioButton1.setChecked(false);
				break;
			default:
				break;
			}
			RadioButton radioButton = (RadioButton) radioGroup
					.findViewById(checkId);
			radioButton.setChecked(true);
		}

	}

	@Override
	public void sendDataBle() {
		// Runs on the UI thread because it shows the progress dialog and toasts. Each call sends
		// at most one command, the one for bleUtils.currIndex, and then advances the index.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if(BleUtils.getInstance().isBloothConnect) {
					byte[] writeAndReadCommand = null;
					// invertentWriteData is raised only for voltage-protection writes; reads clear
					// it here, and update clears it after every exchange.
					if(readBoolean) {
					   writeAndReadCommand = getInverterReadBytes(bleUtils.currIndex);
					   bleUtils.invertentWriteData = false;
					}else {
						writeAndReadCommand = getInverterWriteBytes(bleUtils.currIndex);
						if(!controlWayChose) {
							bleUtils.invertentWriteData = true;
						}
					}
				MLog.e("Inverter_Control_Activity", "现在写的是第 "+bleUtils.currIndex+"条");
				MLog.e("Inverter_Control_Activity", "bleUtils.max 总共有几条"+bleUtils.Max+"条");
				readSleepFlag = true;
				boolean isReadId = false;
				if (null != writeAndReadCommand) {
					// A command whose first byte is 0xF8 keeps that byte; every other command has
					// it replaced by EpsInvertApp.inverterDeviceId.
					if(writeAndReadCommand[0] == (byte) 0xF8) {
						isReadId = true;
					}
					if (!isReadId) {
						writeAndReadCommand[0] = (byte) EpsInvertApp.inverterDeviceId;
					}else {
						MLog.e("BaseActivity", " &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&  isReadId= " + isReadId);
					}
					// CRC16M.getVerifySendComand runs after the first byte has been set, so its
					// check covers the final first byte.
					writeAndReadCommand = CRC16M.getVerifySendComand(writeAndReadCommand);
					bleUtils.sendBytes = writeAndReadCommand;
					// The pending command is stored in bleUtils together with a send count of 1;
					// the MSG_SET_BLUE_FAIL handler clears both.
					bleUtils.sendTimes = 1;
					bleUtils.sendAndReadByBlooth(true,
							writeAndReadCommand);
					// Reads and switch writes wait EpsInvertApp.BLUE_MAX_TIME for a reply, while
					// voltage-protection writes allow 22000 ms.
					if(readBoolean || controlWayChose) {
						handler.sendEmptyMessageDelayed(MSG_SET_BLUE_FAIL, EpsInvertApp.BLUE_MAX_TIME);
					}else {
						// 写电压保护参数时等待更久
						handler.sendEmptyMessageDelayed(MSG_SET_BLUE_FAIL, 22000L);
					}
					MLog.e("Inverter_Control_Activity", "readBoolean == " + readBoolean
							+ "------writeAndReadCommand---->"
							+ CRC16M.bytesToHexStr(writeAndReadCommand, writeAndReadCommand.length));
					// The busy flag is set only when a command was actually sent; update or the
					// timeout clears it.
					isExcutingCommand = true;
					showProgressDialog();
				}
				// Look-ahead: if the next step has no command, Max is pulled down to currIndex +
				// 1. When reading with register 0011 at 0, the call for step 5 finds step 6 empty
				// and sets Max to 6. The call for step 6 then sends nothing, finds currIndex equal
				// to Max and sets isFinish.
				if(bleUtils.currIndex < bleUtils.Max) {
					if(readBoolean) {
						writeAndReadCommand = getInverterReadBytes(bleUtils.currIndex+1);
					}else {
						writeAndReadCommand = getInverterWriteBytes(bleUtils.currIndex+1);
					}
					if(null == writeAndReadCommand) {
						bleUtils.Max = bleUtils.currIndex+1;
					}
				}
				if(bleUtils.currIndex == bleUtils.Max) {
					bleUtils.isFinish = true;
					MLog.e("qiou", "==================================================66666");
				}
				// The index advances after sending, which is why parseResult looks up currIndex -
				// 1.
				bleUtils.currIndex++;
				}else {
					// Without a Bluetooth connection, nothing is sent and the index does not move.
					ToastUtil.show_Custom_toastShort(mContext, R.string.wifi_Disconnected);

				}
			}
		});
	}

	@Override
	public void parseResult(byte[] readBytes) {
		MLog.e("ControlerBatterySettingActivity", "readBolean----" + readBoolean
				+ "---readBytes------>"
				+ CRC16M.bytesToHexStr(readBytes, readBytes.length));
		// A reply has arrived, so the pending timeout is cancelled before the reply is parsed
		// against the step just sent, currIndex - 1.
		handler.removeMessages(MSG_SET_BLUE_FAIL);
			if (readBoolean) {
				parseInverterReadResult(bleUtils.currIndex - 1,readBytes);
			} else {
				parseInverterWriteResult(bleUtils.currIndex - 1,readBytes);
			}
			
		
	}

	/**
	 * 接收蓝牙、WIFI反馈返的数据
	 */
	@Override
	public void update(Observable observable, Object data) {
		// A successful read replaces the edit copy with mSolarData, and a successful write makes
		// the edit copy the stored state. On failure, both copies stay as they were.
		if(readBoolean) {
			if(isOperatedSucceessful) {
				tempSolarData = (SolarControlerData) mSolarData.clone();
				EpsInvertApp.setmSolarControlerData(mSolarData);
			}
		}else {
			if(isOperatedSucceessful) {
				mSolarData = (SolarControlerData) tempSolarData.clone();
				EpsInvertApp.setmSolarControlerData(mSolarData);
			}
		}
		// Clears Bluetooth write mode and the busy flag, and refreshes every view from the
		// app-wide copy whether or not the operation succeeded.
		bleUtils.invertentWriteData = false;
		Message msgRead = mbaseHandler.obtainMessage(3);
		mbaseHandler.sendMessage(msgRead);
		setData();
		isExcutingCommand = false;
			dismissProgressDialog();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Marks any running Bluetooth sequence finished and drops a pending timeout so it cannot
		// toast after the screen is gone.
		bleUtils.isFinish = true;
		handler.removeMessages(MSG_SET_BLUE_FAIL);
	}

	/**
	 * Left empty; all setup happens in onCreate and initViewPager.
	 */
	@Override
	protected void initdata() {
		
	}

	@Override
	protected void unRegister() {
		
	}
	/**
	 * Read step table: 1 reads register 3202 (the status bits), 2 reads 3108 to 310f, 3 reads
	 * 0011, 4 reads 3111 and 5 reads 9030 to 9033. Steps 6 and 7 read 000f and 0004 only while
	 * mSolarData holds a register 0011 above 0. Any other index, or a skipped step, returns null,
	 * which sendDataBle treats as the end of the sequence.
	 */
	private byte[] getInverterReadBytes(int index) {
		byte[] bs = null;
		switch (index) {
		case 1:
			bs = mGetCommandBytes.get3202_CommandBytes();
			break;
		case 2:
			bs = mGetCommandBytes.get3108_310f_CommandBytes();
			break;
		case 3:
			bs = mGetCommandBytes.get0011_CommandBytes();
			break;
		case 4:
			bs = mGetCommandBytes.get3111_CommandBytes();
			break;
		case 5:
			bs = mGetCommandBytes.get9030_9033_CommandBytes();
			break;
		case 6:
			if(mSolarData.getReg_0011()>0) {
				bs = mGetCommandBytes.get000f_CommandBytes();
			}
			break;
		case 7:
			if(mSolarData.getReg_0011()>0) {
				bs = mGetCommandBytes.get0004_CommandBytes();	
			}
			break;
		}
		return bs;
	}
	/**
	 * Each step merges its reply into mSolarData and reports the result flag through
	 * setOperationState. If decoding throws, mSolarData keeps its previous values and no state is
	 * reported for that step. Steps 6 and 7 keep the same register 0011 guard as the read table.
	 */
	private void parseInverterReadResult(int index,byte[] readBytes) {
		try {
			switch (index) {
			case 1:
				mSolarData = mResolveReaderData.resolve_Read_3202_Register_Data(
						readBytes,mSolarData);
				setOperationState(mSolarData.isOperationSuccessful());
				
				break;
			case 2:
				mSolarData = mResolveReaderData.resolve_Read_3108_310f_Register_Data(
						readBytes,mSolarData);
				setOperationState(mSolarData.isOperationSuccessful());

				break;
			case 3:
				mSolarData = mResolveReaderData.resolve_Read_0011_Register_Data(
						readBytes,mSolarData);
				setOperationState(mSolarData.isOperationSuccessful());

				break;
			case 4:
				mSolarData = mResolveReaderData.resolve_Read_3111_Register_Data(readBytes, mSolarData);
				setOperationState(mSolarData.isOperationSuccessful());
				break;
			case 5:
				mSolarData = mResolveReaderData.resolve_Read_9030_9033_Register_Data(
						readBytes,mSolarData);
				setOperationState(mSolarData.isOperationSuccessful());
				break;
			case 6:
				if(mSolarData.getReg_0011()>0) {
					mSolarData = mResolveReaderData.resolve_Read_000f_Register_Data(
							readBytes,mSolarData);
					setOperationState(mSolarData.isOperationSuccessful());
				}
				break;
			case 7:
				if(mSolarData.getReg_0011()>0) {
					mSolarData = mResolveReaderData.resolve_Read_0004_Register_Data(
							readBytes,mSolarData);
					setOperationState(mSolarData.isOperationSuccessful());	
				}
				break;
			}
		} catch (Exception e) {
			// 解析失败时忽略该条数据
		}
	}
	/**
	 * Write step table built from tempSolarData: step 1 writes register 0011 in switch-control
	 * mode, or 9030 to 9033 in voltage mode. Steps 2 and 3 write 000f and 0004 only in
	 * switch-control mode with remote control selected (0011 above 0), so voltage mode sends a
	 * single command.
	 */
	private byte[] getInverterWriteBytes(int index) {
		byte[] bs = null;
		switch (index) {
		case 1:
			bs = controlWayChose ? mGetCommandBytes.set0011_Write_CommandBytes(tempSolarData)
					:mGetCommandBytes.set9030_9033_Write_CommandBytes(tempSolarData);
			break;
		case 2:
			if(tempSolarData.getReg_0011()>0) {
				if(controlWayChose) {
					bs = mGetCommandBytes.set000f_Write_CommandBytes(tempSolarData);
				}
				
			}
			break;
		case 3:
			if(tempSolarData.getReg_0011()>0) {
				if(controlWayChose) {					
					bs = mGetCommandBytes.set0004_Write_CommandBytes(tempSolarData);
				}
			}
			break;
		}
		return bs;
	}
	/**
	 * A write step counts as successful when any reply longer than 7 bytes arrives; its content is
	 * not inspected. A shorter or null reply leaves the operation state untouched.
	 */
	private void parseInverterWriteResult(int index,byte[] readBytes) {
			switch (index) {
			case 1:
				if (null != readBytes && readBytes.length > 7) {
					setOperationState(true);
				} 
				break;
			case 2:
				if (null != readBytes && readBytes.length > 7) {
					setOperationState(true);
				} 
				break;
			case 3:
				if (null != readBytes && readBytes.length > 7) {
					setOperationState(true);
				} 
				break;
		}
	}
}
