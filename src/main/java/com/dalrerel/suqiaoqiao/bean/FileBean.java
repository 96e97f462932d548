/*
 * Carries one fileKey string with a getter and setter.
 */
package com.dalrerel.suqiaoqiao.bean;

/**
 * 上传文件后返回的文件key.
 */
public class FileBean {

	String fileKey;

	public String getFileKey() {
		return fileKey;
	}

	public void setFileKey(String fileKey) {
		this.fileKey = fileKey;
	}

}
