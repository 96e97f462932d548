/*
 * Toggles a view group's visibility with a fade on each call.
 */
package com.dalrerel.suqiaoqiao.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

/**
 * 控制面板的显示/隐藏动画：每次调用切换一次。
 */
public class MyAnimations {

	public static void showAnimation(ViewGroup viewGroup, int duration) {
		// Anything not VISIBLE (INVISIBLE or GONE) fades in from 0 to 1. A visible group fades to
		// 0 and is set to GONE. duration is in milliseconds.
		boolean show = viewGroup.getVisibility() != View.VISIBLE;
		AlphaAnimation animation = new AlphaAnimation(show ? 0 : 1, show ? 1 : 0);
		animation.setDuration(duration);
		viewGroup.setVisibility(show ? View.VISIBLE : View.GONE);
		viewGroup.startAnimation(animation);
	}
}
