/*
 * Shows a paged grid of popular recipes with pull-to-refresh, an optional name filter and per-item
 * like toggles. Each load sends a request whose string arguments match this class's callback
 * names, so replies land in success or failure, and like requests land in setRecipeLikeSuccess or
 * deleteRecipeLikeSuccess. pageRecipes is the single list that all these callbacks update, and
 * each update is pushed back to the delegate's grid. The position field carries the tapped item
 * index from the click to the like callbacks.
 */
package com.dalrerel.suqiaoqiao.food.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.lidroid.xutils.view.annotation.event.OnKey;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.PageBean;
import com.dalrerel.suqiaoqiao.bean.Recipe;
import com.dalrerel.suqiaoqiao.food.delegate.PopularDelegate;

public class PopularActivity extends BaseActvity<PopularDelegate> {
    /**
     * Accumulated recipe pages; emptied whenever a page numbered 1 arrives, so a refresh, search
     * or cancel starts over.
     */
    PageBean<Recipe> pageRecipes;
    /**
     * Index of the item whose like box was last tapped; both like callbacks read it, so it always
     * refers to the most recent tap.
     */
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageRecipes = new PageBean<Recipe>();
        // The first load runs before the refresh listener is attached; pull-down reloads page 1
        // and pull-up asks for the next page.
        getFirstRecipePage();
        viewDelegate
                .initOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<GridView> refreshView) {
                        getFirstRecipePage();
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<GridView> refreshView) {
                        getNextRecipePage();
                    }

                });
    }

    @Override
    @OnClick({R.id.tvBaseBarLeft, R.id.tvBaseBarRight, R.id.cb_like, R.id.tv_cancel, R.id.tvBaseBarRight})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBaseBarLeft:
                finish();
                break;
            case R.id.tvBaseBarRight:
                // Swaps the title bar for the search bar; the search itself is started from the
                // Enter key in onKey.
                viewDelegate.get(R.id.rl_search).setVisibility(View.VISIBLE);
                viewDelegate.get(R.id.rl_title).setVisibility(View.GONE);
                break;
            case R.id.tv_cancel:
                viewDelegate.get(R.id.rl_search).setVisibility(View.GONE);
                viewDelegate.get(R.id.rl_title).setVisibility(View.VISIBLE);
                // Clearing the filter before reloading page 1 makes the reload return the
                // unfiltered list.
                viewDelegate.setTextViewText(R.id.et_content, "");
                getFirstRecipePage();
                break;
            case R.id.cb_like:
                // The adapter is expected to tag each like box with its Integer list index; a
                // missing tag would fail this cast.
                position = (Integer) v.getTag();
                CheckBox cb_like = (CheckBox) v;
                log("选中------" + position + "  " + cb_like.isChecked());
                if (cb_like.isChecked()) {
                    netUtils.setRecipeLike(
                            "" + pageRecipes.getList().get(position).getId(),
                            "setRecipeLikeSuccess", this);
                } else {
                    netUtils.deleteRecipeLike(
                            "" + pageRecipes.getList().get(position).getId(),
                            "deleteRecipeLikeSuccess", this);
                }
                // The tap has already toggled the box, so it is flipped back to its old state; the
                // box changes only when a success callback updates isLike and the grid is redrawn.
                cb_like.setChecked(!cb_like.isChecked());
                break;

            default:
                break;
        }

    }

    @OnItemClick(R.id.gv_recipe)
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        log("选中：" + position);
        Intent intent = new Intent(this, RecipeDetailActivity.class);
        // The grid position is used directly as the list index, so grid rows must match
        // pageRecipes one to one.
        intent.putExtra("recipeId", pageRecipes.getList().get(position).getId());
        startActivity(intent);
    }

    public void getFirstRecipePage() {
        // Always asks for page 1 with the current filter text, which may be empty.
        netUtils.getPopularReciepList(1,
                viewDelegate.getViewText(R.id.et_content), "success", "failure");
    }

    public void getNextRecipePage() {
        // On the last page no request is sent, but the refresh indicator must still be stopped
        // here because no callback will stop it.
        if (pageRecipes.isLastPage()) {
            showToast(R.string.isLastItem);
            viewDelegate.onRefreshComplete();
        } else {
            // For example, if pageNumber is 2, this asks for page 3 with the same filter text.
            netUtils.getPopularReciepList(pageRecipes.getPageNumber() + 1,
                    viewDelegate.getViewText(R.id.et_content), "success",
                    "failure");
        }
    }

    @OnKey(R.id.et_content)
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = false;
        // Enter returns true for both down and up events, so the text field never handles Enter
        // itself; only the up event starts the search, and other keys return false.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                // Whitespace-only input counts as empty: it shows a hint and sends no request.
                if (TextUtils.isEmpty(viewDelegate.getViewText(R.id.et_content)
                        .trim())) {
                    showToast(R.string.pleaseInputContent);
                    return true;
                }
                getFirstRecipePage();
                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            handled = true;
        }
        return handled;
    }

    public void success(String result) {
        // Stops the pull indicator first, whether the reply is page 1 or a later page.
        viewDelegate.onRefreshComplete();
        PageBean<Recipe> tempRecipe = JSONObject.parseObject(result,
                new TypeReference<PageBean<Recipe>>() {
                }.getType());
        // Page 1 means a fresh load, so the old items are dropped before refreshPageBean takes in
        // the new page.
        if (tempRecipe.getPageNumber() == 1 && pageRecipes.getList() != null) {
            pageRecipes.getList().clear();
        }
        viewDelegate.showGv();
        pageRecipes.refreshPageBean(tempRecipe);
        viewDelegate.notifyRecipes(pageRecipes.getList());
    }

    public void failure(String result) {
        // On failure only the indicator stops; the current list stays as it was.
        viewDelegate.onRefreshComplete();
    }

    public void setRecipeLikeSuccess(String result) {
        // Updates the local count and flag rather than reloading, so the grid shows the new state
        // without another request.
        pageRecipes.getList().get(position).addLikeNumber();
        pageRecipes.getList().get(position).setIsLike("y");
        viewDelegate.notifyRecipes(pageRecipes.getList());
    }

    public void deleteRecipeLikeSuccess(String result) {
        pageRecipes.getList().get(position).deleteLikeNumber();
        pageRecipes.getList().get(position).setIsLike("n");
        viewDelegate.notifyRecipes(pageRecipes.getList());
    }
}
