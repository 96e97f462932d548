/*
 * Signs a user in with a phone code, an email, QQ or Weibo authorization, or a WeChat token left
 * in MyGloble, then logs the account into the device cloud through CmdCenter. Each network call
 * names one of this class's methods as a string, and that method handles the reply. Both login
 * paths store the parsed User in loginUser and set isLoginOther. They then wait for
 * did4ActivityUserLogin, which on success publishes the user to MyGloble and the settings and
 * closes the screen. Third-party outcomes are funneled through loginOtherHandler, which turns a
 * successful authorization into a server login.
 */
package com.dalrerel.suqiaoqiao.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.User;
import com.dalrerel.suqiaoqiao.login.delegate.LoginDelegate;
import com.dalrerel.suqiaoqiao.me.activity.WebViewActivity;
import com.dalrerel.suqiaoqiao.utils.StringUtils;
import com.dalrerel.suqiaoqiao.wxapi.WXEntryActivity;
import com.dalrerel.suqiaoqiao.xpgUtils.CmdCenter;
import com.xtremeprog.xpgconnect.XPGWifiSDK;

import java.util.HashMap;

public class LoginActivity extends BaseActvity<LoginDelegate> implements PlatformActionListener {

    /**
     * Platform label sent to the server and stored on the user for third-party logins: "qq",
     * "weibo" or "wechat".
     */
    String platName;
    /**
     * For QQ and Weibo this holds the platform user id; for WeChat it holds MyGloble.Wechat_token.
     */
    String token;
    String nickName;
    String imgUrl;
    /**
     * Sex code sent with third-party logins. It starts at 2, and only the WeChat path changes it,
     * to 1 when Wechat_sex is 1 and to 0 otherwise.
     */
    int sex = 2;
    /**
     * Parsed from the server's login reply and kept until did4ActivityUserLogin copies it into
     * MyGloble.currentUser.
     */
    User loginUser;
    /**
     * Set by whichever login response arrived last; it decides whether did4ActivityUserLogin
     * copies platName and token onto the user.
     */
    boolean isLoginOther;

    public final static int MSG_OTHER_SUCCESS = 0;
    public final static int MSG_OTHER_CANCEL = 1;
    public final static int MSG_OTHER_ERROR = 2;

    /**
     * Built when the activity is constructed, so platform callbacks posted here are handled on
     * that thread's looper before they touch the dialog, toasts or network. Overriding
     * dispatchMessage means any what value other than success or error, including
     * MSG_OTHER_CANCEL, shows the cancel toast.
     */
    Handler loginOtherHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            dismissLoadingDialog();
            if (msg.what == MSG_OTHER_SUCCESS) {
                // sex is sent as a string, so the default 2 becomes "2".
                netUtils.loginOther(platName, token, nickName, imgUrl, sex + "", "loginOtherResponse");
            } else if (msg.what == MSG_OTHER_ERROR) {
                Toast.makeText(LoginActivity.this, "授权失败，请重试", 1000).show();
            } else {
                Toast.makeText(LoginActivity.this, "授权取消", 1000).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prefills the phone field with the last phone number saved by a successful login.
        viewDelegate.et_login_user.setText(settingManager.getLastLoginPhone());
    }

    @OnClick(R.id.iv_left_action)
    public void leftAction(View view) {
        finish();
    }

