/*
 * Shows past search strings, one per lv_item_history row, by setting each string into tv_history;
 * the base adapter handles inflation and view holding.
 */
package com.dalrerel.suqiaoqiao.food.adapter;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseListViewAdapter;
import com.dalrerel.suqiaoqiao.base.BaseViewHolder;

import java.util.List;

public class SearchHistoryAdapter extends BaseListViewAdapter<String> {
    public SearchHistoryAdapter(List<String> mData) {
        super(mData);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.lv_item_history;
    }

    @Override
    protected void initView(String data, BaseViewHolder viewHolder) {
        viewHolder.setText(R.id.tv_history, data);
    }
}
