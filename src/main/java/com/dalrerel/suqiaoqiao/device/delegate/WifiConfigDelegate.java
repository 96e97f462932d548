/*
 * Shows a Wi-Fi settings form whose SSID field is filled once, at initWidget, from the network the
 * phone is connected to, next to a password field whose visibility can be toggled.
 */
package com.dalrerel.suqiaoqiao.device.delegate;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.xpg.mvvm.view.AppDelegate;

public class WifiConfigDelegate extends AppDelegate {

    @ViewInject(R.id.wifi_pwd_et)
    public EditText et_pwd;

    @ViewInject(R.id.wifi_ssid_et)
    public EditText et_ssid;

    @ViewInject(R.id.show_wifi_pwd_iv)
    ImageView iv_show_pwd;

    @Override
    public int getRootLayoutId() {
        return R.layout.wifi_config_layout;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setWifiName();
    }

    /**
     * Same toggle rule as the soft-AP screen: exactly 145 goes to 129, any other type goes to 145.
     */
    public void isShowPwd(){

        if(et_pwd.getInputType() == 145){
            et_pwd.setInputType(129);
            iv_show_pwd.setImageResource(R.drawable.login_password_look);
        }else{
            et_pwd.setInputType(145);//显示密码
            iv_show_pwd.setImageResource(R.drawable.recipe_info_look);
        }

    }

    public void setWifiName(){


        WifiManager wifiMgr = (WifiManager) getBaseContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();

        Log.e("wifiInfo",wifiInfo.toString());

        // getSSID may wrap the name in double quotes, and replace drops every quote, so a quoted
        // Home becomes Home; quotes inside a name are removed as well.
        String id = wifiInfo.getSSID().replace("\"","");

        et_ssid.setText(id);

    }
}
