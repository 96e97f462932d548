/*
 * Sets a new password for the email in the "email" extra, reusing the email registration layout
 * and its 60-second resend countdown. Confirm applies the same ordered field checks as
 * RegistByEmailActivity, then calls forgetPwd with email, code and password. Resent codes use the
 * forgot-password code type. On success it closes ResetPasswordByEmailActivity and RegistActivity
 * as well as itself, so the reset flow leaves no screens behind.
 */
package com.dalrerel.suqiaoqiao.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.login.delegate.RegistByEmailDelegate;
import com.dalrerel.suqiaoqiao.utils.NetUtils;
import com.dalrerel.suqiaoqiao.view.TextViewCountDown;
import com.xpg.base.XAppManager;

public class ResetByEmailActivity extends BaseActvity<RegistByEmailDelegate> {
	String email;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		email = getIntent().getStringExtra("email");
		log("邮箱：" + email);
		viewDelegate.setEmailText(email);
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
			if(TextUtils.isEmpty(confirmPassword)){
				showToast(R.string.pwd_emtpy);
			}
			else if(TextUtils.isEmpty(password)){
				showToast(R.string.input_confirm_pwd);
			}
			else if(!password.equals(confirmPassword)){
				showToast("密码与确认密码不一致");
			}else if(confirmPassword.length() < 6){
				// The fields are checked in the same order as at registration; the minimum length
				// is 6 characters.
				showToast("密码长度不能小于6位");
			}
			else if(code.length() == 0){
				showToast(R.string.please_input_email_code);
			}
			else{
				netUtils.forgetPwd(email, code, password, "success");
			}
		}
			break;
		case R.id.re_send_tv:
			netUtils.getEmailCode(email, NetUtils.CODE_TYPE_FORGOT_PWD, "getEmailCodeSuccess");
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
		// Both earlier screens are closed through XAppManager before this one finishes, so the
		// user lands on whatever screen came before RegistActivity.
		XAppManager.getInstance().finishActivity(ResetPasswordByEmailActivity.class);
		XAppManager.getInstance().finishActivity(RegistActivity.class);
		finish();
	}
}
