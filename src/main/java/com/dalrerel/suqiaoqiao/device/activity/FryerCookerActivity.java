/*
 * Lists five fryer functions for the current device, shows the last used one as a quick-start
 * card, and starts cooking with it. initFunction runs on every resume; it rebuilds the function
 * list from parallel arrays and Function's per-index defaults, then loads the last cook from
 * settingManager or falls back to fixed values. Tapping a grid item opens
 * FryerCookerOptionActivity with that Function, while the start button sends a command built from
 * lastFunction. deviceUpdate opens FryCookerCookingActivity whenever the response reports cooking
 * has started, and closes this screen when the device disconnects.
 */
package com.dalrerel.suqiaoqiao.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.DataBindBaseActivity;
import com.dalrerel.suqiaoqiao.bean.Function;
import com.dalrerel.suqiaoqiao.bean.devicebean.FryCookerCmd;
import com.dalrerel.suqiaoqiao.bean.devicebean.FryCookerResponse;
import com.dalrerel.suqiaoqiao.device.binder.RiceCookerBinder;
import com.dalrerel.suqiaoqiao.device.delegate.CookerDelegate;
import com.dalrerel.suqiaoqiao.device.model.CookerModel;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;
import com.xpg.mvvm.databind.DataBinder;

import java.util.ArrayList;
import java.util.List;

