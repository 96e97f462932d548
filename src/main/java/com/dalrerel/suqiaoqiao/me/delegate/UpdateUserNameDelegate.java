/*
 * Shows an edit field for changing the user's nickname, prefilled through setNickName.
 */
package com.dalrerel.suqiaoqiao.me.delegate;

import android.widget.EditText;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;

public class UpdateUserNameDelegate extends BaseAppDelegate {
	@ViewInject(R.id.et_content)
	private EditText et_username;

	@Override
	public int getRootLayoutId() {
		return R.layout.activity_update_username;
	}

	@Override
	public void initWidget() {
		initBaseTitleBar(getString(R.string.updateUserName));
	}

	public void setNickName(String nickName) {
		et_username.setText(nickName);
		// Moves the cursor after the last character so typing appends; nickName must not be null.
		et_username.setSelection(nickName.length());
	}
}
