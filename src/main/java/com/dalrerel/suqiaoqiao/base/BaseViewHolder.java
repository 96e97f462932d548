/*
 * Wraps one row or page view and caches child lookups by id in a SparseArray, so a recycled view
 * searches its hierarchy once per id. The constructor stores the holder as the view's tag, which
 * the adapters use to get it back. Setters cast the found child to the widget type they need and
 * return the holder for chaining.
 */
package com.dalrerel.suqiaoqiao.base;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 通用ViewHolder：列表的一行或ViewPager的一页，保存行视图、位置和查找过的子视图。
 * 设置方法都返回自身，可以链式调用。
 */
public class BaseViewHolder {
	private View view;
	private int position;
	private SparseArray<View> views = new SparseArray<View>();

	public BaseViewHolder(View view) {
		this.view = view;
		// Replaces any tag already on the root view, so the root's plain tag cannot carry other
		// data.
		view.setTag(this);
	}

	/**
	 * Package-private, so only the adapters in this package set the position.
	 */
	void setPosition(int position) {
		this.position = position;
	}

	public int getPosition() {
		return position;
	}

	public View getView() {
		return view;
	}

	public View findViewById(int id) {
		View child = views.get(id);
		// An id absent from the view gives null. That result is not remembered as a miss, so each
		// call searches again, and the setters then throw NullPointerException.
		if (child == null) {
			child = view.findViewById(id);
			views.put(id, child);
		}
		return child;
	}

	/**
	 * Throws ClassCastException if the view is not a TextView or a subclass of it.
	 */
	public BaseViewHolder setText(int id, CharSequence text) {
		((TextView) findViewById(id)).setText(text);
		return this;
	}

	/**
	 * The view must implement Checkable, for example a CheckBox or RadioButton.
	 */
	public BaseViewHolder setChecked(int id, boolean checked) {
		((Checkable) findViewById(id)).setChecked(checked);
		return this;
	}

	public BaseViewHolder setTag(int id, Object tag) {
		findViewById(id).setTag(tag);
		return this;
	}

	/**
	 * The same listener is set on each listed id, and an empty id list changes nothing.
	 */
	public BaseViewHolder setOnClickListener(View.OnClickListener l, int... ids) {
		for (int id : ids)
			findViewById(id).setOnClickListener(l);
		return this;
	}

	/** visible为true时显示，否则设为visibilityIfFalse（GONE或INVISIBLE） */
	public BaseViewHolder setVisibility(int id, int visibilityIfFalse, boolean visible) {
		findViewById(id).setVisibility(visible ? View.VISIBLE : visibilityIfFalse);
		return this;
	}

	/**
	 * Applies the same rule to each id; for example, (View.GONE, false, a, b) hides both a and b.
	 */
	public BaseViewHolder setVisibility(int visibilityIfFalse, boolean visible, int... ids) {
		for (int id : ids)
			setVisibility(id, visibilityIfFalse, visible);
		return this;
	}

	public BaseViewHolder setEnable(int id, boolean enable) {
		findViewById(id).setEnabled(enable);
		return this;
	}

	@SuppressWarnings("deprecation")
	public BaseViewHolder setBackgroundDrawable(int id, Drawable drawable) {
		findViewById(id).setBackgroundDrawable(drawable);
		return this;
	}

	public BaseViewHolder setImageDrawable(int id, Drawable drawable) {
		((ImageView) findViewById(id)).setImageDrawable(drawable);
		return this;
	}

	/**
	 * Takes drawable resource ids, where 0 means no drawable on that side.
	 */
	public BaseViewHolder setCompoundDrawablesWithIntrinsicBounds(int id, int left, int top, int right, int bottom) {
		((TextView) findViewById(id)).setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
		return this;
	}

	public BaseViewHolder setCompoundDrawablesWithIntrinsicBounds(int id, Drawable left, Drawable top, Drawable right, Drawable bottom) {
		((TextView) findViewById(id)).setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
		return this;
	}
}
