/*
 * Collects the Wi-Fi name and password for configuration and hands them to the host
 * DeviceBindActivity before moving it to step index 3; back returns the host to step 1.
 */
package com.dalrerel.suqiaoqiao.device.fragment;

import android.view.View;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.device.activity.DeviceBindActivity;
import com.dalrerel.suqiaoqiao.device.delegate.WifiConfigDelegate;
import com.xpg.mvvm.presenter.FragmentPresenter;

/**
 * 输入wifi名称和密码 页面
 *
 */
public class WifiConfigFragment extends FragmentPresenter<WifiConfigDelegate> {

    @OnClick(R.id.wifi_input_btn)
    public void wifiInput(View view) {
        // An empty password is accepted, but a non-empty one must have at least 8 characters, so
        // "abc" is refused while "" and "abcdefgh" pass.
        if (!viewDelegate.et_pwd.getText().toString().equals("")
                && viewDelegate.et_pwd.getText().toString().length() < 8) {
            showToast("密码格式不对");
            return;
        }
        ((DeviceBindActivity) getActivity()).wifi_pwd = viewDelegate.et_pwd
                .getText().toString();
        ((DeviceBindActivity) getActivity()).wifi_ssid = viewDelegate.et_ssid
                .getText().toString();
        ((DeviceBindActivity) getActivity()).showFragment(3);
    }

    @OnClick(R.id.show_wifi_pwd_iv)
    public void isShowPwd(View view) {
        viewDelegate.isShowPwd();
    }

    @Override
    public void onResume() {
        // 获取路由名称
        super.onResume();

        // The network name is refreshed on every resume, so it follows a network change made while
        // the app was away.
        viewDelegate.setWifiName();
    }

    public void onBackAction() {

        ((DeviceBindActivity) getActivity()).showFragment(1);
        ((DeviceBindActivity) getActivity()).setBarTextColor(0);

    }

}
