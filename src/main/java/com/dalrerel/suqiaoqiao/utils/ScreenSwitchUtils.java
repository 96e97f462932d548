/*
 * Holds one activity and switches its requested orientation between fixed portrait and a landscape
 * that follows the sensor.
 */
package com.dalrerel.suqiaoqiao.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * 屏幕方向切换
 */
public class ScreenSwitchUtils {
	private Activity activity;

	/**
	 * The only place the activity field is set, so instances must come from here.
	 */
	public static ScreenSwitchUtils init(Activity activity) {
		ScreenSwitchUtils utils = new ScreenSwitchUtils();
		utils.activity = activity;
		return utils;
	}

	/** true竖屏，false横屏（随传感器左右横屏） */
	public void setPortrait(boolean isPortrait) {
		activity.setRequestedOrientation(isPortrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
				: ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
	}
}
