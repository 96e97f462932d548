/*
 * Schedules and cancels a one-shot wake-up broadcast to CookingAlarmReceiver that fires when a
 * cooking session ends. The broadcast carries a "tip" message with the finish time. Each alarm is
 * keyed by its request code, so cancelCookingAlarm must get the same code that addCookingAlarm
 * used.
 */
package com.dalrerel.suqiaoqiao.manager;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.format.Time;
import android.util.Log;

import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.receiver.CookingAlarmReceiver;
import com.dalrerel.suqiaoqiao.utils.StringUtils;

import java.util.Calendar;

public class CookingAlarmManager {

	@SuppressLint("NewApi")
	public static void addCookingAlarm(Context context, int cookingTime,
			String tip, int code, String recipeId) {
		Intent intent = new Intent(context, CookingAlarmReceiver.class);
		Time time = new Time();
		time.setToNow();
		int hour = time.hour;
		int min = time.minute;
		// minutes since midnight at which cooking finishes
		min = hour * 60 + min + cookingTime;
		// The hour wraps past midnight with % 24: starting at 23:50 with 30 minutes of cooking
		// gives 1460 minutes, so the hour is 24 % 24 = 0, the minute is 20, and the tip shows
		// "00:20".
		hour = (min) / 60 % 24;
		min = (min) % 60;
		String recipeName = "";
		// A null id or "0" means no recipe, so the caller's tip text is used; a recipe name from
		// the global map replaces the tip only when it is not empty.
		if (!(recipeId == null) && !recipeId.equals("0")) {
			recipeName = MyGloble.cookingRecipeNames.get(recipeId);
		}
		intent.putExtra(
				"tip",
				"您的"
						+ (StringUtils.isEmpty(recipeName) ? tip : recipeName)
						+ String.format("%02d", hour) + ":"
						+ String.format("%02d", min) + "完成烹饪");
		// FLAG_UPDATE_CURRENT puts the new tip extra on any pending intent that has the same code,
		// so adding again with that code replaces the earlier alarm.
		PendingIntent sender = PendingIntent.getBroadcast(context, code,
				intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.add(Calendar.MINUTE, cookingTime);
		Log.e("alarm", "hour:" + calendar.get(Calendar.HOUR_OF_DAY) + " min:"
				+ calendar.get(Calendar.MINUTE));
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		// Before API 19, set() fires at the exact time. From API 19 on, set() may be batched, so
		// setExact keeps the alarm on time.
		if (Build.VERSION.SDK_INT < 19) {
			am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
		} else {
			am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
					sender);
		}
	}

	public static void cancelCookingAlarm(Context context, int code) {
		Intent intent = new Intent(context, CookingAlarmReceiver.class);
		// PendingIntent matching ignores extras, so this matches the intent from addCookingAlarm
		// when the code is the same.
		PendingIntent sender = PendingIntent.getBroadcast(context, code,
				intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		am.cancel(sender);
	}
}
