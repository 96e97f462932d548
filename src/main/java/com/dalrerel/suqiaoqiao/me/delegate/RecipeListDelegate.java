/*
 * Backs a buying-list page with an expandable list of recipes and a list of matching ingredients.
 * Each notify method builds its adapter on the first call, routing item clicks to
 * mOnClickListener, and later only redraws. Expanding or collapsing a group ticks or clears that
 * group's parent checkbox, which the recipe adapter exposes.
 */
package com.dalrerel.suqiaoqiao.me.delegate;

import android.widget.ExpandableListView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.Ingredient;
import com.dalrerel.suqiaoqiao.bean.RecipeList;
import com.dalrerel.suqiaoqiao.me.adapter.IngredientAdapter;
import com.dalrerel.suqiaoqiao.me.adapter.RecipeListAdapter;
import com.dalrerel.suqiaoqiao.view.ListViewForScrollView;
import com.xpg.mvvm.view.AppDelegate;

import java.util.List;

public class RecipeListDelegate extends AppDelegate {
	/** 菜谱购买清单 */
	@ViewInject(R.id.elv_buyList)
	private ExpandableListView elv_buyList;

	/** 搭配原料清单 */
	@ViewInject(R.id.lv_ingredients)
	private ListViewForScrollView lv_ingredients;

	private IngredientAdapter ingredientAdapter;

	private RecipeListAdapter recipeListAdapter;
	
	@Override
	public int getRootLayoutId() {
		return R.layout.fragment_buylist_recipe;
	}
	
	@Override
	public void initWidget() {
		// A null indicator hides the default expand arrow; the parent checkbox shows the open
		// state instead.
		elv_buyList.setGroupIndicator(null);
		elv_buyList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
			
			@Override
			public void onGroupCollapse(int groupPosition) {
				// Reads recipeListAdapter, which exists once notifyRecipeList has bound it; before
				// that the list has no groups to toggle.
				recipeListAdapter.getParentCheckBox(groupPosition).setChecked(false);
			}
		});
		elv_buyList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			
			@Override
			public void onGroupExpand(int groupPosition) {
				recipeListAdapter.getParentCheckBox(groupPosition).setChecked(true);
			}
		});
	}
	
	
	public void notifyIngredients(List<Ingredient> ingredients){
		if (ingredientAdapter == null) {
			ingredientAdapter = new IngredientAdapter(ingredients);
			ingredientAdapter.setOnClickListener(mOnClickListener);
			lv_ingredients.setAdapter(ingredientAdapter);
		} else {
			ingredientAdapter.notifyDataSetChanged();
		}
	}
	
	public void notifyRecipeList(List<RecipeList> recipeLists){
		// Later calls redraw the first list given; they do not swap in the recipeLists passed now.
		if (recipeListAdapter == null) {
			recipeListAdapter = new RecipeListAdapter(recipeLists);
			recipeListAdapter.setOnClickListener(mOnClickListener);
			elv_buyList.setAdapter(recipeListAdapter);
		} else {
			recipeListAdapter.notifyDataSetChanged();
		}
	}
	

}
