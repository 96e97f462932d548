/*
 * Lets the user change their nickname. onCreate fills the field with the current name, and the
 * update button validates the trimmed input and sends it with the callback name "onSuccess".
 * onSuccess then stores the new name in the global user, saves it and closes the screen.
 */
package com.dalrerel.suqiaoqiao.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.me.delegate.UpdateUserNameDelegate;
import com.dalrerel.suqiaoqiao.utils.StringUtils;

public class UpdateUserNameActivity extends BaseActvity <UpdateUserNameDelegate> {

    @ViewInject(R.id.et_content)
    private EditText et_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MyGloble.currentUser != null && MyGloble.currentUser.getNickName() != null) {
            viewDelegate.setNickName(MyGloble.currentUser.getNickName());
        }
    }

    @Override
    @OnClick({R.id.tvBaseBarLeft,R.id.bt_update})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvBaseBarLeft:
                finish();
                break;
            case R.id.bt_update:
                String nickName = et_content.getText().toString().trim();
                if(StringUtils.isEmpty(nickName)){
                    showToast(R.string.nickNameIsNull);
                    break;
                }
                // Checks run in the order empty, length, pattern; the first failure shows its
                // toast and stops. Length is measured after trimming and must be 4 to 20
                // inclusive, so "abc" shows nickNameToLong.
                if(nickName.length()<4||nickName.length()>20) {
                    showToast(R.string.nickNameToLong);
                    break;
                }
                if(!StringUtils.isUserName(nickName)){
                    showToast(R.string.nickNameError);
                    break;
                }
                netUtils.updateUser("nickName",nickName,"onSuccess");
                break;
        }
    }

    /**
     * The reply is not inspected. The name is read again from the field, trimmed, set on the
     * global user and saved through settingManager before the screen closes.
     */
    public void onSuccess(String result){
        MyGloble.currentUser.setNickName(et_content.getText().toString().trim());
        settingManager.setCurrentUser(MyGloble.currentUser);
        showToast(R.string.updateInfoSuccess);
        finish();
    }
}
