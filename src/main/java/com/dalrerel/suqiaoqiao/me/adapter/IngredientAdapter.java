/*
 * Fills each ingredient row with its name, check state and weight, and routes clicks on the name
 * checkbox and on the buy button to one listener supplied by the owner. Each bind attaches
 * whatever listener is held at that moment, so set it before the list is drawn.
 */
package com.dalrerel.suqiaoqiao.me.adapter;

import android.view.View;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseListViewAdapter;
import com.dalrerel.suqiaoqiao.base.BaseViewHolder;
import com.dalrerel.suqiaoqiao.bean.Ingredient;

import java.util.List;

public class IngredientAdapter extends BaseListViewAdapter<Ingredient>{
    private View.OnClickListener onClickListener;
    
    public IngredientAdapter(List<Ingredient> mData) {
        super(mData);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.lv_item_ingredients;
    }
    
    public void setOnClickListener(View.OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    @Override
    protected void initView(Ingredient data, BaseViewHolder viewHolder) {
        // Both clickable views share one listener, so it has to tell them apart by view id and
        // read their tags: the checkbox carries the row position and the button carries the
        // buy-skill object.
        viewHolder.setText(R.id.cb_name, data.getName())
        .setChecked(R.id.cb_name, data.isCheck())
        .setText(R.id.tv_weight, data.getWeight())
        .setTag(R.id.cb_name, viewHolder.getPosition())
        .setTag(R.id.bt_buySkill, data.getBuySkill())
        .setVisibility(R.id.bt_buySkill, View.INVISIBLE, data.getBuySkill()!=null)
        .setOnClickListener(onClickListener, R.id.bt_buySkill, R.id.cb_name);
    }
}
