/*
 * Plain holder of an ingredient's name, buying tip text and image string, with getters and setters
 * and no logic.
 */
package com.dalrerel.suqiaoqiao.bean;

/**
 * 食材的选购技巧.
 */
public class BuySkill {

	String name;
	String skill;
	String img;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSkill() {
		return skill;
	}

	public void setSkill(String skill) {
		this.skill = skill;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

}
