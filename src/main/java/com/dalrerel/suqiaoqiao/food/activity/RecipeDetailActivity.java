/*
 * Shows one recipe fetched by its "recipeId" extra and drives everything done from it: portion
 * counts, the shopping list, step timers, likes, sharing, comments and works, and starting an
 * appliance. The loaded RecipeDetail is also stored on the application object, where the landscape
 * step screen reads it. A target device is picked when the recipe loads; the device chooser may
 * replace it, and its product key selects one column across four parallel static tables. From
 * those, toCooking builds the launch Intent for either the running-cook screen or an option screen
 * preloaded with the recipe's parameters. Works and comments are fetched together on pull-up and
 * are drawn only after both replies have arrived.
 */
package com.dalrerel.suqiaoqiao.food.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.Comment;
import com.dalrerel.suqiaoqiao.bean.Function;
import com.dalrerel.suqiaoqiao.bean.Ingredient;
import com.dalrerel.suqiaoqiao.bean.PageBean;
import com.dalrerel.suqiaoqiao.bean.RecipeList;
import com.dalrerel.suqiaoqiao.bean.Works;
import com.dalrerel.suqiaoqiao.bean.devicebean.Device;
import com.dalrerel.suqiaoqiao.bean.devicebean.FryCookerCmd4Cloud;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerCmd4Cloud;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerFS9QCmd4Cloud;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureIHCookerCmd4Cloud;
import com.dalrerel.suqiaoqiao.bean.devicebean.Rice8013CookerCmd4Cloud;
import com.dalrerel.suqiaoqiao.bean.devicebean.RiceCookerCmd4Cloud;
import com.dalrerel.suqiaoqiao.bean.devicebean.SteamRiceCookerCmd4Cloud;
import com.dalrerel.suqiaoqiao.bean.recipedetail.Material;
import com.dalrerel.suqiaoqiao.bean.recipedetail.RecipeClock;
import com.dalrerel.suqiaoqiao.bean.recipedetail.RecipeDetail;
import com.dalrerel.suqiaoqiao.bean.recipedetail.RecipeDevice;
import com.dalrerel.suqiaoqiao.bean.recipedetail.Step;
import com.dalrerel.suqiaoqiao.bean.recipedetail.Tips;
import com.dalrerel.suqiaoqiao.device.activity.FryCookerCookingActivity;
import com.dalrerel.suqiaoqiao.device.activity.FryerCookerOptionActivity;
import com.dalrerel.suqiaoqiao.device.activity.PressureCookerCookingActivity;
import com.dalrerel.suqiaoqiao.device.activity.PressureCookerFS9QCookingActivity;
import com.dalrerel.suqiaoqiao.device.activity.PressureCookerFS9QOptionActivity;
import com.dalrerel.suqiaoqiao.device.activity.PressureCookerOptionActivity;
import com.dalrerel.suqiaoqiao.device.activity.PressureIHCookerOptionActivity;
import com.dalrerel.suqiaoqiao.device.activity.PressureIHCookingActivity;
import com.dalrerel.suqiaoqiao.device.activity.Rice8013ACookingActivity;
import com.dalrerel.suqiaoqiao.device.activity.Rice8013AOptionActivity;
import com.dalrerel.suqiaoqiao.device.activity.RiceCookerCookingActivity;
import com.dalrerel.suqiaoqiao.device.activity.RiceCookerOptionActivity;
import com.dalrerel.suqiaoqiao.device.activity.SteamRiceCookerCookingActivity;
import com.dalrerel.suqiaoqiao.device.activity.SteamRiceCookerOptionActivity;
import com.dalrerel.suqiaoqiao.food.adapter.WorksAdapter;
import com.dalrerel.suqiaoqiao.food.delegate.RecipeDetailDelegate;
import com.dalrerel.suqiaoqiao.login.activity.LoginActivity;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;
import com.dalrerel.suqiaoqiao.utils.MyDelayedHandler;
import com.dalrerel.suqiaoqiao.utils.ShareUtils;
import com.dalrerel.suqiaoqiao.utils.StringUtils;
import com.dalrerel.suqiaoqiao.view.TimePickerView;
import com.dalrerel.suqiaoqiao.xpgUtils.Configs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 菜谱详情：简介、备料（份数加减、加入购物清单）、步骤（计时、小贴士、横屏模式）、去烹饪、收藏、分享，
 * 上拉后显示作品和评论
 */
