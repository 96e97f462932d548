/*
 * Collects feedback text, a name and contact details, checks them, and sends them to the server.
 * The screen closes only when the reply reaches feedBackSuccess.
 */
package com.dalrerel.suqiaoqiao.me.activity;

import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.me.delegate.FeedbackDelegate;
import com.dalrerel.suqiaoqiao.utils.StringUtils;

public class FeedbackActivity extends BaseActvity<FeedbackDelegate> {
	
	@ViewInject(R.id.et_content)
	private EditText et_content;

	@Override
	@OnClick(value = { R.id.tvBaseBarLeft, R.id.bt_feedback })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvBaseBarLeft:
			finish();
			break;
		case R.id.bt_feedback:
			String content = et_content.getText().toString();
			String name = viewDelegate.getViewText(R.id.feedback_name_et);
			String phone = viewDelegate.getViewText(R.id.feedback_phone_et);
			String other = viewDelegate.getViewText(R.id.feedback_other_et);
			// Checks run in order: content, then name, then at least one of phone or other
			// contact. The phone format is checked only when a phone number was given.
			if (StringUtils.isEmpty(content)) {
				showToast(R.string.feedBackIsNull);
			} else if(StringUtils.isEmpty(name)){
				showToast("请填写您的姓名");
			}else if(StringUtils.isEmpty(other)&&StringUtils.isEmpty(phone)){
				showToast("请至少填写一种联系方式");
			}
			else if (!StringUtils.isEmpty(phone)&&!StringUtils.isMobileNO(phone)) {
				showToast("输入手机号格式错误");
			} else {
				// The string matches the public method feedBackSuccess below, which shows a toast
				// and closes the screen.
				netUtils.feedBack(content,name,phone,other, "feedBackSuccess");
			}
			break;
		default:
			break;
		}
	}

	public void feedBackSuccess(String result) {
		showToast(R.string.feedBackSuccess);
		finish();
	}

}
