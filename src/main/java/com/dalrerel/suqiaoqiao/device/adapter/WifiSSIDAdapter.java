/*
 * Lists Wi-Fi scan results, one row per ScanResult, using the wifi_ssid_item layout and showing
 * each network's SSID.
 */
package com.dalrerel.suqiaoqiao.device.adapter;

import android.net.wifi.ScanResult;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseListViewAdapter;
import com.dalrerel.suqiaoqiao.base.BaseViewHolder;

import java.util.List;

public class WifiSSIDAdapter extends BaseListViewAdapter<ScanResult> {

    public WifiSSIDAdapter(List<ScanResult> mData) {
        super(mData);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.wifi_ssid_item;
    }

    @Override
    protected void initView(ScanResult data, BaseViewHolder viewHolder) {
        // Every double-quote character is stripped, so an SSID reported as "Home" with quotes is
        // displayed as Home.
        viewHolder.setText(R.id.wifi_ssid_tv, data.SSID.replace("\"", ""));
    }
}
