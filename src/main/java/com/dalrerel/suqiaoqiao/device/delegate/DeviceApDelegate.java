/*
 * Drives the screens of a wifi setup flow: four panels share one layout (choose network, enter
 * credentials, connecting, result), and each show method makes exactly one of them visible and
 * hides the other three. The radio group doubles as a step indicator. Only the select and input
 * steps change its checked child and background; the connecting and result steps leave it as it
 * was.
 */
package com.dalrerel.suqiaoqiao.device.delegate;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;

public class DeviceApDelegate extends BaseAppDelegate{

	//-------------------------------------------------------Wifi配置
	@ViewInject(R.id.llt_select_ap)//---------------选择wifi
	LinearLayout llt_select_wifi;

	/**
	 * Public so the owning screen can read the typed network name and password.
	 */
	@ViewInject(R.id.wifi_ssid_et)
	public EditText et_wifi_ssid;

	@ViewInject(R.id.wifi_pwd_et)
	public EditText et_wifi_pwd;

	@ViewInject(R.id.show_wifi_pwd_iv)
	ImageView iv_show_pwd;

	@ViewInject(R.id.wifi_input_llt)   //-------------wifi输入
	View view_input_wifi;

	/**
	 * Public so callers can check or change the connecting panel's visibility directly.
	 */
	@ViewInject(R.id.ap_connect_llt)
	public LinearLayout llt_connnect_ap;//---------连接WiFi页面

	@ViewInject(R.id.iv_configing_ap)
	ImageView iv_config_loading;

	@ViewInject(R.id.ap_result_llt)// -------------------结果显示
	LinearLayout llt_result;

	@ViewInject(R.id.result_iv)
	ImageView iv_result;

	@ViewInject(R.id.result_tip_tv)
	TextView tv_result_tip;

	@ViewInject(R.id.result_btn)
	Button btn_result;

	@ViewInject(R.id.ap_rg)
	RadioGroup rg_ap;//------------配置步骤进度

	@Override
	public int getRootLayoutId() {
		return R.layout.config_ap_layout;
	}

	@Override
	public void initWidget() {
		super.initWidget();
		// After the title is set, the first step is checked. The group must hold RadioButtons at
		// index 0 and 1, or the casts here and in showWifiInput throw.
		initBaseTitleBar(R.string.ap_title);
		((RadioButton)rg_ap.getChildAt(0)).setChecked(true);
	}

	//---------------------------------------------wifi配置各步骤界面切换
	public void showWifiInput(){
		view_input_wifi.setVisibility(View.VISIBLE);
		llt_select_wifi.setVisibility(View.GONE);
		llt_result.setVisibility(View.GONE);
		llt_connnect_ap.setVisibility(View.GONE);

		((RadioButton)rg_ap.getChildAt(1)).setChecked(true);
		// Step two of the indicator: the second radio button is checked and given the matching
		// progress background.
		rg_ap.setBackgroundResource(R.drawable.wifi_progress2);
	}

	public void showResult(boolean isConfigSuccess){
		view_input_wifi.setVisibility(View.GONE);
		llt_select_wifi.setVisibility(View.GONE);
		llt_result.setVisibility(View.VISIBLE);
		llt_connnect_ap.setVisibility(View.GONE);

		// Picks the tip text, image and button label together, so the result panel never mixes
		// success and failure content.
		if(isConfigSuccess){
			tv_result_tip.setText(R.string.ap_config_success);
			iv_result.setBackgroundResource(R.drawable.wifi_images);
			btn_result.setText("切换好了");
		}else {
			tv_result_tip.setText(R.string.ap_config_fail);
			iv_result.setBackgroundResource(R.drawable.wifi_images2);
			btn_result.setText("我要重试");
		}
	}

	public void showSeletWifi(){
		view_input_wifi.setVisibility(View.GONE);
		llt_select_wifi.setVisibility(View.VISIBLE);
		llt_result.setVisibility(View.GONE);
		llt_connnect_ap.setVisibility(View.GONE);

		((RadioButton)rg_ap.getChildAt(0)).setChecked(true);
		// Puts the indicator back to step one, so returning here from a later step resets the
		// progress.
		rg_ap.setBackgroundResource(R.drawable.wifi_progress1);
	}

	public void showConnecting(){
		view_input_wifi.setVisibility(View.GONE);
		llt_select_wifi.setVisibility(View.GONE);
		llt_result.setVisibility(View.GONE);
		llt_connnect_ap.setVisibility(View.VISIBLE);
		// The image in the connecting panel must hold an AnimationDrawable, or this cast throws.
		// It is started each time the panel is shown.
		AnimationDrawable drawable = (AnimationDrawable)iv_config_loading.getDrawable();
		drawable.start();
	}

	/**
	 * Flips the password field's input type between 145 and 129 and swaps the eye icon to match.
	 * Any type other than 145, including the one set in the layout, counts as hidden and switches
	 * to 145.
	 */
	public void isShowPwd(){
		//显示或隐藏密码
		if (et_wifi_pwd.getInputType() == 145) {
			et_wifi_pwd.setInputType(129);
			iv_show_pwd.setImageResource(R.drawable.login_password_look);
		}else {
			et_wifi_pwd.setInputType(145);
			iv_show_pwd.setImageResource(R.drawable.recipe_info_look);
		}
	}
}
