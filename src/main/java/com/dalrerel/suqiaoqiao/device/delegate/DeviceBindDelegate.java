/*
 * Hosts a three-step device binding flow in one container, swapping fragments instead of replacing
 * them, with a progress bar and four step labels above it. initWidget must run first because it
 * creates the fragments, arrays and fragment manager that every other method uses. Callers move
 * between steps with the show methods, and highlight the current step with setTextColor, which is
 * separate from the fragment switch.
 */
package com.dalrerel.suqiaoqiao.device.delegate;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;
import com.dalrerel.suqiaoqiao.device.fragment.ConfigFragment;
import com.dalrerel.suqiaoqiao.device.fragment.SelectDeviceFragment;
import com.dalrerel.suqiaoqiao.device.fragment.WifiConfigFragment;

public class DeviceBindDelegate extends BaseAppDelegate{
	@ViewInject(R.id.bind_device_llt)
	LinearLayout llt_bind_device;
	
	@ViewInject(R.id.bind_bar_llt)
	public LinearLayout llt_bind_bar;
	
	@ViewInject(R.id.select_device_tv)
	TextView tv_select_device;
	
	@ViewInject(R.id.scan_device_tv)
	TextView tv_scan_device;
	
	@ViewInject(R.id.wifi_config_tv)
	TextView tv_wifi_config;
	
	@ViewInject(R.id.config_tv)
	TextView tv_config;

	/**
	 * Progress backgrounds indexed by step position; the order matches the texts array.
	 */
	private  int[] barIds ;
	
	public  SelectDeviceFragment selectDeviceFragment;
	public WifiConfigFragment wifiConfigFragment;
	public ConfigFragment configFragment ;
	private FragmentManager mFragmentManager;
	private Fragment[] fragments ;
	private TextView[] texts ;	
	 

	@Override
	public int getRootLayoutId() {
		return R.layout.bind_device_layout;
	}

	@Override
	public void initWidget() {
		super.initWidget();
		initBaseTitleBar("选择类型");
		selectDeviceFragment = new SelectDeviceFragment();
		wifiConfigFragment = new WifiConfigFragment();
		configFragment = new ConfigFragment();
		
		// The show methods refer to fragments by index, so this order fixes which step each index
		// means. There are four labels but only three fragments.
		fragments = new Fragment[]{selectDeviceFragment, wifiConfigFragment, configFragment};
		texts = new TextView[]{tv_select_device, tv_scan_device, tv_wifi_config, tv_config};
		barIds = new int[]{R.drawable.register_progress1, R.drawable.register_progress2, R.drawable.register_progress3, R.drawable.register_progress4};
		// The base context must be a FragmentActivity, or this cast throws.
		mFragmentManager = ((FragmentActivity)getBaseContext()).getSupportFragmentManager();
		// All three fragments are added once and later only shown or hidden, so each keeps its
		// state between steps. Only the first one starts visible.
		mFragmentManager
		.beginTransaction()
		.add(R.id.bind_device_llt, fragments[0])
		.add(R.id.bind_device_llt, fragments[1])
		.add(R.id.bind_device_llt, fragments[2])
		.hide(fragments[1])
		.hide(fragments[2])
		.commit();
		
		setTextColor(0);
	}

	public void showSelectFragment(){
		// The first step hides the progress bar; the other two steps show it again.
		llt_bind_bar.setVisibility(View.GONE);
		initBaseTitleBar("选择类型");
		// The fragment is told to reset its content before the transaction that shows it.
		selectDeviceFragment.showSelectDevice();
		mFragmentManager.beginTransaction()
		.show(fragments[0])
		.hide(fragments[1])
		.hide(fragments[2])
		.commit();
	}
	
	public void showWifiFragment(){
		initBaseTitleBar(R.string.select_device_title);
		llt_bind_bar.setVisibility(View.VISIBLE);
		mFragmentManager.beginTransaction()
		.show(fragments[1])
		.hide(fragments[0])
		.hide(fragments[2])
		.commit();
	}
	
	public void showConfigFragment(){
		initBaseTitleBar(R.string.select_device_title);
		llt_bind_bar.setVisibility(View.VISIBLE);
		// The transaction is committed before showConfig is called on the fragment, in the
		// opposite order from showSelectFragment.
		mFragmentManager.beginTransaction()
		.show(fragments[2])
		.hide(fragments[0])
		.hide(fragments[1])
		.commit();
		((ConfigFragment)fragments[2]).showConfig();
	}
	
	/**
	 * Valid positions are 0 to 3; a larger value overruns barIds. For example, 2 selects
	 * register_progress3, turns tv_wifi_config orange and turns the other three labels black.
	 */
	public void setTextColor(int position){
		llt_bind_bar.setBackgroundResource(barIds[position]);
		for(int i=0; i<texts.length; i++){
			if(i != position){
				texts[i].setTextColor(getBaseContext().getResources().getColor(R.color.black));
			}else{
				texts[i].setTextColor(getBaseContext().getResources().getColor(R.color.orange));
			}
		}
	}
	
}
