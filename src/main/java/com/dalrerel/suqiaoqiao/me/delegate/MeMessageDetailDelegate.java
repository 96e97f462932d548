/*
 * Drives a pull-to-refresh message detail list that loads more when pulled up from the bottom. A
 * caller registers its refresh listener, then passes each loaded list to notifyDataSetChanged,
 * which stops the spinner and builds the adapter on first use.
 */
package com.dalrerel.suqiaoqiao.me.delegate;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;
import com.dalrerel.suqiaoqiao.bean.MessageDetail;
import com.dalrerel.suqiaoqiao.me.adapter.MeMessageDetailAdapter;

import java.util.List;

public class MeMessageDetailDelegate extends BaseAppDelegate {
	@ViewInject(R.id.lv_messageDetail)
	private PullToRefreshListView lv_messageDetail;
	
	private MeMessageDetailAdapter meMessageDetailAdapter;
	

	@Override
	public int getRootLayoutId() {
		return R.layout.activity_message_detail;
	}

	@Override
	public void initWidget() {
		initBaseTitleBar(getString(R.string.messageDetail));
		// With PULL_FROM_END, only the pull-up callback of an OnRefreshListener2 is fired.
		lv_messageDetail.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
	}
	
	public void setRefreshListener(PullToRefreshBase.OnRefreshListener2<ListView> listener){
		lv_messageDetail.setOnRefreshListener(listener);
	}
	
	/**
	 * The adapter is bound to the first list passed in and later calls only redraw, so new
	 * messages must be added to that same list rather than passed as a new one.
	 */
	public void notifyDataSetChanged(List<MessageDetail> messageDetails){
		onRefreshComplete();
		if(meMessageDetailAdapter == null){
			meMessageDetailAdapter = new MeMessageDetailAdapter(getBaseContext(),messageDetails);
			lv_messageDetail.setAdapter(meMessageDetailAdapter);
		}
		meMessageDetailAdapter.notifyDataSetChanged();
	}
	
	public void onRefreshComplete(){
		lv_messageDetail.onRefreshComplete();
	}
}
