/*
 * Stores only a record id and the upload flag, nothing else.
 */
package com.dalrerel.suqiaoqiao.bean.data;

/**
 * 横屏看菜谱的使用数据, 存在本地库里, is_upload为1表示已上报.
 */
public class LandScreenData {

	int id;
	int is_upload;

	public void setIsUpload(int is_upload) {
		this.is_upload = is_upload;
	}
}
