package com.zalroro.PhoneInvert0325.utils;

public class UtilsStr {

    /*主要寄存器*/

    //2 Modbus_Adr
    public static final String REG_2_OUTPUT_MANUAL_OPERATION_SWITCH = "2";//output manual operation switch 输出手动操作开关，对应：0001黑色排
    //3 Modbus_Adr
    public static final String REG_3_DEFAULT_OUTPUT_SWITCH_STATUS = "3";// Default output switch status 默认输出开关状态,对应:0010红色排
    //5 Modbus_Adr
    public static final String REG_5_ENTER_TEST_STATUS = "5";//enter test status 进入测试状态
    //6 Modbus_Adr
    public static final String REG_6_DEVICE_SWITCH_TEST = "6"; //device switch test 设备开关量测试
    //2000 Modbus_Adr
    public static final String REG_2000_DEVICE_TEMPERTATURE_STATUS = "2000"; //Device tempertature status 设备温度状态
    //200C Modbus_Adr
    public static final String REG_200C_DAY_NIGHT = "200C"; //day/night 白天/黑夜
    //3000 Modbus_Adr
    public static final String REG_3000_CHARGE_DEVICE_INPUT_VOLTAGE_100 = "3000"; //charging device input voltage 充电设备输入电压
    //3001 Modbus_Adr
    public static final String REG_3001_CHARGE_DEVICE_INPUT_VOLTAGE_100 = "3001";//charging device input current 充电设备输入电流
    //3002 Modbus_Adr
    public static final String REG_3002_CHARGE_DEVICE_INPUT_VOLTAGE_100_L = "3002";//Charge device input power * 100,L 充电设备输入功率*100,低位
    //3003 Modbus_Adr
    public static final String REG_3003_CHARGE_DEVICE_INPUT_VOLTAGE_100_H = "3003";//Charge device input power * 100, H 充电设备输入功率*100,高位
    //3004 Modbus_Adr
    public static final String REG_3004_CHARGE_DEVICE_INPUT_VOLTAGE_100 = "3004";//Charge device output voltage 充电设备输出电压
    //3005 Modbus_Adr
    public static final String REG_3005_CHARGE_DEVICE_INPUT_VOLTAGE_100 = "3005";//Charge device output current 充电设备输出电流
    //3006 Modbus_Adr
    public static final String REG_3006_CHARGE_DEVICE_INPUT_VOLTAGE_100_L = "3006";//Charge device output power * 100,L 充电设备输出功率*100,低位
    //3007 Modbus_Adr
    public static final String REG_3007_CHARGE_DEVICE_INPUT_VOLTAGE_100_H = "3007";//Charge device output power * 100,H 充电设备输出功率*100,高位
    //3008 Modbus_Adr
    public static final String REG_3008_CHARGE_DEVICE_INPUT_VOLTAGE = "3008";// Charging device output degree 充电设备输出度数
    //300E Modbus_Adr
    public static final String REG_300E_DISCHARGE_DEVICE_INPUT_VOLTAGE_100 = "300E"; //Discharge device input voltage 放电设备输入电压
    //3100 Modbus_Adr
    public static final String REG_3100_ARRAY_VOLTAGE_100 = "3100";//Array Voltage 阵列电压
    //3101 Modbus_Adr
    public static final String REG_3101_ARRAY_CURRENT_100 = "3101";//Array Current 阵列电流
    //3102 Modbus_Adr
    public static final String REG_3102_ARRAY_POWER_100_LOW = "3102";  //Array Power * 100,low 阵列电量*100, 低位
    //3103 Modbus_Adr
    public static final String REG_3103_ARRAY_POWER_100_HIGH = "3103"; //Array Power * 100,high 阵列电量*100, 高位
    //3104 Modbus_Adr
    public static final String REG_3104_BATTERY_VOLTAGE_100 = "3104";//Battery Voltage 电池电压
    //3105 Modbus_Adr
    public static final String REG_3105_BATTERY_CURRENT_100 = "3105";//Battery Current 电池电流
    //3106 Modbus_Adr
    public static final String REG_3106_BATTERY_POWER_100_LOW = "3106";//Battery Power * 100,low 电池电量*100, 低位
    //3107 Modbus_Adr
    public static final String REG_3107_BATTERY_POWER_100_HIGH = "3107";//Battery Power * 100, high 电池电量*100, 高位
    //3108 Modbus_Adr
    public static final String REG_3108_INVERTER = "3108";
    //3109 Modbus_Adr
    public static final String REG_3109_INVERTER = "3109";

