/*
 * Writes debug and error lines to the Android log under one shared tag.
 */
package com.zalnolio.cchelper.utils;

import android.util.Log;

public class Logger {
	private static final String TAG = "cchelper";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
