/*
 * Pairs a device parameter key with its allowed range text; it is Serializable so objects holding
 * it can be serialized whole.
 */
package com.dalrerel.suqiaoqiao.bean.recipedetail;

import java.io.Serializable;

/**
 * 设备参数范围, range为"min-max".
 */
public class DeviceRange implements Serializable {

	String key;
	String range;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getRange() {
		return range;
	}

	public void setRange(String range) {
		this.range = range;
	}

}
