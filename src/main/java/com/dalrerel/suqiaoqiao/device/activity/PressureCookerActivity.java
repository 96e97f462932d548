/*
 * Main screen for the electric pressure cooker: a grid of functions and a top card that repeats
 * the last cook. Each resume rebuilds the function list and the card from settings, pushes them
 * into the model and registers for device updates; onPause removes that registration. Tapping a
 * grid item opens the option screen, while the start button resends the last cook. A device report
 * that cooking has begun opens the cooking screen.
 */
package com.dalrerel.suqiaoqiao.device.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.DataBindBaseActivity;
import com.dalrerel.suqiaoqiao.bean.Function;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerCmd;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerResponse;
import com.dalrerel.suqiaoqiao.device.binder.RiceCookerBinder;
import com.dalrerel.suqiaoqiao.device.delegate.CookerDelegate;
import com.dalrerel.suqiaoqiao.device.model.CookerModel;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;
import com.xpg.mvvm.databind.DataBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 电压力锅(FC19)主页面
 */
public class PressureCookerActivity extends
        DataBindBaseActivity<CookerDelegate, CookerModel> implements
        DeviceManager.DeviceListener {

    @Override
    public DataBinder getDataBinder() {
        // Supplies the binder that links this screen's model to its views.
        return new RiceCookerBinder();
    }

    /**
     * 九宫格顺序的功能id：食材1-5、收汁提味13、便捷功能31-33(发送时减30)。下面三个图片表与它同序。
     */
    int[] functionCmdId = {1, 2, 3, 4, 5, 13, 31, 32, 33};

    int[] functionImgId = {R.drawable.function_jiyalei, R.drawable.function_niuyangrou,
            R.drawable.function_tijin, R.drawable.function_paigu, R.drawable.function_zaliangzhou,
            R.drawable.function_shouweitizhi, R.drawable.function_xiangnuofan,
            R.drawable.function_baimizhou, R.drawable.function_tuogurou};

    int[] functionTopBgImgId = {R.drawable.bg_jiyalei, R.drawable.bg_niuyangrou,
            R.drawable.bg_tijin, R.drawable.bg_paigu, R.drawable.bg_zaliangzhou,
            R.drawable.bg_shouzhitiwei, R.drawable.bg_xiangnuofan,
            R.drawable.bg_baizhuzhou, R.drawable.bg_tuogurou};

    int[] functionTopImgId = {R.drawable.sel_jiyalei, R.drawable.sel_niuyangrou,
            R.drawable.sel_tijin, R.drawable.sel_paigu, R.drawable.sel_zaliangzhou,
            R.drawable.white_device_pressure_function_ic1, R.drawable.sel_xiangnuofan,
            R.drawable.sel_baizhuzhou, R.drawable.sel_tuogurou};

    /**
     * Set by initFunction, so startLastCooking relies on onResume having run.
     */
    Function lastFunction;

    @Override
    protected void onResume() {
        super.onResume();
        initFunction();
        // Called after initFunction so the rebuilt model reaches the views.
        notifyModelChanged();
        // A disconnected device closes the screen, though the listener stays set until onPause.
        if (!deviceManager.getDeviceIsConnectedByMac(MyGloble.currentControlMac)) {
            finish();
        }
        deviceManager.setDeviceUpdateListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        deviceManager.setDeviceUpdateListener(null);
    }

    public String getFunctionName(int cmdId) {
        // Ids above 30 index the convenient table after subtracting 30, so 32 gives index 2. Other
        // ids index the ingredient table by the id itself, so 13 gives index 13.
        return cmdId > 30 ? PressureCookerResponse.pressure_cooker_convenient[cmdId - 30]
                : PressureCookerResponse.pressure_cooker_ingredient[cmdId];
    }

    /**
     * 每次resume重建，顶部卡片显示上次烹饪
     */
    public void initFunction() {
        List<Function> functions = new ArrayList<>();
        for (int i = 0; i < functionCmdId.length; i++) {
            Function function = new Function();
            function.setImgId(functionImgId[i]);
            function.setCmdId(functionCmdId[i]);
            function.setName(getFunctionName(functionCmdId[i]));
            // 烹饪方式取值见Function.getPressureSetting；收汁提味没有烹饪方式
            if (functionCmdId[i] < 5) {
                function.setPressureCookType(new int[]{1, 2, 3});
            } else if (functionCmdId[i] == 5) {
                function.setPressureCookType(new int[]{4, 5});
            } else if (functionCmdId[i] > 30) {
                function.setPressureCookType(new int[]{0});
            }
            functions.add(function);
        }
        data.setFunctions(functions);

        lastFunction = settingManager.getPressureCookerLastCook();
        // 没有上次烹饪时默认豆/蹄筋 焖炖
        if (lastFunction == null) {
            // Index 4 of the returned settings is the default time and index 5 the pressure; the
            // +10 is undone when the tip is built below.
            int[] value = Function.getPressureSetting(3, 1);
            lastFunction = new Function();
            lastFunction.setCmdId(3);
            lastFunction.setPressureCook(1);
            lastFunction.setDefultTime(value[4]);
            lastFunction.setDefultKp(value[5] + 10);
        }
        // Stays 0 when the saved id is not in the grid, so the first card's images are used.
        int index = 0;
        for (int i = 0; i < functionCmdId.length; i++) {
            if (functionCmdId[i] == lastFunction.getCmdId()) {
                index = i;
            }
        }
        lastFunction.setName(getFunctionName(lastFunction.getCmdId()));
        data.setTopFoodName(lastFunction.getName());
        data.setTopFoodLeft(functionTopImgId[index]);
        data.setTopImgId(functionTopBgImgId[index]);
        data.setTopFoodTime(lastFunction.getDefultTime() + "");
        // 保存的压力比显示的大10
        data.setTopFoodTip(PressureCookerResponse.pressrue_cooker_type[lastFunction.getPressureCook()]
                + "   " + (lastFunction.getDefultKp() == 0 ? 0 : lastFunction.getDefultKp() - 10) + "Kp");
        data.setTitle("电压力锅");
        viewDelegate.setFunctionType("电压力锅烹饪");
    }

    @OnClick(R.id.control_back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.rice_cooker_repice_tv)
    public void repicePage(View view) {
        Intent intent = new Intent();
        intent.putExtra("devicePk", "eda2ed8e1597428fa3fb5f62a23ccd3d");
        intent.setClass(getBaseContext(), DeviceFoodActivity.class);
        startActivity(intent);
    }

    /**
     * position indexes data.getFunctions, the list built in initFunction in grid order.
     */
    @OnItemClick(R.id.rice_cooker_gridview)
    public void selectFunction(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("function", data.getFunctions().get(position));
        intent.setClass(this, PressureCookerOptionActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.device_start_cooking_btn)
    public void startLastCooking(View view) {
        viewDelegate.startCookingLoading();
        PressureCookerCmd cookerCmd = new PressureCookerCmd();
        cookerCmd.setStart(true);
        // Ids below 30 go as ingredients; convenient ids are sent minus 30, so 33 goes as 3.
        if (lastFunction.getCmdId() < 30) {
            cookerCmd.setIngredients(lastFunction.getCmdId());
        } else {
            cookerCmd.setConvenient(lastFunction.getCmdId() - 30);
        }
        // Function 13 sends no mode or pressure, only start, ingredient and time.
        if (lastFunction.getCmdId() != 13) {
            cookerCmd.setCookingMode(lastFunction.getPressureCook());
            cookerCmd.setPressure_set(lastFunction.getDefultKp());
        }
        cookerCmd.setCookingTime(lastFunction.getDefultTime());
        // On false the cooking screen opens with the time and function; on true the loading stays
        // until deviceUpdate stops it.
        if (!deviceManager.sendCmd(cookerCmd)) {
            Intent intent = new Intent();
            intent.putExtra("time", lastFunction.getDefultTime());
            intent.putExtra("function", lastFunction);
            intent.setClass(this, PressureCookerCookingActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void deviceUpdate() {
        PressureCookerResponse response = (PressureCookerResponse) deviceManager
                .getDeviceResponseByMac(MyGloble.currentControlMac);
        // Opens the cooking screen on each start report without finishing this one.
        if (response != null && response.isStart()) {
            Intent intent = new Intent();
            intent.setClass(this, PressureCookerCookingActivity.class);
            startActivity(intent);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!deviceManager.getDeviceIsConnectedByMac(MyGloble.currentControlMac)) {
                    showToast("设备已断开,请重新连接");
                    finish();
                }
                // Runs even after finish is requested for a disconnect.
                viewDelegate.stopCookingLoading();
            }
        });
    }
}
