/*
 * Shows after-sale outlets in a list that loads further pages when pulled up from the bottom. Each
 * page result goes to notifyOutlets, which ends the refresh, updates the list and its count, and
 * turns pulling off after the last page.
 */
package com.dalrerel.suqiaoqiao.me.delegate;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;
import com.dalrerel.suqiaoqiao.bean.Outlets;
import com.dalrerel.suqiaoqiao.bean.PageBean;
import com.dalrerel.suqiaoqiao.me.adapter.OutletsAdapter;

public class OutletsDelegate extends BaseAppDelegate {
	@ViewInject(R.id.lv_outlets)
	private PullToRefreshListView lv_outlets;
	private OutletsAdapter outletsAdapter;

	@Override
	public int getRootLayoutId() {
		return R.layout.activity_after_sale_outlets;
	}

	@Override
	public void initWidget() {
		initBaseTitleBar(getString(R.string.saleOutlets) + "(" + getString(R.string.locationing) + ")");
		initPullListView();
	}

	private void initPullListView() {
		lv_outlets.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		lv_outlets.getLoadingLayoutProxy().setPullLabel(getString(R.string.pullMore));
		lv_outlets.getLoadingLayoutProxy().setReleaseLabel(getString(R.string.pullRelease));
		lv_outlets.getLoadingLayoutProxy().setRefreshingLabel(getString(R.string.pullRefreshing));
	}

	public void setOnRefreshListener2(PullToRefreshBase.OnRefreshListener2<ListView> onRefreshListener2) {
		lv_outlets.setOnRefreshListener(onRefreshListener2);
	}

	public void onRefreshComplete() {
		lv_outlets.onRefreshComplete();
	}

	public void notifyOutlets(PageBean<Outlets> outletsPage) {
		onRefreshComplete();
		// The adapter holds the first page's list; later pages only trigger a redraw, so their
		// items must end up in that same list object.
		if (outletsAdapter == null) {
			outletsAdapter = new OutletsAdapter(outletsPage.getList());
			lv_outlets.setAdapter(outletsAdapter);
		} else {
			outletsAdapter.notifyDataSetChanged();
		}
		// The count shown is the size of the list in the page just passed.
		setTextViewText(R.id.tv_outlets_size, outletsPage.getList().size() + "");
		// Once disabled, no further pull-up loads happen unless the mode is set again.
		if(outletsPage.isLastPage())
			lv_outlets.setMode(PullToRefreshBase.Mode.DISABLED);
	}
}
