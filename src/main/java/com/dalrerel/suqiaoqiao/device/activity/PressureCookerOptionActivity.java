/*
 * Lets the user set up and start one pressure-cooker function, either a plain function or a cloud
 * recipe when a recipeId extra is present. onCreate reads the Intent extras and fills the
 * delegate's pickers, limits and cook-style option list. startCooking builds a PressureCookerCmd
 * from the chosen time, pressure and optional appointment, and sends it through deviceManager. The
 * activity is the device listener only between onResume and onPause. When the device reports it
 * has started, deviceUpdate logs the cook, schedules an alarm and moves to
 * PressureCookerCookingActivity.
 */
package com.dalrerel.suqiaoqiao.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Time;
import android.util.Log;
import android.view.View;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.CookOption;
import com.dalrerel.suqiaoqiao.bean.Function;
import com.dalrerel.suqiaoqiao.bean.data.CookData;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerCmd;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerCmd4Cloud;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerResponse;
import com.dalrerel.suqiaoqiao.device.adapter.CookOptionAdapter;
import com.dalrerel.suqiaoqiao.device.delegate.CookOptionDelegate;
import com.dalrerel.suqiaoqiao.manager.CookingAlarmManager;
import com.dalrerel.suqiaoqiao.manager.DataUpdateManager;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;
import com.dalrerel.suqiaoqiao.utils.StringUtils;
import com.dalrerel.suqiaoqiao.view.FunctionProgressView;
import com.xtremeprog.xpgconnect.XPGWifiBinary;

import java.util.ArrayList;
import java.util.List;

