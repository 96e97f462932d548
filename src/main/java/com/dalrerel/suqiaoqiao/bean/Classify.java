/*
 * Two int ids, a content id and an image id, fixed in the constructor.
 */
package com.dalrerel.suqiaoqiao.bean;

public class Classify {
	int contentId,imgId;

	public Classify(int contentId,int imgId){
		this.contentId=contentId;
		this.imgId=imgId;
	}

	public int getContentId() {
		return contentId;
	}
	public int getImgId() {
		return imgId;
	}
}
