/*
 * Shows live solar-controller readings on three swipeable pages (photovoltaic array, battery and
 * load) and refreshes them on request over Wi-Fi or Bluetooth. Every reading comes from a
 * SolarControlerData snapshot held in EpsInvertApp. setData copies that snapshot into mSolarData
 * and writes the text views on all three pages, whichever page is visible. The ViewPager and
 * RadioGroup are kept in step: a page index equals its detail-type constant, and each listener
 * moves the other. A Wi-Fi refresh reads on a worker thread and posts message 2 to redraw. A
 * Bluetooth refresh sends numbered read commands one at a time through sendDataBle and
 * parseResult, with message 1998 as a per-command timeout, and redraws when BleobServer calls
 * update.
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
import com.zalroro.PhoneInvert0325.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 电池和光伏细节界面
 */
public class BatteryAndArrayDetailActivity extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, Observer, BleUtils.BleInterface
{

    /**
     * Pager whose page index equals one of the detail-type constants, because initViewPager adds
     * the layouts in photovoltaic, battery, load order.
     */
    private ViewPager viewPager;

    private RadioGroup radioGroup;

    /**
     * The three inflated page views, kept for the activity's lifetime. The adapter re-adds these
     * same views, so the TextView fields found in them stay valid while a page is off screen and
     * setData can write to all of them.
     */
    private List<View> list;

    private LayoutInflater inflater;

    /**
     * Intent extra key that onCreate reads to choose the first page; a missing extra falls back to
     * the photovoltaic page.
     */
    public static final String STR_DETAIL_TYPE = "detail_type";

    /**
     * The three type values double as ViewPager positions and list indices: 0 is the photovoltaic
     * page, 1 the battery page, 2 the load page.
     */
    public static final int VALUE_PHOTOCELL_DETAIL_TYPE = 0;

    public static final int VALUE_BATTERY_DETAIL_TYPE = 1;

    public static final int VALUE_LOAD_DETAIL_TYPE = 2;

    /**
     * Index of the selected page; set from the intent in onCreate and updated by onCheckedChanged
     * just before it scrolls the pager.
     */
    private int currentShowType = VALUE_PHOTOCELL_DETAIL_TYPE;

    private LinearLayout titleBackLayout;

    private TextView titleContentText;

    private LinearLayout titleRightLayout;

    /**
     * Refresh button in the title bar; onCreate makes it visible, and it and the right-hand title
     * layout both start a read in onClick.
     */
    private TextView titleUpadateBtn;

    // 光伏控制器Max实时工作电压Vpv
    private TextView arrayVoltage_3100;

    // 光伏控制器Max实时工作电流Ipv
    private TextView arrayCurrent_3101;

    // 光伏控制器Max实时工作功率
    private TextView arrayPower_3102l_3103H;

    // 光伏板日发电量
    private TextView arrayGeneratedDaily_3304L_3305H;

    // 光伏板月发电量
    private TextView arrayGeneratedMonthy_3306L_3307H;

    // 光伏板年发电量
    private TextView arrayGeneratedAnnual_3308L_3309H;

    // 光伏板总发电量
    private TextView arrayGeneratedTotal_330AL_330BH;

    // 电瓶日耗电量
    private TextView arrayConsumedDaily_330CL_330DH;

    // 电瓶月耗电量
    private TextView arrayConsumedMonthy_330EL_330FH;

    // 电瓶年耗电量
    private TextView arrayConsumedAnual_3310L_3311H;

    // 电瓶总耗电量
    private TextView arrayConsumedTotal_3312L_3313H;

    // 光伏板工作状态
    private TextView arrayState;

    // 电瓶充电状态
    private TextView chargStatus_3201;

    // 电瓶状态
    private TextView batteryStatus_3200;

    // 电瓶温度
    private TextView batteryTemp_3110;

    // 电瓶温度
    private TextView batteryTemperature_3110;

    // 日最小电池电压
    private TextView minVoltage_3303;

    // 日最大电池电压
    private TextView maxVoltage_3302;

    // 电瓶电压
    private TextView batteryVoltage_3104;

    // 电瓶电流
    private TextView batteryCurrent_3105;

    // 放电设备输入电压
    private TextView battery_detail_load_voltage_310c;

    // 放电设备输入电流
    private TextView battery_detail_load_currentt_310d;

    // 负载功率
    private TextView battery_detail_load_power_310eAnd310f;

    // 负载状态
    private TextView battery_detail_load_status;

