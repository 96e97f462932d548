/*
 * Converts between dp, sp and pixels using the display density of the given context, rounding to
 * the nearest integer.
 */
package com.dalrerel.suqiaoqiao.utils;

import android.content.Context;

/**
 * dp、sp与px的换算
 */
public class PxUtil {

	public static int dip2px(Context context, float dpValue) {
		// Adding 0.5 before the cast rounds instead of truncating: 3 dp at density 1.5 is 4.5,
		// which gives 5 px.
		return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int px2dip(Context context, float pxValue) {
		return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int px2sp(Context context, float pxValue) {
		return (int) (pxValue / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
	}
}
