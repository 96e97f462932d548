/*
 * Holds one pushed message: the theme it refers to and its type, display text and image, the
 * replier's name, a read flag, a count, and an outlet's name, phone and address. All fields are
 * plain values with getters and setters.
 */
package com.dalrerel.suqiaoqiao.bean;

/**
 * 推送来的消息.
 */
public class Message {

	String themeId;
	String img;
	String title;
	/**
	 * A long, unlike the string createTime in Comment.
	 */
	long replyTime;
	String content;
	String type;
	String userName;
	/**
	 * An int, not a boolean, so callers compare it with a number.
	 */
	int isRead;
	String themeType;
	int count;
	String outletsName;
	String outletsTelephone;
	String outletsAddress;

	public String getThemeId() {
		return themeId;
	}

	public void setThemeId(String themeId) {
		this.themeId = themeId;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public long getReplyTime() {
		return replyTime;
	}

	public void setReplyTime(long replyTime) {
		this.replyTime = replyTime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getIsRead() {
		return isRead;
	}

	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}

	public String getThemeType() {
		return themeType;
	}

	public void setThemeType(String themeType) {
		this.themeType = themeType;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getOutletsName() {
		return outletsName;
	}

	public void setOutletsName(String outletsName) {
		this.outletsName = outletsName;
	}

	public String getOutletsTelephone() {
		return outletsTelephone;
	}

	public void setOutletsTelephone(String outletsTelephone) {
		this.outletsTelephone = outletsTelephone;
	}

	public String getOutletsAddress() {
		return outletsAddress;
	}

	public void setOutletsAddress(String outletsAddress) {
		this.outletsAddress = outletsAddress;
	}

}
