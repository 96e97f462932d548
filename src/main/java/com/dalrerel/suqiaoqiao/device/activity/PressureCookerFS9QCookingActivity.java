/*
 * Shows the cooking screen for the pressure cooker picked by the global current-control MAC.
 * onCreate sets up the view from the intent's function and time and reads the cached device
 * response. It then gets the network recipe title from a shared name cache, or asks for recipe
 * detail through a handler. While resumed, the activity is the device listener, so deviceUpdate
 * refreshes the model on the UI thread, shows alarm dialogs, and closes the screen when cooking
 * stops or the device disconnects. Slide-cancel and add-food actions send command objects through
 * the device manager.
 */
package com.dalrerel.suqiaoqiao.device.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.DataBindBaseActivity;
import com.dalrerel.suqiaoqiao.activity.MainActivity;
import com.dalrerel.suqiaoqiao.bean.Function;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerCmd;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerFS9QCmd;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerFS9QResponse;
import com.dalrerel.suqiaoqiao.bean.recipedetail.RecipeDetail;
import com.dalrerel.suqiaoqiao.device.binder.CookingBinder;
import com.dalrerel.suqiaoqiao.device.delegate.CookingDelegate;
import com.dalrerel.suqiaoqiao.device.model.CookingModel;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;
import com.dalrerel.suqiaoqiao.utils.StringUtils;
import com.dalrerel.suqiaoqiao.view.SlideButton;
import com.xpg.base.XAppManager;
import com.xpg.mvvm.databind.DataBinder;

