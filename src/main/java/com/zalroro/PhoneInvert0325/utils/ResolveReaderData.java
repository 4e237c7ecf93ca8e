/*
 * Decodes reply frames read from a solar controller into a caller-supplied SolarControlerData, and
 * turns some decoded status registers into display text. Each register decoder first checks that
 * the byte array is non-null and long enough. It then calls putBytesToInt, which converts the
 * bytes to unsigned ints and clears the shared map. Starting at index 3, it rebuilds each 16-bit
 * register from a high byte and the low byte after it, keeps it in map under a register key, and
 * passes it to a setter, often divided by 100. The decoders record the outcome with
 * setOperationSuccessful and return the object they were given. The parse methods read values
 * already stored on that object and pick string resources through the Context kept by the
 * constructor.
 */
package com.zalroro.PhoneInvert0325.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zalroro.PhoneInvert0325.R;
import com.zalroro.PhoneInvert0325.entity.SolarControlerData;

import java.util.HashMap;
import java.util.Map;

/**
 * One instance can decode many frames in turn, because putBytesToInt empties map at the start of
 * every register decode. The fields map, values, adresString and addressArray still keep the last
 * frame's contents between calls.
 */
public class ResolveReaderData {

	/**
	 * Log tag used by the failure branches below, so errors from most methods of this class share
	 * one tag.
	 */
	private static final String TAG = "ResolveReaderData Command length error";
	/**
	 * Scratch table from register key to decoded value. It is cleared on every putBytesToInt call,
	 * so after a decode it holds only that frame's registers. Key spelling is not uniform ("310C"
	 * in one decoder, "310c" in the logging decoder), so a lookup must use exactly the string its
	 * own method put.
	 */
	Map<String, Double> map = new HashMap<String, Double>();
	/**
	 * Unsigned copy of the most recently decoded frame, one Integer per byte in 0..255, replaced
	 * by each decoder that assigns it. The 9002 and 901C decoders afterwards overwrite two slots
	 * with a sign-extended high byte.
	 */
	Integer[] values ;
	/**
	 * Separator that getStatusStr inserts between accumulated status texts.
	 */
	private static final String seperateStr = ",";
	/**
	 * Used only for getString lookups of status text resources in the parse methods; none of the
	 * resolve methods touch it.
	 */
	private Context mContext;

