/*
 * Holds one comment or reply as plain strings with getters and setters. It is Serializable so it
 * can be passed whole in an Intent or Bundle, and MessageDetail reuses all its fields.
 */
package com.dalrerel.suqiaoqiao.bean;

import java.io.Serializable;

/**
 * 评论或回复(type为comment或reply).
 */
public class Comment implements Serializable {

	String commentId;
	String replyId;
	String type;
	/**
	 * Kept as the server's string and not parsed into a date.
	 */
	String createTime;
	String userName;
	String userImg;
	String content;
	/**
	 * Stored apart from userName, which names the author of this entry.
	 */
	String commentUserName;

	public String getCommentId() {
		return commentId;
	}

	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	public String getReplyId() {
		return replyId;
	}

	public void setReplyId(String replyId) {
		this.replyId = replyId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserImg() {
		return userImg;
	}

	public void setUserImg(String userImg) {
		this.userImg = userImg;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCommentUserName() {
		return commentUserName;
	}

	public void setCommentUserName(String commentUserName) {
		this.commentUserName = commentUserName;
	}

}
