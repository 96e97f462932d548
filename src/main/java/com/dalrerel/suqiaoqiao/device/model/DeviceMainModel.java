/*
 * Holds the device list for the device main screen; the setter stores the list as given, with no
 * copy or checks.
 */
package com.dalrerel.suqiaoqiao.device.model;

import com.dalrerel.suqiaoqiao.bean.devicebean.Device;
import com.xpg.mvvm.model.IModel;

import java.util.List;

/**
 * 设备主页面数据：设备列表
 */
public class DeviceMainModel implements IModel {
    List<Device> devices;

    public List<Device> getDevices() {
        return devices;
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }
}
