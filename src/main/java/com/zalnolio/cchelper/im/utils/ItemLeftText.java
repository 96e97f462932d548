/*
 * Row for incoming text: a left-side BaseItem that places the message text into the shared
 * cc_chat_item_text layout. The text view is found once in initView, which BaseItem's constructor
 * calls, and then refreshed on each setDataToUI call.
 */
package com.zalnolio.cchelper.im.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnolio.cchelper.chat.CCChatMessage;
import com.zalnolio.cchelper.im.ItemEventCallBack;
import com.dalrerel.suqiaoqiao.R;

public class ItemLeftText extends BaseItem {
	private TextView mMessageText;
	private ImageView mUserHeard;
	public ItemLeftText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ItemLeftText(Context context) {
		super(context);
	}

	@Override
	public SIDE leftOrRight() {
		return SIDE.LEFT;
	}

	@Override
	public int setLayoutViewResId() {
		return R.layout.cc_chat_item_text;
	}

	@Override
	public void initView(View bindView) {
		// Runs during BaseItem's constructor; because mMessageText has no initialiser, the value
		// set here survives.
		mMessageText = getChildView(bindView, R.id.cc_message_text);
	}

	@Override
	public void setDataToUI(CCChatMessage msg) {
		mMessageText.setText(msg.getMessageText());
		
	}
	@Override
	public void setEventCallBack(ItemEventCallBack callBack) {
		super.setEventCallBack(callBack);
	}
}
