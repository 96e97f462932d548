/*
 * Shows the user's saved custom functions in a SlideListView, under a title bar whose right item
 * carries an add icon. setCustomList creates the Custom8013Adapter once with the given list and
 * click listener, and only refreshes it on later calls.
 */
package com.dalrerel.suqiaoqiao.device.delegate;

import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.roamer.slidelistview.SlideListView;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;
import com.dalrerel.suqiaoqiao.bean.CustomFunction;
import com.dalrerel.suqiaoqiao.device.adapter.Custom8013Adapter;

import java.util.List;

public class CustomRice8013Delegate extends BaseAppDelegate {

    @Override
    public int getRootLayoutId() {
        return R.layout.custom_8013_layout;
    }

    @ViewInject(R.id.slv_custom_8013)
    SlideListView slv_custom;

    Custom8013Adapter custom8013Adapter;

    public void setCustomList(List<CustomFunction> customList, View.OnClickListener onClickListener){
        // On later calls the new list and onClickListener are not used; the existing adapter is
        // just notified. The list object passed first must therefore be the one that gets
        // modified.
        if(custom8013Adapter==null){
            custom8013Adapter = new Custom8013Adapter(getBaseContext(), customList, onClickListener);
            slv_custom.setAdapter(custom8013Adapter);
            slv_custom.isNeedFirstNoMove(true);
        }else{
            custom8013Adapter.notifyDataSetChanged();
        }


    }

    @Override
    public void initWidget() {
        super.initWidget();
        initBaseTitleBar("我的习惯");
        tvBaseBarRight.setCompoundDrawablesWithIntrinsicBounds( getResources().getDrawable(R.drawable.add),
                null, null, null);
    }
}