public class RecipeDetailActivity extends BaseActvity<RecipeDetailDelegate> implements DeviceManager.DeviceListener {
	// 各灶具的productkey，以及同一序号的菜谱烹饪选项界面、烹饪中界面和云菜谱参数
	private static final String[] PRODUCT_KEYS = {Configs.RICE_COOKER_PRODUCT_KEY, Configs.STEAM_RICE_COOKER_PRODUCT_KEY,
			Configs.PRESSURE_COOKER_PRODUCT_KEY_FC19, Configs.PRESSURE_COOKER_PRODUCT_KEY_FS9Q,
			Configs.PRESSURE_COOKER_PRODUCT_KEY_PHK1, Configs.RICE_8013A_COOKER_PRODUCT_KEY, Configs.FRYER_COOKER_PRODUCT_KEY};
	private static final Class<?>[] OPTION_ACTIVITYS = {RiceCookerOptionActivity.class, SteamRiceCookerOptionActivity.class,
			PressureCookerOptionActivity.class, PressureCookerFS9QOptionActivity.class, PressureIHCookerOptionActivity.class,
			Rice8013AOptionActivity.class, FryerCookerOptionActivity.class};
	private static final Class<?>[] COOKING_ACTIVITYS = {RiceCookerCookingActivity.class, SteamRiceCookerCookingActivity.class,
			PressureCookerCookingActivity.class, PressureCookerFS9QCookingActivity.class, PressureIHCookingActivity.class,
			Rice8013ACookingActivity.class, FryCookerCookingActivity.class};
	private static final Class<?>[] CMD4CLOUDS = {RiceCookerCmd4Cloud.class, SteamRiceCookerCmd4Cloud.class,
			PressureCookerCmd4Cloud.class, PressureCookerFS9QCmd4Cloud.class, PressureIHCookerCmd4Cloud.class,
			Rice8013CookerCmd4Cloud.class, FryCookerCmd4Cloud.class};

