package com.zalnolio.smartsdk;

import com.zalnolio.cchelper.chat.CCChatMessage;

/**
 * Callbacks for chat messages, registered through RemoteAssistanceManager only while it is
 * initialized.
 */
public interface CChelperChatCallbacks {
	
	/**
	 * 接收到聊天信息
	 * @param msg
	 */
	void onReceiveChatData(CCChatMessage msg);
	
	/**
	 * 聊天发送消息成功
	 * @param msg
	 */
	void onSendChatMessageSuccess(CCChatMessage msg);
	
	/**
	 * 聊天发送消息失败
	 * @param msg
	 */
	void onSendChatMessageFailed(CCChatMessage msg);

}