    /**
     * initViewPager must run before setData, because setData writes into the text views that
     * initViewPager looks up. The radio button is checked after the pager is already on the
     * intent's page, so the onCheckedChanged call this triggers scrolls to the page that is
     * already shown. The activity then registers as a BleobServer observer so a finished Bluetooth
     * read reaches update.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_array_detail_layout);
        currentShowType = getIntent().getIntExtra(STR_DETAIL_TYPE, VALUE_PHOTOCELL_DETAIL_TYPE);
        titleBackLayout = (LinearLayout)findViewById(R.id.title_back_btn);
        titleBackLayout.setOnClickListener(this);
        titleRightLayout = (LinearLayout)findViewById(R.id.title_right_layout);
        titleRightLayout.setOnClickListener(this);
        titleUpadateBtn = (TextView)findViewById(R.id.title_upadate_btn);
        titleUpadateBtn.setVisibility(View.VISIBLE);
        titleUpadateBtn.setOnClickListener(this);
        titleContentText = (TextView)findViewById(R.id.title_activity_name);
        titleContentText.setText(R.string.str_real_content_detail);
        radioGroup = (RadioGroup)findViewById(R.id.battery_and_photocell_list_radiogroup);
        radioGroup.setOnCheckedChangeListener(this);
        initViewPager();
        setData();
        // A type value other than 0, 1 or 2 matches none of these branches, so no radio button is
        // checked.
        if (currentShowType == VALUE_BATTERY_DETAIL_TYPE) // 电瓶
        {
            RadioButton mradiobutton = (RadioButton)radioGroup
                    .findViewById(R.id.battery_detail_battery_radiobutton);
            mradiobutton.setChecked(true);
        }
        else if (currentShowType == VALUE_PHOTOCELL_DETAIL_TYPE) // 光伏板
        {
            RadioButton mradiobutton = (RadioButton)radioGroup
                    .findViewById(R.id.battery_detail_photocell_radiobutton);
            mradiobutton.setChecked(true);
        }
        else
            if (currentShowType == VALUE_LOAD_DETAIL_TYPE) // 负载
        {
            RadioButton mradiobutton = (RadioButton)radioGroup
                    .findViewById(R.id.battery_detail_load_radiobutton);
            mradiobutton.setChecked(true);
        }
        BleobServer.getInstance().addObserver(this);
    }



    /**
     * Removes the observer while the activity is not in the foreground, so a read that finishes
     * then does not redraw, toast or dismiss the dialog through update; onResume registers it
     * again.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        BleobServer.getInstance().deleteObserver(this);
    }



    @Override
    protected void onResume()
    {
        super.onResume();
        BleobServer.getInstance().addObserver(this);
    }



    /**
     * Inflates the three pages with no parent because the adapter attaches them itself, looks up
     * every reading TextView once, and fills list for the adapter. The two battery temperature
     * fields are both bound here and both receive the same text in setData.
     */
    public void initViewPager()
    {
        viewPager = (ViewPager)findViewById(R.id.battery_detail_viewpager);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        inflater = LayoutInflater.from(this);
        View photocellLayout = inflater.inflate(
                R.layout.battery_activity_photocell_detail_layout, null);
        View batteryLayout = inflater.inflate(R.layout.battery_activity_battery_detail_layout,
                null);
        View loadLayout = inflater.inflate(R.layout.battery_activity_load_detail_layout, null);
        battery_detail_load_currentt_310d = (TextView)loadLayout
                .findViewById(R.id.battery_detail_load_currentt);
        battery_detail_load_voltage_310c = (TextView)loadLayout
                .findViewById(R.id.battery_detail_load_voltage);
        battery_detail_load_power_310eAnd310f = (TextView)loadLayout
                .findViewById(R.id.battery_detail_load_power);
        battery_detail_load_status = (TextView)loadLayout
                .findViewById(R.id.battery_detail_load_status);
        arrayVoltage_3100 = (TextView)photocellLayout.findViewById(R.id.battery_detail_array_vottage);
        arrayCurrent_3101 = (TextView)photocellLayout.findViewById(R.id.battery_detail_array_current);
        arrayPower_3102l_3103H = (TextView)photocellLayout
                .findViewById(R.id.battery_detail_array_power);
        arrayGeneratedDaily_3304L_3305H = (TextView)photocellLayout
                .findViewById(R.id.battery_detail_array_energy_generated_daily_3304L_3305H);
        arrayGeneratedMonthy_3306L_3307H = (TextView)photocellLayout
                .findViewById(R.id.battery_detail_array_energy_generated_monthy_3306L_3307H);
        arrayGeneratedAnnual_3308L_3309H = (TextView)photocellLayout
                .findViewById(R.id.battery_detail_array_energy_generated_annual_3308L_3309H);
        arrayGeneratedTotal_330AL_330BH = (TextView)photocellLayout
                .findViewById(R.id.battery_detail_array_energy_generated_total_330AL_330BH);
        arrayConsumedDaily_330CL_330DH = (TextView)photocellLayout
                .findViewById(R.id.battery_detail_array_energy_consumed_daily_330CL_330DH);
        arrayConsumedMonthy_330EL_330FH = (TextView)photocellLayout
                .findViewById(R.id.battery_detail_array_energy_consumed_monthy_330EL_330FH);
        arrayConsumedAnual_3310L_3311H = (TextView)photocellLayout
                .findViewById(R.id.battery_detail_array_energy_consumed_annual_3310L_3311H);
        arrayConsumedTotal_3312L_3313H = (TextView)photocellLayout
                .findViewById(R.id.battery_detail_array_energy_consumed_total_3312L_3313H);
        arrayState = (TextView)photocellLayout.findViewById(R.id.battery_detail_array_status);
        batteryVoltage_3104 = (TextView)batteryLayout
                .findViewById(R.id.battery_detail_battery_vottage);
        maxVoltage_3302 = (TextView)batteryLayout.findViewById(R.id.battery_detail_max_vottage);
        chargStatus_3201 = (TextView)batteryLayout
                .findViewById(R.id.battery_detail_battery_charge_status);
        batteryStatus_3200 = (TextView)batteryLayout
                .findViewById(R.id.battery_detail_battery_status);
        batteryCurrent_3105 = (TextView)batteryLayout
                .findViewById(R.id.battery_detail_battery_current);
        minVoltage_3303 = (TextView)batteryLayout
                .findViewById(R.id.battery_detail_min_voltage);
        batteryTemp_3110 = (TextView)batteryLayout
                .findViewById(R.id.battery_detail_battery_soc);
        batteryTemperature_3110 = (TextView)batteryLayout
                .findViewById(R.id.battery_detail_battery_temp); // 温度
        // The add order must match the type constants, since onPageSelected and onCheckedChanged
        // convert between positions and constants directly.
        list = new ArrayList<View>();
        list.add(photocellLayout);
        list.add(batteryLayout);
        list.add(loadLayout);
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter();
        viewPager.setAdapter(myPagerAdapter);
        // Opens on the page chosen by the intent, without animation.
        viewPager.setCurrentItem(currentShowType);
    }

