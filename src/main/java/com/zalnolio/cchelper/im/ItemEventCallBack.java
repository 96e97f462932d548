/*
 * Events that chat list rows report to their host: content taps, long presses, resend requests and
 * avatar taps.
 */
package com.zalnolio.cchelper.im;

import com.zalnolio.cchelper.chat.CCChatMessage;

public interface ItemEventCallBack {
	// 选择打开项
	public void onClick(CCChatMessage.Type  ddMessageType,CCChatMessage msg);
	// 长按选择
	public void onLongClick(CCChatMessage.Type  ddMessageType,CCChatMessage msg);
	//重新发送消息
	public void onAnewSendMsg(CCChatMessage msg);
	
	//用户点击头像
	public void onClickUserHead( CCChatMessage.UserType type);
}
