/*
 * Drives the first bind step: choosing a device type, then scanning for matching devices and
 * picking one to bind. A type button stores its product key in the global currentConfigDevicePk.
 * On Wi-Fi it then shows the scan view, asks CmdCenter for devices and arms a 30-second not-found
 * timeout on searchHandler. The host passes results in through setDiscoverDeviceList, which
 * cancels that timeout, as do switching to new-device configuration and going back. Without Wi-Fi
 * a dialog is shown, and onResume continues the chosen path once Wi-Fi is available.
 */
package com.dalrerel.suqiaoqiao.device.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.devicebean.Device;
import com.dalrerel.suqiaoqiao.device.activity.DeviceBindActivity;
import com.dalrerel.suqiaoqiao.device.activity.SoftAp8013Activity;
import com.dalrerel.suqiaoqiao.device.delegate.SelectDeviceDelegate;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;
import com.dalrerel.suqiaoqiao.utils.Utils;
import com.dalrerel.suqiaoqiao.xpgUtils.CmdCenter;
import com.xpg.mvvm.presenter.FragmentPresenter;

import java.util.List;

/**
 * 选择设备类型页面 and 选择配网设备页面 包含list 和 gridview
 *
 */
public class SelectDeviceFragment extends FragmentPresenter<SelectDeviceDelegate> {

    /**
     * The what code of the scan timeout; every path that ends or restarts a scan removes it.
     */
    static final int search_time_out_msg = 0;

    @OnClick({R.id.device3_btn, R.id.device1_btn, R.id.device4_btn,
            R.id.device2_btn, R.id.device5_btn, R.id.device6_btn, R.id.device7_btn})
    public void selectDevice(View v) {
        if (v.getId() == R.id.device1_btn) {
            MyGloble.currentConfigDevicePk = "2feb5febd5124c63a23f0a003983fa66";
        } else if (v.getId() == R.id.device2_btn) {
            MyGloble.currentConfigDevicePk = "eda2ed8e1597428fa3fb5f62a23ccd3d";
        } else if (v.getId() == R.id.device3_btn) {
            MyGloble.currentConfigDevicePk = "978795d084834ea18a558418225aeb04";
        } else if (v.getId() == R.id.device4_btn) {
            MyGloble.currentConfigDevicePk = "1ed51245e5f84e5eb56963a925b00f5a";
        } else if (v.getId() == R.id.device5_btn) {
            MyGloble.currentConfigDevicePk = "fe5de969d9ad42198568cd60b6dcb2ad";
        } else if (v.getId() == R.id.device7_btn) {
            //1,判断状态为wifi
            MyGloble.currentConfigDevicePk = "a5ab10317f3d4cf688c01b19373b493a";
            // This type never scans: on Wi-Fi it opens SoftAp8013Activity, otherwise it shows the
            // no-Wi-Fi dialog, and either way the method returns here.
            if (Utils.isWifi(getActivity())) {
                //2,打开SoftAp配网页面
                Intent intent = new Intent(getActivity(), SoftAp8013Activity.class);
                startActivity(intent);
                return;
            } else//3,弹出dialog提示
            {
                viewDelegate.showNoWifiDialog();
                return;
            }

        } else {
            // Reached only for device6_btn, the one listed button not matched above.
            MyGloble.currentConfigDevicePk = "e76f614e06754e3fbda6af91d9f1b586";
        }

        // wifi
        if (Utils.isWifi(getActivity())) {

            ((DeviceBindActivity) getActivity()).setBarTextColor(1);
            ((DeviceBindActivity) getActivity()).showBar();
            viewDelegate.showScanDevice();
            // 开启搜索列表，如果没搜到，给出提示
            searchHandler.removeMessages(search_time_out_msg);
            // Removing before sending keeps a single timeout pending, so tapping a type twice
            // restarts the 30000 ms wait rather than stacking two.
            searchHandler.sendEmptyMessageDelayed(search_time_out_msg, 30000);
            // 开始搜索设备
            CmdCenter.getInstance().cGetBoundDevices(getActivity());

        } else {// 弹出dialog提示

            viewDelegate.showNoWifiDialog();

        }

    }

