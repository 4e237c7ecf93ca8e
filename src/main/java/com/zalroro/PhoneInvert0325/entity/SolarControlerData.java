/*
 * Holds one snapshot of a solar controller's data as a plain mutable bean. It carries device
 * identity strings, a save time and file name, several flags, and a long list of numeric register
 * values, each in its own field with a matching getter and setter. Callers fill it field by field
 * through the setters and read it back through the getters. Apart from setDeviceType, every setter
 * touches only its own field; setDeviceType also recomputes isLedDevice, so that flag reflects
 * whichever of setDeviceType or setLedDevice ran last. The object can be serialized, printed by
 * toString for logging, and copied by clone, which yields an independent copy because every field
 * is a primitive, a String or a Boolean.
 */
package com.zalroro.PhoneInvert0325.entity;

import java.io.Serializable;

/**
 * Implementing Cloneable is what lets clone below call Object.clone without a
 * CloneNotSupportedException. Implementing Serializable lets instances go through Java object
 * streams, and every field is a primitive, String or Boolean, all of which serialize with no extra
 * code.
 */
public class SolarControlerData implements Cloneable,Serializable{
	
	/**
	 * Java serialization checks this value when reading a stream, and changing it makes previously
	 * written instances fail with InvalidClassException. When fields are added under the same
	 * value, old streams leave the new fields at the Java defaults 0, false or null, not at the
	 * initializers written in this class, because deserialization skips this class's constructor
	 * and initializers. Renaming a field has the same effect: the old stream value is dropped and
	 * the renamed field reads as its default.
	 */
	private static final long serialVersionUID = 1L;
	
	
	
	/**
	 * 离线数据
	 */
	
	
	// 数据保存时间
	private long saveTime ;
	
	/**
	 * Returns the flag as last written, either directly by setLedDevice or as derived by
	 * setDeviceType; a fresh object reports false.
	 */
	public boolean isLedDevice() {
		return isLedDevice;
	}

	/**
	 * Overwrites the flag unconditionally. A later setDeviceType call with a type longer than
	 * three characters replaces it again, so when an explicit value must win, call this after
	 * setDeviceType.
	 */
	public void setLedDevice(boolean ledDevice) {
		isLedDevice = ledDevice;
	}
	
	/**
	 * Plain flag with no link to any register field in this class; false until its setter runs,
	 * and toString prints it.
	 */
	public boolean isLoadTime2Checked() {
		return isLoadTime2Checked;
	}

	public void setLoadTime2Checked(boolean loadTime2Checked) {
		isLoadTime2Checked = loadTime2Checked;
	}
	
	/**
	 * Declared after its accessors, which Java allows. Besides setLedDevice, setDeviceType writes
	 * it as a side effect, so it is the one piece of state two setters share.
	 */
	private boolean isLedDevice = false;
	
	/**
	 * Defaults to false and, unlike isLedDevice, is written only by its own setter.
	 */
	private boolean isLoadTime2Checked = false;

	public long getSaveTime() {
		return saveTime;
	}

	public void setSaveTime(long saveTime) {
		this.saveTime = saveTime;
	}

	// 文件保存名
	private String fileSaveName;
	
	public String getFileSaveName() {
		return fileSaveName;
	}

	public void setFileSaveName(String fileSaveName) {
		this.fileSaveName = fileSaveName;
	}

	// 返回设备操作是否成功
	private boolean isOperationSuccessful ;
	
	public boolean isOperationSuccessful() {
		return isOperationSuccessful;
	}

	/**
	 * The parameter has the same name as the field, so the this qualifier is required here.
	 * Without it the line would assign the parameter to itself and leave the field unchanged, and
	 * the same holds for every setter below that uses this.
	 */
	public void setOperationSuccessful(boolean isOperationSuccessful) {
		this.isOperationSuccessful = isOperationSuccessful;
	}

	/**
	 * Starts as an empty string rather than null. setCompanyName accepts null without a check,
	 * though, so readers cannot count on a non-null value after a set.
	 */
	private String companyName = "";
	
	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * Held as text and defaulting to the string "0" rather than an empty string. The setter
	 * applies no format or numeric check, so any string, including null, is stored as given.
	 */
	private String deviceSerialNumber = "0";
	
	public String getDeviceSerialNumber() {
		return deviceSerialNumber;
	}

	public void setDeviceSerialNumber(String deviceSerialNumber) {
		this.deviceSerialNumber = deviceSerialNumber;
	}

	/**
	 * The initializer bypasses setDeviceType, so a fresh object has an empty type and isLedDevice
	 * stays at its own default of false; no derivation happens until the setter is called.
	 */
	private String deviceType = "";
	
	public String getDeviceType() {
		return deviceType;
	}

	/**
	 * Stores the type. When the type is non-null and longer than three characters, it first
	 * recomputes isLedDevice from the part after the first three characters: the flag becomes true
	 * if that tail contains "l", "L", "dpr" or "DPR", and false otherwise. For null, or for three
	 * characters or fewer, the flag keeps whatever value it had before.
	 */
	public void setDeviceType(String deviceType) {
		
		// The null test comes first, so the length call never runs on null. Characters at indexes
		// 0 to 2 are never examined: for "LED1" the tail is "1", so isLedDevice becomes false even
		// though the string starts with L.
		if(deviceType != null && deviceType.length() > 3){
			// substring(3, length) gives the same result as substring(3). For a type of
			// "ABC-DPR20" the tail is "-DPR20", which matches the "DPR" test; for "ABCD" the tail
			// is "D", which matches nothing.
			String checkStrisContainL = deviceType.substring(3, deviceType.length());
			// Each test is a literal, case-sensitive contains. "l" and "L" together cover both
			// cases of that letter, while a mixed form such as "Dpr" matches neither "dpr" nor
			// "DPR", so its result depends only on whether an l or L also appears. A false result
			// here also overwrites an earlier true set through setLedDevice.
			isLedDevice = checkStrisContainL.contains("l")
					|| checkStrisContainL.contains("L") || checkStrisContainL.contains("dpr")
					|| checkStrisContainL.contains("DPR");
		}
		// Assigned after the flag update and whatever the check decided, so null and short values
		// are stored exactly as given.
		this.deviceType = deviceType;
	}

	/**
	 * Defaults to an empty string. The setter stores any value, including null, with no parsing or
	 * comparison.
	 */
	private String deviceVersion = "";
	
	public String getDeviceVersion() {
		return deviceVersion;
	}

	public void setDeviceVersion(String deviceVersion) {
		this.deviceVersion = deviceVersion;
	}

	/**
	 * Like every register field below, this is a double that stays 0.0 until its setter runs. The
	 * class does no scaling, range checking or rounding, so a getter returns exactly the value its
	 * setter received.
	 */
	private double reg_3000_charge_device_input_voltage_100;
	
	public double getReg_3000_charge_device_input_voltage_100() {
		return reg_3000_charge_device_input_voltage_100;
	}

	public void setReg_3000_charge_device_input_voltage_100(
			double reg_3000_charge_device_input_voltage_100) {
		this.reg_3000_charge_device_input_voltage_100 = reg_3000_charge_device_input_voltage_100;
	}

	private double reg_3001_charge_device_input_voltage_100;
	
	public double getReg_3001_charge_device_input_voltage_100() {
		return reg_3001_charge_device_input_voltage_100;
	}

	public void setReg_3001_charge_device_input_voltage_100(
			double reg_3001_charge_device_input_voltage_100) {
		this.reg_3001_charge_device_input_voltage_100 = reg_3001_charge_device_input_voltage_100;
	}

	/**
	 * Kept apart from reg_3003_charge_device_input_voltage_100_h. Nothing in this class joins an
	 * _l field with its _h partner, so any combined value must be built by the caller from both
	 * getters.
	 */
	private double reg_3002_charge_device_input_voltage_100_l;
	
	public double getReg_3002_charge_device_input_voltage_100_l() {
		return reg_3002_charge_device_input_voltage_100_l;
	}

	public void setReg_3002_charge_device_input_voltage_100_l(
			double reg_3002_charge_device_input_voltage_100_l) {
		this.reg_3002_charge_device_input_voltage_100_l = reg_3002_charge_device_input_voltage_100_l;
	}

	/**
	 * Counterpart of reg_3002. Setting one leaves the other unchanged, so a caller that updates
	 * only one side ends up with the other side holding an older value or 0.0.
	 */
	private double reg_3003_charge_device_input_voltage_100_h;
	
	public double getReg_3003_charge_device_input_voltage_100_h() {
		return reg_3003_charge_device_input_voltage_100_h;
	}

	public void setReg_3003_charge_device_input_voltage_100_h(
			double reg_3003_charge_device_input_voltage_100_h) {
		this.reg_3003_charge_device_input_voltage_100_h = reg_3003_charge_device_input_voltage_100_h;
	}

	private double reg_3004_charge_device_input_voltage_100;
	
	public double getReg_3004_charge_device_input_voltage_100() {
		return reg_3004_charge_device_input_voltage_100;
	}

	public void setReg_3004_charge_device_input_voltage_100(
			double reg_3004_charge_device_input_voltage_100) {
		this.reg_3004_charge_device_input_voltage_100 = reg_3004_charge_device_input_voltage_100;
	}

	private double reg_3005_charge_device_input_voltage_100;
	
	public double getReg_3005_charge_device_input_voltage_100() {
		return reg_3005_charge_device_input_voltage_100;
	}

	public void setReg_3005_charge_device_input_voltage_100(
			double reg_3005_charge_device_input_voltage_100) {
		this.reg_3005_charge_device_input_voltage_100 = reg_3005_charge_device_input_voltage_100;
	}

	/**
	 * The same _l and _h split as reg_3002 and reg_3003, here paired with reg_3007; the two fields
	 * are read and written independently.
	 */
	private double reg_3006_charge_device_input_voltage_100_l;
	
	public double getReg_3006_charge_device_input_voltage_100_l() {
		return reg_3006_charge_device_input_voltage_100_l;
	}

	public void setReg_3006_charge_device_input_voltage_100_l(
			double reg_3006_charge_device_input_voltage_100_l) {
		this.reg_3006_charge_device_input_voltage_100_l = reg_3006_charge_device_input_voltage_100_l;
	}

	private double reg_3007_charge_device_input_voltage_100_h;
	
	public double getReg_3007_charge_device_input_voltage_100_h() {
		return reg_3007_charge_device_input_voltage_100_h;
	}

	public void setReg_3007_charge_device_input_voltage_100_h(
			double reg_3007_charge_device_input_voltage_100_h) {
		this.reg_3007_charge_device_input_voltage_100_h = reg_3007_charge_device_input_voltage_100_h;
	}

	/**
	 * Its name has no _100 part, unlike its neighbours, but storage is identical: a double passed
	 * through unchanged.
	 */
	private double reg_3008_charge_device_input_voltage;
	
	public double getReg_3008_charge_device_input_voltage() {
		return reg_3008_charge_device_input_voltage;
	}

