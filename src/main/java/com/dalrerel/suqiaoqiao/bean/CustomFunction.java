/*
 * Mutable holder for a user-defined cooking preset: an id, a background image id, a function
 * command id, cooking time, rice and texture choices, a reservation flag with its time, a name and
 * a tip. Its natural order is by id, so sorting a list of presets arranges them by ascending id.
 */
package com.dalrerel.suqiaoqiao.bean;

/**
 * 自定义菜谱
 */
public class CustomFunction implements Comparable<CustomFunction> {
	/**
	 * Boxed, so it may be null until assigned, which compareTo cannot handle.
	 */
	Long id;
	int imgBgId, functionCmdId, cookingTime, riceChoice;// riceChoice米饭选择，textrueChoice食材纹理
	boolean isDate;// 是否是预约模式
	String customName, tip, dateTime;// customName title名称，tip提示，dateTime预约时间

	public int getRiceChoice() {
		return riceChoice;
	}

	public void setRiceChoice(int riceChoice) {
		this.riceChoice = riceChoice;
	}

	public int getTextrueChoice() {
		return textrueChoice;
	}

	public void setTextrueChoice(int textrueChoice) {
		this.textrueChoice = textrueChoice;
	}

	/**
	 * Backing field for the texture getter and setter above.
	 */
	int textrueChoice;

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public int getCookingTime() {
		return cookingTime;
	}

	public void setCookingTime(int cookingTime) {
		this.cookingTime = cookingTime;
	}

	public boolean isDate() {
		return isDate;
	}

	public void setDate(boolean isDate) {
		this.isDate = isDate;
	}

	public int getFunctionCmdId() {
		return functionCmdId;
	}

	public void setFunctionCmdId(int functionCmdId) {
		this.functionCmdId = functionCmdId;
	}

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public int getImgBgId() {
		return imgBgId;
	}

	public void setImgBgId(int imgBgId) {
		this.imgBgId = imgBgId;
	}

	@Override
	public int compareTo(CustomFunction arg0) {
		// Delegates to Long.compareTo: ids 3 and 7 give a negative result, so 3 sorts first; both
		// ids must be set.
		return this.getId().compareTo(arg0.getId());
	}

}
