/*
 * Fills the pre-search screen with a search-history list and a hot-tag grid, both injected from
 * fragment_search_pre. History reuses one adapter and hides its whole section when empty. Hot tags
 * get a new adapter on every call.
 */
package com.dalrerel.suqiaoqiao.food.delegate;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.food.adapter.HotTagAdapter;
import com.dalrerel.suqiaoqiao.food.adapter.SearchHistoryAdapter;
import com.xpg.mvvm.view.AppDelegate;

import java.util.List;

public class PreSearchDelegate extends AppDelegate{

    @ViewInject(R.id.ll_history)
    private LinearLayout ll_history;

    @ViewInject(R.id.gv_hot)
    private GridView gv_hot;

    @ViewInject(R.id.lv_history)
    private ListView lv_history;

    private SearchHistoryAdapter historyAdapter;
    private HotTagAdapter hotTagAdapter;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_search_pre;
    }

    @Override
    public void initWidget() {
    }

    /**
     * Visibility depends on the list passed now, not on the adapter's list. A null or zero-size
     * list hides ll_history; for example, after history is cleared, passing an empty list removes
     * the whole section.
     */
    public void notifyHistory(List<String> history){
        if(historyAdapter == null){
            historyAdapter = new SearchHistoryAdapter(history);
            lv_history.setAdapter(historyAdapter);
        }else
            historyAdapter.notifyDataSetChanged();
        if(history == null || history.size() == 0)
            ll_history.setVisibility(View.GONE);
        else
            ll_history.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a fresh HotTagAdapter on every call, so each call fully replaces the grid's contents.
     */
    public void notifyHotTag(List<String> hotTag){
        hotTagAdapter = new HotTagAdapter(hotTag);
        gv_hot.setAdapter(hotTagAdapter);
    }

}
