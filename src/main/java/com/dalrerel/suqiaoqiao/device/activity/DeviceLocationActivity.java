package com.dalrerel.suqiaoqiao.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.device.delegate.DeviceLocationDelegate;

/**
 * 8013A绑定后：显示饭煲当前所在城市，下一步设置"我的柴火饭"
 */
public class DeviceLocationActivity extends BaseActvity<DeviceLocationDelegate> {
    String mac;
    LocationClient mLocClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mac = getIntent().getStringExtra("mac");
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                viewDelegate.setTextViewText(R.id.device_location_tv, location.getCity());
                mLocClient.stop();
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @OnClick(R.id.device_location_next_btn)
    public void next(View view) {
        Intent intent = new Intent(this, DeviceRiceChooseActivity.class);
        intent.putExtra("mac", mac);
        startActivity(intent);
        finish();
    }
}
