/*
 * Supplies the points screen layout and a title bar whose right-hand label leads to the points
 * rules.
 */
package com.dalrerel.suqiaoqiao.me.delegate;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;

public class MyIntegrateDelegate extends BaseAppDelegate {

	@Override
	public int getRootLayoutId() {
		return R.layout.activity_myintegrate;
	}

	@Override
	public void initWidget() {
		initBaseTitleBar(getString(R.string.myIntegrate),
				getString(R.string.integrateRule));
	}
}
