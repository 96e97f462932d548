/*
 * Shows the recipes of one classification in a pull-to-refresh list. An introduction built by
 * initView is handed to the list adapter on its creation. Recipe pages arrive through
 * notifyRecipes, which also ends any running refresh. Clicks inside the list go to the inherited
 * mOnClickListener.
 */
package com.dalrerel.suqiaoqiao.food.delegate;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;
import com.dalrerel.suqiaoqiao.bean.ClassifyIntroduction;
import com.dalrerel.suqiaoqiao.bean.PageBean;
import com.dalrerel.suqiaoqiao.bean.Recipe;
import com.dalrerel.suqiaoqiao.food.adapter.ClassifyResultAdapter;
import com.dalrerel.suqiaoqiao.utils.MyDelayedHandler;

public class ClassifyResultDelegate extends BaseAppDelegate {

	private ClassifyResultAdapter classifyResultAdapter;
	private ClassifyIntroduction classifyIntroduction;
	@ViewInject(R.id.lv_recipe)
	private PullToRefreshListView lv_recipe;

	public ClassifyResultDelegate() {

	}

	@Override
	public int getRootLayoutId() {
		return R.layout.activity_classify_result;
	}

	@Override
	public void initWidget() {
		// Starts with an empty title.
		initBaseTitleBar("");
		lv_recipe.setMode(PullToRefreshBase.Mode.BOTH);
		lv_recipe.getLoadingLayoutProxy().setPullLabel(getString(R.string.pullMore));
		lv_recipe.getLoadingLayoutProxy().setReleaseLabel(getString(R.string.pullRelease));
		lv_recipe.getLoadingLayoutProxy().setRefreshingLabel(getString(R.string.pullRefreshing));
	}

	public void setOnRefreshListener(PullToRefreshBase.OnRefreshListener2<ListView> onRefreshListener2){
		lv_recipe.setOnRefreshListener(onRefreshListener2);
	}

	/**
	 * Needs at least four strings, read from indices 0 to 3, or an ArrayIndexOutOfBoundsException
	 * is thrown. It must run before the first notifyRecipes, because the introduction reaches the
	 * adapter only when the adapter is created.
	 */
	public void initView(String[] classifyInfo, int imgId){
		classifyIntroduction = new ClassifyIntroduction(classifyInfo[0], classifyInfo[1], classifyInfo[2], classifyInfo[3], imgId);
	}

	/**
	 * Only the list of the first PageBean is wrapped by the adapter. Later pages refresh the view
	 * through notifyDataSetChanged and show only changes made to that same list.
	 */
	public void notifyRecipes(PageBean<Recipe> recipesWrapper){
		onRefreshComplete();
		if(classifyResultAdapter == null){
			classifyResultAdapter = new ClassifyResultAdapter(recipesWrapper.getList());
			classifyResultAdapter.setClassifyIntroduction(classifyIntroduction);
			classifyResultAdapter.setOnClickListener(mOnClickListener);
			lv_recipe.setAdapter(classifyResultAdapter);
		}else {
			classifyResultAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Hands the completion to MyDelayedHandler as a Runnable instead of calling it inline, so the
	 * list's onRefreshComplete runs from that handler rather than inside the current call.
	 */
	public void onRefreshComplete(){
		MyDelayedHandler myDelayedHandler = new MyDelayedHandler();
		myDelayedHandler.post(new Runnable() {
			@Override
			public void run() {
				lv_recipe.onRefreshComplete();
			}
		});
	}
}
