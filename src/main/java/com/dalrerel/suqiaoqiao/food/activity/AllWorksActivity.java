/*
 * Lists a recipe's works page by page, 10 at a time, with pull-to-refresh. Pull-down and the first
 * load fetch page 1, while pull-up fetches the next page. Both answer in getWorksResponse or
 * getWorksFailResponse, which are named to netUtils by string, so those methods must keep their
 * names. The title-bar right button opens the photo popup for logged-in users, or the login screen
 * otherwise.
 */
package com.dalrerel.suqiaoqiao.food.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.PageBean;
import com.dalrerel.suqiaoqiao.bean.Works;
import com.dalrerel.suqiaoqiao.food.delegate.AllWorksDelegate;
import com.dalrerel.suqiaoqiao.login.activity.LoginActivity;
import com.dalrerel.suqiaoqiao.utils.StringUtils;

/**
 * 菜谱的全部作品，可晒自己的作品
 */
public class AllWorksActivity extends BaseActvity<AllWorksDelegate> {
	PageBean<Works> pageWorks;
	String recipeId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		recipeId = getIntent().getStringExtra("recipeId");
		pageWorks = new PageBean<Works>();
		viewDelegate.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
				netUtils.getCustomList(recipeId, 1, 10, "getWorksResponse", "getWorksFailResponse");
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
				// On the last page no request is made, so the refresh is ended here.
				if (pageWorks.isLastPage()) {
					showToast(R.string.isLastItem);
					viewDelegate.onRefreshComplete();
				} else {
					netUtils.getCustomList(recipeId, pageWorks.getPageNumber() + 1, 10, "getWorksResponse", "getWorksFailResponse");
				}
			}
		});
		netUtils.getCustomList(recipeId, 1, 10, "getWorksResponse", "getWorksFailResponse");
	}

	@Override
	@OnClick({R.id.tvBaseBarLeft, R.id.tvBaseBarRight})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvBaseBarLeft:
			finish();
			break;
		case R.id.tvBaseBarRight://晒作品
			// An empty user id counts as not logged in.
			if (StringUtils.isEmpty(MyGloble.currentUser.getId()))
				nextActivity(LoginActivity.class);
			else
				viewDelegate.showPhotoPopupWindow();
			break;
		case R.id.bt_selectFormGellery:
		case R.id.bt_takePhoto:
			viewDelegate.dismissPopupWindows();
			// Only bt_takePhoto chooses the camera; the gallery button passes false.
			AddWaterMarkActivity.start(this, v.getId() == R.id.bt_takePhoto, getIntent().getStringExtra("title"), recipeId);
			break;
		}
	}

	@OnItemClick(R.id.gv_works)
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, WorkCommentsActivity.class);
		// position indexes the same accumulated list the grid shows.
		intent.putExtra("work", pageWorks.getList().get(position));
		startActivity(intent);
	}

	public void getWorksResponse(String result) {
		PageBean<Works> tempWorks = JSONObject.parseObject(result, new TypeReference<PageBean<Works>>() {
		}.getType());
		// 第一页替换原有数据
		if (tempWorks.getPageNumber() == 1 && pageWorks.getList() != null)
			pageWorks.getList().clear();
		// The stored page number feeds the next pull-up request.
		pageWorks.refreshPageBean(tempWorks);
		viewDelegate.notifyWorks(pageWorks.getList());
	}

	public void getWorksFailResponse(String result) {
		// Only ends the refresh; the list shown stays as it was.
		viewDelegate.onRefreshComplete();
	}

	@Override
	protected void onDestroy() {
		// The popup is closed before destroy so it does not outlive the activity's window.
		viewDelegate.dismissPopupWindows();
		super.onDestroy();
	}
}
