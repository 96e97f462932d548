/*
 * Presents recipe search results in a pull-to-refresh grid and forwards user actions to the
 * hosting RecipeSearchActivity, which owns the paging and the loaded list. Pulling down reloads
 * the first page, pulling up asks for the next page, and tapping a cell opens the detail screen
 * for the recipe at that position in the activity's pageRecipes list. The like checkbox, the
 * search-type bar and the confirm button all go through one onClick switch. The search-type popup
 * is shown only after the keyboard is hidden and a short delay has passed. Several handlers cast
 * getActivity() to RecipeSearchActivity, so this fragment must be hosted by that activity.
 */
package com.dalrerel.suqiaoqiao.food.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.Recipe;
import com.dalrerel.suqiaoqiao.bean.RecipeSearchType;
import com.dalrerel.suqiaoqiao.food.activity.RecipeDetailActivity;
import com.dalrerel.suqiaoqiao.food.activity.RecipeSearchActivity;
import com.dalrerel.suqiaoqiao.food.delegate.SearchResultDelegate;
import com.xpg.mvvm.presenter.FragmentPresenter;

public class SearchResultFragment extends FragmentPresenter<SearchResultDelegate> {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pull-down passes false to getFirstPage while the confirm button passes true; what the
        // flag changes is decided in RecipeSearchActivity.
        viewDelegate.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {

                ((RecipeSearchActivity) getActivity()).getFirstPage(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                log("-----加载更多------");
                ((RecipeSearchActivity) getActivity()).getNextPage();
            }
        });
        viewDelegate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RecipeSearchActivity activity = (RecipeSearchActivity) getActivity();
                Intent intent = new Intent(activity, RecipeDetailActivity.class);
                // The grid position indexes the activity's current list directly, so this assumes
                // the grid shows pageRecipes in the same order with no extra rows.
                intent.putExtra("recipeId", ((Recipe) activity.pageRecipes.getList().get(position)).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * The annotation binds only ll_searchType; clicks on cb_like and bt_confirm reach this switch
     * only if other wiring routes them here.
     */
    @OnClick(R.id.ll_searchType)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_like:
                // The checkbox tag must hold an Integer, which is passed as the first argument;
                // any other tag type throws ClassCastException.
                CheckBox cb_like = (CheckBox) v;
                ((RecipeSearchActivity) getActivity()).setRecipeIsLike((Integer) cb_like.getTag(), cb_like.isChecked());
                // A CheckBox toggles before onClick runs, so the new state is sent to the activity
                // and then undone, leaving the box showing its state from before the click.
                cb_like.setChecked(!cb_like.isChecked());
                break;
            case R.id.ll_searchType:
                // The popup is posted 100 ms after the keyboard-hide request, on a Handler bound
                // to the main looper, so it opens after that request rather than during the same
                // click.
                hideKeyboard();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewDelegate.showSearchTypePopupwindow();
                    }
                }, 100);
                break;
            case R.id.bt_confirm:
                viewDelegate.dismissSearchTypePopupwindow();
                ((RecipeSearchActivity) getActivity()).getFirstPage(true);
                break;

        }
    }

    /**
     * Does nothing when the input method is inactive or no view has focus, so it can be called
     * even when the keyboard is already closed.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getActivity().getCurrentFocus();
        if (imm.isActive() && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Never returns null: if the delegate has no type selected, a new default RecipeSearchType is
     * returned, and it is not stored back in the delegate.
     */
    public RecipeSearchType getSearchType() {
        RecipeSearchType recipeSearchType = viewDelegate.getSearchType();
        if (recipeSearchType == null)
            recipeSearchType = new RecipeSearchType();
        return recipeSearchType;
    }
}
