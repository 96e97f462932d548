/*
 * Describes one numbered recipe step: its text, image, whether it involves a device, its durations
 * and optional tips.
 */
package com.dalrerel.suqiaoqiao.bean.recipedetail;

/**
 * 菜谱步骤, time和timer都是秒数.
 */
public class Step {

	int no;
	String remark;
	String img;
	boolean device;
	int time;
	/**
	 * Unlike time, timer is held as a string, so any arithmetic needs it parsed first.
	 */
	String timer;
	Tips tips;

	public int getNo() {
		return no;
	}

	public void setNo(int no) {
		this.no = no;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public boolean isDevice() {
		return device;
	}

	public void setDevice(boolean device) {
		this.device = device;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public String getTimer() {
		return timer;
	}

	public void setTimer(String timer) {
		this.timer = timer;
	}

	public Tips getTips() {
		return tips;
	}

	public void setTips(Tips tips) {
		this.tips = tips;
	}

}
