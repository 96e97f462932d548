/*
 * Hosts the three tab fragments and runs the lookup of the user's bound devices. refreshDevice
 * starts two requests: a bound-device query through CmdCenter, whose discovery result arrives in
 * did4ActivityDiscovered, and a server request for device names, whose reply method is named by
 * the string passed to getDeviceListResponse's caller. Both results go into deviceManager, and
 * deviceUpdate redraws the device fragment's list when its view exists. MyGloble.isNeedReSearch
 * decides whether onResume searches again, and it is cleared only after a discovery without error.
 */
package com.dalrerel.suqiaoqiao.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RadioGroup;

import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.MyDevice;
import com.dalrerel.suqiaoqiao.delegate.MainDelegate;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;
import com.dalrerel.suqiaoqiao.xpgUtils.CmdCenter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lidroid.xutils.view.annotation.event.OnRadioGroupCheckedChange;
import com.xtremeprog.xpgconnect.XPGWifiDevice;
import com.xtremeprog.xpgconnect.XPGWifiSDK;

import java.util.List;

/**
 * 主界面：底部三个tab（菜谱、设备、我的），并负责搜索云端已绑定的设备
 */
public class MainActivity extends BaseActvity<MainDelegate> implements DeviceManager.DeviceListener {
	/** 正在搜索设备 */
	public boolean isRefreshing = false;
	/** what=0：搜索云端已绑定的设备；打开设备配置前会被取消 */
	public Handler setDeviceHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only what 0 is handled. Posting through the Handler runs the search on a later pass
			// of the main loop, after refreshDevice returns.
			if (msg.what == 0) {
				CmdCenter.getInstance().cGetBoundDevices(MainActivity.this);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 三个tab的fragment在onResume时就要用到用户和设备别名
		settingManager.getCurrentUser();
		settingManager.setDeviceName();
		// Makes the first onResume search for devices.
		MyGloble.isNeedReSearch = true;
		viewDelegate.showFragment(viewDelegate.FOOD_FRAGMENT);
	}

	@OnRadioGroupCheckedChange(R.id.rg_main)
	public void onTabChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rb_food:
			viewDelegate.showFragment(viewDelegate.FOOD_FRAGMENT);
			break;
		case R.id.rb_device:
			viewDelegate.showFragment(viewDelegate.DEVICE_FRAGMENT);
			break;
		case R.id.rb_me:
			viewDelegate.showFragment(viewDelegate.ME_FRAGMENT);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered on every resume rather than once, so this activity gets SDK and device
		// callbacks again after returning to it.
		XPGWifiSDK.sharedInstance().setListener(sdkListener);
		deviceManager.setDeviceUpdateListener(this);
		if (MyGloble.isErrorReturn) {//返回到菜谱界面
			// Reset before switching tab so the return to recipes happens once per error.
			MyGloble.isErrorReturn = false;
			viewDelegate.setRb_foodChecked(true);
		}
		if (MyGloble.isNeedReSearch) {
			refreshDevice();
		}
	}

	public RadioGroup getTabBarView() {
		return viewDelegate.getTabBarView();
	}

	/**
	 * 重新搜索已绑定的设备
	 */
	public void refreshDevice() {
		// Stays true until did4ActivityDiscovered runs, whether or not discovery succeeded.
		isRefreshing = true;
		setDeviceHandler.sendEmptyMessage(0);
		netUtils.getDeviceList("getDeviceListResponse", false);
	}

	/** 服务器上用户给设备取的名字，按小写mac保存后显示在设备列表 */
	public void getDeviceListResponse(String result) {
		// result must be a JSON array, and each element is parsed into a MyDevice. A device with a
		// null mac would throw in toLowerCase.
		for (JsonElement obj : new JsonParser().parse(result).getAsJsonArray()) {
			MyDevice device = new Gson().fromJson(obj, MyDevice.class);
			// Lowercasing makes the key match deviceNames; for example, a mac of ABCDEF is stored
			// as abcdef.
			device.setMac(device.getMac().toLowerCase());
			settingManager.putDeviceName(device);
		}
		deviceManager.updateDeviceName();
	}

	@Override
	public void did4ActivityDiscovered(int error, List<XPGWifiDevice> devicesList) {
		// On a nonzero error the device info is left as it was and isNeedReSearch stays true, so
		// the next onResume tries again.
		if (error == 0) {
			for (XPGWifiDevice device : devicesList) {
				// Only devices bound to the current user's gizwitsUid are stored; the others in
				// the list are skipped.
				if (device.isBind(MyGloble.currentUser.getGizwitsUid())) {
					deviceManager.setDeviceInfo(device);
				}
			}
			MyGloble.isNeedReSearch = false;
		}
		isRefreshing = false;
		// Redraws on error too, since isRefreshing has just changed.
		deviceUpdate();
	}

	/** 设备状态变化时刷新设备列表 */
	@Override
	public void deviceUpdate() {
		// getView() is null before the fragment's view is created and after it is destroyed, and
		// the update is skipped then.
		if (viewDelegate.deviceFragment.getView() != null) {
			viewDelegate.deviceFragment.updateDeviceList();
		}
	}

	/** 菜谱列表滚动出悬浮栏时，闹钟图标换到悬浮栏下面的位置 */
	public void setClockPadding() {
		showClock(View.GONE, View.VISIBLE);
	}

	public void setClockNoPadding() {
		showClock(View.VISIBLE, View.GONE);
	}

	private void showClock(int clock, int clock2) {
		// A null iv_clock is skipped. The state check avoids setting the same visibility again
		// when the scroll position has not crossed the bar.
		if (iv_clock != null && iv_clock.getVisibility() != clock) {
			iv_clock.setVisibility(clock);
			iv_clock2.setVisibility(clock2);
		}
	}
}
