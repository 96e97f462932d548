/*
 * Fields are mostly read through getters. mac is the only one with a setter, which MainActivity
 * uses to lower-case it before storing the device name.
 */
package com.dalrerel.suqiaoqiao.bean;

/**
 * 服务器上绑定的设备(Gson按字段名解析).
 */
public class MyDevice {

	String id;
	String mac;
	String did;
	/**
	 * Keeps the underscore so Gson matches the JSON key by field name.
	 */
	String product_key;
	String deviceName;
	String passcode;

	public String getId() {
		return id;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getDid() {
		return did;
	}

	public String getProduct_key() {
		return product_key;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public String getPasscode() {
		return passcode;
	}
}
