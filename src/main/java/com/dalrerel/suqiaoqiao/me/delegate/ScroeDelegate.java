/*
 * Fills the current star-value screen from MyGloble.currentUser: the spendable balance, the amount
 * exchanged and the total earned.
 */
package com.dalrerel.suqiaoqiao.me.delegate;

import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;

public class ScroeDelegate extends BaseAppDelegate {
	@Override
	public int getRootLayoutId() {
		return R.layout.activity_score_detail;
	}

	@Override
	public void initWidget() {
		super.initWidget();
		// Balance is total score minus the exchanged amount, e.g. 500 - 120 = 380.
		setTextViewText(R.id.balance_score_tv, (MyGloble.currentUser.getScore() - MyGloble.currentUser.getExchange()) + "");
		setTextViewText(R.id.exchange_score_tv, "已兑换星值:" + MyGloble.currentUser.getExchange());
		setTextViewText(R.id.all_score_tv, "总获得星值:" + MyGloble.currentUser.getScore());
		initBaseTitleBar("当前星值");
	}
}
