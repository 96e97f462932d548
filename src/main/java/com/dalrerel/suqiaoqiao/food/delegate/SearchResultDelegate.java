/*
 * Shows recipe search results in a pull-to-refresh grid, with a text shown instead when the result
 * list is empty, and runs a filter popup with four radio groups. The two taste rows act as one
 * choice through MyOnCheckedChangeListener, which clears the other row when one is checked.
 * getSearchType reads the tag of each checked button into a RecipeSearchType. The popup and its
 * groups are built on first show, so until then resetCheck does nothing and getSearchType returns
 * a new, unfilled RecipeSearchType.
 */
package com.dalrerel.suqiaoqiao.food.delegate;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.PageBean;
import com.dalrerel.suqiaoqiao.bean.Recipe;
import com.dalrerel.suqiaoqiao.bean.RecipeSearchType;
import com.dalrerel.suqiaoqiao.food.adapter.SearchResultAdapter;
import com.dalrerel.suqiaoqiao.utils.StringUtils;
import com.xpg.mvvm.view.AppDelegate;

/**显示搜索结果的视图类（逻辑）
 * @ClassName: SearchResultDelegate
 *
 */
public class SearchResultDelegate extends AppDelegate
{

	// 搜索结果标签
	@ViewInject(R.id.ll_searchType)
	private LinearLayout ll_searchType;

	@ViewInject(R.id.tv_searchType)
	private TextView tv_searchType;

	@ViewInject(R.id.gv_recipe)
	private PullToRefreshGridView gv_recipe;

	@ViewInject(R.id.tv_noResult)
	private TextView tv_noResult;
	private PopupWindow pw_searchType;
	private RadioGroup rg_taste1;
	private RadioGroup rg_taste2;
	private RadioGroup rg_cookLevel;
	private RadioGroup rg_cookTime;
	private SearchResultAdapter searchResultAdapter;


	@Override
	public int getRootLayoutId()
	{
		return R.layout.fragment_search_result;
	}

	@Override
	public void initWidget()
	{
		// BOTH allows pulling down and pulling up. The three labels are set through one proxy for
		// the loading layouts.
		gv_recipe.setMode(Mode.BOTH);
		gv_recipe.getLoadingLayoutProxy().setPullLabel(getString(R.string.pullMore));
		gv_recipe.getLoadingLayoutProxy().setReleaseLabel(getString(R.string.pullRelease));
		gv_recipe.getLoadingLayoutProxy().setRefreshingLabel(getString(R.string.pullRefreshing));
	}


	public void setOnItemClickListener(OnItemClickListener onItemClickListener)
	{
		gv_recipe.setOnItemClickListener(onItemClickListener);
	}

	public void setOnRefreshListener(OnRefreshListener2<GridView> listener)
	{
		gv_recipe.setOnRefreshListener(listener);
	}

	public void notifyRecipes(PageBean<Recipe> pageRecipes)
	{
		// The refresh ends first, so the loading indicator stops even when the page is empty.
		onRefreshComplete();
		if(searchResultAdapter == null)
		{
			searchResultAdapter = new SearchResultAdapter(pageRecipes.getList());
			searchResultAdapter.setOnClickListener(mOnClickListener);
			gv_recipe.setAdapter(searchResultAdapter);
		}
		else
		{
			searchResultAdapter.notifyDataSetChanged();
		}
		if(pageRecipes.getList().size()==0)
		{
			// INVISIBLE keeps the grid's layout space while the no-result text shows in its place.
			gv_recipe.setVisibility(View.INVISIBLE);
			tv_noResult.setVisibility(View.VISIBLE);
		}
		else
		{
			gv_recipe.setVisibility(View.VISIBLE);
			tv_noResult.setVisibility(View.INVISIBLE);
		}
		
	}

	public void onRefreshComplete()
	{
		gv_recipe.onRefreshComplete();
	}

	public void resetCheck()
	{
		// The radio groups exist only once the popup has been built.
		if(pw_searchType != null)
		{
			((RadioButton)rg_cookLevel.getChildAt(0)).setChecked(true);
			((RadioButton)rg_taste1.getChildAt(0)).setChecked(true);
			((RadioButton)rg_cookTime.getChildAt(0)).setChecked(true);
		}
	}

