/*
 * Lists recipe timers: each RecipeClock row shows its recipe name and its stored time formatted by
 * TimeUtils.parseTime, in the lv_item_clock layout handed to the base adapter.
 */
package com.dalrerel.suqiaoqiao.food.adapter;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseListViewAdapter;
import com.dalrerel.suqiaoqiao.base.BaseViewHolder;
import com.dalrerel.suqiaoqiao.bean.recipedetail.RecipeClock;
import com.dalrerel.suqiaoqiao.utils.TimeUtils;

import java.util.List;

public class RecipeClockAdapter extends BaseListViewAdapter<RecipeClock> {
    public RecipeClockAdapter(List<RecipeClock> mData) {
        super(mData);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.lv_item_clock;
    }

    @Override
    protected void initView(RecipeClock data, BaseViewHolder viewHolder) {
        viewHolder.setText(R.id.tv_recipeName, data.getRecipeName()).
            setText(R.id.tv_time, TimeUtils.parseTime(data.getTime()));
    }
}