	public void setReg_3008_charge_device_input_voltage(
			double reg_3008_charge_device_input_voltage) {
		this.reg_3008_charge_device_input_voltage = reg_3008_charge_device_input_voltage;
	}

	/**
	 * toString does not print this field, so its value does not show up in logged dumps even when
	 * set.
	 */
	private double reg_300e_discharge_device_input_voltage_100;
	
	public double getReg_300e_discharge_device_input_voltage_100() {
		return reg_300e_discharge_device_input_voltage_100;
	}

	public void setReg_300e_discharge_device_input_voltage_100(
			double reg_300e_discharge_device_input_voltage_100) {
		this.reg_300e_discharge_device_input_voltage_100 = reg_300e_discharge_device_input_voltage_100;
	}

	//光伏阵列电压
	private double reg_3100_array_voltage_100;
	
	public double getReg_3100_array_voltage_100() {
		return reg_3100_array_voltage_100;
	}

	public void setReg_3100_array_voltage_100(double reg_3100_array_voltage_100) {
		this.reg_3100_array_voltage_100 = reg_3100_array_voltage_100;
	}

	//光伏阵列电流
	private double reg_3101_array_current_100;
	
	public double getReg_3101_array_current_100() {
		return reg_3101_array_current_100;
	}

	public void setReg_3101_array_current_100(double reg_3101_array_current_100) {
		this.reg_3101_array_current_100 = reg_3101_array_current_100;
	}
	
	/**
	 * Stored apart from reg_3103_array_power_100_high; the class never adds, shifts or otherwise
	 * combines the two parts.
	 */
	private double reg_3102_array_power_100_low;

	public double getReg_3102_array_power_100_low() {
		return reg_3102_array_power_100_low;
	}

	public void setReg_3102_array_power_100_low(double reg_3102_array_power_100_low) {
		this.reg_3102_array_power_100_low = reg_3102_array_power_100_low;
	}

	/**
	 * Holds only its own value. A new reading of reg_3102 does not clear or adjust this field.
	 */
	private double reg_3103_array_power_100_high;

	public double getReg_3103_array_power_100_high() {
		return reg_3103_array_power_100_high;
	}

	public void setReg_3103_array_power_100_high(double reg_3103_array_power_100_high) {
		this.reg_3103_array_power_100_high = reg_3103_array_power_100_high;
	}

	//蓄电池电压
	private double reg_3104_battery_voltage_100;
	
	public double getReg_3104_battery_voltage_100() {
		return reg_3104_battery_voltage_100;
	}

	public void setReg_3104_battery_voltage_100(double reg_3104_battery_voltage_100) {
		this.reg_3104_battery_voltage_100 = reg_3104_battery_voltage_100;
	}

	//蓄电池电流
	private double reg_3105_battery_current_100;
	
	public double getReg_3105_battery_current_100() {
		return reg_3105_battery_current_100;
	}

	public void setReg_3105_battery_current_100(double reg_3105_battery_current_100) {
		this.reg_3105_battery_current_100 = reg_3105_battery_current_100;
	}

	/**
	 * Another low and high pair, with reg_3107; both are plain doubles and only the caller knows
	 * how to merge them.
	 */
	private double reg_3106_battery_power_100_low;

	public double getReg_3106_battery_power_100_low() {
		return reg_3106_battery_power_100_low;
	}

	public void setReg_3106_battery_power_100_low(double reg_3106_battery_power_100_low) {
		this.reg_3106_battery_power_100_low = reg_3106_battery_power_100_low;
	}

	private double reg_3107_battery_power_100_high;

	public double getReg_3107_battery_power_100_high() {
		return reg_3107_battery_power_100_high;
	}

	public void setReg_3107_battery_power_100_high(double reg_3107_battery_power_100_high) {
		this.reg_3107_battery_power_100_high = reg_3107_battery_power_100_high;
	}

	/**
	 * This field is separate from the plainly named reg_310c declared further down. Each has its
	 * own getter and setter, writing one never changes the other, and toString prints both under
	 * different labels.
	 */
	private double reg_310c_discharge_device_input_voltage_100;

	public double getReg_310c_discharge_device_input_voltage_100() {
		return reg_310c_discharge_device_input_voltage_100;
	}

	public void setReg_310c_discharge_device_input_voltage_100(
			double reg_310c_discharge_device_input_voltage_100) {
		this.reg_310c_discharge_device_input_voltage_100 = reg_310c_discharge_device_input_voltage_100;
	}

	/**
	 * Independent of the plainly named reg_310d field declared later; the two can hold different
	 * values at the same time.
	 */
	private double reg_310d_discharge_device_input_current_100;

	public double getReg_310d_discharge_device_input_current_100() {
		return reg_310d_discharge_device_input_current_100;
	}

	public void setReg_310d_discharge_device_input_current_100(
			double reg_310d_discharge_device_input_current_100) {
		this.reg_310d_discharge_device_input_current_100 = reg_310d_discharge_device_input_current_100;
	}

	
	/**
	 * Pairs by name with reg_310f_discharge_device_load_power_100_high, and is also distinct from
	 * the plain reg_310e field. Each of the three is stored and printed on its own.
	 */
	private double reg_310e_discharge_device_load_power_100_low;

	public double getReg_310e_discharge_device_load_power_100_low() {
		return reg_310e_discharge_device_load_power_100_low;
	}

	public void setReg_310e_discharge_device_load_power_100_low(
			double reg_310e_discharge_device_load_power_100_low) {
		this.reg_310e_discharge_device_load_power_100_low = reg_310e_discharge_device_load_power_100_low;
	}
	
	/**
	 * Independent of both its _low partner and the plain reg_310f field.
	 */
	private double reg_310f_discharge_device_load_power_100_high;

	public double getReg_310f_discharge_device_load_power_100_high() {
		return reg_310f_discharge_device_load_power_100_high;
	}

	public void setReg_310f_discharge_device_load_power_100_high(
			double reg_310f_discharge_device_load_power_100_high) {
		this.reg_310f_discharge_device_load_power_100_high = reg_310f_discharge_device_load_power_100_high;
	}
	
	/**
	 * As a double it holds negative values exactly as set; nothing here clamps or converts them.
	 */
	private double reg_3110_battery_temperature_100;

	public double getReg_3110_battery_temperature_100() {
		return reg_3110_battery_temperature_100;
	}

	public void setReg_3110_battery_temperature_100(double reg_3110_battery_temperature_100) {
		this.reg_3110_battery_temperature_100 = reg_3110_battery_temperature_100;
	}

	/**
	 * Not the same storage as the plain reg_3111 field declared later. A caller that sets one and
	 * reads the other gets 0.0 or a stale value.
	 */
	private double reg_3111_device_enclouse_temperature_100;

	public double getReg_3111_device_enclouse_temperature_100() {
		return reg_3111_device_enclouse_temperature_100;
	}

	public void setReg_3111_device_enclouse_temperature_100(
			double reg_3111_device_enclouse_temperature_100) {
		this.reg_3111_device_enclouse_temperature_100 = reg_3111_device_enclouse_temperature_100;
	}

	/**
	 * Has neither a _100 suffix nor any bound check, so values outside 0 to 100 are stored and
	 * returned as given.
	 */
	private double reg_311a_battery_remain_percent;

	public double getReg_311a_battery_remain_percent() {
		return reg_311a_battery_remain_percent;
	}

	public void setReg_311a_battery_remain_percent(double reg_311a_battery_remain_percent) {
		this.reg_311a_battery_remain_percent = reg_311a_battery_remain_percent;
	}

	private double reg_311b_battery_long_distance_temperature_100;

	public double getReg_311b_battery_long_distance_temperature_100() {
		return reg_311b_battery_long_distance_temperature_100;
	}

	public void setReg_311b_battery_long_distance_temperature_100(
			double reg_311b_battery_long_distance_temperature_100) {
		this.reg_311b_battery_long_distance_temperature_100 = reg_311b_battery_long_distance_temperature_100;
	}

	/**
	 * A plain double like its neighbours. Any meaning attached to particular values is left to the
	 * code that reads it.
	 */
	private double reg_311d_battery_voltage_rank_100;

	public double getReg_311d_battery_voltage_rank_100() {
		return reg_311d_battery_voltage_rank_100;
	}

	public void setReg_311d_battery_voltage_rank_100(
			double reg_311d_battery_voltage_rank_100) {
		this.reg_311d_battery_voltage_rank_100 = reg_311d_battery_voltage_rank_100;
	}

	/**
	 * Status codes are held as a double with no enum or bit helpers here. Callers compare them
	 * against exact double values or cast to an integer type before testing bits.
	 */
	private double reg_3200_battery_status;

	public double getReg_3200_battery_status() {
		return reg_3200_battery_status;
	}

	public void setReg_3200_battery_status(double reg_3200_battery_status) {
		this.reg_3200_battery_status = reg_3200_battery_status;
	}

	/**
	 * Same representation as reg_3200: a raw number with no decoding in this class.
	 */
	private double reg_3201_charging_device_status;

	public double getReg_3201_charging_device_status() {
		return reg_3201_charging_device_status;
	}

	public void setReg_3201_charging_device_status(double reg_3201_charging_device_status) {
		this.reg_3201_charging_device_status = reg_3201_charging_device_status;
	}

	/**
	 * Separate from the plain reg_3202 field declared later; each keeps its own value.
	 */
	private double reg_3202_recharging_device_status;

	public double getReg_3202_recharging_device_status() {
		return reg_3202_recharging_device_status;
	}

	public void setReg_3202_recharging_device_status(double reg_3202_recharging_device_status) {
		this.reg_3202_recharging_device_status = reg_3202_recharging_device_status;
	}

	/**
	 * The day maximum and minimum fields, reg_3300 through reg_3303, are set independently. No
	 * check keeps a maximum at or above its minimum, so any combination passed in is kept.
	 */
	private double reg_3300_day_input_max_voltage_100;

	public double getReg_3300_day_input_max_voltage_100() {
		return reg_3300_day_input_max_voltage_100;
	}

	public void setReg_3300_day_input_max_voltage_100(
			double reg_3300_day_input_max_voltage_100) {
		this.reg_3300_day_input_max_voltage_100 = reg_3300_day_input_max_voltage_100;
	}

	private double reg_3301_day_input_min_voltage_100;

	public double getReg_3301_day_input_min_voltage_100() {
		return reg_3301_day_input_min_voltage_100;
	}

	public void setReg_3301_day_input_min_voltage_100(
			double reg_3301_day_input_min_voltage_100) {
		this.reg_3301_day_input_min_voltage_100 = reg_3301_day_input_min_voltage_100;
	}

	private double reg_3302_day_battery_max_voltage_100;

	public double getReg_3302_day_battery_max_voltage_100() {
		return reg_3302_day_battery_max_voltage_100;
	}

