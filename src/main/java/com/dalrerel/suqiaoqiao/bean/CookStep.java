package com.dalrerel.suqiaoqiao.bean;

/**
 * Holds one cooking step's image and description.
 */
public class CookStep {
	private String	img,//步骤图片
	remark;//步骤描述
}
