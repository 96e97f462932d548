/*
 * Shows the screen for the cooker's current location, with a fixed title and the left title-bar
 * control hidden.
 */
package com.dalrerel.suqiaoqiao.device.delegate;

import android.view.View;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;

public class DeviceLocationDelegate extends BaseAppDelegate{
    @Override
    public int getRootLayoutId() {
        return R.layout.device_location_layout;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initBaseTitleBar("饭煲当前位置");
        tvBaseBarLeft.setVisibility(View.INVISIBLE);


    }
}
