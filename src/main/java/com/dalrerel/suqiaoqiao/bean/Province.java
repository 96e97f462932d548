/*
 * Read-only row exposing proName and proSort. cities starts null and is filled later through
 * setCities.
 */
package com.dalrerel.suqiaoqiao.bean;

import java.util.List;

/**
 * 省份(省市数据库只读), cities在读出后填入.
 */
public class Province {

	int id;
	String proName;
	int proSort;
	List<String> cities;

	public String getProName() {
		return proName;
	}

	public int getProSort() {
		return proSort;
	}

	public List<String> getCities() {
		return cities;
	}

	public void setCities(List<String> cities) {
		this.cities = cities;
	}
}