    //310C Modbus_Adr
    public static final String REG_310C_DISCHARGE_DEVICE_INPUT_VOLTAGE_100 = "310C";//Discharge device input voltage 放电设备输入电压
    //310D Modbus_Adr
    public static final String REG_310D_DISCHARGE_DEVICE_INPUT_CURRENT_100 = "310D";//Discharge device input current 放电设备输入电流
    //310E Modbus_Adr
    public static final String REG_310E_DISCHARGE_DEVICE_LOAD_POWER_100_LOW = "310E";//Discharge device load power * 100,low 放电设备负载功率*100, 低位
    //310F Modbus_Adr
    public static final String REG_310F_DISCHARGE_DEVICE_LOAD_POWER_100_HIGH = "310F";//Discharge device load power * 100，high 放电设备负载功率*100, 高位
    //3110 Modbus_Adr
    public static final String REG_3110_BATTERY_TEMPERATURE_100 = "3110"; //Battery temperature 电池温度
    //3111 Modbus_Adr
    public static final String REG_3111_DEVICE_ENCLOUSE_TEMPERATURE_100 = "3111";//Device enclouse temperature 设备机壳温度

    //311A Modbus_Adr
    public static final String REG_311A_BATTERY_REMAIN_PERCENT = "311A";//Battery remain percent  电池剩余百分比
    //311B Modbus_Adr
    public static final String REG_311B_BATTERY_LONG_DISTANCE_TEMPERATURE_100 = "311B";//Battery long distance temperature 电池远程温度
    //311D Modbus_Adr
    public static final String REG_311D_BATTERY_VOLTAGE_RANK_100 = "311D";//Battery voltage rank 电池电压等级

    //3200 Modbus_Adr
    public static final String REG_3200_BATTERY_STATUS = "3200";//Battery status 电池状态
    //3201 Modbus_Adr
    public static final String REG_3201_CHARGING_DEVICE_STATUS = "3201";//Charging device status 充电设备状态
    //3202 Modbus_Adr
    public static final String REG_3202_RECHARGING_DEVICE_STATUS = "3202"; //recharging device status
    //3202 Modbus_Adr
    public static final String REG_3202_INVERTER_EQUIMPMENT_STATE = "3202";
    /*主要寄存器*/

    //310A Modbus_Adr
    public static final String REG_310a_INVERTER = "310a";
    //310B Modbus_Adr
    public static final String REG_310b_INVERTER = "310b";
    //310C Modbus_Adr
    public static final String REG_310c_INVERTER = "310c";
    //310D Modbus_Adr
    public static final String REG_310d_INVERTER = "310d";

    //310E Modbus_Adr
    public static final String REG_310e_INVERTER = "310e";
    //310F Modbus_Adr
    public static final String REG_310f_INVERTER = "310f";

    //3111 Modbus_Adr
    public static final String REG_3111_INVERTER = "3111";
    //3112 Modbus_Adr
    public static final String REG_3112_INVERTER = "3112";
    //3113 Modbus_Adr
    public static final String REG_3113_INVERTER = "3113";

    //0011 Modbus_Adr
    public static final String REG_0011_INVERTER = "0011";


    //902E Modbus_Adr
    public static final String REG_902e_INVERTER = "902e";

    //9030 Modbus_Adr
    public static final String REG_9030_INVERTER = "9030";
    //9031 Modbus_Adr
    public static final String REG_9031_INVERTER = "9031";
    //9032 Modbus_Adr
    public static final String REG_9032_INVERTER = "9032";
    //9033 Modbus_Adr
    public static final String REG_9033_INVERTER = "9033";
    //9034 Modbus_Adr
    public static final String REG_9034_INVERTER = "9034";
    //9035 Modbus_Adr
    public static final String REG_9035_INVERTER = "9035";
    //9036 Modbus_Adr
    public static final String REG_9036_INVERTER = "9036";




