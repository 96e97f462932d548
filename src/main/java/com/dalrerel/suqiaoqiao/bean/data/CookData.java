/*
 * Holds one cooking session's usage record for local storage: which menu ran on which device for
 * which user, when it started and ended, and how long it took.
 */
package com.dalrerel.suqiaoqiao.bean.data;

/**
 * 一次烹饪的使用数据, 存在本地库里, is_upload为1表示已上报.
 */
public class CookData {

	/**
	 * Has no setter, so it is filled only by whatever loads the record.
	 */
	int id;
	String type;
	String menuId;
	String usedTime;
	String startTime;
	String endTime;
	String userId;
	String mac;
	String did;
	String productKey;
	/**
	 * Starts at 0 until setIsUpLoad changes it.
	 */
	int is_upload;

	public void setType(String type) {
		this.type = type;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public void setUsedTime(String usedTime) {
		this.usedTime = usedTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setDid(String did) {
		this.did = did;
	}

	public void setProductKey(String productKey) {
		this.productKey = productKey;
	}

	public void setIsUpLoad(int is_upload) {
		this.is_upload = is_upload;
	}
}
