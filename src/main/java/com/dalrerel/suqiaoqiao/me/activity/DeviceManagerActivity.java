/*
 * Shows the devices bound to the user's account, as fetched from the server, and lets the user
 * rename or delete one; each change sets MyGloble.isNeedReSearch and fetches the list again.
 * selectId records which row an edit or delete targets and is read again when the server reply
 * arrives, so it must still match the list at that moment. Separately, discovery results are
 * filtered into deviceManager according to whether each device is bound to the current user.
 */
package com.dalrerel.suqiaoqiao.me.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.MyDevice;
import com.dalrerel.suqiaoqiao.device.activity.DeviceBindActivity;
import com.dalrerel.suqiaoqiao.me.delegate.DeviceManagerDelegate;
import com.xtremeprog.xpgconnect.XPGWifiDevice;

import java.util.ArrayList;
import java.util.List;

public class DeviceManagerActivity extends BaseActvity<DeviceManagerDelegate>
		implements View.OnClickListener {
	
	List<MyDevice> bindDevices;
	/**
	 * Position in bindDevices of the row last tapped for edit or delete.
	 */
	int selectId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewDelegate.setOnClickListener(this);
		initData();
		netUtils.getDeviceList("getDeviceListResponse",true);
	}

	private void initData() {
		bindDevices = new ArrayList<MyDevice>();
		viewDelegate.notifyDataSetChanged(bindDevices);
	}

	@Override
	@OnClick(value = { R.id.tvBaseBarLeft, R.id.tvBaseBarRight })
	public void onClick(View v) {
		log("点击了------" + v.getId());
		switch (v.getId()) {
		case R.id.tvBaseBarLeft:
			finish();
			break;
		case R.id.tvBaseBarRight:
			nextActivity(DeviceBindActivity.class);
			break;
		// 更改名字
		case R.id.bt_confirmUpdateName:
			// Rename rules: the name must not be empty, must be at most 15 characters, and must
			// differ from every other device's name.
			if (viewDelegate.getEditName().equals("")) {
				Toast.makeText(this, "名字不能为空!", 1000).show();
			} else if (viewDelegate.getEditName().length() > 15) {
				Toast.makeText(this, "名字长度不能超过15个字符!", 1000).show();
			} else if (isHaveSameName(viewDelegate.getEditName())) {
				Toast.makeText(this, "不能取和其他设备相同的名字!", 1000).show();
			} else {
				viewDelegate.dismissPopupwindow();
				netUtils.updateDeviceName(bindDevices.get(selectId).getId(),viewDelegate.getEditName(),"updateDeviceResponse");
			}
			break;
		// 编辑名字
		case R.id.tv_edit:
			log("选中："+Integer.parseInt(v.getTag().toString()));
			// The row position comes from the tapped view's tag, which is stored as a string.
			selectId = Integer.parseInt(v.getTag().toString());
			viewDelegate.showEditPopupwindow(bindDevices.get(selectId).getDeviceName());
			break;
		case R.id.tv_delete:
			log("选中："+bindDevices.get(Integer.parseInt(v.getTag().toString())).getId());
			selectId = Integer.parseInt(v.getTag().toString());
			netUtils.deleteDevice(bindDevices.get(selectId).getId(),bindDevices.get(selectId).getPasscode(), "deleteDeviceResponse");
			break;
		}
	}
	
	public void deleteDeviceResponse(String result){
		MyGloble.isNeedReSearch = true;
		// Runs before the refetch replaces bindDevices, so selectId still points at the deleted
		// device. MACs are held in upper case here, so they are lower-cased for deviceManager.
		deviceManager.removeDeviceByMac(bindDevices.get(selectId).getMac().toLowerCase());
		netUtils.getDeviceList("getDeviceListResponse",true);
	}
	public void updateDeviceResponse(String result){
		MyGloble.isNeedReSearch = true;
		netUtils.getDeviceList("getDeviceListResponse",true);
	}
	
	public void getDeviceListResponse(String result){
		// Rebuilds both this list and the global MyGloble.devicesbyNet from the JSON array,
		// upper-casing every MAC.
		MyGloble.devicesbyNet = new ArrayList<MyDevice>();
		
		bindDevices.clear();
		JsonParser parser = new JsonParser();
		JsonArray array = parser.parse(result).getAsJsonArray();
		for(JsonElement obj:array){
			MyDevice device = new Gson().fromJson(obj,MyDevice.class);
			device.setMac(device.getMac().toUpperCase());
			bindDevices.add(device);
			 MyGloble.devicesbyNet.add(device);
		}
		viewDelegate.notifyDataSetChanged(bindDevices);
		Log.e("获取设备回调", result+" "+MyGloble.devicesbyNet.size());
	}
	
	/**
	 * 判断是否有相同的名字
	 * @param text
	 * @return
	 */
	public boolean isHaveSameName(String text){
		
		// The selected row itself is skipped, so keeping a device's current name is allowed: with
		// names ["A","B"] and selectId 0, "A" gives false and "B" gives true.
		for(int i = 0;i<bindDevices.size();i++){
			if(bindDevices.get(i).getDeviceName().equals(text)){
				if(i!=selectId){
					return true;
				}
			}
		}
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(MyGloble.isNeedReSearch){
			netUtils.getDeviceList("getDeviceListResponse",true);
		}
	}

	@Override
	public void did4ActivityDiscovered(int error, List<XPGWifiDevice> deviceList) {
		setDiscoveredList(error, deviceList);
	}
	
	public synchronized void setDiscoveredList(int error,
			List<XPGWifiDevice> deviceList) {
		// deviceManager is cleared and refilled only when error is 0, keeping just the devices
		// bound to the user's gizwits uid; for any other value it is left as it was.
		if (error == 0) {
			deviceManager.clearAllDevice();
			for (int i = 0; i < deviceList.size(); i++) {
				if(deviceList.get(i).isBind(MyGloble.currentUser.getGizwitsUid())){
					Log.e("deviceBind", deviceList.get(i).getProductName() + " " +deviceList.get(i).getMacAddress());
					deviceManager.setDeviceInfo(deviceList.get(i));
				}
			}
		}
	}
	

}
