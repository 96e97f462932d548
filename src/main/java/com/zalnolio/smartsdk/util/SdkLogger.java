/*
 * Debug logging where each caller picks the tag.
 */
package com.zalnolio.smartsdk.util;

import android.util.Log;

public class SdkLogger {

	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}
}
