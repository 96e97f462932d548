/*
 * Plain holder for one appliance in the device list: its display name, state, cooking type,
 * remaining time, identifiers, login and bind flags, the XPGWifiDevice handle and the latest
 * DeviceResponse status. Fields are package-private with getters and setters and no logic, so each
 * value is only as fresh as the last setter call.
 */
package com.dalrerel.suqiaoqiao.bean.devicebean;

import com.xtremeprog.xpgconnect.XPGWifiDevice;

public class Device {

    /**
     * Unset ints stay 0 and booleans stay false until a setter runs.
     */
    int deviceState;

    String cookingType;

    int leftTime;

    String name;

    String passcode;

    /**
     * Read and written through getDid and setDid; it starts as an empty string, while most other
     * String fields start as null.
     */
    String uid = "";

    String mac = "";

    boolean isLogin;

    boolean isBind;

    /**
     * Latest parsed status; its runtime type may be a subclass such as FryCookerResponse.
     */
    DeviceResponse cookerResponse;

    XPGWifiDevice xpgWifiDevice;

    String productKey;

    boolean isDefult;


    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public DeviceResponse getCookerResponse() {
        return cookerResponse;
    }

    public void setCookerResponse(DeviceResponse cookerResponse) {
        this.cookerResponse = cookerResponse;
    }

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public XPGWifiDevice getXpgWifiDevice() {
        return xpgWifiDevice;
    }

    public void setXpgWifiDevice(XPGWifiDevice xpgWifiDevice) {
        this.xpgWifiDevice = xpgWifiDevice;
    }

    public String getDid() {
        return uid;
    }

    public void setDid(String uid) {
        this.uid = uid;
    }

    public String getPasscode() {
        return passcode;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(int deviceState) {
        this.deviceState = deviceState;
    }

    public String getCookingType() {
        return cookingType;
    }

    public void setCookingType(String cookingType) {
        this.cookingType = cookingType;
    }

    public int getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public boolean isDefult() {
        return isDefult;
    }

    public void setDefult(boolean defult) {
        isDefult = defult;
    }

    /**
     * Four display names shared by all instances; nothing in this class indexes into it.
     */
    public static String[] deviceNames = {"电饭煲", "电压力锅", "空气翻炸锅", "蒸汽电饭煲"};
}
