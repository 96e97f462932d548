/*
 * Lists the current user's locally stored messages. Clearing all, deleting one and marking one
 * read each update settingManager first, then change the same in-memory list the adapter holds,
 * then refresh. Comment and reply messages also open the detail screen for their theme.
 */
package com.dalrerel.suqiaoqiao.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.Message;
import com.dalrerel.suqiaoqiao.me.delegate.MeMessageDelegate;

import java.util.List;

/**
 * 我的消息：消息存在本地，右滑删除，标题栏右边清空
 */
public class MeMessageActivity extends BaseActvity<MeMessageDelegate> {

	/** 适配器只持有第一次传入的列表，所以只在这个列表上增删 */
	List<Message> messages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Loaded once, for the logged-in user's id.
		messages = settingManager.getMessages(MyGloble.currentUser.getId());
		viewDelegate.notifyDataSetChanged(messages);
	}

	@Override
	@OnClick({R.id.tvBaseBarLeft, R.id.tvBaseBarRight})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvBaseBarLeft:
			finish();
			break;
		case R.id.tvBaseBarRight:
			// Storage is cleared, and the list is emptied in place rather than replaced, so the
			// adapter keeps its reference.
			settingManager.clearAllMessages(MyGloble.currentUser.getId());
			messages.clear();
			viewDelegate.notifyDataSetChanged(messages);
			break;
		case R.id.msg_delete_tv:
			// Each delete button carries its Message as the tag. The stored copy is removed by
			// theme id.
			Message message = (Message) v.getTag();
			settingManager.removeMessageById(message.getThemeId(), MyGloble.currentUser.getId());
			messages.remove(message);
			viewDelegate.notifyDataSetChanged(messages);
			break;
		}
	}

	/**
	 * 点击消息即标为已读；评论和回复消息打开该主题的消息详情
	 */
	@OnItemClick(R.id.lv_message)
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Message message = messages.get(position);
		// Marking a message read also resets its unread count to 0 and stores it again, so the
		// next push for this theme counts from zero.
		message.setIsRead(1);
		message.setCount(0);
		settingManager.putMessage(message, MyGloble.currentUser.getId());
		viewDelegate.notifyDataSetChanged(messages);
		// Only the comment and reply types navigate; other types are just marked read.
		if (message.getType().equals("comment") || message.getType().equals("reply")) {
			Intent intent = new Intent(this, MeMessageDetailActivity.class);
			intent.putExtra("themeId", message.getThemeId());
			intent.putExtra("themeType", message.getThemeType());
			startActivity(intent);
		}
	}
}
