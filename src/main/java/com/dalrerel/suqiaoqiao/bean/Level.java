/*
 * Holds a level name with minScore and maxScore. Nothing here checks that min is below max or says
 * whether the bounds are inclusive.
 */
package com.dalrerel.suqiaoqiao.bean;

/**
 * 等级: 名称和星值范围.
 */
public class Level {

	String name;
	int minScore;
	int maxScore;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getMinScore() {
		return minScore;
	}

	public void setMinScore(int minScore) {
		this.minScore = minScore;
	}

	public int getMaxScore() {
		return maxScore;
	}

	public void setMaxScore(int maxScore) {
		this.maxScore = maxScore;
	}

}
