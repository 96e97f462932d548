/*
 * Holds one shopping-list ingredient: its weight as text, the owning list and user ids, an
 * optional buying tip and a local check flag.
 */
package com.dalrerel.suqiaoqiao.bean;

/**
 * 购物清单中的食材, recipeListId为-1时是手动添加的.
 */
public class Ingredient {

	long id;
	String name;
	String weight;
	long recipeListId;
	String userId;
	/**
	 * transient, so Gson and Java serialization skip it. Every parsed or reloaded object therefore
	 * starts unchecked.
	 */
	transient boolean check;
	/**
	 * Nested object, so it is parsed from a nested JSON object and stays null when absent.
	 */
	BuySkill buySkill;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public void setRecipeListId(long recipeListId) {
		this.recipeListId = recipeListId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}

	public BuySkill getBuySkill() {
		return buySkill;
	}

	public void setBuySkill(BuySkill buySkill) {
		this.buySkill = buySkill;
	}

}
