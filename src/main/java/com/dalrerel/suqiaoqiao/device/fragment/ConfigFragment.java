/*
 * Shows the configuration step of device binding and passes its buttons to the host
 * DeviceBindActivity, which runs configuration, switches steps through showFragment and holds the
 * selected device. Whether configuration is running is read from the configuring layout's
 * visibility, not from a flag, and onBackAction ignores back presses while that layout is visible.
 */
package com.dalrerel.suqiaoqiao.device.fragment;

import android.content.Intent;
import android.view.View;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.device.activity.DeviceApActivity;
import com.dalrerel.suqiaoqiao.device.activity.DeviceBindActivity;
import com.dalrerel.suqiaoqiao.device.delegate.ConfigDelegate;
import com.xpg.mvvm.presenter.FragmentPresenter;

/**
 * 配网页面
 *
 */
public class ConfigFragment extends FragmentPresenter<ConfigDelegate> {

    @OnClick(R.id.tv_retry_config)
    public void reTryConfig(View view) {
        // Resets the view to its start state for the device type chosen earlier and returns the
        // host to step index 1. It then clears selectDevice, so a later back press from here takes
        // the no-selection branch of onBackAction.
        viewDelegate.showStartConfig(MyGloble.currentConfigDevicePk);
        ((DeviceBindActivity) getActivity()).showFragment(1);
        ((DeviceBindActivity) getActivity()).setBarTextColor(0);
        ((DeviceBindActivity) getActivity()).selectDevice = null;
    }

    /**
     * 开始配网
     *
     * @param view
     */
    @OnClick(R.id.btn_is_config)
    public void startConfig(View view) {
        // The configuring layout is shown before configDevice runs, so isConfiging already reports
        // true if back is pressed while configuration works.
        viewDelegate.showConfiging();
        ((DeviceBindActivity) getActivity()).configDevice();
    }

    /**
     * AP配网
     *
     * @param view
     */


    @OnClick(R.id.btn_ap_config)
    public void configAp(View view) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), DeviceApActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * 配网失败
     *
     * @param send
     */
    public void showConfigFail(boolean send) {
        viewDelegate.showConfigFail(send);
    }

    public void showBind() {
        viewDelegate.showBind();
    }

    public boolean isConfiging() {
        // 如果正在配网，修改页面textcolor 不能返回上一级页面，因为还要返回上一级处理里面的业务逻辑
        return viewDelegate.llt_configing.getVisibility() == View.VISIBLE;
    }

    public void onBackAction() {
        // 如果是正在配网，执行到此处，说明是点击的back按钮，在配网过程中，不能返回，只有配网失败，绑定成功，g跳转到相应activity，用finish处理
        // 如果不是正在配网，说明是别的操作，恢复到配网之前的页面按钮状态
        if (!isConfiging()) {
            viewDelegate.showStartConfig(MyGloble.currentConfigDevicePk);
            // With no scanned device selected, back goes to step index 2 with bar colour 2; with
            // one selected, it goes to step 1 with colour 0. Either way selectDevice is cleared
            // afterwards.
            if (((DeviceBindActivity) getActivity()).selectDevice == null) { // 选择设备绑定
                ((DeviceBindActivity) getActivity()).showFragment(2);
                ((DeviceBindActivity) getActivity()).setBarTextColor(2);
            } else {// 已扫描到的设备，输入wifi名称密码绑定
                ((DeviceBindActivity) getActivity()).showFragment(1);
                ((DeviceBindActivity) getActivity()).setBarTextColor(0);
            }
            ((DeviceBindActivity) getActivity()).selectDevice = null;
        }

    }

    public void showConfig() {
        viewDelegate.showStartConfig(MyGloble.currentConfigDevicePk);
    }

}
