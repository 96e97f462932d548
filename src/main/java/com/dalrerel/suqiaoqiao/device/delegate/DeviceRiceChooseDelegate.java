/*
 * Sets up the rice habit screen with a fixed title and a hidden left title-bar control. Both radio
 * groups start on their first option, so each group has a choice selected from the start.
 */
package com.dalrerel.suqiaoqiao.device.delegate;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;

public class DeviceRiceChooseDelegate extends BaseAppDelegate{
    @ViewInject(R.id.cook_rice_rg)
    public RadioGroup rg_cook_rice;

    @ViewInject(R.id.cook_taste_rg)
    public RadioGroup rg_cook_taste;


    @Override
    public int getRootLayoutId() {
        return R.layout.config_8013a_rice_layout;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initBaseTitleBar("我的习惯-柴火饭");
        // Both groups must have a RadioButton as their first child, or the casts that follow
        // throw.
        tvBaseBarLeft.setVisibility(View.INVISIBLE);
        ((RadioButton)rg_cook_rice.getChildAt(0)).setChecked(true);
        ((RadioButton)rg_cook_taste.getChildAt(0)).setChecked(true);
    }

}
