/*
 * Configures a device's Wi-Fi through its soft access point and then binds it to the current user.
 * configAp sends the home network SSID and password to a device whose network name starts with
 * "xpg", and it starts a one-minute timeout. The SDK's wifi-set callback starts a bound-device
 * lookup. Discovery callbacks then wait for the device with the configured MAC and a non-empty
 * did. Once that device is found, the server's device list is fetched, and the device is either
 * accepted as already bound or bound through the server. Every outcome is posted to updateHandler,
 * which updates the view.
 */
package com.dalrerel.suqiaoqiao.device.activity;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnRadioGroupCheckedChange;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.MyDevice;
import com.dalrerel.suqiaoqiao.bean.devicebean.Device;
import com.dalrerel.suqiaoqiao.device.delegate.DeviceApDelegate;
import com.dalrerel.suqiaoqiao.xpgUtils.CmdCenter;
import com.xpg.base.XAppManager;
import com.xtremeprog.xpgconnect.XPGWifiDevice;
import com.xtremeprog.xpgconnect.XPGWifiSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * wifi输入页面
 */
public class DeviceApActivity extends BaseActvity<DeviceApDelegate> {

    /**
     * Set only after the device reports a successful Wi-Fi setup, and cleared once the matching
     * device is found or the timeout fires. It gates the work in did4ActivityDiscovered.
     */
    public boolean isConfigSuccess;
    /**
     * MAC reported by the SDK for the configured device. It is compared with equals, so case must
     * match.
     */
    public String configMac = "";
    /**
     * Bind outcome, read by the handler and by resultClick to choose between finishing and
     * retrying.
     */
    boolean isSuccess;
    /**
     * SDK and network callbacks post message codes here, so view changes run on the thread that
     * created the activity.
     */
    Handler updateHandler = new Handler() {
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case MSG_TIME_OUT:
                    isConfigSuccess = false;
                    // A timeout acts only while llt_connnect_ap is visible, so a late timeout does
                    // not overwrite a result already on screen.
                    if (viewDelegate == null || viewDelegate.llt_connnect_ap.getVisibility() != View.VISIBLE)
                        return;
                    viewDelegate.showResult(false);
                    break;
                case MSG_CONFIG_DEVICE://配置设备失败
                    viewDelegate.showResult(false);
                    break;
                case MSG_BIND_DEVICE://绑定设备结果
                    viewDelegate.showResult(isSuccess);
                    break;
            }
        }
    };
    /**
     * Message codes used by updateHandler: timeout, Wi-Fi setup failure and bind result.
     */
    static final int MSG_TIME_OUT = 0;
    static final int MSG_CONFIG_DEVICE = 1;
    static final int MSG_BIND_DEVICE = 2;
    public Device selectDevice;

    @OnRadioGroupCheckedChange(R.id.ap_rg)
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.select_wifi_rb:
                viewDelegate.showSeletWifi();
                break;
            case R.id.input_wifi_rb:
                viewDelegate.showWifiInput();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        WifiManager wifiMgr = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiMgr.getConnectionInfo();
        // getSSID returns the name in quotes. The quotes are stripped and the text lowercased, so
        // a network named XPG_01 matches the "xpg" prefix.
        if (info.getSSID().toLowerCase().replace("\"", "").startsWith("xpg")) {
            viewDelegate.showWifiInput();
        }
        // The SDK listener is registered again on every resume so its callbacks reach this
        // activity.
        XPGWifiSDK.sharedInstance().setListener(sdkListener);
    }

    @OnClick(R.id.configDeviceBtn)
    public void configAp(View view) {
        WifiManager wifiMgr = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiMgr.getConnectionInfo();
        if (!info.getSSID().toLowerCase().replace("\"", "").startsWith("xpg")) {
            Toast.makeText(this, "请先连接正确的wifi", 1000).show();
        } else {
            viewDelegate.showConnecting();
            // Both flags are reset so a result from an earlier attempt cannot carry over.
            isSuccess = false;
            isConfigSuccess = false;
            CmdCenter.getInstance().cSetSoftAp(viewDelegate.et_wifi_ssid.getText().toString(), viewDelegate.et_wifi_pwd.getText().toString());
            // Any pending timeout is removed before a new one is posted, so only one 60 000 ms
            // countdown (1 × 60 × 1000) is ever pending.
            updateHandler.removeMessages(MSG_TIME_OUT);
            updateHandler.sendEmptyMessageDelayed(MSG_TIME_OUT, 1 * 60 * 1000);
        }
    }


    @OnClick(R.id.result_btn)
    public void resultClick(View view) {
        // On success this closes DeviceBindActivity and this screen. Otherwise it returns to
        // network selection for another attempt.
        if (isSuccess) {
            XAppManager.getInstance().finishActivity(DeviceBindActivity.class);
            finish();
        } else {
            viewDelegate.showSeletWifi();
        }
    }

    @OnClick(R.id.show_wifi_pwd_iv)
    public void showWifiPwd(View view) {
        viewDelegate.isShowPwd();
    }

    @Override
    public void did4ActivitySetDeviceWifi(int error, XPGWifiDevice device) {
        // Error 0 means the device accepted the network settings. The bound-device request then
        // leads to did4ActivityDiscovered.
        if (error == 0) {
            isConfigSuccess = true;
            CmdCenter.getInstance().cGetBoundDevices(this);
            configMac = device.getMacAddress();
        } else {
            updateHandler.sendEmptyMessage(MSG_CONFIG_DEVICE);
        }
    }

    @Override
    public void did4ActivityBindDevice(int error, String errorMessage, String did4Activity) {
        Log.e("error", error + " " + errorMessage);
        if (error == 0) {
            isSuccess = true;
        }
        // Posted whether or not the bind succeeded, and the handler shows the current isSuccess.
        updateHandler.sendEmptyMessage(MSG_BIND_DEVICE);
    }

    @Override
    public void did4ActivityDiscovered(int error, List<XPGWifiDevice> devicesList) {
        super.did4ActivityDiscovered(error, devicesList);
        // Only acts while waiting for the configured device. Otherwise only the superclass
        // handling runs.
        if (isConfigSuccess) {
            selectDevice = new Device();
            for (int i = 0; i < devicesList.size(); i++) {
                // Needs both a MAC match and a non-empty did. If several entries match, the last
                // one wins.
                if (devicesList.get(i).getMacAddress().equals(configMac) && devicesList.get(i).getDid() != null && !devicesList.get(i).getDid().equals("")) {
                    selectDevice.setXpgWifiDevice(devicesList.get(i));
                    isConfigSuccess = false;
                }
            }
            // With no match yet, each discovery callback requests the bound devices again.
            if (selectDevice.getXpgWifiDevice() == null) {
                CmdCenter.getInstance().cGetBoundDevices(this);
            } else {
                // The device is found, so the timeout is cancelled and the server's device list is
                // fetched.
                updateHandler.removeMessages(MSG_TIME_OUT);
                Log.e("绑定did", selectDevice.getXpgWifiDevice().getDid() + "did");
                netUtils.getDeviceList("getDeviceListResponse", false);
            }
        }

    }

    /**
     * 获取设备列表结果回调
     */
    public void getDeviceListResponse(String s) {
        // The global list is replaced on each reply. MACs are uppercased so later lookups compare
        // one case.
        MyGloble.devicesbyNet = new ArrayList<>();
        JsonParser parser = new JsonParser();
        JsonArray jsonArray = parser.parse(s).getAsJsonArray();
        for (JsonElement obj : jsonArray) {

            MyDevice myDevice = new Gson().fromJson(obj, MyDevice.class);
            myDevice.setMac(myDevice.getMac().toUpperCase());
            MyGloble.devicesbyNet.add(myDevice);
        }
        // If the server already knows this MAC and did, the result counts as success without
        // binding again.
        if (deviceManager.isHasBindDevice(selectDevice.getXpgWifiDevice().getMacAddress(), selectDevice.getXpgWifiDevice().getDid())) {
            MyGloble.isNeedReSearch = true;
            isSuccess = true;
            updateHandler.sendEmptyMessage(MSG_BIND_DEVICE);
        } else {
            //绑定设备
            netUtils.bindDevice(MyGloble.currentUser.getId(), selectDevice.getXpgWifiDevice().getMacAddress(), selectDevice.getXpgWifiDevice().getProductKey(), selectDevice.getXpgWifiDevice().getDid(), deviceManager.getDeviceDefultName(selectDevice.getXpgWifiDevice().getProductKey()), "bindDeviceResponse", "bindDeviceFailResponse");
            Log.e("获取设备回调", s + " " + MyGloble.devicesbyNet.size());
        }
    }


    public void bindDeviceResponse(String response) {
        Toast.makeText(this, "配置成功!", 1000).show();
        MyGloble.isNeedReSearch = true;
        isSuccess = true;
        updateHandler.sendEmptyMessage(MSG_BIND_DEVICE);
        // After a successful bind, the activity also reports mission "3" finished for the current
        // user.
        netUtils.finishMission(MyGloble.currentUser.getId(), "3", this, "", "");
    }

    public void bindDeviceFailResponse(String response) {

        isSuccess = false;
        updateHandler.sendEmptyMessage(MSG_BIND_DEVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WifiManager wifiMgr = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiMgr.getConnectionInfo();
        // Prefills the SSID field with the current network name, quotes removed.
        viewDelegate.et_wifi_ssid.setText(info.getSSID().replace("\"", ""));
    }

}