	/**
	 * The Context is stored as given; a null one only shows up later, as a NullPointerException
	 * when a parse method calls getString.
	 */
	public ResolveReaderData(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * Returns the byte at index 2 as an unsigned value in 0..255; for example 0xF7 gives 247. A
	 * null array or one shorter than three bytes is logged and yields the fallback id 1 instead of
	 * an exception. A returned 1 therefore does not by itself show that a real id was read.
	 */
	public int readOrSetDeviceIdData(byte[] readData) {
		int devideId = 0;
		if (readData != null && readData.length >= 3 ) {
			// putBytesToInt converts the whole array just to read one byte, and clears map as a
			// side effect even though the id is never put into it.
			devideId = (putBytesToInt(readData)[2]);
		} else {
			MLog.e(TAG,"readOrSetDeviceIdData  read id false   ");
			devideId = 0x01;
		}
		return devideId;
	}

	/**
	 * Decodes a one-register frame for address 2. Bytes 3 and 4 form the value, high byte first:
	 * 0x00 0x01 gives 1.0, stored without scaling. At least five bytes are needed; null or shorter
	 * input marks the operation failed and leaves the stored switch value as it was.
	 */
	public SolarControlerData resolve_Read_2(byte[] readBytes,SolarControlerData mSolarData){
		if (readBytes != null && readBytes.length >= 5) {
			values =putBytesToInt(readBytes);
			// multiply256 shifts the high byte left by 8 and returns a double, so adding the low
			// Integer yields a double in 0..65535 that fits the Double map.
			map.put("2",	multiply256(values[3]) + values[4]);
			mSolarData.setReg_2_output_manual_operation_switch(map.get("2"));
			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG,"resolve_Read_2 error ");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}

	/**
	 * Uses the same one-register layout for register 2000, but writes through
	 * setReg_200c_day_night, the same setter the 200C decoder uses. Whichever of the two ran last
	 * decides that field.
	 */
	public SolarControlerData resolve_Read_2000(byte[] readBytes,SolarControlerData mSolarData){
		if (readBytes != null && readBytes.length >= 5) {
			values =putBytesToInt(readBytes);
			map.put("2000",	multiply256(values[3]) + values[4]);
			mSolarData.setReg_200c_day_night(map.get("2000"));
			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG,"resolve_Read_2000 error ");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}
	
	/**
	 * Unlike the other one-register decoders, only the high byte at index 3 is used and the low
	 * byte is ignored: bytes 0x01 0x00 give 1, and 0x00 0x01 give 0. The converted array is used
	 * inline, so the values field still holds the previous frame, although map is cleared.
	 */
	public SolarControlerData resolve_Read_200C_Register_Data(byte[] readBytes,SolarControlerData mSolarData){
		if (readBytes != null && readBytes.length >= 5) {
			mSolarData.setReg_200c_day_night(putBytesToInt(readBytes)[3]);
			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG,"resolve_Read_200C_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}
	
	/**
	 * Single register scaled by 100; raw bytes 0x04 0xB0 give 1200, which is stored as 12.0.
	 */
	public SolarControlerData resolve_Read_300E_Register_Data(byte[] readBytes,SolarControlerData mSolarData){
		if (readBytes != null && readBytes.length >= 5) {
			values =putBytesToInt(readBytes);
			map.put("300E",	multiply256(values[3]) + values[4]);
			mSolarData.setReg_300e_discharge_device_input_voltage_100(map.get("300E")/100);
			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG,"resolve_Read_300E_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}
	
	/**
	 * Four consecutive registers occupy bytes 3..10, hence the 11-byte minimum (3 + 2 × 4). Each
	 * value is divided by 100; for example, bytes 7..8 = 0x01 0x2C give 300 for register 3102,
	 * stored as 3.0.
	 */
	public SolarControlerData resolve_Read_3100_To_3103_Register_Data(byte[] readBytes,SolarControlerData mSolarData){
		if (readBytes != null && readBytes.length >= 11) {
			values =putBytesToInt(readBytes);
			map.put("3100",		multiply256(values[3])+values[4]);
			map.put("3101",		multiply256(values[5])+values[6]);
			map.put("3102",		multiply256(values[7])+values[8]);
			map.put("3103",		multiply256(values[9])+values[10]);
			mSolarData.setReg_3100_array_voltage_100(map.get("3100")/100);
			mSolarData.setReg_3101_array_current_100(map.get("3101")/100);
			// Registers 3102 and 3103 are stored as two separate low and high halves;
			// parseTwo16DoubleTo32Double can join such a pair.
			mSolarData.setReg_3102_array_power_100_low(map.get("3102")/100);
			mSolarData.setReg_3103_array_power_100_high(map.get("3103")/100);
			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG,"resolve_Read_3100_To_3103_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}
	
	/**
	 * Eight registers in bytes 3..18, hence the 19-byte minimum. It sets the same array fields as
	 * the 3100..3103 decoder plus the four battery fields, so one read of this range covers both
	 * shorter decoders.
	 */
	public SolarControlerData resolve_Read_3100_To_3107_Register_Data(byte[] readBytes,SolarControlerData mSolarData){
		if (readBytes != null && readBytes.length >= 19) {
			values =putBytesToInt(readBytes);
			map.put("3100",		multiply256(values[3])+values[4]);
			map.put("3101",		multiply256(values[5])+values[6]);
			map.put("3102",		multiply256(values[7])+values[8]);
			map.put("3103",		multiply256(values[9])+values[10]);
			map.put("3104",		multiply256(values[11])+values[12]);
			map.put("3105",		multiply256(values[13])+values[14]);
			map.put("3106",		multiply256(values[15])+values[16]);
			map.put("3107",		multiply256(values[17])+values[18]);

			mSolarData.setReg_3100_array_voltage_100(map.get("3100")/100);
			mSolarData.setReg_3101_array_current_100(map.get("3101")/100);
			mSolarData.setReg_3102_array_power_100_low(map.get("3102")/100);
			mSolarData.setReg_3103_array_power_100_high(map.get("3103")/100);
			mSolarData.setReg_3104_battery_voltage_100(map.get("3104")/100);
			mSolarData.setReg_3105_battery_current_100(map.get("3105")/100);
			mSolarData.setReg_3106_battery_power_100_low(map.get("3106")/100);
			mSolarData.setReg_3107_battery_power_100_high(map.get("3107")/100);
			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG,"resolve_Read_3100_To_3107_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}
	/**
	 * Battery registers on their own: register 3104 starts at byte 3 here rather than byte 11,
	 * because the frame begins with the first register requested. At least 11 bytes are required.
	 */
	public SolarControlerData resolve_Read_3104_To_3107_Register_Data(byte[] readBytes,SolarControlerData mSolarData){
		if (readBytes != null && readBytes.length >= 11) {
			values =putBytesToInt(readBytes);

			map.put("3104",		multiply256(values[3])+values[4]);
			map.put("3105",		multiply256(values[5])+values[6]);
			map.put("3106",		multiply256(values[7])+values[8]);
			map.put("3107",		multiply256(values[9])+values[10]);
			mSolarData.setReg_3104_battery_voltage_100(map.get("3104")/100);
			mSolarData.setReg_3105_battery_current_100(map.get("3105")/100);
			mSolarData.setReg_3106_battery_power_100_low(map.get("3106")/100);
			mSolarData.setReg_3107_battery_power_100_high(map.get("3107")/100);
			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG,"resolve_Read_3104_To_3107_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}

	/**
	 * Six registers in bytes 3..14, so at least 15 bytes. Five are scaled the usual unsigned way;
	 * register 3110 is rebuilt separately from its two bytes so the value can come out below zero.
	 */
	public SolarControlerData resolve_Read_310C_to_3111_Register_Data(byte[] readBytes,SolarControlerData mSolarData){
		if (readBytes != null && readBytes.length >= 15) {
			values =putBytesToInt(readBytes);

			map.put("310C",		multiply256(values[3]) + values[4]);
			map.put("310D",		multiply256(values[5]) + values[6]);
			map.put("310E",		multiply256(values[7]) + values[8]);
			map.put("310F",		multiply256(values[9]) + values[10]);
			map.put("3110",		multiply256(values[11]) + values[12]);
			map.put("3111",		multiply256(values[13]) + values[14]);

			// 电池温度按有符号数解析
			String reg_3110_highString = CRC16M.decimal2binary(values[11]);
			// The binary strings of the high and low byte are joined high first and passed to
			// CRC16M.binary2decimal with its flag set, and the result is divided by 100.0. If
			// either string comes back empty, the temperature stays 0 instead of using the
			// unsigned entry in map.
			String reg_3110_lowString = CRC16M.decimal2binary(values[12]);
			double reg_3110_data = 0;
			if (!TextUtils.isEmpty(reg_3110_lowString) && !TextUtils.isEmpty(reg_3110_highString)) {
				reg_3110_data = CRC16M.binary2decimal(reg_3110_highString + reg_3110_lowString, true)/100.0;
			}

			// The unsigned "3110" entry put into map above is not read again; the battery
			// temperature setter further down receives reg_3110_data.
			mSolarData.setReg_310c_discharge_device_input_voltage_100(map.get("310C")/100);
			mSolarData.setReg_310d_discharge_device_input_current_100(map.get("310D")/100);
			mSolarData.setReg_310e_discharge_device_load_power_100_low(map.get("310E")/100);
			mSolarData.setReg_310f_discharge_device_load_power_100_high(map.get("310F")/100);

			mSolarData.setReg_3110_battery_temperature_100(reg_3110_data);
			mSolarData.setReg_3111_device_enclouse_temperature_100(map.get("3111")/100);
			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_310C_to_3111_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}
	/**
	 * Discharge-side subset of the previous decoder: four registers in bytes 3..10, each divided
	 * by 100. The temperature fields keep whatever an earlier decode set.
	 */
	public SolarControlerData resolve_Read_310C_to_310F_Register_Data(byte[] readBytes,SolarControlerData mSolarData){
		if (readBytes != null && readBytes.length >= 11) {
			values =putBytesToInt(readBytes);

			map.put("310C",		multiply256(values[3]) + values[4]);
			map.put("310D",		multiply256(values[5]) + values[6]);
			map.put("310E",		multiply256(values[7]) + values[8]);
			map.put("310F",		multiply256(values[9]) + values[10]);

			mSolarData.setReg_310c_discharge_device_input_voltage_100(map.get("310C")/100);
			mSolarData.setReg_310d_discharge_device_input_current_100(map.get("310D")/100);
			mSolarData.setReg_310e_discharge_device_load_power_100_low(map.get("310E")/100);
			mSolarData.setReg_310f_discharge_device_load_power_100_high(map.get("310F")/100);

			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_310C_to_310F_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}
	
	/**
	 * Reads both registers from bytes 3..6 but passes only 3111, divided by 100, to mSolarData.
	 * The battery temperature field is left as an earlier decode set it.
	 */
	public SolarControlerData resolve_Read_3110_to_3111_Register_Data(byte[] readBytes,SolarControlerData mSolarData){
		if (readBytes != null && readBytes.length >= 7) {
			values =putBytesToInt(readBytes);

			map.put("3110",	multiply256(values[3]) + values[4]);
			map.put("3111",		multiply256(values[5]) + values[6]);
			mSolarData.setReg_3111_device_enclouse_temperature_100(map.get("3111")/100);
			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG,"resolve_Read_3110_to_3111_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}
	
	/**
	 * 311A is stored unscaled while 311B is divided by 100; for example, 311A bytes 0x00 0x4B give
	 * 75.
	 */
	public SolarControlerData resolve_Read_311A_to_311B_Register_Data(byte[] readBytes,SolarControlerData mSolarData){
		if (readBytes != null && readBytes.length >= 7) {
			values =putBytesToInt(readBytes);

			map.put("311A",		multiply256(values[3]) + values[4]);
			map.put("311B",		multiply256(values[5]) + values[6]);
			mSolarData.setReg_311a_battery_remain_percent(map.get("311A"));
			mSolarData.setReg_311b_battery_long_distance_temperature_100(map.get("311B")/100);
			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG,"resolve_Read_311A_to_311B_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}

	/**
	 * Single register in bytes 3..4, divided by 100.
	 */
	public SolarControlerData resolve_Read_311D_Register_Data(byte[] readBytes,SolarControlerData mSolarData){
		if (readBytes != null && readBytes.length >= 5) {
			values =putBytesToInt(readBytes);

			map.put("311D",		multiply256(values[3]) + values[4]);
			mSolarData.setReg_311d_battery_voltage_rank_100(map.get("311D")/100);
			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG,"resolve_Read_311D_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}
	
	/**
	 * Three status registers in bytes 3..8, stored raw without scaling. parseBatteryStatus,
	 * parseChargeStatus, parseArrayStatus and parseLoadStatus later test their individual bits,
	 * and scaling would break those bit masks.
	 */
	public SolarControlerData resolve_Read_3200_To_3202_Register_Data(byte[] readBytes,SolarControlerData mSolarData){
		if (readBytes != null && readBytes.length >= 9) {
			values =putBytesToInt(readBytes);
			map.put("3200",		multiply256(values[3]) + values[4]);
			map.put("3201",		multiply256(values[5]) + values[6]);
			map.put("3202",		multiply256(values[7]) + values[8]);
			mSolarData.setReg_3200_battery_status(map.get("3200"));
			mSolarData.setReg_3201_charging_device_status(map.get("3201"));
			mSolarData.setReg_3202_recharging_device_status(map.get("3202"));
			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_3200_To_3202_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}

	/**
	 * Four daily voltage extremes in bytes 3..10, each divided by 100; 11 bytes minimum.
	 */
	public SolarControlerData resolve_Read_3300_To_3303_Register_Data(byte[] readBytes,SolarControlerData mSolarData){
		if (readBytes != null && readBytes.length >= 11) {
			values =putBytesToInt(readBytes);

			map.put("3300",		multiply256(values[3]) + values[4]);
			map.put("3301",		multiply256(values[5]) + values[6]);
			map.put("3302",		multiply256(values[7]) + values[8]);
			map.put("3303",		multiply256(values[9]) + values[10]);
			mSolarData.setReg_3300_day_input_max_voltage_100(map.get("3300")/100);
			mSolarData.setReg_3301_day_input_min_voltage_100(map.get("3301")/100);
			mSolarData.setReg_3302_day_battery_max_voltage_100(map.get("3302")/100);
			mSolarData.setReg_3303_day_battery_min_voltage_100(map.get("3303")/100);
			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_3300_To_3303_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}
	/**
	 * Twelve registers in bytes 3..26, so 27 bytes minimum. This covers the four daily voltages
	 * plus the 3304..330B energy counters, which arrive as low/high register pairs and are stored
	 * separately, each divided by 100.
	 */
	public SolarControlerData resolve_Read_3300_To_330B_Register_Data(byte[] readBytes,SolarControlerData mSolarData){
		if (readBytes != null && readBytes.length >= 27) {
			values =putBytesToInt(readBytes);

			map.put("3300",		multiply256(values[3]) + values[4]);
			map.put("3301",		multiply256(values[5]) + values[6]);
			map.put("3302",		multiply256(values[7]) + values[8]);
			map.put("3303",		multiply256(values[9]) + values[10]);
            map.put("3304",     multiply256(values[11])+ values[12]);
            map.put("3305",     multiply256(values[13])+ values[14]);
            map.put("3306",     multiply256(values[15])+ values[16]);
            map.put("3307",     multiply256(values[17])+ values[18]);
            map.put("3308",     multiply256(values[19])+ values[20]);
            map.put("3309",     multiply256(values[21])+ values[22]);
            map.put("330A",     multiply256(values[23])+ values[24]);
            map.put("330B",     multiply256(values[25])+ values[26]);
			mSolarData.setReg_3300_day_input_max_voltage_100(map.get("3300")/100);
			mSolarData.setReg_3301_day_input_min_voltage_100(map.get("3301")/100);
			mSolarData.setReg_3302_day_battery_max_voltage_100(map.get("3302")/100);
			mSolarData.setReg_3303_day_battery_min_voltage_100(map.get("3303")/100);
            mSolarData.setReg_3304_day_consumption_electric_quantity_100_l(map.get("3304")/100);
            mSolarData.setReg_3305_day_consumption_electric_quantity_100_h(map.get("3305")/100);
            mSolarData.setReg_3306_month_consumption_electric_quantity_100_l(map.get("3306")/100);
            mSolarData.setReg_3307_month_consumption_electric_quantity_100_h(map.get("3307")/100);
            mSolarData.setReg_3308_year_consumption_electric_quantity_100_l(map.get("3308")/100);
            mSolarData.setReg_3309_year_consumption_electric_quantity_100_h(map.get("3309")/100);
            mSolarData.setReg_330a_total_consumption_electric_quantity_100_l(map.get("330A")/100);
            mSolarData.setReg_330b_total_consumption_electric_quantity_100_h(map.get("330B")/100);
			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_3300_To_3303_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}

    /**
     * Eight energy registers starting at byte 3, four low/high pairs for day, month, year and
     * total. It uses the same setters as the wider 3300..330B decoder, so either read leaves these
     * fields in the same form.
     */
    public SolarControlerData resolve_Read_3304_To_330B_Register_Data(byte[] readBytes,SolarControlerData mSolarData){
        if (readBytes != null && readBytes.length >= 19) {
            values =putBytesToInt(readBytes);
            map.put("3304",     multiply256(values[3])+ values[4]);
            map.put("3305",     multiply256(values[5])+ values[6]);
            map.put("3306",     multiply256(values[7])+ values[8]);
            map.put("3307",     multiply256(values[9])+ values[10]);
            map.put("3308",     multiply256(values[11])+ values[12]);
            map.put("3309",     multiply256(values[13])+ values[14]);
            map.put("330A",     multiply256(values[15])+ values[16]);
            map.put("330B",     multiply256(values[17])+ values[18]);
            mSolarData.setReg_3304_day_consumption_electric_quantity_100_l(map.get("3304")/100);
            mSolarData.setReg_3305_day_consumption_electric_quantity_100_h(map.get("3305")/100);
            mSolarData.setReg_3306_month_consumption_electric_quantity_100_l(map.get("3306")/100);
            mSolarData.setReg_3307_month_consumption_electric_quantity_100_h(map.get("3307")/100);
            mSolarData.setReg_3308_year_consumption_electric_quantity_100_l(map.get("3308")/100);
            mSolarData.setReg_3309_year_consumption_electric_quantity_100_h(map.get("3309")/100);
            mSolarData.setReg_330a_total_consumption_electric_quantity_100_l(map.get("330A")/100);
            mSolarData.setReg_330b_total_consumption_electric_quantity_100_h(map.get("330B")/100);
            mSolarData.setOperationSuccessful(true);
        } else {
            MLog.e(TAG, "resolve_Read_3304_To_330B_Register_Data error");
            mSolarData.setOperationSuccessful(false);
        }
        return mSolarData;
    }

	/**
	 * Eight charged-quantity registers in bytes 3..18, four low/high pairs for day, month, year
	 * and total, each divided by 100; 19 bytes minimum.
	 */
	public SolarControlerData resolve_Read_330C_To_3313_Register_Data(byte[] readBytes,SolarControlerData mSolarData){
		if (readBytes != null && readBytes.length >= 19) {
			values =putBytesToInt(readBytes);

			map.put("330C",		multiply256(values[3]) + values[4]);
			map.put("330D",		multiply256(values[5]) + values[6]);
			map.put("330E",		multiply256(values[7]) + values[8]);
			map.put("330F",		multiply256(values[9]) + values[10]);
            map.put("3310",     multiply256(values[11])+ values[12]);
            map.put("3311",     multiply256(values[13])+ values[14]);
            map.put("3312",     multiply256(values[15])+ values[16]);
            map.put("3313",     multiply256(values[17])+ values[18]);
			mSolarData.setReg_330c_day_charged_electric_quantity_100_l(map.get("330C")/100);
			mSolarData.setReg_330d_day_charged_electric_quantity_100_h(map.get("330D")/100);
			mSolarData.setReg_330e_month_charged_electric_quantity_100_l(map.get("330E")/100);
			mSolarData.setReg_330f_month_charged_electric_quantity_100_h(map.get("330F")/100);
            mSolarData.setReg_3310_year_charged_electric_quantity_100_l(map.get("3310")/100);
            mSolarData.setReg_3311_year_charged_electric_quantity_100_h(map.get("3311")/100);
            mSolarData.setReg_3312_total_charged_electric_quantity_100_l(map.get("3312")/100);
            mSolarData.setReg_3313_total_charged_electric_quantity_100_h(map.get("3313")/100);
			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_330C_To_3313_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}

	/**
	 * Eight registers in bytes 3..18, each divided by 100. Registers 3002/3003 and 3006/3007 go to
	 * setters suffixed _l and _h as low/high halves.
	 */
	public SolarControlerData resolve_Read_3000_To_3007_Register_Data(byte[] readBytes,SolarControlerData mSolarData){
		if (readBytes != null && readBytes.length >= 19) {
			values =putBytesToInt(readBytes);
			map.put("3000",		    multiply256(values[3])  + values[4]);
			map.put("3001",		    multiply256(values[5])  + values[6]);
			map.put("3002",		    multiply256(values[7])  + values[8]);
			map.put("3003",		    multiply256(values[9])  + values[10]);
			map.put("3004",         multiply256(values[11]) + values[12]);
			map.put("3005",         multiply256(values[13]) + values[14]);
			map.put("3006",         multiply256(values[15]) + values[16]);
			map.put("3007",         multiply256(values[17]) + values[18]);
			mSolarData.setReg_3000_charge_device_input_voltage_100(map.get("3000")/100);
			mSolarData.setReg_3001_charge_device_input_voltage_100(map.get("3001")/100);
			mSolarData.setReg_3002_charge_device_input_voltage_100_l(map.get("3002")/100);
			mSolarData.setReg_3003_charge_device_input_voltage_100_h(map.get("3003")/100);
			mSolarData.setReg_3004_charge_device_input_voltage_100(map.get("3004")/100);
			mSolarData.setReg_3005_charge_device_input_voltage_100(map.get("3005")/100);
			mSolarData.setReg_3006_charge_device_input_voltage_100_l(map.get("3006")/100);
			mSolarData.setReg_3007_charge_device_input_voltage_100_h(map.get("3007")/100);
			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_3000_To_3007_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}

	/**
	 * Second half of the 3000..3007 range: register 3004 sits at bytes 3..4 here, and the minimum
	 * is 11 bytes.
	 */
	public SolarControlerData resolve_Read_3004_To_3007_Register_Data(byte[] readBytes,SolarControlerData mSolarData){
		if (readBytes != null && readBytes.length >= 11) {
			values =putBytesToInt(readBytes);
			map.put("3004",         multiply256(values[3]) + values[4]);
			map.put("3005",         multiply256(values[5]) + values[6]);
			map.put("3006",         multiply256(values[7]) + values[8]);
			map.put("3007",         multiply256(values[9]) + values[10]);

			mSolarData.setReg_3004_charge_device_input_voltage_100(map.get("3004")/100);
			mSolarData.setReg_3005_charge_device_input_voltage_100(map.get("3005")/100);
			mSolarData.setReg_3006_charge_device_input_voltage_100_l(map.get("3006")/100);
			mSolarData.setReg_3007_charge_device_input_voltage_100_h(map.get("3007")/100);
			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_3004_To_3007_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}
	/**
	 * First half of the 3000..3007 range, four registers in bytes 3..10.
	 */
	public SolarControlerData resolve_Read_3000_To_3003_Register_Data(byte[] readBytes,SolarControlerData mSolarData){
		if (readBytes != null && readBytes.length >= 11) {
			values =putBytesToInt(readBytes);
			map.put("3000",		    multiply256(values[3])  + values[4]);
			map.put("3001",		    multiply256(values[5])  + values[6]);
			map.put("3002",		    multiply256(values[7])  + values[8]);
			map.put("3003",		    multiply256(values[9])  + values[10]);

			mSolarData.setReg_3000_charge_device_input_voltage_100(map.get("3000")/100);
			mSolarData.setReg_3001_charge_device_input_voltage_100(map.get("3001")/100);
			mSolarData.setReg_3002_charge_device_input_voltage_100_l(map.get("3002")/100);
			mSolarData.setReg_3003_charge_device_input_voltage_100_h(map.get("3003")/100);
			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_3000_To_3003_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}
	/**
	 * Three registers in bytes 3..8. 9000 and 9001 are stored raw; 9002 is treated as signed and
	 * divided by 100.
	 */
	public SolarControlerData resolve_Read_9000_To_9002_Register_Data(byte[] readBytes,SolarControlerData mSolarData){
		if (readBytes != null && readBytes.length >= 9) {
			
			values =putBytesToInt(readBytes);
			// 9002 按有符号数取值: 高字节带符号, 低字节不带
			values[7]=(int) readBytes[7];
			values[8]=readBytes[8] & 0xFF;
			map.put("9000",	multiply256(values[3])	+ values[4]);
			map.put("9001",		multiply256(values[5])  + values[6]);
			// With bytes 7..8 = 0xFF 0x38, the high part becomes multiply256(-1) = -256, plus 56
			// gives -200, stored as -2.0. Read unsigned, the same bytes would have given 65336.
			map.put("9002",		multiply256(values[7]) + values[8]);
			mSolarData.setReg_9000_battery_type(map.get("9000"));
			mSolarData.setReg_9001_battery_capacity(map.get("9001"));
			mSolarData.setReg_9002_temperature_compensation_algorithm_100(map.get("9002")/100);
			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_9000_To_9002_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}

	/**
	 * Fifteen registers in bytes 3..32, so at least 33 bytes. 9000 and 9001 are stored raw and the
	 * rest divided by 100. 9002 here goes through the plain unsigned combination, without the sign
	 * handling of the three-register decoder.
	 */
	public SolarControlerData resolve_Read_9000_To_900E_Register_Data(byte[] readBytes, SolarControlerData mSolarData) {
		if (readBytes != null && readBytes.length >= 33) {
			
			values =putBytesToInt(readBytes);
			map.put("9000",  multiply256(values[3])      + values[4]);
			map.put("9001",	 multiply256(values[5])      + values[6]);
			map.put("9002",	 multiply256(values[7])      + values[8]);
			map.put("9003",	 multiply256(values[9])      + values[10]);
			map.put("9004",	 multiply256(values[11])     + values[12]);
			map.put("9005",	 multiply256(values[13])     + values[14]);
			map.put("9006",	 multiply256(values[15])     + values[16]);
			map.put("9007",	 multiply256(values[17])     + values[18]);
			map.put("9008",	 multiply256(values[19])     + values[20]);
			map.put("9009",	 multiply256(values[21])     + values[22]);
			map.put("900A",	 multiply256(values[23])     + values[24]);
			map.put("900B",	 multiply256(values[25])     + values[26]);
			map.put("900C",	 multiply256(values[27])     + values[28]);
			map.put("900D",	 multiply256(values[29])     + values[30]);
			map.put("900E",	 multiply256(values[31])     + values[32]);

			mSolarData.setReg_9000_battery_type(map.get("9000"));				//电池类型
			mSolarData.setReg_9001_battery_capacity(map.get("9001")); 
			mSolarData.setReg_9002_temperature_compensation_algorithm_100(map.get("9002")/100);
			mSolarData.setReg_9003_over_voltage_off_voltage_100(map.get("9003")/100);
			mSolarData.setReg_9004_charge_limit_voltage_100(map.get("9004")/100);
			mSolarData.setReg_9005_over_voltage_off_recover_voltage_100(map.get("9005")/100);
			mSolarData.setReg_9006_balance_voltage_100(map.get("9006")/100);
			mSolarData.setReg_9007_promote_voltage_100(map.get("9007")/100);
			mSolarData.setReg_9008_floating_charge_voltage_100(map.get("9008")/100);

			mSolarData.setReg_9009_promote_rover_voltage_100(map.get("9009")/100);
			mSolarData.setReg_900a_low_voltage_off_recover_voltage_100(map.get("900A")/100);
			mSolarData.setReg_900b_under_voltage_alarm_voltage_recover_100(map.get("900B")/100);
			mSolarData.setReg_900c_under_voltage_alarm_voltage_100(map.get("900C")/100);
			mSolarData.setReg_900d_low_voltage_off_voltage_100(map.get("900D")/100);
			mSolarData.setReg_900e_recharge_limit_voltage_100(map.get("900E")/100);

			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_9000_To_900E_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}

	/**
	 * Six voltage thresholds, 9003 at bytes 3..4 through 9008 at bytes 13..14, each divided by
	 * 100.
	 */
	public SolarControlerData resolve_Read_9003_To_9008_Register_Data(byte[] readBytes, SolarControlerData mSolarData) {
		if (readBytes != null && readBytes.length >= 15) {
			
			values =putBytesToInt(readBytes);
			map.put("9003",	 multiply256(values[3])      + values[4]);
			map.put("9004",	 multiply256(values[5])      + values[6]);
			map.put("9005",	 multiply256(values[7])      + values[8]);
			map.put("9006",	 multiply256(values[9])      + values[10]);
			map.put("9007",	 multiply256(values[11])     + values[12]);
			map.put("9008",	 multiply256(values[13])     + values[14]);

			mSolarData.setReg_9003_over_voltage_off_voltage_100(map.get("9003")/100);
			mSolarData.setReg_9004_charge_limit_voltage_100(map.get("9004")/100);
			mSolarData.setReg_9005_over_voltage_off_recover_voltage_100(map.get("9005")/100);
			mSolarData.setReg_9006_balance_voltage_100(map.get("9006")/100);
			mSolarData.setReg_9007_promote_voltage_100(map.get("9007")/100);
			mSolarData.setReg_9008_floating_charge_voltage_100(map.get("9008")/100);

			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_9003_To_9008_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}
	/**
	 * Six further voltage thresholds, 9009 at bytes 3..4 through 900E at bytes 13..14, each
	 * divided by 100; 15 bytes minimum.
	 */
	public SolarControlerData resolve_Read_9009_To_900E_Register_Data(byte[] readBytes, SolarControlerData mSolarData) {
		if (readBytes != null && readBytes.length >= 15) {
			
			values =putBytesToInt(readBytes);
			map.put("9009",	 multiply256(values[3])      + values[4]);
			map.put("900A",	 multiply256(values[5])      + values[6]);
			map.put("900B",	 multiply256(values[7])      + values[8]);
			map.put("900C",	 multiply256(values[9])      + values[10]);
			map.put("900D",	 multiply256(values[11])     + values[12]);
			map.put("900E",	 multiply256(values[13])     + values[14]);

			mSolarData.setReg_9009_promote_rover_voltage_100(map.get("9009")/100);
			mSolarData.setReg_900a_low_voltage_off_recover_voltage_100(map.get("900A")/100);
			mSolarData.setReg_900b_under_voltage_alarm_voltage_recover_100(map.get("900B")/100);
			mSolarData.setReg_900c_under_voltage_alarm_voltage_100(map.get("900C")/100);
			mSolarData.setReg_900d_low_voltage_off_voltage_100(map.get("900D")/100);
			mSolarData.setReg_900e_recharge_limit_voltage_100(map.get("900E")/100);

			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_9009_To_900E_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}

	/** 9013-9015  实时时间 */
	public SolarControlerData resolve_Read_9013_To_9015_Register_Data(byte[] readBytes,SolarControlerData mSolarData){
		// Three clock registers stored raw; each holds two fields in its high and low byte.
		// parseIntergerToIntArray splits such a value back into [low byte, high byte].
		if (readBytes != null && readBytes.length >= 9) {

			values =putBytesToInt(readBytes);
			map.put("9013",	multiply256(values[3])   + values[4]);
			map.put("9014",	multiply256(values[5])   + values[6]);
			map.put("9015",	multiply256(values[7])   + values[8]);
			mSolarData.setReg_9013_real_time_clock_second_minute(map.get("9013"));
			mSolarData.setReg_9014_real_time_clock_hour_day(map.get("9014"));
			mSolarData.setReg_9015_real_time_clock_month_year(map.get("9015"));
			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_9013_To_9015_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}

	/**
	 * Six temperature limits in bytes 3..14, each divided by 100. 901C gets the signed high byte
	 * in the same way as 9002 above.
	 */
	public SolarControlerData resolve_Read_9017_To_901C_Register_Data(byte[] readBytes,SolarControlerData mSolarData){
		if (readBytes != null && readBytes.length >= 15) {
			
			values =putBytesToInt(readBytes);
			// 901C 按有符号数取值: 高字节带符号, 低字节不带
			values[13]=(int) readBytes[13];
			values[14]=readBytes[14] & 0xFF;
			map.put("9017",	multiply256(values[3])   + values[4]);
			map.put("9018",	multiply256(values[5])   + values[6]);
			map.put("9019",	multiply256(values[7])  + values[8]);
			map.put("901A", multiply256(values[9])   + values[10]);
			map.put("901B",	multiply256(values[11])  + values[12]);
			// With bytes 13..14 = 0xFE 0x0C this is -2 × 256 + 12 = -500, stored as -5.0.
			map.put("901C",	multiply256(values[13])  + values[14]);
			mSolarData.setReg_9017_battery_temperature_alarm_upper_limit_value_100(map.get("9017")/100);
			mSolarData.setReg_9018_battery_temperature_alarm_low_limit_value_100(map.get("9018")/100);
			mSolarData.setReg_9019_device_inner_temperature_uper_limit_100(map.get("9019")/100);
			mSolarData.setReg_901a_device_inner_temperature_uper_limit_recover_100(map.get("901A")/100);
			mSolarData.setReg_901b_power_device_temperature_uper_limit_100(map.get("901B")/100);
			mSolarData.setReg_901c_power_device_temperature_uper_limit_recover_100(map.get("901C")/100);
			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_9017_To_901C_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}

	/**
	 * 901E and 9020 are divided by 100, while 901F and 9021 are passed unscaled; four registers in
	 * bytes 3..10.
	 */
	public SolarControlerData resolve_Read_901E_To_9021_Register_Data(byte[] readBytes,SolarControlerData mSolarData){
		if (readBytes != null && readBytes.length >= 11) {
			values =putBytesToInt(readBytes);
			map.put("901E",	multiply256(values[3])    + values[4]);
			map.put("901F",	multiply256(values[5])  + values[6]);
			map.put("9020",	multiply256(values[7]) + values[8]);
			map.put("9021",	multiply256(values[9])  + values[10]);
			mSolarData.setReg_901e_optical_night_threshold_voltage_100(map.get("901E")/100);
			mSolarData.setReg_901f_optical_open_ensure_time(map.get("901F"));
			mSolarData.setReg_9020_optical_day_threshold_voltage_100(map.get("9020")/100);
			mSolarData.setReg_9021_optical_signal_day_time_mode_100(map.get("9021"));
			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_901E_To_9021_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}

	/**
	 * Single raw register in bytes 3..4.
	 */
	public SolarControlerData resolve_Read_903D_Register_Data(byte[] readBytes,SolarControlerData mSolarData){
		if (readBytes != null && readBytes.length >= 5) {
			values =putBytesToInt(readBytes);
			map.put("903D",	multiply256(values[3])    + values[4]);
			mSolarData.setReg_903d_load_output_control_mode(map.get("903D"));
			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_903D_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}

	/**
	 * Three raw registers, 903D..903F, in bytes 3..8; the check asks for at least 11 bytes.
	 */
	public SolarControlerData resolve_Read_903D_TO_903F_Register_Data(byte[] readBytes,SolarControlerData ssc_info){
		if (readBytes != null && readBytes.length >= 11) {
			values =putBytesToInt(readBytes);
			map.put("903D",	multiply256(values[3])    + values[4]);
			map.put("903E",	multiply256(values[5])    + values[6]);
			map.put("903F",	multiply256(values[7])    + values[8]);
			ssc_info.setReg_903d_load_output_control_mode(map.get("903D"));
			ssc_info.setReg_903e_work_duration_one(map.get("903E"));
			ssc_info.setReg_903f_work_duration_two(map.get("903F"));
			ssc_info.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_903D_TO_903F_Register_Data error");
			ssc_info.setOperationSuccessful(false);
		}
		return ssc_info;
	}
	/**
	 * Four raw registers, 903D..9040, in bytes 3..10.
	 */
	public SolarControlerData resolve_Read_903D_TO_9040_Register_Data(byte[] readBytes,SolarControlerData ssc_info){
		if (readBytes != null && readBytes.length >= 11) {
			values =putBytesToInt(readBytes);
			map.put("903D",	multiply256(values[3])    + values[4]);
			map.put("903E",	multiply256(values[5])    + values[6]);
			map.put("903F",	multiply256(values[7])    + values[8]);
			map.put("9040",	multiply256(values[9])    + values[10]);
			ssc_info.setReg_903d_load_output_control_mode(map.get("903D"));
			ssc_info.setReg_903e_work_duration_one(map.get("903E"));
			ssc_info.setReg_903f_work_duration_two(map.get("903F"));
			ssc_info.setReg_9040_work_duration_three(map.get("9040"));
			ssc_info.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_903D_TO_9040_Register_Data error");
			ssc_info.setOperationSuccessful(false);
		}
		return ssc_info;
	}
	/**
	 * Three raw duration registers, 903E at bytes 3..4 through 9040 at 7..8; 9 bytes minimum.
	 */
	public SolarControlerData resolve_Read_903E_TO_9040_Register_Data(byte[] readBytes,SolarControlerData ssc_info){
		if (readBytes != null && readBytes.length >= 9) {
			values =putBytesToInt(readBytes);
			map.put("903E",	multiply256(values[3])    + values[4]);
			map.put("903F",	multiply256(values[5])    + values[6]);
			map.put("9040",	multiply256(values[7])    + values[8]);
			ssc_info.setReg_903e_work_duration_one(map.get("903E"));
			ssc_info.setReg_903f_work_duration_two(map.get("903F"));
			ssc_info.setReg_9040_work_duration_three(map.get("9040"));
			ssc_info.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_903E_TO_9040_Register_Data error");
			ssc_info.setOperationSuccessful(false);
		}
		return ssc_info;
	}
	
	
	/**
	 * Twelve raw registers in bytes 3..26 describing two on/off times, each given as second,
	 * minute and hour; 27 bytes minimum.
	 */
	public SolarControlerData resolve_Read_9042_To_904D_Register_Data(byte[] readBytes,SolarControlerData ssc_info){
		if (readBytes != null && readBytes.length >= 27) {
			values =putBytesToInt(readBytes);
			map.put("9042",		multiply256(values[3])    + values[4]);
			map.put("9043", 	multiply256(values[5])    + values[6]);
			map.put("9044",		multiply256(values[7])    + values[8]);
			map.put("9045", 	multiply256(values[9])    + values[10]);
			map.put("9046", 	multiply256(values[11])    + values[12]);
			map.put("9047",		multiply256(values[13])    + values[14]);
			map.put("9048",		multiply256(values[15])   + values[16]);
			map.put("9049", 	multiply256(values[17])    + values[18]);
			map.put("904A", 	multiply256(values[19])    + values[20]);
			map.put("904B", 	multiply256(values[21])    + values[22]);
			map.put("904C",		multiply256(values[23])    + values[24]);
			map.put("904D",	    multiply256(values[25])    + values[26]);
		
			ssc_info.setReg_9042_time_one_open_second(map.get("9042"));
			ssc_info.setReg_9043_time_one_open_minute(map.get("9043"));
			ssc_info.setReg_9044_time_one_open_hour(map.get("9044"));
			ssc_info.setReg_9045_time_one_close_second(map.get("9045"));
			ssc_info.setReg_9046_time_one_close_minute(map.get("9046"));
			ssc_info.setReg_9047_time_one_close_hour(map.get("9047"));
			ssc_info.setReg_9048_time_two_open_second(map.get("9048"));
			ssc_info.setReg_9049_time_two_open_minute(map.get("9049"));
			ssc_info.setReg_904a_time_two_open_hour(map.get("904A"));
			ssc_info.setReg_904b_time_two_close_second(map.get("904B"));
			ssc_info.setReg_904c_time_two_close_minute(map.get("904C"));
			ssc_info.setReg_904d_time_two_close_hour(map.get("904D"));
			ssc_info.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_9042_To_904D_Register_Data error");
			ssc_info.setOperationSuccessful(false);
		}
		return ssc_info;
	}
	/**
	 * First timer only: six raw registers, 9042..9047, in bytes 3..14.
	 */
	public SolarControlerData resolve_Read_9042_To_9047_Register_Data(byte[] readBytes,SolarControlerData ssc_info){
		if (readBytes != null && readBytes.length >= 15) {
			values =putBytesToInt(readBytes);
			map.put("9042",		multiply256(values[3])    + values[4]);
			map.put("9043", 	multiply256(values[5])    + values[6]);
			map.put("9044",		multiply256(values[7])    + values[8]);
			map.put("9045",		multiply256(values[9])   + values[10]);
			map.put("9046", 	multiply256(values[11])    + values[12]);
			map.put("9047",		multiply256(values[13])   + values[14]);
			
			ssc_info.setReg_9042_time_one_open_second(map.get("9042"));
			ssc_info.setReg_9043_time_one_open_minute(map.get("9043"));
			ssc_info.setReg_9044_time_one_open_hour(map.get("9044"));
			ssc_info.setReg_9045_time_one_close_second(map.get("9045"));
			ssc_info.setReg_9046_time_one_close_minute(map.get("9046"));
			ssc_info.setReg_9047_time_one_close_hour(map.get("9047"));

			ssc_info.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_9042_To_9047_Register_Data error");
			ssc_info.setOperationSuccessful(false);
		}
		return ssc_info;
	}

	/**
	 * Second timer only: 9048 starts at byte 3 here rather than byte 15, because the frame begins
	 * with the first requested register.
	 */
	public SolarControlerData resolve_Read_9048_To_904D_Register_Data(byte[] readBytes,SolarControlerData ssc_info){
		if (readBytes != null && readBytes.length >= 15) {
			values =putBytesToInt(readBytes);
			map.put("9048",		multiply256(values[3])    + values[4]);
			map.put("9049", 	multiply256(values[5])    + values[6]);
			map.put("904A",		multiply256(values[7])    + values[8]);
			map.put("904B",		multiply256(values[9])   + values[10]);
			map.put("904C", 	multiply256(values[11])    + values[12]);
			map.put("904D",		multiply256(values[13])   + values[14]);

			ssc_info.setReg_9048_time_two_open_second(map.get("9048"));
			ssc_info.setReg_9049_time_two_open_minute(map.get("9049"));
			ssc_info.setReg_904a_time_two_open_hour(map.get("904A"));
			ssc_info.setReg_904b_time_two_close_second(map.get("904B"));
			ssc_info.setReg_904c_time_two_close_minute(map.get("904C"));
			ssc_info.setReg_904d_time_two_close_hour(map.get("904D"));

			ssc_info.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_9048_To_904D_Register_Data error");
			ssc_info.setOperationSuccessful(false);
		}
		return ssc_info;
	}

	/** 905A	输出功率百分比1％	*/
	/** 905B	输出功率百分比2％	*/
	/** 905C	输出功率百分比3％	*/
	public SolarControlerData resolve_Read_905A_TO_905C_Register_Data(byte[] readBytes,SolarControlerData ssc_info){	
		// Three percentages in bytes 3..8, each divided by 100; for example, bytes 0x27 0x10 give
		// 10000, stored as 100.0.
		if (readBytes != null && readBytes.length >= 9) {
			values =putBytesToInt(readBytes);
			map.put("905A",	multiply256(values[3])    + values[4]);
			map.put("905B",	multiply256(values[5])    + values[6]);
			map.put("905C",	multiply256(values[7])    + values[8]);
			ssc_info.setReg_905a_output_power_1_percent_100(map.get("905A")/100);
			ssc_info.setReg_905b_output_power_2_percent_100(map.get("905B")/100);
			ssc_info.setReg_905c_output_power_3_percent_100(map.get("905C")/100);
			ssc_info.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_905A_TO_905C_Register_Data error");
			ssc_info.setOperationSuccessful(false);
		}
		return ssc_info;
	}
	
	//夜间 长度
	public SolarControlerData resolve_Read_9065_Register_Data(byte[] readBytes,SolarControlerData ssc_info){
		// The high byte at index 3 is logged as the hour and the low byte at index 4 as the
		// minute. The stored value is the combined raw number: 10 h 30 min gives 10 × 256 + 30 =
		// 2590, and parseIntergerToIntArray(2590) returns [30, 10].
		if (readBytes != null && readBytes.length >= 5) {
			values =putBytesToInt(readBytes);
			map.put("9065",		multiply256(values[3])    + values[4]);
			MLog.e(TAG, "resolve_Read_9065_Register_Data hour = " + values[3] + "  minute = "+ values[4]);
			
			ssc_info.setReg_9065_night_time_long(map.get("9065"));				//夜间长度 时 分钟
			ssc_info.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_9065_Register_Data error");
			ssc_info.setOperationSuccessful(false);
		}
		return ssc_info;
	}
	
	/**
	 * Single register divided by 100.
	 */
	public SolarControlerData resolve_Read_9063_Register_Data(byte[] readBytes,SolarControlerData mSolarData){
		if (readBytes != null && readBytes.length >= 5) {
			values =putBytesToInt(readBytes);
			map.put("9063",	multiply256(values[3])    + values[4]);
			mSolarData.setReg_9063_liquid_display_time_long_100(map.get("9063")/100);
			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_9063_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}
	
	/**
	 * Stored raw because parse9067SystemRatedVolt later uses it directly as an array index.
	 */
	public SolarControlerData resolve_Read_9067_Register_Data(byte[] readBytes,SolarControlerData mSolarData){
		if (readBytes != null && readBytes.length >= 5) {
			values =putBytesToInt(readBytes);
			map.put("9067",	multiply256(values[3])    + values[4]);
			mSolarData.setReg_9067_system_nominal_voltage_control_code(map.get("9067"));
			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_9067_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}
	/**
	 * Single raw register in bytes 3..4.
	 */
	public SolarControlerData resolve_Read_9069_Register_Data(byte[] readBytes,SolarControlerData ssc_info){
		if (readBytes != null && readBytes.length >= 5) {
			values =putBytesToInt(readBytes);
			map.put("9069",	multiply256(values[3])    + values[4]);
			ssc_info.setReg_9069_timed_control_qutum(map.get("9069"));
			ssc_info.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_9069_Register_Data error");
			ssc_info.setOperationSuccessful(false);
		}
		return ssc_info;
	}
	
	/**
	 * Single raw switch register in bytes 3..4.
	 */
	public SolarControlerData resolve_Read_906A_Register_Data(byte[] readBytes,SolarControlerData ssc_info){
		if (readBytes != null && readBytes.length >= 5) {
			values = putBytesToInt(readBytes);
			map.put("906A",	multiply256(values[3])    + values[4]);
			ssc_info.setReg_906a_manual_operation_control_switch(map.get("906A"));
			ssc_info.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_906A_Register_Data error");
			ssc_info.setOperationSuccessful(false);
		}
		return ssc_info;
	}
	
	/**
	 * Two raw hold-time registers in bytes 3..6; 7 bytes minimum.
	 */
	public SolarControlerData resolve_Read_906B_TO_906C_Register_Data(byte[] readBytes,SolarControlerData ssc_info){
		if (readBytes != null && readBytes.length >= 7) {
			values =putBytesToInt(readBytes);
			map.put("906B",	multiply256(values[3])    + values[4]);
			map.put("906C",	multiply256(values[5])    + values[6]);
			ssc_info.setReg_906b_balance_hold_time(map.get("906B"));
			ssc_info.setReg_906c_promot_hold_time(map.get("906C"));
			ssc_info.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_906B_TO_906C_Register_Data error");
			ssc_info.setOperationSuccessful(false);
		}
		return ssc_info;
	}
	/**
	 * Two raw percentage registers in bytes 3..6, stored without dividing by 100.
	 */
	public SolarControlerData resolve_Read_906D_TO_906E_Register_Data(byte[] readBytes,SolarControlerData ssc_info){
		if (readBytes != null && readBytes.length >= 7) {
			values =putBytesToInt(readBytes);
			map.put("906D",	multiply256(values[3])    + values[4]);
			map.put("906E",	multiply256(values[5])    + values[6]);
			ssc_info.setReg_906d_recharge_deep_percent(map.get("906D"));		
			ssc_info.setReg_906e_charge_deep_percent(map.get("906E"));
			ssc_info.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_906D_TO_906E_Register_Data error");
			ssc_info.setOperationSuccessful(false);
		}
		return ssc_info;
	}
	/**
	 * Stored raw because parse9070_ChargeMode uses it directly as an array index.
	 */
	public SolarControlerData resolve_Read_9070_Register_Data(byte[] readBytes,SolarControlerData ssc_info){
		if (readBytes != null && readBytes.length >= 5) {
			values =putBytesToInt(readBytes);
			map.put("9070",	multiply256(values[3])    + values[4]);
			ssc_info.setReg_9070_battery_charge_recharge_manage_mode(map.get("9070"));
			ssc_info.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_9070_Register_Data error");
			ssc_info.setOperationSuccessful(false);
		}
		return ssc_info;
	}
	/**
	 * 9072 is stored raw and 9073 is divided by 100.
	 */
	public SolarControlerData resolve_Read_9072_TO_9073_Register_Data(byte[] readBytes,SolarControlerData ssc_info){
		if (readBytes != null && readBytes.length >= 7) {
			values =putBytesToInt(readBytes);
			map.put("9072",	multiply256(values[3])    + values[4]);
			map.put("9073",	multiply256(values[5])    + values[6]);
			ssc_info.setReg_9072(map.get("9072"));		
			ssc_info.setReg_9073_100(map.get("9073")/100);
			ssc_info.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_9072_TO_9073_Register_Data error");
			ssc_info.setOperationSuccessful(false);
		}
		return ssc_info;
	}

	/**
	 * Ten registers in bytes 3..22, so at least 23 bytes. 907A..907C are stored raw; the other
	 * seven are divided by 100.
	 */
	public SolarControlerData resolve_Read_9078_9081_Register_Data(byte[] readBytes,SolarControlerData ssc_info){
		if (readBytes != null && readBytes.length >= 23) {
			values =putBytesToInt(readBytes);
			map.put("9078", multiply256(values[3]) + values [4]);
			map.put("9079", multiply256(values[5]) + values [6]);
			map.put("907A", multiply256(values[7]) + values [8]);
			map.put("907B", multiply256(values[9]) + values [10]);
			map.put("907C", multiply256(values[11]) + values [12]);
			map.put("907D", multiply256(values[13]) + values [14]);
			map.put("907E", multiply256(values[15]) + values [16]);
			map.put("907F", multiply256(values[17]) + values [18]);
			map.put("9080", multiply256(values[19]) + values [20]);
			map.put("9081", multiply256(values[21]) + values [22]);

			ssc_info.setReg_9078(map.get("9078") / 100);
			ssc_info.setReg_9079_manual_operation_percent(map.get("9079") / 100);	//手动运行百分比
			ssc_info.setReg_907a(map.get("907A"));
			ssc_info.setReg_907b(map.get("907B"));
			ssc_info.setReg_907c(map.get("907C"));
			ssc_info.setReg_907d_100(map.get("907D") / 100);
			ssc_info.setReg_907e_100(map.get("907E") / 100);
			ssc_info.setReg_907f_100(map.get("907F") / 100);
			ssc_info.setReg_9080led_current_1_percent_100(map.get("9080") / 100);
			ssc_info.setReg_9081_led_current_2_percent_100(map.get("9081") / 100);
			ssc_info.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_9078_9081_Register_Data error");
			ssc_info.setOperationSuccessful(false);
		}
		return ssc_info;
	}
	
	/**
	 * Single register divided by 100, using the same setter as the ten-register decoder.
	 */
	public SolarControlerData resolve_Read_9078_Register_Data(byte[] readBytes,SolarControlerData ssc_info){
		if (readBytes != null && readBytes.length >= 5) {
			values =putBytesToInt(readBytes);
			map.put("9078",	multiply256(values[3])    + values[4]);
			ssc_info.setReg_9078(map.get("9078")/100);		
			ssc_info.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_9078_Register_Data error");
			ssc_info.setOperationSuccessful(false);
		}
		return ssc_info;
	}

	/**
	 * Single register divided by 100; for example, bytes 0x13 0x88 give 5000, stored as 50.0.
	 */
	public SolarControlerData resolve_Read_9079_Register_Data(byte[] readBytes,SolarControlerData ssc_info){
		if (readBytes != null && readBytes.length >= 5) {
			values =putBytesToInt(readBytes);
			map.put("9079",	multiply256(values[3])    + values[4]);
			ssc_info.setReg_9079_manual_operation_percent(map.get("9079")/100);		
			ssc_info.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_9079_Register_Data error");
			ssc_info.setOperationSuccessful(false);
		}
		return ssc_info;
	}
	
	/**
	 * Six registers in bytes 3..14: 907A..907C raw and 907D..907F divided by 100.
	 */
	public SolarControlerData resolve_Read_907A_TO_907F_Register_Data(byte[] readBytes,SolarControlerData ssc_info){
		if (readBytes != null && readBytes.length >= 15) {
			values =putBytesToInt(readBytes);
			map.put("907A",	multiply256(values[3])  + values[4]);
			map.put("907B",	multiply256(values[5])   + values[6]);
			map.put("907C", multiply256(values[7])   + values [8]);
			map.put("907D", multiply256(values[9])   + values [10]);
			map.put("907E", multiply256(values[11])  + values [12]); 
			map.put("907F", multiply256(values[13])  + values [14]);
			ssc_info.setReg_907a(map.get("907A"));		
			ssc_info.setReg_907b(map.get("907B"));				
			ssc_info.setReg_907c(map.get("907C"));				
			ssc_info.setReg_907d_100(map.get("907D")/100);				
			ssc_info.setReg_907e_100(map.get("907E")/100);				
			ssc_info.setReg_907f_100(map.get("907F")/100);					
			ssc_info.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_907A_TO_907F_Register_Data error");
			ssc_info.setOperationSuccessful(false);
		}
		return ssc_info;
	}

	/**
	 * Two registers in bytes 3..6, each divided by 100.
	 */
	public SolarControlerData resolve_Read_9080_TO_9081_Register_Data(byte[] readBytes,SolarControlerData ssc_info){
		if (readBytes != null && readBytes.length >= 7) {
			values =putBytesToInt(readBytes);
			map.put("9080",	multiply256(values[3])    + values[4]);
			map.put("9081",	multiply256(values[5])    + values[6]);
			ssc_info.setReg_9080led_current_1_percent_100(map.get("9080")/100);		
			ssc_info.setReg_9081_led_current_2_percent_100(map.get("9081")/100);
			ssc_info.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_9080_TO_9081_Register_Data error");
			ssc_info.setOperationSuccessful(false);
		}
		return ssc_info;
	}
	
	/**
	 * Generic single-register read: returns the big-endian value from bytes 3 and 4 without
	 * scaling it or storing it on ssc_info. On null or short input it returns 0, so only the
	 * operation flag tells a real zero from a failure. address appears only in the log text.
	 */
	public double resolveReadOneRegisterData(byte[] readBytes,int address,SolarControlerData ssc_info){
		double data = 0;
		if (readBytes != null && readBytes.length >= 5) {
			values =putBytesToInt(readBytes);
			data = multiply256(values[3])    + values[4];
			ssc_info.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve Read " + address + " Register Data error");
			ssc_info.setOperationSuccessful(false);
		}
		return data;
	}
	/** 8    命令类型 */
	/** 9    数据长度 */
	/** 10---	数据 */
	public SolarControlerData resolveReg_E101_ReadDeviceInformationData(byte[] readBytes,SolarControlerData ssc_info){
		// Parses a device information frame of up to three tagged strings, after first logging the
		// whole frame as hex. Each entry is a tag byte, a length byte and that many data bytes.
		// Tag 0 fills the company name, tag 1 the device type and tag 2 the device version.
		if (readBytes != null) {
			MLog.e(TAG, CRC16M.bytesToHexStr(readBytes, readBytes.length));
		}
		// Only eight bytes are required here, although indexes 8 and 9 are read at once. A shorter
		// array throws inside the try and ends as a failure.
		if (readBytes != null && readBytes.length >= 8) {
			int readDataLength = 0;
			int readDataStart = 10;
			int length = 0;
			try {
				if (readBytes[8] == 0) {
					readDataLength = readBytes[9];
					length = readDataLength;

					byte[] dataByte = CRC16M.subBytes(readBytes,
							readDataStart, length);

					// new String decodes with the platform default charset and keeps the bytes as
					// they are, without trimming.
					ssc_info.setCompanyName(new String(dataByte));
				}
				// The cursor moves past the first entry whether or not its tag was 0. With a first
				// length of 5, the name fills bytes 10..14, the next tag is at 15, its length at
				// 16, and its data starts at 17.
				readDataStart = readDataStart + readBytes[9] + 2;
				if (readBytes[readDataStart - 2] == 0x01) {
					length = readBytes[readDataStart - 1];
					byte[] deviceTypeByte = CRC16M.subBytes(readBytes,
							readDataStart, length);
					ssc_info.setDeviceType(new String(deviceTypeByte));
				}
				// Same step for the second entry: a device type of length 4 starting at 17 puts
				// the version tag at 21, its length at 22 and its text at 23. Length bytes are
				// read signed, so a length above 127 moves the cursor backwards.
				readDataStart = readDataStart + readBytes[readDataStart - 1] + 2;
				if (readBytes[readDataStart - 2] == 0x02) {
					length = readBytes[readDataStart - 1];
					byte[] deviceVersionByte = CRC16M.subBytes(readBytes,
							readDataStart, length);
					ssc_info.setDeviceVersion(new String(deviceVersionByte));
				}

				// Success is reported once all three steps complete, even when no tag matched and
				// nothing was stored. An exception from indexing or subBytes goes to the catch and
				// reports failure instead.
				ssc_info.setOperationSuccessful(true);
			} catch (Exception e) {
				MLog.e(TAG, "resolve Read deviceInformatin  Register Data error");
				ssc_info.setOperationSuccessful(false);
			}

		} else {
			MLog.e(TAG, "resolve Read deviceInformatin  Register Data error");
			ssc_info.setOperationSuccessful(false);
		}
		return ssc_info;
	}
	
	/**
	 * Reads a single tagged string: tag 0x03 at index 8, its length at index 9, and the serial
	 * text from index 10. Any other tag reports failure and leaves the stored serial number
	 * unchanged. Indexing past the end is caught and also reported as failure.
	 */
	public SolarControlerData resolveReg_E102_ReadDeviceSerialData(byte[] readBytes,SolarControlerData ssc_info){
		if (readBytes != null) {
			MLog.e(TAG, CRC16M.bytesToHexStr(readBytes, readBytes.length));
		}
		if (readBytes != null && readBytes.length >= 8) {
			int readDataLength = 0;
			int readDataStart = 0;
			try {
				if (readBytes[8] == 0x03) {// 获取设备序列号

					readDataLength = readBytes[9];//字符串的长度
					readDataStart = 10;
					byte[] dateByte = CRC16M.subBytes(readBytes, readDataStart,
							readDataLength);
					ssc_info.setDeviceSerialNumber(new String(dateByte));
					ssc_info.setOperationSuccessful(true);
				}else{
					ssc_info.setOperationSuccessful(false);
				}
			} catch (Exception e) {
				MLog.e(TAG, "resolve Read deviceSerial ");
				ssc_info.setOperationSuccessful(false);
			}	
		} else {
			MLog.e(TAG, "resolve Read deviceSerial  Register Data error");
			ssc_info.setOperationSuccessful(false);
		}
		return ssc_info;
	}

	/**Integer转double*/
	public double multiply256(int data) {
		// Shifts the int left by 8 and widens it to double: 0x12 becomes 4608, and adding a low
		// byte 0x34 gives 4660. A negative argument keeps its sign (-1 becomes -256), which the
		// signed 9002 and 901C decoding depends on.
		return (data << 8) ;
	}

	/**字节转Integer*/
	protected Integer[] putBytesToInt(byte[] data) {
		// Clearing map here is what resets the shared table before each register decode; without
		// it, entries from earlier frames would stay visible.
		map.clear();
		Integer[] intData = new Integer[data.length];
		for (int i = 0; i < data.length; i++) {
			// Masking with 0xFF turns each signed Java byte into 0..255; for example, byte -56
			// becomes 200. A null array throws here, so callers check for null before calling.
			intData[i] = data[i] & 0xFF;
		}
		return intData;
	}
	
	/** 阵列状态 */
	public String parseArrayStatus(SolarControlerData ssc_info) {
		// Picks one of three texts in priority order. The 3201 top-bits test comes first, then an
		// array voltage below 10 (after the divide by 100, so a raw value under 1000), else
		// normal. A 3201 value of 0x8000 wins even when the voltage is also low.
		String arrayStatus = "";
		// 判断是否为升压充电
		double reg3201Value = ssc_info.getReg_3201_charging_device_status();
		boolean change = parse3201IsMoreVolt(reg3201Value);
		
		if (change) {
			arrayStatus = mContext.getString(R.string.Real_Status_chaoya);
		} else if (ssc_info.getReg_3100_array_voltage_100() < 10) {
			arrayStatus = mContext.getString(R.string.Real_Status_didianya);
		} else {
			arrayStatus = mContext.getString(R.string.Real_Status_normal);
		}
		return arrayStatus;
	}
	/** 3200 电池状态 */
	public String parseBatteryStatus(SolarControlerData ssc_info) {
		// Bits 0..2 of register 3200 select the text for codes 0 to 3; only codes 4 to 7 look
		// further, at bit 7 first and then at bits 4..7. For example, 0x11 gives
		// Real_Status_chaoya without reading the upper bits. 0x14 gives Real_Status_gaowen, 0x24
		// gives Real_Status_diwen, and 0x0C gives Real_Status_normal.
		String batteryStatus = "";
		int current3200Value = (int) ssc_info.getReg_3200_battery_status();
		int batteryCapacityValue = current3200Value & 0x7;
		// Bit 7 is part of this nibble, but the 0x80 test below runs first, so only values with
		// bit 7 clear reach the comparisons with 1 and 2.
		int batteryStateValue = (current3200Value & 0xf0) >> 4;
		if (batteryCapacityValue == 0) {
			batteryStatus = mContext.getString(R.string.Real_Status_normal);
		} else if (batteryCapacityValue == 1) {
			batteryStatus = mContext.getString(R.string.Real_Status_chaoya);
		} else if (batteryCapacityValue == 2) {
			batteryStatus = mContext.getString(R.string.Real_Status_qianya);
		} else if (batteryCapacityValue == 3) {
			batteryStatus = mContext.getString(R
					.string.Real_Status_guofang);
		} else {
			if ((current3200Value & 0x80) != 0) {
				batteryStatus = mContext.getString(R.string.Real_Status_exception);
			} else {
				if (batteryStateValue == 1) {
					batteryStatus = mContext.getString(R.string.Real_Status_gaowen);
				} else if (batteryStateValue == 2) {
					batteryStatus = mContext.getString(R.string.Real_Status_diwen);
				} else {
					batteryStatus = mContext.getString(R.string.Real_Status_normal);
				}
			}		
		}	
		return batteryStatus;
	}
	
	/** 逆变器状态, 解析3202的bit0-bit2 */
	public String parseInverterStatus(SolarControlerData ssc_info) {
		String batteryStatus = "";
		// Same bit layout and decision order as parseBatteryStatus, applied to the value from
		// getReg_3202. That field is filled by resolve_Read_3202_Register_Data, not by the
		// 3200..3202 decoder, which writes a different 3202 field.
		int current3202Value = (int) ssc_info.getReg_3202();
		int batteryCapacityValue = current3202Value & 0x7;
		// Holds bit 7 alone; any non-zero result selects Real_Status_exception, but only when the
		// low code is 4 or more.
		int batteryInternalResistanceValue = current3202Value & 0x80;
		int batteryStateValue = (current3202Value & 0xf0) >> 4;
		if (batteryCapacityValue == 0) {
			batteryStatus = mContext.getString(R.string.Real_Status_normal);
		} else if (batteryCapacityValue == 1) {
			batteryStatus = mContext.getString(R.string.Real_Status_chaoya);
		} else if (batteryCapacityValue == 2) {
			batteryStatus = mContext.getString(R.string.Real_Status_qianya);
		} else if (batteryCapacityValue == 3) {
			batteryStatus = mContext.getString(R
					.string.Real_Status_guofang);
		} else if (batteryInternalResistanceValue != 0) {
			batteryStatus = mContext.getString(R.string.Real_Status_exception);
		} else {
			if (batteryStateValue == 1) {
				batteryStatus = mContext.getString(R.string.Real_Status_gaowen);
			} else if (batteryStateValue == 2) {
				batteryStatus = mContext.getString(R.string.Real_Status_diwen);
			} else {
				batteryStatus = mContext.getString(R.string.Real_Status_normal);
			}
		}
		return batteryStatus;
	}
	
	/**负载状态 */
	public String parseLoadStatus(SolarControlerData ssc_info) {
		// A 310D load current of exactly 0, after the divide by 100, yields Real_Status_close
		// before any status bit is read. Otherwise, bits 0..1 equal to 0 give normal and bits 4
		// and 5 are ignored. A non-zero pair checks bit 5 and then bit 4: 0x21 gives
		// Real_Status_guozai, 0x11 gives Real_Status_duanlu, and 0x01 gives normal.
		String loadStatus = "";
		// 获取负载运行状态
		int loadStatusValue = (int) ssc_info.getReg_3202_recharging_device_status();
		int tempValue = loadStatusValue & 0x3;
		int shortValue = loadStatusValue & 0x20;
		int overValue = loadStatusValue & 0x10;
		if (ssc_info.getReg_310d_discharge_device_input_current_100() == 0) {
			loadStatus = mContext.getString(R.string.Real_Status_close);
		} else if (tempValue == 0) {
			loadStatus = mContext.getString(R.string.Real_Status_normal);
		} else if (shortValue != 0) {
			loadStatus = mContext.getString(R.string.Real_Status_guozai);
		} else if (overValue != 0) {
			loadStatus = mContext.getString(R.string.Real_Status_duanlu);
		} else {
			loadStatus = mContext.getString(R.string.Real_Status_normal);
		}
		return loadStatus;
	}

	/** 解析充电状态 */
	public String parseChargeStatus(SolarControlerData ssc_info) {
		// Takes bits 2..3 of register 3201: 0x0000 gives no_charge, 0x0004 Real_Status_fuchong,
		// 0x0008 Real_Status_tisheng and 0x000C Real_Status_junheng. Other bits do not affect the
		// result.
		String isCharge = "";
		// 充电状态
		int chargeStatusValue = (int) ssc_info.getReg_3201_charging_device_status();
		byte chargeStatus = (byte) (chargeStatusValue >> 2 & 0x3);
		if (chargeStatus == 0) {
			isCharge = mContext.getString(R.string.no_charge);
		} else if (chargeStatus == 1) {
			isCharge = mContext.getString(R.string.Real_Status_fuchong);
		} else if (chargeStatus == 2) {
			isCharge = mContext.getString(R.string.Real_Status_tisheng);
		} else if (chargeStatus == 3) {
			isCharge = mContext.getString(R.string.Real_Status_junheng);
		} else {
			isCharge = mContext.getString(R.string.no_charge);
		}
		return isCharge;
	}	
	/** 判断3201是否是升压 */
	public boolean parse3201IsMoreVolt(double reg3201Value) {
		// Truncates to int, shifts right by 14 and narrows to byte, so for a 16-bit register the
		// result is bits 15..14. 0x8000 gives 2 and returns true; 0xC000 gives 3 and 0x4000 gives
		// 1, both returning false.
		boolean morevolt = false;
 		int value3201 = (int) reg3201Value;
		byte chargeStatus = (byte) (value3201 >> 14);
		if (chargeStatus == 2) {
			morevolt = true;
		} else {
			morevolt = false;
		}
		return morevolt;
	}
	
	/** 解析9000电池类型 */
	public String parse9000BatteryType(int batteryStausInt,String[] batteryType) {
		// Code 0x00 reads entry 0, 0x01 entry 1, 0x02 entry 3 and 0x03 entry 4, so batteryType
		// must hold at least five entries. Any other code returns an empty string.
		String currentStatusStr = "";
		switch (batteryStausInt) {
		case 0x00:
			currentStatusStr = batteryType[0];
			break;
		case 0x01:
			currentStatusStr = batteryType[1];
			break;
		case 0x02:
			currentStatusStr = batteryType[3];
			break;
		case 0x03:
			currentStatusStr = batteryType[4];
			break;
		default:
			break;
		}
		return currentStatusStr;
	}
	/** 解析9067系统额定电压 */
	public String parse9067SystemRatedVolt(int systemRatedType,String[] ratedSystemVoltTypeArray) {
		// Codes 0..9 index ratedSystemVoltTypeArray directly, so the array needs ten entries for
		// code 9 to resolve. Codes above 9 are logged and return an empty string. A negative code
		// passes this check and throws ArrayIndexOutOfBoundsException.
		String currentStatusStr = "";
		if (systemRatedType > 9) {
			MLog.e(TAG, "parse9067SystemRatedVolt error");
		}else {
			currentStatusStr = ratedSystemVoltTypeArray[systemRatedType];
		}
			return currentStatusStr;
	}
	
	/** 解析9070充电方式 */
	public String parse9070_ChargeMode(int chargeMode,String[] chargeModeArray) {
		// chargeMode is used directly as an index with no range check, so a code outside the array
		// throws ArrayIndexOutOfBoundsException.
		return chargeModeArray[chargeMode];
	}
	
	/**
	 * Splits the low 16 bits of a packed register into [low byte, high byte]; 0x1E0A gives [10,
	 * 30]. Bits above the sixteenth are dropped.
	 */
	public static int[] parseIntergerToIntArray(int timeInt) {
		int[] change = new int[2];
		change[0] = timeInt & 0x000000ff;
		change[1] = (timeInt >> 8) & 0x000000ff;
		return change;
	}
	
	/**
	 * Truncates the double toward zero first, so 2590.9 is handled as 2590 and gives [30, 10].
	 */
	public static int[] parseIntergerToIntArray(double value) {
		return parseIntergerToIntArray((int) value);		
	}
	
	/**
	 * Joins two 16-bit halves as high × 65536 + low; raw halves 1000 and 1 give 66536. Because the
	 * formula is linear, halves already divided by 100 also work: 10.0 and 0.01 give 665.36, which
	 * is 66536 / 100.
	 */
	public double parseTwo16DoubleTo32Double(double lowValue,double highValue) {
		return 65536 * highValue + lowValue;
		
	}
	
	/**
	 * Truncates both doubles toward zero and delegates to the int overload.
	 */
	public int parseTwoDoubleToDouble(double lowValue,double highValue) {
		return parseTwoDoubleToDouble((int)lowValue, (int)highValue);
	}
	
	/**
	 * Joins two bytes as high × 256 + low; low 30 and high 10 give 2590. No masking is applied, so
	 * inputs above 255 overlap each other.
	 */
	public int parseTwoDoubleToDouble(int lowValue, int highValue) {
		return highValue * 256 + lowValue;
	}
	
	
	/**
	 * Appends batteryState, inserting the separator only when the existing text is longer than one
	 * character. "" plus "A" gives "A", "AB" plus "C" gives "AB,C", but "A" plus "B" gives "AB". A
	 * null currentStatusStr throws on length().
	 */
	protected String getStatusStr(String batteryState, String currentStatusStr) {
		if (currentStatusStr.length() > 1) {
			currentStatusStr = currentStatusStr + seperateStr ;
		}
		currentStatusStr =  currentStatusStr + batteryState;
		return currentStatusStr;
	}
	
	
	/**
	 * Checks the device reply to a write. It returns false when the reply's function byte equals
	 * the request's function byte plus 128; otherwise it returns true only when bytes 0..4 of both
	 * arrays are equal. Both arrays need at least eight bytes, or the result is false.
	 */
	public boolean  resolveSetOneRegisterData(byte[] writeDataTemp, byte[] readBytes) {
		boolean isSuccess = false;
		if (readBytes != null && readBytes.length >= 8 && 
				writeDataTemp != null && writeDataTemp.length >= 8) {
			// The request byte is added as a signed value, while the reply byte is masked to
			// 0..255. For a request function of 0x06 the compared value is 134, which matches a
			// reply byte of 0x86.
			int founctionCodeError = writeDataTemp[1] + 128;
			int functionCode = readBytes[1] & 0xff;
			MLog.e(TAG, "founctionCodeError = "+founctionCodeError+"  functionCode = "+functionCode);
			if (founctionCodeError != functionCode) {
				// isSuccess is set to true on each match and the loop breaks on the first
				// mismatch, so the result is true only when all five bytes match.
				for (int i = 0; i < 5; i++) {
					if (readBytes[i] == writeDataTemp[i]) {
						isSuccess = true;
					}else {
						isSuccess = false;
						break;
					}
				}
			}
		}else {
			MLog.e(TAG, "readBytes == null = "+(readBytes == null));
			MLog.e(TAG, "writeCommand == null = "+(writeDataTemp == null));
			MLog.e(TAG, "resolve_set_One_Register_Data error");
			isSuccess = false;
		}
		return isSuccess;
	}

	public SolarControlerData resolve_Read_SppDeviceTypeData_9202(byte[] readBytes,SolarControlerData ssc_info){
		// Reads a length-prefixed string: byte 2 holds the length as a signed byte, and the text
		// starts at byte 3. It passes through CRC16M.CRCVerifyDataTrans and is trimmed before
		// being stored. Exceptions from subBytes or the conversion report failure.
		if (readBytes != null) {
			MLog.e(TAG, CRC16M.bytesToHexStr(readBytes, readBytes.length));
		}
		if (readBytes != null && readBytes.length >= 8) {
			int readDataLength = 0;
			int readDataStart = 0;
			try {
				readDataStart = 3;//字符串的开始
				readDataLength = readBytes[2];//字符串的长度
				byte[] dateByte = CRC16M.subBytes(readBytes, readDataStart,readDataLength);
				dateByte = CRC16M.CRCVerifyDataTrans(dateByte);
				ssc_info.setSppProductType(new String(dateByte).trim());
				ssc_info.setOperationSuccessful(true);
			} catch (Exception e) {
				MLog.e(TAG, "resolve Read deviceInformatin  Register Data error");
				ssc_info.setOperationSuccessful(false);
			}
		} else {
			MLog.e(TAG, "resolve Read deviceInformatin  Register Data error");
			ssc_info.setOperationSuccessful(false);
		}
		return ssc_info;
	}

	/** 获取参数个数 */
	public SolarControlerData resolve_Read_SpParameterNum_9200(byte[] readBytes,SolarControlerData ssc_info){
		// One raw register in bytes 3..4, stored as the parameter count. At least six bytes are
		// required, and failure is not logged.
		if (readBytes != null && readBytes.length >= 6) {
			values =putBytesToInt(readBytes);
			map.put("9200",	multiply256(values[3])    + values[4]);
			ssc_info.setSppParameterNum(map.get("9200"));
			ssc_info.setOperationSuccessful(true);
		} else {
			ssc_info.setOperationSuccessful(false);
		}
		return ssc_info;
	}

	/**
	 * Delegates to CRC16M.bytesToHexStr for the first len bytes; the address decoders below split
	 * its result on single spaces.
	 */
	protected String hex_ToString(byte[] readBytes,int len){
		return CRC16M.bytesToHexStr(readBytes, len);
	}

	/**
	 * Tokens of the last parameter-address frame; only the resolve_Spp_*_parameter_address methods
	 * fill it, and it is null until one of them succeeds.
	 */
	String[] addressArray = null;
	/**
	 * Hex text of that same frame; each address decode replaces this field and addressArray
	 * together.
	 */
	String adresString = "";
	/**
	 * Requires 47 bytes, the same minimum as resolve_Spp_21_parameter_value. On success it only
	 * refreshes adresString and addressArray and leaves the operation flag on ssc_info as it was;
	 * on failure it sets the flag to false.
	 */
	public SolarControlerData resolve_Spp_21_parameter_address(byte[] readBytes, SolarControlerData ssc_info){
		if (readBytes != null && readBytes.length >= (47)) {
			adresString = hex_ToString(readBytes, readBytes.length);
			addressArray = adresString.split(" ");
		} else {
			ssc_info.setOperationSuccessful(false);
		}
		return ssc_info;
	}

	/**
	 * Same as the 21 variant with a 49-byte minimum, matching resolve_Spp_22_parameter_value.
	 */
	public SolarControlerData resolve_Spp_22_parameter_address(byte[] readBytes, SolarControlerData ssc_info){
		if (readBytes != null && readBytes.length >= (49)) {
			adresString = hex_ToString(readBytes, readBytes.length);
			addressArray = adresString.split(" ");
		} else {
			ssc_info.setOperationSuccessful(false);
		}
		return ssc_info;
	}

	/**
	 * Same as the 21 variant with an 81-byte minimum, matching resolve_Spp_38_parameter_value.
	 */
	public SolarControlerData resolve_Spp_38_parameter_address(byte[] readBytes, SolarControlerData ssc_info){
		if (readBytes != null && readBytes.length >= (81)) {
			adresString = hex_ToString(readBytes, readBytes.length);
			addressArray = adresString.split(" ");
		} else {
			ssc_info.setOperationSuccessful(false);
		}
		return ssc_info;
	}
	/**
	 * Same as the 21 variant with an 81-byte minimum, although resolve_Spp_43_parameter_value asks
	 * for 91 bytes.
	 */
	public SolarControlerData resolve_Spp_43_parameter_address(byte[] readBytes, SolarControlerData ssc_info){
		if (readBytes != null && readBytes.length >= (81)) {
			adresString = hex_ToString(readBytes, readBytes.length);
			addressArray = adresString.split(" ");
		} else {
			ssc_info.setOperationSuccessful(false);
		}
		return ssc_info;
	}
	/**
	 * Same as the 21 variant with a 123-byte minimum, matching resolve_Spp_59_parameter_value.
	 */
	public SolarControlerData resolve_Spp_59_parameter_address(byte[] readBytes, SolarControlerData ssc_info){
		if (readBytes != null && readBytes.length >= (123)) {
			adresString = hex_ToString(readBytes, readBytes.length);
			addressArray = adresString.split(" ");
		} else {
			ssc_info.setOperationSuccessful(false);
		}
		return ssc_info;
	}

	/**
	 * Decodes a packed frame of 21 registers whose addresses are not consecutive: 9000..900E in
	 * bytes 3..32, then 9067, 906B..906C, 906D..906E and 9070 in bytes 33..44. The 47-byte minimum
	 * is 3 + 2 × 21 plus two trailing bytes. Positions follow this fixed order, so inserting a
	 * register shifts every later offset.
	 */
	public SolarControlerData resolve_Spp_21_parameter_value(byte[] readBytes, SolarControlerData mSolarData) {
		if (readBytes != null && readBytes.length >= 47) {
			values =putBytesToInt(readBytes);
			map.put("9000",  multiply256(values[3])      + values[4]);
			map.put("9001",	 multiply256(values[5])      + values[6]);
			map.put("9002",	 multiply256(values[7])      + values[8]);
			map.put("9003",	 multiply256(values[9])      + values[10]);
			map.put("9004",	 multiply256(values[11])     + values[12]);
			map.put("9005",	 multiply256(values[13])     + values[14]);
			map.put("9006",	 multiply256(values[15])     + values[16]);
			map.put("9007",	 multiply256(values[17])     + values[18]);
			map.put("9008",	 multiply256(values[19])     + values[20]);
			map.put("9009",	 multiply256(values[21])     + values[22]);
			map.put("900A",	 multiply256(values[23])     + values[24]);
			map.put("900B",	 multiply256(values[25])     + values[26]);
			map.put("900C",	 multiply256(values[27])     + values[28]);
			map.put("900D",	 multiply256(values[29])     + values[30]);
			map.put("900E",	 multiply256(values[31])     + values[32]);

			mSolarData.setReg_9000_battery_type(map.get("9000"));				//电池类型
			mSolarData.setReg_9001_battery_capacity(map.get("9001"));
			mSolarData.setReg_9002_temperature_compensation_algorithm_100(map.get("9002")/100);
			mSolarData.setReg_9003_over_voltage_off_voltage_100(map.get("9003")/100);
			mSolarData.setReg_9004_charge_limit_voltage_100(map.get("9004")/100);
			mSolarData.setReg_9005_over_voltage_off_recover_voltage_100(map.get("9005")/100);
			mSolarData.setReg_9006_balance_voltage_100(map.get("9006")/100);
			mSolarData.setReg_9007_promote_voltage_100(map.get("9007")/100);
			mSolarData.setReg_9008_floating_charge_voltage_100(map.get("9008")/100);
			mSolarData.setReg_9009_promote_rover_voltage_100(map.get("9009")/100);
			mSolarData.setReg_900a_low_voltage_off_recover_voltage_100(map.get("900A")/100);
			mSolarData.setReg_900b_under_voltage_alarm_voltage_recover_100(map.get("900B")/100);
			mSolarData.setReg_900c_under_voltage_alarm_voltage_100(map.get("900C")/100);
			mSolarData.setReg_900d_low_voltage_off_voltage_100(map.get("900D")/100);
			mSolarData.setReg_900e_recharge_limit_voltage_100(map.get("900E")/100);

			// 9067 directly follows 900E in the frame even though the addresses are far apart; its
			// stored value is also logged under a separate tag as a check.
			map.put("9067",  multiply256(values[33])      + values[34]);
			mSolarData.setReg_9067_system_nominal_voltage_control_code(map.get("9067"));
			MLog.e("9067    === ","dev  验证取值是否正确"+mSolarData.getReg_9067_system_nominal_voltage_control_code());
			map.put("906B",  multiply256(values[35])      + values[36]);
			map.put("906C",  multiply256(values[37])      + values[38]);
			mSolarData.setReg_906b_balance_hold_time(map.get("906B"));
			mSolarData.setReg_906c_promot_hold_time(map.get("906C"));

			map.put("906D",  multiply256(values[39])      + values[40]);
			map.put("906E",  multiply256(values[41])      + values[42]);
			mSolarData.setReg_906d_recharge_deep_percent(map.get("906D"));
			mSolarData.setReg_906e_charge_deep_percent(map.get("906E"));

			map.put("9070",  multiply256(values[43])      + values[44]);
			mSolarData.setReg_9070_battery_charge_recharge_manage_mode(map.get("9070"));

			mSolarData.setOperationSuccessful(true);
		} else {
			mSolarData.setOperationSuccessful(false);
			MLog.e(TAG, "resolve_Spp_21_parameter_value error");
		}
		return mSolarData;
	}
	/**
	 * 22 registers: 901E..9021 at bytes 3..10, 903D..903F at 11..16, the two timers 9042..904D at
	 * 17..40, then 9065, 9069 and 906A at 41..46. At least 49 bytes are required.
	 */
	public SolarControlerData resolve_Spp_22_parameter_value(byte[] readBytes, SolarControlerData mSolarData) {
		if (readBytes != null && readBytes.length >= 49) {
			values =putBytesToInt(readBytes);

			map.put("901E",  multiply256(values[3])      + values[4]);
			map.put("901F",	 multiply256(values[5])      + values[6]);
			map.put("9020",	 multiply256(values[7])      + values[8]);
			map.put("9021",	 multiply256(values[9])      + values[10]);
			mSolarData.setReg_901e_optical_night_threshold_voltage_100(map.get("901E")/100);
			mSolarData.setReg_901f_optical_open_ensure_time(map.get("901F"));
			mSolarData.setReg_9020_optical_day_threshold_voltage_100(map.get("9020")/100);
			mSolarData.setReg_9021_optical_signal_day_time_mode_100(map.get("9021"));

			map.put("903D",  multiply256(values[11])      + values[12]);
			map.put("903E",  multiply256(values[13])      + values[14]);
			map.put("903F",  multiply256(values[15])      + values[16]);
			mSolarData.setReg_903d_load_output_control_mode(map.get("903D"));
			mSolarData.setReg_903e_work_duration_one(map.get("903E"));
			mSolarData.setReg_903f_work_duration_two(map.get("903F"));

			map.put("9042",  multiply256(values[17])      + values[18]);
			map.put("9043",  multiply256(values[19])      + values[20]);
			map.put("9044",  multiply256(values[21])      + values[22]);
			map.put("9045",  multiply256(values[23])      + values[24]);
			map.put("9046",  multiply256(values[25])      + values[26]);
			map.put("9047",  multiply256(values[27])      + values[28]);
			map.put("9048",  multiply256(values[29])      + values[30]);
			map.put("9049",  multiply256(values[31])      + values[32]);
			map.put("904A",  multiply256(values[33])      + values[34]);
			map.put("904B",  multiply256(values[35])      + values[36]);
			map.put("904C",  multiply256(values[37])      + values[38]);
			map.put("904D",  multiply256(values[39])      + values[40]);
			mSolarData.setReg_9042_time_one_open_second(map.get("9042"));
			mSolarData.setReg_9043_time_one_open_minute(map.get("9043"));
			mSolarData.setReg_9044_time_one_open_hour(map.get("9044"));
			mSolarData.setReg_9045_time_one_close_second(map.get("9045"));
			mSolarData.setReg_9046_time_one_close_minute(map.get("9046"));
			mSolarData.setReg_9047_time_one_close_hour(map.get("9047"));
			mSolarData.setReg_9048_time_two_open_second(map.get("9048"));
			mSolarData.setReg_9049_time_two_open_minute(map.get("9049"));
			mSolarData.setReg_904a_time_two_open_hour(map.get("904A"));
			mSolarData.setReg_904b_time_two_close_second(map.get("904B"));
			mSolarData.setReg_904c_time_two_close_minute(map.get("904C"));
			mSolarData.setReg_904d_time_two_close_hour(map.get("904D"));

			map.put("9065",  multiply256(values[41])      + values[42]);
			// The 9065 bytes are logged separately as hour and minute, while the setter receives
			// the combined value; 10 and 30 give 2590.
			MLog.e(TAG, "resolve_Read_9065_Register_Data hour = " + values[41] + "  minute = "+ values[42]);
			mSolarData.setReg_9065_night_time_long(map.get("9065"));				//夜间长度 时 分钟

			map.put("9069",  multiply256(values[43])      + values[44]);
			mSolarData.setReg_9069_timed_control_qutum(map.get("9069"));

			map.put("906A",  multiply256(values[45])      + values[46]);
			mSolarData.setReg_906a_manual_operation_control_switch(map.get("906A"));

			mSolarData.setOperationSuccessful(true);
		} else {
			mSolarData.setOperationSuccessful(false);
			MLog.e(TAG, "resolve_Spp_22_parameter_value error");
		}
		return mSolarData;
	}
	/**
	 * 38 registers: 901E..9021 at bytes 3..10, 903D..9040 at 11..18, 9042..904D at 19..42,
	 * 905A..905C at 43..48, 9065 at 49..50, 9069 and 906A at 51..54, 9072..9073 at 55..58. These
	 * are followed by 9078, 9079, 907A..907F and 9080..9081 up to byte 78. At least 81 bytes are
	 * required.
	 */
	public SolarControlerData resolve_Spp_38_parameter_value(byte[] readBytes, SolarControlerData mSolarData) {
		if (readBytes != null && readBytes.length >= 81) {
			values =putBytesToInt(readBytes);

			map.put("901E",  multiply256(values[3])      + values[4]);
			map.put("901F",	 multiply256(values[5])      + values[6]);
			map.put("9020",	 multiply256(values[7])      + values[8]);
			map.put("9021",	 multiply256(values[9])      + values[10]);
			mSolarData.setReg_901e_optical_night_threshold_voltage_100(map.get("901E")/100);
			mSolarData.setReg_901f_optical_open_ensure_time(map.get("901F"));
			mSolarData.setReg_9020_optical_day_threshold_voltage_100(map.get("9020")/100);
			mSolarData.setReg_9021_optical_signal_day_time_mode_100(map.get("9021"));

			map.put("903D",  multiply256(values[11])      + values[12]);
			map.put("903E",  multiply256(values[13])      + values[14]);
			map.put("903F",  multiply256(values[15])      + values[16]);
			map.put("9040",  multiply256(values[17])      + values[18]);
			mSolarData.setReg_903d_load_output_control_mode(map.get("903D"));
			mSolarData.setReg_903e_work_duration_one(map.get("903E"));
			mSolarData.setReg_903f_work_duration_two(map.get("903F"));
			mSolarData.setReg_9040_work_duration_three(map.get("9040"));

			map.put("9042",  multiply256(values[19])      + values[20]);
			map.put("9043",  multiply256(values[21])      + values[22]);
			map.put("9044",  multiply256(values[23])      + values[24]);
			map.put("9045",  multiply256(values[25])      + values[26]);
			map.put("9046",  multiply256(values[27])      + values[28]);
			map.put("9047",  multiply256(values[29])      + values[30]);
			map.put("9048",  multiply256(values[31])      + values[32]);
			map.put("9049",  multiply256(values[33])      + values[34]);
			map.put("904A",  multiply256(values[35])      + values[36]);
			map.put("904B",  multiply256(values[37])      + values[38]);
			map.put("904C",  multiply256(values[39])      + values[40]);
			map.put("904D",  multiply256(values[41])      + values[42]);
			mSolarData.setReg_9042_time_one_open_second(map.get("9042"));
			mSolarData.setReg_9043_time_one_open_minute(map.get("9043"));
			mSolarData.setReg_9044_time_one_open_hour(map.get("9044"));
			mSolarData.setReg_9045_time_one_close_second(map.get("9045"));
			mSolarData.setReg_9046_time_one_close_minute(map.get("9046"));
			mSolarData.setReg_9047_time_one_close_hour(map.get("9047"));
			mSolarData.setReg_9048_time_two_open_second(map.get("9048"));
			mSolarData.setReg_9049_time_two_open_minute(map.get("9049"));
			mSolarData.setReg_904a_time_two_open_hour(map.get("904A"));
			mSolarData.setReg_904b_time_two_close_second(map.get("904B"));
			mSolarData.setReg_904c_time_two_close_minute(map.get("904C"));
			mSolarData.setReg_904d_time_two_close_hour(map.get("904D"));

			map.put("905A",  multiply256(values[43])      + values[44]);
			map.put("905B",  multiply256(values[45])      + values[46]);
			map.put("905C",  multiply256(values[47])      + values[48]);
			mSolarData.setReg_905a_output_power_1_percent_100(map.get("905A")/100);
			mSolarData.setReg_905b_output_power_2_percent_100(map.get("905B")/100);
			mSolarData.setReg_905c_output_power_3_percent_100(map.get("905C")/100);

			map.put("9065",  multiply256(values[49])      + values[50]);
			MLog.e(TAG, "resolve_Read_9065_Register_Data hour = " + values[49] + "  minute = "+ values[50]);
			mSolarData.setReg_9065_night_time_long(map.get("9065"));				//夜间长度 时 分钟

			map.put("9069",  multiply256(values[51])      + values[52]);
			mSolarData.setReg_9069_timed_control_qutum(map.get("9069"));

			map.put("906A",  multiply256(values[53])      + values[54]);
			mSolarData.setReg_906a_manual_operation_control_switch(map.get("906A"));

			map.put("9072",  multiply256(values[55])      + values[56]);
			map.put("9073",  multiply256(values[57])      + values[58]);
			mSolarData.setReg_9072(map.get("9072"));
			mSolarData.setReg_9073_100(map.get("9073")/100);

			map.put("9078",  multiply256(values[59])      + values[60]);
			mSolarData.setReg_9078(map.get("9078") / 100);

			map.put("9079",  multiply256(values[61])      + values[62]);
			mSolarData.setReg_9079_manual_operation_percent(map.get("9079") / 100); //手动运行百分比

			map.put("907A",  multiply256(values[63])      + values[64]);
			map.put("907B",  multiply256(values[65])      + values[66]);
			map.put("907C",  multiply256(values[67])      + values[68]);
			map.put("907D",  multiply256(values[69])      + values[70]);
			map.put("907E",  multiply256(values[71])      + values[72]);
			map.put("907F",  multiply256(values[73])      + values[74]);
			mSolarData.setReg_907a(map.get("907A"));
			mSolarData.setReg_907b(map.get("907B"));
			mSolarData.setReg_907c(map.get("907C"));
			mSolarData.setReg_907d_100(map.get("907D") / 100);
			mSolarData.setReg_907e_100(map.get("907E") / 100);
			mSolarData.setReg_907f_100(map.get("907F") / 100);

			map.put("9080",  multiply256(values[75])      + values[76]);
			map.put("9081",  multiply256(values[77])      + values[78]);
			mSolarData.setReg_9080led_current_1_percent_100(map.get("9080")/100);
			mSolarData.setReg_9081_led_current_2_percent_100(map.get("9081")/100);
			mSolarData.setOperationSuccessful(true);
		} else {
			mSolarData.setOperationSuccessful(false);
			MLog.e(TAG, "resolve_Spp_38_parameter_value error");
		}
		return mSolarData;
	}
	/**
	 * 43 registers: 9000..900E at bytes 3..32, 901E..9021 at 33..40, 903D..903F at 41..46,
	 * 9042..904D at 47..70, then 9065, 9067, 9069, 906A, 906B, 906C, 906D, 906E and 9070 at
	 * 71..88. At least 91 bytes are required. All values go into map first and the setters run
	 * afterwards in a different order, which does not change the result because each setter reads
	 * its own key.
	 */
	public SolarControlerData resolve_Spp_43_parameter_value(byte[] readBytes, SolarControlerData mSolarData) {
		if (readBytes != null && readBytes.length >= 91) {
			values =putBytesToInt(readBytes);

			map.put("9000",  multiply256(values[3])      + values[4]);
			map.put("9001",	 multiply256(values[5])      + values[6]);
			map.put("9002",	 multiply256(values[7])      + values[8]);
			map.put("9003",	 multiply256(values[9])      + values[10]);
			map.put("9004",	 multiply256(values[11])     + values[12]);
			map.put("9005",	 multiply256(values[13])     + values[14]);
			map.put("9006",	 multiply256(values[15])     + values[16]);
			map.put("9007",	 multiply256(values[17])     + values[18]);
			map.put("9008",	 multiply256(values[19])     + values[20]);
			map.put("9009",	 multiply256(values[21])     + values[22]);
			map.put("900A",	 multiply256(values[23])     + values[24]);
			map.put("900B",	 multiply256(values[25])     + values[26]);
			map.put("900C",	 multiply256(values[27])     + values[28]);
			map.put("900D",	 multiply256(values[29])     + values[30]);
			map.put("900E",	 multiply256(values[31])     + values[32]);
			map.put("901E",	 multiply256(values[33])     + values[34]);
			map.put("901F",	 multiply256(values[35])     + values[36]);
			map.put("9020",	 multiply256(values[37])     + values[38]);
			map.put("9021",	 multiply256(values[39])     + values[40]);
			map.put("903D",  multiply256(values[41])      + values[42]);
			map.put("903E",  multiply256(values[43])      + values[44]);
			map.put("903F",  multiply256(values[45])      + values[46]);
			map.put("9042",  multiply256(values[47])      + values[48]);
			map.put("9043",  multiply256(values[49])      + values[50]);
			map.put("9044",  multiply256(values[51])      + values[52]);
			map.put("9045",  multiply256(values[53])      + values[54]);
			map.put("9046",  multiply256(values[55])      + values[56]);
			map.put("9047",  multiply256(values[57])      + values[58]);
			map.put("9048",  multiply256(values[59])      + values[60]);
			map.put("9049",  multiply256(values[61])      + values[62]);
			map.put("904A",  multiply256(values[63])      + values[64]);
			map.put("904B",  multiply256(values[65])      + values[66]);
			map.put("904C",  multiply256(values[67])      + values[68]);
			map.put("904D",  multiply256(values[69])      + values[70]);
			map.put("9065",  multiply256(values[71])      + values[72]);
			map.put("9067",  multiply256(values[73])      + values[74]);
			map.put("9069",  multiply256(values[75])      + values[76]);
			map.put("906A",  multiply256(values[77])      + values[78]);
			map.put("906B",  multiply256(values[79])      + values[80]);
			map.put("906C",  multiply256(values[81])      + values[82]);
			map.put("906D",  multiply256(values[83])      + values[84]);
			map.put("906E",  multiply256(values[85])      + values[86]);
			mSolarData.setReg_906d_recharge_deep_percent(map.get("906D"));
			mSolarData.setReg_906e_charge_deep_percent(map.get("906E"));
			map.put("9070",  multiply256(values[87])      + values[88]);
			mSolarData.setReg_9070_battery_charge_recharge_manage_mode(map.get("9070"));

			mSolarData.setReg_906a_manual_operation_control_switch(map.get("906A"));
			MLog.e(TAG, "resolve_Read_9065_Register_Data hour = " + values[71] + "  minute = "+ values[72]);
			mSolarData.setReg_9069_timed_control_qutum(map.get("9069"));
			mSolarData.setReg_9065_night_time_long(map.get("9065"));

			mSolarData.setReg_9042_time_one_open_second(map.get("9042"));
			mSolarData.setReg_9043_time_one_open_minute(map.get("9043"));
			mSolarData.setReg_9044_time_one_open_hour(map.get("9044"));
			mSolarData.setReg_9045_time_one_close_second(map.get("9045"));
			mSolarData.setReg_9046_time_one_close_minute(map.get("9046"));
			mSolarData.setReg_9047_time_one_close_hour(map.get("9047"));
			mSolarData.setReg_9048_time_two_open_second(map.get("9048"));
			mSolarData.setReg_9049_time_two_open_minute(map.get("9049"));
			mSolarData.setReg_904a_time_two_open_hour(map.get("904A"));
			mSolarData.setReg_904b_time_two_close_second(map.get("904B"));
			mSolarData.setReg_904c_time_two_close_minute(map.get("904C"));
			mSolarData.setReg_904d_time_two_close_hour(map.get("904D"));

			mSolarData.setReg_9000_battery_type(map.get("9000"));				//电池类型
			mSolarData.setReg_9001_battery_capacity(map.get("9001"));
			mSolarData.setReg_9002_temperature_compensation_algorithm_100(map.get("9002")/100);
			mSolarData.setReg_9003_over_voltage_off_voltage_100(map.get("9003")/100);
			mSolarData.setReg_9004_charge_limit_voltage_100(map.get("9004")/100);
			mSolarData.setReg_9005_over_voltage_off_recover_voltage_100(map.get("9005")/100);
			mSolarData.setReg_9006_balance_voltage_100(map.get("9006")/100);
			mSolarData.setReg_9007_promote_voltage_100(map.get("9007")/100);
			mSolarData.setReg_9008_floating_charge_voltage_100(map.get("9008")/100);
			mSolarData.setReg_9009_promote_rover_voltage_100(map.get("9009")/100);
			mSolarData.setReg_900a_low_voltage_off_recover_voltage_100(map.get("900A")/100);
			mSolarData.setReg_900b_under_voltage_alarm_voltage_recover_100(map.get("900B")/100);
			mSolarData.setReg_900c_under_voltage_alarm_voltage_100(map.get("900C")/100);
			mSolarData.setReg_900d_low_voltage_off_voltage_100(map.get("900D")/100);
			mSolarData.setReg_900e_recharge_limit_voltage_100(map.get("900E")/100);

			mSolarData.setReg_903d_load_output_control_mode(map.get("903D"));
			mSolarData.setReg_903e_work_duration_one(map.get("903E"));
			mSolarData.setReg_903f_work_duration_two(map.get("903F"));
			mSolarData.setReg_901e_optical_night_threshold_voltage_100(map.get("901E")/100);
			mSolarData.setReg_901f_optical_open_ensure_time(map.get("901F"));
			mSolarData.setReg_9020_optical_day_threshold_voltage_100(map.get("9020")/100);
			mSolarData.setReg_9021_optical_signal_day_time_mode_100(map.get("9021"));
			mSolarData.setReg_906b_balance_hold_time(map.get("906B"));
			mSolarData.setReg_906c_promot_hold_time(map.get("906C"));
			mSolarData.setReg_9067_system_nominal_voltage_control_code(map.get("9067"));
			mSolarData.setOperationSuccessful(true);
		} else {
			mSolarData.setOperationSuccessful(false);
			MLog.e(TAG, "resolve_Spp_43_parameter_value error");
		}
		return mSolarData;
	}

	/**
	 * 59 registers, the 21- and 38-register sets combined. The layout is 9000..900E at bytes
	 * 3..32, 901E..9021 at 33..40, 903D..9040 at 41..48, 9042..904D at 49..72 and 905A..905C at
	 * 73..78. Then come 9065, 9067, 9069, 906A, 906B..906E, 9070, 9072..9073, 9078, 9079,
	 * 907A..907F and 9080..9081, ending at byte 120. At least 123 bytes are required.
	 */
	public SolarControlerData resolve_Spp_59_parameter_value(byte[] readBytes, SolarControlerData mSolarData) {
		if (readBytes != null && readBytes.length >= 123) {
			values =putBytesToInt(readBytes);
			map.put("9000",  multiply256(values[3])      + values[4]);
			map.put("9001",	 multiply256(values[5])      + values[6]);
			map.put("9002",	 multiply256(values[7])      + values[8]);
			map.put("9003",	 multiply256(values[9])      + values[10]);
			map.put("9004",	 multiply256(values[11])     + values[12]);
			map.put("9005",	 multiply256(values[13])     + values[14]);
			map.put("9006",	 multiply256(values[15])     + values[16]);
			map.put("9007",	 multiply256(values[17])     + values[18]);
			map.put("9008",	 multiply256(values[19])     + values[20]);
			map.put("9009",	 multiply256(values[21])     + values[22]);
			map.put("900A",	 multiply256(values[23])     + values[24]);
			map.put("900B",	 multiply256(values[25])     + values[26]);
			map.put("900C",	 multiply256(values[27])     + values[28]);
			map.put("900D",	 multiply256(values[29])     + values[30]);
			map.put("900E",	 multiply256(values[31])     + values[32]);
			mSolarData.setReg_9000_battery_type(map.get("9000"));				        //电池类型
			mSolarData.setReg_9001_battery_capacity(map.get("9001"));
			mSolarData.setReg_9002_temperature_compensation_algorithm_100(map.get("9002")/100);
			mSolarData.setReg_9003_over_voltage_off_voltage_100(map.get("9003")/100);
			mSolarData.setReg_9004_charge_limit_voltage_100(map.get("9004")/100);
			mSolarData.setReg_9005_over_voltage_off_recover_voltage_100(map.get("9005")/100);
			mSolarData.setReg_9006_balance_voltage_100(map.get("9006")/100);
			mSolarData.setReg_9007_promote_voltage_100(map.get("9007")/100);
			mSolarData.setReg_9008_floating_charge_voltage_100(map.get("9008")/100);
			mSolarData.setReg_9009_promote_rover_voltage_100(map.get("9009")/100);
			mSolarData.setReg_900a_low_voltage_off_recover_voltage_100(map.get("900A")/100);
			mSolarData.setReg_900b_under_voltage_alarm_voltage_recover_100(map.get("900B")/100);
			mSolarData.setReg_900c_under_voltage_alarm_voltage_100(map.get("900C")/100);
			mSolarData.setReg_900d_low_voltage_off_voltage_100(map.get("900D")/100);
			mSolarData.setReg_900e_recharge_limit_voltage_100(map.get("900E")/100);

			map.put("901E",  multiply256(values[33])      + values[34]);
			map.put("901F",	 multiply256(values[35])      + values[36]);
			map.put("9020",	 multiply256(values[37])      + values[38]);
			map.put("9021",	 multiply256(values[39])      + values[40]);
			mSolarData.setReg_901e_optical_night_threshold_voltage_100(map.get("901E")/100);
			mSolarData.setReg_901f_optical_open_ensure_time(map.get("901F"));
			mSolarData.setReg_9020_optical_day_threshold_voltage_100(map.get("9020")/100);
			mSolarData.setReg_9021_optical_signal_day_time_mode_100(map.get("9021"));

			map.put("903D",  multiply256(values[41])      + values[42]);
			map.put("903E",  multiply256(values[43])      + values[44]);
			map.put("903F",  multiply256(values[45])      + values[46]);
			map.put("9040",  multiply256(values[47])      + values[48]);
			mSolarData.setReg_903d_load_output_control_mode(map.get("903D"));
			mSolarData.setReg_903e_work_duration_one(map.get("903E"));
			mSolarData.setReg_903f_work_duration_two(map.get("903F"));
			mSolarData.setReg_9040_work_duration_three(map.get("9040"));

			map.put("9042",  multiply256(values[49])      + values[50]);
			map.put("9043",  multiply256(values[51])      + values[52]);
			map.put("9044",  multiply256(values[53])      + values[54]);
			map.put("9045",  multiply256(values[55])      + values[56]);
			map.put("9046",  multiply256(values[57])      + values[58]);
			map.put("9047",  multiply256(values[59])      + values[60]);
			map.put("9048",  multiply256(values[61])      + values[62]);
			map.put("9049",  multiply256(values[63])      + values[64]);
			map.put("904A",  multiply256(values[65])      + values[66]);
			map.put("904B",  multiply256(values[67])      + values[68]);
			map.put("904C",  multiply256(values[69])      + values[70]);
			map.put("904D",  multiply256(values[71])      + values[72]);

			mSolarData.setReg_9042_time_one_open_second(map.get("9042"));
			mSolarData.setReg_9043_time_one_open_minute(map.get("9043"));
			mSolarData.setReg_9044_time_one_open_hour(map.get("9044"));
			mSolarData.setReg_9045_time_one_close_second(map.get("9045"));
			mSolarData.setReg_9046_time_one_close_minute(map.get("9046"));
			mSolarData.setReg_9047_time_one_close_hour(map.get("9047"));
			mSolarData.setReg_9048_time_two_open_second(map.get("9048"));
			mSolarData.setReg_9049_time_two_open_minute(map.get("9049"));
			mSolarData.setReg_904a_time_two_open_hour(map.get("904A"));
			mSolarData.setReg_904b_time_two_close_second(map.get("904B"));
			mSolarData.setReg_904c_time_two_close_minute(map.get("904C"));
			mSolarData.setReg_904d_time_two_close_hour(map.get("904D"));

			map.put("905A",  multiply256(values[73])      + values[74]);
			map.put("905B",  multiply256(values[75])      + values[76]);
			map.put("905C",  multiply256(values[77])      + values[78]);
			mSolarData.setReg_905a_output_power_1_percent_100(map.get("905A")/100);
			mSolarData.setReg_905b_output_power_2_percent_100(map.get("905B")/100);
			mSolarData.setReg_905c_output_power_3_percent_100(map.get("905C")/100);

			map.put("9065",  multiply256(values[79])      + values[80]);
			// Logs the hour and minute bytes separately; the setter receives the combined raw
			// value, as in the single 9065 decoder.
			MLog.e(TAG, "resolve_Read_9065_Register_Data hour = " + values[79] + "  minute = "+ values[80]);
			mSolarData.setReg_9065_night_time_long(map.get("9065"));				//夜间长度 时 分钟

			map.put("9067",  multiply256(values[81])      + values[82]);
			mSolarData.setReg_9067_system_nominal_voltage_control_code(map.get("9067"));

			map.put("9069",  multiply256(values[83])      + values[84]);
			mSolarData.setReg_9069_timed_control_qutum(map.get("9069"));

			map.put("906A",  multiply256(values[85])      + values[86]);
			mSolarData.setReg_906a_manual_operation_control_switch(map.get("906A"));

			map.put("906B",  multiply256(values[87])      + values[88]);
			map.put("906C",  multiply256(values[89])      + values[90]);
			mSolarData.setReg_906b_balance_hold_time(map.get("906B"));
			mSolarData.setReg_906c_promot_hold_time(map.get("906C"));

			map.put("906D",  multiply256(values[91])      + values[92]);
			map.put("906E",  multiply256(values[93])      + values[94]);
			mSolarData.setReg_906d_recharge_deep_percent(map.get("906D"));
			mSolarData.setReg_906e_charge_deep_percent(map.get("906E"));

			map.put("9070",  multiply256(values[95])      + values[96]);
			mSolarData.setReg_9070_battery_charge_recharge_manage_mode(map.get("9070"));

			map.put("9072",  multiply256(values[97])      + values[98]);
			map.put("9073",  multiply256(values[99])      + values[100]);
			mSolarData.setReg_9072(map.get("9072"));		
			mSolarData.setReg_9073_100(map.get("9073")/100);
			
			map.put("9078",  multiply256(values[101])      + values[102]);
			mSolarData.setReg_9078(map.get("9078")/100);

			map.put("9079",  multiply256(values[103])      + values[104]);
			mSolarData.setReg_9079_manual_operation_percent(map.get("9079") / 100);	//手动运行百分比

			map.put("907A",  multiply256(values[105])      + values[106]);
			map.put("907B",  multiply256(values[107])      + values[108]);
			map.put("907C",  multiply256(values[109])      + values[110]);
			map.put("907D",  multiply256(values[111])      + values[112]);
			map.put("907E",  multiply256(values[113])      + values[114]);
			map.put("907F",  multiply256(values[115])      + values[116]);
			mSolarData.setReg_907a(map.get("907A"));
			mSolarData.setReg_907b(map.get("907B"));
			mSolarData.setReg_907c(map.get("907C"));
			mSolarData.setReg_907d_100(map.get("907D")/100);
			mSolarData.setReg_907e_100(map.get("907E")/100);
			mSolarData.setReg_907f_100( map.get("907F")/100);

			map.put("9080",  multiply256(values[117])      + values[118]);
			map.put("9081",  multiply256(values[119])      + values[120]);
			mSolarData.setReg_9080led_current_1_percent_100(map.get("9080")/100);
			mSolarData.setReg_9081_led_current_2_percent_100(map.get("9081")/100);
			mSolarData.setOperationSuccessful(true);
		} else {
			mSolarData.setOperationSuccessful(false);
			MLog.e(TAG, "resolve_Spp_59_parameter_value error");
		}
		return mSolarData;
	}

	/**
	 * Stores register 3202 raw through setReg_3202, the field that parseInverterStatus reads.
	 */
	public SolarControlerData resolve_Read_3202_Register_Data(byte[] readBytes, SolarControlerData mSolarData) {
		if (readBytes != null && readBytes.length >= 5) {
			values =putBytesToInt(readBytes);
			map.put("3202",	multiply256(values[3])    + values[4]);
			mSolarData.setReg_3202(map.get("3202"));
			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_3202_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}

	/*logging 数据*/
	public SolarControlerData resolve_Read_3108_310f_Register_Data(byte[] readBytes,SolarControlerData mSolarData){
		// Eight registers, 3108..310F, in bytes 3..18, each divided by 100. The map keys here use
		// lowercase hex, so "310c" and "310C" are different entries.
		if (readBytes != null && readBytes.length >= 19) {
			values  = putBytesToInt(readBytes);
			map.put("3108",	multiply256(values[3])    + values[4]);
			map.put("3109", multiply256(values[5])    + values[6]);
			map.put("310a",	multiply256(values[7])    + values[8]);
			map.put("310b", multiply256(values[9])    + values[10]);
			map.put("310c", multiply256(values[11])   + values[12]);
			map.put("310d", multiply256(values[13])   + values[14]);
			map.put("310e", multiply256(values[15])   + values[16]);
			map.put("310f", multiply256(values[17])   + values[18]);

			mSolarData.setReg_3108(map.get("3108") / 100);
			mSolarData.setReg_3109(map.get("3109") / 100);
			mSolarData.setReg_310a(map.get("310a") / 100);
			mSolarData.setReg_310b(map.get("310b") / 100);
			mSolarData.setReg_310c(map.get("310c") / 100);
			mSolarData.setReg_310d(map.get("310d") / 100);
			mSolarData.setReg_310e(map.get("310e") / 100);
			mSolarData.setReg_310f(map.get("310f") / 100);

			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_3108_310f_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}

	/**
	 * Reads three registers, 3111..3113, from bytes 3..8 but passes only 3111, divided by 100, to
	 * mSolarData.
	 */
	public SolarControlerData resolve_Read_3111_Register_Data(byte[] readBytes, SolarControlerData mSolarData) {
		if (readBytes != null && readBytes.length >= 9) {
			values = putBytesToInt(readBytes);
			map.put("3111", multiply256(values[3]) + values[4]);
			map.put("3112", multiply256(values[5]) + values[6]);
			map.put("3113", multiply256(values[7]) + values[8]);
			mSolarData.setReg_3111(map.get("3111") / 100);
			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_3111_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}

	/**
	 * Reads eight registers in bytes 3..18: the first pair goes to 902e and the next seven to
	 * 9030..9036, each divided by 100. At least 19 bytes are required.
	 */
	public SolarControlerData resolve_Read_9030_9033_Register_Data(byte[] readBytes, SolarControlerData mSolarData) {
		if (readBytes != null && readBytes.length >= 19) {
			values = putBytesToInt(readBytes);
			map.put("902e", multiply256(values[3]) + values[4]);
			map.put("9030", multiply256(values[5]) + values[6]);
			map.put("9031", multiply256(values[7]) + values[8]);
			map.put("9032", multiply256(values[9]) + values[10]);
			map.put("9033", multiply256(values[11]) + values[12]);
			map.put("9034", multiply256(values[13]) + values[14]);
			map.put("9035", multiply256(values[15]) + values[16]);
			map.put("9036", multiply256(values[17]) + values[18]);

			mSolarData.setReg_902e(map.get("902e") / 100);
			mSolarData.setReg_9030(map.get("9030") / 100);
			mSolarData.setReg_9031(map.get("9031") / 100);
			mSolarData.setReg_9032(map.get("9032") / 100);
			mSolarData.setReg_9033(map.get("9033") / 100);
			mSolarData.setReg_9034(map.get("9034") / 100);
			mSolarData.setReg_9035(map.get("9035") / 100);
			mSolarData.setReg_9036(map.get("9036") / 100);
			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_9030_9033_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}

	/**
	 * Only the high byte at index 3 is stored; the low byte is ignored, so bytes 0x01 0xFF give 1.
	 */
	public SolarControlerData resolve_Read_0011_Register_Data(byte[] readBytes, SolarControlerData mSolarData){
		if (readBytes != null && readBytes.length >= 5) {
			values =putBytesToInt(readBytes);
			mSolarData.setReg_0011(values[3]);
			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_0011_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}
	/**
	 * Same high-byte-only decoding as the 0011 reader; at least five bytes are required.
	 */
	public SolarControlerData resolve_Read_000f_Register_Data(byte[] readBytes, SolarControlerData mSolarData){
		if (readBytes != null && readBytes.length >= 5) {
			values =putBytesToInt(readBytes);
			mSolarData.setReg_000f(values[3]);
			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_000f_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}
	/**
	 * Same high-byte-only decoding; a null or short frame marks failure and leaves the stored
	 * value unchanged.
	 */
	public SolarControlerData resolve_Read_0004_Register_Data(byte[] readBytes, SolarControlerData mSolarData){
		if (readBytes != null && readBytes.length >= 5) {
			values = putBytesToInt(readBytes);
			mSolarData.setReg_0004(values[3]);
			mSolarData.setOperationSuccessful(true);
		} else {
			MLog.e(TAG, "resolve_Read_0004_Register_Data error");
			mSolarData.setOperationSuccessful(false);
		}
		return mSolarData;
	}
}
