/*
 * Pager adapter that builds a new page view from its data element each time ViewPager asks for a
 * position and removes it when the page is discarded. Page views are not recycled.
 */
package com.dalrerel.suqiaoqiao.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 通用ViewPager Adapter：每页一个数据，页面在instantiateItem时才创建。
 */
public abstract class BaseViewPagerAdapter<T> extends PagerAdapter {
	protected Context context;
	private List<T> mData;

	protected BaseViewPagerAdapter(Context context, List<T> data) {
		this.context = context;
		this.mData = data;
	}

	@Override
	public int getCount() {
		return mData == null ? 0 : mData.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself as the page key, so comparing identity is
		// enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// attachToRoot is false because addView below adds the view, so it is added once.
		View view = LayoutInflater.from(context).inflate(bindLayoutId(), container, false);
		BaseViewHolder viewHolder = new BaseViewHolder(view);
		viewHolder.setPosition(position);
		// mData must be non-null here. getCount returns 0 for null, so ViewPager asks for no pages
		// in that case.
		initView(mData.get(position), viewHolder);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	/** notifyDataSetChanged时重建所有页面 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	protected abstract int bindLayoutId();

	protected abstract void initView(T data, BaseViewHolder viewHolder);
}
