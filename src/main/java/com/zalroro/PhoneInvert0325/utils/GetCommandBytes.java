/*
 * Builds Modbus RTU request frames for the controller and inverter as byte arrays ready to send.
 * Most public methods go through the private builders frame, readRegisters, writeRegister,
 * writeRegisters, writeCoil and readCoil, which lay out big-endian fields and finish with
 * CRC16M.getVerifySendComand. The device address is read from EpsInvertApp.deviceId on each call,
 * so a command built before the address changes carries the old one; the address commands and the
 * factory reset go to 0xF8 instead. Write methods take values from a SolarControlerData and turn
 * them back into register integers.
 */
package com.zalroro.PhoneInvert0325.utils;

import com.zalroro.PhoneInvert0325.app.EpsInvertApp;
import com.zalroro.PhoneInvert0325.entity.SolarControlerData;

/**
 * 生成 Modbus RTU 命令. 每个命令: 第0字节为设备地址(EpsInvertApp.deviceId), 最后两字节为CRC(低字节在前).
 * 0x3xxx 输入寄存器用 0x04 读, 其余寄存器用 0x03 读; 写一个寄存器 0x06, 写多个 0x10;
 * 线圈读 0x01, 写 0x05 (0xFF00 开, 0x0000 关); 离散输入读 0x02; 设备信息读 0x2B/0x0E.
 * 名字带 _100 的值(解析时除以100)写入时乘以100.
 */
public class GetCommandBytes {

	/** 公共地址, 不论设备当前地址都会应答 */
	private static final int BROADCAST_ID = 0xF8;

	/** 读设备地址: 自定义功能码 0x43, 命令 F8 43 00 CRC, 应答 F8 43 地址 CRC */
	private static final int FUNCTION_READ_ID = 0x43;
	/** 写设备地址: 自定义功能码 0x44, 命令 F8 44 新地址 CRC, 应答原样回送 */
	private static final int FUNCTION_SET_ID = 0x44;

	/** 线圈5: 进入负载测试状态 */
	private static final int COIL_LOAD_TEST = 0x05;
	/** 线圈0x13: 恢复出厂默认值 */
	private static final int COIL_RECOVER_DEFAULT = 0x13;
	private static final int COIL_ON = 0xFF00;

	public GetCommandBytes() {
	}

	/** 地址, 功能码, 两个16位数, CRC 共8字节 */
	private byte[] frame(int id, int function, int address, int value) {
		// Layout: id, function, address hi/lo, value hi/lo, CRC lo/hi; only the low 16 bits of
		// address and value are sent. Example: readRegisters(0x3100, 8) with deviceId 1 gives 01
		// 04 31 00 00 08 followed by two CRC bytes.
		byte[] bytes = new byte[8];
		bytes[0] = (byte) id;
		bytes[1] = (byte) function;
		bytes[2] = (byte) (address >> 8);
		bytes[3] = (byte) address;
		bytes[4] = (byte) (value >> 8);
		bytes[5] = (byte) value;
		return CRC16M.getVerifySendComand(bytes);
	}

	/** 读 count 个寄存器 */
	private byte[] readRegisters(int address, int count) {
		// Chooses the function by the top hex digit: 0x3100 & 0xF000 is 0x3000, giving 0x04, while
		// 0x9000 falls to 0x03.
		int function = (address & 0xF000) == 0x3000 ? 0x04 : 0x03;
		return frame(EpsInvertApp.deviceId, function, address, count);
	}

	/** 写一个寄存器 (0x06) */
	private byte[] writeRegister(int address, int value) {
		return frame(EpsInvertApp.deviceId, 0x06, address, value);
	}

	/** 写多个寄存器 (0x10) */
	private byte[] writeRegisters(int address, int... values) {
		// 7 header bytes, 2 per value and 2 CRC bytes: four values give 17 bytes, with byte count
		// 8 at index 6.
		byte[] bytes = new byte[9 + values.length * 2];
		bytes[0] = (byte) EpsInvertApp.deviceId;
		bytes[1] = 0x10;
		bytes[2] = (byte) (address >> 8);
		bytes[3] = (byte) address;
		bytes[4] = (byte) (values.length >> 8);
		bytes[5] = (byte) values.length;
		bytes[6] = (byte) (values.length * 2);
		for (int i = 0; i < values.length; i++) {
			// Each value is sent big-endian and bits above 16 are dropped, so 70000 arrives as
			// 4464.
			bytes[7 + i * 2] = (byte) (values[i] >> 8);
			bytes[8 + i * 2] = (byte) values[i];
		}
		return CRC16M.getVerifySendComand(bytes);
	}

	/** 写一个线圈 (0x05) */
	private byte[] writeCoil(int address, boolean on) {
		return frame(EpsInvertApp.deviceId, 0x05, address, on ? COIL_ON : 0);
	}

