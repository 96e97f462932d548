// Stand-in for the slidelistview library's SlideBaseAdapter: a row is the front layout with its left/right back layouts (e.g. delete) shown beside it, not behind a swipe.
package com.roamer.slidelistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public abstract class SlideBaseAdapter extends BaseAdapter {
	private final Context context;
	SlideListView listView;

	public SlideBaseAdapter(Context context) {
		this.context = context;
	}

	public abstract int getFrontViewId(int position);

	public abstract int getLeftBackViewId(int position);

	public abstract int getRightBackViewId(int position);

	/** 左 back | front（占满余下宽度）| 右 back；id 为 0 的 back 没有；isNeedFirstNoMove 时第 0 行的 back 不显示（滑不出来） */
	protected View createConvertView(int position) {
		LinearLayout row = new LinearLayout(context);
		boolean frontOnly = getItemViewType(position) == 1;
		addBack(row, getLeftBackViewId(position), frontOnly);
		View front = LayoutInflater.from(context).inflate(getFrontViewId(position), row, false);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) front.getLayoutParams();
		params.width = 0;
		params.weight = 1;
		row.addView(front);
		addBack(row, getRightBackViewId(position), frontOnly);
		return row;
	}

	private void addBack(LinearLayout row, int layoutId, boolean hidden) {
		if (layoutId != 0) {
			View back = LayoutInflater.from(context).inflate(layoutId, row, false);
			back.setVisibility(hidden ? View.GONE : View.VISIBLE);
			row.addView(back);
		}
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 && listView != null && listView.needFirstNoMove ? 1 : 0;
	}
}
