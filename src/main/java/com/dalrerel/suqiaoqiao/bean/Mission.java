/*
 * Holds one task: its number, plus text and score each in a plain and a custom form. finish and
 * enable are strings, so callers compare them with y or n instead of testing a boolean.
 */
package com.dalrerel.suqiaoqiao.bean;

/**
 * 任务, finish和enable为y或n.
 */
public class Mission {

	int missionNum;
	String name;
	String content;
	String customContent;
	/**
	 * score and customScore sit side by side like content and customContent, and nothing here
	 * picks between them.
	 */
	int score;
	int customScore;
	String finish;
	String enable;

	public int getMissionNum() {
		return missionNum;
	}

	public void setMissionNum(int missionNum) {
		this.missionNum = missionNum;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCustomContent() {
		return customContent;
	}

	public void setCustomContent(String customContent) {
		this.customContent = customContent;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getCustomScore() {
		return customScore;
	}

	public void setCustomScore(int customScore) {
		this.customScore = customScore;
	}

	public String getFinish() {
		return finish;
	}

	public void setFinish(String finish) {
		this.finish = finish;
	}

	public String getEnable() {
		return enable;
	}

	public void setEnable(String enable) {
		this.enable = enable;
	}

}
