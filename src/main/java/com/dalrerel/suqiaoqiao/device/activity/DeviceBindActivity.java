/*
 * Runs a device setup flow across three pages (choose a discovered device, enter Wi-Fi details,
 * configure and bind), with the Gizwits SDK doing local configuration and netUtils doing server
 * calls. configDevice starts air-link and arms a 60-second timeout. The SDK's Wi-Fi callback
 * records the joined device's MAC and sets isConfigSuccess. The next discovery callback then
 * matches that MAC, fetches the server's device list and binds the device unless it is already
 * bound. SDK and server results are posted to updateHandler, which drives the config fragment's
 * bind, fail and status views; server callbacks are named by strings passed to netUtils.
 */
package com.dalrerel.suqiaoqiao.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.dalrerel.suqiaoqiao.bean.devicebean.Device;
import com.dalrerel.suqiaoqiao.device.delegate.DeviceBindDelegate;
import com.dalrerel.suqiaoqiao.xpgUtils.CmdCenter;
import com.xtremeprog.xpgconnect.XPGWifiDevice;
import com.xtremeprog.xpgconnect.XPGWifiSDK;

import java.util.ArrayList;
import java.util.List;

public class DeviceBindActivity extends BaseActvity<DeviceBindDelegate> {
    /**
     * Set true only when the SDK reports a Wi-Fi join with a matching product key; it also
     * switches did4ActivityDiscovered between matching the configured device and listing unbound
     * ones.
     */
    public boolean isConfigSuccess;
    /**
     * Reset before every config or bind attempt and read by the timeout branch of updateHandler.
     */
    public boolean isBindSuccess;
    /**
     * Message codes for updateHandler; MSG_TIME_OUT is also sent at once when the joined device's
     * product key does not match, so it doubles as a failure signal.
     */
    public static final int MSG_TIME_OUT = 0;
    public static final int MSG_DEVICE_LIST = 1;
    public static final int MSG_CONFIG_DEVICE = 2;
    public static final int MSG_BIND_DEVICE = 3;

    /**
     * Page ids for showFragment; currentPage keeps the last one so back handling reaches the
     * visible fragment. They share values with the message codes but are a separate set.
     */
    public static final int SELECT_DEVICE = 1;
    public static final int WIFI_CONFIG = 2;
    public static final int CONFIG = 3;