	/** 读一个线圈 (0x01), 应答第3字节为线圈状态 */
	private byte[] readCoil(int address) {
		return frame(EpsInvertApp.deviceId, 0x01, address, 1);
	}

	/**
	 * Math.round rounds half up, so 2.5 becomes 3 and -2.5 becomes -2.
	 */
	private int value(double value) {
		return (int) Math.round(value);
	}

	/**
	 * Undoes the division by 100 applied when parsing: 13.8 becomes 1380.
	 */
	private int multiply100(double value) {
		return (int) Math.round(value * 100);
	}

	/** 读设备地址, 发往公共地址0xF8 */
	public byte[] getDeviceIdCommandBytes() {
		// Five bytes: address, function, one payload byte, then two CRC slots.
		byte[] bytes = { (byte) BROADCAST_ID, FUNCTION_READ_ID, 0, 0, 0 };
		return CRC16M.getVerifySendComand(bytes);
	}

	/** 设置设备地址, 发往公共地址0xF8 */
	public byte[] setDeviceIdCommandBytes(int deviceId) {
		// The new address is cut to its low byte.
		byte[] bytes = { (byte) BROADCAST_ID, FUNCTION_SET_ID, (byte) deviceId, 0, 0 };
		return CRC16M.getVerifySendComand(bytes);
	}

	/** 设备信息 0x2B/0x0E, 读基本信息(01)从对象0开始: 公司, 型号, 版本 */
	public byte[] get0E01_CommandBytes() {
		// Address, 0x2B, MEI type 0x0E, read code, object id, then two CRC slots.
		byte[] bytes = { (byte) EpsInvertApp.deviceId, 0x2B, 0x0E, 0x01, 0x00, 0, 0 };
		return CRC16M.getVerifySendComand(bytes);
	}

	/** 设备信息 0x2B/0x0E, 单个对象(04): 对象3 序列号 */
	public byte[] get0E01_deviceSN_CommandBytes() {
		byte[] bytes = { (byte) EpsInvertApp.deviceId, 0x2B, 0x0E, 0x04, 0x03, 0, 0 };
		return CRC16M.getVerifySendComand(bytes);
	}

	public byte[] readOneRegisterCommand(int address) {
		return readRegisters(address, 1);
	}

	public byte[] setOneRegisterCommand(int address, int value) {
		return writeRegister(address, value);
	}

	public byte[] setOneRegisterCommand(int address, double value) {
		return writeRegister(address, value(value));
	}

	/** 写线圈, value 为 0xFF00(开) 或 0x0000(关) */
	public byte[] setFactoryRegisterCommand(int address, int value) {
		// Sends the given value as is; writeCoil is the variant that maps a boolean to 0xFF00 or
		// 0x0000.
		return frame(EpsInvertApp.deviceId, 0x05, address, value);
	}

	/** 负载测试开: 线圈5 写 0xFF00 */
	public byte[] getSetLoadTestOpenCommand() {
		return writeCoil(COIL_LOAD_TEST, true);
	}

	/** 负载测试关: 线圈5 写 0x0000 */
	public byte[] getSetLoadTestCloseCommand() {
		return writeCoil(COIL_LOAD_TEST, false);
	}

	/**
	 * 恢复出厂: 线圈0x13 写 0xFF00, 发往公共地址0xF8(恢复后地址变为1).
	 * 设备以地址1应答: 整条命令(含其CRC)原样回送, 再加应答自身的CRC.
	 */
	public byte[] getSetFactoryRecoverDefault() {
		// Calls frame directly rather than writeCoil, which would address EpsInvertApp.deviceId,
		// so the reset reaches the device whatever its current address.
		return frame(BROADCAST_ID, 0x05, COIL_RECOVER_DEFAULT, COIL_ON);
	}

	/** 200C 白天/黑夜, 离散输入 (0x02) */
	public byte[] get200C_CommandBytes() {
		// Built with frame directly, since readRegisters only chooses between 0x03 and 0x04.
		return frame(EpsInvertApp.deviceId, 0x02, 0x200C, 1);
	}

	public byte[] get3000_To_3007_CommandBytes() {
		return readRegisters(0x3000, 8);
	}

	public byte[] get300E_CommandBytes() {
		return readRegisters(0x300E, 1);
	}

	public byte[] get3100_To_3107_CommandBytes() {
		return readRegisters(0x3100, 8);
	}

	public byte[] get310C_To_3111_CommandBytes() {
		return readRegisters(0x310C, 6);
	}

	public byte[] get311A_To_311B_CommandBytes() {
		return readRegisters(0x311A, 2);
	}

	public byte[] get311D_CommandBytes() {
		return readRegisters(0x311D, 1);
	}

