package com.dalrerel.suqiaoqiao.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.MessageDetail;

import java.util.List;

/**
 * 消息详情列表
 */
public class MeMessageDetailAdapter extends BaseAdapter {

	private List<MessageDetail> list;
	private Context context;

	public MeMessageDetailAdapter(Context context, List<MessageDetail> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public MessageDetail getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.lv_item_message_detail, null);
		}
		((TextView) convertView.findViewById(R.id.tv_content)).setText(getItem(position).getUserName() + "：" + getItem(position).getContent());
		return convertView;
	}
}