    //3300 Modbus_Adr
    public static final String REG_3300_DAY_INPUT_MAX_VOLTAGE_100 = "3300";  //day input max voltage 当天的输入最大电压值
    //3301 Modbus_Adr
    public static final String REG_3301_DAY_INPUT_MIN_VOLTAGE_100 = "3301";//day input min voltage 当天的输入最小电压值
    //3302 Modbus_Adr
    public static final String REG_3302_DAY_BATTERY_MAX_VOLTAGE_100 = "3302";//day battery max voltage 当天的电池电压最大值
    //3303 Modbus_Adr
    public static final String REG_3303_DAY_BATTERY_MAX_VOLTAGE_100 = "3303"; //day battery min voltage 当天的电池电压最小值
    //3304 Modbus_Adr
    public static final String REG_3304_DAY_CONSUMPTION_ELECTRIC_QUANTITY_100_L = "3304";//day consumption electric quantity * 100,low 当天消费电量*100, 低位
    //3305 Modbus_Adr
    public static final String REG_3305_DAY_CONSUMPTION_ELECTRIC_QUANTITY_100_H = "3305";//day consumption electric quantity * 1OO,high 当天消费电量*1OO, 高位
    //3306 Modbus_Adr
    public static final String REG_3306_MONTH_CONSUMPTION_ELECTRIC_QUANTITY_100_L = "3306"; //month consumption electric quantity * 100,low 当月消费电量*100, 低位
    //3307 Modbus_Adr
    public static final String REG_3307_MONTH_CONSUMPTION_ELECTRIC_QUANTITY_100_H = "3307"; //month consumption electric quantity * 100,high 当月消费电量*100, 高位
    //3308 Modbus_Adr
    public static final String REG_3308_YEAR_CONSUMPTION_ELECTRIC_QUANTITY_100_L = "3308";//year consumption electric quantity * 100,low 当年消费电量
    //3309 Modbus_Adr
    public static final String REG_3309_YEAR_CONSUMPTION_ELECTRIC_QUANTITY_100_H = "3309"; //year consumption electric quantity * 100,high 当年消费电
    //330A Modbus_Adr
    public static final String REG_330A_TOTAL_CONSUMPTION_ELECTRIC_QUANTITY_100_L = "330A";  //total consumption electric quantity * 100,low 总消费电量*100, 低位
    //330B Modbus_Adr
    public static final String REG_330B_TOTAL_CONSUMPTION_ELECTRIC_QUANTITY_100_H = "330B";//total consumption electric quantity * 1OO,high 总消费电量*1OO, 高位
    //330C Modbus_Adr
    public static final String REG_330C_DAY_CHARGED_ELECTRIC_QUANTITY_100_L = "330C"; //day charged electric quantity * 100, low 当天充电电量*100, 低位
    //330D Modbus_Adr
    public static final String REG_330D_DAY_CHARGED_ELECTRIC_QUANTITY_100_H = "330D";//day charged electric quantity * 100, high 当天充电电量*100, 高位
    //330E Modbus_Adr
    public static final String REG_330E_MONTH_CHARGED_ELECTRIC_QUANTITY_100_L = "330E";//month charged power * 100, low 当月充电电量*100, 低位
    //330F Modbus_Adr
    public static final String REG_330F_MONTH_CHARGED_ELECTRIC_QUANTITY_100_H = "330F";//month charged power * 100, high 当月充电电量*100, 高位
    //3310 Modbus_Adr
    public static final String REG_3310_YEAR_CHARGED_ELECTRIC_QUANTITY_100_L = "3310";//year charged power * 100, low 当年充电电量*100, 低位
    //3311 Modbus_Adr
    public static final String REG_3311_YEAR_CHARGED_ELECTRIC_QUANTITY_100_H = "3311";  //year charged power * 1OO，high 当年充电电量*100, 高
    //3312 Modbus_Adr
    public static final String REG_3312_TOTAL_CHARGED_ELECTRIC_QUANTITY_100_L = "3312"; //total charged electric quanitity * 100,low 总充电电量*100
    //3313 Modbus_Adr
    public static final String REG_3313_TOTAL_CHARGED_ELECTRIC_QUANTITY_100_H = "3313";  //total charged electric quanitity * 100,high 总充电电量*100



