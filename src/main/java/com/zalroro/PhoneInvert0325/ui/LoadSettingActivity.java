/*
 * Edits the load-control parameters of the shared SolarControlerData. onCreate registers one Field
 * per numeric input, each tying an EditText to a getter/setter pair and the mode digits it belongs
 * to. setData fills the inputs from the shared object and calls showModel, which records the mode
 * in loadModel and hides everything that does not belong to it. On save, the visible inputs and
 * the mode are written into a clone of the shared object, which is published only when every value
 * parses; the screen then closes.
 */
package com.zalroro.PhoneInvert0325.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalroro.PhoneInvert0325.R;
import com.zalroro.PhoneInvert0325.app.EpsInvertApp;
import com.zalroro.PhoneInvert0325.entity.SolarControlerData;
import com.zalroro.PhoneInvert0325.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 负载设置: 选择负载模式并编辑该模式的参数, 保存到共享数据, 由主页面发送
 */
public class LoadSettingActivity extends BaseActivity implements View.OnClickListener {

	/** 负载模式: 0 手动, 1 光控, 2 光控+时控, 3 时控, 4 光控+时控(二) */
	private int loadModel;

	/**
	 * One layout per mode button for modes 0 to 3; mode 4 has no layout of its own and highlights
	 * index 2.
	 */
	private LinearLayout[] modeLayouts = new LinearLayout[4];
	private RadioGroup lightAndTimeModeGroup;
	private CheckBox manualSwitchBox;
	private CheckBox time2CheckBox;
	private CheckBox returnToNormalBox;
	private EditText timeOnFirst, timeOffFirst, timeOnSecond, timeOffSecond;

	/**
	 * Filled once in onCreate, in registration order; setData, showModel and save all walk this
	 * list.
	 */
	private final List<Field> fields = new ArrayList<Field>();

	/**
	 * Getter and Setter let each Field read and write its own SolarControlerData property without
	 * a switch on the view id.
	 */
	private interface Getter {
		double get(SolarControlerData data);
	}

	private interface Setter {
		void set(SolarControlerData data, double value);
	}

	/** 一个输入框对应一个寄存器, 在 modes 列出的模式下显示 */
	private class Field {
		EditText editText;
		/**
		 * Digits of the load modes in which this input appears, e.g. "124" for modes 1, 2 and 4.
		 */
		String modes;
		/**
		 * When true, the input is shown only if isLedLoad is also set.
		 */
		boolean isLed;
		Getter getter;
		Setter setter;

		/**
		 * Example: with loadModel 4, (char) ('0' + 4) is '4', so a field with modes "124" and
		 * isLed false is shown, while one with "2" is hidden.
		 */
		boolean isShown() {
			return modes.indexOf((char) ('0' + loadModel)) >= 0 && (!isLed || isLedLoad);
		}
	}

	/**
	 * Must run after setContentView, because the EditText is looked up by id.
	 */
	private void addField(int viewId, String modes, boolean isLed, Getter getter, Setter setter) {
		Field field = new Field();
		field.editText = (EditText) findViewById(viewId);
		field.modes = modes;
		field.isLed = isLed;
		field.getter = getter;
		field.setter = setter;
		fields.add(field);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_load_setting_layout);
		findViewById(R.id.title_back_btn).setOnClickListener(this);
		((TextView) findViewById(R.id.title_activity_name)).setText(R.string.load_setting);

