/*
 * Shows a two-level shopping list of recipes, each with its ingredient children, next to the
 * user's own ingredient list, and keeps the check flags consistent. Checkbox tags carry positions:
 * "group-child" for a recipe's ingredient, a plain number for an own ingredient, and the group
 * number for a recipe checkbox. A recipe counts as checked exactly when all its ingredients are,
 * and ticking a recipe sets all its ingredients to the same state. The lists come in through the
 * two-argument constructor and are shown when the view is created.
 */
package com.dalrerel.suqiaoqiao.me.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.BuySkill;
import com.dalrerel.suqiaoqiao.bean.Ingredient;
import com.dalrerel.suqiaoqiao.bean.RecipeList;
import com.dalrerel.suqiaoqiao.me.activity.BuyListActivity;
import com.dalrerel.suqiaoqiao.me.delegate.RecipeListDelegate;
import com.xpg.mvvm.presenter.FragmentPresenter;

import java.util.List;

public class RecipeListFragment extends FragmentPresenter<RecipeListDelegate>{
	
	List<Ingredient> myIngredients;
	List<RecipeList> recipeLists;
	
	public RecipeListFragment() {
	}
	
	/**
	 * Keeps the caller's list objects, so flags set here change the caller's ingredients and
	 * recipes.
	 */
	public RecipeListFragment(List<RecipeList> recipeLists,List<Ingredient> myIngredients) {
		this.recipeLists = recipeLists;
		this.myIngredients = myIngredients;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		notifyRecipeList();
	}

	/**
	 * Recomputes each recipe's flag from its ingredients before passing both lists to the
	 * delegate; with a null recipeLists it skips that step but still notifies.
	 */
	public void notifyRecipeList(){
		if(recipeLists!=null){
			for (RecipeList recipeList : recipeLists) {
				List<Ingredient> ingredients = recipeList.getIngredients();
				if(checkAllGroupIsCheck(recipeList,ingredients)){
					recipeList.setCheck(true);
				}else recipeList.setCheck(false);
			}
		}
		viewDelegate.notifyRecipeList(recipeLists);
		viewDelegate.notifyIngredients(myIngredients);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cb_name://子列表和自己的食材在这里响应
			CheckBox cb_child = (CheckBox) v;
			String indexChild = cb_child.getTag().toString();//父列表+子列表 的index为 2-1
			log("checkBox选中："+indexChild);
			// For example, tag "2-1" toggles ingredient 1 of recipe 2, then recomputes and redraws
			// that recipe's flag.
			if(indexChild.contains("-")){//代表子列表
				String[] indexs = indexChild.split("-");
				int groupPosition = Integer.parseInt(indexs[0]);
				int childPosition = Integer.parseInt(indexs[1]);
				RecipeList recipeList = recipeLists.get(groupPosition);
				List<Ingredient> ingredients = recipeList.getIngredients();
				ingredients.get(childPosition).setCheck(cb_child.isChecked());
				if(checkAllGroupIsCheck(recipeList,ingredients)){
					recipeList.setCheck(true);
				}else recipeList.setCheck(false);
				viewDelegate.notifyRecipeList(recipeLists);
			}else{//自己的食材
				// Own ingredients are updated without redrawing, since only this box's state
				// changed.
				myIngredients.get(Integer.parseInt(indexChild)).setCheck(cb_child.isChecked());
			}
			
			break;
		case R.id.bt_buySkill:
			BuySkill content = (BuySkill) v.getTag();
			((BuyListActivity) getActivity()).showBuySkillPopupWindow(content);
			break;
		case R.id.cb_check:
			CheckBox buttonView = (CheckBox) v;
			String index = buttonView.getTag().toString();//父列表的index
			log("checkBox选中："+index);
			if(buttonView.getTag()!=null){
				int groupPosition = Integer.parseInt(index);
				// For tag "0", recipe 0 and every one of its ingredients take the box's checked
				// state.
				recipeLists.get(groupPosition).setCheck(buttonView.isChecked());
				List<Ingredient> ingredients = recipeLists.get(groupPosition).getIngredients();
				int size = ingredients.size();
				for (int i = 0;i < size ; i++) {
					ingredients.get(i).setCheck(buttonView.isChecked());
				}
			}
			viewDelegate.notifyRecipeList(recipeLists);
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * 检查父列表是否全选了
	 * @param ingredients
	 * @return
	 */
	private boolean checkAllGroupIsCheck(RecipeList recipeList,List<Ingredient> ingredients){
		// Returns true for an empty list, so a recipe with no ingredients counts as fully checked.
		for (Ingredient ingredient : ingredients) {
			if(!ingredient.isCheck()){
				return false;
			}
		}
		return true;
	}

}
