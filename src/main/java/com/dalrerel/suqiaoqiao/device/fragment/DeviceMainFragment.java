/*
 * Shows the bound-device list on the main screen and routes a tapped device to the control,
 * cooking or after-sales screen for its type. The list model is filled from the DeviceManager
 * singleton when the view is created and on every resume, and notifyModelChanged passes it on for
 * display. Pull-to-refresh and the offline dialog's button both set the global re-search flag and
 * ask MainActivity to refresh the devices, so the host performs the actual search. A tap finds its
 * device at the list position minus one and, before launching, stores that device's MAC in a
 * shared global.
 */
package com.dalrerel.suqiaoqiao.device.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.MainActivity;
import com.dalrerel.suqiaoqiao.bean.devicebean.Device;
import com.dalrerel.suqiaoqiao.bean.devicebean.DeviceResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerFS9QResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureIHCookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.Rice8013ACookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.SteamRiceCookerResponse;
import com.dalrerel.suqiaoqiao.device.activity.DeviceBindActivity;
import com.dalrerel.suqiaoqiao.device.activity.FryCookerCookingActivity;
import com.dalrerel.suqiaoqiao.device.activity.FryerCookerActivity;
import com.dalrerel.suqiaoqiao.device.activity.PressureCookerActivity;
import com.dalrerel.suqiaoqiao.device.activity.PressureCookerCookingActivity;
import com.dalrerel.suqiaoqiao.device.activity.PressureCookerFS9QActivity;
import com.dalrerel.suqiaoqiao.device.activity.PressureCookerFS9QCookingActivity;
import com.dalrerel.suqiaoqiao.device.activity.PressureIHCookerActivity;
import com.dalrerel.suqiaoqiao.device.activity.PressureIHCookingActivity;
import com.dalrerel.suqiaoqiao.device.activity.Rice8013ACookingActivity;
import com.dalrerel.suqiaoqiao.device.activity.RiceCooker8013AActivity;
import com.dalrerel.suqiaoqiao.device.activity.RiceCookerActivity;
import com.dalrerel.suqiaoqiao.device.activity.RiceCookerCookingActivity;
import com.dalrerel.suqiaoqiao.device.activity.SteamRiceCookerActivity;
import com.dalrerel.suqiaoqiao.device.activity.SteamRiceCookerCookingActivity;
import com.dalrerel.suqiaoqiao.device.binder.DeviceMainBinder;
import com.dalrerel.suqiaoqiao.device.delegate.DeviceMainDelegate;
import com.dalrerel.suqiaoqiao.device.model.DeviceMainModel;
import com.dalrerel.suqiaoqiao.login.activity.LoginActivity;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;
import com.dalrerel.suqiaoqiao.me.activity.HouseKeeperActivity;
import com.dalrerel.suqiaoqiao.utils.StringUtils;
import com.xpg.mvvm.databind.DataBindFragment;
import com.xpg.mvvm.databind.DataBinder;
import com.xtremeprog.xpgconnect.XPGWifiDevice;

/**
 * 设备主页面
 *
 */
public class DeviceMainFragment extends DataBindFragment<DeviceMainDelegate, DeviceMainModel> {

