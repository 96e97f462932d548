/*
 * Records one share. userId, title, themeId and type are fixed by the constructor and have no
 * setters, while content and shareWay are optional and set afterwards.
 */
package com.dalrerel.suqiaoqiao.bean;

/**
 * 一次分享的记录, 由saveShare报给服务器. type为custom(作品)或identity(身份记录).
 */
public class Shared {

	String userId;
	String title;
	String themeId;
	String type;
	String content;
	String shareWay;

	public Shared(String userId, String title, String themeId, String type) {
		this.userId = userId;
		this.title = title;
		this.themeId = themeId;
		this.type = type;
	}

	public String getUserId() {
		return userId;
	}

	public String getTitle() {
		return title;
	}

	public String getThemeId() {
		return themeId;
	}

	public String getType() {
		return type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getShareWay() {
		return shareWay;
	}

	public void setShareWay(String shareWay) {
		this.shareWay = shareWay;
	}
}
