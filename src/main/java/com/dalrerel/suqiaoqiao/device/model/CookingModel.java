/*
 * Holds the single device the cooking screen shows, set and read through one getter and setter.
 */
package com.dalrerel.suqiaoqiao.device.model;

import com.dalrerel.suqiaoqiao.bean.devicebean.Device;
import com.xpg.mvvm.model.IModel;

/**
 * 烹饪中页面数据：正在控制的设备
 */
public class CookingModel implements IModel {
    Device device;

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }
}
