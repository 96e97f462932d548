/*
 * Refreshes the device list screen by handing the model's current device list straight to the
 * delegate's updateDeviceList, with no filtering here.
 */
package com.dalrerel.suqiaoqiao.device.binder;

import com.dalrerel.suqiaoqiao.device.delegate.DeviceMainDelegate;
import com.dalrerel.suqiaoqiao.device.model.DeviceMainModel;
import com.xpg.mvvm.databind.DataBinder;

public class DeviceMainBinder implements DataBinder<DeviceMainDelegate, DeviceMainModel> {
    @Override
    public void viewBindModel(DeviceMainDelegate viewDelegate, DeviceMainModel data) {
        viewDelegate.updateDeviceList(data.getDevices());
    }
}
