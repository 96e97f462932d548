/*
 * Drives the steam rice cooker control screen. It builds the function grid from parallel resource
 * arrays, shows the last cooking choice as the top card, lists saved custom functions and sends
 * start commands through deviceManager. onResume rebuilds all of this through initFunction, loads
 * the custom list and registers the activity as device listener; onPause removes it again. Grid
 * taps either start a function at once or open the option screen, and deviceUpdate opens the
 * cooking screen once the device response reports a start.
 */
package com.dalrerel.suqiaoqiao.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.DataBindBaseActivity;
import com.dalrerel.suqiaoqiao.bean.CustomFunction;
import com.dalrerel.suqiaoqiao.bean.Function;
import com.dalrerel.suqiaoqiao.bean.devicebean.SteamRiceCookerCmd;
import com.dalrerel.suqiaoqiao.bean.devicebean.SteamRiceCookerResponse;
import com.dalrerel.suqiaoqiao.device.binder.RiceCookerBinder;
import com.dalrerel.suqiaoqiao.device.delegate.CookerDelegate;
import com.dalrerel.suqiaoqiao.device.model.CookerModel;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;
import com.dalrerel.suqiaoqiao.xpgUtils.SettingManager;
import com.xpg.mvvm.databind.DataBinder;

import java.util.ArrayList;
import java.util.List;

