/*
 * Shows a steam rice cooker's cooking progress and keeps it in step with state that DeviceManager
 * pushes for MyGloble.currentControlMac. onCreate fills the screen from the "function" and "time"
 * intent extras and sets the title from a recipe name. That name comes from the shared
 * MyGloble.cookingRecipeNames cache or is fetched through updateRecipeHandler, which reports back
 * through recipeDetailSuccess or recipeDetailFailure. onResume registers this activity as the
 * device listener and onPause clears it, so deviceUpdate only reacts while the screen is in front.
 * Each update refreshes the model, closes the screen when cooking stops or the device disconnects,
 * and raises dialogs for error flags.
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
import com.dalrerel.suqiaoqiao.bean.Function;
import com.dalrerel.suqiaoqiao.bean.devicebean.RiceCookerCmd;
import com.dalrerel.suqiaoqiao.bean.devicebean.SteamRiceCookerResponse;
import com.dalrerel.suqiaoqiao.bean.recipedetail.RecipeDetail;
import com.dalrerel.suqiaoqiao.device.binder.CookingBinder;
import com.dalrerel.suqiaoqiao.device.delegate.CookingDelegate;
import com.dalrerel.suqiaoqiao.device.model.CookingModel;
import com.dalrerel.suqiaoqiao.food.activity.RecipeDetailActivity;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;
import com.dalrerel.suqiaoqiao.utils.StringUtils;
import com.dalrerel.suqiaoqiao.view.SlideButton;
import com.xpg.base.XAppManager;
import com.xpg.mvvm.databind.DataBinder;

public class SteamRiceCookerCookingActivity extends DataBindBaseActivity<CookingDelegate, CookingModel> implements DeviceManager.DeviceListener {

	SteamRiceCookerResponse cookerResponse;
	String recipeId,recipeName;
	boolean isLoadingRecipeName;
	
	@Override
	public DataBinder getDataBinder() {
		return new CookingBinder();
	}
	
	@OnClick(R.id.activity_back) 
	public void back(View view){
		// SteamRiceCookerActivity is finished as well, so backing out skips that screen and does
		// not return to it.
		XAppManager.getInstance().finishActivity(SteamRiceCookerActivity.class);
		finish();
	}
	@Override
	public void onBackPressed() {
		XAppManager.getInstance().finishActivity(SteamRiceCookerActivity.class);
		super.onBackPressed();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sliding to cancel only sends a stop command and leaves the screen open. It closes at
		// once only when sendCmd returns false; otherwise it waits for a device update that
		// reports isStart false.
		viewDelegate.btn_cancel.setCancelListener(new SlideButton.CancelListener() {
			
			@Override
			public void cancelListener() {
				RiceCookerCmd cookerCmd = new RiceCookerCmd();
				cookerCmd.setStart(false);
				viewDelegate.showToast("烹饪取消中");
				if(!deviceManager.sendCmd(cookerCmd)){
					finish();
				}
			}
		});
		
		Function function = (Function) getIntent().getSerializableExtra("function");
		int time = getIntent().getIntExtra("time", 0);
		if(function != null)
			viewDelegate.setDefultCookerState(function.getName(),time,function.getName());
		
		// cookerResponse may be null before the first report. The title uses the cached name if
		// there is one; otherwise a fetch is queued, unless the recipe number is "0".
		cookerResponse = (SteamRiceCookerResponse) deviceManager.getDeviceResponseByMac(MyGloble.currentControlMac);
		if(cookerResponse != null && !StringUtils.isEmpty(cookerResponse.getNet_recipe_num())){	
			recipeName = MyGloble.cookingRecipeNames.get(cookerResponse.getNet_recipe_num());
			if(!StringUtils.isEmpty(recipeName)){
				viewDelegate.setTitle(recipeName);
			}else{
				if(!cookerResponse.getNet_recipe_num().equals("0")){
					recipeId = cookerResponse.getNet_recipe_num();
					updateRecipeHandler.sendEmptyMessage(0);
				}
			}
			// For a number such as "10001", which is over 10000, the fixed cloud title replaces
			// any cached name set just above.
			if(Integer.valueOf(cookerResponse.getNet_recipe_num())>10000)
				viewDelegate.setTitle("云菜谱制作中");
		}
		boolean control_self = getIntent().getBooleanExtra("control_self", false);
		// The water warning appears only when the caller passes control_self=true and the user has
		// not ticked "don't show again".
		if(control_self && !settingManager.isNoMoreWarnTip()){
			showWarnTip();
		}
		
	}
	public void showWarnTip(){
		viewDelegate.showErrorDialog("温馨提示", "请在蒸汽水杯中加水,水量不要超过最大水位。", "知道了", true);
		viewDelegate.btn_error.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (viewDelegate.cb_no_tip.isChecked()) {
					settingManager.setNoMoreWarnTip();
				}
				viewDelegate.dismissErrorDialog();
			}
		});
	}
	public void showNoWater(){
		if(!settingManager.isNoWaterTip()){
			viewDelegate.showErrorDialog(getString(R.string.no_water_title), getString(R.string.no_water_tip), getString(R.string.no_water_btn), true);
			viewDelegate.btn_error.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(viewDelegate.cb_no_tip.isChecked()){
						settingManager.setNoWaterTip();
					}
					viewDelegate.dismissErrorDialog();
				}
			});
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Updates that arrive while paused are missed because the listener is null then, so the
		// model is reloaded here before listening resumes.
		data.setDevice(deviceManager.getDeviceByMac(MyGloble.currentControlMac));
		notifyModelChanged();
		deviceManager.setDeviceUpdateListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		deviceManager.setDeviceUpdateListener(null);
	}

	@Override
	public void deviceUpdate() {
		// The update is posted to the UI thread because it touches views and the activity.
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				data.setDevice(deviceManager.getDeviceByMac(MyGloble.currentControlMac));
				notifyModelChanged();
				cookerResponse = (SteamRiceCookerResponse) deviceManager.getDeviceResponseByMac(MyGloble.currentControlMac);
				// isStart false ends the screen; the cancel slider above depends on this report to
				// close it.
				if(!cookerResponse.isStart()){
					viewDelegate.showToast("烹饪已取消");
					finish();
					return;
				}
				if(!deviceManager.getDeviceIsConnectedByMac(MyGloble.currentControlMac)){
					showToast("设备已断开,请重新连接");
					finish();
				}
				// Only one error is shown per update, in this order: error_4 (no water), then
				// error_2, then error_3. Any other error closes the cooker, recipe and food
				// screens and sets MyGloble.isErrorReturn.
				if(cookerResponse.isError){
					if(cookerResponse.error_4 == 1){
						showNoWater();
					}
					else if(cookerResponse.error_2 == 1){
						viewDelegate.showErrorDialog(getString(R.string.no_guo_title),getString(R.string.no_guo_tip) , getString(R.string.no_guo_btn), false);
					}else if(cookerResponse.error_3 == 1){
						viewDelegate.showErrorDialog("警报", "你的设备内无蒸汽水杯", "知道了", false);
						viewDelegate.iv_error_icon.setVisibility(View.GONE);
					}
					else
					{
						showToast("设备故障,程序已停止。");
						XAppManager.getInstance().finishActivity(SteamRiceCookerActivity.class);
						XAppManager.getInstance().finishActivity(RecipeDetailActivity.class);
						XAppManager.getInstance().finishActivity(DeviceFoodActivity.class);
						MyGloble.isErrorReturn = true;
						finish();
					}
				}
				// Every update with a non-zero recipe number posts a lookup; the guard in the
				// handler stops repeat requests.
				if(!StringUtils.isEmpty(cookerResponse.getNet_recipe_num()) && !cookerResponse.getNet_recipe_num().equals("0")){
					recipeId = cookerResponse.getNet_recipe_num();
					updateRecipeHandler.sendEmptyMessage(0);
				}
			}
		});
		
	}
	
	/**
	 * isLoadingRecipeName is set before the request and cleared only on failure, so at most one
	 * request runs at a time. Once recipeName is filled, no further requests are made.
	 */
	Handler updateRecipeHandler = new Handler(){

		@Override
		public void dispatchMessage(Message msg) {
			if(!isLoadingRecipeName && StringUtils.isEmpty(recipeName)){
				isLoadingRecipeName = true;
				netUtils.getRecipeDetail(recipeId, "recipeDetailSuccess","recipeDetailFailure", false);
			}
		}
	};
	
	/**
	 * Storing the name under recipeId lets the next onCreate set the title from the cache without
	 * a request. isLoadingRecipeName stays true after success.
	 */
	public void recipeDetailSuccess(String result){
		recipeName = JSONObject.parseObject(result, RecipeDetail.class).getName();
		viewDelegate.setTitle(recipeName);
		MyGloble.cookingRecipeNames.put(recipeId, recipeName);
	};
	public void recipeDetailFailure(String result){
		// Clearing the flag lets the next device update retry the fetch.
		isLoadingRecipeName = false;
	}
}
