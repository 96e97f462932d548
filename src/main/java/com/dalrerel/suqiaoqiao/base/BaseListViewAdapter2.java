/*
 * getCount and getItem are not implemented here, so subclasses must supply them from BaseAdapter
 * and map positions to data themselves.
 */
package com.dalrerel.suqiaoqiao.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 行与数据不一一对应的列表Adapter：布局按行决定，子类自己给出行数并按位置取数据。
 */
public abstract class BaseListViewAdapter2<T> extends BaseAdapter {
	protected List<T> mData;
	protected Context context;

	public BaseListViewAdapter2(List<T> mData) {
		this.mData = mData;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		context = parent.getContext();
		// The layout is chosen first because it decides reuse. For example, a header row with
		// layout A that is handed a recycled item row with layout B gets a fresh inflation.
		int layoutId = bindLayoutId(position);
		BaseViewHolder2 viewHolder;
		// 只复用同一布局的行
		if (convertView == null || ((BaseViewHolder2) convertView.getTag()).layoutId != layoutId) {
			convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
			viewHolder = new BaseViewHolder2(convertView, layoutId);
		} else {
			viewHolder = (BaseViewHolder2) convertView.getTag();
		}
		viewHolder.setPosition(position);
		// initView gets only the holder, so use getPosition() to pick the data.
		initView(viewHolder);
		return convertView;
	}

	protected abstract int bindLayoutId(int position);

	protected abstract void initView(BaseViewHolder2 viewHolder);
}
