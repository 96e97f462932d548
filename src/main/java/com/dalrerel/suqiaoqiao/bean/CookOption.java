/*
 * Holds a name, image id, tip and an array of option names. The array is stored and returned as
 * the same reference, so changes a caller makes to it show up here.
 */
package com.dalrerel.suqiaoqiao.bean;

/**
 * 烹饪选项.
 */
public class CookOption {

	String name;
	int imgId;
	String tip;
	String[] optionNames;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getImgId() {
		return imgId;
	}

	public void setImgId(int imgId) {
		this.imgId = imgId;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public String[] getOptionNames() {
		return optionNames;
	}

	public void setOptionNames(String[] optionNames) {
		this.optionNames = optionNames;
	}

}
