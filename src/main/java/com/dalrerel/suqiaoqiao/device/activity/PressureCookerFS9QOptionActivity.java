/*
 * Lets the user set up and start a pressure cooker run, either for a cloud recipe (a non-empty
 * recipeId extra, with limits taken from the cmd4cloud extra) or for a built-in function chosen by
 * its cmdId. onCreate picks one of three setups from the intent extras. The pressure slider,
 * cook-type list and time pickers fill fields and viewDelegate, and startCooking reads them to
 * build and send a PressureCookerFS9QCmd. The activity listens for device updates only between
 * onResume and onPause. When the device reports a started run, deviceUpdate sets an alarm, records
 * usage through updateHandler and opens the cooking screen.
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
import com.lidroid.xutils.view.annotation.event.OnCompoundButtonCheckedChange;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.CookOption;
import com.dalrerel.suqiaoqiao.bean.Function;
import com.dalrerel.suqiaoqiao.bean.data.CookData;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerFS9QCmd;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerFS9QCmd4Cloud;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerFS9QResponse;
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

public class PressureCookerFS9QOptionActivity extends BaseActvity<CookOptionDelegate>
        implements DeviceManager.DeviceListener {
    List<CookOption> cookOptions = new ArrayList<>();
    Function function;
    /**
     * Last value reported by the pressure slider listener; it stays 0 until the slider reports.
     */
    int kpValue;
    DataUpdateManager dataUpdateManager;
    int cookingType;
    int defultTime, defultKp;
    int minTime, maxTime, minKp, maxKp;
    String recipeId;
    /**
     * dispatchMessage is overridden, so any message, including the sendEmptyMessage(0) from
     * deviceUpdate, runs this body. Only recipe runs bump the user's cooking count and store cook
     * data.
     */
    Handler updateHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (!StringUtils.isEmpty(recipeId)) {
                MyGloble.currentUser.setCookingNum(MyGloble.currentUser.getCookingNum() + 1);
                if (viewDelegate != null)
                    updateCookData();
            }
        }
    };
    PressureCookerFS9QCmd4Cloud pressureCookerCmd4Cloud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        function = (Function) getIntent().getSerializableExtra("function");
        pressureCookerCmd4Cloud = (PressureCookerFS9QCmd4Cloud) getIntent().getSerializableExtra("cmd4cloud");
        recipeId = getIntent().getStringExtra("recipeId");

        // 设置标题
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

        if (!StringUtils.isEmpty(recipeId)) {
            // Only a date_minutes value of 1 keeps the reservation row visible for a recipe.
            if (pressureCookerCmd4Cloud.getDate_minutes() != 1) {
                viewDelegate.hideDateRlt();
            }
            if (pressureCookerCmd4Cloud.getPressure_set() != 0) {
                viewDelegate.showTemp();
                viewDelegate.setTempTextDrawable("压力", getResources().getDrawable(R.drawable.device_set_ic_pressure));
            }
            if (pressureCookerCmd4Cloud.getModify_time() == 0) {
                viewDelegate.setCookingTimeEnable();
            }
            // Limits must be set from the base function's cmdId before the min/max getters below
            // are read.
            pressureCookerCmd4Cloud.setDefultRang(function.getCmdId());
            viewDelegate.setCookTypeDefultTime(
                    pressureCookerCmd4Cloud.getMinTime(),
                    pressureCookerCmd4Cloud.getMaxTime(),
                    pressureCookerCmd4Cloud.getMinKp(),
                    pressureCookerCmd4Cloud.getMaxKp(),
                    pressureCookerCmd4Cloud.getCooking_time(),
                    pressureCookerCmd4Cloud.getPressure_set());
            // Replaces the function-name title set above with the recipe's name from the global
            // map.
            viewDelegate.initBaseTitleBar(MyGloble.cookingRecipeNames.get(recipeId));
            viewDelegate.setVisibility(R.id.add_food_rlt, pressureCookerCmd4Cloud.getAdd_food_switch() == 0 ? View.GONE : View.VISIBLE);
        } else if (function.getCmdId() == 13 || function.getCmdId() == 31) {
            if (function.getCmdId() == 13) {
                viewDelegate.setTimeDialog(1, 15, 8);
                viewDelegate.hideDateRlt();
            } else {
                viewDelegate.setTimeDialog(17, 30, 20);
            }
        } else {
            // Index 0 selects the first cook type of this function as the starting default.
            setDefultValue(0);
            viewDelegate.showTemp();
            viewDelegate.setTempTextDrawable("压力", getResources().getDrawable(R.drawable.device_set_ic_pressure));
            viewDelegate.setOptionList(cookOptions, typeSelectListener);
            viewDelegate.setVisibility(R.id.add_food_rlt, View.VISIBLE);
            // Only functions below 30 get the cook-type option. init adds it to the same list
            // object already passed to setOptionList.
            if (function.getCmdId() < 30) {
                init();
            } else {
                viewDelegate.setVisibility(R.id.add_food_rlt, View.GONE);
            }
        }

    }

    /**
     * selectType is an index into function.getPressureCookType(). The returned array is read by
     * position as min time, max time, min kp, max kp, default time and default kp, and it is
     * pushed to the view.
     */
    public void setDefultValue(int selectType) {
        int[] value = Function.getPressureFS9QSetting(function.getCmdId(),
                function.getPressureCookType()[selectType]);
        cookingType = function.getPressureCookType()[selectType];
        Log.e("cmdId", cookingType + "");
        minTime = value[0];
        maxTime = value[1];
        minKp = value[2];
        maxKp = value[3];
        defultTime = value[4];
        defultKp = value[5];
        viewDelegate.setCookTypeDefultTime(minTime, maxTime, minKp, maxKp, defultTime, defultKp);
    }

    /**
     * The adapter's selectId is used directly as the cook-type index.
     */
    CookOptionAdapter.TypeSelectListener typeSelectListener = new CookOptionAdapter.TypeSelectListener() {
        @Override
        public void selectType(int itemPosition, int selectId) {
            setDefultValue(selectId);
        }
    };

    /**
     * 初始化选项列表
     */
    public void init() {
        CookOption cookOption = new CookOption();
        cookOption.setImgId(R.drawable.device_set_ic_style);
        cookOption.setName("烹饪方式");
        cookOption.setTip("更大程度上保存菜的各种营养素,含油脂少");
        // Each option label comes from the shared type-name table, indexed by the function's
        // cook-type code.
        String[] options = new String[function.getPressureCookType().length];
        for (int i = 0; i < function.getPressureCookType().length; i++) {
            options[i] = PressureCookerFS9QResponse.pressrue_cooker_type[function.getPressureCookType()[i]];
        }
        cookOption.setOptionNames(options);
        cookOptions.add(cookOption);
    }

    @OnClick(R.id.tvBaseBarLeft)
    @Override
    public void back(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and clearing in onPause means deviceUpdate only fires while this screen
        // is in the foreground.
        deviceManager.setDeviceUpdateListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        deviceManager.setDeviceUpdateListener(null);
    }

    @OnCompoundButtonCheckedChange(R.id.cb_add_food)
    public void addFood(View v, boolean isChecked) {
        // Reservation and adding food mid-cook are mutually exclusive, so checking add-food while
        // a reservation is on unchecks it again. The re-fired callback with false does nothing.
        if (isChecked) {
            if (viewDelegate.cb_date.isChecked()) {
                showToast("预约与中途加菜无法同时开启");
                viewDelegate.cb_add_food.setChecked(false);
            }
        }
    }

    @OnClick(R.id.start_cooking_btn)
    public void startCooking(View v) {
        PressureCookerFS9QCmd cookerCmd = new PressureCookerFS9QCmd();
        // Cooking time is in minutes, so 1 h 20 min gives 80.
        int cookingTime = viewDelegate.hour * 60 + viewDelegate.min;
        cookerCmd.setStart(true);
        cookerCmd.setAddFood(viewDelegate.cb_add_food.isChecked());
        if (!StringUtils.isEmpty(recipeId)) {
            cookerCmd.setNet_recipe_num(XPGWifiBinary.encode(StringUtils.changeIntToBytes(recipeId)));
            cookerCmd.setRecipe_basic_fun(function.getCmdId());
            cookerCmd.setSoak_temp(pressureCookerCmd4Cloud.getSoak_temp());
            cookerCmd.setSoak_time(pressureCookerCmd4Cloud.getSoak_time());
            // The sent pressure is the slider value plus 10, so a slider value of 60 is sent as
            // 70.
            cookerCmd.setPressure_set(kpValue + 10);
        } else {
            if (function.getCmdId() > 30) {
                // Functions above 30 are sent as a convenience menu numbered from 1, so cmdId 32
                // sends 2. cmdId 31 always gets a fixed pressure of 110.
                cookerCmd.setConvenient(function.getCmdId() - 30);
                if (function.getCmdId() == 31) {
                    cookerCmd.setPressure_set(110);
                } else {
                    cookerCmd.setPressure_set(kpValue + 10);
                }
            } else {
                // cmdId 13 sends no cooking mode or pressure, only the ingredient code.
                if (function.getCmdId() != 13) {
                    cookerCmd.setCookingMode(cookingType);
                    cookerCmd.setPressure_set(kpValue + 10);
                }
                cookerCmd.setIngredients(function.getCmdId());
            }
        }

        cookerCmd.setCookingTime(cookingTime);
        if (viewDelegate.cb_date.isChecked()) {
            Time t = new Time();
            t.setToNow();
            int dateTime = viewDelegate.dateHour * 60 + viewDelegate.dateMin;
            int currentTime = t.hour * 60 + t.minute;
            // The reservation is measured in minutes from now and wraps past midnight. At 22:00
            // (1320) with a target of 07:30 (450), the else branch gives 450 + 1440 − 1320 = 570.
            // An equal time gives a full 1440.
            if (dateTime > currentTime) {
                cookerCmd.setDateMinutes(dateTime - currentTime);
            } else {
                cookerCmd.setDateMinutes(dateTime + 1440 - currentTime);
            }
            // Both checks return before sending, so the loading indicator is never shown for a
            // rejected reservation.
            if (cookerCmd.getDateMinutes() < 120) {
                showToast("预约时间不能小于2个小时");
                return;
            }

            if ((cookerCmd.getDateMinutes() - cookingTime) < 0) {
                showToast("预约时间不能小于烹饪时间");
                return;
            }

        }

        // The cooking screen is opened here only when sendCmd returns false. Otherwise navigation
        // waits for deviceUpdate to see the device started.
        if (!deviceManager.sendCmd(cookerCmd)) {
            Intent intent = new Intent();
            intent.putExtra("time", viewDelegate.hour * 60 + viewDelegate.min);
            intent.putExtra("function", function);
            intent.setClass(this, PressureCookerFS9QCookingActivity.class);
            startActivity(intent);
            finish();
        }
        // The last-cook settings are saved only for built-in functions, and regardless of what
        // sendCmd returned.
        if (StringUtils.isEmpty(recipeId)) {
            settingManager.setPressureCookerFS9QLastCook(function.getCmdId(), cookerCmd.getCookingTime()
                    , cookerCmd.getCookingMode(), cookerCmd.getPressure_set());
        }
        viewDelegate.showStartCookingLoading();
    }

    @Override
    public void deviceUpdate() {
        PressureCookerFS9QResponse cookerResponse = (PressureCookerFS9QResponse) deviceManager.getDeviceResponseByMac(MyGloble.currentControlMac);
        if (cookerResponse != null && cookerResponse.isStart()) {
            String tip;
            // A non-zero menu value means a convenience program, so its name is used. Otherwise
            // the name comes from the ingredient code.
            if (cookerResponse.getMenu() != 0) {
                tip = PressureCookerFS9QResponse.pressure_cooker_convenient[cookerResponse.getMenu()];
            } else {
                tip = PressureCookerFS9QResponse.pressure_cooker_ingredient[cookerResponse.getIngredients()];
            }
            // The alarm uses the reservation minutes when set, or else the cooking time.
            CookingAlarmManager.addCookingAlarm(this,
                    cookerResponse.getDate_minutes() != 0 ? cookerResponse.getDate_minutes() : cookerResponse.getCooking_time(), tip, StringUtils.changeMacToInt(MyGloble.currentControlMac), cookerResponse.getNet_recipe_num());
            updateHandler.sendEmptyMessage(0);
            Intent intent = new Intent();
            intent.setClass(this, PressureCookerFS9QCookingActivity.class);
            startActivity(intent);
            finish();
        }

        // The UI work is posted through runOnUiThread. It still runs after finish() above, so the
        // loading indicator is hidden in every case, and a lost connection closes the screen.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!deviceManager.getDeviceIsConnectedByMac(MyGloble.currentControlMac)) {
                    showToast("设备已断开,请重新连接");
                    finish();
                }
                if (viewDelegate != null)
                    viewDelegate.hideStartCookingLoading();
            }
        });

    }

    /**
     * Builds a usage record for the recipe just started and commits it through DataUpdateManager,
     * with the upload flag set to 0.
     */
    public void updateCookData() {
        CookData cookData = new CookData();
        cookData.setType("cooking");
        cookData.setMenuId(recipeId);
        // The duration is in seconds, so 1 h 20 min gives 4800. The end time below is now plus
        // 4800000 ms.
        cookData.setUsedTime((viewDelegate.hour * 3600) + (viewDelegate.min * 60) + "");
        cookData.setStartTime(StringUtils.getStrDate());
        cookData.setEndTime(StringUtils.getStrDate(System.currentTimeMillis() + ((viewDelegate.hour * 3600) + (viewDelegate.min * 60)) * 1000, "yyyy-MM-dd HH:mm:ss"));
        cookData.setUserId(MyGloble.currentUser.getId());
        cookData.setIsUpLoad(0);
        cookData.setMac(MyGloble.currentControlMac);
        // The device must be found by currentControlMac, because its did and productKey are read
        // here.
        cookData.setDid(deviceManager.getDeviceByMac(MyGloble.currentControlMac).getXpgWifiDevice().getDid());
        cookData.setProductKey(deviceManager.getDeviceByMac(MyGloble.currentControlMac).getXpgWifiDevice()
                .getProductKey());
        dataUpdateManager.addCookData(cookData);
        dataUpdateManager.commitData();
        MyGloble.isShareWork = true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.cooking_time_sure_btn:
                // Integer.valueOf throws NumberFormatException if a picker's text is not a number.
                // The values are stored even when isCanSaveDate rejects them and the dialog stays
                // open.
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