	public void setReg_3302_day_battery_max_voltage_100(
			double reg_3302_day_battery_max_voltage_100) {
		this.reg_3302_day_battery_max_voltage_100 = reg_3302_day_battery_max_voltage_100;
	}

	private double reg_3303_day_battery_min_voltage_100;

	public double getReg_3303_day_battery_min_voltage_100() {
		return reg_3303_day_battery_min_voltage_100;
	}

	public void setReg_3303_day_battery_min_voltage_100(
			double reg_3303_day_battery_min_voltage_100) {
		this.reg_3303_day_battery_min_voltage_100 = reg_3303_day_battery_min_voltage_100;
	}

	/**
	 * The day, month, year and total quantities from reg_3304 through reg_3313 each come as an _l
	 * and _h pair of separate doubles. This class neither combines a pair nor checks that a longer
	 * period's value is at least the shorter one's.
	 */
	private double reg_3304_day_consumption_electric_quantity_100_l;

	public double getReg_3304_day_consumption_electric_quantity_100_l() {
		return reg_3304_day_consumption_electric_quantity_100_l;
	}

	public void setReg_3304_day_consumption_electric_quantity_100_l(
			double reg_3304_day_consumption_electric_quantity_100_l) {
		this.reg_3304_day_consumption_electric_quantity_100_l = reg_3304_day_consumption_electric_quantity_100_l;
	}

	private double reg_3305_day_consumption_electric_quantity_100_h;

	public double getReg_3305_day_consumption_electric_quantity_100_h() {
		return reg_3305_day_consumption_electric_quantity_100_h;
	}

	public void setReg_3305_day_consumption_electric_quantity_100_h(
			double reg_3305_day_consumption_electric_quantity_100_h) {
		this.reg_3305_day_consumption_electric_quantity_100_h = reg_3305_day_consumption_electric_quantity_100_h;
	}

	private double reg_3306_month_consumption_electric_quantity_100_l;

	public double getReg_3306_month_consumption_electric_quantity_100_l() {
		return reg_3306_month_consumption_electric_quantity_100_l;
	}

	public void setReg_3306_month_consumption_electric_quantity_100_l(
			double reg_3306_month_consumption_electric_quantity_100_l) {
		this.reg_3306_month_consumption_electric_quantity_100_l = reg_3306_month_consumption_electric_quantity_100_l;
	}

	private double reg_3307_month_consumption_electric_quantity_100_h;

	public double getReg_3307_month_consumption_electric_quantity_100_h() {
		return reg_3307_month_consumption_electric_quantity_100_h;
	}

	public void setReg_3307_month_consumption_electric_quantity_100_h(
			double reg_3307_month_consumption_electric_quantity_100_h) {
		this.reg_3307_month_consumption_electric_quantity_100_h = reg_3307_month_consumption_electric_quantity_100_h;
	}

	private double reg_3308_year_consumption_electric_quantity_100_l;

	public double getReg_3308_year_consumption_electric_quantity_100_l() {
		return reg_3308_year_consumption_electric_quantity_100_l;
	}

	public void setReg_3308_year_consumption_electric_quantity_100_l(
			double reg_3308_year_consumption_electric_quantity_100_l) {
		this.reg_3308_year_consumption_electric_quantity_100_l = reg_3308_year_consumption_electric_quantity_100_l;
	}

	private double reg_3309_year_consumption_electric_quantity_100_h;

	public double getReg_3309_year_consumption_electric_quantity_100_h() {
		return reg_3309_year_consumption_electric_quantity_100_h;
	}

	public void setReg_3309_year_consumption_electric_quantity_100_h(
			double reg_3309_year_consumption_electric_quantity_100_h) {
		this.reg_3309_year_consumption_electric_quantity_100_h = reg_3309_year_consumption_electric_quantity_100_h;
	}

	private double reg_330a_total_consumption_electric_quantity_100_l;

	public double getReg_330a_total_consumption_electric_quantity_100_l() {
		return reg_330a_total_consumption_electric_quantity_100_l;
	}

	public void setReg_330a_total_consumption_electric_quantity_100_l(
			double reg_330a_total_consumption_electric_quantity_100_l) {
		this.reg_330a_total_consumption_electric_quantity_100_l = reg_330a_total_consumption_electric_quantity_100_l;
	}

	private double reg_330b_total_consumption_electric_quantity_100_h;

	public double getReg_330b_total_consumption_electric_quantity_100_h() {
		return reg_330b_total_consumption_electric_quantity_100_h;
	}

	public void setReg_330b_total_consumption_electric_quantity_100_h(
			double reg_330b_total_consumption_electric_quantity_100_h) {
		this.reg_330b_total_consumption_electric_quantity_100_h = reg_330b_total_consumption_electric_quantity_100_h;
	}

	private double reg_330c_day_charged_electric_quantity_100_l;

	public double getReg_330c_day_charged_electric_quantity_100_l() {
		return reg_330c_day_charged_electric_quantity_100_l;
	}

	public void setReg_330c_day_charged_electric_quantity_100_l(
			double reg_330c_day_charged_electric_quantity_100_l) {
		this.reg_330c_day_charged_electric_quantity_100_l = reg_330c_day_charged_electric_quantity_100_l;
	}

	private double reg_330d_day_charged_electric_quantity_100_h;

	public double getReg_330d_day_charged_electric_quantity_100_h() {
		return reg_330d_day_charged_electric_quantity_100_h;
	}

	public void setReg_330d_day_charged_electric_quantity_100_h(
			double reg_330d_day_charged_electric_quantity_100_h) {
		this.reg_330d_day_charged_electric_quantity_100_h = reg_330d_day_charged_electric_quantity_100_h;
	}

	private double reg_330e_month_charged_electric_quantity_100_l;

	public double getReg_330e_month_charged_electric_quantity_100_l() {
		return reg_330e_month_charged_electric_quantity_100_l;
	}

	public void setReg_330e_month_charged_electric_quantity_100_l(
			double reg_330e_month_charged_electric_quantity_100_l) {
		this.reg_330e_month_charged_electric_quantity_100_l = reg_330e_month_charged_electric_quantity_100_l;
	}

	private double reg_330f_month_charged_electric_quantity_100_h;

	public double getReg_330f_month_charged_electric_quantity_100_h() {
		return reg_330f_month_charged_electric_quantity_100_h;
	}

	public void setReg_330f_month_charged_electric_quantity_100_h(
			double reg_330f_month_charged_electric_quantity_100_h) {
		this.reg_330f_month_charged_electric_quantity_100_h = reg_330f_month_charged_electric_quantity_100_h;
	}

	private double reg_3310_year_charged_electric_quantity_100_l;

	public double getReg_3310_year_charged_electric_quantity_100_l() {
		return reg_3310_year_charged_electric_quantity_100_l;
	}

	public void setReg_3310_year_charged_electric_quantity_100_l(
			double reg_3310_year_charged_electric_quantity_100_l) {
		this.reg_3310_year_charged_electric_quantity_100_l = reg_3310_year_charged_electric_quantity_100_l;
	}

	private double reg_3311_year_charged_electric_quantity_100_h;

	public double getReg_3311_year_charged_electric_quantity_100_h() {
		return reg_3311_year_charged_electric_quantity_100_h;
	}

	public void setReg_3311_year_charged_electric_quantity_100_h(
			double reg_3311_year_charged_electric_quantity_100_h) {
		this.reg_3311_year_charged_electric_quantity_100_h = reg_3311_year_charged_electric_quantity_100_h;
	}

	private double reg_3312_total_charged_electric_quantity_100_l;

	public double getReg_3312_total_charged_electric_quantity_100_l() {
		return reg_3312_total_charged_electric_quantity_100_l;
	}

	public void setReg_3312_total_charged_electric_quantity_100_l(
			double reg_3312_total_charged_electric_quantity_100_l) {
		this.reg_3312_total_charged_electric_quantity_100_l = reg_3312_total_charged_electric_quantity_100_l;
	}

	private double reg_3313_total_charged_electric_quantity_100_h;

	public double getReg_3313_total_charged_electric_quantity_100_h() {
		return reg_3313_total_charged_electric_quantity_100_h;
	}

	public void setReg_3313_total_charged_electric_quantity_100_h(
			double reg_3313_total_charged_electric_quantity_100_h) {
		this.reg_3313_total_charged_electric_quantity_100_h = reg_3313_total_charged_electric_quantity_100_h;
	}

	//电池类型
	private double reg_9000_battery_type;

	public double getReg_9000_battery_type() {
		return reg_9000_battery_type;
	}

	/**
	 * Stores the type code as a double; there is no mapping from codes to names or any check that
	 * the code is known.
	 */
	public void setReg_9000_battery_type(double reg_9000_battery_type) {
		this.reg_9000_battery_type = reg_9000_battery_type;
	}
	
	//电池容量
	private double reg_9001_battery_capacity;

	public double getReg_9001_battery_capacity() {
		return reg_9001_battery_capacity;
	}

	public void setReg_9001_battery_capacity(double reg_9001_battery_capacity) {
		this.reg_9001_battery_capacity = reg_9001_battery_capacity;
	}

	/**
	 * Stored as a double like the others, even though the name describes a setting rather than a
	 * measurement.
	 */
	private double reg_9002_temperature_compensation_algorithm_100;

	public double getReg_9002_temperature_compensation_algorithm_100() {
		return reg_9002_temperature_compensation_algorithm_100;
	}

	public void setReg_9002_temperature_compensation_algorithm_100(
			double reg_9002_temperature_compensation_algorithm_100) {
		this.reg_9002_temperature_compensation_algorithm_100 = reg_9002_temperature_compensation_algorithm_100;
	}

	/**
	 * The threshold fields reg_9003 through reg_900e are each set on their own. No relation
	 * between them is enforced, so any combination of values can be stored and later read back or
	 * printed.
	 */
	private double reg_9003_over_voltage_off_voltage_100;

	public double getReg_9003_over_voltage_off_voltage_100() {
		return reg_9003_over_voltage_off_voltage_100;
	}

	public void setReg_9003_over_voltage_off_voltage_100(
			double reg_9003_over_voltage_off_voltage_100) {
		this.reg_9003_over_voltage_off_voltage_100 = reg_9003_over_voltage_off_voltage_100;
	}

	private double reg_9004_charge_limit_voltage_100;

	public double getReg_9004_charge_limit_voltage_100() {
		return reg_9004_charge_limit_voltage_100;
	}

	public void setReg_9004_charge_limit_voltage_100(
			double reg_9004_charge_limit_voltage_100) {
		this.reg_9004_charge_limit_voltage_100 = reg_9004_charge_limit_voltage_100;
	}

	private double reg_9005_over_voltage_off_recover_voltage_100;

	public double getReg_9005_over_voltage_off_recover_voltage_100() {
		return reg_9005_over_voltage_off_recover_voltage_100;
	}

	public void setReg_9005_over_voltage_off_recover_voltage_100(
			double reg_9005_over_voltage_off_recover_voltage_100) {
		this.reg_9005_over_voltage_off_recover_voltage_100 = reg_9005_over_voltage_off_recover_voltage_100;
	}

