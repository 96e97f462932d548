/*
 * Runs the recipe search screen: it stacks three search fragments (before search, while typing,
 * results) in one container and shows one at a time, and it switches the search box between idle
 * and input states. The fragments array order matches PRE_FRAGMENT, SEARCHING_FRAGMENT and
 * RESULT_FRAGMENT, and the typed getters cast by those same indexes. initWidget must run before
 * showFragment, showInput or hideSoft, since it sets mFragmentManager, fragments and imm.
 * hideInput clears the text, hides the keyboard and, when results are on screen, falls back to the
 * before-search fragment.
 */
package com.dalrerel.suqiaoqiao.food.delegate;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.food.fragment.PreSearchFragment;
import com.dalrerel.suqiaoqiao.food.fragment.SearchResultFragment;
import com.dalrerel.suqiaoqiao.food.fragment.SearchingFragment;
import com.xpg.mvvm.view.AppDelegate;

/**菜谱搜索界面显示的数据（逻辑）视图类
 * @ClassName: RecipeSearchDelegate
 *
 */
public class RecipeSearchDelegate extends AppDelegate
{
	@ViewInject(R.id.iv_del)
	private ImageView iv_del;
	
	@ViewInject(R.id.et_content)
	private EditText et_content;
	
	@ViewInject(R.id.tv_back)
	private TextView tv_back;

	@ViewInject(R.id.tv_cancel)
	private TextView tv_cancel;
	private FragmentManager mFragmentManager;
	private Fragment[] fragments;
	public final int PRE_FRAGMENT = 0;
	public final int SEARCHING_FRAGMENT = 1;
	public final int RESULT_FRAGMENT = 2;
	/**
	 * -1 matches no fragment index, so the first showFragment call with 0, 1 or 2 always commits a
	 * transaction.
	 */
	private int currFragment=-1;

	@Override
	public int getRootLayoutId()
	{
		return R.layout.activity_search;
	}

	@Override
	public void initWidget()
	{
		// Kept for showInput and hideSoft, which fail if called before this runs.
		imm = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		
		Fragment preSearchFragment = new PreSearchFragment();
		Fragment searchingFragment = new SearchingFragment();
		Fragment searchResultFragment = new SearchResultFragment();
		
		// The context must be a FragmentActivity, or this cast throws ClassCastException.
		mFragmentManager = ((FragmentActivity) getBaseContext()).getSupportFragmentManager();
		
		fragments = new Fragment[] { preSearchFragment, searchingFragment, searchResultFragment };
		// All three fragments are added to ll_content in one transaction and overlap until
		// showFragment hides all but one.
		mFragmentManager
				.beginTransaction()
				.add(R.id.ll_content, fragments[0])
				.add(R.id.ll_content, fragments[1])
				.add(R.id.ll_content, fragments[2])
				.commit();

		et_content.setHint(R.string.searchHint2);
		
		// The box can't take focus from a touch until showInput enables it, so tapping it doesn't
		// open the keyboard.
		et_content.setFocusableInTouchMode(false);
		setDeleteVisiable(false);
	}

	public void setDeleteVisiable(boolean isVisiabled)
	{
		if (isVisiabled)
		{
			iv_del.setVisibility(View.VISIBLE);
		}
		else
		{
			// GONE also frees the icon's layout space.
			iv_del.setVisibility(View.GONE);
		}
	}

	public void setTextChangedListener(TextWatcher textWatcher)
	{
		// Watchers are added, not replaced, so two calls leave both watchers active.
		et_content.addTextChangedListener(textWatcher);
	}


	/**
	 * 用于搜索界面Fragment的切换
	 *
	 * @param flag
	 */
	public void showFragment(int flag)
	{
		// Repeating the current flag does nothing; for example, showFragment(2) twice commits only
		// once.
		if(flag != currFragment)
		{
			currFragment = flag;
			FragmentTransaction transaction = mFragmentManager.beginTransaction();
			// Each pass shows the fragment whose index equals flag and hides every other one.
			for (int i = 0; i < fragments.length; i++)
			{
				if (flag == i)
				{
					transaction.show(fragments[i]);
				}
				else
				{
					transaction.hide(fragments[i]);
				}
			}
			transaction.commit();
		}
	}
	
	public SearchResultFragment getSearchResultFragment()
	{
		return (SearchResultFragment) fragments[2];
	}
	
	public PreSearchFragment getPreSearchFragment()
	{
		return (PreSearchFragment) fragments[0];
	}
	
	public SearchingFragment getSearchingFragment()
	{
		return (SearchingFragment) fragments[1];
	}
	
	InputMethodManager imm;
	public void showInput()
	{
		tv_back.setVisibility(View.GONE);
		tv_cancel.setVisibility(View.VISIBLE);
		
		// Touch focus is enabled before requestFocus, since the field can't take focus while it is
		// disabled.
		et_content.setFocusableInTouchMode(true);
		et_content.requestFocus();
		et_content.setFocusable(true);
		
		// SHOW_FORCED opens the keyboard even though the focus was set from code.
		imm.showSoftInput(et_content, InputMethodManager.SHOW_FORCED);
	}
	
	public void hideInput()
	{
		tv_back.setVisibility(View.VISIBLE);
		tv_cancel.setVisibility(View.GONE);
		
		// Clearing the text also fires any watcher added through setTextChangedListener, with
		// empty text.
		et_content.setText("");
		et_content.setFocusableInTouchMode(false);
		et_content.clearFocus();
		et_content.setFocusable(false);
		hideSoft();
		
		// Only the results page is reset; if the searching page is showing, it stays visible.
		if(currFragment == RESULT_FRAGMENT)
		{
			showFragment(PRE_FRAGMENT);
		}
	}
	
	public void hideSoft()
	{
		imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
	}
	
	public int getCurrFragment()
	{
		return currFragment;
	}
}