    /*第二部分寄存器 ,这部份是需要设置参数的*/


    //9000 Modbus_Adr
    public static final String REG_9000_BATTERY_TYPE = "9000";//battery type 电池类型
    //9001 Modbus_Adr
    public static final String REG_9001_BATTERY_CAPACITY = "9001"; //battery capacity  电池容量
    //9002 Modbus_Adr
    public static final String REG_9002_TEMPERATURE_COMPENSATION_ALGORITHM_100 = "9002"; //温度补偿算法
    //9003 Modbus_Adr
    public static final String REG_9003_OVER_VOLTAGE_OFF_VOLTAGE_100 = "9003";  //过压断开电压
    //9004 Modbus_Adr
    public static final String REG_9004_CHARGE_LIMIT_VOLTAGE_100 = "9004";  //充电限制电压
    //9005 Modbus_Adr
    public static final String REG_9005_OVER_VOLTAGE_OFF_RECOVER_VOLTAGE_100 = "9005"; //Over-Voltage off recover voltage 过压后恢复电压值
    //9006 Modbus_Adr
    public static final String REG_9006_BALANCE_VOLTAGE_100 = "9006";  //Balance voltage 直充电压
    //9007 Modbus_Adr
    public static final String REG_9007_PROMOTE_VOLTAGE_100 = "9007"; //Promote Voltage 提升电压
    //9008 Modbus_Adr
    public static final String REG_9008_FLOATING_CHARGE_VOLTAGE_100 = "9008"; //floating-charge voltage 浮顶电压
    //9009 Modbus_Adr
    public static final String REG_9009_PROMOTE_ROVER_VOLTAGE_100 = "9009"; //Promote recover voltage 提升过后恢复电压
    //900A Modbus_Adr
    public static final String REG_900A_LOW_VOLTAGE_OFF_RECOVER_VOLTAGE_100 = "900A"; //Low-Voltage off recover voltage 低压断开后恢复电压
    //900B Modbus_Adr
    public static final String REG_900B_UNDER_VOLTAGE_ALARM_VOLTAGE_RECOVER_100 = "900B"; //Under-voltage alarm voltage recover 欠压警报电压值恢复
    //900C Modbus_Adr
    public static final String REG_900C_UNDER_VOLTAGE_ALARM_VOLTAGE_100 = "900C"; //under-voltage alarm voltage 欠压警报电压
    //900D Modbus_Adr
    public static final String REG_900D_LOW_VOLTAGE_OFF_VOLTAGE_100 = "900D";  //Low-volstage off voltage 低压断开电压
    //900E Modbus_Adr
    public static final String REG_900E_RECHARGE_LIMIT_VOLTAGE_100 = "900E"; //Recharge limit voltage 充电限制电压
    //9013 Modbus_Adr
    public static final String REG_9013_REAL_TIME_CLOCK_SECOND_MINUTE = "9013";  //real time clock second/minute 实时时间的秒/分钟
    //9014 Modbus_Adr
    public static final String REG_9014_REAL_TIME_CLOCK_HOUR_DAY = "9014";//real time clock hour/day 实时时间的小时/日
    //9015 Modbus_Adr
    public static final String REG_9015_REAL_TIME_CLOCK_MONTH_YEAR = "9015";  //real time clock month/year 实时时间的月/年
    //9016 Modbus_Adr
    public static final String REG_9016_BALANCE_CHARGE_PERIOD = "9016"; //balance charge period 直充周期
    //9017 Modbus_Adr
    public static final String REG_9017_BATTERY_TEMPERATURE_ALARM_UPPER_LIMIT_VALUE_100 = "9017"; //battery temperature alarm uper limit value 电池温度警报高限值
    //9018 Modbus_Adr
    public static final String REG_9018_BATTERY_TEMPERATURE_ALARM_LOW_LIMIT_VALUE_100 = "9018"; //battery temperature alarm lower limit value 电池温度低限值警报
    //9019 Modbus_Adr
    public static final String REG_9019_DEVICE_INNER_TEMPERATURE_UPER_LIMIT_100 = "9019";//device inner temperature uper limit 设备内部温度上限
    //901A Modbus_Adr
    public static final String REG_901A_DEVICE_INNER_TEMPERATURE_UPER_LIMIT_RECOVER_100 = "901A";  //device inner temperature recover value 设备内部温度上限的恢复
    //901B Modbus_Adr
    public static final String REG_901B_POWER_DEVICE_TEMPERATURE_UPER_LIMIT_100 = "901B"; //Power device temperature upper limit value power设备温度上限值
    //901C Modbus_Adr
    public static final String REG_901C_POWER_DEVICE_TEMPERATURE_UPER_LIMIT_RECOVER_100 = "901C";  //Power device top temperature limit recovery value 设备温度上限恢复值P
    //901D Modbus_Adr
    public static final String REG_901D_LINE_CIRCUIT_IMPEDANCE_100 = "901D";  //load return circuit impedance 线路阻值
    //901E Modbus_Adr
    public static final String REG_901E_OPTICAL_NIGHT_THRESHOLD_VOLTAGE_100 = "901E";  //optical night threshold voltage 光线夜间阀值电压
    //901F Modbus_Adr
    public static final String REG_901F_OPTICAL_OPEN_ENSURE_TIME = "901F";  //optical open ensure time 光线开启确定时间
    //9020 Modbus_Adr
    public static final String REG_9020_OPTICAL_DAY_THRESHOLD_VOLTAGE_100 = "9020";  //optical day threshold voltage 光线白天阀值电压
    //9021 Modbus_Adr
    public static final String REG_9021_OPTICAL_SIGNAL_DAY_TIME_MODE_100 = "9021";  //optical sigal day time mode 光线白天时间模式