public class SteamRiceCookerActivity extends
		DataBindBaseActivity<CookerDelegate, CookerModel> implements
		DeviceManager.DeviceListener {

	
	/**
	 * Saved custom functions, reloaded on every onResume; editCustomFunction and onClick index it
	 * by the tapped list position.
	 */
	List<CustomFunction> customFunctions;

	/**
	 * The function shown in the top card and sent by startCooking; set in initFunction, either
	 * from settings or as a default with cmd id 1 and zero time.
	 */
	Function lastFunction;

	@Override
	public DataBinder getDataBinder() {
		return new RiceCookerBinder();
	}

	/**
	 * Grid icons, indexed by grid position (0 to 10), not by cmd id; its 11 entries match
	 * rice_cooker_function.
	 */
	int[] functionImgId = { R.drawable.ic_firewood,
			R.drawable.device_rice_function_ic1,
			R.drawable.device_rice_function_ic2,
			R.drawable.device_rice_function_ic9,
			R.drawable.device_rice_function_ic3,
			R.drawable.device_rice_function_ic4,
			R.drawable.device_rice_function_ic8,
			R.drawable.device_rice_function_ic7,
			R.drawable.device_rice_function_ic10,
			R.drawable.device_rice_function_ic6, R.drawable.zqdfb_zaomi };

	/**
	 * Top-card backgrounds, indexed by cmd id minus one; 13 entries cover cmd ids 1 to 13, so cmd
	 * 13 reads the last entry.
	 */
	int[] functionBgImgId = { R.drawable.bg_chf, R.drawable.qfzb_jsshu,
			R.drawable.qfzb_sszhu, R.drawable.qfzb_zz, R.drawable.qfzb_xifan,
			R.drawable.qfzb_zzhu, R.drawable.qfzb_btang, R.drawable.qfzb_cake,
			R.drawable.qfzb_bzfan, R.drawable.qfzb_refan,R.drawable.bg_baowen, 
			R.drawable.bg_baowen,R.drawable.bg_cmf };

	/**
	 * White top-card icons, also indexed by cmd id minus one across 13 entries.
	 */
	int[] functionTopIconId = { R.drawable.white_chf,
			R.drawable.white_device_rice_function_ic1,
			R.drawable.white_device_rice_function_ic2,
			R.drawable.white_device_rice_function_ic4,
			R.drawable.white_device_rice_function_ic3,
			R.drawable.white_device_rice_function_ic7,
			R.drawable.white_device_rice_function_ic8,
			R.drawable.white_device_rice_function_ic10,
			R.drawable.white_device_rice_function_ic9,
			R.drawable.white_device_rice_function_ic6,
			R.drawable.white_baowen,
			R.drawable.white_device_rice_function_ic5,
			R.drawable.white_zmfyf };
	
	/**
	 * Grid labels by position; its length sets how many functions initFunction builds.
	 */
	public int[] rice_cooker_function = { 
		R.string.steam_rice_cooker_function1,			
		R.string.steam_rice_cooker_function2,
		R.string.steam_rice_cooker_function3,
		R.string.steam_rice_cooker_function4,
		R.string.steam_rice_cooker_function5,
		R.string.steam_rice_cooker_function6,
		R.string.steam_rice_cooker_function7,
		R.string.steam_rice_cooker_function8,
		R.string.steam_rice_cooker_function9,
		R.string.steam_rice_cooker_function10,
		R.string.steam_rice_cooker_function11,
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		settingManager = new SettingManager(this);
		viewDelegate.setVisibility(R.id.custom_function_llt, View.VISIBLE);
	}

	/**
	 * Builds one Function per grid position, fills the time limits from the Function tables by cmd
	 * id, and then fills the top card from the stored last cook or from defaults.
	 */
	public void initFunction() {
		List<Function> functions = new ArrayList<Function>();
		for (int i = 0; i < rice_cooker_function.length; i++) {
			Function function = new Function();
			function.setImgId(functionImgId[i]);
			function.setName(getString(rice_cooker_function[i]));
			// The cmd id must be set before the time lookups below, because each table is indexed
			// by cmdId - 1; for example, position 4 maps to cmd 5 and reads index 4.
			setFunctionCmd(function, i);
			function.setMaxTime(Function.stream_rice_cooker_max_time[function
					.getCmdId() - 1]);
			function.setMinTime(Function.stream_rice_cooker_min_time[function
					.getCmdId() - 1]);
			function.setDefultTime(Function.stream_rice_cooker_defult_time[function
					.getCmdId() - 1]);
			functions.add(function);
		}
		data.setFunctions(functions);
		// A null result means nothing was stored yet, which selects the default branch.
		lastFunction = settingManager.getSteamRiceCookerLastCook();
		data.setTopFoodLeft(R.drawable.white_chf);
		data.setTopFoodTip("香米  标准");
		if (lastFunction == null) {
			data.setTopFoodName("柴火饭");
			data.setTopFoodTime("" + 0);
			lastFunction = new Function();
			lastFunction.setName("柴火饭");
			lastFunction.setCmdId(1);
			lastFunction.setDefultTime(0);
			lastFunction.setRiceTextrue(2);
			lastFunction.setRiceType(2);
		} else {
			data.setTopFoodLeft(functionTopIconId[lastFunction.getCmdId() - 1]);
			data.setTopFoodName(getString(SteamRiceCookerResponse.rice_cooker_function[lastFunction
					.getCmdId() - 1]));
			data.setTopFoodTime("" + lastFunction.getDefultTime());
			data.setTopFoodTip(lastFunction.getName());
			// The name is replaced after it was copied into the tip, so the tip keeps the stored
			// name while lastFunction takes the label for its cmd id.
			lastFunction.setName(getString(SteamRiceCookerResponse.rice_cooker_function[lastFunction
					.getCmdId() - 1]));
		}
		// Both branches leave a cmd id, so the default case (cmd 1) picks the first background.
		data.setTopImgId(functionBgImgId[lastFunction.getCmdId() - 1]);
		data.setTitle("蒸汽电饭煲");
		viewDelegate.setFunctionType("蒸汽电饭煲烹饪");
		notifyModelChanged();
	}

	@OnClick(R.id.control_back)
	public void back(View v) {
		finish();
	}

	@OnClick(R.id.rice_cooker_repice_tv)
	public void repicePage(View v) {
		Intent intent = new Intent();
		intent.putExtra("devicePk", "1ed51245e5f84e5eb56963a925b00f5a");
		intent.setClass(getBaseContext(), DeviceFoodActivity.class);
		startActivity(intent);
	}

	/**
	 * Position 9 maps to cmd 10, which starts straight away with no option screen; every other
	 * position passes its Function to SteamRiceCookerOptionActivity.
	 */
	@OnItemClick(R.id.rice_cooker_gridview)
	public void selectFunction(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		if (arg2 == 9) {
			SteamRiceCookerCmd cmd = new SteamRiceCookerCmd();
			cmd.setStart(true);
			cmd.setFunction(10);
			// Records cmd 10 with zero time, rice and texture as the last cook for the next
			// initFunction.
			settingManager.setSteamRiceCookerLastCook(10, 0, 0, 0);
			if (!deviceManager.sendCmd(cmd)) {
			}
		} else {
			Intent intent = new Intent();
			intent.putExtra("function", data.getFunctions().get(arg2));
			intent.setClass(this, SteamRiceCookerOptionActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * Sends the top-card function; rice type and texture matter only for cmd ids that
	 * isNeedChooseRice accepts.
	 */
	@OnClick(R.id.device_start_cooking_btn)
	public void startCooking(View v) {
		viewDelegate.startCookingLoading();
		SteamRiceCookerCmd cmd = new SteamRiceCookerCmd();
		cmd.setStart(true);
		cmd.setRiceChoice(lastFunction.getRiceType());
		cmd.setFunction(lastFunction.getCmdId());
		if (SteamRiceCookerCmd.isNeedChooseRice(lastFunction.getCmdId())) {
			cmd.setRiceChoice(lastFunction.getRiceType());
			cmd.setTextrueChoice(lastFunction.getRiceTextrue());
		}
		// The default time of the top-card function becomes the command's minute field.
		cmd.setDateMinutes(lastFunction.getDefultTime());
		// The cooking screen opens and this screen finishes only when sendCmd returns false.
		if (!deviceManager.sendCmd(cmd)) {
			Intent intent = new Intent();
			intent.putExtra("time", lastFunction.getDefultTime());
			intent.putExtra("function", lastFunction);
			intent.setClass(this, SteamRiceCookerCookingActivity.class);
			startActivity(intent);
			finish();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs before the connection check so the model is filled even when the screen finishes at
		// once.
		initFunction();
		if(!deviceManager.getDeviceIsConnectedByMac(MyGloble.currentControlMac)){
			// finish() does not return from this method, so the listener and custom-list setup
			// below still run.
			finish();
		}
		deviceManager.setDeviceUpdateListener(this);
		customFunctions = settingManager.getSteamRicecookerCustoms();
		for (int i = 0; i < customFunctions.size(); i++) {
			// Each custom entry takes its background from functionBgImgId by cmd id minus one.
			customFunctions.get(i).setImgBgId(functionBgImgId[customFunctions.get(i).getFunctionCmdId()-1]);
		}
		if (customFunctions.size() == 0) {
			viewDelegate.setVisibility(R.id.custom_function_llt, View.GONE);
			viewDelegate.setVisibility(R.id.no_custom_tv, View.VISIBLE);
		} else {
			viewDelegate.setVisibility(R.id.no_custom_tv, View.GONE);
			viewDelegate.setVisibility(R.id.custom_function_llt, View.VISIBLE);
			viewDelegate.setCustomAdapter(customFunctions);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops device updates from reaching this activity while it is not in front.
		deviceManager.setDeviceUpdateListener(null);
	}

	@Override
	public void deviceUpdate() {
		// The cast assumes the device for MyGloble.currentControlMac yields a
		// SteamRiceCookerResponse; with no response, nothing happens.
		SteamRiceCookerResponse response = (SteamRiceCookerResponse) deviceManager
				.getDeviceResponseByMac(MyGloble.currentControlMac);
		if (response != null) {
			if (response.isStart()) {
				Intent intent = new Intent();
				intent.setClass(this, SteamRiceCookerCookingActivity.class);
				startActivity(intent);
			}
			// The loading state and connection toast touch views, so they are posted through
			// runOnUiThread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					viewDelegate.stopCookingLoading();
					if(!deviceManager.getDeviceIsConnectedByMac(MyGloble.currentControlMac)){
						showToast("设备已断开,请重新连接");
						SteamRiceCookerActivity.this.finish();
					}
				}
			});
		}
	}

	/**
	 * Maps grid position to device cmd id; the order is not linear, for example position 3 maps to
	 * 9 and position 10 maps to 13. Positions outside 0 to 10 leave the cmd id unchanged.
	 */
	public void setFunctionCmd(Function function, int pos) {
		switch (pos) {
		case 0:
			function.setCmdId(1);
			break;
		case 1:
			function.setCmdId(2);
			break;
		case 2:
			function.setCmdId(3);
			break;
		case 3:
			function.setCmdId(9);
			break;
		case 4:
			function.setCmdId(5);
			break;
		case 5:
			function.setCmdId(4);
			break;
		case 6:
			function.setCmdId(7);
			break;
		case 7:
			function.setCmdId(6);
			break;
		case 8:
			function.setCmdId(8);
			break;
		case 9:
			function.setCmdId(10);
			break;
		case 10:
			function.setCmdId(13);
			break;

		default:
			break;
		}
	}
	
	
	
	@OnItemClick(R.id.custom_lv)
	public void editCustomFunction(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		// Rebuilds a Function from the saved custom entry so the option screen can edit it;
		// isEdit, the custom id and its date time go along as extras.
		CustomFunction function = customFunctions.get(arg2);
		Function fun = new Function();
		fun.setName(function.getCustomName());
		fun.setCmdId(function.getFunctionCmdId());
		fun.setRiceTextrue(function.getTextrueChoice());
		fun.setRiceType(function.getRiceChoice());
		fun.setMaxTime(Function.stream_rice_cooker_max_time[function.getFunctionCmdId()-1]);
		fun.setMinTime(Function.stream_rice_cooker_min_time[function.getFunctionCmdId()-1]);
		// The saved cooking time, not a table default, becomes the default time.
		fun.setDefultTime(function.getCookingTime());
		
		Intent intent = new Intent();
		intent.putExtra("function", fun);
		intent.putExtra("isEdit", true);
		intent.putExtra("customFunctionId", function.getId());
		intent.putExtra("date_time", function.getDateTime());
		intent.setClass(this, SteamRiceCookerOptionActivity.class);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.device_start_cooking_btn:
			// The button tag carries the custom list position; a new start happens only when
			// getCookingPosition reports -1.
			final int position = (Integer) v.getTag();
			if (viewDelegate.getCookingPosition() == -1) {
				viewDelegate.setCustomCookingPosition(position);
				SteamRiceCookerCmd cmd = new SteamRiceCookerCmd();
				cmd.setStart(true);
				cmd.setFunction(customFunctions.get(position)
						.getFunctionCmdId());
				cmd.setDateMinutes(customFunctions.get(position)
						.getCookingTime());
				if (SteamRiceCookerCmd.isNeedChooseRice(cmd.getFunction())) {
					cmd.setRiceChoice(customFunctions.get(position)
							.getRiceChoice());
					cmd.setTextrueChoice(customFunctions.get(position)
							.getTextrueChoice());
				}
				if (customFunctions.get(position).isDate()) {
					Time t = new Time();
					t.setToNow();
					// getDateTime must be in "H:M" form; both parts are parsed as ints.
					int dateHour = Integer.valueOf(customFunctions
							.get(position).getDateTime().split(":")[0]);
					int dateMin = Integer.valueOf(customFunctions.get(position)
							.getDateTime().split(":")[1]);
					// Both times become minutes since midnight; for example, 07:30 is 450 and a
					// current time of 22:00 is 1320, so the wrap branch gives 450 + 1440 - 1320 =
					// 570 minutes.
					int dateTime = dateHour * 60 + dateMin;
					int currentTime = t.hour * 60 + t.minute;
					Log.e("dateTime", dateTime + " " + currentTime);
					// minutes until the scheduled time, rolling over to the next day
					if (dateTime >= currentTime) {
						cmd.setPeriodMinutes((dateTime - currentTime));
					} else {
						cmd.setPeriodMinutes((dateTime + 24 * 60 - currentTime));
					}
				}
				if (!deviceManager.sendCmd(cmd)) {
					Intent intent = new Intent();
					// The extras here come from lastFunction, the top-card function, not from the
					// tapped custom entry.
					intent.putExtra("time", lastFunction.getDefultTime());
					intent.putExtra("function", lastFunction);
					intent.setClass(this, SteamRiceCookerCookingActivity.class);
					startActivity(intent);
					finish();
				}
				// Stores the sent command's function, minutes, rice and texture as the last cook,
				// whether sendCmd returned true or false.
				settingManager.setSteamRiceCookerLastCook(cmd.getFunction(),
						cmd.getDateMinutes(), cmd.getRiceChoice(),
						cmd.getTextrueChoice());
			}
			break;
		default:
			break;
		}

	}


}