	private double reg_9006_balance_voltage_100;

	public double getReg_9006_balance_voltage_100() {
		return reg_9006_balance_voltage_100;
	}

	public void setReg_9006_balance_voltage_100(double reg_9006_balance_voltage_100) {
		this.reg_9006_balance_voltage_100 = reg_9006_balance_voltage_100;
	}

	private double reg_9007_promote_voltage_100;

	public double getReg_9007_promote_voltage_100() {
		return reg_9007_promote_voltage_100;
	}

	public void setReg_9007_promote_voltage_100(double reg_9007_promote_voltage_100) {
		this.reg_9007_promote_voltage_100 = reg_9007_promote_voltage_100;
	}


	/**
	 * Independent of the other voltage settings; its setter does not touch any neighbouring field.
	 */
	private double reg_9008_floating_charge_voltage_100;

	public double getReg_9008_floating_charge_voltage_100() {
		return reg_9008_floating_charge_voltage_100;
	}

	public void setReg_9008_floating_charge_voltage_100(
			double reg_9008_floating_charge_voltage_100) {
		this.reg_9008_floating_charge_voltage_100 = reg_9008_floating_charge_voltage_100;
	}


	/**
	 * Spelled promote_rover in both field and accessors, so callers must use that exact spelling.
	 */
	private double reg_9009_promote_rover_voltage_100;

	public double getReg_9009_promote_rover_voltage_100() {
		return reg_9009_promote_rover_voltage_100;
	}

	public void setReg_9009_promote_rover_voltage_100(
			double reg_9009_promote_rover_voltage_100) {
		this.reg_9009_promote_rover_voltage_100 = reg_9009_promote_rover_voltage_100;
	}

	private double reg_900a_low_voltage_off_recover_voltage_100;

	public double getReg_900a_low_voltage_off_recover_voltage_100() {
		return reg_900a_low_voltage_off_recover_voltage_100;
	}

	public void setReg_900a_low_voltage_off_recover_voltage_100(
			double reg_900a_low_voltage_off_recover_voltage_100) {
		this.reg_900a_low_voltage_off_recover_voltage_100 = reg_900a_low_voltage_off_recover_voltage_100;
	}

	private double reg_900b_under_voltage_alarm_voltage_recover_100;

	public double getReg_900b_under_voltage_alarm_voltage_recover_100() {
		return reg_900b_under_voltage_alarm_voltage_recover_100;
	}

	public void setReg_900b_under_voltage_alarm_voltage_recover_100(
			double reg_900b_under_voltage_alarm_voltage_recover_100) {
		this.reg_900b_under_voltage_alarm_voltage_recover_100 = reg_900b_under_voltage_alarm_voltage_recover_100;
	}

	private double reg_900c_under_voltage_alarm_voltage_100;

	public double getReg_900c_under_voltage_alarm_voltage_100() {
		return reg_900c_under_voltage_alarm_voltage_100;
	}

	public void setReg_900c_under_voltage_alarm_voltage_100(
			double reg_900c_under_voltage_alarm_voltage_100) {
		this.reg_900c_under_voltage_alarm_voltage_100 = reg_900c_under_voltage_alarm_voltage_100;
	}

	private double reg_900d_low_voltage_off_voltage_100;

	public double getReg_900d_low_voltage_off_voltage_100() {
		return reg_900d_low_voltage_off_voltage_100;
	}

	public void setReg_900d_low_voltage_off_voltage_100(
			double reg_900d_low_voltage_off_voltage_100) {
		this.reg_900d_low_voltage_off_voltage_100 = reg_900d_low_voltage_off_voltage_100;
	}

	private double reg_900e_recharge_limit_voltage_100;

	public double getReg_900e_recharge_limit_voltage_100() {
		return reg_900e_recharge_limit_voltage_100;
	}

	public void setReg_900e_recharge_limit_voltage_100(
			double reg_900e_recharge_limit_voltage_100) {
		this.reg_900e_recharge_limit_voltage_100 = reg_900e_recharge_limit_voltage_100;
	}

	/**
	 * Each of the three clock fields is a single double even though its name mentions two units.
	 * Any packing or unpacking of the two parts is left to callers, and this class applies no
	 * range check.
	 */
	private double reg_9013_real_time_clock_second_minute;

	public double getReg_9013_real_time_clock_second_minute() {
		return reg_9013_real_time_clock_second_minute;
	}

	public void setReg_9013_real_time_clock_second_minute(
			double reg_9013_real_time_clock_second_minute) {
		this.reg_9013_real_time_clock_second_minute = reg_9013_real_time_clock_second_minute;
	}

	private double reg_9014_real_time_clock_hour_day;

	public double getReg_9014_real_time_clock_hour_day() {
		return reg_9014_real_time_clock_hour_day;
	}

	public void setReg_9014_real_time_clock_hour_day(
			double reg_9014_real_time_clock_hour_day) {
		this.reg_9014_real_time_clock_hour_day = reg_9014_real_time_clock_hour_day;
	}

	private double reg_9015_real_time_clock_month_year;

	public double getReg_9015_real_time_clock_month_year() {
		return reg_9015_real_time_clock_month_year;
	}

	public void setReg_9015_real_time_clock_month_year(
			double reg_9015_real_time_clock_month_year) {
		this.reg_9015_real_time_clock_month_year = reg_9015_real_time_clock_month_year;
	}

	/**
	 * Plain double; no unit or limit is enforced by the setter.
	 */
	private double reg_9016_balance_charge_period;

	public double getReg_9016_balance_charge_period() {
		return reg_9016_balance_charge_period;
	}

	public void setReg_9016_balance_charge_period(
			double reg_9016_balance_charge_period) {
		this.reg_9016_balance_charge_period = reg_9016_balance_charge_period;
	}

	/**
	 * Upper and lower temperature limits are separate fields, reg_9017 and reg_9018, and nothing
	 * checks that the upper one is the larger.
	 */
	private double reg_9017_battery_temperature_alarm_upper_limit_value_100;

	public double getReg_9017_battery_temperature_alarm_upper_limit_value_100() {
		return reg_9017_battery_temperature_alarm_upper_limit_value_100;
	}

	public void setReg_9017_battery_temperature_alarm_upper_limit_value_100(
			double reg_9017_battery_temperature_alarm_upper_limit_value_100) {
		this.reg_9017_battery_temperature_alarm_upper_limit_value_100 = reg_9017_battery_temperature_alarm_upper_limit_value_100;
	}

	private double reg_9018_battery_temperature_alarm_low_limit_value_100;

	public double getReg_9018_battery_temperature_alarm_low_limit_value_100() {
		return reg_9018_battery_temperature_alarm_low_limit_value_100;
	}

	public void setReg_9018_battery_temperature_alarm_low_limit_value_100(
			double reg_9018_battery_temperature_alarm_low_limit_value_100) {
		this.reg_9018_battery_temperature_alarm_low_limit_value_100 = reg_9018_battery_temperature_alarm_low_limit_value_100;
	}

	/**
	 * The limit and recover fields from reg_9019 through reg_901c are each plain doubles set
	 * independently, with no ordering rule between a limit and its recover value.
	 */
	private double reg_9019_device_inner_temperature_uper_limit_100;

	public double getReg_9019_device_inner_temperature_uper_limit_100() {
		return reg_9019_device_inner_temperature_uper_limit_100;
	}

	public void setReg_9019_device_inner_temperature_uper_limit_100(
			double reg_9019_device_inner_temperature_uper_limit_100) {
		this.reg_9019_device_inner_temperature_uper_limit_100 = reg_9019_device_inner_temperature_uper_limit_100;
	}

	private double reg_901a_device_inner_temperature_uper_limit_recover_100;

	public double getReg_901a_device_inner_temperature_uper_limit_recover_100() {
		return reg_901a_device_inner_temperature_uper_limit_recover_100;
	}

	public void setReg_901a_device_inner_temperature_uper_limit_recover_100(
			double reg_901a_device_inner_temperature_uper_limit_recover_100) {
		this.reg_901a_device_inner_temperature_uper_limit_recover_100 = reg_901a_device_inner_temperature_uper_limit_recover_100;
	}

	private double reg_901b_power_device_temperature_uper_limit_100;

	public double getReg_901b_power_device_temperature_uper_limit_100() {
		return reg_901b_power_device_temperature_uper_limit_100;
	}

	public void setReg_901b_power_device_temperature_uper_limit_100(
			double reg_901b_power_device_temperature_uper_limit_100) {
		this.reg_901b_power_device_temperature_uper_limit_100 = reg_901b_power_device_temperature_uper_limit_100;
	}

	private double reg_901c_power_device_temperature_uper_limit_recover_100;

	public double getReg_901c_power_device_temperature_uper_limit_recover_100() {
		return reg_901c_power_device_temperature_uper_limit_recover_100;
	}

	public void setReg_901c_power_device_temperature_uper_limit_recover_100(
			double reg_901c_power_device_temperature_uper_limit_recover_100) {
		this.reg_901c_power_device_temperature_uper_limit_recover_100 = reg_901c_power_device_temperature_uper_limit_recover_100;
	}

	private double reg_901d_line_circuit_impedance_100;

	public double getReg_901d_line_circuit_impedance_100() {
		return reg_901d_line_circuit_impedance_100;
	}

	public void setReg_901d_line_circuit_impedance_100(
			double reg_901d_line_circuit_impedance_100) {
		this.reg_901d_line_circuit_impedance_100 = reg_901d_line_circuit_impedance_100;
	}

	/**
	 * The night threshold here and the day threshold in reg_9020 are stored separately; neither
	 * setter reads or adjusts the other.
	 */
	private double reg_901e_optical_night_threshold_voltage_100;

	public double getReg_901e_optical_night_threshold_voltage_100() {
		return reg_901e_optical_night_threshold_voltage_100;
	}

	public void setReg_901e_optical_night_threshold_voltage_100(
			double reg_901e_optical_night_threshold_voltage_100) {
		this.reg_901e_optical_night_threshold_voltage_100 = reg_901e_optical_night_threshold_voltage_100;
	}

	/**
	 * Has no _100 suffix, unlike the thresholds around it; the stored double is still returned
	 * unchanged.
	 */
	private double reg_901f_optical_open_ensure_time;

	public double getReg_901f_optical_open_ensure_time() {
		return reg_901f_optical_open_ensure_time;
	}

	public void setReg_901f_optical_open_ensure_time(
			double reg_901f_optical_open_ensure_time) {
		this.reg_901f_optical_open_ensure_time = reg_901f_optical_open_ensure_time;
	}

	private double reg_9020_optical_day_threshold_voltage_100;

	public double getReg_9020_optical_day_threshold_voltage_100() {
		return reg_9020_optical_day_threshold_voltage_100;
	}