    @OnClick(R.id.tv_regist)
    public void regist(View view) {
        Intent intent = new Intent();
        intent.setClass(this, RegistActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_showPWD)
    public void showPwd(View view) {
        viewDelegate.isShowPwd();
    }

    @OnClick(R.id.tv_forgetPWD)
    public void forgetPwd(View view) {
        Intent intent = new Intent();
        intent.putExtra("isForgetPwd", true);
        intent.setClass(this, RegistActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.iv_loginSina)
    public void loginSina(View view) {
        authorize(new SinaWeibo(this));
    }

    @OnClick(R.id.iv_loginQQ)
    public void loginQQ(View view) {
        authorize(new QQ(this));
    }


    @OnClick(R.id.iv_loginWechat)
    public void loginWechat(View view) {
        Intent intent = new Intent();
        intent.putExtra("isWx", true);
        intent.setClass(this, WXEntryActivity.class);
        startActivity(intent);
    }

    /**
     * The code is requested only when a phone number is entered and the agreement box is checked;
     * the reply runs responseGetLoginCode.
     */
    @OnClick(R.id.tv_getLoginCode)
    public void getLoginCode(View view) {
        String phoneNum = viewDelegate.et_login_user.getText().toString();
        if (StringUtils.isEmpty(phoneNum)) {
            Toast.makeText(this, "请输入手机号", 0).show();
        } else if (!viewDelegate.cb_agree.isChecked()) {
            Toast.makeText(this, "请先同意用户协议和隐私政策", 0).show();
        } else {
            netUtils.getLoginCode(phoneNum, "responseGetLoginCode", "");
        }
    }

    @OnClick(R.id.bt_loginUser)
    public void loginUser(View v) {
        String userName = viewDelegate.et_login_user.getText().toString();
        String pwd = viewDelegate.et_code.getText().toString();
        if (StringUtils.isEmpty(userName)) {
            Toast.makeText(this, "请输入手机号", 0).show();
        } else if (StringUtils.isEmpty(pwd)) {
            Toast.makeText(this, "请输入验证码", 0).show();
        } else if (!viewDelegate.cb_agree.isChecked()) {
            Toast.makeText(this, "请先同意用户协议和隐私政策", 0).show();
        } else {
            if (userName.contains("@")) {
                netUtils.loginUserByEmail(userName, pwd, "responseLoginUser", "");
            } else {
                netUtils.loginUser(userName, pwd, "responseLoginUser", "");
            }
        }
    }

    /**
     * Tapping the agreement checkbox also opens the agreement page; the box still toggles, and
     * that checked state is what the login checks read.
     */
    @OnClick(R.id.cb_agree)
    public void aggree(View view) {
        Intent intent = new Intent();
        intent.setClass(this, WebViewActivity.class);
        intent.putExtra("url", "file:///android_asset/agree.html");
        intent.putExtra("title", "用户使用协议");
        startActivity(intent);
    }

    @OnClick(R.id.tv_privateAggree)
    public void privateAgree(View view) {
        Intent intent = new Intent();
        intent.setClass(this, WebViewActivity.class);
        intent.putExtra("url", "file:///android_asset/private.html");
        intent.putExtra("title", "隐私协议");
        startActivity(intent);
    }

    /**
     * Removing a still-valid account forces a fresh authorization. showUser(null) fetches the
     * profile, and the result arrives in onComplete, onError or onCancel. The loading dialog
     * opened here is closed by loginOtherHandler.
     */
    private void authorize(Platform plat) {
        showLoadingDialog();
        if (plat.isValid()) {
            plat.removeAccount();
        }

        plat.setPlatformActionListener(this);
        // true不使用SSO授权，false使用SSO授权
        plat.SSOSetting(true);

        //获取用户资料
        plat.showUser(null);
    }

    public void responseLoginUser(String result) {
        isLoginOther = false;
        loginUser = JSONObject.parseObject(result, User.class);
        // 和其他登录方式一样再登录设备云, 在did4ActivityUserLogin里保存用户
        showLoadingDialog();
        // The device-cloud login uses the server user id and the shared MyGloble.pwd rather than
        // the typed code, the same as the third-party path.
        CmdCenter.getInstance().cLogin(loginUser.getId(), MyGloble.pwd);
    }

    public void responseGetLoginCode(String result) {
        // The reply body is ignored; only a successful reply starts the resend countdown.
        viewDelegate.startCountDown();
    }

    @Override
    public void did4ActivityUserLogin(int id, String result, String uid, String token) {
        dismissLoadingDialog();
        // An id of 0 means the device-cloud login succeeded; the token and uid it returns are
        // saved on the user.
        if (id == 0) {
            MyGloble.currentUser = loginUser;
            MyGloble.currentUser.setGizwitsToken(token);
            MyGloble.currentUser.setGizwitsUid(uid);
            MyGloble.currentUser.setUserName(viewDelegate.et_login_user.getText().toString());
            MyGloble.currentUser.setPwd(viewDelegate.et_pwd.getText().toString());

            if (isLoginOther) {
                MyGloble.currentUser.setOtherPlat(platName);
                MyGloble.currentUser.setOtherToken(this.token);
            }

            // The broadcast is sent only after every field is set, so receivers that read
            // MyGloble.currentUser see the complete user.
            sendUserChangedBroadcast();
            settingManager.setCurrentUser(MyGloble.currentUser);
            settingManager.putLastUserPhone(viewDelegate.et_login_user.getText().toString());
            finish();
            MyGloble.isNeedReSearch = true;
        } else {
            showToast("登陆失败");
        }
        // The base handling runs after this class's handling, for both success and failure.
        super.did4ActivityUserLogin(id, result, uid, token);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        loginOtherHandler.sendEmptyMessage(MSG_OTHER_CANCEL);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
        Log.e("weibo", platform.getName());
        // If the platform is neither QQ nor Weibo, platName keeps its previous value.
        if (platform.getName().equals(QQ.NAME)) {
            platName = "qq";
        } else if (platform.getName().equals(SinaWeibo.NAME)) {
            platName = "weibo";
        }
        token = platform.getDb().getUserId();
        nickName = platform.getDb().getUserName();
        imgUrl = platform.getDb().getUserIcon();

        loginOtherHandler.sendEmptyMessage(MSG_OTHER_SUCCESS);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        loginOtherHandler.sendEmptyMessage(MSG_OTHER_ERROR);
    }

    public void loginOtherResponse(String result) {
        isLoginOther = true;
        loginUser = JSONObject.parseObject(result, User.class);
        // The mission is reported before the device-cloud login starts, and only on the
        // third-party path.
        netUtils.finishMission(loginUser.getId(), "1", this, "", "");
        showLoadingDialog();
        CmdCenter.getInstance().cLogin(loginUser.getId(), MyGloble.pwd);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The device SDK listener is re-registered on every resume so its callbacks reach this
        // activity again after other screens have been shown.
        XPGWifiSDK.sharedInstance().setListener(sdkListener);
        // A non-empty current user id means a login has already finished, so the screen closes and
        // a new search is flagged; currentUser must not be null here.
        if (!StringUtils.isEmpty(MyGloble.currentUser.getId())) {
            finish();
            MyGloble.isNeedReSearch = true;
        }
        // A WeChat token left by WXEntryActivity is used once: it is copied, posted as a success
        // and then cleared to "", so a later resume does not log in again.
        if (!StringUtils.isEmpty(MyGloble.Wechat_token)) {
            this.platName = "wechat";
            this.token = MyGloble.Wechat_token;
            this.nickName = MyGloble.Wechat_nickname;
            this.imgUrl = MyGloble.Wechat_img;
            this.sex = MyGloble.Wechat_sex == 1 ? 1 : 0;
            loginOtherHandler.sendEmptyMessage(MSG_OTHER_SUCCESS);
            MyGloble.Wechat_token = "";
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the code countdown before the base class tears the activity down.
        viewDelegate.stopCountDown();
        super.onDestroy();
    }
}
