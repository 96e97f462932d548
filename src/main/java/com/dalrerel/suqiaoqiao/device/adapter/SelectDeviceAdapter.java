/*
 * Lists devices for the user to pick from, reusing the main device row layout but showing only
 * each device's name and a picture chosen by product key. Each bind hides the state container and
 * both status texts, so no cooker state appears.
 */
package com.dalrerel.suqiaoqiao.device.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.devicebean.Device;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectDeviceAdapter extends BaseAdapter {
	
	private Context context;
	private List<Device> list;
	/**
	 * Maps product keys to pictures; the keys match the main list, but the drawables are different
	 * ones.
	 */
	private Map<String,Integer> deviceImgs = new HashMap<String,Integer>();
	
	public SelectDeviceAdapter(Context context, List<Device> list){
		this.context = context;
		this.list = list;
		deviceImgs.put("2feb5febd5124c63a23f0a003983fa66", R.drawable.dfb);
		deviceImgs.put("eda2ed8e1597428fa3fb5f62a23ccd3d", R.drawable.ylg);
		deviceImgs.put("978795d084834ea18a558418225aeb04", R.drawable.kqfzg);
		deviceImgs.put("1ed51245e5f84e5eb56963a925b00f5a", R.drawable.zqdfb);
		deviceImgs.put("fe5de969d9ad42198568cd60b6dcb2ad", R.drawable.card_xhx100);
		deviceImgs.put("e76f614e06754e3fbda6af91d9f1b586", R.drawable.ylqf);
		deviceImgs.put("a5ab10317f3d4cf688c01b19373b493a", R.drawable.add_8013_img);
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so no row is requested.
		return  list != null ? list.size() : 0;
	}

	@Override
	public Device getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The row is inflated once and its views are cached in a holder stored as the tag for
		// reuse.
		if(convertView == null) {
			convertView = View.inflate(context, R.layout.main_device_item_layout, null);
			holder = new ViewHolder();
			holder.tv_device_cooking = (TextView)convertView.findViewById(R.id.main_device_working_tv);
			holder.tv_device_name = (TextView)convertView.findViewById(R.id.main_device_name_tv);
			holder.tv_device_state = (TextView)convertView.findViewById(R.id.main_device_state_tv);
			holder.line = convertView.findViewById(R.id.main_device_line);
			holder.iv_device = (ImageView)convertView.findViewById(R.id.main_device_iv);
			// The state container is looked up only so that each bind can hide it.
			holder.llt_device_state = (LinearLayout)convertView.findViewById(R.id.device_state_llt);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();		
		}
		// It is hidden on every bind, not just at inflation, so a recycled row shows no state.
		holder.llt_device_state.setVisibility(View.GONE);
		Device device = list.get(position);
		holder.tv_device_name.setText(device.getName());
		// A product key missing from deviceImgs has no picture entry here.
		holder.iv_device.setBackgroundResource(deviceImgs.get(device.getProductKey()));
		
		holder.tv_device_state.setVisibility(View.GONE);
		holder.tv_device_cooking.setVisibility(View.GONE);
		
		return convertView;
	}
	
	/**
	 * Holds the same views as the main list's holder plus the state container.
	 */
	class ViewHolder {
	    private TextView tv_device_cooking, tv_device_state,tv_device_name;
	    private ImageView iv_device;
	    private View line;
	    private LinearLayout llt_device_state;
	}

}
