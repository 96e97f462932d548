/*
 * One recipe in the shopping list, holding its Ingredient list, its recipe and user ids, a name
 * and an image string. check is transient, so it is never serialized and starts false after
 * parsing.
 */
package com.dalrerel.suqiaoqiao.bean;

import java.util.List;

/**
 * 购物清单中的一个菜谱.
 */
public class RecipeList {

	long id;
	String recipeId;
	String name;
	String userId;
	String imgUri;
	List<Ingredient> ingredients;
	transient boolean check;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getRecipeId() {
		return recipeId;
	}

	public void setRecipeId(String recipeId) {
		this.recipeId = recipeId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getImgUri() {
		return imgUri;
	}

	public void setImgUri(String imgUri) {
		this.imgUri = imgUri;
	}

	public List<Ingredient> getIngredients() {
		return ingredients;
	}

	public void setIngredients(List<Ingredient> ingredients) {
		this.ingredients = ingredients;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}

}