	public void setReg_9020_optical_day_threshold_voltage_100(
			double reg_9020_optical_day_threshold_voltage_100) {
		this.reg_9020_optical_day_threshold_voltage_100 = reg_9020_optical_day_threshold_voltage_100;
	}

	private double reg_9021_optical_signal_day_time_mode_100;

	public double getReg_9021_optical_signal_day_time_mode_100() {
		return reg_9021_optical_signal_day_time_mode_100;
	}

	public void setReg_9021_optical_signal_day_time_mode_100(
			double reg_9021_optical_signal_day_time_mode_100) {
		this.reg_9021_optical_signal_day_time_mode_100 = reg_9021_optical_signal_day_time_mode_100;
	}
	
	/**
	 * A mode stored as a number. Interpreting which mode a value selects is left to the code that
	 * reads it.
	 */
	private double reg_903d_load_output_control_mode;

	public double getReg_903d_load_output_control_mode() {
		return reg_903d_load_output_control_mode;
	}

	public void setReg_903d_load_output_control_mode(
			double reg_903d_load_output_control_mode) {
		this.reg_903d_load_output_control_mode = reg_903d_load_output_control_mode;
	}

	/**
	 * The three work durations, reg_903e through reg_9040, are independent doubles with no check
	 * on sign or total.
	 */
	private double reg_903e_work_duration_one;

	public double getReg_903e_work_duration_one() {
		return reg_903e_work_duration_one;
	}

	public void setReg_903e_work_duration_one(double reg_903e_work_duration_one) {
		this.reg_903e_work_duration_one = reg_903e_work_duration_one;
	}


	private double reg_903f_work_duration_two;

	public double getReg_903f_work_duration_two() {
		return reg_903f_work_duration_two;
	}

	public void setReg_903f_work_duration_two(double reg_903f_work_duration_two) {
		this.reg_903f_work_duration_two = reg_903f_work_duration_two;
	}


	private double reg_9040_work_duration_three;

	public double getReg_9040_work_duration_three() {
		return reg_9040_work_duration_three;
	}

	public void setReg_9040_work_duration_three(double reg_9040_work_duration_three) {
		this.reg_9040_work_duration_three = reg_9040_work_duration_three;
	}


	/**
	 * Each part of a time of day sits in its own field with no range check, so 60 seconds or 25
	 * hours would be stored as set. The three parts of one time are never validated together.
	 */
	private double reg_9042_time_one_open_second;

	public double getReg_9042_time_one_open_second() {
		return reg_9042_time_one_open_second;
	}

	public void setReg_9042_time_one_open_second(double reg_9042_time_one_open_second) {
		this.reg_9042_time_one_open_second = reg_9042_time_one_open_second;
	}


	private double reg_9043_time_one_open_minute;

	public double getReg_9043_time_one_open_minute() {
		return reg_9043_time_one_open_minute;
	}

	public void setReg_9043_time_one_open_minute(double reg_9043_time_one_open_minute) {
		this.reg_9043_time_one_open_minute = reg_9043_time_one_open_minute;
	}


	private double reg_9044_time_one_open_hour;

	public double getReg_9044_time_one_open_hour() {
		return reg_9044_time_one_open_hour;
	}

	public void setReg_9044_time_one_open_hour(double reg_9044_time_one_open_hour) {
		this.reg_9044_time_one_open_hour = reg_9044_time_one_open_hour;
	}

	/**
	 * The close time for slot one follows the same layout as the open time: second, minute and
	 * hour in separate fields.
	 */
	private double reg_9045_time_one_close_second;

	public double getReg_9045_time_one_close_second() {
		return reg_9045_time_one_close_second;
	}

	public void setReg_9045_time_one_close_second(double reg_9045_time_one_close_second) {
		this.reg_9045_time_one_close_second = reg_9045_time_one_close_second;
	}


	private double reg_9046_time_one_close_minute;

	public double getReg_9046_time_one_close_minute() {
		return reg_9046_time_one_close_minute;
	}

	public void setReg_9046_time_one_close_minute(double reg_9046_time_one_close_minute) {
		this.reg_9046_time_one_close_minute = reg_9046_time_one_close_minute;
	}


	private double reg_9047_time_one_close_hour;

	public double getReg_9047_time_one_close_hour() {
		return reg_9047_time_one_close_hour;
	}

	public void setReg_9047_time_one_close_hour(double reg_9047_time_one_close_hour) {
		this.reg_9047_time_one_close_hour = reg_9047_time_one_close_hour;
	}


	/**
	 * Slot two repeats the layout of slot one; its six fields, reg_9048 through reg_904d, do not
	 * share storage with slot one's.
	 */
	private double reg_9048_time_two_open_second;

	public double getReg_9048_time_two_open_second() {
		return reg_9048_time_two_open_second;
	}

	public void setReg_9048_time_two_open_second(double reg_9048_time_two_open_second) {
		this.reg_9048_time_two_open_second = reg_9048_time_two_open_second;
	}


	private double reg_9049_time_two_open_minute;

	public double getReg_9049_time_two_open_minute() {
		return reg_9049_time_two_open_minute;
	}

	public void setReg_9049_time_two_open_minute(double reg_9049_time_two_open_minute) {
		this.reg_9049_time_two_open_minute = reg_9049_time_two_open_minute;
	}


	private double reg_904a_time_two_open_hour;

	public double getReg_904a_time_two_open_hour() {
		return reg_904a_time_two_open_hour;
	}

	public void setReg_904a_time_two_open_hour(double reg_904a_time_two_open_hour) {
		this.reg_904a_time_two_open_hour = reg_904a_time_two_open_hour;
	}


	private double reg_904b_time_two_close_second;

	public double getReg_904b_time_two_close_second() {
		return reg_904b_time_two_close_second;
	}

	public void setReg_904b_time_two_close_second(double reg_904b_time_two_close_second) {
		this.reg_904b_time_two_close_second = reg_904b_time_two_close_second;
	}


	private double reg_904c_time_two_close_minute;

	public double getReg_904c_time_two_close_minute() {
		return reg_904c_time_two_close_minute;
	}

	public void setReg_904c_time_two_close_minute(double reg_904c_time_two_close_minute) {
		this.reg_904c_time_two_close_minute = reg_904c_time_two_close_minute;
	}


	private double reg_904d_time_two_close_hour;

	public double getReg_904d_time_two_close_hour() {
		return reg_904d_time_two_close_hour;
	}

	public void setReg_904d_time_two_close_hour(double reg_904d_time_two_close_hour) {
		this.reg_904d_time_two_close_hour = reg_904d_time_two_close_hour;
	}


	/**
	 * The field name carries _100 while its setter's parameter does not, which is why the
	 * assignment below needs no this qualifier.
	 */
	private double reg_905a_output_power_1_percent_100;

	public double getReg_905a_output_power_1_percent_100() {
		return reg_905a_output_power_1_percent_100;
	}

	public void setReg_905a_output_power_1_percent_100(double reg_905a_output_power_1_percent) {
		// Works without this only because the parameter name lacks the _100 suffix. Renaming the
		// parameter to match the field would make this line assign the parameter to itself and
		// leave the field at 0.0.
		reg_905a_output_power_1_percent_100 = reg_905a_output_power_1_percent;
	}


	private double reg_905b_output_power_2_percent_100;

	public double getReg_905b_output_power_2_percent_100() {
		return reg_905b_output_power_2_percent_100;
	}

	public void setReg_905b_output_power_2_percent_100(double reg_905b_output_power_2_percent) {
		// The same unqualified assignment as in setReg_905a_output_power_1_percent_100; keep the
		// parameter name different from the field or add this.
		reg_905b_output_power_2_percent_100 = reg_905b_output_power_2_percent;
	}


	private double reg_905c_output_power_3_percent_100;

	public double getReg_905c_output_power_3_percent_100() {
		return reg_905c_output_power_3_percent_100;
	}

	public void setReg_905c_output_power_3_percent_100(double reg_905c_output_power_3_percent) {
		// The same unqualified assignment pattern as the other output power setters.
		reg_905c_output_power_3_percent_100 = reg_905c_output_power_3_percent;
	}
	
	private double reg_9063_liquid_display_time_long_100 ;

	public double getReg_9063_liquid_display_time_long_100() {
		return reg_9063_liquid_display_time_long_100;
	}

	public void setReg_9063_liquid_display_time_long_100(
			double reg_9063_liquid_display_time_long) {
		// The parameter drops the _100 suffix, so the unqualified assignment reaches the field;
		// matching the names would require adding this.
		reg_9063_liquid_display_time_long_100 = reg_9063_liquid_display_time_long;
	}

	/**
	 * Plain double with no unit conversion; toString prints it just before reg_9063 rather than in
	 * declaration order.
	 */
	private double reg_9065_night_time_long;

	public double getReg_9065_night_time_long() {
		return reg_9065_night_time_long;
	}

	public void setReg_9065_night_time_long(double reg_9065_night_time_long) {
		this.reg_9065_night_time_long = reg_9065_night_time_long;
	}

	private double reg_9066_power_supply_device;

	public double getReg_9066_power_supply_device() {
		return reg_9066_power_supply_device;
	}

	public void setReg_9066_power_supply_device(double reg_9066_power_supply_device) {
		this.reg_9066_power_supply_device = reg_9066_power_supply_device;
	}

	/**
	 * A control code held as a double; nothing here translates it into a voltage.
	 */
	private double reg_9067_system_nominal_voltage_control_code;

	public double getReg_9067_system_nominal_voltage_control_code() {
		return reg_9067_system_nominal_voltage_control_code;
	}

	public void setReg_9067_system_nominal_voltage_control_code(
			double reg_9067_system_nominal_voltage_control_code) {
		this.reg_9067_system_nominal_voltage_control_code = reg_9067_system_nominal_voltage_control_code;
	}

	private double reg_9068_run_time_write_data_interval_time;

	public double getReg_9068_run_time_write_data_interval_time() {
		return reg_9068_run_time_write_data_interval_time;
	}

	public void setReg_9068_run_time_write_data_interval_time(
			double reg_9068_run_time_write_data_interval_time) {
		this.reg_9068_run_time_write_data_interval_time = reg_9068_run_time_write_data_interval_time;
	}

	private double reg_9069_timed_control_qutum;

	public double getReg_9069_timed_control_qutum() {
		return reg_9069_timed_control_qutum;
	}

	public void setReg_9069_timed_control_qutum(double reg_9069_timed_control_qutum) {
		this.reg_9069_timed_control_qutum = reg_9069_timed_control_qutum;
	}

	/**
	 * Separate from reg_2_output_manual_operation_switch; the two switch fields are set and read
	 * independently.
	 */
	private double reg_906a_manual_operation_control_switch;

	public double getReg_906a_manual_operation_control_switch() {
		return reg_906a_manual_operation_control_switch;
	}

	public void setReg_906a_manual_operation_control_switch(
			double reg_906a_manual_operation_control_switch) {
		this.reg_906a_manual_operation_control_switch = reg_906a_manual_operation_control_switch;
	}

