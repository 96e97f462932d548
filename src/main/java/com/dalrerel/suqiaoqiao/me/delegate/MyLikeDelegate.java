/*
 * Shows the user's liked recipes in a grid, with an empty-state panel when there are none, and
 * swaps that grid with a second grid in the same place. The caller sets the refresh listener,
 * feeds recipe lists to notifyRecipes or notifyRecipes2, and ends a refresh with
 * onRefreshComplete.
 */
package com.dalrerel.suqiaoqiao.me.delegate;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.Recipe;
import com.dalrerel.suqiaoqiao.food.adapter.SearchResultAdapter;
import com.xpg.mvvm.view.AppDelegate;

import java.util.List;

public class MyLikeDelegate extends AppDelegate {
	/** 我喜欢的菜谱 */
	@ViewInject(R.id.gv_recipe)
	private PullToRefreshGridView gv_recipe;

	/** 主题状态 */
	@ViewInject(R.id.gv_cloud_recipe)
	private PullToRefreshGridView gv_theme;

	private SearchResultAdapter likeRecipeAdapter;

	@ViewInject(R.id.rl_search)
	public RelativeLayout rl_search;

	@ViewInject(R.id.rl_title)
	public RelativeLayout rl_title;

	@ViewInject(R.id.tv_cancel)
	private TextView tv_cancel;

	/** 暂无喜欢的菜谱 */
	@ViewInject(R.id.ll_noLikeRecipe)
	private LinearLayout ll_noLikeRecipe;

	@ViewInject(R.id.tvBaseBarRight)
	private TextView tvBaseBarRight;

	@Override
	public int getRootLayoutId() {
		return R.layout.activity_mylike;
	}

	@Override
	public void initWidget() {
		get(R.id.ll_tap).setVisibility(View.GONE);
		// With the mode DISABLED no pull gesture starts a refresh; the labels set below only
		// matter once a pull mode is enabled.
		gv_recipe.setMode(PullToRefreshBase.Mode.DISABLED);
		gv_recipe.getLoadingLayoutProxy().setPullLabel(
				getString(R.string.pullMore));
		gv_recipe.getLoadingLayoutProxy().setReleaseLabel(
				getString(R.string.pullRelease));
		gv_recipe.getLoadingLayoutProxy().setRefreshingLabel(
				getString(R.string.pullRefreshing));
	}

	public void initOnRefreshListener(PullToRefreshBase.OnRefreshListener2<GridView> onRefresh) {
		gv_recipe.setOnRefreshListener(onRefresh);
	}

	/**
	 * 设置我喜欢的菜谱
	 */
	public void notifyRecipes(List<Recipe> recipes) {
		// An empty list hides the grid and shows the no-likes panel, even if the grid showed items
		// before.
		if (recipes.size() == 0) {
			gv_recipe.setVisibility(View.GONE);
			ll_noLikeRecipe.setVisibility(View.VISIBLE);
		} else {
			gv_recipe.setVisibility(View.VISIBLE);
			ll_noLikeRecipe.setVisibility(View.GONE);
		}

		// The adapter keeps the first list given and later calls only redraw it, so new recipes
		// must be added to that same list.
		if (likeRecipeAdapter == null) {
			likeRecipeAdapter = new SearchResultAdapter(recipes);
			likeRecipeAdapter.setOnClickListener(mOnClickListener);
			gv_recipe.setAdapter(likeRecipeAdapter);
		} else {
			likeRecipeAdapter.notifyDataSetChanged();
		}
	}
	/**
	 * Same adapter handling as notifyRecipes, but leaves the grid and empty-panel visibility as
	 * they are.
	 */
	public void notifyRecipes2(List<Recipe> recipes) {
		if (likeRecipeAdapter == null) {
			likeRecipeAdapter = new SearchResultAdapter(recipes);
			likeRecipeAdapter.setOnClickListener(mOnClickListener);
			gv_recipe.setAdapter(likeRecipeAdapter);
		} else {
			likeRecipeAdapter.notifyDataSetChanged();
		}
	}

	public void onRefreshComplete() {
		gv_recipe.onRefreshComplete();
	}

	/**
	 * INVISIBLE rather than GONE keeps the hidden grid's space in the layout, so switching does
	 * not shift other views.
	 */
	public void showMyLike() {
		gv_recipe.setVisibility(View.VISIBLE);
		gv_theme.setVisibility(View.INVISIBLE);
	}

	public void showTheme() {
		gv_recipe.setVisibility(View.INVISIBLE);
		gv_theme.setVisibility(View.VISIBLE);
	}
}
