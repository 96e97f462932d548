/*
 * One entry in a user's growth history, as held in User.growthRecords: a time string, a score, a
 * title, text and an image URL.
 */
package com.dalrerel.suqiaoqiao.bean;

/**
 * 成长记录.
 */
public class GrowthRecord {

	String createTime;
	/**
	 * Reads 0 when never set.
	 */
	int score;
	String title;
	String content;
	String imgUrl;

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

}
