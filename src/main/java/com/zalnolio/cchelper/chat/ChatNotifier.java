/*
 * Counts incoming messages and posts at most one notification for them. setContext must run before
 * onNewMsg or reset, since both use notificationManager. onNewMsg always raises the count, then
 * asks CChelperUI whether to notify, gathers title, text, icon and intent from the provider, and
 * fills any gaps with defaults. Every post uses one id, so a new message replaces the shown
 * notification instead of adding another.
 */
package com.zalnolio.cchelper.chat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * 新消息的未读计数和通知栏提示。提示的文字、图标和点击后打开的界面来自CCNotificationInfoProvider，
 * 它返回null或0时用默认值。
 */
public class ChatNotifier {
	/**
	 * Shared by notify, cancel and the PendingIntent request code, which keeps a single
	 * notification slot.
	 */
	private static final int NOTIFY_ID = 0x0CC;
	private static final String CHANNEL_ID = "cchelper_chat";
	protected Context appContext;
	protected NotificationManager notificationManager;
	protected CChelperUI.CCNotificationInfoProvider notificationInfoProvider;
	private int unreadCount;

	public void setContext(Context context) {
		appContext = context;
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public void setNotifyProvider(CChelperUI.CCNotificationInfoProvider provider) {
		notificationInfoProvider = provider;
	}

	/**
	 * 收到新消息: 未读数加一；聊天界面不在前台且允许通知时，在通知栏提示
	 */
	public synchronized void onNewMsg(CCChatMessage message) {
		// Counted before any check, so messages that arrive while notifications are suppressed
		// still add to getUnreadCount until resetUnreadCount.
		unreadCount++;
		CChelperUI ui = CChelperUI.getInstance();
		// hasForegroundActivies is the name as defined in CChelperUI.
		if (ui.hasForegroundActivies() || !ui.getSettingsProvider().isMsgNotifyAllowed(message)) {
			return;
		}
		String title = null;
		String text = null;
		int icon = 0;
		Intent intent = null;
		if (notificationInfoProvider != null) {
			title = notificationInfoProvider.getTitle(message);
			// The provider's summary text wins; getDisplayedText is asked only when it returns
			// null, and the raw message text only when both do.
			text = notificationInfoProvider.getLatestText(message, 1, unreadCount);
			if (text == null) {
				text = notificationInfoProvider.getDisplayedText(message);
			}
			icon = notificationInfoProvider.getSmallIcon(message);
			intent = notificationInfoProvider.getLaunchIntent(message);
		}
		// The app label serves as the channel name and as the default title.
		String appName = appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()).toString();
		Notification.Builder builder;
		// From Android 8.0 on, a notification needs a channel. Creating one with an existing id
		// updates it rather than adding a second.
		if (Build.VERSION.SDK_INT >= 26) {
			notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName,
					NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(appContext, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(appContext);
		}
		builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_action_chat)
				.setContentTitle(title != null ? title : appName)
				.setContentText(text != null ? text : message.getMessageText())
				.setAutoCancel(true);
		if (intent != null) {
			// FLAG_UPDATE_CURRENT makes the pending intent carry this message's extras instead of
			// those from an earlier one with the same request code.
			builder.setContentIntent(PendingIntent.getActivity(appContext, NOTIFY_ID, intent,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		}
		notificationManager.notify(NOTIFY_ID, builder.build());
	}

	/**
	 * 清除通知栏提示
	 */
	public void reset() {
		// Clears only the notification; the count stays until resetUnreadCount.
		notificationManager.cancel(NOTIFY_ID);
	}

	public synchronized void resetUnreadCount() {
		unreadCount = 0;
	}

	public synchronized int getUnreadCount() {
		return unreadCount;
	}
}
