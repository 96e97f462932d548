/*
 * Hosts the chat screen for one peer. It reads the peer id from the launching intent and passes
 * the intent extras to a chat fragment. It then registers two SDK callback sets that turn
 * remote-assistance events into prompt dialogs, or close the screen. Both sets are registered in
 * onCreate and removed in onDestroy using the same instances. Every prompt goes through
 * showPrompt, which broadcasts a close before starting DialogActivity, so earlier prompts are
 * dismissed first. While resumed, the activity is pushed onto CChelperUI's stack and the notifier
 * is reset.
 */
package com.zalnolio.cchelper.im;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.zalnolio.cchelper.chat.CChelperUI;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.smartsdk.ControlledCallbacks;
import com.zalnolio.smartsdk.RemoteAssistanceManager;
import com.zalnolio.smartsdk.StatusControlledCallbacks;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.cchelper.DialogActivity;

/**
 * ClassName:ChatActivity <br/>
 * Function: 聊天界面Activity.
 */
public class ChatActivity extends FragmentActivity {
	private CChelperChatFragment chatFragment;
	/**
	 * Peer id from the "userId" extra; onNewIntent compares incoming intents against it to decide
	 * whether to reuse this screen.
	 */
	private String toChatUserName;// 聊天对象

	/**
	 * Connection-level events: a local stop, a provider stop and any unrecognised server error all
	 * finish the activity.
	 */
	private ControlledCallbacks callbacks = new ControlledCallbacks() {

		@Override
		public void onStopConnect() {
			finish();
		}

		@Override
		public void onAlreadyStart() {
			showPrompt(DialogActivity.Exit, null);
		}

		@Override
		public void onServerError(int errorCode) {
			// Only error code 1 keeps the screen open and shows the ConnectProgress prompt; any
			// other code, e.g. 2, finishes it.
			switch (errorCode) {
			case 1:
				showPrompt(DialogActivity.ConnectProgress, null);
				break;
			default:
				finish();
				break;
			}

		}

		@Override
		public void onProviderStopConnect() {
			finish();
		}
	};

	/**
	 * Session status events: each request maps to one prompt type, and the pure status
	 * notifications with empty bodies are ignored.
	 */
	StatusControlledCallbacks statusCallback = new StatusControlledCallbacks() {

		/**
		 * 请求打开摄像头
		 * 
		 * @param cameraType
		 */
		@Override
		public void onRequestOpenCamera(int cameraType) {
			showPrompt(DialogActivity.OpenCamera, null);
		}

		/**
		 * 摄像头的状态
		 * 
		 * @param cameraType
		 * @param status
		 *            true:打开 false:不打开
		 */
		@Override
		public void onCameraStatus(int cameraType, boolean status) {

		}

		/**
		 * 请求桌面共享
		 */
		@Override
		public void onRequestDesktopShared() {
			showPrompt(DialogActivity.ShareScreen, null);
		}

		/**
		 * 桌面共享状态
		 */
		@Override
		public void onDesktopSharedStatus(boolean status) {

		}

		/**
		 * 响应超时
		 * 
		 * @param type
		 */
		@Override
		public void onRespondTimeout(int type) {
			// 请求已超时，关掉还开着的提示
			sendBroadcast(new Intent(DialogActivity.CLOSE));
		}

		/**
		 * 请求满意度评价
		 */
		@Override
		public void onRequestSatisfaction() {
			showPrompt(DialogActivity.RatingStar, null);
		}

		@Override
		public void onVoiceConnectStatus(boolean d) {

		}

		/**
		 * 工号切换成功的回调
		 * 
		 * @param workerNumber
		 *            工号ID
		 */
		@Override
		public void onSwitchProviderSuccess(String workerNumber) {
			// Forwards the new worker number so the fragment can show the switched provider's
			// name.
			updateUserName(workerNumber);
		}

		/**
		 * 客服忙
		 */
		@Override
		public void onProviderBusy() {
			showPrompt(DialogActivity.WaitProvider, null);
		}

		/**
		 * 连接成功
		 */
		@Override
		public void onConnectSuccess(String workerNumber) {
			// The only prompt that carries data: the worker number is passed as the "data" extra.
			showPrompt(DialogActivity.ConnectSuccess, workerNumber);
		}
	};

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_chat);

		// Requires the launching intent to carry extras; without them getExtras() is null and this
		// line throws.
		toChatUserName = getIntent().getExtras().getString("userId");
		Logger.d("chatactivity userName =" + toChatUserName);
		// Writes the same value back under "userId" before the extras are copied into the fragment
		// arguments.
		getIntent().putExtra("userId", toChatUserName);
		chatFragment = new CChelperChatFragment();
		// The fragment receives the whole extras bundle as its arguments, including "userId".
		chatFragment.setArguments(getIntent().getExtras());
		getSupportFragmentManager().beginTransaction()
				.add(R.id.container, chatFragment).commit();
		// Registration happens after the fragment is added, so callbacks such as updateUserName
		// find a fragment to update.
		RemoteAssistanceManager.getInstance().registerControlledCallbacks(
				callbacks);
		RemoteAssistanceManager.getInstance().registerStatusControlledCallbacks(
				statusCallback);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 重置通知
		CChelperUI.getInstance().getNotifier().reset();
		// Pushed on every resume and popped on every pause, so CChelperUI holds this activity only
		// while it is in the foreground.
		CChelperUI.getInstance().pushActivity(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		CChelperUI.getInstance().popActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CChelperUI.getInstance().resetUnreadCount();
		// Must pass the same callback instances that onCreate registered, or they stay registered
		// after the activity is gone.
		RemoteAssistanceManager.getInstance().unRegisterControlledCallbacks(callbacks);
		RemoteAssistanceManager.getInstance().unregisterStatusControlledCallbacks(statusCallback);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		String username = intent.getStringExtra("userId");
		Logger.d("onNewIntent RemoteAssistanceManager.getInstance().createChat(toChatUsername);");
		// 如果之前已经和该人聊天了，则留在原来聊天页面，否则重新打开聊天界面。
		if (toChatUserName.equals(username)) {
			super.onNewIntent(intent);
			return;
		} else {
			// Finishing first and then starting the same intent replaces this instance with one
			// whose onCreate reads the new peer's extras.
			finish();
			startActivity(intent);
		}
	}

	@Override
	public void onBackPressed() {
		// super is not called, so pressing back leaves the screen only if the fragment's own
		// handler does so.
		chatFragment.onBackPressed();
	}
	/**
	 * 关掉还开着的提示，再打开type对应的提示界面
	 */
	private void showPrompt(int type, String data) {
		// Broadcasting CLOSE before the start lets any prompt still showing dismiss itself before
		// the new one appears.
		sendBroadcast(new Intent(DialogActivity.CLOSE));
		Intent intent = new Intent(this, DialogActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("data", data);
		startActivity(intent);
	}

	/**
	 * 界面更换客服名称
	 * 
	 * @param workerNumber
	 */
	private void updateUserName(String workerNumber) {
		if (chatFragment != null) {
			chatFragment.updateUserName(workerNumber);
		}

	}
}
