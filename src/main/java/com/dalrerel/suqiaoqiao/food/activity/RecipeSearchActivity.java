/*
 * Runs a recipe search screen that switches between three fragments as the query changes. Fragment
 * 0 is shown for an empty box, fragment 1 shows live suggestions while typing, and fragment 2
 * shows paged results. Typing requests suggestions; Enter, or a call to getFirstPage, runs a
 * search using the filter object held by the result fragment. Results accumulate in pageRecipes
 * and are pushed to the result fragment's delegate. The searchType and position fields carry state
 * from each request to its callback.
 */
package com.dalrerel.suqiaoqiao.food.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnKey;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.PageBean;
import com.dalrerel.suqiaoqiao.bean.Recipe;
import com.dalrerel.suqiaoqiao.bean.RecipeSearchType;
import com.dalrerel.suqiaoqiao.food.delegate.RecipeSearchDelegate;
import com.dalrerel.suqiaoqiao.food.delegate.SearchResultDelegate;
import com.dalrerel.suqiaoqiao.utils.MyDelayedHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class RecipeSearchActivity extends BaseActvity<RecipeSearchDelegate> {


    /**
     * Accumulated result pages; cleared when a page numbered 1 arrives.
     */
    public PageBean<Recipe> pageRecipes;
    /**
     * Filter of the current search, taken from the result fragment; getNextPage reuses it, so a
     * getFirstPage call must come first.
     */
    RecipeSearchType searchType;
    int position;
    /**
     * Query for which suggestions were last requested, passed along with the suggestions when they
     * arrive.
     */
    String searchContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageRecipes = new PageBean<Recipe>();
        viewDelegate.showFragment(0);
        viewDelegate.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // fragment 2 is the search result page
                if (viewDelegate.getCurrFragment() != 2) {
                    // Whitespace-only text counts as empty and returns to fragment 0 with the
                    // clear button hidden.
                    CharSequence text = s.toString().trim();
                    if (text.length() > 0) {
                        viewDelegate.showFragment(1);
                        viewDelegate.getSearchingFragment().viewDelegate.setSearchContent(text.toString());
                        searchContent = text.toString();
                        netUtils.getSearchTips(searchContent, "searchTipsSuccess");
                        viewDelegate.setDeleteVisiable(true);
                    } else {
                        viewDelegate.showFragment(0);
                        viewDelegate.setDeleteVisiable(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    @OnClick({R.id.tv_back, R.id.tv_cancel, R.id.et_content})
    public void onClick(View v) {
        log("点击：" + v.getId());
        switch (v.getId()) {
            case R.id.tv_cancel:
                viewDelegate.hideInput();
                viewDelegate.getSearchResultFragment().viewDelegate.resetCheck();
                // Cancel hides the keyboard, resets the result filters and reloads the history
                // list.
                viewDelegate.getPreSearchFragment().initHistory();

                break;
            case R.id.et_content:
                viewDelegate.showInput();
                // The input is shown once at once and once more after a delay, in case the first
                // request comes too early to take effect.
                new MyDelayedHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewDelegate.showInput();
                    }
                });
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @OnKey(R.id.et_content)
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = false;
        // As on the popular screen, Enter is consumed on both down and up, but only the up event
        // starts a search.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                getFirstPage(true);
                viewDelegate.hideSoft();
            }
            handled = true;
        }
        return handled;
    }


    public void getFirstPage(boolean isShowDialog) {
        searchType = viewDelegate.getSearchResultFragment().getSearchType();
        // Every new search starts from page 1, even when searchType is reused from an earlier
        // query.
        searchType.setPageNumber(1);
        String content = viewDelegate.getViewText(R.id.et_content).trim();
        // With an empty box a hint is shown and no request is sent.
        if (TextUtils.isEmpty(content)) {
            showToast(R.string.pleaseInputContent);
            return;
        }
        searchType.setName(content);
        netUtils.getRecipeBySearchType(searchType, "success", isShowDialog);
    }

    /**
     * Searches for a given string by first writing it into the box, with no empty check, and
     * always shows the loading dialog.
     */
    public void getFirstPage(String content) {
        searchType = viewDelegate.getSearchResultFragment().getSearchType();
        searchType.setPageNumber(1);
        viewDelegate.setTextViewText(R.id.et_content, content);
        searchType.setName(content);
        viewDelegate.showInput();
        netUtils.getRecipeBySearchType(searchType, "success", true);
    }

    public void getNextPage() {
        if (pageRecipes.isLastPage()) {
            showToast(R.string.isLastItem);
            viewDelegate.getSearchResultFragment().viewDelegate.onRefreshComplete();
        } else {
            // For example, if pageNumber is 3, the same filter is sent again with page 4 and no
            // dialog.
            searchType.setPageNumber(pageRecipes.getPageNumber() + 1);
            netUtils.getRecipeBySearchType(searchType, "success", false);
        }
    }

    public void setRecipeIsLike(int position, boolean isLike) {
        log("选中------" + position + "  " + isLike);
        // Saved for the like callbacks, which update the item at this index.
        this.position = position;
        if (isLike) {
            netUtils.setRecipeLike(
                    "" + pageRecipes.getList().get(position).getId(),
                    "setRecipeLikeSuccess", this);
        } else {
            netUtils.deleteRecipeLike(
                    "" + pageRecipes.getList().get(position).getId(),
                    "deleteRecipeLikeSuccess", this);
        }
    }

    public void success(String result) {
        PageBean<Recipe> tempRecipe = JSONObject.parseObject(result,
                new TypeReference<PageBean<Recipe>>() {
                }.getType());
        // Only page 1 records the query in history and replaces the list, so paging further does
        // not save the query again.
        if (tempRecipe.getPageNumber() == 1) {
            settingManager.saveSearchHistory(searchType.getName());
            if (pageRecipes.getList() != null)
                pageRecipes.getList().clear();
        }
        pageRecipes.refreshPageBean(tempRecipe);
        ((SearchResultDelegate) viewDelegate.getSearchResultFragment().viewDelegate).notifyRecipes(pageRecipes);
        // Fragment 2 is shown after every result, which also stops typing from switching fragments
        // until the text watcher sees another fragment.
        viewDelegate.showFragment(2);
    }

    public void setRecipeLikeSuccess(String result) {
        pageRecipes.getList().get(position).addLikeNumber();
        pageRecipes.getList().get(position).setIsLike("y");
        ((SearchResultDelegate) viewDelegate.getSearchResultFragment().viewDelegate).notifyRecipes(pageRecipes);
    }

    public void deleteRecipeLikeSuccess(String result) {
        pageRecipes.getList().get(position).deleteLikeNumber();
        pageRecipes.getList().get(position).setIsLike("n");
        ((SearchResultDelegate) viewDelegate.getSearchResultFragment().viewDelegate).notifyRecipes(pageRecipes);
    }

    public void searchTipsSuccess(String result) {
        try {
            List<String> searchTips = new ArrayList<>();
            JSONArray jsonArray = new JSONArray(result);
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element must be an object with a "name" string; any parse error is printed,
                // and the suggestions are left as they were.
                searchTips.add(jsonArray.getJSONObject(i).getString("name"));
            }
            viewDelegate.getSearchingFragment().notifySearchTips(searchTips, searchContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onUserChanged() {
        // Re-runs the search from page 1 without a dialog; an empty box only shows the hint.
        getFirstPage(false);
    }
}
