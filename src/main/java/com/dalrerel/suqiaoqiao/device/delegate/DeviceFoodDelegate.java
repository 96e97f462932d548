/*
 * Shows two pull-to-refresh recipe grids, liked recipes and cloud recipes, stacked in one place,
 * and switches between them by visibility. The caller registers refresh listeners, then passes
 * results to notifyRecipes or notifyCloudRecipes. Each of these ends the matching grid's refresh
 * animation and builds that grid's adapter on the first call. Each grid's adapter and list are
 * separate; they share only the click listener passed in.
 */
package com.dalrerel.suqiaoqiao.device.delegate;

import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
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

public class DeviceFoodDelegate extends AppDelegate {

    @ViewInject(R.id.rb_recipe)
    RadioButton rb_cloud;

    @ViewInject(R.id.rb_theme)
    public  RadioButton rb_like;

    @ViewInject(R.id.gv_recipe)
    public PullToRefreshGridView gv_recipe;

    @ViewInject(R.id.gv_cloud_recipe)
    public PullToRefreshGridView gv_cloud;
    
    @ViewInject(R.id.rl_title)
    public  RelativeLayout rl_title;
    
    @ViewInject(R.id.rl_search)
    public  RelativeLayout rl_search;

    @ViewInject(R.id.tvBaseBarRight)
    private TextView tvBaseBarRight;

    @ViewInject(R.id.tvBaseBarTitle)
    private TextView tv_title;

    @ViewInject(R.id.tv_cancel)
    private TextView tv_cancel;
    
    private SearchResultAdapter cloudRecipeAdapter ;

    private SearchResultAdapter likeRecipeAdapter;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_mylike;
    }

    @Override
    public void initWidget() {
    	// The loading labels below are set only on the liked grid, and its final mode is the
    	// pull-from-start one set further down.
    	gv_recipe.setMode(PullToRefreshBase.Mode.DISABLED);
        gv_recipe.getLoadingLayoutProxy().setPullLabel(getString(R.string.pullMore));
        gv_recipe.getLoadingLayoutProxy().setReleaseLabel(getString(R.string.pullRelease));
        gv_recipe.getLoadingLayoutProxy().setRefreshingLabel(getString(R.string.pullRefreshing));
        
        // The two radio buttons are relabelled here instead of in the layout.
        rb_cloud.setText("云菜谱");
        rb_like.setText("我的喜欢");
        
        gv_recipe.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The cloud grid can be pulled from both ends, so its listener receives both the pull-down
        // and the pull-up callbacks.
        gv_cloud.setMode(PullToRefreshBase.Mode.BOTH);
    }

    public void setTilte(String title) {
        tv_title.setText(title);
    }

	/**
	 * Both grids get the same listener, which must tell them apart by the view it is passed. A
	 * later setCloudRecipeRefreshListener replaces the cloud grid's listener.
	 */
	public void initOnRefreshListener(PullToRefreshBase.OnRefreshListener2<GridView> l) {
		gv_recipe.setOnRefreshListener(l);
        gv_cloud.setOnRefreshListener(l);		
	}
	
	/**
	 * The first call builds the adapter from this list and click listener. Later calls ignore both
	 * arguments and only notify the existing adapter, so new data must reach it through the list
	 * it was built with.
	 */
	public void notifyRecipes(List<Recipe> list,View.OnClickListener clickListener){
        onRefreshComplete();

        if (likeRecipeAdapter == null) {
        	likeRecipeAdapter = new SearchResultAdapter(list);
        	likeRecipeAdapter.setOnClickListener(clickListener);
            gv_recipe.setAdapter(likeRecipeAdapter);
        }else{
        	likeRecipeAdapter.notifyDataSetChanged();
        }
 	}
	
	public void notifyCloudRecipes(List<Recipe> list,View.OnClickListener clickListener){
		// The list must not be null, since its size is logged before anything else.
		Log.e("cloud",list.size()+"");
        onCloudRefreshComplete();

        if (cloudRecipeAdapter == null) {
        	cloudRecipeAdapter = new SearchResultAdapter(list);
        	cloudRecipeAdapter.setOnClickListener(clickListener);
            gv_cloud.setAdapter(cloudRecipeAdapter);
        }else{
        	cloudRecipeAdapter.notifyDataSetChanged();
        }
 	}
	
	public void setCloudRecipeRefreshListener(PullToRefreshBase.OnRefreshListener2<GridView> refresh) {
		gv_cloud.setOnRefreshListener(refresh);
	}

	public void onRefreshComplete() {
        gv_recipe.onRefreshComplete();
    }
	
	public void onCloudRefreshComplete() {
        gv_cloud.onRefreshComplete();
    }
	
	public void showMyLike(){
		
		// INVISIBLE rather than GONE keeps the hidden grid's layout space, so switching tabs does
		// not shift the layout.
		gv_cloud.setVisibility(View.INVISIBLE);
		gv_recipe.setVisibility(View.VISIBLE);
	}
	
	public void showCloud(){
		
		gv_cloud.setVisibility(View.VISIBLE);
		gv_recipe.setVisibility(View.INVISIBLE);
	}
}
