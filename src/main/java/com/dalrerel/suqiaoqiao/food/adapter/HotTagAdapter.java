/*
 * Fills a hot-tag grid by putting each string into the tv_hottag text of a gv_item_hottag cell;
 * the base adapter handles inflation and view holding.
 */
package com.dalrerel.suqiaoqiao.food.adapter;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseListViewAdapter;
import com.dalrerel.suqiaoqiao.base.BaseViewHolder;

import java.util.List;

public class HotTagAdapter extends BaseListViewAdapter<String> {
    public HotTagAdapter(List<String> mData) {
        super(mData);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.gv_item_hottag;
    }

    @Override
    protected void initView(String data, BaseViewHolder viewHolder) {
        viewHolder.setText(R.id.tv_hottag, data);
    }
}
