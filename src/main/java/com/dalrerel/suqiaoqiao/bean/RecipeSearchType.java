/*
 * Holds a recipe search: name text, a page number, and taste, degree, time and device filters, all
 * strings except pageNumber. Fields left unset stay null, because nothing here fills defaults.
 */
package com.dalrerel.suqiaoqiao.bean;

/**
 * 菜谱搜索条件.
 */
public class RecipeSearchType {

	String name;
	int pageNumber;
	String taste;
	String degree;
	String time;
	String device;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public String getTaste() {
		return taste;
	}

	public void setTaste(String taste) {
		this.taste = taste;
	}

	public String getDegree() {
		return degree;
	}

	public void setDegree(String degree) {
		this.degree = degree;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}

}
