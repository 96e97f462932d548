/*
 * Locates the phone once with the Baidu location client and shows the city. On Next it sends the
 * latitude and longitude to the bound cooker, then moves on to rice selection. The fix callback
 * fills the coordinate fields that next later encodes, so pressing Next before any fix sends
 * zeros.
 */
package com.dalrerel.suqiaoqiao.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.devicebean.Rice8013CookerCmd;
import com.dalrerel.suqiaoqiao.device.delegate.DeviceLocationDelegate;
import com.xtremeprog.xpgconnect.XPGWifiBinary;

import java.nio.ByteBuffer;

/**
 * 8013A绑定后：显示饭煲当前所在城市，把位置写给饭煲，下一步设置"我的柴火饭"
 */
public class DeviceLocationActivity extends BaseActvity<DeviceLocationDelegate> {
    String mac;
    LocationClient mLocClient;
    double latitude, longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mac = getIntent().getStringExtra("mac");
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                viewDelegate.setTextViewText(R.id.device_location_tv, location.getCity());
                // Stopped after the first fix, so only one location is taken.
                mLocClient.stop();
            }
        });
        LocationClientOption option = new LocationClientOption();
        // Coordinates come in Baidu's bd09ll system, and address lookup is on so getCity has a
        // value.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @OnClick(R.id.device_location_next_btn)
    public void next(View view) {
        // 饭煲按经纬度取气压：与它上报的格式相同（第0字节之后为度数×1e6，大端）
        MyGloble.currentControlMac = mac;
        Rice8013CookerCmd cmd = new Rice8013CookerCmd();
        // For example, a latitude of 31.2345678 rounds to 31234568 and fills bytes 1 to 4 after
        // the leading zero.
        cmd.setLat(XPGWifiBinary.encode(ByteBuffer.allocate(5).put((byte) 0).putInt((int) Math.round(latitude * 1e6)).array()));
        cmd.setLot(XPGWifiBinary.encode(ByteBuffer.allocate(5).put((byte) 0).putInt((int) Math.round(longitude * 1e6)).array()));
        deviceManager.sendCmd(cmd);
        Intent intent = new Intent(this, DeviceRiceChooseActivity.class);
        intent.putExtra("mac", mac);
        startActivity(intent);
        // Finished so Back does not return to this step.
        finish();
    }
}
