/*
 * All five values are set in the constructor and only getters exist, so an instance does not
 * change after it is built. imgId is an int, while the other beans keep their images as strings.
 */
package com.dalrerel.suqiaoqiao.bean;

/**
 * 分类介绍: 名称, 类型, 类型举例, 介绍和图片.
 */
public class ClassifyIntroduction {

	String name, type, typeExample, content;
	int imgId;

	public ClassifyIntroduction(String name, String type, String typeExample, String content, int imgId) {
		this.name = name;
		this.type = type;
		this.typeExample = typeExample;
		this.content = content;
		this.imgId = imgId;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getTypeExample() {
		return typeExample;
	}

	public String getContent() {
		return content;
	}

	public int getImgId() {
		return imgId;
	}
}