	private double reg_906b_balance_hold_time;

	public double getReg_906b_balance_hold_time() {
		return reg_906b_balance_hold_time;
	}

	public void setReg_906b_balance_hold_time(double reg_906b_balance_hold_time) {
		this.reg_906b_balance_hold_time = reg_906b_balance_hold_time;
	}

	private double reg_906c_promot_hold_time;

	public double getReg_906c_promot_hold_time() {
		return reg_906c_promot_hold_time;
	}

	public void setReg_906c_promot_hold_time(double reg_906c_promot_hold_time) {
		this.reg_906c_promot_hold_time = reg_906c_promot_hold_time;
	}

	/**
	 * reg_906d and reg_906e are percent values with no bound check, so values above 100 or below 0
	 * are stored as given.
	 */
	private double reg_906d_recharge_deep_percent;

	public double getReg_906d_recharge_deep_percent() {
		return reg_906d_recharge_deep_percent;
	}

	public void setReg_906d_recharge_deep_percent(
			double reg_906d_recharge_deep_percent) {
		this.reg_906d_recharge_deep_percent = reg_906d_recharge_deep_percent;
	}

	private double reg_906e_charge_deep_percent;

	public double getReg_906e_charge_deep_percent() {
		return reg_906e_charge_deep_percent;
	}

	public void setReg_906e_charge_deep_percent(double reg_906e_charge_deep_percent) {
		this.reg_906e_charge_deep_percent = reg_906e_charge_deep_percent;
	}

	private double reg_9070_battery_charge_recharge_manage_mode;

	public double getReg_9070_battery_charge_recharge_manage_mode() {
		return reg_9070_battery_charge_recharge_manage_mode;
	}

	public void setReg_9070_battery_charge_recharge_manage_mode(
			double reg_9070_battery_charge_recharge_manage_mode) {
		this.reg_9070_battery_charge_recharge_manage_mode = reg_9070_battery_charge_recharge_manage_mode;
	}

	/**
	 * Holds a number under a name with no descriptive part; like the named fields it defaults to
	 * 0.0 and is returned as set.
	 */
	private double reg_9072;

	public double getReg_9072() {
		return reg_9072;
	}

	public void setReg_9072(double reg_9072) {
		this.reg_9072 = reg_9072;
	}

	private double reg_9073_100;

	public double getReg_9073_100() {
		return reg_9073_100;
	}

	/**
	 * The parameter lacks the _100 suffix, so the field is reached without this; the same applies
	 * to the setters of reg_907d_100, reg_907e_100 and reg_907f_100.
	 */
	public void setReg_9073_100(double reg_9073) {
		reg_9073_100 = reg_9073;
	}

	private double reg_9078;

	public double getReg_9078() {
		return reg_9078;
	}

	public void setReg_9078(double reg_9078) {
		this.reg_9078 = reg_9078;
	}
	
	private double reg_9079_manual_operation_percent;

	public double getReg_9079_manual_operation_percent() {
		return reg_9079_manual_operation_percent;
	}

	public void setReg_9079_manual_operation_percent(
			double reg_9079_manual_operation_percent) {
		this.reg_9079_manual_operation_percent = reg_9079_manual_operation_percent;
	}

	/**
	 * reg_907a, reg_907b and reg_907c use this in their setters because parameter and field share
	 * a name.
	 */
	private double reg_907a;

	public double getReg_907a() {
		return reg_907a;
	}

	public void setReg_907a(double reg_907a) {
		this.reg_907a = reg_907a;
	}

	private double reg_907b;

	public double getReg_907b() {
		return reg_907b;
	}

	public void setReg_907b(double reg_907b) {
		this.reg_907b = reg_907b;
	}

	private double reg_907c;

	public double getReg_907c() {
		return reg_907c;
	}

	public void setReg_907c(double reg_907c) {
		this.reg_907c = reg_907c;
	}

	private double reg_907d_100;

	public double getReg_907d_100() {
		return reg_907d_100;
	}

	public void setReg_907d_100(double reg_907d) {
		reg_907d_100 = reg_907d;
	}

	private double reg_907e_100;

	public double getReg_907e_100() {
		return reg_907e_100;
	}

	public void setReg_907e_100(double reg_907e) {
		reg_907e_100 = reg_907e;
	}

	private double reg_907f_100;

	public double getReg_907f_100() {
		return reg_907f_100;
	}

	public void setReg_907f_100(double reg_907f) {
		reg_907f_100 = reg_907f;
	}

	/**
	 * There is no underscore after 9080 in this name or in its accessors, so callers must write
	 * getReg_9080led_current_1_percent_100 exactly.
	 */
	private double reg_9080led_current_1_percent_100;

	public double getReg_9080led_current_1_percent_100() {
		return reg_9080led_current_1_percent_100;
	}

	public void setReg_9080led_current_1_percent_100(
			double reg_9080led_current_1_percent_100) {
		this.reg_9080led_current_1_percent_100 = reg_9080led_current_1_percent_100;
	}

	private double reg_9081_led_current_2_percent_100;

	public double getReg_9081_led_current_2_percent_100() {
		return reg_9081_led_current_2_percent_100;
	}

	/**
	 * Parameter and field names differ by the _100 suffix, so the bare assignment targets the
	 * field.
	 */
	public void setReg_9081_led_current_2_percent_100(double reg_9081_led_current_2_percent) {
		reg_9081_led_current_2_percent_100 = reg_9081_led_current_2_percent;
	}

	/**
	 * Among the few fields named with a one-digit number after reg_; stored and printed like the
	 * rest.
	 */
	private double reg_2_output_manual_operation_switch;

	public double getReg_2_output_manual_operation_switch() {
		return reg_2_output_manual_operation_switch;
	}

	public void setReg_2_output_manual_operation_switch(
			double reg_2_output_manual_operation_switch) {
		this.reg_2_output_manual_operation_switch = reg_2_output_manual_operation_switch;
	}

	private double reg_3_default_output_switch_status;

	public double getReg_3_default_output_switch_status() {
		return reg_3_default_output_switch_status;
	}

	public void setReg_3_default_output_switch_status(
			double reg_3_default_output_switch_status) {
		this.reg_3_default_output_switch_status = reg_3_default_output_switch_status;
	}

	private double reg_5_enter_test_status;

	public double getReg_5_enter_test_status() {
		return reg_5_enter_test_status;
	}

	public void setReg_5_enter_test_status(double reg_5_enter_test_status) {
		this.reg_5_enter_test_status = reg_5_enter_test_status;
	}

	private double reg_6_device_switch_test;

	public double getReg_6_device_switch_test() {
		return reg_6_device_switch_test;
	}

	public void setReg_6_device_switch_test(double reg_6_device_switch_test) {
		this.reg_6_device_switch_test = reg_6_device_switch_test;
	}

	/**
	 * Separate from the plain reg_2000 field declared later; each has its own accessors and
	 * toString line.
	 */
	private double reg_2000_device_tempertature_status;

	public double getReg_2000_device_tempertature_status() {
		return reg_2000_device_tempertature_status;
	}

	public void setReg_2000_device_tempertature_status(
			double reg_2000_device_tempertature_status) {
		this.reg_2000_device_tempertature_status = reg_2000_device_tempertature_status;
	}

	private double reg_200c_day_night;

	public double getReg_200c_day_night() {
		return reg_200c_day_night;
	}

	public void setReg_200c_day_night(double reg_200c_day_night) {
		this.reg_200c_day_night = reg_200c_day_night;
	}

	// ProductType for SPP
		private String sppProductType = "";
		
		public String getSppProductType() {
			return sppProductType;
		}

		public void setSppProductType(String productType) {
			this.sppProductType = productType;
		}
		
		//ParameterNum for SPP
		private double SppParameterNum;
		
		public double getSppParameterNum() {
			return SppParameterNum;
		}

		public void setSppParameterNum(double sppParameterNum) {
			this.SppParameterNum = sppParameterNum;
		}
		/**
		 * Starts true, as does isLoadDefault. Both are plain flags changed only by their setters
		 * and not printed by toString.
		 */
		private boolean isControlerBatteryDefault = true;

		public boolean isControlerBatteryDefault() {
			return isControlerBatteryDefault;
		}

		public void setControlerBatteryDefault(boolean isControlerBatteryDefault) {
			this.isControlerBatteryDefault = isControlerBatteryDefault;
		}

		private boolean isLoadDefault = true;

		public boolean isLoadDefault() {
			return isLoadDefault;
		}

		public void setLoadDefault(boolean isLoadDefault) {
			this.isLoadDefault = isLoadDefault;
		}

		// for 写数据的时候 判定SPP有没有该数据 true代表有 没有的话 默认值是0
		private Boolean isSppHasData = true;

		public Boolean getIsSppHasData() {
			return isSppHasData;
		}

		public void setIsSppHasData(Boolean isSppHasData) {
			this.isSppHasData = isSppHasData;
		}

		/**
		 * The block of plainly numbered fields from reg_3108 through reg_310f is stored separately
		 * from any descriptively named field with the same number.
		 */
		private double reg_3108;

		public double getReg_3108() {
			return reg_3108;
		}

		public void setReg_3108(double reg_3108) {
			this.reg_3108 = reg_3108;
		}

		private double reg_3109;

		public double getReg_3109() {
			return reg_3109;
		}

		public void setReg_3109(double reg_3109) {
			this.reg_3109 = reg_3109;
		}

		private double reg_310a;

		public double getReg_310a() {
			return reg_310a;
		}

		public void setReg_310a(double reg_310a) {
			this.reg_310a = reg_310a;
		}

		private double reg_310b;

		public double getReg_310b() {
			return reg_310b;
		}

		public void setReg_310b(double reg_310b) {
			this.reg_310b = reg_310b;
		}

		private double reg_310c;

		public double getReg_310c() {
			return reg_310c;
		}

		public void setReg_310c(double reg_310c) {
			this.reg_310c = reg_310c;
		}

		private double reg_310d;

		public double getReg_310d() {
			return reg_310d;
		}

		public void setReg_310d(double reg_310d) {
			this.reg_310d = reg_310d;
		}

		private double reg_310e;

		public double getReg_310e() {
			return reg_310e;
		}

		public void setReg_310e(double reg_310e) {
			this.reg_310e = reg_310e;
		}

		private double reg_310f;

		public double getReg_310f() {
			return reg_310f;
		}

		public void setReg_310f(double reg_310f) {
			this.reg_310f = reg_310f;
		}

		/**
		 * Shares only its number with reg_3111_device_enclouse_temperature_100; the two values
		 * never sync.
		 */
		private double reg_3111;

		public double getReg_3111() {
			return reg_3111;
		}

		public void setReg_3111(double reg_3111) {
			this.reg_3111 = reg_3111;
		}

		/**
		 * Independent of reg_3202_recharging_device_status.
		 */
		private double reg_3202;

		public double getReg_3202() {
			return reg_3202;
		}

