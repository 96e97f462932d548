/*
 * Handles only custom push messages. It parses the payload JSON into a Message, stores it as
 * unread for the logged-in user, and broadcasts MyGloble.msg_broadcast so screens can update.
 */
package com.dalrerel.suqiaoqiao.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.bean.Message;
import com.dalrerel.suqiaoqiao.xpgUtils.SettingManager;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送来的消息：按主题存为当前用户的未读消息，同一主题的未读数累加，再广播给"我的"页面换消息图标
 */
public class MessageReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Message message = JSONObject.parseObject(intent.getStringExtra(JPushInterface.EXTRA_MESSAGE), Message.class);
			SettingManager settingManager = new SettingManager(context);
			String userId = MyGloble.currentUser.getId();
			message.setIsRead(0);
			// The unread count for a theme is the stored count plus one; for example, 2 earlier
			// unread messages make 3. MeMessageActivity resets the count to 0 when the message is
			// read.
			message.setCount(settingManager.getMessageCount(userId, message.getThemeId()) + 1);
			settingManager.putMessage(message, userId);
			context.sendBroadcast(new Intent(MyGloble.msg_broadcast));
		}
	}
}
