/*
 * Shows the steps of the recipe currently open in RecipeDetailActivity in landscape, one ViewPager
 * page per step. It offers per-step timers, tips, video and a cooking button. The recipe is read
 * from the application object, not fetched, so the detail screen must have loaded it first.
 * Cooking status comes from launch extras, applied after a short delay, and later from a broadcast
 * receiver that lives from onCreate to onDestroy. Cooking itself reuses RecipeDetailActivity's
 * static getProductKeys and toCooking.
 */
package com.dalrerel.suqiaoqiao.food.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.devicebean.Device;
import com.dalrerel.suqiaoqiao.bean.recipedetail.RecipeClock;
import com.dalrerel.suqiaoqiao.bean.recipedetail.RecipeDetail;
import com.dalrerel.suqiaoqiao.bean.recipedetail.Step;
import com.dalrerel.suqiaoqiao.food.delegate.RecipeStepLandscapeDelegate;
import com.dalrerel.suqiaoqiao.utils.MyDelayedHandler;
import com.dalrerel.suqiaoqiao.utils.ScreenSwitchUtils;
import com.dalrerel.suqiaoqiao.view.TimePickerView;

import java.util.List;

/**
 * 横屏分步烹饪：一页一步，可计时、看小贴士、去烹饪，菜谱来自当前打开的菜谱详情
 */
public class RecipeStepLandscapeActivity extends BaseActvity<RecipeStepLandscapeDelegate> {

	private RecipeDetail recipeDetail;
	private List<Step> steps;
	private Device device;
	/**
	 * Voice-off flag, flipped by each speech tap and passed to the page adapter.
	 */
	private boolean isSlient;
	/**
	 * Schedules the once-a-second timer ticks. onDestroy clears it.
	 */
	private Handler clockHandler = new Handler();

	//菜谱详情发出的烹饪状态广播
	private BroadcastReceiver cookingStatusReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Applies the status text and button state carried by each broadcast to the pages.
			viewDelegate.recipeStepViewPagerAdapter.setCookingStatus(intent.getStringExtra("cooking_status"), intent.getBooleanExtra("btn_enable", false));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Passing false locks this screen to landscape.
		ScreenSwitchUtils.init(this).setPortrait(false);
		recipeDetail = myApplication.getCurrRecipeDetail();
		steps = recipeDetail.getContent().getStep();
		viewDelegate.notifyRecipeStep(steps);
		viewDelegate.vp_step.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// The radio array is indexed by page, one per step, so the indicator follows
				// swipes.
				viewDelegate.rb_indexs[position].setChecked(true);
			}
		});
		// Opens at the step index passed by the detail screen, or the first step if none was sent.
		viewDelegate.vp_step.setCurrentItem(getIntent().getIntExtra("step", 0));
		// Picks the target the same way the detail screen does when no MAC is given. A MAC chosen
		// there is not carried over.
		device = deviceManager.getDevice4Recipe(RecipeDetailActivity.getProductKeys(recipeDetail), recipeDetail.getId());
		registerReceiver(cookingStatusReceiver, new IntentFilter("com.xpg.cooking.status.reciever"));
		// 页面建好后再显示进入时的烹饪状态
		new MyDelayedHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				viewDelegate.recipeStepViewPagerAdapter.setCookingStatus(getIntent().getStringExtra("cooking_status"), getIntent().getBooleanExtra("btn_enable", false));
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Tips, timer and video act on the step of the page now shown.
		Step step = steps.get(viewDelegate.getViewPageCurrIndex());
		switch (v.getId()) {
		case R.id.cb_index:
			// The index button's tag holds the page to jump to.
			viewDelegate.vp_step.setCurrentItem((Integer) v.getTag());
			break;
		case R.id.tv_speech:
			isSlient = !isSlient;
			viewDelegate.recipeStepViewPagerAdapter.setVoiceStatus(isSlient);
			break;
		case R.id.tv_tips:
			viewDelegate.showTipsPopupWindow(step.getTips());
			break;
		case R.id.tv_timer:
		case R.id.iv_lock:
			startClock(step);
			break;
		case R.id.bt_clockConfirm:
			viewDelegate.dismissPopupWindows();
			break;
		case R.id.iv_tipImg:
			Intent intent = new Intent(this, VideoActivity.class);
			intent.putExtra("videoUrl", v.getTag().toString());
			startActivity(intent);
			break;
		case R.id.step_cooking_btn:
			final List<Device> devices = deviceManager.getDeviceByProductkeys(RecipeDetailActivity.getProductKeys(recipeDetail));
			// Same rule as the detail screen, without the MAC case. Fewer than two devices, or a
			// target already cooking, go straight in; otherwise the chooser opens with the first
			// device preselected.
			if (devices.size() < 2 || device.getCookerResponse() != null && device.getCookerResponse().isStart()) {
				RecipeDetailActivity.toCooking(this, recipeDetail, device);
			} else {
				device = devices.get(0);
				viewDelegate.showDeviceChoose(devices, new TimePickerView.onSelectItemListener() {
					@Override
					public void onSelect(int item) {
						device = devices.get(item);
					}
				});
			}
			break;
		case R.id.device_sure_btn:
			viewDelegate.dismissDeviceDialog();
			RecipeDetailActivity.toCooking(this, recipeDetail, device);
			break;
		}
	}

	/**
	 * 开始当前步骤的计时（按步骤号刷新），计时结束或取消后还原
	 */
	private void startClock(Step step) {
		// A timer that is already running for this recipe and step is not started twice.
		if (myApplication.isRecipeClockAdd(recipeDetail.getId(), step.getNo())) {
			showToast("该菜谱正在计时");
			return;
		}
		final int stepNo = step.getNo();
		final RecipeClock recipeClock = new RecipeClock();
		recipeClock.setRecipeId(recipeDetail.getId());
		recipeClock.setRecipeName(recipeDetail.getName());
		// The step's timer text is parsed as an integer, so it must hold digits only.
		recipeClock.setTime(Integer.parseInt(step.getTimer()));
		myApplication.addRecipeClock(recipeClock);
		notifyContentView();
		viewDelegate.setClockMax(stepNo, recipeClock.getTime());
		viewDelegate.showClockPopupWindow(recipeDetail.getName());
		// Redraws the ring each second while the application still holds this clock. It closes the
		// ring once the clock is gone.
		clockHandler.post(new Runnable() {
			@Override
			public void run() {
				if (myApplication.isContainRecipeClock(recipeClock)) {
					viewDelegate.notifyClock(stepNo, recipeClock.getTime());
					clockHandler.postDelayed(this, 1000);
				} else {
					viewDelegate.closeClock(stepNo);
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		clockHandler.removeCallbacksAndMessages(null);
		// Unregisters the receiver registered in onCreate.
		unregisterReceiver(cookingStatusReceiver);
		viewDelegate.dismissPopupWindows();
		super.onDestroy();
	}
}
