/*
 * Describes one ingredient whose stored weight is per portion.
 */
package com.dalrerel.suqiaoqiao.bean.recipedetail;

/**
 * 一种食材: 名称, 一份的用量和单位; count是份数(1为一份), getWeight按份数算.
 */
public class Material {

	String name;
	String unit;
	int weight;
	int count = 1;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * Scales by count: weight 150 and count 2 give 300, and with count left at 1 this is just the
	 * stored weight.
	 */
	public int getWeight() {
		return weight * count;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