    /**
     * Passed to cSetAirLink by configDevice; both start empty.
     */
    public String wifi_ssid = "";
    public String wifi_pwd = "";
    /**
     * MAC of the device that joined Wi-Fi, used to pick it out of later discovery lists.
     */
    public String configMac = "";
    public Device selectDevice;
    int currentPage = SELECT_DEVICE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dismissBar();
    }

    public void setBarTextColor(int deviceType) {
        viewDelegate.setTextColor(deviceType);
    }

    /**
     * Pages 2 and 3 also set the bar text colour to their own page number; any other value only
     * updates currentPage.
     */
    public void showFragment(int page) {
        currentPage = page;
        switch (page) {
            case SELECT_DEVICE:
                viewDelegate.showSelectFragment();
                break;
            case WIFI_CONFIG:
                viewDelegate.setTextColor(2);
                viewDelegate.showWifiFragment();
                break;
            case CONFIG:
                viewDelegate.setTextColor(3);
                viewDelegate.showConfigFragment();
                break;

        }
    }

    /**
     * Removing a pending timeout before posting a new one keeps repeated calls to a single 60000
     * ms timer.
     */
    public void configDevice() {
        isConfigSuccess = false;
        isBindSuccess = false;
        CmdCenter.getInstance().cSetAirLink(wifi_ssid, wifi_pwd);
        updateHandler.removeMessages(MSG_TIME_OUT);
        updateHandler.sendEmptyMessageDelayed(MSG_TIME_OUT, 60 * 1000);
    }

    /**
     * Binds a device chosen from the discovered list; the two trailing strings name this class's
     * success and failure handlers for netUtils.
     */
    public void bindDevice() {
        isBindSuccess = false;
        viewDelegate.configFragment.showBind();
        updateHandler.removeMessages(MSG_TIME_OUT);
        netUtils.bindDevice(MyGloble.currentUser.getId(), selectDevice.getMac(), selectDevice.getProductKey(), selectDevice.getDid(), deviceManager.getDeviceDefultName(selectDevice.getProductKey()), "bindDeviceResponse", "bindDeviceFailResponse");
    }

    public void bindDeviceResponse(final String result) {
        // Only for the configured product key equal to this constant is DeviceRiceChooseActivity
        // opened, carrying the MAC, before this screen finishes.
        if ("a5ab10317f3d4cf688c01b19373b493a".equals(MyGloble.currentConfigDevicePk)) {//米饭锅
            Intent intent = new Intent();
            intent.setClass(DeviceBindActivity.this, DeviceRiceChooseActivity.class);
            intent.putExtra("mac", selectDevice.getMac());
            startActivity(intent);
        }
        Toast.makeText(DeviceBindActivity.this, "配置成功!", 1000).show();
        MyGloble.isNeedReSearch = true;
        finish();
        // Reports mission "3" for the current user after the bind succeeds.
        netUtils.finishMission(MyGloble.currentUser.getId(), "3", DeviceBindActivity.this, "", "");
    }

    /**
     * Success handler for the bind started in getDeviceListResponse; it differs from
     * bindDeviceResponse only by opening DeviceLocationActivity through goto8013AConfig.
     */
    public void bindDeviceResponseForConfig(final String result) {
        //配置时，如果是8013A跳转，需要退出当前页面，再进入新页面
        goto8013AConfig();
        Toast.makeText(DeviceBindActivity.this, "配置成功!", 1000).show();
        MyGloble.isNeedReSearch = true;
        finish();
        netUtils.finishMission(MyGloble.currentUser.getId(), "3", DeviceBindActivity.this, "", "");
    }

    /**
     * Failure goes through the handler, which shows the config-fail view.
     */
    public void bindDeviceFailResponse(final String result) {
        updateHandler.sendEmptyMessage(MSG_BIND_DEVICE);
    }

    @Override
    public void did4ActivityDiscovered(int result, List<XPGWifiDevice> deviceList) {
        if (isConfigSuccess) {
            selectDevice = new Device();
            // A match needs the MAC equal to configMac and a non-null, non-empty did; if several
            // match, the last one wins, and clearing the flag makes later callbacks use the
            // listing branch.
            for (int i = 0; i < deviceList.size(); i++) {
                if (deviceList.get(i).getMacAddress().equals(configMac)&&deviceList.get(i).getDid()!=null&&!deviceList.get(i).getDid().equals("")) {
                    selectDevice.setXpgWifiDevice(deviceList.get(i));
                    selectDevice.setMac(deviceList.get(i).getMacAddress());
                    isConfigSuccess = false;
                }
            }
            if(selectDevice.getXpgWifiDevice()==null){
                // No match yet: the SDK is asked again and the 60-second timeout keeps running.
                CmdCenter.getInstance().cGetBoundDevices(DeviceBindActivity.this);
            }else {
                // Match found: cancel the timeout and fetch the server list, whose reply goes to
                // getDeviceListResponse.
                updateHandler.removeMessages(MSG_TIME_OUT);
                Log.e("绑定did",selectDevice.getXpgWifiDevice().getDid()+"did");
                netUtils.getDeviceList("getDeviceListResponse", false);
            }
        } else {
            List<Device> devices = new ArrayList<>();
            for (int i = 0; i < deviceList.size(); i++) {
                Log.e("device",deviceList.get(i).getProductName()+" "+deviceList.get(i).getDid()+" "+deviceList.get(i).getMacAddress());
                Device device = new Device();
                device.setName(deviceList.get(i).getProductName());
                device.setPasscode(deviceList.get(i).getPasscode());
                device.setDid(deviceList.get(i).getDid());
                device.setMac(deviceList.get(i).getMacAddress());
                device.setProductKey(deviceList.get(i).getProductKey());
                // The product key is lowercased before comparing, so "ABC" matches a configured
                // "abc"; devices already bound to the current Gizwits uid are left out.
                if (device.getProductKey().toLowerCase().equals(MyGloble.currentConfigDevicePk)&&!deviceList.get(i).isBind(MyGloble.currentUser.getGizwitsUid())) {
                    devices.add(device);
                }
            }
            // An empty result posts nothing, so the previously shown list stays.
            if (devices.size()!=0) {
                Message message = new Message();
                message.what = MSG_DEVICE_LIST;
                message.obj = devices;
                updateHandler.sendMessage(message);
            }
        }
    }



    /**
     * Expects a JSON array; devicesbyNet is rebuilt from scratch with upper-cased MACs before the
     * bound check uses it.
     */
    public void getDeviceListResponse(final String result) {
        MyGloble.devicesbyNet = new ArrayList<MyDevice>();
        JsonParser parser = new JsonParser();
        JsonArray Jarray = parser.parse(result).getAsJsonArray();
        for (JsonElement obj : Jarray) {
            MyDevice device = new Gson().fromJson(obj, MyDevice.class);
            device.setMac(device.getMac().toUpperCase());
            MyGloble.devicesbyNet.add(device);
        }
        // Already bound on the server: skip binding and finish, still opening the location page
        // for the special product key.
        if (deviceManager.isHasBindDevice(selectDevice.getXpgWifiDevice().getMacAddress(), selectDevice.getXpgWifiDevice().getDid())) {
            MyGloble.isNeedReSearch = true;
            Toast.makeText(this,"配置成功!",Toast.LENGTH_SHORT).show();
            goto8013AConfig();
            finish();
        } else {
            // Otherwise bind using the SDK device's own MAC, key and did; success lands in
            // bindDeviceResponseForConfig.
            netUtils.bindDevice(MyGloble.currentUser.getId(), selectDevice.getXpgWifiDevice().getMacAddress(), selectDevice.getXpgWifiDevice().getProductKey(), selectDevice.getXpgWifiDevice().getDid(), deviceManager.getDeviceDefultName(selectDevice.getXpgWifiDevice().getProductKey()), "bindDeviceResponseForConfig", "bindDeviceFailResponse");
            Log.e("获取设备回调", result + " " + MyGloble.devicesbyNet.size());
        }

    }

    public void goto8013AConfig() {
        if ("a5ab10317f3d4cf688c01b19373b493a".equals(MyGloble.currentConfigDevicePk)) {//米饭锅
            Intent intent = new Intent();
            intent.setClass(DeviceBindActivity.this, DeviceLocationActivity.class);
            intent.putExtra("mac", selectDevice.getMac());
            startActivity(intent);
        }
    }

    @Override
    public void did4ActivitySetDeviceWifi(int result, XPGWifiDevice wifiDevice) {
        if (result == 0) {
            //设备加网成功
            if (wifiDevice.getProductKey().equals(MyGloble.currentConfigDevicePk)) {
                CmdCenter.getInstance().cGetBoundDevices(DeviceBindActivity.this);
                Message message = new Message();
                message.what = MSG_CONFIG_DEVICE;
                message.obj = wifiDevice;
                // The flag and configMac are set before the message is sent, so the handler takes
                // the success branch and later discovery can match the MAC.
                isConfigSuccess = true;
                configMac = wifiDevice.getMacAddress();
                updateHandler.sendMessage(message);

            } else {
                //产品KEY不匹配，配置失败
                isConfigSuccess = false;
                updateHandler.sendEmptyMessage(MSG_TIME_OUT);//实际为配置失败
            }

        } else {
            //设备加网失败
            updateHandler.removeMessages(MSG_TIME_OUT);
            Message message = new Message();
            message.what = MSG_CONFIG_DEVICE;
            isConfigSuccess = false;
            message.obj = wifiDevice;
            updateHandler.sendMessage(message);
        }
    }

    @Override
    public void did4ActivityBindDevice(int result, String errorMsg, String did) {
        // Result 0 from the SDK bind closes the screen and flags a re-search; anything else shows
        // failure.
        if (result == 0) {
            MyGloble.isNeedReSearch = true;
            finish();
        } else {
            updateHandler.sendEmptyMessage(MSG_BIND_DEVICE);
        }
    }

    /**
     * Created on the activity's thread, so every branch updates views there.
     */
    Handler updateHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case MSG_TIME_OUT:
                    // Acts only while the config fragment reports configuring; with both flags
                    // false it reports "n", calls showConfigFail(true), then
                    // showConfigFail(false).
                    if (viewDelegate.configFragment.isConfiging()) {
                        if (!isConfigSuccess) {
                            netUtils.bindDeviceStatus(MyGloble.currentUser.getId(), MyGloble.currentConfigDevicePk, "n", "");
                            viewDelegate.configFragment.showConfigFail(true);
                        }
                        if (!isBindSuccess) {
                            viewDelegate.configFragment.showConfigFail(false);
                        }
                    }
                    // Cleared whether or not the fragment was configuring.
                    isConfigSuccess = false;
                    break;
                case MSG_DEVICE_LIST:
                    if (viewDelegate != null) {
                        viewDelegate.selectDeviceFragment.setDiscoverDeviceList((List<Device>) msg.obj);
                    }
                    break;
                case MSG_CONFIG_DEVICE:
                    XPGWifiDevice wifiDevice = (XPGWifiDevice) msg.obj;
                    // Success reports "y" with the joined device's key; failure reports "n" with
                    // the configured key.
                    if (isConfigSuccess) {
                        viewDelegate.configFragment.showBind();
                        netUtils.bindDeviceStatus(MyGloble.currentUser.getId(), wifiDevice.getProductKey(), "y", "");
                    } else {
                        netUtils.bindDeviceStatus(MyGloble.currentUser.getId(), MyGloble.currentConfigDevicePk, "n", "");
                        viewDelegate.configFragment.showConfigFail(true);
                    }
                    break;
                case MSG_BIND_DEVICE:
                    viewDelegate.configFragment.showConfigFail(true);
                    break;
            }
        }
    };

    /**
     * Does not call super; the visible page's fragment handles going back, and a re-search is
     * always flagged.
     */
    @Override
    public void onBackPressed() {
        MyGloble.isNeedReSearch = true;
        if (currentPage == SELECT_DEVICE) {
            viewDelegate.selectDeviceFragment.onBackAction();
        }
        if (currentPage == WIFI_CONFIG) {
            viewDelegate.wifiConfigFragment.onBackAction();
        }
        if (currentPage == CONFIG) {
            viewDelegate.configFragment.onBackAction();
        }
    }

    /**
     * Same back handling as onBackPressed, for the bar's left button.
     */
    @Override
    @OnClick(R.id.tvBaseBarLeft)
    public void back(View view) {
        MyGloble.isNeedReSearch = true;
        if (currentPage == SELECT_DEVICE) {
            viewDelegate.selectDeviceFragment.onBackAction();
        }
        if (currentPage == WIFI_CONFIG) {
            viewDelegate.wifiConfigFragment.onBackAction();
        }
        if (currentPage == CONFIG) {
            viewDelegate.configFragment.onBackAction();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending timeout so it cannot fire after the screen is gone.
        updateHandler.removeMessages(MSG_TIME_OUT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Makes this activity's sdkListener the SDK listener again each time it comes to the
        // foreground.
        XPGWifiSDK.sharedInstance().setListener(sdkListener);
    }

    public void showBar() {
        viewDelegate.llt_bind_bar.setVisibility(View.VISIBLE);
    }

    /**
     * Hidden in onCreate; showBar makes it visible again.
     */
    public void dismissBar() {
        viewDelegate.llt_bind_bar.setVisibility(View.GONE);
    }
}
