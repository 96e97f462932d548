/*
 * Shows a running cooking program and lets the user cancel it with a slide button. onCreate shows
 * the function and time passed by the launching screen, then titles the screen with a recipe name.
 * It takes that name from the shared cookingRecipeNames cache, or else starts a network lookup
 * through updateRecipeHandler. Each device update, delivered while resumed, refreshes the bound
 * device and closes the screen on disconnect, stop or error. netUtils.getRecipeDetail names
 * recipeDetailSuccess and recipeDetailFailure by string as its callbacks, and success caches the
 * name under the recipe id.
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
import com.dalrerel.suqiaoqiao.bean.devicebean.RiceCookerResponse;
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

public class RiceCookerCookingActivity extends DataBindBaseActivity<CookingDelegate,CookingModel> implements DeviceManager.DeviceListener
{
	String recipeId;
	String recipeName;
	/**
	 * Stops a second lookup from starting while one is pending; only failure clears it, and after
	 * success the filled recipeName blocks further lookups.
	 */
	boolean isLoadingRecipeName;
	RiceCookerResponse cookerResponse ;
	@Override
	public DataBinder getDataBinder()
	{
		return new CookingBinder();
	}
	
	@OnClick({R.id.activity_back })
	public void back(View v)
	{
		// Also closes the function screen, so leaving here skips past it.
		XAppManager.getInstance().finishActivity(RiceCookerActivity.class);
		this.finish();
	}

	@Override
	public void onBackPressed()
	{
		XAppManager.getInstance().finishActivity(RiceCookerActivity.class);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		viewDelegate.btn_cancel.setCancelListener(new SlideButton.CancelListener() {
			@Override
			public void cancelListener() {
				RiceCookerCmd cookerCmd = new RiceCookerCmd();
				cookerCmd.setStart(false);
				viewDelegate.showToast("烹饪取消中");
				// A false result from sendCmd closes this screen at once; otherwise the screen
				// waits for deviceUpdate to report that cooking has stopped.
				if(!deviceManager.sendCmd(cookerCmd)){
					finish();
				}
			}
		});
		Function function=(Function) getIntent().getSerializableExtra("function");
		// Defaults to 0 when no extra is given, for example when RiceCookerActivity.deviceUpdate
		// opens this screen; function is then null and the default state is skipped.
		int time=getIntent().getIntExtra("time", 0);
		if(function!=null)
			viewDelegate.setDefultCookerState(function.getName(),time,function.getName());
		cookerResponse = (RiceCookerResponse) deviceManager.getDeviceResponseByMac(MyGloble.currentControlMac);
		if(cookerResponse != null && !StringUtils.isEmpty(cookerResponse.getNet_recipe_num()))
		{
			recipeName = MyGloble.cookingRecipeNames.get(cookerResponse.getNet_recipe_num());
			if(!StringUtils.isEmpty(recipeName)) 
				viewDelegate.setTitle(recipeName);
			else if(!cookerResponse.getNet_recipe_num().equals("0"))
			{
				recipeId = cookerResponse.getNet_recipe_num();
				updateRecipeHandler.sendEmptyMessage(0);
			}
			// Numbers above 10000 replace any title set above with a fixed title.
			if (Integer.valueOf(cookerResponse.getNet_recipe_num()) > 10000)
			{
				viewDelegate.setTitle("云菜谱制作中");
			}
		}

	}
	
	/**
	 * Message contents are ignored; each message only triggers a lookup when none is pending and
	 * no name is known.
	 */
	Handler updateRecipeHandler = new Handler()
	{
		@Override
		public void dispatchMessage(Message msg)
		{
			if (!isLoadingRecipeName && StringUtils.isEmpty(recipeName))
			{
				isLoadingRecipeName = true;
				netUtils.getRecipeDetail(recipeId, "recipeDetailSuccess", "recipeDetailFailure", false);
			}
		}
	};

	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Refreshes the device object before registering for updates, which onPause then removes.
		data.setDevice(deviceManager.getDeviceByMac(MyGloble.currentControlMac));
		notifyModelChanged();
		deviceManager.setDeviceUpdateListener(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		deviceManager.setDeviceUpdateListener(null);
	}
	
	@Override
	public void deviceUpdate()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				//设备断开提示
				if(!deviceManager.getDeviceIsConnectedByMac(MyGloble.currentControlMac))
				{
					XAppManager.getInstance().finishActivity(RiceCookerActivity.class);
					showToast("设备已断开,请重新连接");
					finish();
				}
				data.setDevice(deviceManager.getDeviceByMac(MyGloble.currentControlMac));
				notifyModelChanged();
				cookerResponse = (RiceCookerResponse) deviceManager.getDeviceResponseByMac(MyGloble.currentControlMac);
				// A stop report closes the screen; the error flag is checked only while cooking is
				// running.
				if (!cookerResponse.isStart())
				{
					showToast("烹饪已取消");
					finish();
				}
				else
				{
					if (cookerResponse.isError)
					{
						showToast("设备故障,程序已停止。");
						// Closes the device and recipe screens behind this one and sets
						// MyGloble.isErrorReturn for other screens to read.
						XAppManager.getInstance().finishActivity(RiceCookerActivity.class);
						XAppManager.getInstance().finishActivity(RecipeDetailActivity.class);
						XAppManager.getInstance().finishActivity(DeviceFoodActivity.class);
						MyGloble.isErrorReturn=true;
						finish();
					}

					// Repeated updates with the same number send the message again, but the
					// handler skips once recipeName is set or a lookup is pending.
					if (!StringUtils.isEmpty(cookerResponse.getNet_recipe_num()) && !cookerResponse.getNet_recipe_num().equals("0"))
					{
						recipeId = cookerResponse.getNet_recipe_num();
						updateRecipeHandler.sendEmptyMessage(0);
					}
				}

			}
		});
	}
	
	public void recipeDetailSuccess(String result)
	{
		// Parses the JSON result as a RecipeDetail with fastjson and caches its name under
		// recipeId, so later openings for the same number skip the network.
		recipeName = JSONObject.parseObject(result, RecipeDetail.class).getName();
		viewDelegate.setTitle(recipeName);
		MyGloble.cookingRecipeNames.put(recipeId, recipeName); 
	}
	
	public void recipeDetailFailure(String result)
	{
		// Clearing the flag lets the next device update retry the lookup.
		isLoadingRecipeName = false;
	}

}
