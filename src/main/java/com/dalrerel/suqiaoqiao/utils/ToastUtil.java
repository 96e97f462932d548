/*
 * Declares a static ToastUtil, a Toast field and a getInstance method that takes a Context and has
 * an empty body.
 */
package com.dalrerel.suqiaoqiao.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	static ToastUtil toastUtil;

	Toast toast;

	public void getInstance(Context context) {

	}

}
