/*
 * Lets the user choose options for a rice cooker function and start it on the current device.
 * onCreate reads the function, an optional recipeId and a cloud command from the intent. With an
 * empty recipeId the time ranges come from the function; otherwise they come from the cloud
 * command. For cmdIds 3, 4 and 10, init adds two radio groups whose listeners keep rice_choose and
 * taste_choose current. startCooking checks the appointment and sends a RiceCookerCmd, and
 * deviceUpdate, registered in onResume, waits for the device to report a start before opening the
 * cooking screen and, through updateHandler, logging recipe runs.
 */
package com.dalrerel.suqiaoqiao.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.CookOption;
import com.dalrerel.suqiaoqiao.bean.Function;
import com.dalrerel.suqiaoqiao.bean.data.CookData;
import com.dalrerel.suqiaoqiao.bean.devicebean.RiceCookerCmd;
import com.dalrerel.suqiaoqiao.bean.devicebean.RiceCookerCmd4Cloud;
import com.dalrerel.suqiaoqiao.bean.devicebean.RiceCookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.SteamRiceCookerResponse;
import com.dalrerel.suqiaoqiao.device.delegate.CookOptionDelegate;
import com.dalrerel.suqiaoqiao.manager.CookingAlarmManager;
import com.dalrerel.suqiaoqiao.manager.DataUpdateManager;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;
import com.dalrerel.suqiaoqiao.utils.StringUtils;
import com.xtremeprog.xpgconnect.XPGWifiBinary;

import java.util.ArrayList;
import java.util.List;

public class RiceCookerOptionActivity extends BaseActvity<CookOptionDelegate> implements DeviceManager.DeviceListener {
    Function function;
    String recipeId;
    RiceCookerCmd4Cloud riceCookerCmd4Cloud;
    List<CookOption> cookOptions = new ArrayList<CookOption>();
    /**
     * Both choices are 1-based (radio tag plus one) and start at 1; onCreate raises both to 2 for
     * cmdId 10.
     */
    int rice_choose = 1;//米种
    int taste_choose = 1;//口感

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // function is dereferenced unconditionally below, so the intent must carry it;
        // riceCookerCmd4Cloud is only read when recipeId is non-empty.
        function = (Function) getIntent().getSerializableExtra("function");
        recipeId = getIntent().getStringExtra("recipeId");
        riceCookerCmd4Cloud = (RiceCookerCmd4Cloud) getIntent().getSerializableExtra("cmd4cloud");
        dataUpdateManager = DataUpdateManager.getInstance(this);

