/*
 * Supplies the layout for the photo-showing screen and titles the shared base title bar with the
 * showPhoto string.
 */
package com.dalrerel.suqiaoqiao.food.delegate;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;

public class ShowWorkDelegate extends BaseAppDelegate{

	@Override
	public int getRootLayoutId() {
		return R.layout.activity_show_works;
	}

	@Override
	public void initWidget() {
		initBaseTitleBar(R.string.showPhoto);
	}
}
