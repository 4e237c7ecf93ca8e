/*
 * Main menu screen for a solar controller: it opens the parameter sub-screens and reads or writes
 * the whole controller parameter set over WiFi or Bluetooth LE. Over WiFi, readData and writeData
 * run one blocking sequence on a worker thread. Over Bluetooth, a numbered step machine runs:
 * sendDataBle builds the command for bleUtils.currIndex, stamps the device address and verify
 * code, sends it and arms a timeout, and parseResult cancels that timeout and hands the reply to
 * the read or write parser for the same step. readBoolean picks which pair of step tables is used,
 * and tempSolarData holds the snapshot of values being written. The update callback from
 * BleobServer commits or restores mSolarData, publishes it to EpsInvertApp and clears
 * isExcutingCommand, the flag that blocks a second operation while one is running.
 */
package com.zalroro.PhoneInvert0325.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalroro.PhoneInvert0325.R;
import com.zalroro.PhoneInvert0325.app.EpsInvertApp;
import com.zalroro.PhoneInvert0325.entity.SolarControlerData;
import com.zalroro.PhoneInvert0325.utils.BleUtils;
import com.zalroro.PhoneInvert0325.utils.BleobServer;
import com.zalroro.PhoneInvert0325.utils.CRC16M;
import com.zalroro.PhoneInvert0325.utils.MLog;
import com.zalroro.PhoneInvert0325.utils.ToastUtil;

import java.util.Observable;
import java.util.Observer;