		public void setReg_3202(double reg_3202) {
			this.reg_3202 = reg_3202;
		}

		/**
		 * Independent of reg_2000_device_tempertature_status.
		 */
		private double reg_2000;

		public double getReg_2000() {
			return reg_2000;
		}

		public void setReg_2000(double reg_2000) {
			this.reg_2000 = reg_2000;
		}

		/**
		 * reg_9030 through reg_9033 are plain doubles printed by toString, unlike reg_902e and
		 * reg_9034 through reg_9036 further down.
		 */
		private double reg_9030;

		public double getReg_9030() {
			return reg_9030;
		}

		public void setReg_9030(double reg_9030) {
			this.reg_9030 = reg_9030;
		}

		private double reg_9031;

		public double getReg_9031() {
			return reg_9031;
		}

		public void setReg_9031(double reg_9031) {
			this.reg_9031 = reg_9031;
		}

		private double reg_9032;

		public double getReg_9032() {
			return reg_9032;
		}

		public void setReg_9032(double reg_9032) {
			this.reg_9032 = reg_9032;
		}

		private double reg_9033;

		public double getReg_9033() {
			return reg_9033;
		}

		public void setReg_9033(double reg_9033) {
			this.reg_9033 = reg_9033;
		}
		
		/**
		 * Unlike the register fields above, this is an int. Assigning it from a double needs an
		 * explicit cast that drops any fraction, so (int) 12.9 stores 12, and toString prints it
		 * without a decimal point.
		 */
		private int reg_0011;

		public int getReg_0011() {
			return reg_0011;
		}

		public void setReg_0011(int reg_0011) {
			this.reg_0011 = reg_0011;
		}
		
		/**
		 * Also an int, with the same cast rule as reg_0011; its default is 0.
		 */
		private int reg_000f;

		public int getReg_000f() {
			return reg_000f;
		}

		public void setReg_000f(int reg_000f) {
			this.reg_000f = reg_000f;
		}
		
		/**
		 * The third int field; a negative value set here is kept as is.
		 */
		private int reg_0004;

		public int getReg_0004() {
			return reg_0004;
		}

		public void setReg_0004(int reg_0004) {
			this.reg_0004 = reg_0004;
		}

		/**
		 * toString does not print this field or reg_9034 through reg_9036, so they are visible
		 * only through their getters.
		 */
		private double reg_902e;

		public double getReg_902e() {
			return reg_902e;
		}

		public void setReg_902e(double reg_902e) {
			this.reg_902e = reg_902e;
		}

		private double reg_9034;

		public double getReg_9034() {
			return reg_9034;
		}

		public void setReg_9034(double reg_9034) {
			this.reg_9034 = reg_9034;
		}

		private double reg_9035;

		public double getReg_9035() {
			return reg_9035;
		}

		public void setReg_9035(double reg_9035) {
			this.reg_9035 = reg_9035;
		}

		private double reg_9036;

		public double getReg_9036() {
			return reg_9036;
		}

		public void setReg_9036(double reg_9036) {
			this.reg_9036 = reg_9036;
		}
		
		/**
		 * Does nothing beyond the field initializers, which supply the string defaults, the "0"
		 * serial number and the true flags; every other number starts at 0 or 0.0. Deserialization
		 * does not run this constructor.
		 */
		public SolarControlerData(){
			
		}
		