public class PressureCookerOptionActivity extends BaseActvity<CookOptionDelegate>
        implements DeviceManager.DeviceListener {
    Function function;
    List<CookOption> cookOptions = new ArrayList<>();
    /**
     * Cook mode code at the selected index of the function's pressure cook types; it is sent only
     * for non-recipe functions with cmdId 30 or less, other than 13.
     */
    int cookingType;
    String recipeId;
    /**
     * These six limits and defaults are filled by setDefultValue from the array that
     * Function.getPressureSetting returns, in the order minTime, maxTime, minKp, maxKp,
     * defultTime, defultKp.
     */
    int minKp;
    int maxKp;
    int minTime;
    int maxTime;
    int defultTime;
    int defultKp;
    /**
     * Last value reported by the pressure slider; it stays 0 until the slider calls back, and
     * startCooking sends it plus 10 as pressure_set.
     */
    int kpValue;
    DataUpdateManager dataUpdateManager;
    PressureCookerCmd4Cloud pressureCookerCmd4Cloud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        function = (Function) getIntent().getSerializableExtra("function");
        // Only read when recipeId is set; its fields decide which controls the recipe allows.
        pressureCookerCmd4Cloud = (PressureCookerCmd4Cloud) getIntent().getSerializableExtra("cmd4cloud");
        recipeId = getIntent().getStringExtra("recipeId");
        viewDelegate.initBaseTitleBar(function.getName());
        dataUpdateManager = DataUpdateManager.getInstance(this);
        viewDelegate.isPressureDevice = true;
        viewDelegate.pv_temp.setProgressListener(new FunctionProgressView.ProgressListener() {
            @Override
            public void progress(int value) {
                viewDelegate.setTemp(value + "Kp");
                kpValue = value;
            }
        });
        // Recipe branch: the recipe's cloud command, not Function.getPressureSetting, supplies the
        // ranges and defaults.
        if (!StringUtils.isEmpty(recipeId)) {
            // The appointment row stays visible only when the recipe's date_minutes is exactly 1.
            if (pressureCookerCmd4Cloud.getDate_minutes() != 1) {
                viewDelegate.hideDateRlt();
            }
            if (pressureCookerCmd4Cloud.getPressure_set() != 0) {
                //有压力可调
                viewDelegate.showTemp();
                viewDelegate.setTempTextDrawable("压力", getResources().getDrawable(R.drawable.device_set_ic_pressure));
            }
            if (pressureCookerCmd4Cloud.getModify_time() == 0) {
                //默认时间
                viewDelegate.setCookingTimeEnable();
            }
            // Called before the range getters below, which supply the limits and default time and
            // pressure passed to the delegate.
            pressureCookerCmd4Cloud.setDefultRang(function.getCmdId());
            viewDelegate.setCookTypeDefultTime(pressureCookerCmd4Cloud.getMinTime(), pressureCookerCmd4Cloud.getMaxTime()
                    , pressureCookerCmd4Cloud.getMinKp(), pressureCookerCmd4Cloud.getMaxKp(), pressureCookerCmd4Cloud.getCooking_time()
                    , pressureCookerCmd4Cloud.getPressure_set());
            // Replaces the title set from the function name with the recipe's name from the global
            // map.
            viewDelegate.initBaseTitleBar(MyGloble.cookingRecipeNames.get(recipeId));
        } else {
            // cmdId 13 gets a fixed time dialog and no pressure or cook-style controls;
            // startCooking also skips mode and pressure for it.
            if (function.getCmdId() == 13) {
                viewDelegate.setTimeDialog(1, 15, 10);
                viewDelegate.hideDateRlt();
            } else {
                // Preloads the limits for the first cook type (index 0), so the pickers start on a
                // valid setting before any option is chosen.
                setDefultValue(0);
                viewDelegate.showTemp();
                viewDelegate.setTempTextDrawable("压力", getResources().getDrawable(R.drawable.device_set_ic_pressure));
                viewDelegate.setOptionList(cookOptions, typeSelectListener);
                // Only functions with cmdId below 30 get the cook-style option; a cmdId of 30 or
                // more leaves cookOptions empty.
                if (function.getCmdId() < 30) {
                    init();
                }
            }
        }
    }

    /**
     * As a field initializer, this listener exists before onCreate passes it to setOptionList.
     */
    CookOptionAdapter.TypeSelectListener typeSelectListener = new CookOptionAdapter.TypeSelectListener() {
        @Override
        public void selectType(int itemPosiotn, int selectId) {
            setDefultValue(selectId);
        }
    };

    /**
     * selector indexes getPressureCookType(), so it must be below that array's length. For
     * example, selector 1 with cook types {3, 7} sets cookingType to 7 and loads the limits for
     * (cmdId, 7).
     */
    public void setDefultValue(int selector) {
        Log.e("cmdId", function.getCmdId() + "");
        int[] value = Function.getPressureSetting(function.getCmdId()
                , function.getPressureCookType()[selector]);
        cookingType = function.getPressureCookType()[selector];
        minTime = value[0];
        maxTime = value[1];
        minKp = value[2];
        maxKp = value[3];
        defultTime = value[4];
        defultKp = value[5];
        viewDelegate.setCookTypeDefultTime(minTime, maxTime, minKp, maxKp, defultTime, defultKp);
    }

    /**
     * Builds a single option whose choice names map each cook-type code through
     * pressrue_cooker_type. For example, codes {2, 5} give the names at indices 2 and 5, in the
     * same order as the selector indices used by setDefultValue.
     */
    public void init() {
        CookOption cookOption = new CookOption();
        cookOption.setImgId(R.drawable.device_set_ic_style);
        cookOption.setName("烹饪方式");
        cookOption.setTip("更大程度上保存菜的各种营养素,含油脂少");
        String[] options = new String[function.getPressureCookType().length];
        for (int i = 0; i < function.getPressureCookType().length; i++) {
            options[i] = PressureCookerResponse.pressrue_cooker_type[function.getPressureCookType()[i]];
        }
        cookOption.setOptionNames(options);
        cookOptions.add(cookOption);
    }

    @Override
    @OnClick(R.id.tvBaseBarLeft)
    public void back(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and cleared in onPause, so updates reach this screen only while it is in
        // the foreground.
        deviceManager.setDeviceUpdateListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        deviceManager.setDeviceUpdateListener(null);
    }

    @OnClick(R.id.start_cooking_btn)
    public void startCooking(View v) {
        PressureCookerCmd cookerCmd = new PressureCookerCmd();
        // Total minutes from the time pickers, e.g. 1 h 30 min gives 90.
        int cookingTime = viewDelegate.hour * 60 + viewDelegate.min;
        cookerCmd.setStart(true);
        // Three cases: a convenient function (cmdId above 30), a basic ingredient function (30 or
        // less), or a cloud recipe.
        if (StringUtils.isEmpty(recipeId)) {
            if (function.getCmdId() > 30) {
                // Convenient codes are offset by 30, so cmdId 33 is sent as convenient 3.
                cookerCmd.setConvenient(function.getCmdId() - 30);
                cookerCmd.setPressure_set(kpValue + 10);
            } else {
                if (function.getCmdId() != 13) {
                    cookerCmd.setCookingMode(cookingType);
                    cookerCmd.setPressure_set(kpValue + 10);
                }
                cookerCmd.setIngredients(function.getCmdId());
            }
        } else {
            // The recipe id is converted to bytes and encoded for the command's recipe-number
            // field.
            cookerCmd.setNet_recipe_num(XPGWifiBinary.encode(StringUtils.changeIntToBytes(recipeId)));
            cookerCmd.setRecipe_basic_fun(function.getCmdId());
            cookerCmd.setSoak_temp(pressureCookerCmd4Cloud.getSoak_temp());
            cookerCmd.setSoak_time(pressureCookerCmd4Cloud.getSoak_time());
            cookerCmd.setPressure_set(kpValue + 10);
        }
        cookerCmd.setCookingTime(cookingTime);
        // The appointment is turned into minutes from now, wrapping past midnight. For example,
        // 07:30 chosen at 22:00 gives 450 + 1440 − 1320 = 570. An equal time takes the else branch
        // and gives a full 1440.
        if (viewDelegate.cb_date.isChecked()) {
            Time t = new Time();
            t.setToNow();
            int dateTime = viewDelegate.dateHour * 60 + viewDelegate.dateMin;
            int currentTime = t.hour * 60 + t.minute;
            if (dateTime > currentTime) {
                cookerCmd.setDateMinutes(dateTime - currentTime);
            } else {
                cookerCmd.setDateMinutes(dateTime + 24 * 60 - currentTime);
            }
            // The command is not sent if the delay is under 120 minutes, or if it is shorter than
            // the cooking time.
            if (cookerCmd.getDateMinutes() < 2 * 60) {
                showToast("预约时间不能小于2个小时");
                return;
            }
            if (cookerCmd.getDateMinutes() - cookingTime < 0) {
                showToast("预约时间不能小于烹饪时间");
                return;
            }
        }
        // If sendCmd returns false, the cooking screen opens at once with the picked time and
        // function; otherwise the screen waits for deviceUpdate.
        if (!deviceManager.sendCmd(cookerCmd)) {
            Intent intent = new Intent();
            intent.putExtra("time", viewDelegate.hour * 60 + viewDelegate.min);
            intent.putExtra("function", function);
            intent.setClass(this, PressureCookerCookingActivity.class);
            startActivity(intent);
            finish();
        }
        // Only non-recipe cooks are stored as the last cook; the mode and pressure are read back
        // from the command just built.
        if (StringUtils.isEmpty(recipeId)) {
            settingManager.setPressureCookerLastCook(function.getCmdId()
                    , cookerCmd.getCookingTime(), cookerCmd.getCookingMode(), cookerCmd.getPressure_set());
        }
        // Hidden again by the UI runnable in deviceUpdate.
        viewDelegate.showStartCookingLoading();
    }


    @Override
    public void deviceUpdate() {
        // The response for the currently controlled MAC is cast to PressureCookerResponse; a null
        // response or a device that has not started only reaches the connection check below.
        PressureCookerResponse cookerResponse = (PressureCookerResponse) deviceManager
                .getDeviceResponseByMac(MyGloble.currentControlMac);
        if (cookerResponse != null && cookerResponse.isStart()) {
            updateHandler.sendEmptyMessage(0);
            String tip;
            // The alarm tip names the convenient function when that code is nonzero; otherwise it
            // names the ingredient.
            if (cookerResponse.getConvenient() != 0) {
                tip = PressureCookerResponse.pressure_cooker_convenient[cookerResponse.getConvenient()];
            } else {
                tip = PressureCookerResponse.pressure_cooker_ingredient[cookerResponse.getIngredients()];
            }
            // Alarm delay is the appointment minutes when set, otherwise the cooking time.
            CookingAlarmManager.addCookingAlarm(
                    this, cookerResponse.getDate_minutes() != 0 ? cookerResponse.getDate_minutes() : cookerResponse.getCooking_time(),
                     tip, StringUtils.changeMacToInt(MyGloble.currentControlMac),
                    cookerResponse.getNet_recipe_num());
            Intent intent = new Intent();
            intent.setClass(this, PressureCookerCookingActivity.class);
            startActivity(intent);
            finish();
        }

        // Runs on every update on the UI thread: a disconnected device shows a toast and closes
        // the screen, and the loading view is hidden either way.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!deviceManager.getDeviceIsConnectedByMac(MyGloble.currentControlMac)) {
                    showToast("设备已断开,请重新连接");
                    finish();
                }
                if (viewDelegate != null) {
                    viewDelegate.hideStartCookingLoading();
                }
            }
        });
    }

    /**
     * Created on the main thread, so the cook count and the CookData save run there. Only recipe
     * cooks are counted and saved.
     */
    Handler updateHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (!StringUtils.isEmpty(recipeId)) {
                MyGloble.currentUser.setCookingNum(MyGloble.currentUser.getCookingNum() + 1);
                if (viewDelegate != null) {
                    updateCookData();
                }
            }
        }
    };

    /**
     * Records the recipe cook locally, then commits it. usedTime is in seconds, and the end time
     * is now plus that span; for example, 1 h 30 min gives "5400" and an end 5,400,000 ms later.
     */
    public void updateCookData() {
        CookData cookData = new CookData();
        cookData.setType("cooking");
        cookData.setMenuId(recipeId);
        cookData.setUsedTime(viewDelegate.hour * 60 * 60 + viewDelegate.min * 60 + "");
        cookData.setStartTime(StringUtils.getStrDate());
        cookData.setEndTime(StringUtils.getStrDate(System.currentTimeMillis()
                        + (viewDelegate.hour * 60 * 60 + viewDelegate.min * 60) *
                        1000,
                "yyyy-MM-dd HH:mm:ss"
        ));
        cookData.setUserId(MyGloble.currentUser.getId());
        cookData.setIsUpLoad(0);
        cookData.setMac(MyGloble.currentControlMac);
        // The device id and product key come from the connected device looked up by the current
        // MAC.
        cookData.setDid(deviceManager.
                getDeviceByMac(MyGloble.currentControlMac).getXpgWifiDevice().getDid());
        cookData.setProductKey(deviceManager.
                getDeviceByMac(MyGloble.currentControlMac).getXpgWifiDevice().getProductKey());
        dataUpdateManager.addCookData(cookData);
        dataUpdateManager.commitData();
        MyGloble.isShareWork = true;
    }


    /**
     * The date dialog's confirm button parses both picker texts as integers; the dialog closes and
     * the tip shows the chosen time only when isCanSaveDate accepts them.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.cooking_time_sure_btn:
                viewDelegate.dateHour = Integer.valueOf(viewDelegate.pk_date_time1.getSelectedText());
                viewDelegate.dateMin = Integer.valueOf(viewDelegate.pk_date_time2.getSelectedText());
                if (viewDelegate.isCanSaveDate()) {
                    viewDelegate.dateDialog.dismiss();
                    viewDelegate.tv_date_tip.setText(viewDelegate.tv_date_time.getText().toString());
                }
                break;
        }
    }
}