/**
 * Acts as its own click listener, BleobServer observer and BleUtils callback target, so menu taps,
 * Bluetooth replies and completion notices all land in this one instance and share its fields.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener,
		Observer, BleUtils.BleInterface {

	private static String TAG = "MainActivity";

	private LinearLayout titleBackLayout;
	private TextView titleContentText;

	private LinearLayout controlerText;
	private LinearLayout clockText;
	private LinearLayout chargeRechargeText;
	private LinearLayout loadControlText;
	private LinearLayout sendText;
	private LinearLayout readText;
	private long lastBackTime = 0;

	/**
	 * Selects the step tables for the current Bluetooth sequence: true uses getMainActReadBytes
	 * with parseMainActReadResult, false the write pair. It is set just before each sequence
	 * starts, and update also reads it to decide whether mSolarData is kept or restored from the
	 * snapshot.
	 */
	private boolean readBoolean = true;

    /**
     * Created lazily by showSettingDialog on the first tap of the title's right-hand layout and
     * null until then, which is why onBackPressed checks it for null.
     */
    private PopupWindow popDialog;
    private LinearLayout upDateLayout;

	/**
	 * Bound to the main looper, so the timeout branch can touch dialogs and toasts whichever
	 * thread posted the message; only message 1998 is acted on.
	 */
	Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msgRW) {
			super.handleMessage(msgRW);
			switch (msgRW.what) {
			// Posted by sendDataBle with delay BLUE_MAX_TIME for every step it sends, and removed
			// by parseResult, so it only fires when a Bluetooth step gets no reply in time.
			case 1998:
				// 蓝牙响应超时
				dismissProgressDialog();
				// Clearing sendBytes and resetting sendTimes to 1 leaves BleUtils with no pending
				// command. Dropping isExcutingCommand lets the read and send buttons start a new
				// sequence after a timeout.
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
		setContentView(R.layout.activity_main_layout);
		titleBackLayout = (LinearLayout) findViewById(R.id.title_back_btn);
		titleBackLayout.setOnClickListener(this);
		titleContentText = (TextView) findViewById(R.id.title_activity_name);
		titleContentText.setText(R.string.controller_text);
		upDateLayout = (LinearLayout) findViewById(R.id.title_right_layout);
		upDateLayout.setOnClickListener(this);
		TextView userHelpText = (TextView) findViewById(R.id.title_right_btn);
		userHelpText.setText(R.string.btn_user_help);
		userHelpText.setVisibility(View.VISIBLE);

		controlerText = (LinearLayout) findViewById(R.id.real_controler_parameter_text);
		clockText = (LinearLayout) findViewById(R.id.real_device_setting_text);
		chargeRechargeText = (LinearLayout) findViewById(R.id.real_charge_recharge_text);
		loadControlText = (LinearLayout) findViewById(R.id.real_load_control_title_text);
		sendText = (LinearLayout) findViewById(R.id.real_send_btn_text);
		readText = (LinearLayout) findViewById(R.id.real_read_btn_text);

		controlerText.setOnClickListener(this);
		clockText.setOnClickListener(this);
		chargeRechargeText.setOnClickListener(this);
		loadControlText.setOnClickListener(this);
		sendText.setOnClickListener(this);
		readText.setOnClickListener(this);

		// Registered here and again in onResume, and removed in onPause, so completion notices
		// reach this screen while it is in the foreground.
		BleobServer.getInstance().addObserver(this);
	}

	protected void onPause() {
		super.onPause();
		BleobServer.getInstance().deleteObserver(this);
	}

	protected void onResume() {
		super.onResume();
		BleobServer.getInstance().addObserver(this);
	}

	/**
	 * Joins two bytes into an unsigned 16-bit value, low byte first. Masking with 0xFF stops
	 * Java's sign extension of bytes: low 0x34 and high 0x12 give 0x1234 = 4660, and low 0xFF with
	 * high 0x00 gives 255 rather than -1.
	 */
	public static int bytesToInt(byte byteLow, byte byteHigh) {

		return (byteLow & 0xFF) | ((byteHigh & 0xFF) << 8);
	}

	@Override
	public void onClick(View v) {
		// Every sub-screen branch calls stopSerial before starting the next activity. The read and
		// send branches start a full transfer only when WiFi or Bluetooth is connected and no
		// other command is running.
		switch (v.getId()) {
		case R.id.real_controler_parameter_text:
			stopSerial();
			Intent controlerIntent = new Intent(MainActivity.this,
					RealTimeDataShowActivity.class);
			startActivity(controlerIntent);
			break;
		case R.id.real_device_setting_text:
			stopSerial();
			Intent clockIntent = new Intent(MainActivity.this,
					SettingActivity.class);
			startActivity(clockIntent);
			break;
		case R.id.real_charge_recharge_text:
			stopSerial();
			Intent chargeIntent = new Intent(MainActivity.this,
					ControlerBatterySettingActivity.class);
			startActivity(chargeIntent);
			break;
		case R.id.real_load_control_title_text:
			stopSerial();
			Intent loadIntent = new Intent(MainActivity.this,
					LoadSettingActivity.class);
			startActivity(loadIntent);
			break;
		case R.id.real_read_btn_text:
			if (EpsInvertApp.isWifiConnected || EpsInvertApp.isBlueConnected) {
				if (isExcutingCommand) {
					showCommandExcutingToast();
				} else {
					// The connected check above accepts either link; isWifiCommunication then
					// decides which transport carries the transfer.
					if (EpsInvertApp.isWifiCommunication) {
						readData();
					} else {
						if (isExcutingCommand) {
							showCommandExcutingToast();
						} else {
							// readBoolean must be set before sendDataBle runs, because that method
							// and parseResult pick their step table from it. The 29 passed to init
							// is one more than 28, the highest step getMainActReadBytes builds.
							readBoolean = true;
							bleUtils.init(this, 1, 29);
							sendDataBle();
						}
					}
				}
			} else {
				ToastUtil.show_Custom_toastShort(getApplicationContext(),
						R.string.communication_chose);
			}
			break;
		case R.id.real_send_btn_text:
			if (EpsInvertApp.isWifiConnected || EpsInvertApp.isBlueConnected) {
				if (isExcutingCommand) {
					showCommandExcutingToast();
				} else {
					if (EpsInvertApp.isWifiCommunication) {
						writeData();
					} else {
						if (isExcutingCommand) {
							showCommandExcutingToast();
						} else {
							readBoolean = false;
							// Snapshot of the current values: every write step builds and checks
							// its command from tempSolarData, so changes to mSolarData during the
							// sequence don't alter what is sent or verified.
							tempSolarData = (SolarControlerData) mSolarData
									.clone();
							// 12 is one more than 11, the highest step getMainActWriteBytes
							// builds.
							bleUtils.init(this, 1, 12);
							sendDataBle();
						}
					}
				}
			} else {
				ToastUtil.show_Custom_toastShort(getApplicationContext(),
						R.string.communication_chose);
			}
			break;
            // This button exists only in the popup view that showSettingDialog inflates, so
            // popDialog is already set when this click arrives.
            case R.id.main_check_user_help:
                popDialog.dismiss();
                stopSerial();
                Intent guideIntent = new Intent(MainActivity.this,
                        GuideActivity.class);
                startActivity(guideIntent);
                break;
		case R.id.title_back_btn:
			onBackPressed();
			break;
            case R.id.title_right_layout:
                showSettingDialog();
                break;
		default:
			break;
		}

	}

    @Override
    public void onBackPressed() {
        // An open settings popup takes the first back press. Only a press with no popup showing
        // leaves the screen.
        if(popDialog != null && popDialog.isShowing()){
            popDialog.dismiss();
        }else {
            super.onBackPressed();
        }
    }

    /**
     * WiFi read of the full parameter set. The progress dialog is shown on the calling thread, the
     * requests run on a new thread, and isExcutingCommand is set inside that thread.
     */
    protected void readData() {
		if (isExcutingCommand) {
			showCommandExcutingToast();
		} else {
			showProgressDialog();
			Runnable r = new Runnable() {
				@Override
				public void run() {
					isExcutingCommand = true;
					// Every later request depends on the device id read here. If the id read
					// fails, nothing else is sent and isOperatedSucceessful is cleared.
					if (isReadIdSuccessed()) {
						// Register 0x9063 is requested on its own, and resovleOneRegisterData is
						// handed the shared readBytes. The value it leaves in tempOneRegisterValue
						// is copied into mSolarData before the group reads below run.
						int readOneRegisterAddress = 0x9063;
						wifiWriteToServer(mGetCommandBytes
								.readOneRegisterCommand(
										readOneRegisterAddress));
						resovleOneRegisterData(
								readBytes, 
								readOneRegisterAddress);
						mSolarData.setReg_9063_liquid_display_time_long_100(
								tempOneRegisterValue);

						readDeviceInformation();
						readRealActCommand();
						readLoadActCommand();
						readControlerActReadCommand();

						// Messages 3 and then 2 go to mbaseHandler. isExcutingCommand is cleared
						// only after the whole sequence, so the buttons stay locked until then.
						Message msgRead = mbaseHandler.obtainMessage(3);
						mbaseHandler.sendMessage(msgRead);
						mbaseHandler.sendEmptyMessage(2);

						isExcutingCommand = false;
						// The shared copy in EpsInvertApp is replaced only after a successful id
						// read; the failure branch leaves it unchanged.
						EpsInvertApp.setmSolarControlerData(mSolarData);
						handler.sendEmptyMessage(2);
					} else {
						isOperatedSucceessful = false;
						isExcutingCommand = false;
					}
				}
			};
			new Thread(r).start();
		}
	}

	/**
	 * WiFi counterpart of the send button. It snapshots mSolarData into tempSolarData inside the
	 * worker thread, then writes the controller group and the load group from that snapshot.
	 */
	private void writeData() {
		if (isExcutingCommand) {
			showCommandExcutingToast();
		} else {
			showProgressDialog();
			Runnable r = new Runnable() {
				@Override
				public void run() {
					isExcutingCommand = true;
					tempSolarData = (SolarControlerData) mSolarData
							.clone();
					if (isReadIdSuccessed()) {

						writeControlerActCommand();
						writeLoadActCommand(
								(int) tempSolarData.
								getReg_903d_load_output_control_mode());

						Message msgRead = mbaseHandler.
								obtainMessage(3);
						mbaseHandler.sendMessage(msgRead);

						isExcutingCommand = false;

					} else {
						isOperatedSucceessful = false;
						isExcutingCommand = false;
					}
				}
			};
			new Thread(r).start();
		}
	}

    /**
     * Builds the popup once and reuses it; later taps just show it again below upDateLayout.
     */
    private void showSettingDialog() {
        if (popDialog == null) {
            View view = getLayoutInflater().inflate(R.layout.dialog_check_new_version_layout, null);
            Button userGuidBtn = (Button) view.findViewById(R.id.main_check_user_help);
            userGuidBtn.setOnClickListener(this);
            popDialog = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            // PopupWindow needs a background drawable before setOutsideTouchable can dismiss it on
            // outside taps on older Android releases. The empty BitmapDrawable supplies one
            // without drawing anything.
            popDialog.setBackgroundDrawable(new BitmapDrawable());
            popDialog.setOutsideTouchable(true);
        }
        popDialog.showAsDropDown(upDateLayout, 0, 0);
        popDialog.update();
    }

    @Override
	public void sendDataBle() {

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (BleUtils.getInstance().isBloothConnect) {
					// A null command means this step has nothing to send for the current device
					// and load mode. In that case no timeout is armed and no busy flag is raised.
					byte[] bytes = null;
					if (readBoolean) {
						bytes = getMainActReadBytes(bleUtils.currIndex);
					} else {
						bytes = getMainActWriteBytes(bleUtils.currIndex);
					}
					Log.e(TAG, "现在写的是第 " + bleUtils.currIndex + "条");
					if (bytes != null) {
						boolean isReadId = false;
						// A first byte of 0xF8 marks the device id query, which keeps its own
						// address byte. Every other command has byte 0 overwritten with
						// EpsInvertApp.deviceId, which read step 1 learns.
						if (bytes[0] == (byte) 0xF8) {
							isReadId = true;
						}
						if (!isReadId) {
							bytes[0] = (byte) EpsInvertApp.deviceId;
						} else {
							MLog.e(TAG,
									" &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&  isReadId= "
											+ isReadId);
						}

						// getVerifySendComand runs only after byte 0 is final, so whatever it
						// derives from the frame covers the address actually sent.
						bytes = CRC16M.getVerifySendComand(bytes);
						// Records the pending command for BleUtils; the timeout branch of handler
						// clears these again.
						bleUtils.sendBytes = bytes;
						bleUtils.sendTimes = 1;
						bleUtils.sendAndReadByBlooth(true, bytes);
						handler.sendEmptyMessageDelayed(1998,
								EpsInvertApp.BLUE_MAX_TIME);
						MLog.e(TAG, "readBoolean == " + readBoolean
								+ "------writeAndReadCommand---->"
								+ CRC16M.bytesToHexStr(bytes, bytes.length));

						// The busy flag and progress dialog are raised for each sent step. update
						// or the timeout lowers them.
						isExcutingCommand = true;
						showProgressDialog();
					}
					// Looks one step ahead: if the next step builds no command, Max is pulled down
					// to that step, so the sequence ends there even if later steps would build
					// one. For a non-LED read, step 26 is null, so at step 25 Max drops from 29 to
					// 26 and steps 27 and 28 are never reached.
					if (bleUtils.currIndex < bleUtils.Max) {
						if (readBoolean) {
							bytes = getMainActReadBytes(bleUtils.currIndex + 1);
						} else {
							// Building a write step here runs its builder in full, including the
							// 500 ms sleep of the non-LED manual-switch branches, and it runs on
							// the UI thread.
							bytes = getMainActWriteBytes(bleUtils.currIndex + 1);
						}
						if (bytes == null) {
							bleUtils.Max = bleUtils.currIndex + 1;
						}
					}
					// In the non-LED read above, this is true on the call for step 26, which sends
					// nothing. isFinish is set and currIndex moves to 27.
					if (bleUtils.currIndex == bleUtils.Max) {
						bleUtils.isFinish = true;
					}
					// currIndex advances right after sending, so when the reply reaches
					// parseResult the step it answers is currIndex - 1.
					bleUtils.currIndex++;
				}
			}
		});
	}

	@Override
	public void parseResult(byte[] bytes) {
		// The timeout is cancelled first, so a pending 1998 cannot reset BleUtils after the reply
		// has arrived. The reply then goes to the parser for currIndex - 1, the step just sent.
		handler.removeMessages(1998);
		if (readBoolean) {
			parseMainActReadResult(bleUtils.currIndex - 1, bytes);
		} else {
			parseMainActWriteResult(bleUtils.currIndex - 1, bytes);
		}
		MLog.e(TAG, "readBolean---" + readBoolean + "---readBytes------>"
				+ CRC16M.bytesToHexStr(bytes, bytes.length));

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Marks the Bluetooth sequence finished and drops a pending timeout, so its toast cannot
		// fire for a destroyed screen.
		bleUtils.isFinish = true;
		handler.removeMessages(1998);
	}

	@Override
	public void update(Observable observable, Object data) {
		if (isOperatedSucceessful) {
			if (readBoolean) {
				tempSolarData = (SolarControlerData) mSolarData.clone();
				EpsInvertApp.setmSolarControlerData(mSolarData);
				// 清楚数据感叹号的标志
				mSolarData.setLoadDefault(false);
				mSolarData.setControlerBatteryDefault(false);
			} else {
				mSolarData = (SolarControlerData) tempSolarData.clone();
				EpsInvertApp.setmSolarControlerData(mSolarData);
			}
		}
		MLog.e("qiou", "mmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmm");
		Message msgRead = mbaseHandler.obtainMessage(3);
		mbaseHandler.sendMessage(msgRead);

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
	 * 获取列表页面的 byte 指令
	 */
	private byte[] getMainActReadBytes(int index) {
		// Read step table, run in numeric order from 1 to 28 whatever the order of the cases
		// below. The device id comes first so later frames can carry the address. Device
		// information comes second, so its parse sets isLedLoad before steps 25 to 28 are built.
		byte[] bytes = null;
		switch (index) {
		case 1:
			bytes = mGetCommandBytes.getDeviceIdCommandBytes();
			break;

		case 2:
			bytes = mGetCommandBytes.get0E01_CommandBytes();
			break;

		// Steps 23 and 24 are listed here but run after step 22: first the serial number, then
		// register 0x9063 on its own.
		case 23:
			bytes = mGetCommandBytes.get0E01_deviceSN_CommandBytes();
			break;

		case 24:
			int readOneRegisterAddress = 0x9063;
			bytes = mGetCommandBytes.
					readOneRegisterCommand(readOneRegisterAddress);
			break;

		case 3:
			bytes = mGetCommandBytes.get200C_CommandBytes();
			break;

		case 4:
			bytes = mGetCommandBytes.get3000_To_3007_CommandBytes();
			break;

		case 5:
			bytes = mGetCommandBytes.get300E_CommandBytes();
			break;

		case 6:
			bytes = mGetCommandBytes.get3100_To_3107_CommandBytes();
			break;

		case 7:
			bytes = mGetCommandBytes.get310C_To_3111_CommandBytes();
			break;

		case 8:
			bytes = mGetCommandBytes.get311A_To_311B_CommandBytes();
			break;

		case 9:
			bytes = mGetCommandBytes.get311D_CommandBytes();
			break;

		case 10:
			bytes = mGetCommandBytes.get3200_3202_CommandBytes();
			break;

		case 11:
			bytes = mGetCommandBytes.get3300_To_330B_CommandBytes();
			break;

		case 12:
			bytes = mGetCommandBytes.get330C_To_3313_CommandBytes();
			break;

		case 13:
			bytes = mGetCommandBytes.get9065_CommandBytes();
			break;

		// Steps 5 and 14 both request 0x300E, and steps 13 and 18 both request 0x9065. Each pair
		// is parsed by the same resolver.
		case 14:
			bytes = mGetCommandBytes.get300E_CommandBytes();
			break;

		case 15:
			bytes = mGetCommandBytes.get901E_To_9021_CommandBytes();
			break;

		case 16:
			bytes = mGetCommandBytes.get9042_904D_To_CommandBytes();
			break;

		case 17:
			bytes = mGetCommandBytes.get906A_CommandBytes();
			break;

		case 18:
			bytes = mGetCommandBytes.get9065_CommandBytes();
			break;

		case 19:
			bytes = mGetCommandBytes.get9069_CommandBytes();
			break;

		case 20:
			bytes = mGetCommandBytes.get9000_To_900E_CommandBytes();
			break;

		case 21:
			bytes = mGetCommandBytes.get9067_CommandBytes();
			break;

		case 22:
			bytes = mGetCommandBytes.get906B_To_906C_CommandBytes();
			break;

		// LED devices read 0x903D-0x9040 and then three more groups. Other devices read only
		// 0x903D-0x903F, and the null from step 26 ends their read through the look-ahead in
		// sendDataBle.
		case 25:
			if (isLedLoad) {
				// 负载参数
				bytes = mGetCommandBytes.get903D_To_9040_CommandBytes();
			} else {
				// 负载参数
				bytes = mGetCommandBytes.get903D_To_903F_CommandBytes();
			}
			break;

		case 26:
			if (isLedLoad) {
				// 负载参数
				bytes = mGetCommandBytes.get905A_905C_To_CommandBytes();
			}
			break;

		case 27:
			if (isLedLoad) {
				// 负载参数
				bytes = mGetCommandBytes.get9072_To_9073_CommandBytes();
			}
			break;

		case 28:
			if (isLedLoad) {
				// 负载参数
				bytes = mGetCommandBytes.get9078_To_9081_CommandBytes();
			}
			break;

		default:
			break;
		}

		return bytes;
	}

	private void parseMainActReadResult(int index, byte[] bytes) {
		// Stores each read reply in mSolarData. The case numbers must match getMainActReadBytes
		// step for step, because sendDataBle and parseResult share only the index. Each resolver
		// returns the updated data object, which replaces mSolarData, and its success flag is
		// passed to setOperationState.
		switch (index) {
		case 1:
			// The id in the reply becomes the address stamped into every later command. When
			// EpsInvertApp.isInverter is set, it is replaced by the fixed inverterDeviceId.
			EpsInvertApp.deviceId = mResolveReaderData
					.readOrSetDeviceIdData(bytes);

			if (EpsInvertApp.isInverter) {
				EpsInvertApp.deviceId = EpsInvertApp.inverterDeviceId;
			}
			EpsInvertApp.readIdSuccessful = true;
			break;

		case 2:
			// Replies of 10 bytes or fewer are ignored, leaving isLedLoad and the device fields at
			// their earlier values. This step never calls setOperationState.
			if (bytes != null && bytes.length > 10) {
				MLog.e(TAG, CRC16M.bytesToHexStr(bytes, bytes.length));
				mSolarData = mResolveReaderData
						.resolveReg_E101_ReadDeviceInformationData(bytes,
								mSolarData);
				isLedLoad = mSolarData.isLedDevice();
			}
			break;

		case 3:
			mSolarData = mResolveReaderData.resolve_Read_200C_Register_Data(
					bytes, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;

		case 4:
			mSolarData = mResolveReaderData
					.resolve_Read_3000_To_3007_Register_Data(bytes, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;

		case 5:
			mSolarData = mResolveReaderData.resolve_Read_300E_Register_Data(
					bytes, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;

		case 6:
			mSolarData = mResolveReaderData
					.resolve_Read_3100_To_3107_Register_Data(bytes, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;

		case 7:
			mSolarData = mResolveReaderData
					.resolve_Read_310C_to_3111_Register_Data(bytes, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;

		case 8:
			mSolarData = mResolveReaderData
					.resolve_Read_311A_to_311B_Register_Data(bytes, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;

		case 9:
			mSolarData = mResolveReaderData
					.resolve_Read_311D_Register_Data(bytes, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;

		case 10:
			mSolarData = mResolveReaderData
					.resolve_Read_3200_To_3202_Register_Data(bytes, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;

		case 11:
			mSolarData = mResolveReaderData
					.resolve_Read_3300_To_330B_Register_Data(bytes, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;

		case 12:
			mSolarData = mResolveReaderData
					.resolve_Read_330C_To_3313_Register_Data(bytes, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;

		case 13:
			mSolarData = mResolveReaderData.resolve_Read_9065_Register_Data(
					bytes, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;

		case 14:
			mSolarData = mResolveReaderData.resolve_Read_300E_Register_Data(
					bytes, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;

		case 15:
			mSolarData = mResolveReaderData
					.resolve_Read_901E_To_9021_Register_Data(bytes, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;

		case 16:
			mSolarData = mResolveReaderData
					.resolve_Read_9042_To_904D_Register_Data(bytes, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;

		case 17:
			mSolarData = mResolveReaderData.resolve_Read_906A_Register_Data(
					bytes, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;

		case 18:
			mSolarData = mResolveReaderData.resolve_Read_9065_Register_Data(
					bytes, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;

		case 19:
			mSolarData = mResolveReaderData.resolve_Read_9069_Register_Data(
					bytes, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;

		case 20:
			mSolarData = mResolveReaderData.resolve_Read_9000_To_900E_Register_Data(
					bytes, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;

		case 21:
			mSolarData = mResolveReaderData.resolve_Read_9067_Register_Data(
					bytes, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;

		case 22:
			mSolarData = mResolveReaderData.resolve_Read_906B_TO_906C_Register_Data(
					bytes, mSolarData);
			setOperationState(mSolarData.isOperationSuccessful());
			break;

		case 23:
			// An empty or null serial reply is skipped without touching the operation state.
			if (bytes != null && bytes.length > 0) {
				mSolarData = mResolveReaderData
						.resolveReg_E102_ReadDeviceSerialData(bytes, mSolarData);
				setOperationState(mSolarData.isOperationSuccessful());
			}
			break;

		case 24:
			// Uses the same single-register path as readData, with the value coming back through
			// tempOneRegisterValue. This step does not call setOperationState.
			int readOneRegisterAddress = 0x9063;
			resovleOneRegisterData(
					bytes, readOneRegisterAddress);
			mSolarData.setReg_9063_liquid_display_time_long_100(
					tempOneRegisterValue);
			break;

		case 25:
			// The branch taken matches the one getMainActReadBytes took for step 25, because both
			// read isLedLoad and in this class only step 2's parse changes it.
			if (isLedLoad) {
				// 负载参数
				mSolarData = mResolveReaderData
						.resolve_Read_903D_TO_9040_Register_Data(bytes,
								mSolarData);
				setOperationState(mSolarData.isOperationSuccessful());
			} else {
				// 负载参数
				mSolarData = mResolveReaderData
						.resolve_Read_903D_TO_903F_Register_Data(bytes,
								mSolarData);
				setOperationState(mSolarData.isOperationSuccessful());
			}
			break;

		case 26:
			// Non-LED devices never reach steps 26 to 28, so these cases only parse when isLedLoad
			// is true.
			if (isLedLoad) {
				// 负载参数
				mSolarData = mResolveReaderData
						.resolve_Read_905A_TO_905C_Register_Data(bytes,
								mSolarData);
				setOperationState(mSolarData.isOperationSuccessful());
			}
			break;

		case 27:
			if (isLedLoad) {
				// 负载参数
				mSolarData = mResolveReaderData
						.resolve_Read_9072_TO_9073_Register_Data(bytes,
								mSolarData);
				setOperationState(mSolarData.isOperationSuccessful());
			}
			break;

		case 28:
			if (isLedLoad) {
				// 负载参数
				mSolarData = mResolveReaderData
						.resolve_Read_9078_9081_Register_Data(bytes, mSolarData);
				setOperationState(mSolarData.isOperationSuccessful());
			}
			break;

		default:
			break;
		}

	}

	/**
	 * 获取列表页面 set 命令
	 */
	private byte[] getMainActWriteBytes(int index) {
		// Write step table, built from the tempSolarData snapshot. Steps 1 to 5 depend on whether
		// battery type 0x9000 is zero; steps 6 onward depend on load output mode 0x903D and
		// isLedLoad. The first step that builds null ends the write through the look-ahead in
		// sendDataBle.
		byte[] bytes = null;
		// Mode 2 on an LED device with a non-zero battery type uses all eleven steps: 0x9000,
		// 0x9002, 0x906B, 0x9067, 0x903D, 0x901E-0x9021, 0x9065, 0x903E-0x9040, 0x905A-0x905C,
		// 0x9072, 0x9078. A mode outside 0 to 4 leaves step 6 null, so only steps 1 to 5 are
		// written.
		int loadModels = (int) tempSolarData
				.getReg_903d_load_output_control_mode();
		switch (index) {
		case 1:
			// With battery type 0, the single 0x9000 write becomes the whole 0x9000-0x900E block
			// at step 2, the system voltage moves to step 1, and 0x903D is written at both step 4
			// and step 5.
			if (tempSolarData.getReg_9000_battery_type() != 0) {
				bytes =  mGetCommandBytes.
						setOneRegisterCommand(0x9000, 
								tempSolarData.getReg_9000_battery_type());
			} else {
				bytes =  mGetCommandBytes.
						setOneRegisterCommand(0x9067,
								(int) tempSolarData.
								getReg_9067_system_nominal_voltage_control_code());
			}
			break;

		case 2:
			if (tempSolarData.getReg_9000_battery_type() != 0) {
				bytes =  mGetCommandBytes.
						setOneRegisterCommand(0x9002,
								multiply100(tempSolarData.
										getReg_9002_temperature_compensation_algorithm_100()));
			} else {
				bytes = mGetCommandBytes.set9000_900eRegister(tempSolarData);
			}
			break;

		case 3:
			if (tempSolarData.getReg_9000_battery_type() != 0) {
				bytes = mGetCommandBytes.set906b_906cRegister(
								0x906B, tempSolarData);
			} else {
				bytes = mGetCommandBytes.
						set906b_906cRegister(0x906B, tempSolarData);
			}
			break;

		case 4:
			if (tempSolarData.getReg_9000_battery_type() != 0) {
				bytes =  mGetCommandBytes.
						setOneRegisterCommand(
								0x9067,
								(int) tempSolarData.
								getReg_9067_system_nominal_voltage_control_code());
			} else {
				bytes =  mGetCommandBytes.
						setOneRegisterCommand(
								0x903D,
								loadModels);
			}
			break;

		case 5:
			bytes =  mGetCommandBytes.
					setOneRegisterCommand(
							0x903D,
							loadModels);
			break;

		case 6:
			// Mode 0 writes the manual switch 0x906A, mode 3 writes the first time block
			// 0x9042-0x9047, and modes 1, 2 and 4 write the 0x901E-0x9021 block.
			if (loadModels == 0) {
				// 手动 控制开关 0x906A
				double open = tempSolarData.getReg_906a_manual_operation_control_switch();
				bytes =  mGetCommandBytes.
						setOneRegisterCommand(
								0x906A, open);
			} else if (loadModels == 1) {
				// 光控
				bytes = mGetCommandBytes.set901E_To_9021_CommandBytes(tempSolarData);
			} else if (loadModels == 2) {
				// 光控 + 时控
				bytes = mGetCommandBytes.set901E_To_9021_CommandBytes(tempSolarData);
			} else if (loadModels == 3) {
				// 时控
				bytes = mGetCommandBytes.set9042_To_9047_To_CommandBytes(tempSolarData);

			} else if (loadModels == 4) {
				// 光控 + 时控
				bytes = mGetCommandBytes.set901E_To_9021_CommandBytes(tempSolarData);
			}
			break;

		case 7:
			if (loadModels == 0) {
				// Mode 0 sends 0x9072 on LED devices. On other devices it sends factory command
				// 0x02 with value 0xFF00 when the manual switch is non-zero and 0x0000 when it is
				// zero.
				if(isLedLoad){
					bytes = mGetCommandBytes.setOneRegisterCommand(0x9072,
							tempSolarData.getReg_9072());
				}else {
					// 手动 控制开关 0x906A
					double open = tempSolarData
							.getReg_906a_manual_operation_control_switch();
					// 第一个手动时需要加一个延时 调用一个读寄存器的操作
					try {
						// The sleep blocks whichever thread builds this step. From sendDataBle
						// that is the UI thread, and the look-ahead from step 6 builds step 7 one
						// call early too, so the delay is paid twice.
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					if (open == 0) {
						bytes = mGetCommandBytes
								.setFactoryRegisterCommand(0x02, 0x00);
					} else {
						bytes = mGetCommandBytes
								.setFactoryRegisterCommand(0x02, 0xFF00);
					}
				}
	
			} else if (loadModels == 1) {
				// Mode 1 on a non-LED device builds nothing here, so its write stops after step 6.
				if (isLedLoad) {
					bytes =  mGetCommandBytes.
							setOneRegisterCommand(0x9072,
									tempSolarData.getReg_9072());
				}
			} else if (loadModels == 2) {
				// 根据校验码 包括生效时间 返回时间
				bytes =  mGetCommandBytes.
						setOneRegisterCommand(0x9065,
								tempSolarData.getReg_9065_night_time_long());

			} else if (loadModels == 3) {
				// 选择第几路时间
				if (tempSolarData.isLoadTime2Checked()) {
					// 第二路
					bytes =  mGetCommandBytes.
							setOneRegisterCommand(0x9069, 1);
				} else {
					// Writes 0 to 0x9069 when the second time path is not checked; the checked
					// case above writes 1.
					bytes =  mGetCommandBytes.
							setOneRegisterCommand(0x9069, 0);
				}
			} else if (loadModels == 4) {
				// 光控 + 时控
				bytes = mGetCommandBytes.set907a_To_907c_CommandBytes(tempSolarData);
			}
			break;

		case 8:
			// Mode 0 on a non-LED device gets null here and stops after step 7. LED devices in
			// modes 0 and 1 write 0x9078 through multiply100 as their last step.
			if (loadModels == 0) {
				if (isLedLoad) {
					bytes = mGetCommandBytes.setOneRegisterCommand(0x9078,
							multiply100(tempSolarData.getReg_9078()));
				}
			} else if (loadModels == 1) {
				if (isLedLoad) {
					bytes = mGetCommandBytes.setOneRegisterCommand(0x9078,
							multiply100(tempSolarData.getReg_9078()));
				}
			} else if (loadModels == 2) {
				// 根据校验码 包括生效时间 返回时间
				if (isLedLoad) {
					bytes = mGetCommandBytes.set903E_To_9040_CommandBytes(tempSolarData);
				} else {
					bytes = mGetCommandBytes.set903E_To_903F_CommandBytes(tempSolarData);
				}

			} else if (loadModels == 3) {

				// 选择第几路时间
				if (tempSolarData.isLoadTime2Checked()) {
					// 第二路
					bytes = mGetCommandBytes.set9048_To_904D_To_CommandBytes(tempSolarData);

				} else {
					// 第一路
					if (isLedLoad) {
						bytes = mGetCommandBytes.set9080_9081Register(0x9080,
								tempSolarData);
					}
				}
			} else if (loadModels == 4) {
				// 光控 + 时控
				if (isLedLoad) {
					bytes = mGetCommandBytes.set907d_907f_Register(0x907d,
							tempSolarData);
				}
			}
			break;

		case 9:

			if (loadModels == 0) {
				if (!isLedLoad) {
					// 手动 控制开关 0x906A
					double open = tempSolarData
							.getReg_906a_manual_operation_control_switch();
					// 第一个手动时需要加一个延时 调用一个读寄存器的操作
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					if (open == 0) {
						bytes = mGetCommandBytes
								.setFactoryRegisterCommand(0x02, 0x00);
					} else {
						bytes = mGetCommandBytes
								.setFactoryRegisterCommand(0x02, 0xFF00);
					}
				}
			} else if (loadModels == 2) {
				// Mode 2 goes on to 0x905A-0x905C only for LED devices; a non-LED device in mode 2
				// stopped after step 8.
				if (isLedLoad) {
					bytes = mGetCommandBytes.set905a_905c_Register(0x905A, tempSolarData);
				}
			} else if (loadModels == 3) {
				// 选择第几路时间
				if (isLedLoad) {
					// Mode 3 continues past step 8 only on LED devices with the second path
					// checked. The first path ends after step 8 because this step is null for it.
					if (tempSolarData.isLoadTime2Checked()) {
						// 第二路
						bytes =  mGetCommandBytes.
								setOneRegisterCommand(0x9072,
										tempSolarData.getReg_9072());
					}
				}
			} else if (loadModels == 4) {
				if (isLedLoad) {
					bytes =  mGetCommandBytes.
							setOneRegisterCommand(0x9072,
									tempSolarData.getReg_9072());
				}
			}
			break;

		case 10:

			// Only LED devices in modes 2, 3 (second path) and 4 get past step 9. Mode 4 and mode
			// 3 end here with 0x9078, because step 11 is null for them.
			if (loadModels == 2) {
				if (isLedLoad) {
					bytes =  mGetCommandBytes.
							setOneRegisterCommand(0x9072,
									tempSolarData.getReg_9072());
				}
			} else if (loadModels == 3) {
				// 选择第几路时间
				if (isLedLoad) {
					bytes = mGetCommandBytes.setOneRegisterCommand(0x9078,
							multiply100(tempSolarData.getReg_9078()));
				}
			} else if (loadModels == 4) {
				if (isLedLoad) {
					bytes = mGetCommandBytes.setOneRegisterCommand(0x9078,
							multiply100(tempSolarData.getReg_9078()));
				}
			}
			break;

		case 11:

			// Step 11 exists only for mode 2 on LED devices, the longest path, and matches the 12
			// passed by the send button.
			if (loadModels == 2) {
				if (isLedLoad) {
					bytes = mGetCommandBytes.setOneRegisterCommand(0x9078,
							multiply100(tempSolarData.getReg_9078()));
				}
			}
			break;

		default:
			break;
		}

		return bytes;
	}

	private void parseMainActWriteResult(int index, byte[] bytes) {
		// Checks each write reply by rebuilding the command for the same step from tempSolarData,
		// passing it through replaceId, and letting resolveSetOneRegisterData compare it with the
		// reply. The branches must stay identical to getMainActWriteBytes; a step changed in one
		// table but not the other would be checked against a different frame.
		boolean isCurrentWriteSucceful = false;
		byte[] setsOneRegisterByte = null;
		byte[] writeBytes = null;

		// The mode comes from the snapshot the commands were built from, not from mSolarData, so
		// the branch here matches the one taken when the step was sent.
		int loadModels = (int) tempSolarData
				.getReg_903d_load_output_control_mode();
		switch (index) {
		case 1:

			if (tempSolarData.getReg_9000_battery_type() != 0) {
				setsOneRegisterByte =  mGetCommandBytes.setOneRegisterCommand(0x9000,
						tempSolarData.getReg_9000_battery_type());
				writeBytes = replaceId(setsOneRegisterByte);
				isCurrentWriteSucceful = mResolveReaderData
						.resolveSetOneRegisterData(writeBytes, bytes);
				setOperationState(isCurrentWriteSucceful);

			} else {
				setsOneRegisterByte =  mGetCommandBytes.setOneRegisterCommand(0x9067,
						(int) tempSolarData.getReg_9067_system_nominal_voltage_control_code());
				writeBytes = replaceId(setsOneRegisterByte);
				isCurrentWriteSucceful = mResolveReaderData.resolveSetOneRegisterData(writeBytes, bytes);
				setOperationState(isCurrentWriteSucceful);
			}
			
			break;

		case 2:
			if (tempSolarData.getReg_9000_battery_type() != 0) {
				// @高低温设置
				setsOneRegisterByte =  mGetCommandBytes.setOneRegisterCommand(0x9002,
						multiply100(tempSolarData.getReg_9002_temperature_compensation_algorithm_100()));
				writeBytes = replaceId(setsOneRegisterByte);
				isCurrentWriteSucceful = mResolveReaderData.resolveSetOneRegisterData(writeBytes, bytes);
				setOperationState(isCurrentWriteSucceful);
			} else {
				// @系统类型设置
				setsOneRegisterByte = mGetCommandBytes.set9000_900eRegister(tempSolarData);
				writeBytes = replaceId(setsOneRegisterByte);
				isCurrentWriteSucceful = mResolveReaderData
						.resolveSetOneRegisterData(writeBytes, bytes);
				setOperationState(isCurrentWriteSucceful);
			}
			
			break;

		case 3:
			if (tempSolarData.getReg_9000_battery_type() != 0) {
				// @负载时间设置
				setsOneRegisterByte =  mGetCommandBytes.set906b_906cRegister(0x906B, tempSolarData);
				writeBytes = replaceId(setsOneRegisterByte);
				isCurrentWriteSucceful = mResolveReaderData
						.resolveSetOneRegisterData( writeBytes, bytes);
				setOperationState(isCurrentWriteSucceful);
				
			} else {
				// @负载时间设置
				setsOneRegisterByte = mGetCommandBytes.set906b_906cRegister(0x906B, tempSolarData);
				writeBytes = replaceId(setsOneRegisterByte);
				isCurrentWriteSucceful = mResolveReaderData.
						resolveSetOneRegisterData(writeBytes, bytes);
				
				setOperationState(isCurrentWriteSucceful);
			}
			break;

		case 4:
			if (tempSolarData.getReg_9000_battery_type() != 0) {
				// @系统电压设置
				setsOneRegisterByte =  mGetCommandBytes.setOneRegisterCommand(0x9067,
						(int) tempSolarData.getReg_9067_system_nominal_voltage_control_code());
				writeBytes = replaceId(setsOneRegisterByte);
				isCurrentWriteSucceful = mResolveReaderData.resolveSetOneRegisterData(writeBytes, bytes);
				setOperationState(isCurrentWriteSucceful);
				
			} else {
				// @输出模式设置
				setsOneRegisterByte = mGetCommandBytes.setOneRegisterCommand(
						0x903D, loadModels);
				writeBytes = replaceId(setsOneRegisterByte);
				isCurrentWriteSucceful = mResolveReaderData.resolveSetOneRegisterData(writeBytes, bytes);
				setOperationState(isCurrentWriteSucceful);
			}
			
			break;

		case 5:
			// @输出模式设置
			setsOneRegisterByte = mGetCommandBytes.setOneRegisterCommand(0x903D, loadModels);
			writeBytes = replaceId(setsOneRegisterByte);
			isCurrentWriteSucceful = mResolveReaderData.resolveSetOneRegisterData(writeBytes, bytes);
			setOperationState(isCurrentWriteSucceful);
			break;

		case 6:
			// These are separate ifs rather than else-ifs, but loadModels holds a single value, so
			// at most one branch runs.
			if (loadModels == 0) {
				// @手动开灯控制开关设置
				// 手动 控制开关 0x906A
				double open = tempSolarData
						.getReg_906a_manual_operation_control_switch();

				setsOneRegisterByte =  mGetCommandBytes.setOneRegisterCommand(0x906A, open);
				writeBytes = replaceId(setsOneRegisterByte);
				isCurrentWriteSucceful = mResolveReaderData.resolveSetOneRegisterData(writeBytes, bytes);
				setOperationState(isCurrentWriteSucceful);
			}
			if (loadModels == 1) {
				// @光控设置
				setsOneRegisterByte = mGetCommandBytes.set901E_To_9021_CommandBytes(tempSolarData);

				writeBytes = replaceId(setsOneRegisterByte);
				isCurrentWriteSucceful = mResolveReaderData.resolveSetOneRegisterData(writeBytes, bytes);
				setOperationState(isCurrentWriteSucceful);

			}
			if (loadModels == 2) {
				// @夜间负载控制设置

				setsOneRegisterByte = mGetCommandBytes
						.set901E_To_9021_CommandBytes(tempSolarData);

				writeBytes = replaceId(setsOneRegisterByte);
				isCurrentWriteSucceful = mResolveReaderData
						.resolveSetOneRegisterData(
								writeBytes, bytes);
				setOperationState(isCurrentWriteSucceful);
			}
			if (loadModels == 3) {
				// @负载时间设置
				setsOneRegisterByte = mGetCommandBytes.set9042_To_9047_To_CommandBytes(tempSolarData);
				writeBytes = replaceId(setsOneRegisterByte);
				isCurrentWriteSucceful = mResolveReaderData.resolveSetOneRegisterData(writeBytes, bytes);
				setOperationState(isCurrentWriteSucceful);

			}
			if (loadModels == 4) {
				// @光/时控负载时间设置
				setsOneRegisterByte = mGetCommandBytes.set901E_To_9021_CommandBytes(tempSolarData);
				writeBytes = replaceId(setsOneRegisterByte);
				isCurrentWriteSucceful = mResolveReaderData.resolveSetOneRegisterData(writeBytes, bytes);
				setOperationState(isCurrentWriteSucceful);
			}

			break;

		case 7:

			if (loadModels == 0) {
				// 灯模式
				// 控制模式
				if (isLedLoad) {
					setsOneRegisterByte =  mGetCommandBytes.setOneRegisterCommand(0x9072,
							tempSolarData.getReg_9072());
					writeBytes = replaceId(setsOneRegisterByte);
					isCurrentWriteSucceful = mResolveReaderData.resolveSetOneRegisterData(writeBytes, bytes);
					setOperationState(isCurrentWriteSucceful);
				} else {
					// @手动开灯控制开关设置
					double open = tempSolarData
							.getReg_906a_manual_operation_control_switch();

					// Rebuilding the factory command here does not repeat the 500 ms sleep that
					// getMainActWriteBytes adds for this branch.
					if (open == 0) {
						setsOneRegisterByte = mGetCommandBytes
								.setFactoryRegisterCommand(0x02, 0x00);
					} else {
						setsOneRegisterByte = mGetCommandBytes
								.setFactoryRegisterCommand(0x02, 0xFF00);
					}
					writeBytes = replaceId(setsOneRegisterByte);

					// Factory replies are compared byte by byte over the command's length instead
					// of through resolveSetOneRegisterData. setOperationState is called once per
					// byte with that byte's match, and isCurrentWriteSucceful ends up holding the
					// last byte's result. A null reply, or one shorter than the command, counts as
					// failure.
					if (bytes != null
							&& bytes.length >= writeBytes.length) {
						for (int i = 0; i < writeBytes.length; i++) {
							isCurrentWriteSucceful = writeBytes[i] == bytes[i];
							setOperationState(isCurrentWriteSucceful);
						}

					} else {
						setOperationState(false);
					}

				}
			}
			if (loadModels == 1) {
				// @模式二 OE72/灯模式模式
				if (isLedLoad) {
					setsOneRegisterByte = mGetCommandBytes.setOneRegisterCommand(
							0x9072, tempSolarData.getReg_9072());
					writeBytes = replaceId(setsOneRegisterByte);
					isCurrentWriteSucceful = mResolveReaderData.resolveSetOneRegisterData(writeBytes, bytes);
					setOperationState(isCurrentWriteSucceful);
				}

			}
			if (loadModels == 2) {
				// @光/时控负载时间设置
				setsOneRegisterByte =  mGetCommandBytes.setOneRegisterCommand(
						0x9065, tempSolarData.getReg_9065_night_time_long());
				writeBytes = replaceId(setsOneRegisterByte);
				isCurrentWriteSucceful = mResolveReaderData.resolveSetOneRegisterData(writeBytes, bytes);
				setOperationState(isCurrentWriteSucceful);
			}
			if (loadModels == 3) {
				// @负载时间设置
				if (tempSolarData.isLoadTime2Checked()) {
					// @负载模式2/ 第二路

					setsOneRegisterByte = mGetCommandBytes.setOneRegisterCommand(
							0x9069, 1);

					writeBytes = replaceId(setsOneRegisterByte);
					isCurrentWriteSucceful = mResolveReaderData.resolveSetOneRegisterData(writeBytes, bytes);
					setOperationState(isCurrentWriteSucceful);
				} else {
					// @负载模式2/ 第一路

					setsOneRegisterByte =  mGetCommandBytes.setOneRegisterCommand(
							0x9069, 0);
					writeBytes = replaceId(setsOneRegisterByte);
					isCurrentWriteSucceful = mResolveReaderData.resolveSetOneRegisterData(writeBytes, bytes);
					setOperationState(isCurrentWriteSucceful);

				}
			}
			if (loadModels == 4) {
				// @光/时控负载时间设置
				setsOneRegisterByte = mGetCommandBytes.set907a_To_907c_CommandBytes(tempSolarData);
				writeBytes = replaceId(setsOneRegisterByte);
				isCurrentWriteSucceful = mResolveReaderData.resolveSetOneRegisterData(writeBytes, bytes);
				setOperationState(isCurrentWriteSucceful);
			}

			break;

		case 8:
			if (loadModels == 0) {
				// @负载调理时间设置
				if (isLedLoad) {
					setsOneRegisterByte =  mGetCommandBytes.setOneRegisterCommand(0x9078,
							multiply100(tempSolarData.getReg_9078()));
					writeBytes = replaceId(setsOneRegisterByte);
					isCurrentWriteSucceful = mResolveReaderData.resolveSetOneRegisterData(writeBytes, bytes);
					setOperationState(isCurrentWriteSucceful);
				}
			}
			if (loadModels == 1) {
				// @模式二 0x9078,照明持续时间
				if (isLedLoad) {
					setsOneRegisterByte =  mGetCommandBytes.setOneRegisterCommand(0x9078,
							multiply100(tempSolarData.getReg_9078()));
					writeBytes = replaceId(setsOneRegisterByte);
					isCurrentWriteSucceful = mResolveReaderData.resolveSetOneRegisterData(writeBytes, bytes);
					setOperationState(isCurrentWriteSucceful);
				}
			}
			if (loadModels == 2) {
				if (isLedLoad) {
					// @光/时控负载时间设置
					setsOneRegisterByte = mGetCommandBytes.set903E_To_9040_CommandBytes(tempSolarData);
					writeBytes = replaceId(setsOneRegisterByte);
					isCurrentWriteSucceful = mResolveReaderData.resolveSetOneRegisterData(writeBytes, bytes);
					setOperationState(isCurrentWriteSucceful);
					
				} else {
					// @光/时控负载时间设置
					setsOneRegisterByte =  mGetCommandBytes.set903E_To_903F_CommandBytes(tempSolarData);
					writeBytes = replaceId(setsOneRegisterByte);
					isCurrentWriteSucceful = mResolveReaderData
							.resolveSetOneRegisterData(writeBytes, bytes);
					setOperationState(isCurrentWriteSucceful);
				}
			}
			if (loadModels == 3) {
				// @负载时间设置
				if (tempSolarData.isLoadTime2Checked()) {
					// @ 负载照明持续时间设置/第二路

					setsOneRegisterByte = mGetCommandBytes.set9048_To_904D_To_CommandBytes(tempSolarData);
					writeBytes = replaceId(setsOneRegisterByte);
					isCurrentWriteSucceful = mResolveReaderData.resolveSetOneRegisterData(writeBytes, bytes);
					setOperationState(isCurrentWriteSucceful);

				} else {
					// @ 负载照明持续时间设置/第一路

					if (isLedLoad) {
						setsOneRegisterByte = mGetCommandBytes.set9080_9081Register(0x9080, tempSolarData);
						writeBytes = replaceId(setsOneRegisterByte);
						isCurrentWriteSucceful = mResolveReaderData
								.resolveSetOneRegisterData(writeBytes, bytes);
						setOperationState(isCurrentWriteSucceful);
					}

				}

			}
			if (loadModels == 4) {
				if (isLedLoad) {
					setsOneRegisterByte = mGetCommandBytes.set907d_907f_Register(0x907d, tempSolarData);
					writeBytes = replaceId(setsOneRegisterByte);
					isCurrentWriteSucceful = mResolveReaderData.resolveSetOneRegisterData(writeBytes, bytes);
					setOperationState(isCurrentWriteSucceful);
				}
			}

			break;

		case 9:
			if (loadModels == 0) {
				if (!isLedLoad) {
					// 手动 控制开关 0x906A
					double open = tempSolarData
							.getReg_906a_manual_operation_control_switch();

					if (open == 0) {
						setsOneRegisterByte = mGetCommandBytes
								.setFactoryRegisterCommand(0x02, 0x00);
					} else {
						setsOneRegisterByte = mGetCommandBytes
								.setFactoryRegisterCommand(0x02, 0xFF00);
					}
					writeBytes = replaceId(setsOneRegisterByte);

					// Same byte-by-byte check as the factory branch of step 7, against the same
					// factory command rebuilt from the manual switch value.
					if (bytes != null
							&& bytes.length >= writeBytes.length) {
						for (int i = 0; i < writeBytes.length; i++) {
							isCurrentWriteSucceful = writeBytes[i] == bytes[i];

							setOperationState(isCurrentWriteSucceful);
						}
					} else {
						setOperationState(false);
					}
				}

			}
			if (loadModels == 2) {
				// @光/时控负载时间设置
				if (isLedLoad) {
					setsOneRegisterByte = mGetCommandBytes.set905a_905c_Register(0x905a, tempSolarData);
					writeBytes = replaceId(setsOneRegisterByte);
					isCurrentWriteSucceful = mResolveReaderData.resolveSetOneRegisterData(writeBytes, bytes);
					setOperationState(isCurrentWriteSucceful);
				}
			}
			if (loadModels == 3) {
				// @负载时间设置
				if (isLedLoad) {
					if (tempSolarData.isLoadTime2Checked()) {
						// @负载模式2/ 第二路
						setsOneRegisterByte =  mGetCommandBytes.setOneRegisterCommand(0x9072,
								tempSolarData.getReg_9072());

						writeBytes = replaceId(setsOneRegisterByte);
						isCurrentWriteSucceful = mResolveReaderData
								.resolveSetOneRegisterData(writeBytes, bytes);
						setOperationState(isCurrentWriteSucceful);
					}
				}
			}
			if (loadModels == 4) {
				// @负载时间设置
				if (isLedLoad) {
					setsOneRegisterByte =  mGetCommandBytes.setOneRegisterCommand(0x9072,
							tempSolarData.getReg_9072());
					writeBytes = replaceId(setsOneRegisterByte);
					isCurrentWriteSucceful = mResolveReaderData.resolveSetOneRegisterData(writeBytes, bytes);
					setOperationState(isCurrentWriteSucceful);
				}
			}

			break;

		case 10:
			// Mirrors step 10 of getMainActWriteBytes: 0x9072 for mode 2 and 0x9078 for modes 3
			// and 4, on LED devices only.
			if (loadModels == 2) {
				// @光/时控负载照明持续时间设置,寄存器0x9072
				if (isLedLoad) {
					setsOneRegisterByte =  mGetCommandBytes.setOneRegisterCommand(0x9072,
							tempSolarData.getReg_9072());
					writeBytes = replaceId(setsOneRegisterByte);
					isCurrentWriteSucceful = mResolveReaderData.resolveSetOneRegisterData(writeBytes, bytes);
					setOperationState(isCurrentWriteSucceful);
				}
			}
			if (loadModels == 3) {
				// @ 负载照明持续时间设置/第一路

				if (isLedLoad) {
					// @负载时间设置
					setsOneRegisterByte = mGetCommandBytes.setOneRegisterCommand(0x9078,
							multiply100(tempSolarData.getReg_9078()));
					writeBytes = replaceId(setsOneRegisterByte);
					isCurrentWriteSucceful = mResolveReaderData
							.resolveSetOneRegisterData(writeBytes, bytes);
					setOperationState(isCurrentWriteSucceful);
				}
			}
			if (loadModels == 4) {
				if (isLedLoad) {
					setsOneRegisterByte =  mGetCommandBytes.setOneRegisterCommand(0x9078,
							multiply100(tempSolarData.getReg_9078()));
					writeBytes = replaceId(setsOneRegisterByte);
					isCurrentWriteSucceful = mResolveReaderData
							.resolveSetOneRegisterData(writeBytes, bytes);
					setOperationState(isCurrentWriteSucceful);
				}
			}

			break;

		case 11:
			// Only mode 2 on an LED device reaches step 11; every other combination ends earlier,
			// so no reply arrives here with index 11 for them.
			if (loadModels == 2) {
				// @光/时控负载照明持续时间设置,寄存器0x9078
				if (isLedLoad) {
					setsOneRegisterByte = mGetCommandBytes.setOneRegisterCommand(0x9078,
							multiply100(tempSolarData.getReg_9078()));
					writeBytes = replaceId(setsOneRegisterByte);
					isCurrentWriteSucceful = mResolveReaderData.resolveSetOneRegisterData(writeBytes, bytes);
					setOperationState(isCurrentWriteSucceful);
				}
			}
			break;

		default:
			break;
		}
	}
}