public class PressureCookerFS9QCookingActivity extends
		DataBindBaseActivity<CookingDelegate, CookingModel> implements
		DeviceManager.DeviceListener {
	/**
	 * Add-food time from the last update; -1 means no update has been seen yet, so the first
	 * update never shows the add-food toast.
	 */
	int oldAddTime = -1;
	PressureCookerFS9QResponse cookerResponse;
	/**
	 * Set before a recipe detail request and reset only on failure; after a success, the non-empty
	 * recipeName blocks further requests instead.
	 */
	boolean isLoadingRecipeName;
	/**
	 * 烹饪菜谱名id
	 */
	String recipeId;
	/**
	 * 烹饪菜谱名
	 */
	String recipeName;
	/**
	 * Merges repeated lookup requests: a message starts a request only when none is running and no
	 * name is known yet, and the result returns by method name to recipeDetailSuccess or
	 * recipeDetailFailure.
	 */
	Handler updateRecipeHandler = new Handler() {
		public void dispatchMessage(Message msg) {
			if (!isLoadingRecipeName && StringUtils.isEmpty(recipeName)) {
				isLoadingRecipeName = true;
				netUtils.getRecipeDetail(recipeId, "recipeDetailSuccess",
						"recipeDetailFailure", false);
			}
		}
	};

	@Override
	public DataBinder getDataBinder() {
		return new CookingBinder();
	}

	@OnClick(R.id.activity_back)
	public void back(View v) {
		// Also finishes any open PressureCookerFS9QActivity, so going back skips that screen too;
		// onBackPressed does the same.
		XAppManager.getInstance().finishActivity(
				PressureCookerFS9QActivity.class);
		finish();
	}

	@Override
	public void onBackPressed() {
		XAppManager.getInstance().finishActivity(
				PressureCookerFS9QActivity.class);
		super.onBackPressed();
	}

	@OnClick(R.id.llyt_add_food)
	public void addFoodAction(View v) {
		PressureCookerFS9QCmd cookerFS9QCmd = new PressureCookerFS9QCmd();
		// Toggles add-food against the last reported switch: a switch of 1 asks for false, any
		// other value asks for true.
		cookerFS9QCmd.setAddFood(cookerResponse.getAdd_food_switch() != 1);
		viewDelegate.showSpeedPb();
		if (!deviceManager.sendCmd(cookerFS9QCmd)) {
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A slide-cancel sends a stop command; if sending fails the screen closes at once,
		// otherwise it waits for an update where isStart is false.
		viewDelegate.btn_cancel
				.setCancelListener(new SlideButton.CancelListener() {
					@Override
					public void cancelListener() {
						PressureCookerCmd cookerCmd = new PressureCookerCmd();
						cookerCmd.setStart(false);
						viewDelegate.showToast("烹饪取消中");
						if (!deviceManager.sendCmd(cookerCmd)) {
							finish();
						}
					}
				});
		Function function = (Function) getIntent().getSerializableExtra(
				"function");
		int time = getIntent().getIntExtra("time", 0);
		if (function != null) {
			viewDelegate.setDefultCookerState(function.getName(), time,
					function.getName());
		}
		cookerResponse = (PressureCookerFS9QResponse) deviceManager
				.getDeviceResponseByMac(MyGloble.currentControlMac);
		// Called directly so the view shows the current state before onResume registers the
		// listener.
		deviceUpdate();
		if (cookerResponse != null
				&& !StringUtils.isEmpty(cookerResponse.getNet_recipe_num())) {
			recipeName = MyGloble.cookingRecipeNames.get(cookerResponse
					.getNet_recipe_num());
			if (!StringUtils.isEmpty(recipeName)) {
				viewDelegate.setTitle(recipeName);
			} else {
				// "0" means no network recipe, so no lookup is queued.
				if (!cookerResponse.getNet_recipe_num().equals("0")) {
					recipeId = cookerResponse.getNet_recipe_num();
					updateRecipeHandler.sendEmptyMessage(0);
				}
			}
			// Numbers above 10000 replace any resolved name with the cloud-recipe title; for
			// example "10001" gets that title even if a cached name was just set.
			if (Integer.valueOf(cookerResponse.getNet_recipe_num()) > 10000) {
				viewDelegate.setTitle("云菜谱制作中");
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		data.setDevice(deviceManager.getDeviceByMac(MyGloble.currentControlMac));
		notifyModelChanged();
		// Updates reach this screen only between onResume and onPause.
		deviceManager.setDeviceUpdateListener(this);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId()==R.id.btn_cancel) {
			// The dialog's cancel button turns add-food off before closing the dialog; bt_ok only
			// closes it.
			PressureCookerFS9QCmd cookerFS9QCmd = new PressureCookerFS9QCmd();
			cookerFS9QCmd.setAddFood(false);
			if (!deviceManager.sendCmd(cookerFS9QCmd)) {
			}
			viewDelegate.dismissAddFoodDialog();
		}
		if (v.getId()==R.id.bt_ok) {
			viewDelegate.dismissAddFoodDialog();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		deviceManager.setDeviceUpdateListener(null);
	}

	@Override
	public void deviceUpdate() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (viewDelegate != null) {
					cookerResponse = (PressureCookerFS9QResponse) deviceManager
							.getDeviceResponseByMac(MyGloble.currentControlMac);
					data.setDevice(deviceManager
							.getDeviceByMac(MyGloble.currentControlMac));
					notifyModelChanged();
					// The toast shows when the add-food time changes between two updates: 0 then
					// 30 shows it, -1 then 30 does not.
					if (oldAddTime != cookerResponse.getAdd_food_time()
							&& oldAddTime != -1) {
						showToast("20s后自动进入烹饪模式哦，或者可以在设备上点击\"开始\"马上开始烹饪");
					}
					// Alarms are checked in the order 0, 1, 2 and only the first one set shows a
					// dialog; any other error sets the global error flag and finishes every
					// activity except MainActivity.
					if (cookerResponse.isError) {
						if (cookerResponse.alarm_0 == 1) {
							viewDelegate.showErrorDialog(
									getString(R.string.close_gai_title),
									getString(R.string.close_gai_tip),
									getString(R.string.close_gai_btn), false);
						}else if (cookerResponse.getAlarm_1()==1) {
							viewDelegate.showErrorDialog(
									getString(R.string.open_gai_title),
									getString(R.string.open_gai_tip),
									getString(R.string.open_gai_btn), false);
						}else if (cookerResponse.alarm_2 == 1) {
							viewDelegate.showErrorDialog(
									getString(R.string.no_guo_title),
									getString(R.string.no_guo_tip),
									getString(R.string.no_guo_btn), false);
						}
						else {
							showToast("设备故障,程序已停止。");
							MyGloble.isErrorReturn = true;
							XAppManager.getInstance().finishActivityExcept(
									MainActivity.class);
						}
					}
				}
				// The stop and disconnect checks each call finish, and both can fire in one
				// update.
				if (!cookerResponse.isStart()) {
					showToast("烹饪已取消");
					finish();
				}
				if (!deviceManager
						.getDeviceIsConnectedByMac(MyGloble.currentControlMac)) {
					showToast("设备已断开,请重新连接");
					finish();
				}
				// The lookup is queued again on every update; the handler drops it once a name is
				// known or a request is running.
				if (!StringUtils.isEmpty(cookerResponse.getNet_recipe_num())) {
					if (!cookerResponse.getNet_recipe_num().equals("0")) {
						recipeId = cookerResponse.getNet_recipe_num();
						updateRecipeHandler.sendEmptyMessage(0);
					}
				}
				// Saved last so the next update compares against this update's value.
				oldAddTime = cookerResponse.getAdd_food_time();
			}
		});
	};

	public void recipeDetailSuccess(String result) {
		RecipeDetail recipeDetail = JSONObject.parseObject(result,
				RecipeDetail.class);
		recipeName = recipeDetail.getName();
		viewDelegate.setTitle(recipeName);
		// Caching under recipeId lets later openings take the title from the cache without a
		// request.
		MyGloble.cookingRecipeNames.put(recipeId, recipeName);
	}

	public void recipeDetailFailure(String result) {
		isLoadingRecipeName = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
