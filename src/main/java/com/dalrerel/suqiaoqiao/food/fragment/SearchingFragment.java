/*
 * Shows search suggestions for the text being typed and turns a tapped suggestion into a new
 * first-page search in the hosting RecipeSearchActivity. notifySearchTips keeps the list it hands
 * to the delegate, so a click position can be mapped back to its suggestion string.
 */
package com.dalrerel.suqiaoqiao.food.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.food.activity.RecipeSearchActivity;
import com.dalrerel.suqiaoqiao.food.delegate.SearchingDelegate;
import com.xpg.mvvm.presenter.FragmentPresenter;

import java.util.List;

public class SearchingFragment extends FragmentPresenter<SearchingDelegate> {

    /**
     * Null until notifySearchTips runs, and it must match the rows the delegate shows for click
     * positions to resolve correctly.
     */
    private List<String> searchTips;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void notifySearchTips(List<String> searchTips, String search) {
        this.searchTips = searchTips;
        viewDelegate.notifySearchTips(searchTips, search);
    }

    @OnItemClick(R.id.lv_searchTips)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((RecipeSearchActivity) getActivity()).getFirstPage(searchTips.get(position));
    }
}
