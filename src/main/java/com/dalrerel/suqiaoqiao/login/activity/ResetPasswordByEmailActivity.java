/*
 * Collects an email for password reset, checks that it is present and well formed, and requests a
 * forgot-password code. On success it opens ResetByEmailActivity with the address. Both the back
 * button and the reset-by-phone link just finish, returning to the previous screen.
 */
package com.dalrerel.suqiaoqiao.login.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.login.delegate.ResetPasswordDelegate;
import com.dalrerel.suqiaoqiao.utils.NetUtils;
import com.dalrerel.suqiaoqiao.utils.RegexUtils;

public class ResetPasswordByEmailActivity extends BaseActvity<ResetPasswordDelegate> {
	
	@Override
	@OnClick({ R.id.tvBaseBarLeft,
		R.id.bt_getNewPassword, R.id.tv_resetByPhone
		})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_resetByPhone:
		case R.id.tvBaseBarLeft:
			finish();
			break;
		case R.id.bt_getNewPassword:{
			String email = viewDelegate.getViewText(R.id.et_email);
			if(TextUtils.isEmpty(email)){
				showToast(R.string.please_input_email);
			}
			else if(!RegexUtils.checkEmail(email)){
				showToast("请输入正确的邮箱!");
			}
			else{
				netUtils.getEmailCode(email, NetUtils.CODE_TYPE_FORGOT_PWD, "getEmailCodeSuccess");
			}
		}
			break;
		default:
			break;
		}
	}
	public void getEmailCodeSuccess(String result){
		Intent intent = new Intent(this, ResetByEmailActivity.class);
		// The address is read from the field when the callback runs, not when the request was
		// sent.
		intent.putExtra("email", viewDelegate.getViewText(R.id.et_email));
		startActivity(intent);
	}
}