    @Override
    public DataBinder getDataBinder() {
        return new DeviceMainBinder();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the list once the views exist; onResume repeats this so that changes made on other
        // screens show up on return.
        updateDeviceList();
        viewDelegate.deviceListRefreshListener(new  PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The refresh indicator is closed after a fixed 3 seconds whatever the outcome, so
                // it also stops when the user is not logged in or a refresh is already running.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        viewDelegate.lv_main_device.onRefreshComplete();
                    }
                }, 3000);
                // Without a logged-in user id there are no bound devices to fetch, so the refresh
                // stops at a toast.
                if (StringUtils.isEmpty(MyGloble.currentUser.getId())) {
                    Toast.makeText(getActivity(), "未登录，无法获取设备", 1000).show();
                    return ;
                }

                // The host's isRefreshing guard keeps a second pull from starting an overlapping
                // refresh; the re-search flag is set before refreshDevice is called.
                if(!((MainActivity)getActivity()).isRefreshing){
                    MyGloble.isNeedReSearch=true;
                    ((MainActivity)getActivity()).refreshDevice();
                }
            }
        });
        viewDelegate.initOfflineDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyGloble.isNeedReSearch = true;//标注需要重新搜索类似于刷新列表界面
                ((MainActivity) getActivity()).refreshDevice();
                // The dialog closes right after the refresh request, without waiting for its
                // result.
                viewDelegate.dissmissOfflineDialog();
            }
        });


    }

    @OnClick(R.id.tv_main_add_device)
    public void addDevice(View view) {
        Intent intent = new Intent();

        // Anonymous users are sent to login instead of the bind flow; for logged-in users, pending
        // what-0 messages on MainActivity's setDeviceHandler are removed first.
        if (StringUtils.isEmpty(MyGloble.currentUser.getId())) {
            intent.setClass(getActivity(), LoginActivity.class);
        } else {
            ((MainActivity) getActivity()).setDeviceHandler.removeMessages(0);
            intent.setClass(getActivity(), DeviceBindActivity.class);
        }

        startActivity(intent);

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @OnItemClick(R.id.main_device_lv)
    public void selectDevice(AdapterView<?> parent, View view, int which, long id) {

        Intent intent = new Intent();

        DeviceManager deviceManager = DeviceManager.getInstance(getActivity());//单例获取设备管理器
        // Positions in the pull-to-refresh list are one higher than indexes in the model's device
        // list, so tapping position 1 reads device 0.
        XPGWifiDevice device_check = ((Device) data.getDevices().get(which - 1)).getXpgWifiDevice();

        // Evaluates as: continue only when device_check is non-null and the device is bound; a tap
        // on any other row does nothing.
        if ((device_check == null | ((Device) data.getDevices().get(which - 1)).isBind() == false ? true : false) == false) {
            // A bound device that is not connected gets the offline dialog, whose button triggers
            // a re-search instead of opening a screen.
            if (null != device_check&&device_check.isConnected()==false) {
                    viewDelegate.showOfflineDialog();
            }else if (((Device) data.getDevices().get(which - 1)).getCookerResponse() != null) {//设备在线
                // The state used for routing comes from DeviceManager's entry for the same MAC,
                // not from the list row; the row's own response is only checked for null above.
                DeviceResponse response = deviceManager.getDeviceByMac(device_check.getMacAddress()).getCookerResponse();
                // Each branch starts from the type's idle control screen, switches to its cooking
                // screen when isStart is true, and lets a fault override both. Later setClass
                // calls replace earlier ones.
                if (((Device) data.getDevices().get(which - 1)).getProductKey().equals("2feb5febd5124c63a23f0a003983fa66"))//电饭煲
                 {
                    intent.setClass(getActivity(), RiceCookerActivity.class);
                    if (response != null) {
                        if (response.isStart()) {
                            intent.setClass(getActivity(), RiceCookerCookingActivity.class);
                        }
                        // For this type any fault goes to HouseKeeperActivity with a toast, even
                        // while cooking.
                        if (response.isError) {
                            Toast.makeText(getActivity(), "设备故障,请联系售后", 1000).show();
                            intent.setClass(getActivity(), HouseKeeperActivity.class);

                        }
                    }
                } else if (((Device) data.getDevices().get(which - 1)).getProductKey().equals("eda2ed8e1597428fa3fb5f62a23ccd3d"))//压力锅
                 {
                    intent.setClass(getActivity(), PressureCookerActivity.class);
                    if (response != null) {
                        // The cast relies on the manager holding a PressureCookerResponse for this
                        // product key.
                        PressureCookerResponse temp_response = (PressureCookerResponse) response;
                        if (response.isStart()) {
                            intent.setClass(getActivity(), PressureCookerCookingActivity.class);
                        }
                        if (response.isError) {
                            // Only a fault with error_2, error_3 and error_4 all zero goes to
                            // HouseKeeperActivity; if any of them is nonzero, the idle or cooking
                            // screen chosen above is kept. For example, isStart with error_3 = 1
                            // still opens PressureCookerCookingActivity.
                            if ((temp_response.getError_2() == 0) && (temp_response.getError_3() == 0) && (temp_response.getError_4() == 0)) {
                                Toast.makeText(getActivity(), "设备故障,请联系售后", 1000).show();
                                intent.setClass(getActivity(), HouseKeeperActivity.class);
                            }
                        }
                    }
                } else if (((Device) data.getDevices().get(which - 1)).getProductKey().equals("978795d084834ea18a558418225aeb04"))//空气炸锅
                 {
                    intent.setClass(getActivity(), FryerCookerActivity.class);
                    if (response != null) {
                        if (response.isStart()) {
                            intent.setClass(getActivity(), FryCookerCookingActivity.class);
                        }
                        // As in the rice cooker branch, any fault overrides the cooking screen.
                        if (response.isError) {
                            Toast.makeText(getActivity(), "设备故障,请联系售后", 1000).show();
                            intent.setClass(getActivity(), HouseKeeperActivity.class);

                        }
                    }
                } else if (((Device) data.getDevices().get(which - 1)).getProductKey().equals("1ed51245e5f84e5eb56963a925b00f5a"))//电蒸锅
                 {
                    intent.setClass(getActivity(), SteamRiceCookerActivity.class);
                    if (response != null) {
                        SteamRiceCookerResponse temp_response = (SteamRiceCookerResponse) response;
                        if (response.isStart()) {
                            intent.setClass(getActivity(), SteamRiceCookerCookingActivity.class);
                        }
                        if (response.isError) {
                            // Same rule as the pressure cooker: the after-sales screen is chosen
                            // only when error_2 to error_4 are all zero.
                            if ((temp_response.getError_2() == 0) && (temp_response.getError_3() == 0) && (temp_response.getError_4() == 0)) {
                                Toast.makeText(getActivity(), "设备故障,请联系售后", 1000).show();
                                intent.setClass(getActivity(), HouseKeeperActivity.class);
                            }
                        }
                    }
                } else if (((Device) data.getDevices().get(which - 1)).getProductKey().equals("fe5de969d9ad42198568cd60b6dcb2ad"))//FS9Q压力锅
                 {
                    intent.setClass(getActivity(), PressureCookerFS9QActivity.class);
                    if (response != null) {
                        PressureCookerFS9QResponse temp_response = (PressureCookerFS9QResponse) response;
                        if (response.isStart()) {
                            intent.setClass(getActivity(), PressureCookerFS9QCookingActivity.class);
                        }
                        if (response.isError) {
                            // Here the checked fields are alarm_0 to alarm_2; any nonzero one
                            // keeps the control or cooking screen.
                            if ((temp_response.getAlarm_0() == 0) && (temp_response.getAlarm_1() == 0) && (temp_response.getAlarm_2() == 0)) {
                                Toast.makeText(getActivity(), "设备故障,请联系售后", 1000).show();
                                intent.setClass(getActivity(), HouseKeeperActivity.class);
                            }
                        }
                    }
                } else if (((Device) data.getDevices().get(which - 1)).getProductKey().equals("a5ab10317f3d4cf688c01b19373b493a")) {//DF-S0729D电饭锅
                    intent.setClass(getActivity(), RiceCooker8013AActivity.class);

                    if (response != null) {
                        Rice8013ACookerResponse temp_response = (Rice8013ACookerResponse) response;
                        if (response.isStart()) {
                            intent.setClass(getActivity(), Rice8013ACookingActivity.class);
                        }
                        if (response.isError) {
                            // Only error_0 and error_1 are checked for this type.
                            if ((temp_response.getError_0() == 0) && (temp_response.getError_1() == 0)) {
                                Toast.makeText(getActivity(), "设备故障,请联系售后", 1000).show();
                                intent.setClass(getActivity(), HouseKeeperActivity.class);
                            }
                        }
                    }

                } else {//压力IH锅
                    // Any product key not matched above falls through to the IH pressure cooker
                    // screens, and its response is cast to PressureIHCookerResponse.
                    intent.setClass(getActivity(), PressureIHCookerActivity.class);
                    if (response != null) {
                        PressureIHCookerResponse temp_response = (PressureIHCookerResponse) response;
                        if (response.isStart()) {
                            intent.setClass(getActivity(), PressureIHCookingActivity.class);
                        }
                        if (response.isError) {
                            // A fault goes to after-sales only when alarm_0 and alarm_1 are both
                            // zero.
                            if ((temp_response.getAlarm_0() == 0) && (temp_response.getAlarm_1() == 0)) {
                                Toast.makeText(getActivity(), "设备故障,请联系售后", 1000).show();
                                intent.setClass(getActivity(), HouseKeeperActivity.class);
                            }
                        }
                    }
                }

                // The global is written just before launch, so it names the device behind the
                // screen about to open.
                MyGloble.currentControlMac = ((Device) data.getDevices().get(which - 1)).getMac();
                startActivity(intent);
            }

        }

    }


    public void updateDeviceList() {
        // Replaces the model's whole device list with the manager's current one and then notifies,
        // rather than updating rows one by one.
        data.setDevices(DeviceManager.getInstance(getActivity()).getDevices());
        notifyModelChanged();
    }

    public void initOfflineDialog() {

    }

    @Override
    public void onResume() {
        super.onResume();
        updateDeviceList();
    }


}
