/*
 * Holds one shake event for local storage: its type, a number, when it happened and which user,
 * plus the upload flag; all text values are strings.
 */
package com.dalrerel.suqiaoqiao.bean.data;

/**
 * 摇一摇的使用数据, 存在本地库里, is_upload为1表示已上报.
 */
public class ShakeData {

	int id;
	String type;
	String number;
	String shakeTime;
	String userId;
	int is_upload;

	public void setType(String type) {
		this.type = type;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setShakeTime(String shakeTime) {
		this.shakeTime = shakeTime;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setIsUpload(int is_upload) {
		this.is_upload = is_upload;
	}
}
