/*
 * Shows one outlet under an outlets title by writing its name into one text view, and its address
 * and phone, each after a localized label, into two more.
 */
package com.dalrerel.suqiaoqiao.me.delegate;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;
import com.dalrerel.suqiaoqiao.bean.Outlets;

/**
 * 类描述：地图页面
 */
public class MapDelegate extends BaseAppDelegate {

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    public void initWidget() {
        initBaseTitleBar(R.string.outlets);
    }

    public void setOutletsData(Outlets outlets){
        // outlets must be non-null; each label is joined to its value with a single space.
        setTextViewText(R.id.tv_name,outlets.getName());
        setTextViewText(R.id.tv_address,getString(R.string.address)+" "+ outlets.getAddress());
        setTextViewText(R.id.tv_phone,getString(R.string.telphone)+" "+ outlets.getTelephone());
    }

}
