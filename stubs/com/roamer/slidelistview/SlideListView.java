// Stand-in for the slidelistview library's SlideListView: a plain ListView for SlideBaseAdapter rows.
package com.roamer.slidelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SlideListView extends ListView {
	boolean needFirstNoMove;

	public SlideListView(Context context) {
		super(context);
	}

	public SlideListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (adapter instanceof SlideBaseAdapter)
			((SlideBaseAdapter) adapter).listView = this;
		super.setAdapter(adapter);
	}

	/** 第 0 行不能滑动（没有 back 布局） */
	public void isNeedFirstNoMove(boolean needFirstNoMove) {
		this.needFirstNoMove = needFirstNoMove;
	}
}
