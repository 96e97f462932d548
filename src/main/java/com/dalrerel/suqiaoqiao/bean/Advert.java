/*
 * Holds one advert's image and link strings. clone makes a shallow copy, which is enough because
 * both fields are immutable strings.
 */
package com.dalrerel.suqiaoqiao.bean;

/**
 * 首页广告: 图片和链接(链接含"#recipe#菜谱id"时打开菜谱).
 */
public class Advert implements Cloneable {

	String img;
	String link;

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	@Override
	public Advert clone() {
		try {
			return (Advert) super.clone();
		} catch (CloneNotSupportedException e) {
			// Cannot happen, because the class implements Cloneable.
			throw new AssertionError(e);
		}
	}
}
