/*
 * Points screen whose only handled action is the title bar's back button, which closes the
 * activity.
 */
package com.dalrerel.suqiaoqiao.me.activity;

import android.view.View;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.me.delegate.MyIntegrateDelegate;

/**
 * 我的积分
 */
public class MyIntegrateActivity extends BaseActvity<MyIntegrateDelegate> {

    /**
     * 返回
     *
     * @param view
     */
    @OnClick(R.id.tvBaseBarLeft)
    public void leftAction(View view) {
        this.finish();
    }
}
