/*
 * Small helpers: the current clock time, whether the active network is Wi-Fi, and a Uri for
 * handing an image file to another app.
 */
package com.dalrerel.suqiaoqiao.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 杂项工具
 */
public class Utils {

	/** 当前时间 HH:mm（24小时） */
	public static String getCurrentTime() {
		return StringUtils.getStrDate(System.currentTimeMillis(), "HH:mm");
	}

	/** 当前连接的是否是wifi */
	public static boolean isWifi(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// With no active network the info is null, which counts as not Wi-Fi.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/** 图片文件给别的应用用的Uri：7.0起用FileProvider（authority为包名+".fileprovider"） */
	public static Uri getImageUri(Context context, String path) {
		File file = new File(path);
		if (Build.VERSION.SDK_INT >= 24) {
			return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
		}
		return Uri.fromFile(file);
	}
}
