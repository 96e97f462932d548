/*
 * Read-only row with no setters, and only the city name is exposed.
 */
package com.dalrerel.suqiaoqiao.bean;

/**
 * 城市(省市数据库只读), ProID对应省份的proSort.
 */
public class City {

	int id;
	String cityName;
	int ProID;

	public String getCityName() {
		return cityName;
	}
}