    /**
     * Reloads mSolarData from the application-wide snapshot before formatting. Any read path must
     * therefore store its result in EpsInvertApp before calling this, as readData and update both
     * do. Plain register values are concatenated with a unit suffix. Values split over two
     * registers are combined from their low and high halves.
     */
    protected void setData()
    {
        mSolarData = EpsInvertApp.getmSolarControlerData();
        arrayVoltage_3100.setText(mSolarData
                .getReg_3100_array_voltage_100() + "V");
        arrayCurrent_3101.setText(mSolarData
                .getReg_3101_array_current_100() + "A");
        // Power is held as a low and high register pair; parseTwo16DoubleTo32Double receives the
        // low half first, then the high half.
        arrayPower_3102l_3103H.setText(mResolveReaderData.parseTwo16DoubleTo32Double(mSolarData
                .getReg_3102_array_power_100_low(), mSolarData.getReg_3103_array_power_100_high())
                + "W");

        arrayCurrent_3101.setText(mSolarData
                .getReg_3101_array_current_100() + "A");
        // The consumed-energy text comes from the day, month, year and total consumption getters
        // for registers 3304 to 330B, whatever the field names say.
        arrayConsumedDaily_330CL_330DH.setText(
                mResolveReaderData.parseTwo16DoubleTo32Double(mSolarData
                        .getReg_3304_day_consumption_electric_quantity_100_l(), mSolarData
                        .getReg_3305_day_consumption_electric_quantity_100_h())
                        + getString(R.string.unit_kWh));
        arrayConsumedMonthy_330EL_330FH.setText(
                mResolveReaderData.parseTwo16DoubleTo32Double(mSolarData
                        .getReg_3306_month_consumption_electric_quantity_100_l(), mSolarData
                        .getReg_3307_month_consumption_electric_quantity_100_h())
                        + getString(R.string.unit_kWh));
        arrayConsumedAnual_3310L_3311H.setText(
                mResolveReaderData.parseTwo16DoubleTo32Double(mSolarData
                        .getReg_3308_year_consumption_electric_quantity_100_l(), mSolarData
                        .getReg_3309_year_consumption_electric_quantity_100_h())
                        + getString(R.string.unit_kWh));
        arrayConsumedTotal_3312L_3313H.setText(
                mResolveReaderData.parseTwo16DoubleTo32Double(mSolarData
                        .getReg_330a_total_consumption_electric_quantity_100_l(), mSolarData
                        .getReg_330b_total_consumption_electric_quantity_100_h())
                        + getString(R.string.unit_kWh));

        // The generated-energy text comes from the day, month, year and total charged-quantity
        // getters for registers 330C to 3313.
        arrayGeneratedDaily_3304L_3305H.setText(
                mResolveReaderData.parseTwo16DoubleTo32Double(mSolarData
                        .getReg_330c_day_charged_electric_quantity_100_l(), mSolarData
                        .getReg_330d_day_charged_electric_quantity_100_h())
                        + (getString(R.string.unit_kWh)));
        arrayGeneratedMonthy_3306L_3307H.setText(
                mResolveReaderData.parseTwo16DoubleTo32Double(mSolarData
                        .getReg_330e_month_charged_electric_quantity_100_l(), mSolarData
                        .getReg_330f_month_charged_electric_quantity_100_h())
                        + (getString(R.string.unit_kWh)));
        arrayGeneratedAnnual_3308L_3309H.setText(
                mResolveReaderData.parseTwo16DoubleTo32Double(mSolarData
                        .getReg_3310_year_charged_electric_quantity_100_l(), mSolarData
                        .getReg_3311_year_charged_electric_quantity_100_h())
                        + (getString(R.string.unit_kWh)));
        arrayGeneratedTotal_330AL_330BH.setText(
                mResolveReaderData.parseTwo16DoubleTo32Double(mSolarData
                        .getReg_3312_total_charged_electric_quantity_100_l(), mSolarData
                        .getReg_3313_total_charged_electric_quantity_100_h())
                        + (getString(R.string.unit_kWh)));
        // Status views show text built by the parse helpers from the whole data object rather than
        // from one register.
        arrayState.setText(mResolveReaderData.parseArrayStatus(mSolarData));
        battery_detail_load_voltage_310c.setText(mSolarData
                .getReg_310c_discharge_device_input_voltage_100() + "V");
        battery_detail_load_currentt_310d.setText(mSolarData
                .getReg_310d_discharge_device_input_current_100() + "A");
        battery_detail_load_power_310eAnd310f.setText(
                mResolveReaderData.parseTwo16DoubleTo32Double(mSolarData
                        .getReg_310e_discharge_device_load_power_100_low(), mSolarData
                        .getReg_310f_discharge_device_load_power_100_high())
                        + (getString(R.string.unit_W)));
        battery_detail_load_status.setText(mResolveReaderData.parseLoadStatus(mSolarData));
        batteryVoltage_3104.setText(mSolarData
                .getReg_3104_battery_voltage_100()
                + "V");
        batteryCurrent_3105.setText(mSolarData
                .getReg_3105_battery_current_100()
                + "A");

        minVoltage_3303.setText(
                mSolarData
                        .getReg_3303_day_battery_min_voltage_100()
                        + "V");
        chargStatus_3201.setText(mResolveReaderData.parseChargeStatus(mSolarData));
        batteryStatus_3200.setText(mResolveReaderData.parseBatteryStatus(mSolarData));
        minVoltage_3303.setText(
                mSolarData
                        .getReg_3303_day_battery_min_voltage_100()
                        + "V");
        maxVoltage_3302.setText(
                mSolarData
                        .getReg_3302_day_battery_max_voltage_100()
                        + "V");
        batteryCurrent_3105.setText(
                mSolarData
                        .getReg_3105_battery_current_100()
                        + "A");
        // One formatted string feeds both temperature views on the battery page.
        String tempString = mSolarData
                .getReg_3110_battery_temperature_100()
                + (getString(R.string.unit_C));

        batteryTemp_3110.setText(tempString);
        batteryTemperature_3110.setText(tempString);

        // When the device type contains this marker, the photovoltaic current, power and
        // generated-energy views are overwritten with a dash placeholder. Array voltage and the
        // consumed totals keep their values. Because every refresh calls setData, the placeholders
        // are applied again after each reload.
        if (mSolarData.getDeviceType().indexOf("EPLI") != -1)
        {// 光伏板相关的都不显示
            arrayCurrent_3101.setText("- -");// 光伏控制器Max实时工作电流Ipv
            arrayPower_3102l_3103H.setText("- -");// 光伏控制器最大实时工作功率
            arrayGeneratedDaily_3304L_3305H.setText("- -");// 光伏板日发电量
            arrayGeneratedMonthy_3306L_3307H.setText("- -");// 光伏板月发电量
            arrayGeneratedAnnual_3308L_3309H.setText("- -");// 光伏板年发电量
            arrayGeneratedTotal_330AL_330BH.setText("- -");// 光伏板总发电量
        }
    }



