/*
 * Handler bound to the main looper, so posted runnables run on the UI thread wherever the handler
 * was built. postDelayed(Runnable) waits 500 ms.
 */
package com.dalrerel.suqiaoqiao.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程Handler，postDelayed(Runnable)稍后执行（如在下拉刷新回调里结束刷新）。
 */
public class MyDelayedHandler extends Handler {
	private static final long DELAY = 500;

	public MyDelayedHandler() {
		super(Looper.getMainLooper());
	}

	public boolean postDelayed(Runnable r) {
		return postDelayed(r, DELAY);
	}
}
