/*
 * Login screen view holder. It injects the account, code and password fields and the agreement
 * checkbox, flips the password between masked and plain text, and runs a 60-second cooldown on the
 * get-code text view. startCountDown and stopCountDown share the countDown field, so stopping acts
 * only on the most recent countdown.
 */
package com.dalrerel.suqiaoqiao.login.delegate;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.view.TextViewCountDown;
import com.xpg.mvvm.view.AppDelegate;

/**
 * 类描述：登录界面（自带标题栏）
 */
public class LoginDelegate extends AppDelegate {

    @ViewInject(R.id.et_login_user)
    public EditText et_login_user;
    @ViewInject(R.id.et_code)
    public EditText et_code;
    @ViewInject(R.id.et_pwd)
    public EditText et_pwd;
    @ViewInject(R.id.cb_agree)
    public CheckBox cb_agree;

    private TextViewCountDown countDown;

    @Override
    public int getRootLayoutId() {
        return R.layout.login_layout;
    }

    /** 切换密码明文/密文 **/
    public void isShowPwd() {
        // Each call checks the current transformation and switches to the other one, so the state
        // flips every time. The cursor is then put after the last character.
        et_pwd.setTransformationMethod(et_pwd.getTransformationMethod() instanceof PasswordTransformationMethod
                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        et_pwd.setSelection(et_pwd.length());
    }

    /** 获取验证码后60秒内不能再次获取 **/
    public void startCountDown() {
        // 60 * 1000L is 60000 ms. Each call builds a new countdown and overwrites the field.
        countDown = new TextViewCountDown(60 * 1000L, (TextView) get(R.id.tv_getLoginCode));
        countDown.start();
    }

    public void stopCountDown() {
        // The null check covers a screen that is closed before any code was requested.
        if (countDown != null) countDown.cancel();
    }
}
