/*
 * Holds a step tip's image, link and text, all as plain strings with no checks.
 */
package com.dalrerel.suqiaoqiao.bean.recipedetail;

/**
 * 步骤小贴士.
 */
public class Tips {

	String img;
	String url;
	String remark;

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

}
