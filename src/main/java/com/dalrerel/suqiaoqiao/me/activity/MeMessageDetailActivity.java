/*
 * Shows the comments and replies under the theme named by the themeId and themeType extras, ten
 * per page. The first page loads in onCreate. Each pull-up asks for the page after pageBean's
 * current one, and getMessageDetailsResponse folds the reply into pageBean and redisplays its
 * list. Pull-down does nothing.
 */
package com.dalrerel.suqiaoqiao.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.MessageDetail;
import com.dalrerel.suqiaoqiao.bean.PageBean;
import com.dalrerel.suqiaoqiao.me.delegate.MeMessageDetailDelegate;
import com.dalrerel.suqiaoqiao.utils.MyDelayedHandler;
import com.dalrerel.suqiaoqiao.utils.NetUtils;

/**
 * 消息详情：消息所在主题（菜谱或作品）下的评论和回复，每页10条，上拉加载下一页
 */
public class MeMessageDetailActivity extends BaseActvity<MeMessageDetailDelegate> {

	PageBean<MessageDetail> pageBean = new PageBean<MessageDetail>();
	String themeId, themeType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		themeId = getIntent().getStringExtra("themeId");
		themeType = getIntent().getStringExtra("themeType");
		viewDelegate.setRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// On the last page no request is sent. The refresh indicator is ended after
				// MyDelayedHandler's delay rather than inside this callback.
				if (pageBean.isLastPage()) {
					showToast(R.string.isLastItem);
					new MyDelayedHandler().postDelayed(new Runnable() {
						@Override
						public void run() {
							viewDelegate.onRefreshComplete();
						}
					});
				} else {
					getMessageDetails(pageBean.getPageNumber() + 1);
				}
			}
		});
		getMessageDetails(1);
	}

	private void getMessageDetails(int pageNumber) {
		// A menu theme uses the recipe comment call, with the dialog shown and this activity as
		// the callback. Any other type uses the works comment call. The two calls take pageSize
		// and pageNumber in opposite order, which is why the 10 sits in a different position in
		// each.
		if (NetUtils.TYPE_MENU.equals(themeType)) {
			netUtils.getRecipeComments(themeId, 10, pageNumber, "getMessageDetailsResponse", this, true);
		} else {
			netUtils.getCustomComments(themeId, pageNumber, 10, "getMessageDetailsResponse", "");
		}
	}

	public void getMessageDetailsResponse(String result) {
		// PageBean is generic, so a TypeReference carries the element type that fastjson needs for
		// parsing.
		pageBean.refreshPageBean(JSONObject.parseObject(result, new TypeReference<PageBean<MessageDetail>>(){}.getType()));
		viewDelegate.notifyDataSetChanged(pageBean.getList());
	}

	@Override
	@OnClick(R.id.tvBaseBarLeft)
	public void onClick(View v) {
		finish();
	}
}
