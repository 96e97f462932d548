/*
 * Drives a device-selection screen by toggling three sibling containers so that one is visible at
 * a time: a status pane for scanning or not-found, a select pane, and a list of discovered
 * devices. Scanning and not-found share the status pane and differ only in its image and text. A
 * cancelable dialog is built once in initWidget and kept in a field, so showNoWifiDialog,
 * dismissNoWifiDialog and isNoWifiDialogShowing need initWidget to have run first.
 */
package com.dalrerel.suqiaoqiao.device.delegate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.devicebean.Device;
import com.dalrerel.suqiaoqiao.device.adapter.SelectDeviceAdapter;
import com.dalrerel.suqiaoqiao.view.CustomDialog;
import com.xpg.mvvm.view.AppDelegate;

import java.util.List;

public class SelectDeviceDelegate extends AppDelegate {

    @ViewInject(R.id.device_select_lv)
    ListView lv_device_select;


    @ViewInject(R.id.select_device_llt)
    public ScrollView sv_select_device;


    @ViewInject(R.id.device_lv_sv)
    ScrollView sv_device_lv;

    @ViewInject(R.id.scan_device_rlt)
    RelativeLayout rlt_scan_device;

    @ViewInject(R.id.scan_state_iv)
    ImageView iv_scan;

    @ViewInject(R.id.scan_state_tv)
    TextView tv_scan;

    /**
     * Replaced by a new adapter on each setDiscoverDeviceList call; nothing from an earlier list
     * is kept.
     */
    SelectDeviceAdapter mainDeviceAdapter;

    CustomDialog no_wifi_dialog;

    @Override
    public int getRootLayoutId() {
        return R.layout.select_device_layout;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initNoWifiDialog();
    }

    /**
     * Puts the status pane in its scanning form (loading image and search text) and hides the
     * other two containers.
     */
    public void showScanDevice() {
        iv_scan.setBackgroundResource(R.drawable.connect_loading_images);
        tv_scan.setText(R.string.search_device);
        sv_device_lv.setVisibility(View.GONE);
        rlt_scan_device.setVisibility(View.VISIBLE);
        sv_select_device.setVisibility(View.GONE);
    }

    /**
     * Only visibility changes here, so the status pane keeps whatever image and text it last had.
     */
    public void showSelectDevice() {
        sv_select_device.setVisibility(View.VISIBLE);
        rlt_scan_device.setVisibility(View.GONE);
        sv_device_lv.setVisibility(View.GONE);
    }

    public void setDiscoverDeviceList(List<Device> devices) {
        sv_select_device.setVisibility(View.GONE);
        rlt_scan_device.setVisibility(View.GONE);
        sv_device_lv.setVisibility(View.VISIBLE);
        // The list goes straight into a fresh adapter, so each call rebuilds the whole list view
        // rather than updating the old one.
        mainDeviceAdapter = new SelectDeviceAdapter(getBaseContext(), devices);
        lv_device_select.setAdapter(mainDeviceAdapter);
    }

    public void showDeviceNotFound() {
        sv_device_lv.setVisibility(View.GONE);
        rlt_scan_device.setVisibility(View.VISIBLE);
        sv_select_device.setVisibility(View.GONE);
        // Same pane as scanning, switched to the no-result image and a fixed message written
        // inline instead of taken from a string resource.
        iv_scan.setBackgroundResource(R.drawable.connect_none_images);
        tv_scan.setText("你的网络中还没有已配置的设备，如果已经配置过，请确认手机正在连接着相同的Wi-Fi网络");

    }


    public void initNoWifiDialog(){
        no_wifi_dialog = new CustomDialog(getBaseContext(), R.style.custom_dialog);
        View parentView = RelativeLayout.inflate(getBaseContext(), R.layout.none_wifi_layout, null);
        no_wifi_dialog.setContentView(parentView);

        Button btn_cancel = (Button) parentView.findViewById(R.id.no_wifi_cancel_btn);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                no_wifi_dialog.dismiss();
            }
        });
        // The cancel button dismisses the dialog, and being cancelable also lets the back key
        // close it.
        no_wifi_dialog.setCancelable(true);

    }


    public void showNoWifiDialog(){
        no_wifi_dialog.show();
    }

    public void dismissNoWifiDialog(){
        no_wifi_dialog.dismiss();
    }

    public boolean isNoWifiDialogShowing(){
        return no_wifi_dialog.isShowing();
    }



}