    @OnClick({R.id.tv_scan_qr_code, R.id.tv_input_mac})
    public void configNewDevice(View v) {
        // Cancels the scan timeout so the not-found view cannot appear after the user has left the
        // scan for step index 2.
        searchHandler.removeMessages(search_time_out_msg);
        ((DeviceBindActivity) getActivity()).showFragment(2);

    }

    List<Device> devices;

    Handler searchHandler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            // Handling in dispatchMessage covers every message posted to this handler; only the
            // timeout code has an action.
            switch (msg.what) {
                case search_time_out_msg:
                    // 长时间未搜到设备
                    viewDelegate.showDeviceNotFound();
                    break;
            }
        }
    };

    public void setDiscoverDeviceList(List<Device> devices) {

        // Any result, even an empty list, stops the timeout, so the not-found view is not shown
        // after results arrive.
        searchHandler.removeMessages(search_time_out_msg);

        this.devices = devices;
        viewDelegate.setDiscoverDeviceList(devices);
    }

    @OnItemClick(R.id.device_select_lv)
    public void bindDevice(AdapterView<?> parent, View view, int which,
                           long id) {

        // A device already bound, matched by both MAC and did, is refused with a toast. Otherwise
        // it becomes the host's selectDevice before step 3 is shown and binding starts.
        boolean isHasBindDevice = DeviceManager.getInstance(getActivity()).isHasBindDevice(devices.get(which).getMac(), devices.get(which).getDid());
        if (isHasBindDevice) {
            Toast.makeText(getActivity(), "该设备已绑定!", 1000).show();
        } else {
            ((DeviceBindActivity) getActivity()).selectDevice = devices.get(which);
            ((DeviceBindActivity) getActivity()).showFragment(3);
            ((DeviceBindActivity) getActivity()).bindDevice();
        }

    }

    public void showSelectDevice() {
        viewDelegate.showSelectDevice();
    }

    public void onBackAction() {
        if (viewDelegate.sv_select_device.getVisibility() == View.VISIBLE) {// 如果选择设备第一页面展示，直接finish掉activity
            getActivity().finish();
        } else {// 两个list：设备列表，和嵌入式设备列表，回到搜索页，同时页面按钮状态恢复
            // Clearing the product key and the timeout resets the scan, so the next type chosen
            // starts fresh.
            MyGloble.currentConfigDevicePk = "";
            searchHandler.removeMessages(search_time_out_msg);
            ((DeviceBindActivity) getActivity()).dismissBar();
            viewDelegate.showSelectDevice();
            ((DeviceBindActivity) getActivity()).setBarTextColor(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewDelegate.isNoWifiDialogShowing()) {
            // If the no-Wi-Fi dialog is still up on resume and Wi-Fi is now on, the dialog is
            // closed and the code repeats what selectDevice would have done for the stored key.
            if (Utils.isWifi(getActivity())) {
                viewDelegate.dismissNoWifiDialog();
                if ("a5ab10317f3d4cf688c01b19373b493a".equals(MyGloble.currentConfigDevicePk)) {//8013设备
                    Intent intent = new Intent(getActivity(), SoftAp8013Activity.class);
                    startActivity(intent);
                } else {
                    ((DeviceBindActivity) getActivity()).setBarTextColor(1);
                    ((DeviceBindActivity) getActivity()).showBar();
                    viewDelegate.showScanDevice();
                    // 开启搜索列表，如果没搜到，给出提示
                    searchHandler.removeMessages(search_time_out_msg);
                    searchHandler.sendEmptyMessageDelayed(search_time_out_msg, 30000);
                    // 开始搜索设备
                    CmdCenter.getInstance().cGetBoundDevices(getActivity());
                }
            }

        }
    }
}
