/*
 * Lists the recipes the user liked, with an optional name search in et_content. Every resume
 * reloads page 1, passing the search text as the name filter. Empty text shows results with
 * notifyRecipes, and non-empty text uses notifyRecipes2. Unliking queues the tapped recipe and
 * asks the server to delete the like. Each success reply removes the oldest queued recipe from the
 * list.
 */
package com.dalrerel.suqiaoqiao.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.LinkedList;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.lidroid.xutils.view.annotation.event.OnKey;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.PageBean;
import com.dalrerel.suqiaoqiao.bean.Recipe;
import com.dalrerel.suqiaoqiao.bean.RecipeSearchType;
import com.dalrerel.suqiaoqiao.food.activity.RecipeDetailActivity;
import com.dalrerel.suqiaoqiao.me.delegate.MyLikeDelegate;

/**
 * 我喜欢的页面。
 */
public class MyLikeActivity extends BaseActvity<MyLikeDelegate>
{
	
	/**
	 * Holds the shown recipes; item taps and unlike taps index into its list by position.
	 */
	PageBean<Recipe> pageRecipes;
	
	RecipeSearchType searchType;
	
	/**
	 * Set when a like is removed. The tapped recipe is also queued in pendingUnlikes, so a second
	 * tap before the reply does not change which row is removed.
	 */
	int position;//取消喜欢 的position。
	
	/**
	 * FIFO of unliked recipes: each tap adds at the tail and each reply polls the head, so replies
	 * are paired with taps in the order the taps were made.
	 */
	LinkedList<Recipe> pendingUnlikes = new LinkedList<Recipe>();
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		imm = ((InputMethodManager) getBaseContext().getSystemService(
				Context.INPUT_METHOD_SERVICE));
		viewDelegate.showMyLike();
		pageRecipes = new PageBean<Recipe>();
		searchType = new RecipeSearchType();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Reloading on every resume picks up likes changed on the recipe detail screen.
		getALLPage();
	}
	
	@Override
	@OnClick({R.id.tvBaseBarLeft,R.id.tv_cancel,R.id.tvBaseBarRight,R.id.cb_like,R.id.bt_gotoLike})
	public void onClick(View v) {
		switch ( v.getId() ){
			case R.id.tvBaseBarLeft:
				finish();
				break;
			case R.id.tv_cancel:
				((MyLikeDelegate) viewDelegate).rl_search.setVisibility(View.GONE);
				((MyLikeDelegate) viewDelegate).rl_title.setVisibility(View.VISIBLE);
				((TextView)viewDelegate.get(R.id.et_content)).setText("");
				// The text is cleared first, so this reload reads an empty name and shows every
				// liked recipe.
				getALLPage();
				break;
			case R.id.tvBaseBarRight:
				((MyLikeDelegate) viewDelegate).rl_search.setVisibility(View.VISIBLE);
				((MyLikeDelegate) viewDelegate).rl_title.setVisibility(View.GONE);
				
				break;
			case R.id.cb_like:
				// The checkbox tag holds the row index, and the recipe is captured now so later
				// list changes do not affect which one is deleted.
				position = (int) v.getTag();
				CheckBox cb_like = (CheckBox)v;
				pendingUnlikes.add(pageRecipes.getList().get(position));
				netUtils.deleteRecipeLike(""+pendingUnlikes.getLast().getId(), "deleteRecipeLikeSuccess", this);
				cb_like.setChecked(true);
				break;
			case R.id.bt_gotoLike://去喜欢
				Intent intent = new Intent();
				// The caller gets RESULT_OK with toRecipe set to true, and can use it to switch to
				// the recipe screen.
				intent.putExtra("toRecipe",true);
				setResult(RESULT_OK,intent);
				finish();
				break;
			default:
				
				break;
		}

	}

	@OnItemClick(R.id.gv_recipe)
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		log("选中：" + position);
		Intent intent = new Intent(this,RecipeDetailActivity.class);
		intent.putExtra("recipeId",pageRecipes.getList().get(position).getId());
		startActivity(intent);

	}
	
	public void getALLPage()
	{
		// The search text is read from the box on every call, so any reload keeps the current
		// filter.
		searchType.setName(viewDelegate.getViewText(R.id.et_content));
		searchType.setPageNumber(1);
		netUtils.getMyLikeRecipe(searchType, Integer.MAX_VALUE, "success");
	}
	
	
	InputMethodManager imm;
	
	@OnKey(R.id.et_content)
	public boolean onKey(View v, int keyCode, KeyEvent event)
	{
		// Every Enter event is consumed, but only ACTION_UP searches, so one key press runs one
		// search. An empty or blank query only shows a toast.
		if ( keyCode == KeyEvent.KEYCODE_ENTER )
		{
			if ( event.getAction() == KeyEvent.ACTION_UP )
			{//点击了虚拟键盘上的搜索按钮
				if ( TextUtils.isEmpty(viewDelegate.getViewText(R.id.et_content).trim()) )
				{
					showToast(R.string.pleaseInputContent);
				}
				else
				{
					getALLPage();
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
			return true;
		}
		else
		{
			return false;
		}
	}
	
	
	public void success(String result)
	{
		PageBean<Recipe> tempRecipe = JSONObject.parseObject(result, new TypeReference<PageBean<Recipe>>(){}.getType());
		
		// A page-1 reply clears the held list first, so a reload replaces the rows instead of
		// adding to them.
		if ( tempRecipe.getPageNumber() == 1 && pageRecipes.getList() != null )
		{
			pageRecipes.getList().clear();
		}
		pageRecipes.refreshPageBean(tempRecipe);
		if(TextUtils.isEmpty(viewDelegate.getViewText(R.id.et_content))){
			((MyLikeDelegate)viewDelegate).notifyRecipes(pageRecipes.getList());
		}else{
			((MyLikeDelegate)viewDelegate).notifyRecipes2(pageRecipes.getList());
		}

	}
	public void deleteRecipeLikeSuccess(String result){
		showToast(R.string.nolikeSuccess);
		// Removes the recipe queued at tap time; if the list was reloaded in between, nothing is
		// removed here.
		Recipe removed = pendingUnlikes.poll();
		if ( removed != null )
		{
			pageRecipes.getList().remove(removed);
		}
		((MyLikeDelegate)viewDelegate).notifyRecipes(pageRecipes.getList());
	}
}
