/*
 * Hands out one lazily created CCActivityManager. The manager tracks the single resumed activity
 * plus screenshot callbacks per activity and per dialog, and answers getScreenShot and allowEvent
 * from that state. Lifecycle callbacks feed it: setResumeActivity on resume, setPausedActivity on
 * pause, removeActivity on teardown. All methods that touch state synchronize on the manager.
 */
package com.zalnolio.smartsdk.activityManager;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 提供进程内唯一的Activity管理者
 */
public class ActivityManagerFactory {
	private static CCActivityManager activityManager;

	public synchronized static CCActivityManager getActivityManager() {
		if (activityManager == null) {
			activityManager = new CCActivityManager();
		}
		return activityManager;
	}

	/**
	 * 记下前台Activity以及界面和对话框的截图回调。截图取最后加入且正在显示的对话框，
	 * 没有时取前台Activity；只有本应用有Activity在前台时才允许远端操作。
	 */
	public static class CCActivityManager implements ActivityManagerProvider {
		private Activity resumedActivity;
		/**
		 * Activity keys compare by identity and stay referenced until removed or released.
		 */
		private final Map<Activity, CCHelperActivityManager.ScreenShotCallback> activityCallbacks = new HashMap<>();
		/**
		 * Insertion order is what getScreenShot uses to pick the latest dialog. Putting an
		 * existing dialog again keeps its first position.
		 */
		private final Map<Dialog, CCHelperActivityManager.ScreenShotCallback> dialogs = new LinkedHashMap<>();

		/**
		 * 无需准备，记录随调用建立
		 */
		public void init() {
		}

		/**
		 * After this, getScreenShot returns null and allowEvent false until the next
		 * setResumeActivity.
		 */
		public synchronized void release() {
			resumedActivity = null;
			activityCallbacks.clear();
			dialogs.clear();
		}

		@Override
		public synchronized void setResumeActivity(Activity activity) {
			resumedActivity = activity;
		}

		@Override
		public synchronized void setPausedActivity(Activity activity) {
			// Example: B resumes before A's pause arrives; the check keeps B recorded instead of
			// clearing it.
			if (resumedActivity == activity) {
				resumedActivity = null;
			}
		}

		@Override
		public void addActivity(Activity activity) {
			// 只需记下前台Activity和截图回调
		}

		@Override
		public synchronized void removeActivity(Activity activity) {
			activityCallbacks.remove(activity);
			// Clears the resumed record only if this activity holds it.
			setPausedActivity(activity);
		}

		@Override
		public synchronized void addScreenShotCallbackForActivity(Activity activity,
				CCHelperActivityManager.ScreenShotCallback callback) {
			activityCallbacks.put(activity, callback);
		}

		@Override
		public synchronized void removeScreenShotCallbackForActivity(Activity activity) {
			activityCallbacks.remove(activity);
		}

		@Override
		public synchronized void addDialog(Dialog newDialog, CCHelperActivityManager.ScreenShotCallback callback) {
			dialogs.put(newDialog, callback);
		}

		@Override
		public synchronized void removeDialog(Dialog dialog) {
			dialogs.remove(dialog);
		}

		@Override
		public synchronized Bitmap getScreenShot() {
			CCHelperActivityManager.ScreenShotCallback callback = null;
			// No break: each showing dialog overwrites callback, so with A and B both showing, B's
			// wins.
			for (Map.Entry<Dialog, CCHelperActivityManager.ScreenShotCallback> entry : dialogs.entrySet()) {
				if (entry.getKey().isShowing()) {
					callback = entry.getValue();
				}
			}
			// Also null when the resumed activity never registered a callback.
			if (callback == null && resumedActivity != null) {
				callback = activityCallbacks.get(resumedActivity);
			}
			return callback == null ? null : callback.getScreenShot();
		}

		@Override
		public synchronized boolean allowEvent() {
			// True only while some activity is recorded as resumed.
			return resumedActivity != null;
		}
	}
}
