/*
 * Holds two strings, riceSpecies and taste, with getters and setters and no logic.
 */
package com.dalrerel.suqiaoqiao.bean;

/**
 * 柴火饭习惯: 米种和口感.
 */
public class FireWoodCustom {

	String riceSpecies;
	String taste;

	public String getRiceSpecies() {
		return riceSpecies;
	}

	public void setRiceSpecies(String riceSpecies) {
		this.riceSpecies = riceSpecies;
	}

	public String getTaste() {
		return taste;
	}

	public void setTaste(String taste) {
		this.taste = taste;
	}

}