        // An empty recipeId means a plain function run, not a cloud recipe.
        if (StringUtils.isEmpty(recipeId)) {
            // Only these three cmdIds get rice and texture options, and the delegate flags must be
            // set before init builds the option lists.
            if (function.getCmdId() == 3 || function.getCmdId() == 4 || function.getCmdId() == 10) {
                if (function.getCmdId() == 3) {
                    viewDelegate.isFrieWood = true;
                } else if (function.getCmdId() == 10) {// 煲仔饭
                    viewDelegate.isBaoFan = true;
                    // Both choices are also written into function so that the call at the end of
                    // onCreate preselects the second button in each group.
                    rice_choose = 2;
                    taste_choose = 2;
                    function.setRiceTextrue(2);
                    function.setRiceType(2);
                } else {
                    viewDelegate.isSmallCook = true;
                }
                init();
            }
            boolean isCake = function.getCmdId() == 7;
            // cmdIds 7 and 10 both count as cake here, which hides the appointment row.
            isCake =isCake|function.getCmdId() == 10;
            // 预约时间设置
            if (isCake) {
                viewDelegate.hideDateRlt();
                viewDelegate.isCake = true;
            }
            // A default time of 0 means the function's cooking time cannot be changed.
            if (function.getDefultTime() != 0) {
                viewDelegate.setTimeDialog(function.getMinTime(), function.getMaxTime(), function.getDefultTime());
            }
            else {// 其他直接不可修改时间
                viewDelegate.setCookingTimeEnable();
            }

            // 设置标题栏
            viewDelegate.initBaseTitleBar(function.getName());

        } else {

            // In recipe mode the cloud command decides whether an appointment is offered and
            // whether the time may be edited.
            if (riceCookerCmd4Cloud.getPeriod_minutes() != 1) {
                viewDelegate.hideDateRlt();
            }
            if (riceCookerCmd4Cloud.getModify_time() == 0) {
                viewDelegate.setCookingTimeEnable();
            }

            // 设置最大最小值和默认值
            riceCookerCmd4Cloud.setDefultRang(function.getCmdId());
            if (function.getCmdId() == 4) {
                viewDelegate.isCake = true;
            }
            viewDelegate.setTimeDialog(riceCookerCmd4Cloud.getMinTime(), riceCookerCmd4Cloud.getMaxTime(),
                    riceCookerCmd4Cloud.getDate_minutes());
            // 设置标题栏
            viewDelegate.initBaseTitleBar(MyGloble.cookingRecipeNames.get(recipeId));
        }
        // Stored choices are 1-based but the delegate takes 0-based indexes, so choices of 2 and 2
        // select index 1 in each group.
        viewDelegate.setRiceChoose(function.getRiceType() - 1, function.getRiceTextrue() - 1);
    }

    /**
     * 米种和口感的选项设置
     */
    public void init() {

        CookOption cookOption = new CookOption();
        cookOption.setImgId(R.drawable.device_set_ic_rice);
        cookOption.setName("米种");
        cookOption.setTip("香米可消除疲劳,有助于增进食欲。");
        if (function.getCmdId() == 3 || function.getCmdId() == 10) {
            // cmdIds 3 and 10 use one set of rice names; cmdId 4 uses the other.
            cookOption.setOptionNames(RiceCookerResponse.rice_type);
        } else {
            cookOption.setOptionNames(RiceCookerResponse.rice_type2);
        }
        viewDelegate.addOptionList(cookOption, new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                // The tag holds the 0-based option index as a string, so tag "2" gives rice_choose
                // 3.
                rice_choose = Integer.valueOf((String) radioButton.getTag()) + 1;
                // For cmdId 10 any choice other than 2 re-checks the second button, which fires
                // this listener again with 2 and sets the tip from there.
                if (function.getCmdId() == 10 && rice_choose != 2) {
                    ((RadioButton) viewDelegate.radioGroups.get(0).getChildAt(1)).setChecked(true);
                    Toast.makeText(RiceCookerOptionActivity.this, "煲仔饭只支持适中香米", 1000).show();
                } else {
                    // Choice 4 forces the texture group onto its second option; the texture
                    // listener enforces the same rule from its side.
                    if (rice_choose == 4) {
                        ((RadioButton) viewDelegate.radioGroups.get(1).getChildAt(1)).setChecked(true);
                    }
                    // rice_choose is 1-based, so the tip array is indexed with rice_choose - 1.
                    viewDelegate.tv_rice_tip.get(0).setText(SteamRiceCookerResponse.rice_type_tip[rice_choose - 1]);
                }
            }
        });

        CookOption cookOption2 = new CookOption();
        cookOption2.setImgId(R.drawable.device_set_ic_taste);
        cookOption2.setName("口感");
        cookOption2.setTip("稍硬可以促进消化,提升营养价值。");
        cookOption2.setOptionNames(RiceCookerResponse.rice_texture);
        viewDelegate.addOptionList(cookOption2, new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                taste_choose = Integer.valueOf((String) radioButton.getTag()) + 1;
                if (function.getCmdId() == 10 && taste_choose != 2) {
                    ((RadioButton) viewDelegate.radioGroups.get(1).getChildAt(1)).setChecked(true);
                    Toast.makeText(RiceCookerOptionActivity.this, "煲仔饭只支持适中香米", 1000).show();
                } else {
                    // Choice 4 in the rice group allows only the second texture; re-checking it
                    // fires this listener again, resetting taste_choose to 2 before the tip line
                    // below runs.
                    if (rice_choose == 4) {
                        RadioButton radioButton1 = (RadioButton) viewDelegate.radioGroups.get(1).getChildAt(1);
                        if (checkedId != radioButton1.getId()) {
                            radioButton1.setChecked(true);
                            Toast.makeText(RiceCookerOptionActivity.this, "糙米只能选择适中口感", 1000).show();
                        }
                    }
                    viewDelegate.tv_rice_tip.get(1).setText(SteamRiceCookerResponse.rice_texture_tip[taste_choose - 1]);
                }
            }
        });
    }

    @Override
    @OnClick(R.id.tvBaseBarLeft)
    public void back(View v) {
        finish();
    }

    @OnClick(R.id.start_cooking_btn)
    public void startCooking(View v) {
        RiceCookerCmd cookerCmd = new RiceCookerCmd();
        // Recipe mode sends the recipe number, encoded from recipeId's bytes, plus soak, braise
        // and suck parameters from the cloud command; plain mode sends only the function id.
        if (!StringUtils.isEmpty(recipeId)) {
            cookerCmd.setNetRecipeNum(XPGWifiBinary.encode(StringUtils.changeIntToBytes(recipeId)));
            cookerCmd.setRecipeBasicFun(function.getCmdId());
            cookerCmd.setSoakTime(riceCookerCmd4Cloud.getSoak_time());
            cookerCmd.setSoakTemp(riceCookerCmd4Cloud.getSoak_temp());
            cookerCmd.setBraiseTime(riceCookerCmd4Cloud.getBraise_time());
            cookerCmd.setSuckTime(riceCookerCmd4Cloud.getSuck_time());
        } else {
            cookerCmd.setFunction(function.getCmdId());
        }

        // Despite its name this is the cooking duration in minutes, for example 1 h 30 min gives
        // 90.
        int dateHour = viewDelegate.hour * 60 + viewDelegate.min;// 时间区间由时间区间计算，预约采用绝对时间计算
        if (viewDelegate.cb_date.isChecked()) {
            Time time = new Time();
            time.setToNow();
            // The appointment is an absolute clock time; it is turned into minutes from now,
            // wrapping past midnight: 07:00 (420) set at 22:00 (1320) gives 420 + 1440 - 1320 =
            // 540.
            int dateTime = viewDelegate.dateHour * 60 + viewDelegate.dateMin;
            int nowDateTime = time.hour * 60 + time.minute;
            Log.e("dateTime", dateTime + " "+ nowDateTime);
            if (dateTime >= nowDateTime) {
                cookerCmd.setPeriodMinutes((dateTime - nowDateTime));
            } else {
                cookerCmd.setPeriodMinutes((dateTime + 24 * 60 - nowDateTime));
            }
            // For cmdIds 3, 10 and 4 a delay under 60 minutes is rejected and nothing is sent.
            if (function.getCmdId()==3 && cookerCmd.getPeriodMinutes()<60) {
                showToast("柴火饭的预约时间不能小于1小时");
                return;
            }
            if (function.getCmdId()==10 && cookerCmd.getPeriodMinutes()<60) {
                showToast("煲仔饭的预约时间不能小于1小时");
                return;
            }
            if (function.getCmdId()==4 && cookerCmd.getPeriodMinutes()<60) {
                showToast("少量煮的预约时间不能小于1小时");
                return;
            }
            // The delay must cover the cooking duration: 540 against 90 passes, 60 against 90 is
            // rejected.
            if (cookerCmd.getPeriodMinutes()-dateHour<0) {
                showToast("预约时间不能小于烹饪时间");
                return;
            }
        }

        // Rice and texture are sent only for these functions; the last-cook settings are saved
        // only in plain mode, with 0 for both choices on other functions.
        if (function.getCmdId() == 3 || function.getCmdId() == 4 || function.getCmdId() == 10) {
            cookerCmd.setRiceChoice(rice_choose);
            cookerCmd.setTextrueChoice(taste_choose);
            if (StringUtils.isEmpty(recipeId)) {// 没有 recipeId 的情况下保存最后一次
                settingManager.setRiceCookerLastCook(function.getCmdId(), viewDelegate.hour * 60 + viewDelegate.min,
                        rice_choose, taste_choose);
            }

        } else {
            if (StringUtils.isEmpty(recipeId)) {// 没有 recipeId 的情况下保存最后一次
                settingManager.setRiceCookerLastCook(function.getCmdId(), viewDelegate.hour * 60 + viewDelegate.min, 0,
                        0);
            }

        }
        cookerCmd.setStart(true);
        cookerCmd.setDateMinutes(dateHour);

        // When sendCmd returns false the cooking screen opens at once with the function and time;
        // otherwise a loading view stays up until deviceUpdate hides it.
        if (!deviceManager.sendCmd(cookerCmd)) {
            Intent intent = new Intent();
            intent.putExtra("function", function);
            intent.putExtra("time", viewDelegate.hour * 60 + viewDelegate.min);
            intent.setClass(this, RiceCookerCookingActivity.class);
            startActivity(intent);
            finish();
        } else {
            viewDelegate.showStartCookingLoading();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here makes this screen receive device updates whenever it comes back into
        // view.
        deviceManager.setDeviceUpdateListener(this);
    }

    @Override
    public void deviceUpdate() {
        // The response is cast to RiceCookerResponse, so the current device must be this cooker
        // type.
        final RiceCookerResponse cookerResponse = (RiceCookerResponse) deviceManager
                .getDeviceResponseByMac(MyGloble.currentControlMac);
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // A disconnected device closes the screen; any other update only clears the start
                // loading view.
                if (!deviceManager.getDeviceIsConnectedByMac(MyGloble.currentControlMac)) {
                    showToast("设备已断开,请重新连接");
                    finish();
                } else {
                    if (viewDelegate != null) {
                        viewDelegate.hideStartCookingLoading();
                    }
                }

            }
        });

        // A started report means the command took effect: the alarm uses the period minutes if
        // non-zero, otherwise the date minutes, and getMenu() is 1-based into the function name
        // array.
        if (cookerResponse != null && cookerResponse.isStart()) {
            int hour = cookerResponse.getPeriod_minutes() != 0 ? cookerResponse.getPeriod_minutes() : cookerResponse
                    .getDate_minutes();
            CookingAlarmManager.addCookingAlarm(this, hour,
                    getString(RiceCookerResponse.rice_cooker_function[cookerResponse.getMenu() - 1]),
                    StringUtils.changeMacToInt(MyGloble.currentControlMac), cookerResponse.getNet_recipe_num());
            // The message triggers updateHandler, which records the run only in recipe mode.
            updateHandler.sendEmptyMessage(0);
            Intent intent = new Intent();
            intent.setClass(this, RiceCookerCookingActivity.class);
            startActivity(intent);
            finish();
        }
    }

    Handler updateHandler = new Handler() {

        // Overriding dispatchMessage means every message is handled here, whatever its what value.
        @Override
        public void dispatchMessage(Message msg) {
            if (!StringUtils.isEmpty(recipeId)) {
                // Each recorded recipe run adds one to the user's cooking count before the record
                // is stored.
                MyGloble.currentUser.setCookingNum(MyGloble.currentUser.getCookingNum() + 1);
                updateCookData();
            }

        }
    };

    public void updateCookData() {
        CookData cookData = new CookData();
        cookData.setType("cooking");
        cookData.setMenuId(recipeId);
        // Durations are stored in seconds, so 1 h 30 min gives 5400, and the end time adds that
        // times 1000 milliseconds to now.
        cookData.setUsedTime((viewDelegate.hour * 3600 + viewDelegate.min * 60) + "");
        cookData.setStartTime(StringUtils.getStrDate());
        cookData.setEndTime(StringUtils.getStrDate(
                System.currentTimeMillis() + (viewDelegate.hour * 3600 + viewDelegate.min * 60) * 1000,
                "yyyy-MM-dd HH:mm:ss"));
        cookData.setUserId(MyGloble.currentUser.getId());
        // Records start as not uploaded; commitData is called right after adding so the record is
        // not left pending.
        cookData.setIsUpLoad(0);
        cookData.setMac(MyGloble.currentControlMac);
        cookData.setDid(deviceManager.getDeviceByMac(MyGloble.currentControlMac).getXpgWifiDevice().getDid());
        cookData.setProductKey(deviceManager.getDeviceByMac(MyGloble.currentControlMac).getXpgWifiDevice()
                .getProductKey());
        dataUpdateManager.addCookData(cookData);
        dataUpdateManager.commitData();
        MyGloble.isShareWork = true;
    }

    /**
     * Assigned in onCreate, before any cooking data can be written.
     */
    DataUpdateManager dataUpdateManager;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.cooking_time_sure_btn:
                // The picker texts are parsed as the appointment hour and minute; the dialog
                // closes and the tip updates only if isCanSaveDate accepts them, otherwise it
                // stays open.
                viewDelegate.dateHour = Integer.valueOf(viewDelegate.pk_date_time1.getSelectedText());
                viewDelegate.dateMin =  Integer.valueOf(viewDelegate.pk_date_time2.getSelectedText());
                if (viewDelegate.isCanSaveDate()) {
                    viewDelegate.dateDialog.dismiss();
                    viewDelegate.tv_date_tip.setText(viewDelegate.tv_date_time.getText().toString());
                }
                break;

            default:
                break;
        }
    }
}
