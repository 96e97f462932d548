/*
 * List adapter with one row per element. Subclasses give a layout id and fill a row from its
 * element, while getView inflates or recycles the row and gets its BaseViewHolder back from the
 * view's tag.
 */
package com.dalrerel.suqiaoqiao.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用列表Adapter：每行一个数据，子类给出行布局并绑定数据。
 * context在getView时取自父视图。
 */
public abstract class BaseListViewAdapter<T> extends BaseAdapter {
	protected List<T> mData;
	protected Context context;

	public BaseListViewAdapter(List<T> mData) {
		this.mData = mData;
	}

	@Override
	public int getCount() {
		// A null list shows as empty instead of throwing.
		return mData == null ? 0 : mData.size();
	}

	@Override
	public T getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// context is set on every getView, so it is null until the first row is drawn.
		context = parent.getContext();
		BaseViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(bindLayoutId(), parent, false);
			viewHolder = new BaseViewHolder(convertView);
		} else {
			// Recycled rows always carry a BaseViewHolder tag, set by its constructor.
			viewHolder = (BaseViewHolder) convertView.getTag();
		}
		// Position is set before initView so the binding sees this row and not the one the
		// recycled view last showed.
		viewHolder.setPosition(position);
		initView(getItem(position), viewHolder);
		return convertView;
	}

	protected abstract int bindLayoutId();

	protected abstract void initView(T data, BaseViewHolder viewHolder);
}