	public void  dismissSearchTypePopupwindow()
	{
		if(pw_searchType != null)
		{
			pw_searchType.dismiss();
		}
	}
	/**
	 * 显示搜索菜谱的popupwindow
	 */
	public void showSearchTypePopupwindow()
	{
		if (pw_searchType == null)
		{
			View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.popupwindow_search_type, null);
			rg_taste1 = (RadioGroup) view.findViewById(R.id.rg_taste1);
			rg_taste2 = (RadioGroup) view.findViewById(R.id.rg_taste2);
			rg_cookLevel = (RadioGroup) view.findViewById(R.id.rg_cookLevel);
			rg_cookTime = (RadioGroup) view.findViewById(R.id.rg_cookTime);

			// Both taste rows get the clearing listener, so checking one row empties the other.
			rg_taste1.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
			rg_taste2.setOnCheckedChangeListener(new MyOnCheckedChangeListener());

			view.findViewById(R.id.bt_cancel).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v)
				{
					// Resets the choices to their defaults without closing the popup.
					resetCheck();
				}
			});

			view.findViewById(R.id.bt_confirm).setOnClickListener(mOnClickListener);
			pw_searchType = new PopupWindow(view, LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
			pw_searchType.setOnDismissListener(new OnDismissListener()
			{
				
				@Override
				public void onDismiss()
				{
					// On any dismissal the title arrow points down again, matching the up arrow
					// set when the popup is shown.
					tv_searchType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.search_list_arrow_down), null);
				}
			});
			// Focusable and outside-touchable with a background set, so a tap outside or the back
			// key closes it.
			pw_searchType.setFocusable(true);
			pw_searchType.setOutsideTouchable(true);
			pw_searchType.update();
			pw_searchType.setBackgroundDrawable(new ColorDrawable(0x80000000));
			pw_searchType.setAnimationStyle(R.style.popupwindow_search_type);
		}
		// Drops down directly below the search-type bar.
		pw_searchType.showAsDropDown(ll_searchType, 0, 0);
		tv_searchType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.search_list_arrow_up), null);
	}


	public RecipeSearchType getSearchType()
	{
		if (pw_searchType == null)
		{
			return new RecipeSearchType();
		}

		RecipeSearchType recipeSearchType = new RecipeSearchType();

		int taste = rg_taste1.getCheckedRadioButtonId();
		// RadioGroup returns -1 when nothing is checked, so an empty first taste row falls back to
		// the second row.
		if (taste == -1)
		{
			taste = rg_taste2.getCheckedRadioButtonId();
		}
		// The filter value comes from the checked button's tag, so every button in these groups
		// needs a tag.
		recipeSearchType.setTaste(pw_searchType.getContentView().findViewById(taste).getTag().toString());

		int degree = rg_cookLevel.getCheckedRadioButtonId();
		recipeSearchType.setDegree(pw_searchType.getContentView().findViewById(degree).getTag().toString());

		int time = rg_cookTime.getCheckedRadioButtonId();
		String timeStr = pw_searchType.getContentView().findViewById(time).getTag().toString();

		// An empty time tag means no time limit. Otherwise the tag gets a "<=" prefix, so a tag
		// "30" becomes "<=30".
		if (StringUtils.isEmpty(timeStr))
		{
			timeStr = "";
		}
		else
		{
			timeStr = "<=" + timeStr;
		}
		recipeSearchType.setTime(timeStr);
		return recipeSearchType;
	}


	public class MyOnCheckedChangeListener implements OnCheckedChangeListener
	{

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId)
		{
			// The other row's listener is detached during clearCheck. Without this, its callback
			// would clear this row as well and erase the user's choice. A new listener is attached
			// afterwards.
			if (group == rg_taste1)
			{
				log("选中第一行");
				rg_taste2.setOnCheckedChangeListener(null);
				rg_taste2.clearCheck();
				rg_taste2.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
			}
			else
			{
				log("选中第二行");
				rg_taste1.setOnCheckedChangeListener(null);
				rg_taste1.clearCheck();
				rg_taste1.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
			}
		}
	}
}