    /**
     * Back closes the screen, and both refresh controls start a read. With neither link connected,
     * only a toast is shown. In Wi-Fi mode, readData does its own busy check. In Bluetooth mode,
     * the busy flag is checked here, then bleUtils.init is called and sendDataBle sends the first
     * command.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.title_back_btn:
                onBackPressed();
                break;
            case R.id.title_right_layout:
            case R.id.title_upadate_btn:
                if (!EpsInvertApp.isWifiConnected && !EpsInvertApp.isBlueConnected)
                {
                    ToastUtil.show_Custom_toastShort(getApplicationContext(),
                            R.string.communication_chose);
                }
                else
                    if (EpsInvertApp.isWifiCommunication)
                {// wifi通讯
                    readData();
                }
                else
                {// 蓝牙通讯
                    if (isExcutingCommand)
                    {
                        showCommandExcutingToast();
                    }
                    else
                    {
                        bleUtils.init(this, 1, 15);
                        sendDataBle();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Marks the Bluetooth sequence finished and removes any pending 1998 timeout, so that message
     * cannot arrive and show a toast after the activity is gone.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        bleUtils.isFinish = true;
        handler.removeMessages(1998);
    }

    /**
     * Keeps the radio group in step when the user swipes between pages.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener
    {

        @Override
        public void onPageScrollStateChanged(int state)
        {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
        }

        @Override
        public void onPageSelected(int position)
        {
            // The position is compared with the type constants because list holds the pages in
            // that order. The other two buttons are unchecked explicitly before the matching one
            // is checked. Checking it fires onCheckedChanged, which calls setCurrentItem for the
            // page the pager is already on.
            int checkId = 0;
            switch (position)
            {
                case VALUE_PHOTOCELL_DETAIL_TYPE:
                    checkId = R.id.battery_detail_photocell_radiobutton;
                    ((RadioButton)radioGroup.findViewById(R.id.battery_detail_battery_radiobutton))
                            .setChecked(false);
                    ((RadioButton)radioGroup.findViewById(R.id.battery_detail_load_radiobutton))
                            .setChecked(false);
                    break;
                case VALUE_BATTERY_DETAIL_TYPE:
                    checkId = R.id.battery_detail_battery_radiobutton;
                    ((RadioButton)radioGroup.findViewById(R.id.battery_detail_photocell_radiobutton))
                            .setChecked(false);
                    ((RadioButton)radioGroup.findViewById(R.id.battery_detail_load_radiobutton))
                            .setChecked(false);
                    break;
                case VALUE_LOAD_DETAIL_TYPE:
                    checkId = R.id.battery_detail_load_radiobutton;
                    ((RadioButton)radioGroup.findViewById(R.id.battery_detail_battery_radiobutton))
                            .setChecked(false);
                    ((RadioButton)radioGroup.findViewById(R.id.battery_detail_photocell_radiobutton))
                            .setChecked(false);
                    break;

                default:
                    break;
            }
            // For positions 0 to 2, checkId holds one of the three button ids; the pager has only
            // those three pages.
            RadioButton mradioButton = (RadioButton)radioGroup
                    .findViewById(checkId);
            mradioButton.setChecked(true);
        }
    }



    /**
     * Serves the prebuilt views from list instead of creating new ones. instantiateItem returns
     * the view itself as the page key, which is why isViewFromObject can compare by identity.
     * destroyItem only detaches the view, so the same view comes back when the page is shown
     * again.
     */
    public class MyPagerAdapter extends PagerAdapter
    {

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            ((ViewPager)container).addView(list.get(position));
            return list.get(position);
        }



        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            ((ViewPager)container).removeView(list.get(position));
        }

        @Override
        public int getCount()
        {
            // Always three pages, the size of list built in initViewPager.
            return list.size();
        }



        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            return view == object;
        }

    }



    /**
     * Maps the checked button to its type constant and smooth-scrolls the pager there. An unknown
     * id leaves currentShowType unchanged, so the pager stays on the current page. When the call
     * comes from onPageSelected, the pager is already on the target page.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        switch (checkedId)
        {
            case R.id.battery_detail_photocell_radiobutton:
                currentShowType = VALUE_PHOTOCELL_DETAIL_TYPE;
                break;
            case R.id.battery_detail_battery_radiobutton:
                currentShowType = VALUE_BATTERY_DETAIL_TYPE;
                break;
            case R.id.battery_detail_load_radiobutton:
                currentShowType = VALUE_LOAD_DETAIL_TYPE;
                break;

            default:
                break;
        }
        viewPager.setCurrentItem(currentShowType, true);
    }



    /**
     * Left empty: this screen loads its data in onCreate through setData.
     */
    @Override
    protected void initdata()
    {
    }



    /**
     * Nothing is released here; the observer is removed in onPause.
     */
    @Override
    protected void unRegister()
    {
    }

    /**
     * Wi-Fi read. If a command is running, it only shows the busy toast. Otherwise it shows the
     * progress dialog and runs the read on a new thread. If the device ID read fails, the thread
     * marks the operation unsuccessful and clears the busy flag. If it succeeds, the thread reads
     * the live registers, posts message 3 to mbaseHandler, clears the flag, publishes the data,
     * and posts message 2. setData is not called from the thread because it updates views.
     */
    protected void readData()
    {
        if (isExcutingCommand)
        {
            showCommandExcutingToast();
        }
        else
        {
            showProgressDialog();
            Runnable readRunnable = new Runnable()
            {

                @Override
                public void run()
                {
                    // Set again on the worker thread so other entry points see the read as running
                    // until one of the two branches clears it.
                    isExcutingCommand = true;
                    if (!isReadIdSuccessed())
                    {
                        isOperatedSucceessful = false;
                        isExcutingCommand = false;
                    }
                    else
                    {
                        readRealActCommand();
                        Message msgRead = mbaseHandler.obtainMessage(3);
                        mbaseHandler.sendMessage(msgRead);
                        isExcutingCommand = false;
                        // Must happen before message 2 is sent, because setData reloads mSolarData
                        // from EpsInvertApp and would otherwise show the old snapshot.
                        EpsInvertApp.setmSolarControlerData(mSolarData);
                        // 读取完成，刷新界面
                        handler.sendEmptyMessage(2);
                    }
                }
            };
            new Thread(readRunnable).start();
        }
    }

    protected static final int HANDLE_READ = 1;

    /**
     * Bound to the main looper, so message 2 from the worker thread and the delayed 1998 timeout
     * are both handled on the UI thread. sendDataBle posts 1998, and parseResult and onDestroy
     * remove it.
     */
    Handler handler = new Handler(Looper.getMainLooper())
    {

        @Override
        public void handleMessage(android.os.Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 2: // 读取完成
                    setData();
                    break;
                // The timeout clears the pending command bytes, resets the send count and clears
                // the busy flag, so the next refresh is accepted, then reports the failed read.
                case 1998: // 蓝牙读取超时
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

        };
    };



    /**
     * Sends the Bluetooth command for bleUtils.currIndex and advances the index, all on the UI
     * thread. While Bluetooth is not connected nothing happens and the index does not move. For an
     * index with no command, nothing is sent, but the Max and finish checks and the increment
     * still run.
     */
    @Override
    public void sendDataBle()
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (BleUtils.getInstance().isBloothConnect)
                {
                    byte[] writeAndReadCommand = getControlReadRealBytes(bleUtils.currIndex);
                    MLog.e("BatteryAndArrayDetailActivity", "现在写的是第 " + bleUtils.currIndex + "条");
                    if (writeAndReadCommand != null)
                    {
                        boolean isReadId = false;
                        // A command whose first byte is 0xf8 keeps that byte. Any other command
                        // has its first byte replaced with EpsInvertApp.deviceId, which the index
                        // 1 response sets in parseControlReadRealResult.
                        if (writeAndReadCommand[0] == (byte)0xf8)
                        {
                            isReadId = true;
                        }
                        if (!isReadId)
                        {
                            writeAndReadCommand[0] = (byte)EpsInvertApp.deviceId;
                        }
                        else
                        {
                            MLog.e("BaseActivity", " &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&"
                                    + "  isReadId= " + isReadId);
                        }
                        // The addressed command passes through CRC16M.getVerifySendComand, and
                        // that result is what is stored in sendBytes, sent and logged.
                        writeAndReadCommand = CRC16M.getVerifySendComand(writeAndReadCommand);
                        bleUtils.sendBytes = writeAndReadCommand;
                        bleUtils.sendTimes = 1;
                        bleUtils.sendAndReadByBlooth(true, writeAndReadCommand);
                        // If no response reaches parseResult within BLUE_MAX_TIME, message 1998
                        // ends the read with a failure toast.
                        handler.sendEmptyMessageDelayed(1998,
                                EpsInvertApp.BLUE_MAX_TIME);
                        MLog.e("BatteryAndArrayDetailActivity", "------writeAndReadCommand---->"
                                + CRC16M.bytesToHexStr(writeAndReadCommand,
                                        writeAndReadCommand.length));
                        // Marks a command as running, so onClick and readData refuse a new read
                        // until update or the timeout clears the flag.
                        isExcutingCommand = true;
                        showProgressDialog();
                    }
                    // Lowers Max when the next index has no command. getControlReadRealBytes
                    // covers only 1 to 14, so at currIndex 14 with Max 20, index 15 returns null
                    // and Max becomes 15. The call at index 15 then sends nothing and, since 15
                    // equals Max, sets isFinish.
                    if (bleUtils.currIndex < bleUtils.Max)
                    {
                        if (getControlReadRealBytes(bleUtils.currIndex + 1) == null)
                        {
                            bleUtils.Max = bleUtils.currIndex + 1;
                        }
                    }
                    // For example, with currIndex 14 and Max 14, command 14 is sent and isFinish
                    // is set in the same call.
                    if (bleUtils.currIndex == bleUtils.Max)
                    {
                        bleUtils.isFinish = true;
                    }
                    // Incremented after sending, so parseResult must use currIndex - 1 to know
                    // which command a response belongs to.
                    bleUtils.currIndex++;
                }
            }
        });
    }

    /**
     * Handles one Bluetooth response. It first cancels the timeout for that command. sendDataBle
     * has already advanced the index, so a response to command 6 arrives while currIndex is 7 and
     * is parsed as index 6.
     */
    @Override
    public void parseResult(byte[] readBytes)
    {
        handler.removeMessages(1998);
        MLog.e("BatteryAndArrayDetailActivity", "----readBytes------>" + CRC16M.bytesToHexStr(readBytes, readBytes.length));
        parseControlReadRealResult(bleUtils.currIndex - 1, readBytes);
    }

    /**
     * Called when BleobServer notifies its observers. It keeps a clone in tempSolarData and
     * publishes mSolarData to EpsInvertApp before setData, because setData reloads from there. It
     * then shows the success toast, redraws, clears the busy flag and dismisses the progress
     * dialog.
     */
    @Override
    public void update(Observable observable, Object data)
    {
        tempSolarData = (SolarControlerData)mSolarData.clone();// 这个是副本
        EpsInvertApp.setmSolarControlerData(mSolarData);
        ToastUtil.show_Custom_toastShort(mContext, R.string.str_read_successful);
        setData();
        isExcutingCommand = false;
        dismissProgressDialog();
    
    }

    /****** 蓝牙专用部分 *******/
    private byte[] getControlReadRealBytes(int index)
    {
        // Maps a step number from 1 to 14 to its read command. Any other index has no case and
        // returns null, which sendDataBle uses to skip sending and to lower Max.
        byte[] commandBytes = null;
        switch (index)
        {
            case 1:
                commandBytes = mGetCommandBytes.getDeviceIdCommandBytes();
                break;
            case 2:
                commandBytes = mGetCommandBytes.get0E01_CommandBytes();
                break;
            case 3:
                commandBytes = mGetCommandBytes.get200C_CommandBytes();
                break;
            case 4:
                commandBytes = mGetCommandBytes.get3000_To_3007_CommandBytes();
                break;
            case 5:
                commandBytes = mGetCommandBytes.get300E_CommandBytes();
                break;
            case 6:
                commandBytes = mGetCommandBytes.get3100_To_3107_CommandBytes();
                break;
            case 7:
                commandBytes = mGetCommandBytes.get310C_To_3111_CommandBytes();
                break;
            case 8:
                commandBytes = mGetCommandBytes.get311A_To_311B_CommandBytes();
                break;
            case 9:
                commandBytes = mGetCommandBytes.get311D_CommandBytes();
                break;
            case 10:
                commandBytes = mGetCommandBytes.get3200_3202_CommandBytes();
                break;
            case 11:
                commandBytes = mGetCommandBytes.get3300_To_330B_CommandBytes();
                break;
            case 12:
                commandBytes = mGetCommandBytes.get330C_To_3313_CommandBytes();
                break;
            case 13:
                commandBytes = mGetCommandBytes.get9065_CommandBytes();
                break;
            case 14:
                commandBytes = mGetCommandBytes.get0E01_deviceSN_CommandBytes();
                break;

        }
        return commandBytes;
    }

    /**
     * Sends each response to the resolver for the registers requested by the same index in
     * getControlReadRealBytes, so the two switches must keep the same numbering. An index outside
     * 1 to 14 is ignored.
     */
    private void parseControlReadRealResult(int index, byte[] readBytes)
    {
        switch (index)
        {
            // Stores the device ID that later commands are addressed with. In inverter mode it is
            // replaced with inverterDeviceId, and readIdSuccessful is set either way.
            case 1:
                EpsInvertApp.deviceId = mResolveReaderData.readOrSetDeviceIdData(readBytes);
                if (EpsInvertApp.isInverter)
                {
                    EpsInvertApp.deviceId = EpsInvertApp.inverterDeviceId;
                }
                EpsInvertApp.readIdSuccessful = true;
                break;
            case 2:
                // Index 2 is parsed only when the response is longer than 10 bytes. A null or
                // shorter response leaves mSolarData and the operation state unchanged.
                if (readBytes != null && readBytes.length > 10)
                {
                    MLog.e("BaseActivity", CRC16M.bytesToHexStr(readBytes, readBytes.length));
                    mSolarData = mResolveReaderData.resolveReg_E101_ReadDeviceInformationData(
                            readBytes, mSolarData);
                }
                break;
            case 3:
                mSolarData = mResolveReaderData.resolve_Read_200C_Register_Data(readBytes,
                        mSolarData);
                // Indexes 3 to 13 each pass the resolver's success flag to setOperationState.
                setOperationState(mSolarData.isOperationSuccessful());
                break;
            case 4:
                mSolarData = mResolveReaderData.resolve_Read_3000_To_3007_Register_Data(readBytes,
                        mSolarData);
                setOperationState(mSolarData.isOperationSuccessful());
                break;
            case 5:
                mSolarData = mResolveReaderData.resolve_Read_300E_Register_Data(readBytes,
                        mSolarData);
                setOperationState(mSolarData.isOperationSuccessful());
                break;
            case 6:
                mSolarData = mResolveReaderData.resolve_Read_3100_To_3107_Register_Data(readBytes,
                        mSolarData);
                setOperationState(mSolarData.isOperationSuccessful());
                break;
            case 7:
                // 310C 负载电压，310D 负载电流，310EL310FH 负载功率
                mSolarData = mResolveReaderData.resolve_Read_310C_to_3111_Register_Data(readBytes,
                        mSolarData);
                setOperationState(mSolarData.isOperationSuccessful());
                break;
            case 8:
                mSolarData = mResolveReaderData.resolve_Read_311A_to_311B_Register_Data(readBytes,
                        mSolarData);
                setOperationState(mSolarData.isOperationSuccessful());
                break;
            case 9:
                mSolarData = mResolveReaderData.resolve_Read_311D_Register_Data(readBytes,
                        mSolarData);
                setOperationState(mSolarData.isOperationSuccessful());
                break;
            case 10:
                mSolarData = mResolveReaderData.resolve_Read_3200_To_3202_Register_Data(readBytes,
                        mSolarData);
                setOperationState(mSolarData.isOperationSuccessful());
                break;
            case 11:
                mSolarData = mResolveReaderData.resolve_Read_3300_To_330B_Register_Data(readBytes,
                        mSolarData);
                setOperationState(mSolarData.isOperationSuccessful());
                break;
            case 12:
                mSolarData = mResolveReaderData.resolve_Read_330C_To_3313_Register_Data(readBytes,
                        mSolarData);
                setOperationState(mSolarData.isOperationSuccessful());
                break;

            case 13:
                mSolarData = mResolveReaderData.resolve_Read_9065_Register_Data(readBytes,
                        mSolarData);
                setOperationState(mSolarData.isOperationSuccessful());
                break;

            case 14:
                // Index 14 is parsed only for a non-empty response; otherwise the operation state
                // is left as it was.
                if (readBytes != null && readBytes.length > 0)
                {
                    mSolarData = mResolveReaderData
                            .resolveReg_E102_ReadDeviceSerialData(readBytes, mSolarData);
                    setOperationState(mSolarData.isOperationSuccessful());
                }
                break;
        }
    }
}