public class FryerCookerActivity extends
        DataBindBaseActivity<CookerDelegate, CookerModel> implements
        DeviceManager.DeviceListener {
    /**
     * The name, icon, background and top-icon arrays are parallel: index i is the function whose
     * cmdId is i+1, so all four must keep the same length and order.
     */
    String[] functionName = { "炸", "炒", "烤", "焖", "烘培" };
    int[] functionImgId = { R.drawable.device_fried_function_ic1,
            R.drawable.device_fried_function_ic2,
            R.drawable.device_fried_function_ic3,
            R.drawable.device_fried_function_ic4,
            R.drawable.device_fried_function_ic5 };
    int[] functionBgImgId = {R.drawable.kqfzg_zha,R.drawable.kqfzg_chao,R.drawable.kqfzg_kao,R.drawable.kqfzg_men,R.drawable.kqfzg_hp};
    int[] functionTopImgId = { R.drawable.white_device_fried_function_ic1,
            R.drawable.white_device_fried_function_ic2,
            R.drawable.white_device_fried_function_ic3,
            R.drawable.white_device_fried_function_ic4,
            R.drawable.white_device_fried_function_ic5 };
    /**
     * Positions match the grid positions that selectFunction indexes.
     */
    List<Function> functions = new ArrayList<Function>();
    Function lastFunction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceManager.setDeviceUpdateListener(this);
    }

    @Override
    public DataBinder getDataBinder() {
        return new RiceCookerBinder();
    }

    public void initFunction() {
        functions.clear();
        for (int i = 0; i < functionName.length; i++) {
            Function function = new Function();
            function.setImgId(functionImgId[i]);
            function.setName(functionName[i]);
            // Every function gets the same 0 to 40 time range; temperature limits and defaults
            // come from Function's arrays at the same index.
            function.setMaxTime(40);
            function.setMinTime(0);
            function.setDefultTime(Function.fry_cooker_defult_time[i]);
            function.setDefultTemp(Function.fry_cooker_defult_temp[i]);
            function.setMaxTemp(Function.fry_cooker_max_temp[i]);
            function.setMinTemp(Function.fry_cooker_min_temp[i]);
            // Command ids are 1-based, e.g. index 0 gives 1, and later code subtracts 1 to index
            // the arrays, so a stored cmdId must be between 1 and 5.
            function.setCmdId(i + 1);
            functions.add(function);
        }
        data.setFunctions(functions);

        data.setTopFoodLeft(R.drawable.device_fried_food_ic);
        lastFunction=settingManager.getFryCookerLastCook();
        if(lastFunction!=null){
            data.setTopFoodName(functionName[lastFunction.getCmdId() - 1]);
            data.setTopFoodTime(lastFunction.getDefultTime()+"");
            data.setTopFoodTip(lastFunction.getDefultTemp()+"℃");
            data.setTopFoodLeft(functionTopImgId[lastFunction.getCmdId() - 1]);
            // The name is taken from the array, not from the stored object.
            lastFunction.setName(functionName[lastFunction.getCmdId() - 1]);
        }else{
            // With no stored cook, the fallback is cmdId 1 at 190℃ for 20, matching the card text
            // set below.
            lastFunction=new Function();
            lastFunction.setCmdId(1);
            lastFunction.setDefultTemp(190);
            lastFunction.setDefultTime(20);
            lastFunction.setName("炸");
            data.setTopFoodName("炸");
            data.setTopFoodTime("20");
            data.setTopFoodTip("190℃");
        }

        
       // Used by both branches, e.g. cmdId 1 picks the first background.
       data.setTopImgId( functionBgImgId[lastFunction.getCmdId() - 1]);
        data.setTitle("空气翻炸锅");
        viewDelegate.setFunctionType("空气翻炸锅烹饪");
    }

    @OnItemClick(R.id.rice_cooker_gridview)
    public void selectFunction(AdapterView<?> parent, View view, int position,
            long id) {
        Intent intent = new Intent();
        // The option screen receives the Function at the tapped position as the "function" extra.
        intent.putExtra("function", functions.get(position));
        intent.setClass(this, FryerCookerOptionActivity.class);
        startActivity(intent);

    }

    @OnClick(2131559133)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.rice_cooker_repice_tv)
    public void repicePage(View v) {
        Intent intent = new Intent();
        intent.putExtra("devicePk", "978795d084834ea18a558418225aeb04");
        intent.setClass(getBaseContext(), DeviceFoodActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.device_start_cooking_btn)
    public void startCooking(View v) {
        FryCookerCmd cookerCmd = new FryCookerCmd();
        cookerCmd.setStart(true);
        // Menu, time and temperature all come from lastFunction, e.g. the fallback sends menu 1,
        // time 20, temperature 190.
        cookerCmd.setMenu(lastFunction.getCmdId());
        cookerCmd.setTime_set(lastFunction.getDefultTime());
        cookerCmd.setTemperature_set(lastFunction.getDefultTemp());
        viewDelegate.startCookingLoading();
        // When sendCmd returns false the cooking screen opens at once and this one closes;
        // otherwise the loading view stays until deviceUpdate clears it.
        if (!deviceManager.sendCmd(cookerCmd)) {
            Intent intent = new Intent();
            intent.setClass(this, FryCookerCookingActivity.class);
            startActivity(intent);
            finish();}
       
    }

    @Override
    public void deviceUpdate() {
        FryCookerResponse cookerResponse = (FryCookerResponse) deviceManager
                .getDeviceResponseByMac(MyGloble.currentControlMac);
        // Each update that reports cooking has started opens the cooking screen; this activity
        // stays underneath until the cooking screen closes it through XAppManager.
        if (cookerResponse != null&&cookerResponse.isStart()) {
                Intent intent = new Intent();
                intent.setClass(this, FryCookerCookingActivity.class);
                startActivity(intent);      
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(!deviceManager.getDeviceIsConnectedByMac(MyGloble.currentControlMac)){
                    showToast("设备已断开,请重新连接");
                    finish();
                }
                // The loading view is cleared on every update, whatever the response says.
                viewDelegate.stopCookingLoading();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding on each resume picks up a last cook saved by the option screen.
        initFunction();
        notifyModelChanged();
        // Closes on resume when the device is no longer connected.
        if(!deviceManager.getDeviceIsConnectedByMac(MyGloble.currentControlMac)){
            finish();
        }
        deviceManager.setDeviceUpdateListener(this);
    }
}
