/*
 * Supplies the feedback page's layout and sets its title bar to the feedback string.
 */
package com.dalrerel.suqiaoqiao.me.delegate;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;

/**
 * 类描述：意见反馈页面
 */
public class FeedbackDelegate extends BaseAppDelegate {

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initWidget() {
        initBaseTitleBar(getString(R.string.feedback));
    }

}