		// Order matters: index i here is the mode number that showModel highlights.
		int[] modeIds = { R.id.load_setting_manul_layout, R.id.load_setting_light_layout,
				R.id.load_setting_time_and_light_layout, R.id.load_setting_time_layout };
		for (int i = 0; i < modeIds.length; i++) {
			modeLayouts[i] = (LinearLayout) findViewById(modeIds[i]);
			modeLayouts[i].setOnClickListener(this);
		}
		lightAndTimeModeGroup = (RadioGroup) findViewById(R.id.load_light_and_time_mode_radiogroup);
		lightAndTimeModeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Switches only between the two light+time variants, and only when one of them is
				// already active; in other modes the radio choice is kept and read when the
				// light+time layout is clicked.
				if (loadModel == 2 || loadModel == 4) {
					showModel(checkedId == R.id.load_light_and_time_mode_two ? 4 : 2);
				}
			}
		});
		manualSwitchBox = (CheckBox) findViewById(R.id.dialog_manual_switch_check_box);
		time2CheckBox = (CheckBox) findViewById(R.id.load_setting_time_second_check_box);
		returnToNormalBox = (CheckBox) findViewById(R.id.return_to_nomal_state_check_box);
		timeOnFirst = (EditText) findViewById(R.id.load_setting_turn_on_time_first);
		timeOffFirst = (EditText) findViewById(R.id.load_setting_turn_off_time_first);
		timeOnSecond = (EditText) findViewById(R.id.load_setting_turn_on_time_second);
		timeOffSecond = (EditText) findViewById(R.id.load_setting_turn_off_time_second);
		findViewById(R.id.load_save_btn).setOnClickListener(this);
		findViewById(R.id.load_cancle_btn).setOnClickListener(this);

		// 光控
		addField(R.id.dialog_light_setting_day_volt_901E, "124", false,
				d -> d.getReg_901e_optical_night_threshold_voltage_100(),
				(d, v) -> d.setReg_901e_optical_night_threshold_voltage_100(v));
		addField(R.id.dialog_light_setting_day_delay_time_901F, "124", false,
				d -> d.getReg_901f_optical_open_ensure_time(), (d, v) -> d.setReg_901f_optical_open_ensure_time(v));
		addField(R.id.dialog_light_setting_night_volt_9020, "124", false,
				d -> d.getReg_9020_optical_day_threshold_voltage_100(),
				(d, v) -> d.setReg_9020_optical_day_threshold_voltage_100(v));
		addField(R.id.dialog_light_setting_night_delay_time_21, "124", false,
				d -> d.getReg_9021_optical_signal_day_time_mode_100(),
				(d, v) -> d.setReg_9021_optical_signal_day_time_mode_100(v));
		// 光控+时控
		addField(R.id.dialog_load_control_mode_time, "2", false, d -> d.getReg_9065_night_time_long(),
				(d, v) -> d.setReg_9065_night_time_long(v));
		addField(R.id.dialog_light_time_first_903e, "2", false, d -> d.getReg_903e_work_duration_one(),
				(d, v) -> d.setReg_903e_work_duration_one(v));
		addField(R.id.dialog_light_and_time_time_second_903f, "2", false, d -> d.getReg_903f_work_duration_two(),
				(d, v) -> d.setReg_903f_work_duration_two(v));
		addField(R.id.dialog_light_and_time_third_9040, "2", true, d -> d.getReg_9040_work_duration_three(),
				(d, v) -> d.setReg_9040_work_duration_three(v));
		addField(R.id.dialog_light_and_time_choose_percent_first, "2", true,
				d -> d.getReg_905a_output_power_1_percent_100(), (d, v) -> d.setReg_905a_output_power_1_percent_100(v));
		addField(R.id.dialog_light_and_time_choose_percent_second, "2", true,
				d -> d.getReg_905b_output_power_2_percent_100(), (d, v) -> d.setReg_905b_output_power_2_percent_100(v));
		addField(R.id.dialog_light_and_time_choose_percent_third, "2", true,
				d -> d.getReg_905c_output_power_3_percent_100(), (d, v) -> d.setReg_905c_output_power_3_percent_100(v));
		// 时控
		addField(R.id.show_time_choose_percent_first, "3", true, d -> d.getReg_9080led_current_1_percent_100(),
				(d, v) -> d.setReg_9080led_current_1_percent_100(v));
		addField(R.id.show_time_choose_percent_second, "3", true, d -> d.getReg_9081_led_current_2_percent_100(),
				(d, v) -> d.setReg_9081_led_current_2_percent_100(v));
		// 光控+时控(二)
		addField(R.id.one, "4", false, d -> d.getReg_907a(), (d, v) -> d.setReg_907a(v));
		addField(R.id.two, "4", false, d -> d.getReg_907b(), (d, v) -> d.setReg_907b(v));
		addField(R.id.three, "4", false, d -> d.getReg_907c(), (d, v) -> d.setReg_907c(v));
		addField(R.id.tv_one, "4", true, d -> d.getReg_907d_100(), (d, v) -> d.setReg_907d_100(v));
		addField(R.id.tv_two, "4", true, d -> d.getReg_907e_100(), (d, v) -> d.setReg_907e_100(v));
		addField(R.id.tv_three, "4", true, d -> d.getReg_907f_100(), (d, v) -> d.setReg_907f_100(v));
		// LED 照明持续时间
		addField(R.id.dialog_load_control_mode_time2, "01234", true, d -> d.getReg_9078(),
				(d, v) -> d.setReg_9078(v));

		// Runs after every addField, so the inputs it fills and hides are already registered.
		setData();
	}

	@Override
	protected void initdata() {

	}

	@Override
	protected void unRegister() {

	}

	/** 显示共享数据中的负载参数 */
	private void setData() {
		// mSolarData now refers to the shared object itself, so the screen shows whatever was last
		// published.
		mSolarData = EpsInvertApp.getmSolarControlerData();
		for (Field field : fields) {
			// Values are shown as doubles, so a register holding 30 displays as "30.0".
			field.editText.setText(String.valueOf(field.getter.get(mSolarData)));
		}
		manualSwitchBox.setChecked(mSolarData.getReg_906a_manual_operation_control_switch() != 0);
		time2CheckBox.setChecked(mSolarData.getReg_9069_timed_control_qutum() != 0);
		returnToNormalBox.setChecked(mSolarData.getReg_9072() != 0);
		timeOnFirst.setText(timeText(mSolarData.getReg_9044_time_one_open_hour(),
				mSolarData.getReg_9043_time_one_open_minute(), mSolarData.getReg_9042_time_one_open_second()));
		timeOffFirst.setText(timeText(mSolarData.getReg_9047_time_one_close_hour(),
				mSolarData.getReg_9046_time_one_close_minute(), mSolarData.getReg_9045_time_one_close_second()));
		timeOnSecond.setText(timeText(mSolarData.getReg_904a_time_two_open_hour(),
				mSolarData.getReg_9049_time_two_open_minute(), mSolarData.getReg_9048_time_two_open_second()));
		timeOffSecond.setText(timeText(mSolarData.getReg_904d_time_two_close_hour(),
				mSolarData.getReg_904c_time_two_close_minute(), mSolarData.getReg_904b_time_two_close_second()));
		int model = (int) mSolarData.getReg_903d_load_output_control_mode();
		// check() fires the radio listener while loadModel still holds its earlier value (0 on
		// first display), so the listener does not change the mode; showModel below sets it.
		lightAndTimeModeGroup.check(model == 4 ? R.id.load_light_and_time_mode_two : R.id.load_light_and_time_mode_one);
		showModel(model);
	}

	/**
	 * No zero padding: hour 8, minute 5, second 0 become "8:5:0", which getTimeValue parses back.
	 */
	private String timeText(double hour, double minute, double second) {
		return (int) hour + ":" + (int) minute + ":" + (int) second;
	}

	/** 时:分:秒, 格式不对时提示并返回 null */
	private int[] getTimeValue(EditText editText) {
		// "8:30:0" gives {8, 30, 0}; input with two or four parts, or with non-digits, falls
		// through to the toast.
		String[] parts = editText.getText().toString().trim().split(":");
		try {
			if (parts.length == 3) {
				return new int[] { Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]) };
			}
		} catch (NumberFormatException e) {
			// 下面提示
		}
		ToastUtil.show_Custom_toastShort(getApplicationContext(), R.string.please_input_right_data);
		return null;
	}

	private void showModel(int model) {
		// Set before the visibility loop, because Field.isShown reads loadModel.
		loadModel = model;
		// Mode 4 shares the light+time layout (index 2) with mode 2.
		int shownLayout = model == 4 ? 2 : model;
		for (int i = 0; i < modeLayouts.length; i++) {
			modeLayouts[i].setBackgroundResource(i == shownLayout ? R.color.load_setting_control_mode_layout_checked_color
					: R.color.load_setting_control_mode_layout_unchecked_color);
		}
		for (Field field : fields) {
			field.editText.setVisibility(field.isShown() ? View.VISIBLE : View.GONE);
		}
		manualSwitchBox.setVisibility(model == 0 ? View.VISIBLE : View.GONE);
		lightAndTimeModeGroup.setVisibility(model == 2 || model == 4 ? View.VISIBLE : View.GONE);
		returnToNormalBox.setVisibility(isLedLoad ? View.VISIBLE : View.GONE);
		// The four clock-time rows and their checkbox exist only in time-control mode 3.
		int timeVisibility = model == 3 ? View.VISIBLE : View.GONE;
		timeOnFirst.setVisibility(timeVisibility);
		timeOffFirst.setVisibility(timeVisibility);
		timeOnSecond.setVisibility(timeVisibility);
		timeOffSecond.setVisibility(timeVisibility);
		time2CheckBox.setVisibility(timeVisibility);
	}

	/** 检查并保存到共享数据, 不是数字时不保存 */
	private boolean save() {
		// Edits go into a clone, so any early return leaves the shared data unchanged.
		SolarControlerData data = (SolarControlerData) EpsInvertApp.getmSolarControlerData().clone();
		for (Field field : fields) {
			// Hidden fields are skipped and keep whatever values the clone already had.
			if (field.isShown()) {
				double value = getEditTextValue(field.editText);
				// -10000 from getEditTextValue marks an unreadable input and aborts the save.
				if (value == -10000) {
					return false;
				}
				field.setter.set(data, value);
			}
		}
		// Time rows are parsed only in mode 3, where showModel shows them; all four are parsed
		// before the null check, so each bad row shows its own toast.
		if (loadModel == 3) {
			int[] onFirst = getTimeValue(timeOnFirst);
			int[] offFirst = getTimeValue(timeOffFirst);
			int[] onSecond = getTimeValue(timeOnSecond);
			int[] offSecond = getTimeValue(timeOffSecond);
			if (onFirst == null || offFirst == null || onSecond == null || offSecond == null) {
				return false;
			}
			data.setReg_9044_time_one_open_hour(onFirst[0]);
			data.setReg_9043_time_one_open_minute(onFirst[1]);
			data.setReg_9042_time_one_open_second(onFirst[2]);
			data.setReg_9047_time_one_close_hour(offFirst[0]);
			data.setReg_9046_time_one_close_minute(offFirst[1]);
			data.setReg_9045_time_one_close_second(offFirst[2]);
			data.setReg_904a_time_two_open_hour(onSecond[0]);
			data.setReg_9049_time_two_open_minute(onSecond[1]);
			data.setReg_9048_time_two_open_second(onSecond[2]);
			data.setReg_904d_time_two_close_hour(offSecond[0]);
			data.setReg_904c_time_two_close_minute(offSecond[1]);
			data.setReg_904b_time_two_close_second(offSecond[2]);
			data.setLoadTime2Checked(time2CheckBox.isChecked());
			data.setReg_9069_timed_control_qutum(time2CheckBox.isChecked() ? 1 : 0);
		}
		// The mode and the manual switch are written in every mode, even when the manual checkbox
		// is hidden.
		data.setReg_903d_load_output_control_mode(loadModel);
		data.setReg_906a_manual_operation_control_switch(manualSwitchBox.isChecked() ? 1 : 0);
		// Register 9072 keeps its earlier value unless the load is an LED load.
		if (isLedLoad) {
			data.setReg_9072(returnToNormalBox.isChecked() ? 1 : 0);
		}
		// Publishes the clone; later readers of EpsInvertApp get the new object.
		EpsInvertApp.setmSolarControlerData(data);
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.load_setting_manul_layout:
			showModel(0);
			break;
		case R.id.load_setting_light_layout:
			showModel(1);
			break;
		case R.id.load_setting_time_and_light_layout:
			// The light+time button resolves to mode 2 or 4 from the radio group, which keeps its
			// choice while other modes are active.
			showModel(lightAndTimeModeGroup.getCheckedRadioButtonId() == R.id.load_light_and_time_mode_two ? 4 : 2);
			break;
		case R.id.load_setting_time_layout:
			showModel(3);
			break;
		case R.id.load_save_btn:
			// The screen stays open after a failed save, so the input can be corrected.
			if (save()) {
				finish();
			}
			break;
		case R.id.load_cancle_btn:
		// Cancel and back discard the edits, because nothing is published until save succeeds.
		case R.id.title_back_btn:
			finish();
			break;
		default:
			break;
		}
	}
}
