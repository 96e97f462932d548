/*
 * Row for guide entries: a left-side BaseItem with the cchelp_guide layout. Its initView and
 * setDataToUI do nothing, so the message content is never written into that layout. Only the base
 * row's time header and its click listeners apply.
 */
package com.zalnolio.cchelper.im.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnolio.cchelper.chat.CCChatMessage;
import com.zalnolio.cchelper.im.ItemEventCallBack;
import com.zalnolio.cchelper.im.utils.BaseItem;
import com.dalrerel.suqiaoqiao.R;

public class ItemGuide extends BaseItem {
	private TextView mMessageText;
	private ImageView mUserHeard;
	public ItemGuide(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public ItemGuide(Context context) {
		super(context);
	}
	@Override
	public SIDE leftOrRight() {
		return SIDE.LEFT;
	}
	@Override
	public int setLayoutViewResId() {
		return R.layout.cchelp_guide;
	}
	@Override
	public void initView(View bindView) {
	}
	@Override
	public void setDataToUI(CCChatMessage msg) {
	}
	
	
	@Override
	public void setEventCallBack(ItemEventCallBack callBack) {
		super.setEventCallBack(callBack);
	}
}