	public byte[] get3200_3202_CommandBytes() {
		return readRegisters(0x3200, 3);
	}

	public byte[] get3300_To_330B_CommandBytes() {
		return readRegisters(0x3300, 12);
	}

	public byte[] get330C_To_3313_CommandBytes() {
		return readRegisters(0x330C, 8);
	}

	public byte[] get9000_To_900E_CommandBytes() {
		// 0x9000 to 0x900E is 15 registers, matching the 15 values that set9000_900eRegister
		// writes.
		return readRegisters(0x9000, 15);
	}

	public byte[] get9013_To_9015_CommandBytes() {
		return readRegisters(0x9013, 3);
	}

	public byte[] get901E_To_9021_CommandBytes() {
		return readRegisters(0x901E, 4);
	}

	public byte[] get903D_To_903F_CommandBytes() {
		return readRegisters(0x903D, 3);
	}

	public byte[] get903D_To_9040_CommandBytes() {
		// Same start as get903D_To_903F_CommandBytes, one register longer so 0x9040 is included.
		return readRegisters(0x903D, 4);
	}

	public byte[] get9042_904D_To_CommandBytes() {
		// 0x9042 to 0x904D holds the twelve clock fields of both time slots, seconds first.
		return readRegisters(0x9042, 12);
	}

	public byte[] get905A_905C_To_CommandBytes() {
		return readRegisters(0x905A, 3);
	}

	public byte[] get9065_CommandBytes() {
		return readRegisters(0x9065, 1);
	}

	public byte[] get9067_CommandBytes() {
		return readRegisters(0x9067, 1);
	}

	public byte[] get9069_CommandBytes() {
		return readRegisters(0x9069, 1);
	}

	public byte[] get906A_CommandBytes() {
		return readRegisters(0x906A, 1);
	}

	public byte[] get906B_To_906C_CommandBytes() {
		return readRegisters(0x906B, 2);
	}

	public byte[] get9072_To_9073_CommandBytes() {
		return readRegisters(0x9072, 2);
	}

	public byte[] get9078_To_9081_CommandBytes() {
		// 0x9078 to 0x9081 inclusive is 10 registers.
		return readRegisters(0x9078, 10);
	}

	/*逆变器*/

	public byte[] get3202_CommandBytes() {
		return readRegisters(0x3202, 1);
	}

	public byte[] get3108_310f_CommandBytes() {
		return readRegisters(0x3108, 8);
	}

	/** 3111 到 3113 */
	public byte[] get3111_CommandBytes() {
		return readRegisters(0x3111, 3);
	}

	/** 902F 到 9036: 解析时第二个寄存器为 9030 */
	public byte[] get9030_9033_CommandBytes() {
		// Starts one register before 0x9030, while set9030_9033_Write_CommandBytes writes from
		// 0x9030 itself.
		return readRegisters(0x902F, 8);
	}

	/** 0011 本地/远程, 线圈 */
	public byte[] get0011_CommandBytes() {
		return readCoil(0x0011);
	}

	/** 000F 开关, 线圈 */
	public byte[] get000f_CommandBytes() {
		return readCoil(0x000F);
	}

	/** 0004 能量流, 线圈 */
	public byte[] get0004_CommandBytes() {
		return readCoil(0x0004);
	}

	public byte[] set0011_Write_CommandBytes(SolarControlerData data) {
		// Any positive stored value switches the coil on; zero or a negative value switches it
		// off.
		return writeCoil(0x0011, data.getReg_0011() > 0);
	}

	public byte[] set000f_Write_CommandBytes(SolarControlerData data) {
		return writeCoil(0x000F, data.getReg_000f() > 0);
	}

	public byte[] set0004_Write_CommandBytes(SolarControlerData data) {
		return writeCoil(0x0004, data.getReg_0004() > 0);
	}

	public byte[] set9030_9033_Write_CommandBytes(SolarControlerData data) {
		// Four registers, 0x9030 to 0x9033, each scaled by 100.
		return writeRegisters(0x9030, multiply100(data.getReg_9030()),
				multiply100(data.getReg_9031()), multiply100(data.getReg_9032()),
				multiply100(data.getReg_9033()));
	}

	/*控制器参数*/

