/*
 * Outer wrapper of a server reply. result keeps the payload as a string, so callers must parse it
 * a second time into the type they need.
 */
package com.dalrerel.suqiaoqiao.bean;

/**
 * 服务器返回的外层数据: code为200时result是内容, 其他code时msg是提示.
 */
public class HttpBean {

	int code;
	String msg;
	String result;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

}
