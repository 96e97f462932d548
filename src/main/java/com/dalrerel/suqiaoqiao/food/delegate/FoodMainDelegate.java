/*
 * Delegate for the main food screen. It sets up the search title bar, a pull-to-refresh recipe
 * list and a second copy of the category bar, bar_foods2, with four text entries. The first recipe
 * list creates the FoodsAdapter and wires click handling. Later lists and advert data only refresh
 * that adapter. Every click is routed to the inherited mOnClickListener.
 */
package com.dalrerel.suqiaoqiao.food.delegate;

import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.MainActivity;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;
import com.dalrerel.suqiaoqiao.bean.Advert;
import com.dalrerel.suqiaoqiao.bean.Recipe;
import com.dalrerel.suqiaoqiao.food.adapter.FoodsAdapter;

import java.util.List;

public class FoodMainDelegate extends BaseAppDelegate{

	@ViewInject(R.id.bar_foods2)
	public LinearLayout bar_foods2;

	@ViewInject(R.id.lv_foods)
	private PullToRefreshListView lv_foods;

	public FoodsAdapter foodsAdapter;
	private RadioGroup rg_main;

	private TextView tv_eatWhat2, tv_bigNames2, tv_theme2, tv_classify2;


	@Override
	public int getRootLayoutId() {
		return R.layout.fragment_food;
	}

	@Override
	public void initWidget() {
		initBaseTitleBar(getString(R.string.appName), "", R.drawable.icon_search);
		// Hides the left title-bar item on this screen.
		tvBaseBarLeft.setVisibility(View.INVISIBLE);
		tv_eatWhat2 = (TextView) bar_foods2.findViewById(R.id.tv_eatWhat);
		tv_bigNames2 = (TextView) bar_foods2.findViewById(R.id.tv_bigNames);
		tv_theme2 = (TextView) bar_foods2.findViewById(R.id.tv_theme);
		tv_classify2 = (TextView) bar_foods2.findViewById(R.id.tv_classify);

		lv_foods.setMode(PullToRefreshBase.Mode.BOTH);
		lv_foods.getLoadingLayoutProxy().setPullLabel(getString(R.string.pullMore));
		lv_foods.getLoadingLayoutProxy().setReleaseLabel(getString(R.string.pullRelease));
		lv_foods.getLoadingLayoutProxy().setRefreshingLabel(getString(R.string.pullRefreshing));
		// Casts the base context, so this delegate works only inside MainActivity, where it
		// fetches the tab bar RadioGroup.
		rg_main = ((MainActivity)getBaseContext()).getTabBarView();
	}
	
	public void setListScrollListener(AbsListView.OnScrollListener onScrollListener){
		lv_foods.setOnScrollListener(onScrollListener);
	}
	
	/**
	 * Creating the adapter here is what triggers setOnClickListener, so the adapter also receives
	 * the shared click listener. Any call of setOnClickListener before this point leaves the
	 * adapter out.
	 */
	public void notifyDataSetChanged(List<Recipe>list){
		onRefreshComplete();
		if(foodsAdapter == null){
			foodsAdapter = new FoodsAdapter(getBaseContext(), list);
			lv_foods.setAdapter(foodsAdapter);
			setOnClickListener();
		}else {
			foodsAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Forwards adverts only once the adapter's imageViewPager exists, so advert data that arrives
	 * before then is not applied.
	 */
	public void notifyCommandReicepe(List<Advert>list){
		if(foodsAdapter.imageViewPager != null) {
			foodsAdapter.setAdvertData(list);
		}
	}
	
	public void onRefreshComplete(){
		lv_foods.onRefreshComplete();
	}

	public void setOnRefreshListener(PullToRefreshBase.OnRefreshListener2<ListView> onRefreshListener2){
		lv_foods.setOnRefreshListener(onRefreshListener2);
	}

	/**
	 * The four category entries in bar_foods2 and the adapter's own views all share
	 * mOnClickListener, which has to tell them apart by the clicked view.
	 */
	public void setOnClickListener(){
		tv_eatWhat2.setOnClickListener(mOnClickListener);
		tv_bigNames2.setOnClickListener(mOnClickListener);
		tv_theme2.setOnClickListener(mOnClickListener);
		tv_classify2.setOnClickListener(mOnClickListener);
		if(foodsAdapter != null){
			foodsAdapter.setOnClickListener(mOnClickListener);
		}
	}


}
