/*
 * Ties a timer's remaining time to the recipe it belongs to, by id and by display name.
 */
package com.dalrerel.suqiaoqiao.bean.recipedetail;

/**
 * 菜谱步骤的闹钟, time为剩余秒数.
 */
public class RecipeClock {

	String recipeId;
	String recipeName;
	int time;

	public String getRecipeId() {
		return recipeId;
	}

	public void setRecipeId(String recipeId) {
		this.recipeId = recipeId;
	}

	public String getRecipeName() {
		return recipeName;
	}

	public void setRecipeName(String recipeName) {
		this.recipeName = recipeName;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

}