	public byte[] set9000_900eRegister(SolarControlerData data) {
		// Values must follow register order: battery type and capacity are only rounded, while
		// 0x9002 to 0x900E are scaled by 100.
		return writeRegisters(0x9000, value(data.getReg_9000_battery_type()),
				value(data.getReg_9001_battery_capacity()),
				multiply100(data.getReg_9002_temperature_compensation_algorithm_100()),
				multiply100(data.getReg_9003_over_voltage_off_voltage_100()),
				multiply100(data.getReg_9004_charge_limit_voltage_100()),
				multiply100(data.getReg_9005_over_voltage_off_recover_voltage_100()),
				multiply100(data.getReg_9006_balance_voltage_100()),
				multiply100(data.getReg_9007_promote_voltage_100()),
				multiply100(data.getReg_9008_floating_charge_voltage_100()),
				multiply100(data.getReg_9009_promote_rover_voltage_100()),
				multiply100(data.getReg_900a_low_voltage_off_recover_voltage_100()),
				multiply100(data.getReg_900b_under_voltage_alarm_voltage_recover_100()),
				multiply100(data.getReg_900c_under_voltage_alarm_voltage_100()),
				multiply100(data.getReg_900d_low_voltage_off_voltage_100()),
				multiply100(data.getReg_900e_recharge_limit_voltage_100()));
	}

	public byte[] set9013_9015_Register(int address, SolarControlerData data) {
		// The start address comes from the caller; the three clock values are written rounded,
		// without scaling.
		return writeRegisters(address, value(data.getReg_9013_real_time_clock_second_minute()),
				value(data.getReg_9014_real_time_clock_hour_day()),
				value(data.getReg_9015_real_time_clock_month_year()));
	}

	/** 9021 解析时不除以100, 原值写入 */
	public byte[] set901E_To_9021_CommandBytes(SolarControlerData data) {
		// Scaling alternates: 0x901E and 0x9020 are multiplied by 100, while 0x901F and 0x9021 are
		// only rounded.
		return writeRegisters(0x901E, multiply100(data.getReg_901e_optical_night_threshold_voltage_100()),
				value(data.getReg_901f_optical_open_ensure_time()),
				multiply100(data.getReg_9020_optical_day_threshold_voltage_100()),
				value(data.getReg_9021_optical_signal_day_time_mode_100()));
	}

	public byte[] set903E_To_903F_CommandBytes(SolarControlerData data) {
		return writeRegisters(0x903E, value(data.getReg_903e_work_duration_one()),
				value(data.getReg_903f_work_duration_two()));
	}

	public byte[] set903E_To_9040_CommandBytes(SolarControlerData data) {
		return writeRegisters(0x903E, value(data.getReg_903e_work_duration_one()),
				value(data.getReg_903f_work_duration_two()),
				value(data.getReg_9040_work_duration_three()));
	}

	public byte[] set9042_To_9047_To_CommandBytes(SolarControlerData data) {
		// Written in register order, so each slot is sent second, minute, hour, the reverse of the
		// hour:minute:second text LoadSettingActivity shows.
		return writeRegisters(0x9042, value(data.getReg_9042_time_one_open_second()),
				value(data.getReg_9043_time_one_open_minute()),
				value(data.getReg_9044_time_one_open_hour()),
				value(data.getReg_9045_time_one_close_second()),
				value(data.getReg_9046_time_one_close_minute()),
				value(data.getReg_9047_time_one_close_hour()));
	}

	public byte[] set9048_To_904D_To_CommandBytes(SolarControlerData data) {
		return writeRegisters(0x9048, value(data.getReg_9048_time_two_open_second()),
				value(data.getReg_9049_time_two_open_minute()),
				value(data.getReg_904a_time_two_open_hour()),
				value(data.getReg_904b_time_two_close_second()),
				value(data.getReg_904c_time_two_close_minute()),
				value(data.getReg_904d_time_two_close_hour()));
	}

	public byte[] set905a_905c_Register(int address, SolarControlerData data) {
		// The caller supplies the start address; the three percentages are scaled by 100.
		return writeRegisters(address, multiply100(data.getReg_905a_output_power_1_percent_100()),
				multiply100(data.getReg_905b_output_power_2_percent_100()),
				multiply100(data.getReg_905c_output_power_3_percent_100()));
	}

	public byte[] set906b_906cRegister(int address, SolarControlerData data) {
		return writeRegisters(address, value(data.getReg_906b_balance_hold_time()),
				value(data.getReg_906c_promot_hold_time()));
	}

	public byte[] set907a_To_907c_CommandBytes(SolarControlerData data) {
		return writeRegisters(0x907A, value(data.getReg_907a()), value(data.getReg_907b()),
				value(data.getReg_907c()));
	}

	public byte[] set907d_907f_Register(int address, SolarControlerData data) {
		// The caller supplies the start address; all three values are scaled by 100.
		return writeRegisters(address, multiply100(data.getReg_907d_100()),
				multiply100(data.getReg_907e_100()), multiply100(data.getReg_907f_100()));
	}

	public byte[] set9080_9081Register(int address, SolarControlerData data) {
		// The caller supplies the start address; both LED current percentages are scaled by 100.
		return writeRegisters(address, multiply100(data.getReg_9080led_current_1_percent_100()),
				multiply100(data.getReg_9081_led_current_2_percent_100()));
	}
}
