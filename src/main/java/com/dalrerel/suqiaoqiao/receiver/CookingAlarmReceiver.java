/*
 * Posts a notification titled with the app name, whose text is the intent's "tip" extra. It uses
 * default sound, vibration and lights, and it clears when tapped.
 */
package com.dalrerel.suqiaoqiao.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dalrerel.suqiaoqiao.R;

/**
 * 烹饪完成提醒：CookingAlarmManager设的闹钟在烹饪结束时触发，把"tip"里的文字作为通知告诉用户
 */
public class CookingAlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		// API 26 and later require a channel. Creating one again with the same "cooking" id does
		// not make a duplicate.
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel("cooking", "烹饪提醒",
					NotificationManager.IMPORTANCE_HIGH));
			builder = new Notification.Builder(context, "cooking");
		} else {
			builder = new Notification.Builder(context);
		}
		builder.setSmallIcon(R.drawable.app_icon)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(intent.getStringExtra("tip"))
				.setDefaults(Notification.DEFAULT_ALL)
				.setAutoCancel(true);
		// The id is the hash of the tip text. A later alarm with the same text replaces the
		// earlier notification, while different texts stack.
		manager.notify(intent.getStringExtra("tip").hashCode(), builder.build());
	}
}
