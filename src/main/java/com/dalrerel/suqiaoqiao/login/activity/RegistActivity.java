/*
 * Runs phone registration and phone-based password reset, and hands email sign-up off to
 * RegistByEmailActivity. A picture captcha is requested on create, and the callback stores its
 * token and id. Those values, the picture code and the phone number then go into an SMS code
 * request. A successful SMS request starts a 60-second resend countdown ticked by
 * reSendCodeHandler. Submit either resets the password or registers and then logs in twice: first
 * with the server through netUtils, then with the Wi-Fi SDK through CmdCenter. Each netUtils call
 * passes a string equal to the name of the handler method below that receives its response.
 */
package com.dalrerel.suqiaoqiao.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.dalrerel.suqiaoqiao.login.delegate.RegistDelegate;
import com.dalrerel.suqiaoqiao.utils.NetUtils;
import com.dalrerel.suqiaoqiao.utils.RegexUtils;
import com.dalrerel.suqiaoqiao.xpgUtils.CmdCenter;
import com.dalrerel.suqiaoqiao.xpgUtils.SettingManager;
import com.xtremeprog.xpgconnect.XPGWifiSDK;

public class RegistActivity extends BaseActvity<RegistDelegate> {

	/**
	 * Read once from the intent extra; it picks the title and layout in onCreate and the endpoint
	 * used by registUser.
	 */
	boolean isForgetPwd;
	/**
	 * Filled only by did4ActivityGetCaptchaCode and replaced on every captcha refresh; both SMS
	 * requests send them, so a request made before the first callback sends nulls.
	 */
	String token, captchaId;
	/**
	 * Set by loginSuccessResponse and published globally only after the SDK login succeeds.
	 */
	User loginUser;
	/**
	 * Seconds left before resending is allowed; reSendCode acts only at zero or below, and
	 * onDestroy forces it to zero.
	 */
	int countDown;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CmdCenter.getInstance().cGetCaptchaCode("YOUR_GIZWITS_APP_ID");
		isForgetPwd = getIntent().getBooleanExtra("isForgetPwd", false);
		if (isForgetPwd) {
			viewDelegate.initBaseTitleBar("找回密码");
			viewDelegate.forgetPwdStatus();
			viewDelegate.dismissAgreement();
		} else {
			viewDelegate.initBaseTitleBar("注册");
			viewDelegate.setWebView("file:///android_asset/index.html");
		}		
		// Routes SDK callbacks such as the captcha, SMS and login results to this activity;
		// onResume registers it again.
		XPGWifiSDK.sharedInstance().setListener(sdkListener);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(v.getId() == R.id.code_dialog_change_btn){
			// changeCode ignores its View argument, so null is enough for these non-click calls.
			changeCode(null);
		}
		if(v.getId() == R.id.code_dialog_cancel_btn){
			viewDelegate.dismissReCodeDialog();
		}
		if(v.getId() == R.id.code_dialog_sure_btn){
			showLoadingDialog(R.string.loading);
			// The dialog resend path reads the code from et_dialog_code, while the first send in
			// showPhone reads et_pic_code.
			CmdCenter.getInstance().cRequestSendVerifyCode(token, captchaId, viewDelegate.et_dialog_code.getText().toString(), viewDelegate.et_regist_phone.getText().toString());
		}
	}
	
	@Override
	public void did4ActivityRequestSendPhoneSMSCode(final int result,
			String errorMessage) {
				// The result is applied on the UI thread, and the work is skipped when
				// viewDelegate is null.
				runOnUiThread(new Runnable() {				
					@Override
					public void run() {
						if (viewDelegate != null) {
							dismissLoadingDialog();
							// Result 0 closes the dialog, shows the phone form and starts the
							// countdown; 9015 only warns about the picture code; any other result
							// also loads a new captcha, because the old one is replaced.
							if(result == 0){
								viewDelegate.dismissReCodeDialog();
								viewDelegate.showPhoneRegist();
								countDown = 60;
								reSendCodeHandler.sendEmptyMessage(0);
							}else if(result == 9015){
								Toast.makeText(RegistActivity.this.getBaseContext(), R.string.pic_code_error, 1000).show();
							}else
							{
								Toast.makeText(RegistActivity.this.getBaseContext(), "发送失败,请稍后重试", 1000).show();
								changeCode(null);
							}
						}
					}
				});
	}

	@OnClick({ R.id.tv_reset_pwd_by_email })
	public void showEmail(View view) {		
		// The link's current text decides the action: the reset-by-email label opens
		// ResetPasswordByEmailActivity, and any other text swaps in the email registration form.
		if(((TextView)view).getText().toString().equals(getString(R.string.resetByEmail))){
			nextActivity(ResetPasswordByEmailActivity.class);
		}else{
			viewDelegate.showEmailRegist();
		}
	}

	@OnClick({ R.id.rlt_email_regist })
	public void showPhone(View view) {		
		if (viewDelegate.getCodeJudge()) {
			showLoadingDialog(R.string.loading);
			CmdCenter.getInstance().cRequestSendVerifyCode(token, captchaId, viewDelegate.et_pic_code.getText().toString(), viewDelegate.et_regist_phone.getText().toString());
		}
	}

	@OnClick({ R.id.tvBaseBarLeft })
	public void leftAction(View v) {
		// Back steps through the screens: an email or phone form returns to the get-code page with
		// a fresh captcha, the get-code page returns to the agreement, and anything else closes;
		// onBackPressed repeats this logic, so the two must change together.
		if ((viewDelegate.regist_by_email.getVisibility() == View.VISIBLE) 
				| (viewDelegate.regist_by_phone.getVisibility() == View.VISIBLE)) {
			viewDelegate.showGetCodeRegist();
			changeCode(null);
		} 
		else if(viewDelegate.rlt_get_code.getVisibility() == View.VISIBLE){
			viewDelegate.showAgreement();
		}
		else {
			finish();
		}
	}

	@OnClick({ R.id.regist_by_phone })
	public void showGetCode(View view) {
		viewDelegate.showGetCodeRegist();
	}

	@OnClick({ R.id.iv_dialog_code })
	public void changeCode(View view) {
		CmdCenter.getInstance().cGetCaptchaCode("YOUR_GIZWITS_APP_ID");		
		viewDelegate.reSendCode();
	}

	@OnClick({ R.id.bt_regist_cancel_getcode })
	public void deletePhone(View view) {
		viewDelegate.clearPhone();
	}

	@OnClick({ R.id.re_send_tv })
	public void reSendCode(View view) {
		// A tap during the countdown does nothing; afterwards it opens the captcha dialog and
		// loads a new image.
		if(countDown <= 0){
			viewDelegate.showReCodeDialog();
			changeCode(null);
		}		
	}

	@OnClick({ R.id.cb_regist_show_pwd })
	public void showPwd(View view) {
		viewDelegate.isShowPwd();
	}

	@OnClick({ R.id.btn_agree })
	public void sureAgreement(View view){
		viewDelegate.dismissAgreement();
	}
	@OnClick({ R.id.bt_confirm_email })
	public void emailRegister(View view){
		String email = viewDelegate.getViewText(R.id.et_email);
		if(TextUtils.isEmpty(email)){
			showToast(R.string.please_input_email);
		}
		else if(!RegexUtils.checkEmail(email)){
			showToast("请输入正确的邮箱!");
		}
		else{
			// When the send succeeds, getEmailCodeSuccess opens RegistByEmailActivity with this
			// address.
			netUtils.getEmailCode(email, NetUtils.CODE_TYPE_REGISTER, "getEmailCodeSuccess");
		}
	}
	
	@OnClick({ R.id.tv_regist_submit })
	public void registUser(View view) {
		if (viewDelegate.getPhoneRegistJudge()) {
			// 注册用户
			if (isForgetPwd) {
				netUtils.forgetPwd(viewDelegate.et_regist_phone.getText().toString(),
						viewDelegate.et_code.getText().toString(),
						viewDelegate.et_regist_pwd.getText().toString(), "changePwdResponse");
			} else {
				netUtils.registUser(viewDelegate.et_regist_phone.getText().toString(),
						viewDelegate.et_regist_pwd.getText().toString(),
						viewDelegate.et_code.getText().toString(), "responseRegistUser");
			}
		}
	}

	/**
	 * dispatchMessage is overridden, so every message counts as one tick, whatever its contents.
	 */
	Handler reSendCodeHandler = new Handler(){

		@Override
		public void dispatchMessage(Message msg) {
			countDown--;
			// Ticks reschedule themselves one second apart while time remains: 60 shows 59 at
			// once, and the sixtieth tick reaches 0 and stops. After onDestroy sets 0, a pending
			// tick drops it to -1 and stops too.
			if(countDown > 0){
				sendEmptyMessageDelayed(0, 1000);
			}
			if(viewDelegate != null){
				viewDelegate.setReSendCountDown(countDown);
			}
		}		
	};
	
	public void changePwdResponse(String response) {
		Toast.makeText(this, "修改成功!", 1000).show();
		finish();
	}
	
	@Override
	public void did4ActivityGetCaptchaCode(int result, String errorMessage,
			String xpgToken, String id, final String captchaURL) {
		// The token and id are stored before the UI hop, so the next SMS request can use them; the
		// result code is not checked.
		this.token = xpgToken;
		this.captchaId = id;
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if(viewDelegate != null){
					viewDelegate.showCodeImage(captchaURL);
					viewDelegate.pb_get_pic_code.setVisibility(View.GONE);
				}
			}
		});
	}

	
	public void responseRegistUser(String result) {
		Toast.makeText(this, "注册成功!", 1000).show();
		// Logs in with the same phone and password just registered, so the user does not have to
		// sign in separately.
		netUtils.loginUser(viewDelegate.et_regist_phone.getText().toString(),
				viewDelegate.et_regist_pwd.getText().toString(), "loginSuccessResponse", "loginFailResponse");
	}

	public void getEmailCodeSuccess(String result){
		Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();
		
		Intent intent = new Intent(this, RegistByEmailActivity.class);
		intent.putExtra("email", viewDelegate.getViewText(R.id.et_email));
		startActivity(intent);
	}
	
	public void loginSuccessResponse(String response) {
		loginUser = JSONObject.parseObject(response, User.class);
		// The loading dialog shown here stays up until did4ActivityUserLogin dismisses it.
		netUtils.finishMission(loginUser.getId(), "1", this,"","");
		CmdCenter.getInstance().cLogin(loginUser.getId(), MyGloble.pwd);
		showLoadingDialog();
	}

	public void loginFailResponse(String response) {
		Toast.makeText(this, "登陆失败，请重新登陆!", 1000).show();
		finish();
	}
	@Override
	public void did4ActivityUserLogin(int error, String errorMessage,
			String uid, String token) {
		dismissLoadingDialog();
		// On success the server user gets the SDK token and uid, is saved and broadcast, and the
		// phone is kept as the last one used. Both branches finish before the super call.
		if(error==0){
			MyGloble.currentUser = loginUser;
			MyGloble.currentUser.setGizwitsToken(token);
			MyGloble.currentUser.setGizwitsUid(uid);
			new SettingManager(RegistActivity.this).setCurrentUser(MyGloble.currentUser);
			sendUserChangedBroadcast();
			settingManager.putLastUserPhone(viewDelegate.et_regist_phone.getText().toString());
			finish();
		}else {
			showToast("登陆失败，请重新登陆!");
			finish();
		}
		super.did4ActivityUserLogin(error, errorMessage, uid, token);
	}

	@Override
	public void onBackPressed() {
		if ((viewDelegate.regist_by_email.getVisibility() == View.VISIBLE) 
				| (viewDelegate.regist_by_phone.getVisibility() == View.VISIBLE)) {
			viewDelegate.showGetCodeRegist();
			changeCode(null);
		}else if(viewDelegate.rlt_get_code.getVisibility() == View.VISIBLE){
			viewDelegate.showAgreement();
		}else {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		countDown = 0;
	}

	@Override
	protected void onResume() {
		super.onResume();
		XPGWifiSDK.sharedInstance().setListener(sdkListener);
		// Closes this screen once a user with an id is logged in, including one logged in by the
		// email screen that was opened from here.
		if (MyGloble.currentUser != null && !TextUtils.isEmpty(MyGloble.currentUser.getId())) {
			finish();
		}
	}
}
