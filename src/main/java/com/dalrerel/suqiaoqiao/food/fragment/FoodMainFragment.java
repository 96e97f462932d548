/*
 * Presents the food home feed: a pull-to-refresh recipe list under header rows, adverts, shortcut
 * buttons and per-recipe like toggles. pageRecipes always starts with two empty Recipe
 * placeholders that stand for the header rows, so list positions and data indices are offset by
 * them throughout. Network calls go through NetUtils with callbacks named by string. A first-page
 * response resets the placeholders and triggers the advert fetch, whose response re-renders the
 * list. The like flow stores the clicked index in a shared field that the success callbacks later
 * read.
 */
package com.dalrerel.suqiaoqiao.food.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.MainActivity;
import com.dalrerel.suqiaoqiao.bean.Advert;
import com.dalrerel.suqiaoqiao.bean.PageBean;
import com.dalrerel.suqiaoqiao.bean.Recipe;
import com.dalrerel.suqiaoqiao.food.activity.AllClassifyActivity;
import com.dalrerel.suqiaoqiao.food.activity.ClassifyResultActivity;
import com.dalrerel.suqiaoqiao.food.activity.RecipeDetailActivity;
import com.dalrerel.suqiaoqiao.food.activity.RecipeSearchActivity;
import com.dalrerel.suqiaoqiao.food.activity.TodayEatActivity;
import com.dalrerel.suqiaoqiao.food.delegate.FoodMainDelegate;
import com.dalrerel.suqiaoqiao.login.activity.LoginActivity;
import com.dalrerel.suqiaoqiao.me.activity.MyLikeActivity;
import com.dalrerel.suqiaoqiao.me.activity.WebViewActivity;
import com.dalrerel.suqiaoqiao.utils.MyDelayedHandler;
import com.dalrerel.suqiaoqiao.utils.NetUtils;
import com.dalrerel.suqiaoqiao.utils.StringUtils;
import com.xpg.mvvm.presenter.FragmentPresenter;

import java.util.ArrayList;
import java.util.List;

public class FoodMainFragment extends FragmentPresenter<FoodMainDelegate>{
	NetUtils netUtils;
	PageBean<Recipe> pageRecipes;
	/**
	 * Index of the recipe whose like checkbox was last clicked, read later by the like and unlike
	 * success callbacks.
	 */
	int position;
	List<Recipe> commandRecipes;
	List<Advert> adverts;
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		netUtils = new NetUtils(getActivity());
		
		pageRecipes = new PageBean<Recipe>();
		//前两项为列表头部占位
		List<Recipe> tempList = new ArrayList<Recipe>();
		// These two placeholders occupy indices 0 and 1 so real recipes start at index 2.
		tempList.add(new Recipe());
		tempList.add(new Recipe());
		pageRecipes.setList(tempList);
		
