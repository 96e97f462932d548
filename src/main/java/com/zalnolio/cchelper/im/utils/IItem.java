/*
 * Contract that ChatListAdapter uses to bind any chat row: message data, send status, time header
 * and event callback.
 */
package com.zalnolio.cchelper.im.utils;

import com.zalnolio.cchelper.chat.CCChatMessage;
import com.zalnolio.cchelper.im.ItemEventCallBack;

public interface IItem {
	
	public CCChatMessage.Type  getMsgType();
	
	public void setData(CCChatMessage msg);
	
	public void setMsgStatus(CCChatMessage info);
	
	public void setMsgTime(long messageTime, boolean isshow);
	
	public void setEventCallBack(ItemEventCallBack callBack);

}
