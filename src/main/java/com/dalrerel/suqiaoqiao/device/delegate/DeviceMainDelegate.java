/*
 * Shows the device list with pull-to-refresh, plus a reusable dialog for offline devices.
 * updateDeviceList copies each result into one list that the adapter keeps for its whole life, so
 * refreshes only need to notify it. initOfflineDialog must be called before showOfflineDialog or
 * dissmissOfflineDialog, because both read the dialog field it sets.
 */
package com.dalrerel.suqiaoqiao.device.delegate;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.devicebean.Device;
import com.dalrerel.suqiaoqiao.device.activity.DeviceBindActivity;
import com.dalrerel.suqiaoqiao.device.adapter.MainDeviceAdapter;
import com.dalrerel.suqiaoqiao.view.CustomDialog;
import com.xpg.mvvm.view.AppDelegate;

import java.util.ArrayList;
import java.util.List;

public class DeviceMainDelegate extends AppDelegate{
	
	@ViewInject(R.id.main_device_lv)
	public PullToRefreshListView lv_main_device;
	
	MainDeviceAdapter deviceAdapter ;
	 
	CustomDialog offline_dialog ;
	
	/**
	 * The adapter's list for its whole life; updateDeviceList refills it in place rather than
	 * replacing it.
	 */
	List<Device> tempDevice= new ArrayList<Device>();

	 @Override
    public int getRootLayoutId() {
        return R.layout.fragment_device;
    }
	 
	 @Override
	public void initWidget() {
		super.initWidget();
		
		lv_main_device.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		lv_main_device.getLoadingLayoutProxy().setPullLabel(getString(R.string.pullMore));
        lv_main_device.getLoadingLayoutProxy().setReleaseLabel(getString(R.string.pullRelease));
        lv_main_device.getLoadingLayoutProxy().setRefreshingLabel(getString(R.string.pullRefreshing));
	} 

	public void deviceListRefreshListener(PullToRefreshBase.OnRefreshListener<ListView> l) {
		lv_main_device.setOnRefreshListener(l);	
	}

	public void updateDeviceList(List<Device> list) {
		// Clearing and refilling keeps the same list instance, so the adapter built on the first
		// call sees each new result. A null argument throws in addAll.
		tempDevice.clear();
		tempDevice.addAll(list);
		if(deviceAdapter==null){
			deviceAdapter = new MainDeviceAdapter(getBaseContext(), tempDevice);
			lv_main_device.setAdapter(deviceAdapter);
		}else{
			deviceAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * 初始化 离线设备对话框
	 */
	public void initOfflineDialog(View.OnClickListener l){
		// Each call builds a new dialog and overwrites the field. The reconnect action comes from
		// the caller, while the other two buttons are wired here.
		offline_dialog = new CustomDialog(getBaseContext(), R.style.custom_dialog);
		View parentView = LinearLayout.inflate(getBaseContext(), R.layout.device_offline_dialog, null);
		offline_dialog.setContentView(parentView);
		offline_dialog.setCancelable(true);
		Button btn_reconnect = (Button)parentView.findViewById(R.id.offline_reconnect_btn);
		btn_reconnect.setOnClickListener(l);
		Button btn_reconnect1 = (Button)parentView.findViewById(R.id.i_know_btn);
		btn_reconnect1.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				dissmissOfflineDialog();
				
			}
		});
		TextView re_config_tv = (TextView) parentView.findViewById(R.id.re_config_tv);
		re_config_tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Opens the binding screen from the base context and leaves the dialog as it is.
				Intent intent = new Intent();
				intent.setClass(getBaseContext(), DeviceBindActivity.class);
				getBaseContext().startActivity(intent);
			}
		});
	}
	
	/**
	 * 显示离线dialod
	 */
	public void showOfflineDialog(){
		// The isShowing checks make repeated show or dismiss calls harmless.
		if(!offline_dialog.isShowing()){
			offline_dialog.show();
		}
	}
	/**
	 * 隐藏离线dialog
	 */
	public void dissmissOfflineDialog(){
		if(offline_dialog.isShowing()){
			offline_dialog.dismiss();
		}
	}
	
}
