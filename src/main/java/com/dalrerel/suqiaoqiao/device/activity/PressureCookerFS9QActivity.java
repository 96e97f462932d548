/*
 * Runs the main control screen of an FS9Q pressure cooker: a grid of eleven cooking functions, a
 * top card for the last-used function, and a start button for it. initFunction runs at every
 * onResume, pairing functionName with functionImgId by index and giving each grid position its
 * device cmdId and allowed cook types through setFunctionCmd. The top card comes from the last
 * cook stored by settingManager or, if none is stored, a built-in default. A cmdId below 30 is an
 * ingredient program, and 30 or more a convenient program offset by 30; both the image lookups and
 * startLastCooking depend on this split. Grid taps pass the tapped Function on to the option
 * screen, and device updates received while resumed close this screen on disconnect or open the
 * cooking screen once the device reports it has started.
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
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerFS9QCmd;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerFS9QResponse;
import com.dalrerel.suqiaoqiao.device.binder.RiceCookerBinder;
import com.dalrerel.suqiaoqiao.device.delegate.CookerDelegate;
import com.dalrerel.suqiaoqiao.device.model.CookerModel;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;
import com.xpg.mvvm.databind.DataBinder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PressureCookerFS9QActivity extends
        DataBindBaseActivity<CookerDelegate, CookerModel> implements
        DeviceManager.DeviceListener {

    @Override
    public DataBinder getDataBinder() {
        return new RiceCookerBinder();
    }

    /**
     * Eleven entries; the index order matches functionImgId and the cases of setFunctionCmd.
     */
    String[] functionName = new String[]{"快速脱骨肉", "香糯饭", "快煮饭", "白米粥",
            "杂粮粥", "肉类排骨", "鸡鸭类", "牛羊肉类", "蹄筋", "豆类", "收汁提味"};

    /**
     * Indexed by ingredient cmdId minus 1, so the default cmdId 3 picks index 2, bg_tijin.
     */
    int[] fucntionTopBgImgId = {R.drawable.bg_jiyalei,
            R.drawable.bg_niuyangrou, R.drawable.bg_tijin,
            R.drawable.bg_paigu, R.drawable.bg_paigu, R.drawable.bg_paigu
            , R.drawable.bg_paigu, R.drawable.bg_paigu, R.drawable.bg_doulei,
            R.drawable.dylg_jyr, R.drawable.dylg_jyr, R.drawable.dylg_jyr, R.drawable.bg_shouzhitiwei};

    /**
     * Indexed by convenient cmdId minus 31, covering cmdIds 31 to 35.
     */
    int[] fucntionTopBgImgId4Convenient = {R.drawable.bg_tuogurou,
            R.drawable.bg_xiangnuofan, R.drawable.bg_kuaizhufan,
            R.drawable.bg_baizhuzhou, R.drawable.bg_zaliangzhou};

    int[] functionImgId = {R.drawable.function_tuogurou,
            R.drawable.function_xiangnuofan, R.drawable.function_kuaizhu,

            R.drawable.function_baimizhou, R.drawable.function_zaliangzhou,
            R.drawable.function_paigu, R.drawable.function_jiyalei,
            R.drawable.function_niuyangrou, R.drawable.function_tijin, R.drawable.function_doulei, R.drawable.function_shouweitizhi};

    /**
     * Indexed by cmdId minus 1 like fucntionTopBgImgId; cmdId 4 gives index 3, sel_paigu.
     */
    int[] functionTopImgId = {
            R.drawable.sel_jiyalei, R.drawable.sel_niuyangrou,
            R.drawable.sel_tijin, R.drawable.sel_paigu, R.drawable.white_device_pressure_function_ic5,
            R.drawable.white_device_pressure_function_ic6, R.drawable.white_device_pressure_function_ic7, R.drawable.white_device_pressure_function_ic8
            , R.drawable.sel_doulei, R.drawable.white_device_pressure_function_ic8
            , R.drawable.white_device_pressure_function_ic8, R.drawable.white_device_pressure_function_ic8, R.drawable.white_device_pressure_function_ic1};
    int[] functionTopImgId4Convenient = {R.drawable.sel_tuogurou,
            R.drawable.sel_xiangnuofan, R.drawable.sel_kuaizhufan, R.drawable.sel_baizhuzhou, R.drawable.sel_zaliangzhou};

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewDelegate.setVisibility(R.id.title_right, View.GONE);
        viewDelegate.setTextViewText(R.id.title_right, "语音");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on each resume so a changed stored last cook shows whenever the screen returns
        // to the foreground.
        initFunction();

        notifyModelChanged();
        // The screen closes before it registers as listener if the device is not connected.
        if (!deviceManager.getDeviceIsConnectedByMac(MyGloble.currentControlMac)) {
            finish();
        }
        deviceManager.setDeviceUpdateListener(this);
    }


    public void initFunction() {
        List<Function> functions = new ArrayList<>();
        for (int i = 0; i < functionName.length; i++) {
            Function function = new Function();
            function.setImgId(functionImgId[i]);
            function.setName(functionName[i]);
            // The index set here is replaced by setFunctionCmd, whose cases cover every position
            // from 0 to 10.
            function.setCmdId(i);

            setFunctionCmd(i, function);
            functions.add(function);
        }

        ((CookerModel) data).setFunctions(functions);

        // Left image used unless a stored last cook replaces it below.
        data.setTopFoodLeft(R.drawable.sel_tijin);
        lastFunction = settingManager.getPressureCookerFS9QLastCook();
        // 获取最后一次烹饪
        if (lastFunction != null) {
            // Ingredient name uses cmdId directly while images use cmdId minus 1: cmdId 4 gives
            // ingredient[4] and sel_paigu; convenient cmdId 33 gives convenient[3] and, at index
            // 2, sel_kuaizhufan with bg_kuaizhufan.
            if (lastFunction.getCmdId() < 30) {
                data.setTopFoodName(PressureCookerFS9QResponse.pressure_cooker_ingredient[lastFunction
                        .getCmdId()]);
                data.setTopFoodLeft(functionTopImgId[lastFunction
                        .getCmdId() - 1]);
                data.setTopImgId(fucntionTopBgImgId[lastFunction
                        .getCmdId() - 1]);
            } else {
                data.setTopFoodName(PressureCookerFS9QResponse.pressure_cooker_convenient[lastFunction
                        .getCmdId() - 30]);
                data.setTopFoodLeft(functionTopImgId4Convenient[lastFunction
                        .getCmdId() - 31]);
                data.setTopImgId(fucntionTopBgImgId4Convenient[lastFunction
                        .getCmdId() - 31]);
            }
            // The tip joins the cook-type name with the stored pressure minus 10, leaving 0 as 0,
            // so a stored 40 shows "30Kp".
            data.setTopFoodTime(lastFunction.getDefultTime() + "");
            data.setTopFoodTip(PressureCookerFS9QResponse.pressrue_cooker_type[lastFunction
                    .getPressureCook()]
                    + "   "
                    + (lastFunction.getDefultKp() == 0 ? 0 : lastFunction
                    .getDefultKp() - 10) + "Kp");
            // Replaces the stored name with the one just shown, so the Function passed to the
            // cooking screen carries it.
            lastFunction.setName(data.getTopFoodName());
        } else {
            // The fallback matches the 蹄筋 program: cmdId 3, cook type 1, stored pressure 40, shown
            // as 30Kp, time 50.
            data.setTopFoodName("蹄筋");
            data.setTopFoodTime("50");
            data.setTopFoodTip("焖炖 30Kp");

            lastFunction = new Function();

            lastFunction.setDefultTime(50);
            lastFunction.setName("蹄筋");
            lastFunction.setCmdId(3);
            lastFunction.setPressureCook(1);
            lastFunction.setDefultKp(40);
            data.setTopImgId(fucntionTopBgImgId[lastFunction
                    .getCmdId() - 1]);

        }
        data.setTitle("鲜呼吸100快速电压力锅");
        viewDelegate.setFunctionType("鲜呼吸100快速电压力锅");
    }



    /**
     * Positions 0 to 4 become convenient cmdIds 31 to 35 with only cook type 0; positions 5 to 8
     * are meat programs sharing types {1, 2, 10, 3, 6}; 9 allows only type 2; 10 gets cmdId 13
     * with no type list. Any position outside 0 to 10 leaves the Function unchanged.
     */
    public void setFunctionCmd(int position, Function function) {
        switch (position) {
            case 0:// 快速脱骨肉
                function.setCmdId(31);
                function.setPressureCookType((new int[]{0}));
                break;
            case 1:// 香糯饭
                function.setCmdId(32);
                function.setPressureCookType((new int[]{0}));
                break;
            case 2:// 快煮饭
                function.setCmdId(33);
                function.setPressureCookType((new int[]{0}));
                break;
            case 3:// 白米粥
                function.setCmdId(34);
                function.setPressureCookType((new int[]{0}));
                break;
            case 4:// 杂粮粥
                function.setCmdId(35);
                function.setPressureCookType((new int[]{0}));
                break;
            case 5:// 排骨
                function.setCmdId(4);
                function.setPressureCookType((new int[]{1, 2, 10, 3, 6}));
                break;
            case 6:// 鸡鸭类
                function.setCmdId(1);
                function.setPressureCookType((new int[]{1, 2, 10, 3, 6}));
                break;
            case 7:// 牛羊肉类
                function.setCmdId(2);
                function.setPressureCookType((new int[]{1, 2, 10, 3, 6}));
                break;
            case 8:// 蹄筋
                function.setCmdId(3);
                function.setPressureCookType((new int[]{1, 2, 10, 3, 6}));
                break;
            case 9:// 豆类
                function.setCmdId(9);
                function.setPressureCookType((new int[]{2}));
                break;
            case 10:// 收汁提味功能
                function.setCmdId(13);
                break;
        }
    }

    @OnClick(R.id.title_right)
    public void voiceChange(View view) {
        PressureCookerFS9QResponse pressureCookerFS9QResponse = (PressureCookerFS9QResponse) deviceManager.getDeviceByMac(MyGloble.currentControlMac).getCookerResponse();
        PressureCookerFS9QCmd cookerFS9QCmd = new PressureCookerFS9QCmd();
        // Turns voice off when the device reports 1 and on for any other value; only the voice
        // field is set on the command.
        cookerFS9QCmd.setVoice_set(pressureCookerFS9QResponse.getVoice_set() == 1 ? false : true);
        deviceManager.sendCmd(cookerFS9QCmd);
    }

    @OnClick(2131559133)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.rice_cooker_repice_tv)
    public void repicePage(View view) {
        Intent intent = new Intent();
        intent.putExtra("devicePk", "fe5de969d9ad42198568cd60b6dcb2ad");
        intent.setClass(getBaseContext(), DeviceFoodActivity.class);
        startActivity(intent);
    }

    @OnItemClick(R.id.rice_cooker_gridview)
    public void selectFunction(AdapterView<?> parent, View view, int position,
                               long id) {
        Intent intent = new Intent();
        // Position matches the model list because the grid shows the functions in the order
        // initFunction built them.
        intent.putExtra("function",
                (Serializable) ((CookerModel) data).getFunctions().get(
                        position));
        intent.setClass(this, PressureCookerFS9QOptionActivity.class);
        startActivity(intent);
    }

    @Override
    public void deviceUpdate() {
        // The null check covers both the UI-thread work and the start check below.
        if (viewDelegate != null) {

            runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    if (!deviceManager.getDeviceIsConnectedByMac(MyGloble.currentControlMac)) {
                        showToast("设备已断开,请重新连接");
                        finish();
                    }
                    // Ends the loading state that startLastCooking began.
                    viewDelegate.stopCookingLoading();
                }
            });
            // Runs on the calling thread rather than in the Runnable; each update that reports a
            // started program starts PressureCookerFS9QCookingActivity.
            PressureCookerFS9QResponse response = (PressureCookerFS9QResponse) deviceManager
                    .getDeviceByMac(MyGloble.currentControlMac)
                    .getCookerResponse();
            if (response != null && response.isStart()) {
                Intent intent = new Intent();
                intent.setClass(this, PressureCookerFS9QCookingActivity.class);
                startActivity(intent);
            }

        }

    }


    /**
     * Function shown in the top card; initFunction sets it to the stored last cook or the default
     * before the start button is used.
     */
    Function lastFunction;

    @OnClick(R.id.device_start_cooking_btn)
    public void startLastCooking(View view) {
        viewDelegate.startCookingLoading();
        PressureCookerFS9QCmd cookerCmd = new PressureCookerFS9QCmd();
        cookerCmd.setStart(true);
        // The split at 30 picks the field: cmdId 33 sends setConvenient(3), while cmdId 4 sends
        // setIngredients(4).
        if (lastFunction.getCmdId() < 30) {
            cookerCmd.setIngredients(lastFunction.getCmdId());
        } else {
            cookerCmd.setConvenient(lastFunction.getCmdId() - 30);
        }
        // cmdId 13 (收汁提味) sends no cooking mode or pressure, matching its empty cook-type list in
        // setFunctionCmd.
        if (lastFunction.getCmdId() != 13) {

            cookerCmd.setCookingMode(lastFunction.getPressureCook());
            cookerCmd.setPressure_set(lastFunction.getDefultKp());
        }
        cookerCmd.setCookingTime(lastFunction.getDefultTime());
        // When sendCmd returns false the cooking screen opens here with the time and function
        // extras; otherwise deviceUpdate opens it once the device reports a start.
        if (!deviceManager.sendCmd(cookerCmd)) {
            Intent intent = new Intent();
            intent.putExtra("time", lastFunction.getDefultTime());
            intent.putExtra("function", lastFunction);
            intent.setClass(this, PressureCookerFS9QCookingActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
