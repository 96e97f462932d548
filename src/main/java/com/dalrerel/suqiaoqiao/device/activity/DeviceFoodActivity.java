/*
 * Shows the recipes for one device in two grids. The first is the user's liked recipes, filtered
 * to those that list this device's product key. The second is cloud recipes fetched for that
 * device. Each grid keeps its own PageBean holder and RecipeSearchType query, and requests name
 * the method below that receives their response. A tapped like checkbox stores its row index in
 * the shared position field, and the like and unlike response handlers later read that field.
 * Pulling down reloads page 1, pulling up pages only the cloud grid, and pressing Enter in the
 * search box reloads both grids.
 */
package com.dalrerel.suqiaoqiao.device.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnCompoundButtonCheckedChange;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.lidroid.xutils.view.annotation.event.OnKey;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.PageBean;
import com.dalrerel.suqiaoqiao.bean.Recipe;
import com.dalrerel.suqiaoqiao.bean.RecipeSearchType;
import com.dalrerel.suqiaoqiao.bean.recipedetail.RecipeDevice;
import com.dalrerel.suqiaoqiao.device.delegate.DeviceFoodDelegate;
import com.dalrerel.suqiaoqiao.food.activity.RecipeDetailActivity;
import com.dalrerel.suqiaoqiao.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DeviceFoodActivity extends BaseActvity<DeviceFoodDelegate> {

	PageBean<Recipe> pageRecipes;
	PageBean<Recipe> pageCloudRecipe;
	RecipeSearchType searchType;
	RecipeSearchType searchType4Cloud;
	/**
	 * Row index of the last tapped like checkbox, taken from the view tag. It indexes pageRecipes
	 * or pageCloudRecipe depending on which listener set it.
	 */
	int position;
	InputMethodManager imm;
	String device_pk;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imm = (InputMethodManager) getBaseContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);

		// Product key of the device. success uses it to filter liked recipes, and getFirstPage
		// uses it for the cloud query.
		device_pk = getIntent().getStringExtra("devicePk");

		pageRecipes = new PageBean<>();
		pageCloudRecipe = new PageBean<>();
		searchType = new RecipeSearchType();
		searchType4Cloud = new RecipeSearchType();
		// Starts both first-page requests before the title and refresh listener are set up.
		getFirstPage();

		viewDelegate.setTilte(StringUtils
				.getDeviceNameByProductkey(getIntent().getStringExtra(
						"devicePk")) + "美食");
		viewDelegate
				.initOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<GridView> refreshView) {
						// One listener serves both grids, so the view id decides which query is
						// reset to page 1.
						if (refreshView.getId() == R.id.gv_cloud_recipe) {
							searchType4Cloud.setDevice(getIntent()
									.getStringExtra("devicePk"));
							searchType4Cloud.setPageNumber(1);
							netUtils.getRecipeBySearchType2(searchType4Cloud,
									"getCloudSuccessResponse");
						} else {
							// Only the page number is reset here, so the liked-recipe reload keeps
							// the last searched name.
							searchType.setPageNumber(1);
							netUtils.getMyLikeRecipe(searchType,
									Integer.MAX_VALUE, "success");
						}
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<GridView> refreshView) {
						if (refreshView.getId() == R.id.gv_cloud_recipe) {
							getNextCloudPage();
						}
					}
				});

	}

	@OnClick({ R.id.tvBaseBarLeft, R.id.tvBaseBarRight, R.id.tv_cancel })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tvBaseBarLeft: // 返回键
			finish();
			break;
		case R.id.tvBaseBarRight: // 搜索页面切换
			viewDelegate.rl_search.setVisibility(View.VISIBLE);
			viewDelegate.rl_title.setVisibility(View.GONE);
			break;
		case R.id.tv_cancel: // 取消搜索
			viewDelegate.rl_search.setVisibility(View.GONE);
			viewDelegate.rl_title.setVisibility(View.VISIBLE);
			// Clears the search box before getFirstPage, which copies its text into both queries,
			// so both lists reload unfiltered by name.
			viewDelegate.<TextView> get(R.id.et_content).setText("");
			getFirstPage();
			break;

		default:
			break;
		}
	}

	@OnItemClick({ R.id.gv_recipe, R.id.gv_cloud_recipe })
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		log("选中：" + position);
		Intent intent = new Intent(this, RecipeDetailActivity.class);
		// Whichever grid is visible decides which page list the clicked position indexes.
		if (viewDelegate.gv_cloud.getVisibility() == View.VISIBLE) {
			intent.putExtra("recipeId", pageCloudRecipe.getList()
					.get(position).getId());
			intent.putExtra("select_device_mac", MyGloble.currentControlMac);

		} else {
			intent.putExtra("recipeId", pageRecipes.getList().get(position)
					.getId());

			intent.putExtra("select_device_mac", MyGloble.currentControlMac);
		}
		startActivity(intent);
	}
	public void getFirstPage() {

		// getFirstPage copies the box text into both queries and resets both to page 1.
		searchType.setName(viewDelegate.getViewText(R.id.et_content));
		searchType.setPageNumber(1);
		netUtils.getMyLikeRecipe(searchType, Integer.MAX_VALUE,
				"success");

		searchType4Cloud.setName(viewDelegate.getViewText(R.id.et_content));
		searchType4Cloud.setDevice(device_pk);
		searchType4Cloud.setPageNumber(1);
		netUtils.getRecipeBySearchType2(searchType4Cloud, "getCloudSuccessResponse");
	}

	public void getNextPage() {
		if (pageRecipes.isLastPage()) {
			showToast(R.string.isLastItem);
			viewDelegate.onRefreshComplete();
		} else {
			searchType.setName(viewDelegate.getViewText(R.id.et_content));
			// Asks for the page after the one last received, for example page 3 after page 2.
			searchType.setPageNumber(pageRecipes.getPageNumber() + 1);
			netUtils.getMyLikeRecipe(searchType, Integer.MAX_VALUE,
					"success");
		}
	}

	public void getNextCloudPage() {
		if (pageCloudRecipe.isLastPage()) {
			showToast(R.string.isLastItem);
			viewDelegate.onCloudRefreshComplete();
		} else {
			// The cloud query keeps the name and device it was last given, and only its page
			// number advances.
			searchType4Cloud.setPageNumber(pageCloudRecipe.getPageNumber() + 1);
			netUtils.getRecipeBySearchType2(searchType4Cloud,
					"getCloudSuccessResponse");
		}
	}

	public void success(String result) {
		List<Recipe> positions;
		positions = new ArrayList<Recipe>();

		PageBean<Recipe> tempRecipe = JSONObject.parseObject(result,
				new TypeReference<PageBean<Recipe>>() {
				}.getType());
		// A first-page response empties the held list, while later pages leave it as it is.
		if (tempRecipe.getPageNumber() == 1 && pageRecipes.getList() != null) {
			pageRecipes.getList().clear();
		}

		for (int i = 0; i < tempRecipe.getList().size(); i++) {
			// Builds a comma-prefixed list of the recipe's device keys, for example keys A and B
			// give ",A,B". The contains test is a substring match against that text.
			String deviceTypes = "";
			for (int j = 0; j < tempRecipe.getList().get(i).getNewDevice().size(); j++) {
				deviceTypes = deviceTypes
						+ ","
						+ tempRecipe.getList().get(i).getNewDevice().get(j)
								.getProductKey();
			}
			Log.e("pk", tempRecipe.getList().get(i).getProductKey());
			if (!deviceTypes.contains(device_pk)) {
				positions.add(tempRecipe.getList().get(i));

			}
		}
		// Recipes to drop are collected first and removed afterwards, so the list is not changed
		// while it is being looped over.
		tempRecipe.getList().removeAll(positions);
		pageRecipes.refreshPageBean(tempRecipe);
		viewDelegate.notifyRecipes(pageRecipes.getList(), myLikeListener);
		// The displayed tab follows the rb_like radio button after every update.
		if (viewDelegate.rb_like.isChecked()) {// 我的喜欢
			viewDelegate.showMyLike();
		} else {// 云端菜谱
			viewDelegate.showCloud();
		}

	}

	/**
	 * position indexes pageRecipes here. The matching cloud entry is found by id and marked not
	 * liked with one less like. The liked row is removed last, because the search above reads it.
	 */
	public void deleteRecipeLikeSuccess(String result) {
		for (int i = 0; i < pageCloudRecipe.getList().size(); i++) {
			if (pageCloudRecipe.getList().get(i).getId()
					.equals(pageRecipes.getList().get(position).getId())) {
				pageCloudRecipe.getList().get(i).setIsLike("n");
				pageCloudRecipe.getList()
						.get(i)
						.setLikeNumber(
								pageCloudRecipe.getList().get(i).getLikeNumber() - 1);
				viewDelegate.notifyCloudRecipes(pageCloudRecipe.getList(),
						cloudLikeListener);
			}
		}
		pageRecipes.getList().remove(position);
		viewDelegate.notifyRecipes(pageRecipes.getList(), myLikeListener);

	}

	public void deleteRecipeLikeSuccess4Cloud(String result) {
		pageCloudRecipe.getList().get(position).setIsLike("n");
		pageCloudRecipe
				.getList()
				.get(position)
				.setLikeNumber(
						pageCloudRecipe.getList().get(position).getLikeNumber() - 1);

		viewDelegate.notifyCloudRecipes(pageCloudRecipe.getList(),
				cloudLikeListener);

		// 在我的喜欢中找到同一菜谱并移除
		int position = -1;
		for (int i = 0; i < pageRecipes.getList().size(); i++) {
			if (pageRecipes.getList().get(i).getId()
					.equals(pageCloudRecipe.getList().get(this.position).getId())) {
				position = i;
			}
		}
		if (position >= 0) {
			pageRecipes.getList().remove(position);
		}
		viewDelegate.notifyRecipes(pageRecipes.getList(), myLikeListener);

	}

	public void recipeLikeSuccess(String result) {
		// position indexes the cloud list. The same Recipe object is then added to the liked list,
		// so both lists share that entry.
		pageCloudRecipe.getList().get(position).setIsLike("y");
		pageCloudRecipe
				.getList()
				.get(position)
				.setLikeNumber(
						pageCloudRecipe.getList().get(position).getLikeNumber() + 1);
		viewDelegate.notifyCloudRecipes(pageCloudRecipe.getList(),
				cloudLikeListener);
		pageRecipes.getList().add(pageCloudRecipe.getList().get(position));
		viewDelegate.notifyRecipes(pageRecipes.getList(),
				myLikeListener);

		if (viewDelegate.rb_like.isChecked()) {// 我的喜欢
			viewDelegate.showMyLike();
		} else {// 云端菜谱
			viewDelegate.showCloud();
		}

	}

	public View.OnClickListener cloudLikeListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.cb_like) {
				// The row adapter is expected to tag each checkbox with its Integer index.
				position = (Integer) v.getTag();
				// The recipe's current like state decides whether this tap sends a like or an
				// unlike request.
				if (!pageCloudRecipe.getList().get(position).isLike()) {
					netUtils.setRecipeLike(
							pageCloudRecipe.getList().get(position).getId(),
							"recipeLikeSuccess", DeviceFoodActivity.this);
				} else {
					netUtils.deleteRecipeLike(pageCloudRecipe.getList()
							.get(position).getId()
							+ "", "deleteRecipeLikeSuccess4Cloud",
							DeviceFoodActivity.this);
				}
			}
		}
	};
	public View.OnClickListener myLikeListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.cb_like) {
				position = (Integer) v.getTag();
				CheckBox cb_like = (CheckBox) v;
				// Every row here is liked, so a tap always sends an unlike request. Re-checking
				// the box keeps it checked until deleteRecipeLikeSuccess removes the row.
				netUtils.deleteRecipeLike(pageRecipes.getList().get(position)
						.getId()
						+ "", "deleteRecipeLikeSuccess", DeviceFoodActivity.this);
				cb_like.setChecked(true);
			}
		}
	};

	@OnCompoundButtonCheckedChange({ R.id.rb_theme })
	public void myLikeCheckListener(CompoundButton buttonView, boolean isChecked) {

		if (isChecked) {
			viewDelegate.showMyLike();
		}
	}

	@OnCompoundButtonCheckedChange({ R.id.rb_recipe })
	public void cloudCheckListener(CompoundButton buttonView, boolean isChecked) {

		if (isChecked) {
			viewDelegate.showCloud();
		}
	}

	/**
	 * The cloud query already carries the device, so this response is not filtered by product key.
	 */
	public void getCloudSuccessResponse(String result) {
		PageBean<Recipe> tempRecipe = JSONObject.parseObject(result,
				new TypeReference<PageBean<Recipe>>() {
				}.getType());
		if (tempRecipe.getPageNumber() == 1 && pageCloudRecipe.getList() != null) {
			pageCloudRecipe.getList().clear();
		}
		pageCloudRecipe.refreshPageBean(tempRecipe);
		viewDelegate.notifyCloudRecipes(pageCloudRecipe.getList(),
				cloudLikeListener);
		if (viewDelegate.rb_like.isChecked()) {// 我的喜欢
			viewDelegate.showMyLike();
		} else {// 云端菜谱
			viewDelegate.showCloud();
		}
	}

	@OnKey({ R.id.et_content })
	public boolean onKey(View v, int keyCode, KeyEvent event) {


			boolean flag = false;
			// Enter is consumed on both key down and key up by returning true, but the search runs
			// only on key up.
			if (keyCode == KeyEvent.KEYCODE_ENTER) {
				flag = true;
				if (event.getAction() == KeyEvent.ACTION_UP) {

					// Text that is empty or only whitespace shows a toast and starts no search.
					if (TextUtils.isEmpty(viewDelegate
							.getViewText(R.id.et_content).trim())) {
						showToast(R.string.pleaseInputContent);
						return flag;
					}
					getFirstPage();
					// Hides the keyboard using the window token of the currently focused view.
					imm.hideSoftInputFromWindow(
							DeviceFoodActivity.this.getCurrentFocus()
									.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);

				}
			}


		return flag;
	}
}
