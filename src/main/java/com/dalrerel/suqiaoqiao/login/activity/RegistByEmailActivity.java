/*
 * Finishes email registration for the address passed in the "email" extra and shows that address.
 * A 60-second resend countdown runs on the resend text from onCreate and restarts after each
 * successful resend. Confirm checks the fields and registers; the success callback logs in by
 * email, and loginSuccessResponse then starts the SDK login. did4ActivityUserLogin publishes and
 * saves the user and finishes. When this screen closes after a login, RegistActivity's onResume
 * sees the current user and closes as well.
 */
package com.dalrerel.suqiaoqiao.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.User;
import com.dalrerel.suqiaoqiao.login.delegate.RegistByEmailDelegate;
import com.dalrerel.suqiaoqiao.utils.NetUtils;
import com.dalrerel.suqiaoqiao.view.TextViewCountDown;
import com.dalrerel.suqiaoqiao.xpgUtils.CmdCenter;
import com.dalrerel.suqiaoqiao.xpgUtils.SettingManager;
import com.xtremeprog.xpgconnect.XPGWifiSDK;

public class RegistByEmailActivity extends BaseActvity<RegistByEmailDelegate> {
	String email;
	User loginUser;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		email = getIntent().getStringExtra("email");
		log("邮箱：" + email);
		viewDelegate.setEmailText(email);
		// 60 * 1000L is 60000 ms; the long literal keeps the product in long arithmetic.
		new TextViewCountDown(60*1000L, (TextView) viewDelegate.get(R.id.re_send_tv)).start();
	}
	
	@Override
	@OnClick({R.id.tvBaseBarLeft, R.id.bt_confirm_email, R.id.re_send_tv})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvBaseBarLeft:
			finish();
			break;
		case R.id.bt_confirm_email:{
			String password = viewDelegate.getViewText(R.id.et_password);
			String confirmPassword = viewDelegate.getViewText(R.id.et_password1);
			String code = viewDelegate.getViewText(R.id.code_et);
			// Checks run in order and only the first failure is shown: both fields set to "abc12"
			// pass the equality check and then fail the length check, because 5 < 6.
			if(TextUtils.isEmpty(confirmPassword)){
				showToast(R.string.pwd_emtpy);
			}
			else if(TextUtils.isEmpty(password)){
				showToast(R.string.input_confirm_pwd);
			}
			else if(!password.equals(confirmPassword)){
				showToast("密码与确认密码不一致");
			}else if(confirmPassword.length() < 6){
				showToast("密码长度应大于或等于6位");
			}
			else if(code.length() == 0){
				showToast(R.string.please_input_email_code);
			}
			else{
				netUtils.registUserByEmail(email, password, code, "success");
			}
		}
			break;
		case R.id.re_send_tv:
			// A resend is requested on every tap; the countdown restarts only when
			// getEmailCodeSuccess runs.
			netUtils.getEmailCode(email, NetUtils.CODE_TYPE_REGISTER, "getEmailCodeSuccess");
			break;
		default:
			break;
		}
	}
	
	public void getEmailCodeSuccess(String result){
		Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();
		new TextViewCountDown(60*1000L, (TextView) viewDelegate.get(R.id.re_send_tv)).start();
	}
	
	public void success(String result){
		// Reads the password from the field again at callback time, so the login uses whatever the
		// field holds then.
		netUtils.loginUserByEmail(email, viewDelegate.getViewText(R.id.et_password), "loginSuccessResponse", "loginFailResponse");
	}

	public void loginSuccessResponse(String response) {
		loginUser = JSONObject.parseObject(response, User.class);
		netUtils.finishMission(loginUser.getId(), "1", this,"","");
		CmdCenter.getInstance().cLogin(loginUser.getId(), MyGloble.pwd);
		showLoadingDialog();
	}
	
	@Override
	public void did4ActivityUserLogin(int error, String errorMessage,
			String uid, String token) {
		dismissLoadingDialog();
		// Unlike RegistActivity, a failed SDK login leaves this screen open.
		if(error==0){
			MyGloble.currentUser = loginUser;
			MyGloble.currentUser.setGizwitsToken(token);
			MyGloble.currentUser.setGizwitsUid(uid);
			sendUserChangedBroadcast();
			new SettingManager(RegistByEmailActivity.this).setCurrentUser(MyGloble.currentUser);
			settingManager.putLastUserPhone(email);
			finish();
		}else {
			showToast("登陆失败，请重新登陆!");
		}
		super.did4ActivityUserLogin(error, errorMessage, uid, token);
	}

	public void loginFailResponse(String response) {
		Toast.makeText(this, "登陆失败，请重新登陆!", 1000).show();
		finish();
	}
	@OnClick({ R.id.cb_regist_show_pwd })
	public void showPwd(View view) {
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		XPGWifiSDK.sharedInstance().setListener(sdkListener);
	}
}
