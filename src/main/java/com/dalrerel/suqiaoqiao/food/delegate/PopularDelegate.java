/*
 * Lists popular recipes in a pull-to-refresh grid. It reuses the activity_mylike layout, hides its
 * ll_tap tab strip and retitles it. Unlike the other delegates here, it extends AppDelegate
 * directly, so it sets the title through setTextViewText instead of initBaseTitleBar. Only
 * gv_recipe is given refresh settings and data; the second grid is merely hidden by showGv.
 */
package com.dalrerel.suqiaoqiao.food.delegate;

import android.view.View;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.Recipe;
import com.dalrerel.suqiaoqiao.food.adapter.SearchResultAdapter;
import com.xpg.mvvm.view.AppDelegate;

import java.util.List;

public class PopularDelegate extends AppDelegate{

	public PopularDelegate() {

	}
	/**
	 * Injected from R.id.gv_cloud_recipe despite the field name.
	 */
	@ViewInject(R.id.gv_cloud_recipe)
	private PullToRefreshGridView gv_other_recipe;

	@ViewInject(R.id.gv_recipe)
	private PullToRefreshGridView gv_recipe;

	private SearchResultAdapter likeRecipeAdapter;

	@Override
	public int getRootLayoutId() {
		return R.layout.activity_mylike;
	}

	@Override
	public void initWidget() {
		get(R.id.ll_tap).setVisibility(View.GONE);
		setTextViewText(R.id.tvBaseBarTitle, R.string.popular);
		gv_recipe.setMode(PullToRefreshBase.Mode.BOTH);
		gv_recipe.getLoadingLayoutProxy().setPullLabel(getString(R.string.pullMore));
		gv_recipe.getLoadingLayoutProxy().setReleaseLabel(getString(R.string.pullRelease));
		gv_recipe.getLoadingLayoutProxy().setRefreshingLabel(getString(R.string.pullRefreshing));
	}

	public void initOnRefreshListener(PullToRefreshBase.OnRefreshListener2<GridView> onRefreshListener2){
		gv_recipe.setOnRefreshListener(onRefreshListener2);
	}

	/**
	 * Creates the adapter with the first list it receives and attaches the shared click listener.
	 * Later calls only notify that same adapter, so changes must be made to the list passed on the
	 * first call.
	 */
	public void notifyRecipes(List<Recipe> recipes){
		onRefreshComplete();
		if(likeRecipeAdapter == null){
			likeRecipeAdapter = new SearchResultAdapter(recipes);
			likeRecipeAdapter.setOnClickListener(mOnClickListener);
			gv_recipe.setAdapter(likeRecipeAdapter);
		}else {
			likeRecipeAdapter.notifyDataSetChanged();
		}
	}

	public void onRefreshComplete(){
		gv_recipe.onRefreshComplete();
	}

	/**
	 * INVISIBLE keeps the hidden grid's layout space, unlike GONE.
	 */
	public void showGv(){
		gv_other_recipe.setVisibility(View.INVISIBLE);
		gv_recipe.setVisibility(View.VISIBLE);
	}

}