	/**
	 * Device MAC passed in by a device screen. When set, it fixes the cooking target and skips the
	 * device chooser.
	 */
	private String recipeId;
	private String selectMac;//从设备界面进入时指定的设备
	private RecipeDetail recipeDetail;
	/**
	 * Cooking target. It is chosen when the recipe loads, and the device chooser may overwrite it
	 * before confirmation.
	 */
	private Device device;
	/**
	 * Null means the reply has not arrived. Each pull-up resets both page fields to null so the
	 * view waits for fresh copies.
	 */
	private PageBean<Comment> pageComments;
	private PageBean<Works> pageWorks;
	/**
	 * Runs the once-a-second timer ticks on the main thread. onDestroy clears it so no tick
	 * outlives the screen.
	 */
	private Handler clockHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		recipeId = getIntent().getStringExtra("recipeId");
		selectMac = getIntent().getStringExtra("select_device_mac");
		netUtils.getRecipeDetail(recipeId, "getRecipeDetailSuccess", "getRecipeDetailFail", true);
		// 上拉加载作品和评论，两者都返回后才显示
		viewDelegate.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// Clearing both fields first makes initWorksComment wait for the two new replies,
				// not a mix of old and new data.
				pageComments = null;
				pageWorks = null;
				netUtils.getRecipeComments(recipeId, 3, 1, "getCommentsResponse", null, false);
				netUtils.getCustomList(recipeId, 1, 10, "getWorksResponse", "getWorksFailResponse");
			}
		});
		viewDelegate.setOnItemClickListener(new WorksAdapter.OnWorksItemClickListener() {
			@Override
			public void selectedWork(int pos) {
				Intent intent = new Intent(RecipeDetailActivity.this, WorkCommentsActivity.class);
				// The tapped work is passed on by position in pageWorks' list.
				intent.putExtra("work", pageWorks.getList().get(pos));
				startActivity(intent);
			}
		});
	}

	public String getRecipeId() {
		return recipeId;
	}

	public void getRecipeDetailSuccess(String result) {
		recipeDetail = JSONObject.parseObject(result, RecipeDetail.class);
		// Resets the portion count on the freshly parsed content before the view first shows the
		// materials.
		recipeDetail.getContent().resetMeterialCount();
		// Shared with RecipeStepLandscapeActivity, which reads this detail instead of fetching it
		// again.
		myApplication.setCurrRecipeDetail(recipeDetail);
		MyGloble.cookingRecipeNames.put(recipeId, recipeDetail.getName());
		viewDelegate.initRecipeDetailView(recipeDetail);
		// An explicit MAC wins. Otherwise the device manager picks one that matches any product
		// key this recipe supports.
		device = selectMac == null ? deviceManager.getDevice4Recipe(getProductKeys(recipeDetail), recipeId) : deviceManager.getDeviceByMac(selectMac);
		viewDelegate.initDeviceStatus(device, recipeId);
		// 从计时提醒进来时，跳到有计时的步骤（导航项在此之前已建好）
		if (getIntent().getBooleanExtra("isScrollToStep", false)) {
			// Delayed so the step navigation items exist before the scroll is requested.
			new MyDelayedHandler().postDelayed(new Runnable() {
				@Override
				public void run() {
					smoothScrollToClockStep();
				}
			});
		}
	}

	/**
	 * 跳到有计时的步骤（导航项 0、1 是简介和备料）
	 */
	public void smoothScrollToClockStep() {
		List<Step> steps = recipeDetail.getContent().getStep();
		for (int i = 0; i < steps.size(); i++) {
			if (steps.get(i).getTime() != 0) {
				// Navigation items 0 and 1 are the intro and the materials, so step i sits at item
				// i + 2. With step times 0, 300 and 0, step index 1 is found and item 3 is
				// scrolled to.
				viewDelegate.smoothScrollToStep(i + 2);
				return;
			}
		}
	}

	public void getRecipeDetailFail(String result) {
		// Without the recipe nothing on this screen can be drawn, so it closes after the message.
		showToast("获取菜谱失败");
		finish();
	}

	public void getCommentsResponse(String result) {
		pageComments = JSONObject.parseObject(result, new TypeReference<PageBean<Comment>>() {
		}.getType());
		initWorksComment();
	}

	public void getWorksResponse(String result) {
		pageWorks = JSONObject.parseObject(result, new TypeReference<PageBean<Works>>() {
		}.getType());
		initWorksComment();
	}

	public void getWorksFailResponse(String result) {
		viewDelegate.onRefreshComplete();
	}

	private void initWorksComment() {
		// Draws works and comments only once both are non-null. Whichever reply arrives second
		// does the drawing.
		if (pageComments != null && pageWorks != null)
			viewDelegate.initWorksCommentView(pageComments, pageWorks);
	}

	public void setRecipeLikeSuccess(String result) {
		showToast(R.string.likeSuccess);
		recipeDetail.setIsLike("y");
		// Keeps the local count in step with the server change instead of reloading the recipe.
		recipeDetail.setLikeNumber(recipeDetail.getLikeNumber() + 1);
		viewDelegate.setCheckIsLike(true, recipeDetail.getLikeNumber());
	}

	public void deleteRecipeLikeSuccess(String result) {
		showToast(R.string.nolikeSuccess);
		recipeDetail.setIsLike("n");
		recipeDetail.setLikeNumber(recipeDetail.getLikeNumber() - 1);
		viewDelegate.setCheckIsLike(false, recipeDetail.getLikeNumber());
	}

	@Override
	@OnClick({R.id.iv_back, R.id.tv_share})
	public void onClick(View v) {
		ShareUtils shareUtils = ShareUtils.getInstance(this);
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_share:
			viewDelegate.showSharedPopupWindow();
			break;
		case R.id.cb_like:
			// 先还原勾选状态，收藏结果返回后再刷新
			((CheckBox) v).setChecked(recipeDetail.isLike());
			if (StringUtils.isEmpty(MyGloble.currentUser.getId())) {
				nextActivity(LoginActivity.class);
			} else if (recipeDetail.isLike()) {
				netUtils.deleteRecipeLike(recipeId, "deleteRecipeLikeSuccess", this);
			} else {
				netUtils.setRecipeLike(recipeId, "setRecipeLikeSuccess", this);
			}
			break;
		case R.id.iv_startVideo:
			toVideo(recipeDetail.getContent().getLink());
			break;
		case R.id.iv_tipImg:
			// The tip image's tag holds its video URL.
			toVideo(v.getTag().toString());
			break;
		case R.id.iv_minus:
			// 最少一份
			if (recipeDetail.getContent().getMaterialCount() > 1) {
				recipeDetail.getContent().minusMaterialCount();
				viewDelegate.notifyMaterial(recipeDetail);
			}
			break;
		case R.id.iv_add:
			recipeDetail.getContent().addMaterialCount();
			viewDelegate.notifyMaterial(recipeDetail);
			break;
		case R.id.add_shopping_tv:
			addShoppingList();
			break;
		case R.id.detail_cooking_btn:
		case R.id.bt_device_goCooking:
			goCooking();
			break;
		case R.id.device_sure_btn:
			viewDelegate.dismissDeviceDialog();
			// Confirms the chooser and starts with whichever device the selection listener last
			// stored, defaulting to the first one.
			toCooking(this, recipeDetail, device);
			break;
		case R.id.tv_landscapeMode:
			Intent landscape = new Intent(this, RecipeStepLandscapeActivity.class);
			// Passes the step currently scrolled to, plus the current cooking status and button
			// state, so the landscape screen opens in the same state.
			landscape.putExtra("step", viewDelegate.getScrollStep(recipeDetail.getContent().getStep().size()));
			landscape.putExtra("cooking_status", viewDelegate.cooking_status);
			landscape.putExtra("btn_enable", viewDelegate.cooking_enable);
			startActivity(landscape);
			break;
		case R.id.iv_lock:
			// The lock's tag holds a 1-based step number, which is the form startClock expects.
			startClock((Integer) v.getTag());
			break;
		case R.id.bt_clockConfirm:
			viewDelegate.dismissPopupWindows();
			break;
		case R.id.tv_smallHelp:
			viewDelegate.showTipsPopupWindow((Tips) v.getTag());
			break;
		case R.id.ll_comment://写评论
		case R.id.tv_all_recipeComments:
			Intent comments = new Intent(this, RecipeCommentsActivity.class);
			comments.putExtra("recipeId", recipeId);
			// True only for the write-comment entry. The all-comments link opens the same screen
			// in list mode.
			comments.putExtra("isComment", v.getId() == R.id.ll_comment);
			startActivity(comments);
			break;
		case R.id.ll_showWorks://晒作品
			if (StringUtils.isEmpty(MyGloble.currentUser.getId()))
				nextActivity(LoginActivity.class);
			else
				viewDelegate.showPhotoPopupWindow();
			break;
		case R.id.tv_allWorks:
			Intent works = new Intent(this, AllWorksActivity.class);
			works.putExtra("recipeId", recipeId);
			works.putExtra("title", recipeDetail.getName());
			startActivity(works);
			break;
		case R.id.bt_selectFormGellery:
		case R.id.bt_takePhoto:
			viewDelegate.dismissPopupWindows();
			// The first flag is true only for the take-photo button, and false means picking from
			// the gallery.
			AddWaterMarkActivity.start(this, v.getId() == R.id.bt_takePhoto, recipeDetail.getName(), recipeId);
			break;
		case R.id.command_sina_tv:
			shareUtils.shareRecipeUrlToSina(recipeDetail.getName(), recipeDetail.getRemark(), MyGloble.APP_LOAD_URL, recipeDetail.getBigImage(), platformActionListener);
			break;
		case R.id.command_qq_tv:
			shareUtils.shareRecipeUrlToQQ(recipeDetail.getName(), recipeDetail.getRemark(), MyGloble.APP_LOAD_URL, recipeDetail.getBigImage(), platformActionListener);
			break;
		case R.id.command_wechat_tv:
		case R.id.command_wechat_circle_tv:
			// One handler serves both targets, and the tapped view picks Wechat (friends) or
			// WechatMoments.
			shareUtils.shareRecipeUrlToWechat(v.getId() == R.id.command_wechat_tv ? Wechat.NAME : WechatMoments.NAME, recipeDetail.getName(),
					recipeDetail.getRemark(), MyGloble.APP_LOAD_URL, recipeDetail.getBigImage(), platformActionListener);
			break;
		case R.id.command_msg_tv:
			shareUtils.sharedUrlToSms();
			break;
		case R.id.command_email_tv:
			shareUtils.sharedUrlToEmail();
			break;
		}
	}

	private void toVideo(String url) {
		Intent intent = new Intent(this, VideoActivity.class);
		intent.putExtra("videoUrl", url);
		startActivity(intent);
	}

	/**
	 * 把主料和辅料加入购物清单（一个菜谱一组）
	 */
	private void addShoppingList() {
		if (StringUtils.isEmpty(MyGloble.currentUser.getId())) {
			nextActivity(LoginActivity.class);
			return;
		}
		List<Material> materials = new ArrayList<Material>();
		// Main and sub materials are merged into one list. A null list is skipped rather than
		// failing.
		if (recipeDetail.getContent().getMainMaterial() != null)
			materials.addAll(recipeDetail.getContent().getMainMaterial());
		if (recipeDetail.getContent().getSubMaterial() != null)
			materials.addAll(recipeDetail.getContent().getSubMaterial());
		try {
			// Saves one RecipeList row for the recipe and the user, then one Ingredient row per
			// material linked by the list's id. On a DbException the stack trace is printed and
			// the success toast is not shown.
			DbUtils dbUtils = DbUtils.create(this, MyGloble.DB_APP);
			RecipeList recipeList = new RecipeList();
			recipeList.setRecipeId(recipeId);
			recipeList.setName(recipeDetail.getName());
			recipeList.setImgUri(recipeDetail.getListImage());
			recipeList.setUserId(MyGloble.currentUser.getId());
			dbUtils.save(recipeList);
			for (Material material : materials) {
				Ingredient ingredient = new Ingredient();
				ingredient.setName(material.getName());
				// A positive weight is put in front of the unit; otherwise only the unit is
				// stored, as for amounts with no number.
				ingredient.setWeight(material.getWeight() > 0 ? material.getWeight() + material.getUnit() : material.getUnit());
				ingredient.setRecipeListId(recipeList.getId());
				ingredient.setUserId(MyGloble.currentUser.getId());
				dbUtils.save(ingredient);
			}
			showToast("已加入购物清单");
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 开始某一步的计时，圆环每秒刷新，计时结束或取消后还原
	 */
	private void startClock(final int stepNo) {
		// Only one timer may run per recipe and step, and a second tap just shows the message.
		if (myApplication.isRecipeClockAdd(recipeId, stepNo)) {
			showToast("该菜谱正在计时");
			return;
		}
		final RecipeClock recipeClock = new RecipeClock();
		recipeClock.setRecipeId(recipeId);
		recipeClock.setRecipeName(recipeDetail.getName());
		// stepNo is 1-based, so step 1 reads the step at list index 0.
		recipeClock.setTime(recipeDetail.getContent().getStep().get(stepNo - 1).getTime());
		myApplication.addRecipeClock(recipeClock);
		notifyContentView();
		viewDelegate.setClockMax(stepNo, recipeClock.getTime());
		viewDelegate.showClockPopupWindow(recipeDetail.getName());
		// Each tick redraws the ring from the clock's current time and schedules itself one second
		// later. Once the application no longer holds this clock, because it ended or was
		// cancelled, the ring is closed and ticking stops.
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

	/**
	 * 多台可用设备时先选择设备，设备正在烹饪或已指定设备时直接进入
	 */
	private void goCooking() {
		final List<Device> devices = deviceManager.getDeviceByProductkeys(getProductKeys(recipeDetail));
		// Because && binds tighter than ||, this goes straight in when a MAC was given, or fewer
		// than two matching devices exist, or the target is already cooking. With three idle
		// devices and no MAC, the chooser opens instead.
		if (selectMac != null || devices.size() < 2 || device.getCookerResponse() != null && device.getCookerResponse().isStart()) {
			toCooking(this, recipeDetail, device);
		} else {
			// Preselects the first device so that confirming without scrolling still has a target.
			device = devices.get(0);
			viewDelegate.showDeviceChoose(devices, new TimePickerView.onSelectItemListener() {
				@Override
				public void onSelect(int item) {
					device = devices.get(item);
				}
			});
		}
	}

	/**
	 * 菜谱支持的灶具
	 */
	public static List<String> getProductKeys(RecipeDetail recipeDetail) {
		List<String> productKeys = new ArrayList<String>();
		// Prefers the newDevice list, which can name several appliances. It falls back to the
		// single device entry when newDevice is null.
		if (recipeDetail.getNewDevice() != null) {
			for (RecipeDevice recipeDevice : recipeDetail.getNewDevice())
				productKeys.add(recipeDevice.getProductKey());
		} else {
			productKeys.add(recipeDetail.getDevice().getProductKey());
		}
		return productKeys;
	}

	/**
	 * 去烹饪：设备正在烹饪时进入烹饪界面，否则带上菜谱参数进入该设备的烹饪选项界面
	 */
	public static void toCooking(Activity activity, RecipeDetail recipeDetail, Device device) {
		// Lowercases the device key to find the shared column in the four tables.
		int index = Arrays.asList(PRODUCT_KEYS).indexOf(device.getProductKey().toLowerCase());
		// Records the device as the global control target before either screen opens.
		MyGloble.currentControlMac = device.getMac();
		Intent intent;
		// A device that is already cooking goes to its running-cook screen, and no recipe
		// parameters are sent.
		if (device.getCookerResponse() != null && device.getCookerResponse().isStart()) {
			intent = new Intent(activity, COOKING_ACTIVITYS[index]);
		} else {
			RecipeDevice recipeDevice = recipeDetail.getDevice();
			if (recipeDetail.getNewDevice() != null) {
				// Picks the newDevice entry whose key matches this device, ignoring case. If none
				// matches, the plain device entry stays.
				for (RecipeDevice newDevice : recipeDetail.getNewDevice()) {
					if (device.getProductKey().equalsIgnoreCase(newDevice.getProductKey()))
						recipeDevice = newDevice;
				}
			}
			// Parses the recipe's attribute JSON into the appliance-specific command class from
			// the same column.
			Serializable cmd4cloud = (Serializable) JSONObject.parseObject(recipeDevice.getAttr(), CMD4CLOUDS[index]);
			if (cmd4cloud instanceof PressureCookerFS9QCmd4Cloud)
				((PressureCookerFS9QCmd4Cloud) cmd4cloud).setDeviceRange(recipeDevice.getProcAttr());
			Function function = new Function();
			// procId must be a decimal integer string, because it is parsed into the command id.
			function.setCmdId(Integer.parseInt(recipeDevice.getProcId()));
			function.setName(recipeDevice.getProcName());
			intent = new Intent(activity, OPTION_ACTIVITYS[index]);
			intent.putExtra("function", function);
			intent.putExtra("recipeId", recipeDetail.getId());
			intent.putExtra("cmd4cloud", cmd4cloud);
		}
		activity.startActivity(intent);
	}

	@Override
	public void deviceUpdate() {
		// Device updates can arrive before the recipe loads, and they are ignored until then.
		if (recipeDetail != null)
			viewDelegate.initDeviceStatus(device, recipeId);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// 右滑打开步骤导航
		viewDelegate.setOnGestureDetector(ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Receives device updates only while this screen is in the foreground, and onPause removes
		// the listener.
		deviceManager.setDeviceUpdateListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		deviceManager.setDeviceUpdateListener(null);
	}

	@Override
	protected void onDestroy() {
		clockHandler.removeCallbacksAndMessages(null);
		viewDelegate.dismissPopupWindows();
		super.onDestroy();
	}

	private PlatformActionListener platformActionListener = new PlatformActionListener() {

		@Override
		public void onError(Platform platform, int action, Throwable throwable) {
			// Posts the toast to the UI thread, whatever thread the share SDK calls back on.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showToast(R.string.share_failed);
				}
			});
		}

		@Override
		public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
		}

		@Override
		public void onCancel(Platform platform, int action) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showToast(R.string.share_canceled);
				}
			});
		}
	};
}
