/*
 * Process-wide singleton that maps integer prompt types to one listener each. Every access is
 * synchronized on the instance, so lookups and releases from different threads never interleave.
 * The ACTION constants are broadcast action strings; nothing in this class sends or registers
 * them.
 */
package com.zalnolio.cloudcc.activity.dialog;

import android.util.SparseArray;

/**
 * 按提示类型保存DialogActivity的结果监听；ACTION_*广播关闭对应类型的提示。
 */
public class DialogHelper {
	public static final String ACTION_SWITCH_PROGRESS_CANCEL = "com.zalnolio.cloudcc.action.SWITCH_PROGRESS_CANCEL";
	public static final String ACTION_SERVER_QUERY_CANCEL = "com.zalnolio.cloudcc.action.SERVER_QUERY_CANCEL";
	public static final String ACTION_CONNECT_SUCCESS_CANCEL = "com.zalnolio.cloudcc.action.CONNECT_SUCCESS_CANCEL";
	public static final String ACTION_SHARE_SCREEN_CANCEL = "com.zalnolio.cloudcc.action.SHARE_SCREEN_CANCEL";
	public static final String ACTION_WAIT_PROVIDER_CANCEL = "com.zalnolio.cloudcc.action.WAIT_PROVIDER_CANCEL";
	public static final String ACTION_OPEN_CAMERA_CANCEL = "com.zalnolio.cloudcc.action.OPEN_CAMERA_CANCEL";
	public static final String ACTION_OPEN_CAMERA_DISMISS = "com.zalnolio.cloudcc.action.OPEN_CAMERA_DISMISS";
	public static final String ACTION_RATING_CANCEL = "com.zalnolio.cloudcc.action.RATING_CANCEL";
	public static final String ACTION_EXIT_CANCEL = "com.zalnolio.cloudcc.action.EXIT_CANCEL";
	public static final String ACTION_SDK_UPDATE_CANCEL = "com.zalnolio.cloudcc.action.SDK_UPDATE_CANCEL";
	public static final String ACTION_RECORDER_PERM_BAN_CANCEL = "com.zalnolio.cloudcc.action.RECORDER_PERM_BAN_CANCEL";

	private static DialogHelper instance;
	/**
	 * Keyed by int without boxing. get returns null for an unknown type, and remove of an unknown
	 * type does nothing.
	 */
	private final SparseArray<ConnectActionListener> listeners = new SparseArray<>();

	private DialogHelper() {
	}

	public synchronized static DialogHelper getInstance() {
		if (instance == null) {
			instance = new DialogHelper();
		}
		return instance;
	}

	/**
	 * 没有监听时为null
	 */
	public synchronized ConnectActionListener getListener(int type) {
		return listeners.get(type);
	}

	/**
	 * Afterwards getListener for this type returns null.
	 */
	public synchronized void release(int type) {
		listeners.remove(type);
	}
}
