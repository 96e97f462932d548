/*
 * Lets the user set temperature and time for one air fryer function and start it, with no
 * scheduling. startCooking saves the choice as the last cook and sends the command. Depending on
 * sendCmd's result, it either opens the cooking screen at once or shows a loading state and waits
 * for deviceUpdate. deviceUpdate is active only between onResume and onPause. It hides the
 * loading, closes the screen on disconnect, and when the device reports it has started, schedules
 * an alarm and opens the cooking screen.
 */
package com.dalrerel.suqiaoqiao.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.Function;
import com.dalrerel.suqiaoqiao.bean.devicebean.FryCookerCmd;
import com.dalrerel.suqiaoqiao.bean.devicebean.FryCookerResponse;
import com.dalrerel.suqiaoqiao.device.delegate.CookOptionDelegate;
import com.dalrerel.suqiaoqiao.manager.CookingAlarmManager;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;
import com.dalrerel.suqiaoqiao.utils.StringUtils;
import com.dalrerel.suqiaoqiao.view.FunctionProgressView;

/**
 * 空气翻炸锅烹饪参数页面：温度和时间，不能预约
 */
public class FryerCookerOptionActivity extends BaseActvity<CookOptionDelegate>
        implements DeviceManager.DeviceListener {
    Function function;
    /**
     * Holds the last value reported by the temperature bar; it stays 0 until the listener first
     * fires.
     */
    int tempValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        function = (Function) getIntent().getSerializableExtra("function");
        viewDelegate.initBaseTitleBar(function.getName());
        viewDelegate.hideDateRlt();
        viewDelegate.showTemp();
        viewDelegate.setTempTextDrawable("温度", getResources().getDrawable(R.drawable.device_set_ic_cook));
        // Registered before initTempProgress, so values reported from then on reach tempValue.
        viewDelegate.pv_temp.setProgressListener(new FunctionProgressView.ProgressListener() {
            @Override
            public void progress(int value) {
                viewDelegate.setTemp(value + "℃");
                tempValue = value;
            }
        });
        viewDelegate.initTempProgress(function.getMaxTemp(), function.getMinTemp(), function.getDefultTemp());
        viewDelegate.setTimeDialog(function.getMinTime(), function.getMaxTime(), function.getDefultTime());
    }

    @Override
    @OnClick(R.id.tvBaseBarLeft)
    public void back(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Updates are taken only while this screen is in front; onPause removes the listener.
        deviceManager.setDeviceUpdateListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        deviceManager.setDeviceUpdateListener(null);
    }

    @OnClick(R.id.start_cooking_btn)
    public void startCooking(View v) {
        // Total minutes: 1 hour 30 min gives 90.
        int cookingTime = viewDelegate.hour * 60 + viewDelegate.min;
        FryCookerCmd cookerCmd = new FryCookerCmd();
        cookerCmd.setStart(true);
        cookerCmd.setMenu(function.getCmdId());
        cookerCmd.setTime_set(cookingTime);
        cookerCmd.setTemperature_set(tempValue);
        // Saved before sending, whichever branch below runs.
        settingManager.setFryCookerLastCook(function.getCmdId(), cookingTime, tempValue);
        // A false result goes straight to the cooking screen with the function and minutes; true
        // shows loading until deviceUpdate hides it.
        if (!deviceManager.sendCmd(cookerCmd)) {
            Intent intent = new Intent();
            intent.putExtra("function", function);
            intent.putExtra("time", cookingTime);
            intent.setClass(this, FryCookerCookingActivity.class);
            startActivity(intent);
            finish();
        } else {
            viewDelegate.showStartCookingLoading();
        }
    }

    @Override
    public void deviceUpdate() {
        // Read on the callback thread; only the UI work is posted to the main thread.
        final FryCookerResponse cookerResponse = (FryCookerResponse) deviceManager
                .getDeviceResponseByMac(MyGloble.currentControlMac);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!deviceManager.getDeviceIsConnectedByMac(MyGloble.currentControlMac)) {
                    showToast("设备已断开,请重新连接");
                    finish();
                } else if (viewDelegate != null) {
                    viewDelegate.hideStartCookingLoading();
                }
            }
        });
        // Menu numbers start at 1, so menu 1 takes the first name in the table.
        if (cookerResponse != null && cookerResponse.isStart()) {
            CookingAlarmManager.addCookingAlarm(this, cookerResponse.getTime_set(),
                    FryCookerResponse.frycooker_function_name[cookerResponse.getMenu() - 1],
                    StringUtils.changeMacToInt(MyGloble.currentControlMac), cookerResponse.getNet_recipe_num());
            Intent intent = new Intent();
            intent.setClass(this, FryCookerCookingActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
