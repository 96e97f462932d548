/*
 * A holder keeps the layoutId it was inflated with for its whole life, since the field is final.
 */
package com.dalrerel.suqiaoqiao.base;

import android.view.View;

/**
 * BaseListViewAdapter2用的ViewHolder，另外记住行布局，布局不同的行不复用。
 */
public class BaseViewHolder2 extends BaseViewHolder {
	final int layoutId;

	public BaseViewHolder2(View view, int layoutId) {
		super(view);
		this.layoutId = layoutId;
	}
}
