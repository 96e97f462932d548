/*
 * Second step of email registration or email password reset. Both use one layout; the title
 * depends on which activity hosts it, and a line shows the address the code went to.
 */
package com.dalrerel.suqiaoqiao.login.delegate;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;
import com.dalrerel.suqiaoqiao.login.activity.ResetByEmailActivity;

/**
 * 类描述：邮箱注册/邮箱找回密码的第二步：填写邮箱验证码和密码
 */
public class RegistByEmailDelegate extends BaseAppDelegate {

    @Override
    public int getRootLayoutId() {
        return R.layout.regist_by_email_layout;
    }

    @Override
    public void initWidget() {
        // A ResetByEmailActivity host gets the reset title; any other host gets the registration
        // title.
        initBaseTitleBar(getBaseContext() instanceof ResetByEmailActivity ? "找回密码" : "邮箱注册");
    }

    public void setEmailText(String email) {
        setTextViewText(R.id.tv_email, "验证码已发送至邮箱：" + email);
    }
}
