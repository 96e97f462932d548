/*
 * Lists offline outlets, each with its name, address and phone.
 */
package com.dalrerel.suqiaoqiao.me.adapter;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseListViewAdapter;
import com.dalrerel.suqiaoqiao.base.BaseViewHolder;
import com.dalrerel.suqiaoqiao.bean.Outlets;

import java.util.List;

/**
 * 线下网点适配器
 *
 */
public class OutletsAdapter extends BaseListViewAdapter<Outlets>{
	
	public OutletsAdapter(List<Outlets> mData) {
		super(mData);
	}

	@Override
	protected int bindLayoutId() {
		return R.layout.lv_item_outlets;
	}

	@Override
	protected void initView(Outlets data, BaseViewHolder viewHolder) {
		// The number prefix comes from the row position rather than the outlet data, counting from
		// 1: position 0 shows "1." before the name.
		viewHolder
		.setText(R.id.tv_outletName, (viewHolder.getPosition()+1)+"."+data.getName())
		.setText(R.id.tv_outletAddress, data.getAddress())
		.setText(R.id.tv_outletPhone, data.getTelephone());
	}

}
