package com.zalnolio.cchelper.im;

import android.content.Context;
import android.content.Intent;

import com.zalnolio.cchelper.chat.CCChatMessage;
import com.zalnolio.cchelper.chat.CChelperUI;

/**
 * ClassName:CChelperUIManager <br/>
 * Function: ui相关的管理类. <br/>
 */
public class CChelperUIManager {
	/**
	 * Lazily created singleton; getInstance is synchronized so concurrent first calls share one
	 * instance.
	 */
	private static final String TAG = CChelperUIManager.class.getSimpleName();
	private static CChelperUIManager instance = null;
	private boolean sdkInited = false;
	private Context appContext = null;

	private CChelperUIManager() {
	}

	public synchronized static CChelperUIManager getInstance() {
		if (instance == null) {
			instance = new CChelperUIManager();
		}
		return instance;
	}

	/**
	 * Idempotent: once sdkInited is set, later calls return true without touching the context or
	 * the SDK. Always returns true.
	 */
	public  synchronized boolean init(Context context) {
		if (sdkInited) {
			return true;
		}
		
		// Kept for the launch intent built by CustomNotificationInfoProvider, so init must run
		// before any notification is opened.
		appContext = context;
		// 设置自定义状态提供者
		CChelperUI.getInstance().setNotifyProvider(
				new CustomNotificationInfoProvider());
		CChelperUI.getInstance().init(appContext);
		sdkInited = true;

		return true;
	}

	/**
	 * 释放SDK环境
	 */
	public void release() {
		// sdkInited stays true after release, so a later init returns without calling
		// CChelperUI.init again.
		if (sdkInited) {
			CChelperUI.getInstance().release();
		}
	}

	/**
	 * 获取未读消息数量
	 * 
	 * @return
	 */
	public int getUnradNum() {
		return CChelperUI.getInstance().getUnradNum();
	}

	/**
	 * 自定义状态提供者
	 */
	protected class CustomNotificationInfoProvider implements
			CChelperUI.CCNotificationInfoProvider {

		@Override
		public String getDisplayedText(CCChatMessage message) {
			return null;
		}

		@Override
		public String getLatestText(CCChatMessage message,
				int fromUsersNum, int messageNum) {
			return null;
		}

		@Override
		public String getTitle(CCChatMessage message) {
			return null;
		}

		@Override
		public int getSmallIcon(CCChatMessage message) {
			return 0;
		}

		@Override
		public Intent getLaunchIntent(CCChatMessage message) {
			// The chat name travels as the "userId" extra, the key ChatActivity reads in onCreate
			// and compares in onNewIntent.
			Intent intent = new Intent(appContext, ChatActivity.class);
			intent.putExtra("userId", message.getChatName());
			return intent;
		}
	}
}
