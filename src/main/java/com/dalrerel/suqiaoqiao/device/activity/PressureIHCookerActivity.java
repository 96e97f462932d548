/*
 * Main screen of the pressure IH cooker: a grid of built-in functions, the user's saved custom
 * functions and a one-tap start for the last used function. Taps either send a start command
 * straight to the device or open PressureIHCookerOptionActivity with a Function extra. onResume
 * reloads the custom list and last function and registers as device listener. deviceUpdate opens
 * PressureIHCookingActivity whenever the device reports it has started.
 */
package com.dalrerel.suqiaoqiao.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.CustomFunction;
import com.dalrerel.suqiaoqiao.bean.Function;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureIHCookerCmd;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureIHCookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.SteamRiceCookerCmd;
import com.dalrerel.suqiaoqiao.device.delegate.PressureIHDelegate;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;

import java.util.List;

public class PressureIHCookerActivity extends BaseActvity<PressureIHDelegate>
        implements DeviceManager.DeviceListener {

    /**
     * Built once in onCreate; it backs the grid and the cmdId lookups in getFunctionByCmdId.
     */
    List<Function> function_list1;
    /**
     * Refreshed on every onResume, so startCooking always has a value.
     */
    Function lastFunction;
    List<CustomFunction> customFunctions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        function_list1 = Function.initPressureIHFunction();
        viewDelegate.setFunctionAdapter(function_list1);
    }

    /**
     * Falls back to a fixed default function (cmdId 1, rice type and texture 1, no delay) when no
     * last cook is stored.
     */
    public void lastFunction() {
        lastFunction = settingManager.getPressureIHCookerLastCook();
        if (lastFunction == null) {
            lastFunction = new Function();
            lastFunction.setName("柴火饭");
            lastFunction.setCmdId(1);
            lastFunction.setDefultTime(0);
            lastFunction.setRiceTextrue(1);
            lastFunction.setRiceType(1);
        }
        viewDelegate.setLastFunction(lastFunction);
    }

    @OnClick(R.id.start_cooking_btn)
    public void startCooking(View v) {
        // Rice type is always sent; texture is sent only for functions that isNeedChooseRice
        // accepts. The stored default time goes out as the appointment minutes.
        PressureIHCookerCmd ihCookerCmd = new PressureIHCookerCmd();
        ihCookerCmd.setStart(true);
        ihCookerCmd.setRiceChoice(lastFunction.getRiceType());
        ihCookerCmd.setFunction(lastFunction.getCmdId());
        if (SteamRiceCookerCmd.isNeedChooseRice(lastFunction.getCmdId())) {
            ihCookerCmd.setRiceChoice(lastFunction.getRiceType());
            ihCookerCmd.setTextrueChoice(lastFunction.getRiceTextrue());
        }
        ihCookerCmd.setDateMinutes(lastFunction.getDefultTime());
        deviceManager.sendCmd(ihCookerCmd);
    }

    @OnItemClick(R.id.ih_function_gv)
    public void selectFuncion(AdapterView<?> parent, View view, int position, long id) {
        // The grid item at index 9 starts at once with only its function code and is saved as last
        // cook with zeros; every other item opens the options screen.
        if (position == 9) {
            PressureIHCookerCmd ihCookerCmd = new PressureIHCookerCmd();
            ihCookerCmd.setStart(true);
            ihCookerCmd.setFunction(function_list1.get(position).getCmdId());
            deviceManager.sendCmd(ihCookerCmd);
            settingManager.setPressureIHCookerLastCook(function_list1.get(position).getCmdId(),
                    0, 0, 0);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, PressureIHCookerOptionActivity.class);
            intent.putExtra("function", function_list1.get(position));
            startActivity(intent);
        }
    }

    @OnItemClick(R.id.custom_lv)
    public void selectCustomFunction(AdapterView<?> parent, View view, int position, long id) {
        // Builds a Function from the saved custom entry and takes its time limits from the
        // built-in function with the same cmdId. That cmdId must exist in function_list1, since
        // the lookup result is used directly.
        CustomFunction customFunction = customFunctions.get(position);
        Function function = new Function();
        function.setName(customFunction.getCustomName());
        function.setCmdId(customFunction.getFunctionCmdId());
        function.setRiceTextrue(customFunction.getTextrueChoice());
        function.setRiceType(customFunction.getRiceChoice());
        function.setMaxTime(getFunctionByCmdId(function.getCmdId()).getMaxTime());
        function.setMinTime(getFunctionByCmdId(function.getCmdId()).getMinTime());
        function.setDefultTime(getFunctionByCmdId(function.getCmdId()).getDefultTime());
        Intent intent = new Intent();
        intent.putExtra("function", function);
        // These extras tell the options screen it is editing an existing custom entry, and pass
        // its id and saved appointment time.
        intent.putExtra("isEdit", true);
        intent.putExtra("customFunctionId", customFunction.getId());
        intent.putExtra("date_time", customFunction.getDateTime());
        intent.setClass(this, PressureIHCookerOptionActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.cooking_menu_btn)
    public void gotoFood(View v) {
        Intent intent = new Intent();
        // Fixed device product key that DeviceFoodActivity uses to choose its food list.
        intent.putExtra("devicePk", "e76f614e06754e3fbda6af91d9f1b586");
        intent.setClass(getBaseContext(), DeviceFoodActivity.class);
        startActivity(intent);
    }

    /**
     * Linear search that returns the first function with a matching cmdId, or null if none
     * matches.
     */
    public Function getFunctionByCmdId(int cmdId) {
        for (int i = 0; i < function_list1.size(); i++) {
            if (cmdId == function_list1.get(i).getCmdId()) {
                return function_list1.get(i);
            }
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each resume so that entries added or edited on the options screen show up.
        // An empty list swaps the list for the "no custom" text.
        customFunctions = settingManager.getPressureIHCookerCustoms();
        if (customFunctions.size() == 0) {
            viewDelegate.setVisibility(R.id.custom_lv, View.GONE);
            viewDelegate.setVisibility(R.id.no_custom_tv, View.VISIBLE);
        } else {
            viewDelegate.setVisibility(R.id.no_custom_tv, View.GONE);
            viewDelegate.setVisibility(R.id.custom_lv, View.VISIBLE);
            viewDelegate.setCustomAdapter(customFunctions);
        }
        // Runs after the custom list is set up, so the last-function view reflects the latest
        // stored cook.
        lastFunction();

        deviceManager.setDeviceUpdateListener(this);
    }


    @Override
    public void deviceUpdate() {
        // Reads the response from the device object for the current MAC; it opens the cooking
        // screen on every update that reports a start.
        PressureIHCookerResponse ihCookerResponse = (PressureIHCookerResponse) deviceManager
                .getDeviceByMac(MyGloble.currentControlMac).getCookerResponse();
        if (ihCookerResponse != null && ihCookerResponse.isStart()) {
            Intent intent = new Intent();
            intent.setClass(this, PressureIHCookingActivity.class);
            startActivity(intent);
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.custom_cooking_tv:
                // The tapped row's index is stored in the button's tag and selects the custom
                // entry.
                int position = (int) v.getTag();
                PressureIHCookerCmd cookerCmd = new PressureIHCookerCmd();
                cookerCmd.setStart(true);
                cookerCmd.setFunction(customFunctions.get(position).getFunctionCmdId());
                // The saved cooking time goes into dateMinutes, while a saved "HH:mm" appointment
                // goes into periodMinutes as minutes from now. For example, 06:00 set at 23:30
                // gives 360 + 1440 − 1410 = 390, and an equal time gives 0 because of >=.
                cookerCmd.setDateMinutes(customFunctions.get(position).getCookingTime());
                if (SteamRiceCookerCmd.isNeedChooseRice(cookerCmd.getFunction())) {
                    cookerCmd.setRiceChoice(customFunctions.get(position).getRiceChoice());
                    cookerCmd.setTextrueChoice(customFunctions.get(position).getTextrueChoice());
                }

                if (customFunctions.get(position).isDate()) {
                    Time t = new Time();
                    t.setToNow();
                    int dateHour = Integer.valueOf(customFunctions.get(position).getDateTime().split(":")[0]);
                    int dateMin = Integer.valueOf(customFunctions.get(position).getDateTime().split(":")[1]);
                    int dateTime = dateHour * 60 + dateMin;
                    int currentTime = t.hour * 60 + t.minute;
                    Log.e("dateTime", dateTime + " " + currentTime);
                    if (dateTime >= currentTime) {
                        cookerCmd.setPeriodMinutes(dateTime - currentTime);
                    } else {
                        cookerCmd.setPeriodMinutes(dateTime + 24 * 60 - currentTime);
                    }
                }

                deviceManager.sendCmd(cookerCmd);
                break;
        }
    }

    @Override
    @OnClick(R.id.tvBaseBarLeft)
    public void back(View v) {
        finish();
    }
}