		//适配器
		((FoodMainDelegate)viewDelegate).notifyDataSetChanged(tempList);
		//刷新监听
		((FoodMainDelegate)viewDelegate).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				
				// Pull-down always reloads from page 1, which also resets the placeholders and
				// refetches adverts.
				getFirstRecipeList();
			}
			
			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				log("---------------加载更多---------------");
				// Pull-up asks for the page after the current one, unless the last page has been
				// reached.
				nextRecipePage();
			}
		});
		
		getFirstRecipeList();
		initCommandRecipe();
		
		//健听悬浮按钮
		viewDelegate.setListScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Once the first visible row is past the two header rows, the floating bar is
				// shown and the activity's clock padding is applied; otherwise the bar is set
				// INVISIBLE (4) and the padding is removed.
				if (firstVisibleItem>=2) {

					((FoodMainDelegate)viewDelegate).bar_foods2.setVisibility(View.VISIBLE);
					((MainActivity)getActivity()).setClockPadding();
				}else {
					((FoodMainDelegate)viewDelegate).bar_foods2.setVisibility(4);
					((MainActivity)getActivity()).setClockNoPadding();
				}
			}
		});
	}
	
	/**
	 * 获取广告
	 */
	public void getAdvert(){
		// The string names the method below that receives the response.
		netUtils.getAdvert("getAdvertResponse", this);
	}
	/**
	 * Advert JSON is parsed into a list for the header, then the recipe list is re-rendered so the
	 * header rows pick up the new adverts.
	 */
	public void getAdvertResponse(String response){
		adverts= JSONArray.parseArray(response,Advert.class);
		((FoodMainDelegate)viewDelegate).notifyCommandReicepe(adverts);
		((FoodMainDelegate)viewDelegate).notifyDataSetChanged(pageRecipes.getList());
	}
	
	private void initCommandRecipe() {
	}

	/**
	 * 第一页
	 */
	public void getFirstRecipeList() {// 获取食谱列表
		// The callback strings match the names of the public success and failure methods below.
		netUtils.getCommentRecipeList(1, "commentRecipeSuccess",this,"commentRecipeFailure");
	}

	/**
	 * 下一页
	 */
	public void nextRecipePage(){
		// On the last page no request is sent; the refresh indicator is stopped through a posted
		// runnable instead of a network callback.
		if (pageRecipes.isLastPage()) {
			showToast(R.string.isLastItem);
			new MyDelayedHandler().postDelayed(new Runnable() {
				@Override
				public void run() {
					viewDelegate.onRefreshComplete();//停止刷新
				}
			});
		}else {
			netUtils.getCommentRecipeList(pageRecipes.getPageNumber()+1, "commentRecipeSuccess",this,"commentRecipeFailure");
		}
	}

	@OnItemClick(2131558878)
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		
		log("选中："+position);
		// Positions below 3 are header rows and do nothing. A recipe at position p is read from
		// index p-1; for example, position 3 maps to index 2, the first real recipe after the two
		// placeholders.
		if (position >= 3) {//点击的是食谱否
			toRecipeDetail(pageRecipes.getList().get(position-1).getId());
		}
	}

	@Override
	@OnClick({ 2131558607, 2131558675 })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvBaseBarRight:
			nextActivity(RecipeSearchActivity.class);
			break;
		case R.id.tv_eatWhat:
			Intent intent= new Intent();
			intent.setClass(getActivity(), TodayEatActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_bigNames:
			Intent i2 = new Intent(getActivity(),ClassifyResultActivity.class);
			i2.putExtra("isDevice", false);
			i2.putExtra("tag", "106");
			startActivity(i2);
			break;
		case R.id.tv_theme:
			// A user without an id is sent to login instead of the likes screen.
			if(StringUtils.isEmpty(MyGloble.currentUser.getId())){
				nextActivity(LoginActivity.class);
			}else{
				nextActivity(MyLikeActivity.class);
			}
			break;

		case R.id.tv_classify:
			// 分类
			log("分类");
			nextActivity(AllClassifyActivity.class);
			break;

		case R.id.cb_zan:
			// 我的最爱
			position = (Integer) v.getTag();
			// The tag holds the recipe's index in pageRecipes, placeholders included, and that
			// index is stored in the shared position field for the callbacks.
			CheckBox cb_like = (CheckBox) v;
			log("选中------" + position + "  " + cb_like.isChecked());
			// isChecked already reflects the new state after the tap, so checked means a like
			// request and unchecked means an unlike request.
			if (cb_like.isChecked()) {
				netUtils.setRecipeLike(""+pageRecipes.getList().get(position).getId(), "setRecipeLikeSuccess",this);
			} else {
				netUtils.deleteRecipeLike(""+pageRecipes.getList().get(position).getId(), "deleteRecipeLikeSuccess",this);
			}
			// The box is flipped back at once; the recipe's like state and count change only in
			// the success callbacks, which re-render the list.
			cb_like.setChecked(!cb_like.isChecked());
			break;
		case R.id.iv_commandRecipe:
			String tag = v.getTag().toString();
			// A tag such as "#recipe#42" splits on '#' into "", "recipe" and "42", so index 2 is
			// the recipe id. Any other non-empty tag is opened as a web link, and an empty tag
			// does nothing.
			if (tag.contains("#recipe#")) {
				String id = tag.split("#")[2];
				toRecipeDetail(id);
			} else {
				if (!StringUtils.isEmpty(tag)) {
					toAdvertDetail(tag);
				}
			}
			break;
		}
	}
	
	private void toAdvertDetail(String link){//广告跳转
		Intent intent = new Intent();
		intent.putExtra("url",link);
		intent.setClass(getActivity(), WebViewActivity.class);
		startActivity(intent);
	}
	private void toRecipeDetail(String recipeId) {//跳转到美食详情
		Intent intent = new Intent();
		intent.putExtra("recipeId", recipeId);
		intent.setClass(getActivity(), RecipeDetailActivity.class);
		startActivity(intent);
	}
	
	public void commentRecipeSuccess(String response){
		PageBean<Recipe> pageRecipeTemp=JSONObject.parseObject(response,
				new TypeReference<PageBean<Recipe>>(){}.getType());
		// Only page 1 with a non-null list resets the data. The list is cleared down to the two
		// header placeholders and adverts are refetched; later pages are passed to refreshPageBean
		// without this reset.
		if (pageRecipeTemp.getPageNumber() == 1&&pageRecipeTemp.getList()!= null) {
			pageRecipes.getList().clear();//如果第一页清除数据
			pageRecipes.getList().add(new Recipe());//人工添加头部
			pageRecipes.getList().add(new Recipe());//人工添加头部

			getAdvert();
			}
		
		// The received page is merged into pageRecipes, which also updates the page number used by
		// nextRecipePage and the last-page flag.
		pageRecipes.refreshPageBean(pageRecipeTemp);
		log(pageRecipes.toString());
		((FoodMainDelegate) viewDelegate).notifyDataSetChanged(pageRecipes.getList());
	}
	
	public void commentRecipeFailure(String errorMsg){
		viewDelegate.onRefreshComplete();
	}
	
	/**
	 * Uses the index saved in position at click time; another like tap before this response would
	 * overwrite it.
	 */
	public void setRecipeLikeSuccess(String response){
		showToast(R.string.likeSuccess);
		pageRecipes.getList().get(position).addLikeNumber();;
		pageRecipes.getList().get(position).setIsLike("y");;
		((FoodMainDelegate)viewDelegate).notifyDataSetChanged(pageRecipes.getList());
	}
	public void deleteRecipeLikeSuccess(String response){
		showToast(R.string.nolikeSuccess);
		pageRecipes.getList().get(position).deleteLikeNumber();;
		pageRecipes.getList().get(position).setIsLike("n");
		((FoodMainDelegate)viewDelegate).notifyDataSetChanged(pageRecipes.getList());
	}
}
