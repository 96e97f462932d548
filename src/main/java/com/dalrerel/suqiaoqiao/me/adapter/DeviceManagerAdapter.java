/*
 * Slide-list adapter for devices. Each row shows the device name in front and an edit/delete back
 * view on the right. Both buttons share one click listener and carry the row position as an
 * Integer tag, and the listener uses that tag to find the MyDevice.
 */
package com.dalrerel.suqiaoqiao.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.roamer.slidelistview.SlideBaseAdapter;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.MyDevice;

import java.util.List;

/**
 * 设备管理列表：前面显示设备名，右滑出编辑和删除，两者的tag为位置
 */
public class DeviceManagerAdapter extends SlideBaseAdapter {

	private List<MyDevice> list;
	private OnClickListener listener;

	public DeviceManagerAdapter(Context context, List<MyDevice> list) {
		super(context);
		this.list = list;
	}

	public void setOnClickListener(OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return list != null ? list.size() : 0;
	}

	@Override
	public MyDevice getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every call gets a fresh row from createConvertView, and convertView is not used, so tags
		// and listeners are set again for each row.
		View view = createConvertView(position);
		((TextView) view.findViewById(R.id.tv_deviceName)).setText(getItem(position).getDeviceName());
		for (int id : new int[]{R.id.tv_edit, R.id.tv_delete}) {
			View v = view.findViewById(id);
			v.setTag(position);
			v.setOnClickListener(listener);
		}
		return view;
	}

	@Override
	public int getFrontViewId(int position) {
		return R.layout.slidelist_item_device;
	}

	@Override
	public int getLeftBackViewId(int position) {
		// The left back view gets 0, while the right back view gets the edit/delete layout.
		return 0;
	}

	@Override
	public int getRightBackViewId(int position) {
		return R.layout.slidelist_device_edit;
	}
}
