/*
 * Carries one shared work as parsed from the server: who posted it, its image string, text and
 * creation time, plus a comment list. It is Serializable so AllWorksActivity can pass a whole work
 * as an Intent extra, and the comment list is serialized along with it.
 */
package com.dalrerel.suqiaoqiao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户晒出的作品, comments在本地填入.
 */
public class Works implements Serializable {

	String id;
	String userName;
	String userImg;
	String imgs;
	String content;
	/**
	 * Kept as the text received, unparsed.
	 */
	String createTime;
	List<Comment> comments;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public String getImgs() {
		return imgs;
	}

	public void setImgs(String imgs) {
		this.imgs = imgs;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public List<Comment> getComments() {
		return comments;
	}

	public void setComments(List<Comment> comments) {
		this.comments = comments;
	}

}
