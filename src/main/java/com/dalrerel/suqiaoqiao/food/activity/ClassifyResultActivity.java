/*
 * Shows one recipe category as a header (name, type, signature dishes, intro and a picture) above
 * a paged list of its recipes, and lets the user open or like each recipe. The "tag" extra selects
 * the header entry from a static table and is sent unchanged with every page request. Replies
 * arrive in the public handlers named by the string arguments: success merges a page into
 * pageRecipes and redraws, while the like handlers edit the row chosen by the last like tap. Page
 * 1 replaces the list, and each later page is requested as the current page number plus one.
 */
package com.dalrerel.suqiaoqiao.food.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.Classify;
import com.dalrerel.suqiaoqiao.bean.PageBean;
import com.dalrerel.suqiaoqiao.bean.Recipe;
import com.dalrerel.suqiaoqiao.food.delegate.ClassifyResultDelegate;
import com.dalrerel.suqiaoqiao.login.activity.LoginActivity;
import com.dalrerel.suqiaoqiao.utils.StringUtils;
import com.dalrerel.suqiaoqiao.xpgUtils.Configs;

import java.util.HashMap;
import java.util.Map;

/**
 * 分类结果：顶部为分类介绍，下面每行两个菜谱，可收藏
 */
public class ClassifyResultActivity extends BaseActvity<ClassifyResultDelegate> {
	// 分类标签（灶具分类为productkey）对应的介绍（名称、类型、代表菜、简介）和图片
	private static final Map<String, Classify> classifies = new HashMap<String, Classify>();
	static {
		classifies.put("106", new Classify(R.array.food_dashicai, R.drawable.food_dashicai));
		classifies.put("101", new Classify(R.array.food_chuancai, R.drawable.food_chuancai));
		classifies.put("102", new Classify(R.array.food_yuecai, R.drawable.food_yuecai));
		classifies.put("103", new Classify(R.array.food_jiachangcai, R.drawable.food_jiachangcai));
		classifies.put(Configs.RICE_COOKER_PRODUCT_KEY, new Classify(R.array.food_dianfanbao, R.drawable.food_dianfanbao));
		classifies.put(Configs.PRESSURE_COOKER_PRODUCT_KEY_FC19, new Classify(R.array.food_dianyaliguo, R.drawable.food_dianyaliguo));
		classifies.put(Configs.FRYER_COOKER_PRODUCT_KEY, new Classify(R.array.food_kongqizhaguo, R.drawable.food_kongqizhaguo));
	}
	/**
	 * Accumulates every loaded page. Its page number and last-page flag drive the next pull-up
	 * request.
	 */
	PageBean<Recipe> pageRecipes;
	String tag;
	boolean isDevice;
	/**
	 * Row index of the last like tap. The reply handlers read it to know which recipe to update.
	 */
	int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tag = getIntent().getStringExtra("tag");
		isDevice = getIntent().getBooleanExtra("isDevice", false);
		Classify classify = classifies.get(tag);
		// The array holds the header texts. Element 0 is the category name and is reused as the
		// title-bar text.
		String[] classifyInfo = getResources().getStringArray(classify.getContentId());
		viewDelegate.initView(classifyInfo, classify.getImgId());
		viewDelegate.initBaseTitleBar(classifyInfo[0]);
		pageRecipes = new PageBean<Recipe>();
		viewDelegate.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// The strings "success" and "failure" equal the names of the public handlers
				// below, so keep both sides in step when renaming.
				netUtils.getClassifyRecipe(tag, isDevice, 1, "success", "failure");
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// When the last page is already loaded, no request goes out, so the refresh
				// indicator has to be ended here.
				if (pageRecipes.isLastPage()) {
					showToast(R.string.isLastItem);
					viewDelegate.onRefreshComplete();
				} else {
					// Requests the page after the newest one loaded; with page 2 shown, this asks
					// for page 3.
					netUtils.getClassifyRecipe(tag, isDevice, pageRecipes.getPageNumber() + 1, "success", "failure");
				}
			}
		});
		netUtils.getClassifyRecipe(tag, isDevice, 1, "success", "failure");
	}

	@Override
	@OnClick(R.id.tvBaseBarLeft)
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvBaseBarLeft:
			finish();
			break;
		case R.id.ll_recipe:
		// Each row holds two recipes, and the view tag carries the index into pageRecipes' list.
		case R.id.ll_recipe2:
			Intent intent = new Intent(this, RecipeDetailActivity.class);
			intent.putExtra("recipeId", pageRecipes.getList().get((Integer) v.getTag()).getId());
			startActivity(intent);
			break;
		case R.id.cb_like:
		case R.id.cb_like2:
			position = (Integer) v.getTag();
			CheckBox cb_like = (CheckBox) v;
			// 先还原勾选状态，收藏结果返回后再刷新
			cb_like.setChecked(!cb_like.isChecked());
			// A user without an id is sent to log in instead of liking.
			if (StringUtils.isEmpty(MyGloble.currentUser.getId())) {
				nextActivity(LoginActivity.class);
			} else if (pageRecipes.getList().get(position).isLike()) {
				netUtils.deleteRecipeLike(pageRecipes.getList().get(position).getId(), "deleteRecipeLikeSuccess", this);
			} else {
				netUtils.setRecipeLike(pageRecipes.getList().get(position).getId(), "setRecipeLikeSuccess", this);
			}
			break;
		}
	}

	public void success(String result) {
		PageBean<Recipe> tempRecipe = JSONObject.parseObject(result, new TypeReference<PageBean<Recipe>>() {
		}.getType());
		// 第一页替换原有数据
		if (tempRecipe.getPageNumber() == 1 && pageRecipes.getList() != null)
			pageRecipes.getList().clear();
		pageRecipes.refreshPageBean(tempRecipe);
		viewDelegate.notifyRecipes(pageRecipes);
	}

	public void failure(String result) {
		viewDelegate.onRefreshComplete();
	}

	/**
	 * Updates the liked recipe locally instead of reloading the page. It adds one to its like
	 * count and marks it "y".
	 */
	public void setRecipeLikeSuccess(String result) {
		showToast(R.string.likeSuccess);
		pageRecipes.getList().get(position).addLikeNumber();
		pageRecipes.getList().get(position).setIsLike("y");
		viewDelegate.notifyRecipes(pageRecipes);
	}

	/**
	 * Reverses a like locally: one fewer like and the flag set to "n", then the list is redrawn.
	 */
	public void deleteRecipeLikeSuccess(String result) {
		showToast(R.string.nolikeSuccess);
		pageRecipes.getList().get(position).deleteLikeNumber();
		pageRecipes.getList().get(position).setIsLike("n");
		viewDelegate.notifyRecipes(pageRecipes);
	}
}