		@Override
		public String toString() {
			// Builds a multi-line dump: the header "SolarData [ ", then one "name = value" entry
			// per listed field, each ending in a newline, and finally "]". Only fields named in
			// this method appear, so a new field shows up only once a line for it is added here.
			// Labels are literal strings, so renaming a field does not change its label.
			StringBuilder sb =  new StringBuilder("SolarData [ ");
			// String concatenation prints a long or double with Java's default conversion, so a
			// register set to 1250 shows as 1250.0 and a large value may appear in exponent form,
			// such as 1.0E7.
			sb.append("saveTime = " + saveTime +"\n");
			sb.append("isLedDevice = " + isLedDevice +"\n");
			sb.append("isLoadTime2Checked = " + isLoadTime2Checked +"\n");
			// A null file name is printed as the text null, because string concatenation converts
			// null without throwing.
			sb.append("fileSaveName = " + fileSaveName +"\n");
			sb.append("reg_3000_charge_device_input_voltage_100 = "+reg_3000_charge_device_input_voltage_100 +"\n");
			sb.append("reg_3001_charge_device_input_voltage_100 = "+reg_3001_charge_device_input_voltage_100 +"\n");
			sb.append("reg_3002_charge_device_input_voltage_100_l = "+reg_3002_charge_device_input_voltage_100_l +"\n");
			sb.append("reg_3003_charge_device_input_voltage_100_h = "+reg_3003_charge_device_input_voltage_100_h +"\n");
			sb.append("reg_3004_charge_device_input_voltage_100 = "+reg_3004_charge_device_input_voltage_100 +"\n");
			sb.append("reg_3005_charge_device_input_voltage_100 = "+reg_3005_charge_device_input_voltage_100 +"\n");
			sb.append("reg_3006_charge_device_input_voltage_100_l = "+reg_3006_charge_device_input_voltage_100_l +"\n");
			sb.append("reg_3007_charge_device_input_voltage_100_h = "+reg_3007_charge_device_input_voltage_100_h +"\n");
			sb.append("reg_3008_charge_device_input_voltage = "+reg_3008_charge_device_input_voltage +"\n");
			sb.append("reg_3104_battery_voltage_100 = "+reg_3104_battery_voltage_100 +"\n");
			sb.append("reg_3100_array_voltage_100 = "+reg_3100_array_voltage_100 +"\n");
			sb.append("reg_3101_array_current_100 = "+reg_3101_array_current_100 +"\n");
			sb.append("reg_3102_array_power_100_low = "+reg_3102_array_power_100_low +"\n");
			sb.append("reg_3103_array_power_100_high = "+reg_3103_array_power_100_high +"\n");
			sb.append("reg_3104_battery_voltage_100 = "+reg_3104_battery_voltage_100 +"\n");
			sb.append("reg_3105_battery_current_100 = "+reg_3105_battery_current_100 +"\n");
			sb.append("reg_3106_battery_power_100_low = "+reg_3106_battery_power_100_low +"\n");
			sb.append("reg_3107_battery_power_100_high = "+reg_3107_battery_power_100_high +"\n");
			sb.append("reg_310c_discharge_device_input_voltage_100 = "+reg_310c_discharge_device_input_voltage_100 +"\n");
			sb.append("reg_310d_discharge_device_input_current_100 = "+reg_310d_discharge_device_input_current_100 +"\n");
			sb.append("reg_310e_discharge_device_load_power_100_low = "+reg_310e_discharge_device_load_power_100_low +"\n");
			sb.append("reg_310f_discharge_device_load_power_100_high = "+reg_310f_discharge_device_load_power_100_high +"\n");
			sb.append("reg_3110_battery_temperature_100 = "+reg_3110_battery_temperature_100 +"\n");
			sb.append("reg_3111_device_enclouse_temperature_100 = "+reg_3111_device_enclouse_temperature_100 +"\n");
			sb.append("reg_311a_battery_remain_percent = "+reg_311a_battery_remain_percent +"\n");
			sb.append("reg_311b_battery_long_distance_temperature_100 = "+reg_311b_battery_long_distance_temperature_100 +"\n");
			sb.append("reg_311d_battery_voltage_rank_100 = "+reg_311d_battery_voltage_rank_100 +"\n");
			sb.append("reg_3200_battery_status = "+reg_3200_battery_status +"\n");
			sb.append("reg_3201_charging_device_status = "+reg_3201_charging_device_status +"\n");
			sb.append("reg_3202_recharging_device_status = "+reg_3202_recharging_device_status +"\n");
			sb.append("reg_3300_day_input_max_voltage_100 = "+reg_3300_day_input_max_voltage_100 +"\n");
			sb.append("reg_3301_day_input_min_voltage_100 = "+reg_3301_day_input_min_voltage_100 +"\n");
			sb.append("reg_3302_day_battery_max_voltage_100 = "+reg_3302_day_battery_max_voltage_100 +"\n");
			sb.append("reg_3303_day_battery_min_voltage_100 = "+reg_3303_day_battery_min_voltage_100 +"\n");
			sb.append("reg_3304_day_consumption_electric_quantity_100_l = "+reg_3304_day_consumption_electric_quantity_100_l +"\n");
			sb.append("reg_3305_day_consumption_electric_quantity_100_h = "+reg_3305_day_consumption_electric_quantity_100_h +"\n");
			sb.append("reg_3306_month_consumption_electric_quantity_100_l = "+reg_3306_month_consumption_electric_quantity_100_l +"\n");
			sb.append("reg_3307_month_consumption_electric_quantity_100_h = "+reg_3307_month_consumption_electric_quantity_100_h +"\n");
			sb.append("reg_3308_year_consumption_electric_quantity_100_l = "+reg_3308_year_consumption_electric_quantity_100_l +"\n");
			sb.append("reg_3309_year_consumption_electric_quantity_100_h = "+reg_3309_year_consumption_electric_quantity_100_h +"\n");
			sb.append("reg_330a_total_consumption_electric_quantity_100_l = "+reg_330a_total_consumption_electric_quantity_100_l +"\n");
			sb.append("reg_330b_total_consumption_electric_quantity_100_h = "+reg_330b_total_consumption_electric_quantity_100_h +"\n");
			sb.append("reg_330c_day_charged_electric_quantity_100_l = "+reg_330c_day_charged_electric_quantity_100_l +"\n");
			sb.append("reg_330d_day_charged_electric_quantity_100_h = "+reg_330d_day_charged_electric_quantity_100_h +"\n");
			sb.append("reg_330e_month_charged_electric_quantity_100_l = "+reg_330e_month_charged_electric_quantity_100_l +"\n");
			sb.append("reg_330f_month_charged_electric_quantity_100_h = "+reg_330f_month_charged_electric_quantity_100_h +"\n");
			sb.append("reg_3310_year_charged_electric_quantity_100_l = "+reg_3310_year_charged_electric_quantity_100_l +"\n");
			sb.append("reg_3311_year_charged_electric_quantity_100_h = "+reg_3311_year_charged_electric_quantity_100_h +"\n");
			sb.append("reg_3312_total_charged_electric_quantity_100_l = "+reg_3312_total_charged_electric_quantity_100_l +"\n");
			sb.append("reg_3313_total_charged_electric_quantity_100_h = "+reg_3313_total_charged_electric_quantity_100_h +"\n");
			sb.append("reg_9000_battery_type = "+reg_9000_battery_type +"\n");
			sb.append("reg_9001_battery_capacity = "+reg_9001_battery_capacity +"\n");
			sb.append("reg_9002_temperature_compensation_algorithm_100 = "+reg_9002_temperature_compensation_algorithm_100 +"\n");
			sb.append("reg_9003_over_voltage_off_voltage_100 = "+reg_9003_over_voltage_off_voltage_100 +"\n");
			sb.append("reg_9004_charge_limit_voltage_100 = "+reg_9004_charge_limit_voltage_100 +"\n");
			sb.append("reg_9005_over_voltage_off_recover_voltage_100 = "+reg_9005_over_voltage_off_recover_voltage_100 +"\n");
			sb.append("reg_9006_balance_voltage_100 = "+reg_9006_balance_voltage_100 +"\n");
			sb.append("reg_9007_promote_voltage_100 = "+reg_9007_promote_voltage_100 +"\n");
			sb.append("reg_9008_floating_charge_voltage_100 = "+reg_9008_floating_charge_voltage_100 +"\n");
			sb.append("reg_9009_promote_rover_voltage_100 = "+reg_9009_promote_rover_voltage_100 +"\n");
			sb.append("reg_900a_low_voltage_off_recover_voltage_100 = "+reg_900a_low_voltage_off_recover_voltage_100 +"\n");
			sb.append("reg_900b_under_voltage_alarm_voltage_recover_100 = "+reg_900b_under_voltage_alarm_voltage_recover_100 +"\n");
			sb.append("reg_900c_under_voltage_alarm_voltage_100 = "+reg_900c_under_voltage_alarm_voltage_100 +"\n");
			sb.append("reg_900d_low_voltage_off_voltage_100 = "+reg_900d_low_voltage_off_voltage_100 +"\n");
			sb.append("reg_900e_recharge_limit_voltage_100 = "+reg_900e_recharge_limit_voltage_100 +"\n");
			sb.append("reg_9013_real_time_clock_second_minute = "+reg_9013_real_time_clock_second_minute +"\n");
			sb.append("reg_9014_real_time_clock_hour_day = "+reg_9014_real_time_clock_hour_day +"\n");
			sb.append("reg_9015_real_time_clock_month_year = "+reg_9015_real_time_clock_month_year +"\n");
			sb.append("reg_9016_balance_charge_period = "+reg_9016_balance_charge_period +"\n");
			sb.append("reg_9017_battery_temperature_alarm_upper_limit_value_100 = "+reg_9017_battery_temperature_alarm_upper_limit_value_100 +"\n");
			sb.append("reg_9018_battery_temperature_alarm_low_limit_value_100 = "+reg_9018_battery_temperature_alarm_low_limit_value_100 +"\n");
			sb.append("reg_9019_device_inner_temperature_uper_limit_100 = "+reg_9019_device_inner_temperature_uper_limit_100 +"\n");
			sb.append("reg_901a_device_inner_temperature_uper_limit_recover_100 = "+reg_901a_device_inner_temperature_uper_limit_recover_100 +"\n");
			sb.append("reg_901b_power_device_temperature_uper_limit_100 = "+reg_901b_power_device_temperature_uper_limit_100 +"\n");
			sb.append("reg_901c_power_device_temperature_uper_limit_recover_100 = "+reg_901c_power_device_temperature_uper_limit_recover_100 +"\n");
			sb.append("reg_901d_line_circuit_impedance_100 = "+reg_901d_line_circuit_impedance_100 +"\n");
			sb.append("reg_901e_optical_night_threshold_voltage_100 = "+reg_901e_optical_night_threshold_voltage_100 +"\n");
			sb.append("reg_901f_optical_open_ensure_time = "+reg_901f_optical_open_ensure_time +"\n");
			sb.append("reg_9020_optical_day_threshold_voltage_100 = "+reg_9020_optical_day_threshold_voltage_100 +"\n");
			sb.append("reg_9021_optical_signal_day_time_mode_100 = "+reg_9021_optical_signal_day_time_mode_100 +"\n");
			sb.append("reg_903d_load_output_control_mode = "+reg_903d_load_output_control_mode +"\n");
			sb.append("reg_903e_work_duration_one = "+reg_903e_work_duration_one +"\n");
			sb.append("reg_903f_work_duration_two = "+reg_903f_work_duration_two +"\n");
			sb.append("reg_9040_work_duration_three = "+reg_9040_work_duration_three +"\n");
			sb.append("reg_9042_time_one_open_second = "+reg_9042_time_one_open_second +"\n");
			sb.append("reg_9043_time_one_open_minute = "+reg_9043_time_one_open_minute +"\n");
			sb.append("reg_9044_time_one_open_hour = "+reg_9044_time_one_open_hour +"\n");
			sb.append("reg_9045_time_one_close_second = "+reg_9045_time_one_close_second +"\n");
			sb.append("reg_9046_time_one_close_minute = "+reg_9046_time_one_close_minute +"\n");
			sb.append("reg_9047_time_one_close_hour = "+reg_9047_time_one_close_hour +"\n");
			sb.append("reg_9048_time_two_open_second = "+reg_9048_time_two_open_second +"\n");
			sb.append("reg_9049_time_two_open_minute = "+reg_9049_time_two_open_minute +"\n");
			sb.append("reg_904a_time_two_open_hour = "+reg_904a_time_two_open_hour +"\n");
			sb.append("reg_904b_time_two_close_second = "+reg_904b_time_two_close_second +"\n");
			sb.append("reg_904c_time_two_close_minute = "+reg_904c_time_two_close_minute +"\n");
			sb.append("reg_904d_time_two_close_hour = "+reg_904d_time_two_close_hour +"\n");
			sb.append("reg_905a_output_power_1_percent_100 = "+reg_905a_output_power_1_percent_100 +"\n");
			sb.append("reg_905b_output_power_2_percent_100 = "+reg_905b_output_power_2_percent_100 +"\n");
			sb.append("reg_905c_output_power_3_percent_100 = "+reg_905c_output_power_3_percent_100 +"\n");
			sb.append("reg_9065_night_time_long = "+reg_9065_night_time_long +"\n");
			sb.append("reg_9063_liquid_display_time_long_100 = "+reg_9063_liquid_display_time_long_100 +"\n");
			sb.append("reg_9066_power_supply_device = "+reg_9066_power_supply_device +"\n");
			sb.append("reg_9067_system_nominal_voltage_control_code = "+reg_9067_system_nominal_voltage_control_code +"\n");
			sb.append("reg_9068_run_time_write_data_interval_time = "+reg_9068_run_time_write_data_interval_time +"\n");
			sb.append("reg_9069_timed_control_qutum = "+reg_9069_timed_control_qutum +"\n");
			sb.append("reg_906a_manual_operation_control_switch = "+reg_906a_manual_operation_control_switch +"\n");
			sb.append("reg_906b_balance_hold_time = "+reg_906b_balance_hold_time +"\n");
			sb.append("reg_906c_promot_hold_time = "+reg_906c_promot_hold_time +"\n");
			sb.append("reg_906d_recharge_deep_percent = "+reg_906d_recharge_deep_percent +"\n");
			sb.append("reg_906e_charge_deep_percent = "+reg_906e_charge_deep_percent +"\n");
			sb.append("reg_9070_battery_charge_recharge_manage_mode = "+reg_9070_battery_charge_recharge_manage_mode +"\n");
			sb.append("reg_9072 = "+reg_9072 +"\n");
			sb.append("reg_9073_100 = "+reg_9073_100 +"\n");
			sb.append("reg_9078 = "+reg_9078 +"\n");
			sb.append("reg_9079_manual_operation_percent = "+reg_9079_manual_operation_percent +"\n");
			sb.append("reg_907a = "+reg_907a +"\n");
			sb.append("reg_907b = "+reg_907b +"\n");
			sb.append("reg_907c = "+reg_907c +"\n");
			sb.append("reg_907d_100 = "+reg_907d_100 +"\n");
			sb.append("reg_907e_100 = "+reg_907e_100 +"\n");
			sb.append("reg_907f_100 = "+reg_907f_100 +"\n");
			sb.append("reg_9080led_current_1_percent_100 = "+reg_9080led_current_1_percent_100 +"\n");
			sb.append("reg_9081_led_current_2_percent = "+reg_9081_led_current_2_percent_100 +"\n");
			sb.append("reg_2_output_manual_operation_switch = "+reg_2_output_manual_operation_switch +"\n");
			sb.append("reg_3_default_output_switch_status = "+reg_3_default_output_switch_status +"\n");
			sb.append("reg_5_enter_test_status = "+reg_5_enter_test_status +"\n");
			sb.append("reg_6_device_switch_test = "+reg_6_device_switch_test +"\n");
			sb.append("reg_2000_device_tempertature_status = "+reg_2000_device_tempertature_status +"\n");
			sb.append("reg_200c_day_night = "+reg_200c_day_night +"\n");
			

			// This second block prints the plainly numbered fields, each under its bare name,
			// separate from the descriptively named fields printed above.
			sb.append("reg_3108 = "+reg_3108 +"\n");
			sb.append("reg_3109 = "+reg_3109 +"\n");
			sb.append("reg_310a = "+reg_310a +"\n");
			sb.append("reg_310b = "+reg_310b +"\n");
			sb.append("reg_310c = "+reg_310c +"\n");
			sb.append("reg_310d = "+reg_310d +"\n");
			sb.append("reg_310e = "+reg_310e +"\n");
			sb.append("reg_310f = "+reg_310f +"\n");
			sb.append("reg_3111 = "+reg_3111 +"\n");
			sb.append("reg_3202 = "+reg_3202 +"\n");
			sb.append("reg_2000 = "+reg_2000 +"\n");
			sb.append("reg_9030 = "+reg_9030 +"\n");
			sb.append("reg_9031 = "+reg_9031 +"\n");
			sb.append("reg_9032 = "+reg_9032 +"\n");
			sb.append("reg_9033 = "+reg_9033 +"\n");
			// The int fields appear last and print without a fractional part.
			sb.append("reg_0011 = "+reg_0011 +"\n");
			sb.append("reg_0011 = "+reg_0011 +"\n");
			sb.append("reg_000f = "+reg_000f +"\n");
			sb.append("reg_0004 = "+reg_0004 +"\n");
			// The closing bracket follows the last newline, so it ends up on a line of its own.
			sb.append("]");
			
			return sb.toString();
		}
		
		/**
		 * Returns a field-by-field copy made by Object.clone. Every field is a primitive, a String
		 * or a Boolean, so the copy shares nothing that can change in place, and setters on either
		 * object leave the other untouched. The declared return type is Object, so callers cast
		 * the result back to SolarControlerData.
		 */
		@Override
		public Object clone() {
			SolarControlerData o = null;
			try {
				// Object.clone copies the current field values without running the constructor or
				// initializers. The copy therefore keeps, for example, an isLedDevice that was set
				// by setLedDevice after setDeviceType.
				o = (SolarControlerData)super.clone();
			} catch(CloneNotSupportedException e) {
				// Cannot happen while the class implements Cloneable. If it did, the trace is
				// printed and the method continues with o still null.
				e.printStackTrace();
			}  
			// Null only in that exception case; otherwise the copied object.
			return o;
		}
}
