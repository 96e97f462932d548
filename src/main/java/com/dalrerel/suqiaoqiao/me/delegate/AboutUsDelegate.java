/*
 * Supplies the about-us page's layout and sets its title bar to the about-me string.
 */
package com.dalrerel.suqiaoqiao.me.delegate;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;

/**
 * 类描述：关于我们页面
 */
public class AboutUsDelegate extends BaseAppDelegate {

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_about_me;
    }

    @Override
    public void initWidget() {
        initBaseTitleBar(getString(R.string.aboutme));
    }
}
