/*
 * Feeds a list of functions to the base list adapter, which builds each cell from
 * deivce_function_item.
 */
package com.dalrerel.suqiaoqiao.device.adapter;

import android.content.Context;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseListViewAdapter;
import com.dalrerel.suqiaoqiao.base.BaseViewHolder;
import com.dalrerel.suqiaoqiao.bean.Function;

import java.util.List;

/**
 * 灶具功能九宫格：每项显示功能图标和名字
 */
public class FunctionAdapter extends BaseListViewAdapter<Function> {

    public FunctionAdapter(Context context, List<Function> functions) {
        super(functions);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.deivce_function_item;
    }

    @Override
    protected void initView(Function data, BaseViewHolder viewHolder) {
        // getImgId must be a drawable resource id; it becomes the icon view's background, and the
        // name goes to the text view.
        viewHolder.setBackgroundDrawable(R.id.function_iv, context.getResources().getDrawable(data.getImgId()));
        viewHolder.setText(R.id.function_name_tv, data.getName());
    }
}