    //9042 Modbus_Adr
    public static final String REG_9042_TIME_ONE_OPEN_SECOND = "9042"; //time one open second 原来开始秒
    //9043 Modbus_Adr
    public static final String REG_9043_TIME_ONE_OPEN_MINUTE = "9043";  //time one open minite 原来开始分钟
    //9044 Modbus_Adr
    public static final String REG_9044_TIME_ONE_OPEN_HOUR = "9044"; //time one open Hour 原来开始小时
    //9045 Modbus_Adr
    public static final String REG_9045_TIME_ONE_CLOSE_SECOND = "9045";  //time one close second 原来关闭秒
    //9046 Modbus_Adr
    public static final String REG_9046_TIME_ONE_CLOSE_MINUTE = "9046"; //time one close minute 原来关闭分钟
    //9047 Modbus_Adr
    public static final String REG_9047_TIME_ONE_CLOSE_HOUR = "9047"; //time one close hour 原来关闭小时
    //9048 Modbus_Adr
    public static final String REG_9048_TIME_TWO_OPEN_SECOND = "9048";  //time two open second ,第二段时间开始秒
    //9049 Modbus_Adr
    public static final String REG_9049_TIME_TWO_OPEN_MINUTE = "9049"; //time two open minite，第二段时间开始分钟
    //904A Modbus_Adr
    public static final String REG_904A_TIME_TWO_OPEN_HOUR = "904A";  //time two open hours, 第二段时间开始小时
    //904B Modbus_Adr
    public static final String REG_904B_TIME_TWO_CLOSE_SECOND = "904B"; //time two close second, 第二段时间关闭秒
    //904C Modbus_Adr
    public static final String REG_904C_TIME_TWO_CLOSE_MINUTE = "904C";  //time two close minite 第二段时间关闭分钟
    //904D Modbus_Adr
    public static final String REG_904D_TIME_TWO_CLOSE_HOUR = "904D";  //time two close hour 第二段时间关闭小时
    //905A Modbus_Adr
    public static final String REG_905A_OUTPUT_POWER_1_PERCENT = "905A";   //输出功率1百分比 output power 1 percent
    //905B Modbus_Adr
    public static final String REG_905B_OUTPUT_POWER_2_PERCENT = "905B";  //输出功率2百分比 output power 2 percent
    //905C Modbus_Adr
    public static final String REG_905C_OUTPUT_POWER_3_PERCENT = "905C";  //输出功率3的百分比 output power 3 percent
    //9063 Modbus_Adr
    public static final String REG_9063_LIQUID_DISPLAY_TIME_LONG = "9063";  //liquid display time long 液晶显示时间长度
    //9065 Modbus_Adr
    public static final String REG_9065_NIGHT_TIME_LONG = "9065";  //night time lonh 夜间时间长度
    //9066 Modbus_Adr
    public static final String REG_9066_POWER_SUPPLY_DEVICE = "9066";  //power supply device 供电设备
    //9067 Modbus_Adr
    public static final String REG_9067_SYSTEM_NOMINAL_VOLTAGE_CONTROL_CODE = "9067";  //system nominal voltage control code 系统额定工作电压识别码,0xff代表自动识别，0x0c代表12V,0x18代表24V,0x30代表36V，0x48代表48V
    //9068 Modbus_Adr
    public static final String REG_9068_RUN_TIME_WRITE_DATA_INTERVAL_TIME = "9068"; // 运行数据写入EEmRom的时间间隔，以分钟为单位
    //9069 Modbus_Adr
    public static final String REG_9069_TIMED_CONTROL_QUTUM = "9069";  //timed control quantum
    //906A Modbus_Adr
    public static final String REG_906A_MANUAL_OPERATION_CONTROL_SWITCH = "906A"; //manual operation control switch
    //906B Modbus_Adr
    public static final String REG_906B_BALANCE_HOLD_TIME = "906B";  //Balance hold time 直充持续时间
    //906C Modbus_Adr
    public static final String REG_906C_PROMOT_HOLD_TIME = "906C";  //Promote hold time 提升持续时间
    //906D Modbus_Adr
    public static final String REG_906D_RECHARGE_DEEP_PERCENT = "906D"; //recharge limit depth percent 充电百分比深度
    //906E Modbus_Adr
    public static final String REG_906E_CHARGE_DEEP_PERCENT = "906E";  //charge limit depth percent 充电百分比深度
    //9070 Modbus_Adr
    public static final String REG_9070_BATTERY_CHARGE_RECHARGE_MANAGE_MODE = "9070"; // battery charge recharge manage mode 电池充电重新充电系统管理模式
    //9072 Modbus_Adr
    public static final String REG_9072 = "9072";
    //9073 Modbus_Adr
    public static final String REG_9073 = "9073";
    //9078 Modbus_Adr
    public static final String REG_9078 = "9078";
    //9079 Modbus_Adr
    public static final String REG_9079_MANUAL_OPERATION_PERCENT = "9079";
    //907A Modbus_Adr
    public static final String REG_907A = "907A";
    //907B Modbus_Adr
    public static final String REG_907B = "907B";
    //907C Modbus_Adr
    public static final String REG_907C = "907C";
    //907D Modbus_Adr
    public static final String REG_907D = "907D";
    //907E Modbus_Adr
    public static final String REG_907E = "907E";
    //907F Modbus_Adr
    public static final String REG_907F = "907F";
    //9200 Modbus_Adr
    public static final String REG_9200_SPP_PARAMETER_NUMBER = "9200";


    //9080 Modbus_Adr
    public static final String REG_9080LED_CURRENT_1_PERCENT = "9080";
    //9081 Modbus_Adr
    public static final String REG_9081_LED_CURRENT_2_PERCENT = "9081";


    //903D Modbus_Adr
    public static final String REG_903D_LOAD_OUTPUT_CONTROL_MODE = "903D";

    //903E Modbus_Adr
    public static final String REG_903E_WORK_DURATION_ONE = "903E";  //time section one 时间第一段
    //903F Modbus_Adr
    public static final String REG_903F_WORK_DURATION_TWO = "903F";  //time section two 时间第二段
    //9040 Modbus_Adr
    public static final String REG_9040_WORK_DURATION_THREE = "9040";  //time section three 时间第三段



}
