/*
 * Email password reset screen: a fixed layout with the reset title.
 */
package com.dalrerel.suqiaoqiao.login.delegate;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;

/**
 * 类描述：通过邮箱找回密码
 */
public class ResetPasswordDelegate extends BaseAppDelegate {

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_reset_password_by_email;
    }

    @Override
    public void initWidget() {
        initBaseTitleBar("找回密码");
    }
}
