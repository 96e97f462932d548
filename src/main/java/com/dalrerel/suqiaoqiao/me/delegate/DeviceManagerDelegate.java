/*
 * Backs the device-management screen: a slide list of devices, a title-bar "添加" action, and a
 * full-screen popup for renaming a device. The adapter and the popup are each created on first use
 * and then reused. The rename popup's confirm button reports to the shared click listener, and the
 * controller then reads the typed text with getEditName.
 */
package com.dalrerel.suqiaoqiao.me.delegate;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.roamer.slidelistview.SlideListView;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;
import com.dalrerel.suqiaoqiao.bean.MyDevice;
import com.dalrerel.suqiaoqiao.me.adapter.DeviceManagerAdapter;
import com.dalrerel.suqiaoqiao.utils.PopupWindowUtils;

import java.util.List;

/**
 * 类描述：设备管理界面
 */
public class DeviceManagerDelegate extends BaseAppDelegate {

    @ViewInject(R.id.lv_device)
    private SlideListView lv_device;

    private DeviceManagerAdapter deviceManagerAdapter;

    private PopupWindow pw_edit;
    private PopupWindow pw_updateFirmware;
    EditText et_name;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_device_manager;
    }

    @Override
    public void initWidget() {
        initBaseTitleBar(getString(R.string.deviceManager), "添加");
    }


    /**
     * 刷新列表
     **/
    public void notifyDataSetChanged(List<MyDevice> messages) {
        // Only the first call uses messages to build the adapter. Later calls just notify it, so
        // changes must be made to the list passed on that first call.
        if (deviceManagerAdapter == null) {
            deviceManagerAdapter = new DeviceManagerAdapter(getBaseContext(), messages);
            lv_device.setAdapter(deviceManagerAdapter);
            deviceManagerAdapter.setOnClickListener(mOnClickListener);
        }
        deviceManagerAdapter.notifyDataSetChanged();
    }

    /**
     * 显示编辑的pw
     **/
    public void showEditPopupwindow(String name) {
        if (pw_edit == null) {
            View view = LayoutInflater.from(
                    getBaseContext()).inflate(
                    R.layout.popupwindow_update_devicename, null);
            view.findViewById(R.id.bt_confirmUpdateName).setOnClickListener(mOnClickListener);
            et_name = (EditText) view.findViewById(R.id.et_deviceName);
            pw_edit = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            PopupWindowUtils.initPopupWindow(pw_edit);
        }
        pw_edit.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        // The field is filled with the given name on every show, which overwrites any earlier
        // unsaved edit.
        et_name.setText(name);
    }


    public void dismissPopupwindow() {
        // Each popup is null-checked, so this can run before either one has been shown.
        if (pw_edit != null)
            pw_edit.dismiss();
        if (pw_updateFirmware != null)
            pw_updateFirmware.dismiss();
    }

    public String getEditName() {
        // Throws a NullPointerException if called before showEditPopupwindow has created the
        // field.
        return et_name.getText().toString();
    }
}
