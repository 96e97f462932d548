/*
 * Builds the shopping list screen for the current user. Recipe lists and their ingredients are
 * read from the local database on a background thread, then handed to two fragments: one shows all
 * ingredients in a flat list and one groups them by recipe list, with a radio group switching
 * between them. The same Ingredient objects sit in both the flat list and their recipe list, so a
 * check flag or buy skill set once shows up in both views. Ingredients the user adds by hand get
 * recipe list id -1 and are gathered into a synthetic list with recipe id "-1". Buy skills come
 * from an application-wide cache keyed by ingredient name; uncached names are requested from the
 * server and merged in by buySkillSuccess.
 */
package com.dalrerel.suqiaoqiao.me.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.fastjson.JSONArray;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnCompoundButtonCheckedChange;
import com.lidroid.xutils.view.annotation.event.OnRadioGroupCheckedChange;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.BuySkill;
import com.dalrerel.suqiaoqiao.bean.Ingredient;
import com.dalrerel.suqiaoqiao.bean.RecipeList;
import com.dalrerel.suqiaoqiao.bean.Shared;
import com.dalrerel.suqiaoqiao.me.delegate.BuyListDelegate;
import com.dalrerel.suqiaoqiao.me.fragment.IngredientFragment;
import com.dalrerel.suqiaoqiao.me.fragment.RecipeListFragment;
import com.dalrerel.suqiaoqiao.utils.ScreenShot;
import com.dalrerel.suqiaoqiao.utils.ShareUtils;
import com.dalrerel.suqiaoqiao.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BuyListActivity extends BaseActvity<BuyListDelegate> {
	
	
	FragmentManager fragmentManager;
	private IngredientFragment ingredientFragment;
	private RecipeListFragment recipeListFragment;
	@ViewInject(R.id.ll_content)
	private LinearLayout ll_content;
	@ViewInject(R.id.cb_allCheck)
	private CheckBox cb_allCheck;
	private DbUtils dbUtils;
	/**
	 * Flat list of every ingredient across all recipe lists; it is created inside the background
	 * load, so it is null until initData's task has run.
	 */
	private List<Ingredient> ingredients;
	/**
	 * Passed to RecipeListFragment; nothing in this class adds to it, and clearData empties it.
	 */
	private List<Ingredient> myIngredients;
	
	private List<RecipeList> recipeLists;


	private Shared shared;

	
   @Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// The database handle must exist before initData, because its background task queries it.
	dbUtils = DbUtils.create(this, MyGloble.DB_APP);
	initData();
}

  private void initData() {
	  // Loading runs off the UI thread, and onPostExecute then does the view work on the UI
	  // thread, so the fragments exist only after the load finishes.
	  new AsyncTask<Void, Void, Void>() {

		@Override
		protected Void doInBackground(Void... params) {
		   try {
			ingredients = new ArrayList<Ingredient>();
				recipeLists = new ArrayList<RecipeList>();
				myIngredients = new ArrayList<Ingredient>();
			// Only recipe lists owned by the current user are read; a null result leaves
			// recipeLists empty.
			List<RecipeList> recipeListsTemp = dbUtils.findAll(Selector.from(RecipeList.class).where("userId","=",MyGloble.currentUser.getId()));
			if(recipeListsTemp!=null){
				recipeLists.addAll(recipeListsTemp);
			}
			List<Ingredient> ingredientsTemp;
			// Each list gets its own ingredients attached, and the same objects are appended to
			// the flat list.
			for (RecipeList recipeList : recipeLists) {
				ingredientsTemp = dbUtils.findAll(Selector.from(Ingredient.class).where("recipeListId", "=",recipeList.getId()));
				recipeList.setIngredients(ingredientsTemp);
				ingredients.addAll(ingredientsTemp);
			}
			// Ingredients with recipe list id -1 for this user were added by hand; if any exist,
			// they are wrapped in a synthetic list with recipe id "-1" that is appended after all
			// real lists.
			ingredientsTemp = dbUtils.findAll(Selector.from(Ingredient.class).where(WhereBuilder.b("recipeListId", "=",-1L).and("userId","=",MyGloble.currentUser.getId())));
			if(ingredientsTemp!= null && ingredientsTemp.size()!=0){
				RecipeList recipeList = new RecipeList();
				recipeList.setName("其他");
				recipeList.setRecipeId("-1");
				recipeList.setIngredients(ingredientsTemp);
				recipeList.setUserId(MyGloble.currentUser.getId());
				recipeLists.add(recipeList);
				ingredients.addAll(ingredientsTemp);
			}
			log("所有食材："+ingredients.toString());
		} catch (DbException e) {
			e.printStackTrace();
		}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			// Skills are attached before the fragments are built, and the empty-state check uses
			// the freshly loaded list.
			getBuySkill(ingredients);
			checkIngredient();
			initFragment();
		}
		
	}.execute();
}

	/**
	 * 获取菜市技巧
	 * 
	 * @param ingredientList
	 */
	private void getBuySkill(List<Ingredient> ingredientList) {

		// Names are collected in a set, so an ingredient name that appears in several recipes is
		// requested only once.
		Set<String> queryList = new HashSet<String>();
		for (Ingredient ingredient : ingredientList) {
			BuySkill buySkill = myApplication.buySkillMap.get(ingredient.getName());
			if (buySkill != null) {
				ingredient.setBuySkill(buySkill);
			} else {
				queryList.add(ingredient.getName());
			}
		}
		if (queryList.size() > 0) {

			// Joins the names with commas and then drops the trailing comma, e.g. {"egg","leek"}
			// becomes "egg,leek", in no fixed order. This runs only when at least one name is
			// uncached, so the buffer is never empty here.
			StringBuffer sb = new StringBuffer();
			for (String name : queryList) {
				sb.append(name+",");
			}
			
			// The string matches the public method buySkillSuccess below, which parses the reply.
			netUtils.getBuySkill(sb.substring(0, sb.length()-1), "buySkillSuccess");
		}

	}
   
  /**
   * 检查食材清单是否为空
   */
   private void checkIngredient() {
	   // Shows the empty-state view when no ingredient was loaded and hides it otherwise.
	   if (ingredients.isEmpty()) {
		   viewDelegate.showNoBuyList();
	   } else {
		   viewDelegate.hideNoBuyList();
	   }
   }	  
   
   /**
    * 初始化碎片 
    */
   private void initFragment() {
	   // Both fragments are added to the same container and one is then hidden, so switching tabs
	   // only toggles visibility instead of rebuilding them.
	   ingredientFragment = new IngredientFragment();
	   ingredientFragment.setIngredients(ingredients);
	   recipeListFragment = new RecipeListFragment(recipeLists,myIngredients);
	   fragmentManager = getSupportFragmentManager();
	   fragmentManager.beginTransaction().add(R.id.ll_content, ingredientFragment)
	   .add(R.id.ll_content, recipeListFragment).commit();
	   // The fragment shown first follows whichever radio button is checked at this point.
	   if(((RadioButton)findViewById(R.id.rb_ingredients)).isChecked()){
		   fragmentManager.beginTransaction().show(ingredientFragment).
		   hide(recipeListFragment).commit();
	   }else{
		   fragmentManager.beginTransaction().show(recipeListFragment).
		   hide(ingredientFragment).commit();
	   }
   }

	/**
	 * 清空购物清单
	 */
	private void clearData() {
		// In-memory lists are cleared first, then every Ingredient and RecipeList row of the
		// current user is deleted, then both fragments are refreshed. This needs initFragment to
		// have run, because it notifies both fragments.
		ingredients.clear();
		recipeLists.clear();
		myIngredients.clear();
		try {
			dbUtils.delete(Ingredient.class, WhereBuilder.b("userId", "=", MyGloble.currentUser.getId()));
			dbUtils.delete(RecipeList.class, WhereBuilder.b("userId", "=", MyGloble.currentUser.getId()));
		} catch (DbException e) {
			e.printStackTrace();
		}
		ingredientFragment.notifyIngredients();
		recipeListFragment.notifyRecipeList();
		viewDelegate.showNoBuyList();
	}
	@Override
	@OnClick(value = { R.id.tvBaseBarLeft, R.id.tvBaseBarRight, R.id.bt_moreRecipe, R.id.bt_send,
							R.id.ll_addIngredient
							})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvBaseBarLeft:
			finish();
			break;
		case R.id.tvBaseBarRight:
			clearData();
			break;
		case R.id.bt_moreRecipe:
			Intent intent = new Intent();
			// Returns to the caller with toRecipe set to true as the result, then closes.
			intent.putExtra("toRecipe", true);
			setResult(RESULT_OK, intent);
			finish();		
			break;
		case R.id.ll_addIngredient:
			viewDelegate.showAddIngredientPopupWindow();
			break;
		case R.id.bt_confirmAdd:
			addIngredients();
			break;
		case R.id.bt_send:
			shotBitmap(v.getId());
			break;
		// Every share-target button takes the same path as bt_send: a screenshot followed by the
		// system share.
		case R.id.command_wechat_tv:
		case R.id.command_wechat_circle_tv:
		case R.id.command_qq_tv:
		case R.id.command_sina_tv:
		case R.id.command_msg_tv:
		case R.id.command_email_tv:
			shotBitmap(v.getId());
			break;
		}
	}
	
	private boolean shotBitmap(final int id) {
		// Captures ll_content; preShot shows a loading dialog, and afterShot hides it and shares
		// the saved image at MyGloble.SCREEEN_SHOT_IMAGE through the system share. The method
		// always returns false.
		ScreenShot.getInstance().getbBitmap(ll_content,new ScreenShot.ScreenShotListener() {
					@Override
					public void preShot() {
						showLoadingDialog(R.string.loading_pic);
					}
					@Override
					public void afterShot() {
						dismissLoadingDialog();
						ShareUtils.getInstance(BuyListActivity.this).shareSystemImage(MyGloble.SCREEEN_SHOT_IMAGE);
					}
				});
		return false;
	}

	/**
	 * 添加其他配料
	 */
	private void addIngredients() {
		// Checks run in order: list size, then name, then weight. A new item is refused once the
		// flat list already holds more than 100 entries, that is 101 or more.
		String name = viewDelegate.et_name.getText().toString();
		String weight = viewDelegate.et_weight.getText().toString();
		if (ingredients.size() > 100) {
			showToast(R.string.listFull);
		} else if (TextUtils.isEmpty(name)) {
			showToast(R.string.ingeniousNameIsNull);
		} else if (TextUtils.isEmpty(weight)) {
			showToast(R.string.weightIsNull);
		} else {
			Ingredient ingredient = new Ingredient();
			ingredient.setName(name);
			// Recipe list id -1 marks a hand-added item, so initData regroups it under the "-1"
			// list on the next load.
			ingredient.setRecipeListId(-1);
			ingredient.setWeight(weight);
			ingredient.setUserId(MyGloble.currentUser.getId());
			// A failed save is only printed; the item is still added in memory below.
			try {
				dbUtils.save(ingredient);
			} catch (DbException e) {
				e.printStackTrace();
			}
			// 处理其他配料在recipeList中的情况
			if (isHaveOther() == null) {
				List<Ingredient> ingredients = new ArrayList<Ingredient>();
				ingredients.add(ingredient);

				RecipeList recipeList = new RecipeList();
				recipeList.setName("其他");
				recipeList.setRecipeId("-1");
				recipeList.setUserId(MyGloble.currentUser.getId());
				recipeList.setIngredients(ingredients);
				recipeLists.add(recipeList);

			} else {
				isHaveOther().getIngredients().add(ingredient);
			}

			viewDelegate.dismissIngredient();// 隐藏popupwindow
			showToast(R.string.hasAdd);
			// 获取菜市技巧
			BuySkill buySkill = myApplication.buySkillMap.get(ingredient
					.getName());
			if (buySkill != null) {
				ingredient.setBuySkill(buySkill);
			} else {
				netUtils.getBuySkill(ingredient.getName(), "buySkillSuccess");
			}
			Log.e("配料数量", ingredients.size() + " ");
			// After the block this name refers to the field again; the object is appended here so
			// both fragments see it on refresh.
			ingredients.add(ingredient);
			ingredientFragment.notifyIngredients();
			recipeListFragment.notifyRecipeList();
			viewDelegate.hideNoBuyList();

			}
		}
	

	/**
	 * 显示菜市技巧
	 * 
	 * @param buySkill
	 */
	public void showBuySkillPopupWindow(BuySkill buySkill) {

		viewDelegate.showBuySkillPopupWindow(buySkill);
	}

	/**
	 * 切换碎片事件
	 */
	@OnRadioGroupCheckedChange(R.id.rg_order)
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Toggles which fragment is shown, refreshes it, and swaps the empty-state text and icon
		// to match the tab.
		if (checkedId == R.id.rb_ingredients) {
			fragmentManager.beginTransaction().show(ingredientFragment).
			hide(recipeListFragment).commit();
			ingredientFragment.notifyIngredients();
			viewDelegate.tv_no_buy.setText("您没有食材清单哦~");
			viewDelegate.tv_no_buy.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ingredients_bg), null, null, null);
		} else {
			fragmentManager.beginTransaction().show(recipeListFragment).
			hide(ingredientFragment).commit();
			recipeListFragment.notifyRecipeList();
			viewDelegate.tv_no_buy.setText("您没有食谱订单哦~");
			viewDelegate.tv_no_buy.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.me_shoppinglist_none), null, null, null);
		}
	}
	   /**
	    * 全选事件
	    * @param buttonView
	    * @param isChecked
	    */
	   @OnCompoundButtonCheckedChange(R.id.cb_allCheck)
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// The flag is set on shared Ingredient objects, so the recipe-list view shows it too
			// after its refresh.
			for (Ingredient ingredient : ingredients) {
				ingredient.setCheck(isChecked);
			}
			ingredientFragment.notifyIngredients();
			recipeListFragment.notifyRecipeList();
		}
	    
	    /**
	     * 获取菜市技巧成功
	     * @param result
	     */
			public void buySkillSuccess(String result) {
				
				// Parsed skills go into the application-wide cache by name, then every loaded
				// ingredient whose name now has a skill receives it. A null parse result leaves
				// everything unchanged.
				List<BuySkill> buySkills = JSONArray.parseArray(result, BuySkill.class);
				
				if(buySkills!=null){
					for(BuySkill buySkill:buySkills){
						myApplication.buySkillMap.put(buySkill.getName(), buySkill);
					}
					for(Ingredient ingredient:ingredients){
						BuySkill buySkill = myApplication.buySkillMap.get(ingredient.getName());
						if(buySkill!=null){
							ingredient.setBuySkill(buySkill);
						}
					}
					ingredientFragment.notifyIngredients();
					recipeListFragment.notifyRecipeList();
				}
			}
			
			/**
			 * Returns the first recipe list whose recipe id is "-1", or null when there is none;
			 * entries whose id StringUtils reports as empty are skipped.
			 */
			public RecipeList isHaveOther(){
				for (int i = 0;i < recipeLists.size();i++) {
					if (!StringUtils.isEmpty(recipeLists.get(i).getRecipeId())) {
						if (recipeLists.get(i).getRecipeId().equals("-1")) {
							// 其他
							return recipeLists.get(i);
						}
					}
				}
				return null;
	    	}
			@Override
			protected void onResume() {
				super.onResume();
				// The flag is reset after reporting, so each successful WeChat share is reported
				// once.
				if(MyGloble.isWechatShareSuccess){
					netUtils.saveShare(shared);
					MyGloble.isWechatShareSuccess = false;
				}
			}
	    
	    /**
	     * Each share callback switches to the UI thread through runOnUiThread before showing a
	     * toast or calling netUtils; a completed share is reported with saveShare.
	     */
	    private PlatformActionListener platformActionListener = new PlatformActionListener() {

			
			@Override
			public void onError(Platform platform, int action, Throwable throwable) {
				Log.e("share", "error" +throwable.getMessage());
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						showToast(R.string.share_failed);
					}
				});
			}
			
			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						netUtils.saveShare(shared);
					}
				});
			}
			
			@Override
			public void onCancel(Platform platform, int action) {
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						showToast(R.string.share_canceled);
					}
				});
			}
		};

}
