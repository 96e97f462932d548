/*
 * Row for messages the local user sent: a right-side BaseItem, so it shows the status icons, using
 * the same text layout as incoming rows. initView finds the text view and sets the avatar from the
 * current user's head-image URL. setDataToUI fills in the message text.
 */
package com.zalnolio.cchelper.im.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnolio.cchelper.chat.CCChatMessage;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;

public class ItemRightText extends BaseItem {

	private TextView mMessageText;

	public ItemRightText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ItemRightText(Context context) {
		super(context);
	}

	/**
	 * 设置左边还是右边显示
	 */
	@Override
	public SIDE leftOrRight() {
		return SIDE.RIGHT;
	}

	/**
	 * 设置布局显示
	 */
	@Override
	public int setLayoutViewResId() {
		return R.layout.cc_chat_item_text;
	}

	/**
	 * 子类初始化ui
	 * 
	 * @param bindView
	 */
	@Override
	public void initView(View bindView) {
		mMessageText = getChildView(bindView, R.id.cc_message_text);

		// The avatar is set once, when the row is built, not on each bind, so recycled rows keep
		// the image chosen at creation. An empty URL falls back to the bundled default image.
		if (TextUtils.isEmpty(MyGloble.currentUser.getHeadImgUrl())) {
			((ImageView) getmUserHeard())
					.setImageResource(R.drawable.me_info_head1);
		} else {
			// Assumes the right frame's avatar view is an ImageView; another view type would fail
			// this cast.
			ImageLoader.getInstance().displayImage(
					MyGloble.currentUser.getHeadImgUrl(),
					((ImageView) getmUserHeard()));
		}
	}

	/**
	 * 设置数据到IU
	 * 
	 * @param msg
	 */
	@Override
	public void setDataToUI(CCChatMessage msg) {
		mMessageText.setText(msg.getMessageText());
	}

}
