/*
 * Renders each comment or reply in a thread as one line: the author's name, a full-width colon,
 * then the content.
 */
package com.dalrerel.suqiaoqiao.me.adapter;

import android.content.Context;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseListViewAdapter;
import com.dalrerel.suqiaoqiao.base.BaseViewHolder;
import com.dalrerel.suqiaoqiao.bean.MessageDetail;

import java.util.List;

/**
 * 消息详情列表
 */
public class MeMessageDetailAdapter extends BaseListViewAdapter<MessageDetail> {

	public MeMessageDetailAdapter(Context context, List<MessageDetail> list) {
		super(list);
	}

	@Override
	protected int bindLayoutId() {
		return R.layout.lv_item_message_detail;
	}

	@Override
	protected void initView(MessageDetail data, BaseViewHolder viewHolder) {
		// For example, user name A with content B shows as "A：B".
		viewHolder.setText(R.id.tv_content, data.getUserName() + "：" + data.getContent());
	}
}
