/*
 * Sends error lines to the Android log under one fixed tag.
 */
package com.zalnolio.smartsdk.logging;

import android.util.Log;

public class SdkLogger {
	private static final String TAG = "smartsdk";

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
