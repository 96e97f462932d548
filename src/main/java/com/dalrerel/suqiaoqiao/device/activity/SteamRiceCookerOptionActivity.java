/*
 * Shows the options screen for a steam rice cooker and turns the user's choices into a start
 * command, or saves, edits and deletes them as a stored habit. Without a recipeId it sets up a
 * local cooking function from the Function extra; with one it uses the cloud command extra for a
 * recipe; isEdit puts the screen in habit-edit mode. startCooking builds a SteamRiceCookerCmd from
 * the view delegate's time picks and the rice_choose and taste_choose fields, checks any
 * reservation with isCanSaveDate, and sends it through deviceManager. The device answers through
 * deviceUpdate, which sets an alarm, counts recipe cooks through updateHandler and opens the
 * cooking screen. The radio-group listeners, isDateCheck and isCanSaveDate all share these choice
 * fields and the delegate's hour, minute and reservation values.
 */
package com.dalrerel.suqiaoqiao.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnCompoundButtonCheckedChange;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.CookOption;
import com.dalrerel.suqiaoqiao.bean.CustomFunction;
import com.dalrerel.suqiaoqiao.bean.Function;
import com.dalrerel.suqiaoqiao.bean.data.CookData;
import com.dalrerel.suqiaoqiao.bean.devicebean.SteamRiceCookerCmd;
import com.dalrerel.suqiaoqiao.bean.devicebean.SteamRiceCookerCmd4Cloud;
import com.dalrerel.suqiaoqiao.bean.devicebean.SteamRiceCookerResponse;
import com.dalrerel.suqiaoqiao.device.delegate.CookOptionDelegate;
import com.dalrerel.suqiaoqiao.manager.CookingAlarmManager;
import com.dalrerel.suqiaoqiao.manager.DataUpdateManager;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;
import com.dalrerel.suqiaoqiao.utils.StringUtils;
import com.dalrerel.suqiaoqiao.utils.Utils;
import com.xtremeprog.xpgconnect.XPGWifiBinary;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DeviceListener so that, once onResume registers it, status pushes from the cooker
 * reach deviceUpdate.
 */
public class SteamRiceCookerOptionActivity extends BaseActvity<CookOptionDelegate> implements DeviceManager.DeviceListener {

    /**
     * Cooking program being set up; its cmdId picks every cmdId-1 index into label and time
     * tables, and edit mode changes it in place when the user picks another function.
     */
    Function function;
    /**
     * Recipe parameters from the cloud; read without a null check whenever recipeId is non-empty,
     * so it must be supplied with a recipeId.
     */
    SteamRiceCookerCmd4Cloud riceCookerCmd4Cloud;
    List<CookOption> cookOptions = new ArrayList<>();
    /**
     * One-based rice type, equal to the radio button tag plus one; 4 is the choice the toasts call
     * brown rice and triggers the 90-minute reservation minimum.
     */
    int rice_choose = 1;
    /**
     * One-based texture, equal to the tag plus one; 2 is the standard texture forced for brown
     * rice and function 9, and 4 is the crust option with a 90-minute reservation minimum.
     */
    int taste_choose = 1;
    String recipeId;
    DataUpdateManager dataUpdateManager;
    /**
     * Id of the habit being edited; startCooking deletes by it and saveCustomFunction reuses it so
     * the edit keeps its id; 0 when the extra is absent.
     */
    long customFunctionId;
    /**
     * In edit mode the start button deletes the habit and onResume skips listener registration.
     */
    boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        function = (Function) getIntent().getSerializableExtra("function");
        recipeId = getIntent().getStringExtra("recipeId");
        customFunctionId = getIntent().getLongExtra("customFunctionId", 0);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        riceCookerCmd4Cloud = (SteamRiceCookerCmd4Cloud) getIntent().getSerializableExtra("cmd4cloud");
        dataUpdateManager = DataUpdateManager.getInstance(this);
        // An empty recipeId means a local function, which gets the first-use tip, full option
        // setup and a save-as-habit button; otherwise the recipe's cloud flags decide which
        // controls stay usable.
        if (StringUtils.isEmpty(recipeId)) {
            showCookingTip();
            initFunction();
            viewDelegate.setBaseRight(null, "保存为习惯");
        } else {
            if (riceCookerCmd4Cloud.getPeriod_minutes() != 1) {
                viewDelegate.hideDateRlt();
            }
            if (riceCookerCmd4Cloud.getModify_time() == 0) {
                viewDelegate.setCookingTimeEnable();
            }
            riceCookerCmd4Cloud.setDefultRang(function.getCmdId());
            if (function.getCmdId() == 5) {
                viewDelegate.isCake = true;
            }
            Log.e("cooking_time",riceCookerCmd4Cloud.getDate_minutes()+"");
            viewDelegate.setTimeDialog(riceCookerCmd4Cloud.getMinTime(), riceCookerCmd4Cloud.getMaxTime(
            ), riceCookerCmd4Cloud.getDate_minutes());
            viewDelegate.initBaseTitleBar(MyGloble.cookingRecipeNames.get(recipeId));
        }
        // Function labels here come from SteamRiceCookerResponse indexed by cmdId-1, while the
        // edit dialog uses this class's arrays indexed by dialog position; the item click only
        // records the position, and nothing changes until edit_function_sure_btn.
        if (isEdit) {
            viewDelegate.setEditStatus(function.getName(),
                    getString(SteamRiceCookerResponse.rice_cooker_function[function.getCmdId() - 1]),
                    getIntent().getStringExtra("date_time"));
            viewDelegate.initEditFunctionDialog(
                    noSelectFunctionIcon,
                    selectFunctionIcon,
                    rice_cooker_function,
                    getString(SteamRiceCookerResponse.rice_cooker_function[function.getCmdId() - 1]),
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            viewDelegate.editFunctionAdapter.setSelectPosition(position);
                            selectFunctionPosition = position;
                        }
                    });
        }
    }


    /**
     * Adds the rice-type and texture radio rows; only initFunction calls it, and only for
     * functions that need a rice choice.
     */
    public void init() {
        CookOption option1 = new CookOption();
        option1.setImgId(R.drawable.device_set_ic_rice);
        option1.setName("米种");
        option1.setTip("主要为梗米，煮饭柔软可口，出饭率低。");
        if (function.getCmdId() == 1 || function.getCmdId() == 9) {
            option1.setOptionNames(SteamRiceCookerResponse.rice_type);
        } else {
            option1.setOptionNames(SteamRiceCookerResponse.rice_type2);
        }
        viewDelegate.addOptionList(option1, new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Button tags are zero-based index strings, so each choice value is the tag plus
                // one.
                RadioButton button = (RadioButton) group.findViewById(checkedId);

                // Function 9 rejects brown rice by re-checking the button of the stored
                // rice_choose; that fires this listener again with the old tag, which takes the
                // else branch and leaves rice_choose as it was.
                if (function.getCmdId() == 9 && Integer.valueOf((String) button.getTag()) + 1 == 4) {
                    RadioButton previous = (RadioButton) viewDelegate.radioGroups.get(0).getChildAt(rice_choose - 1);
                    previous.setChecked(true);
                    showToast("煲仔饭不支持糙米");
                } else {
                    rice_choose = Integer.valueOf((String) button.getTag()) + 1;
                    // Checking the standard texture button fires the texture listener, which sets
                    // taste_choose to 2 and updates its tip, so brown rice never keeps a
                    // non-standard texture.
                    if (rice_choose == 4) {
                        RadioButton standard = (RadioButton) viewDelegate.radioGroups.get(1).getChildAt(1);
                        standard.setChecked(true);
                    }
                    viewDelegate.tv_rice_tip.get(0).setText(SteamRiceCookerResponse.rice_type_tip[rice_choose - 1]);
                }
            }
        });

        CookOption option2 = new CookOption();
        option2.setImgId(R.drawable.device_set_ic_taste);
        option2.setName("口感");
        option2.setTip("口感软糯，更适合老人小孩。");
        option2.setOptionNames(SteamRiceCookerResponse.rice_texture);
        viewDelegate.addOptionList(option2, new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton button = (RadioButton) group.findViewById(checkedId);
                // taste_choose is assigned before it is checked; when the choice is rejected, the
                // forced setChecked below re-enters this listener, which overwrites it with 2
                // before the current call continues.
                taste_choose = Integer.valueOf((String) button.getTag()) + 1;
                if (function.getCmdId() == 9
                        && taste_choose != 2) {
                    RadioButton standard = (RadioButton) viewDelegate.radioGroups.get(1).getChildAt(1);
                    standard.setChecked(true);
                    showToast("煲仔饭只支持标准口感");
                } else {
                    // For brown rice a non-standard pick is undone the same way; the nested
                    // callback has already set taste_choose to 2 when the tip line below reads it,
                    // so the tip matches the standard texture.
                    if (rice_choose == 4) {
                        RadioButton button1 = (RadioButton) viewDelegate.radioGroups.get(1).getChildAt(1);
                        if (checkedId != button1.getId()) {
                            button1.setChecked(true);
                            showToast("糙米只能选择标准口感");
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
        // In edit mode the start button works as delete, and no command is sent.
        if (isEdit) {
            settingManager.removeSteamRicecookerCustom(customFunctionId);
            showToast("删除成功");
            finish();
        } else {
            SteamRiceCookerCmd cmd = new SteamRiceCookerCmd();
            // A recipe sends its encoded id, base function and soak, braise and suck settings from
            // the cloud command; a local function sends only its command id.
            if (!StringUtils.isEmpty(recipeId)) {
                cmd.setNetRecipeNum(XPGWifiBinary.encode(StringUtils.changeIntToBytes(recipeId)));
                cmd.setRecipeBasicFun(function.getCmdId());
                cmd.setSoakTime(riceCookerCmd4Cloud.getSoak_time());
                cmd.setSoakTemp(riceCookerCmd4Cloud.getSoak_temp());
                cmd.setBraiseTime(riceCookerCmd4Cloud.getBraise_time());
                cmd.setSuckTime(riceCookerCmd4Cloud.getSuck_time());
            } else {
                cmd.setFunction(function.getCmdId());
            }
            // Cooking duration in minutes, e.g. 1 h 20 min gives 80.
            int time = viewDelegate.hour * 60 + viewDelegate.min;
            // Reservation countdown is minutes from now to the picked clock time, wrapping past
            // midnight: now 22:30 (1350) and target 06:00 (360) give 360 + 1440 - 1350 = 450.
            if (viewDelegate.cb_date.isChecked()) {
                Time t = new Time();
                t.setToNow();
                int dateTime = viewDelegate.dateHour * 60 + viewDelegate.dateMin;
                int shouTime = t.hour * 60 + t.minute;

                Log.e("dateTime", dateTime + " " + shouTime);
                if (dateTime >= shouTime) {
                    cmd.setPeriodMinutes(dateTime - shouTime);
                } else {
                    cmd.setPeriodMinutes(dateTime + 24 * 60 - shouTime);
                }
                // Validation runs after the countdown is set but returns before anything is saved
                // or sent.
                if (!isCanSaveDate()) {
                    return;
                }
            }
            // Only local functions record the last-cook settings; functions without a rice choice
            // store 0 for both choices.
            if (SteamRiceCookerCmd.isNeedChooseRice(function.getCmdId())) {
                cmd.setRiceChoice(rice_choose);
                cmd.setTextrueChoice(taste_choose);
                if (StringUtils.isEmpty(recipeId)) {
                    settingManager.setSteamRiceCookerLastCook(function.getCmdId(), viewDelegate.hour * 60 + viewDelegate.min, rice_choose, taste_choose);
                }
            } else {
                if (StringUtils.isEmpty(recipeId)) {
                    settingManager.setSteamRiceCookerLastCook(function.getCmdId(), viewDelegate.hour * 60 + viewDelegate.min, 0, 0);
                }
            }
            cmd.setStart(true);
            cmd.setDateMinutes(time);
            // When sendCmd returns false the cooking screen opens at once with the function and
            // duration; otherwise a loading view stays until deviceUpdate hides it or moves on.
            if (!deviceManager.sendCmd(cmd)) {
                Intent intent = new Intent();
                intent.putExtra("function", function);
                intent.putExtra("time", viewDelegate.hour * 60 + viewDelegate.min);
                intent.setClass(this, SteamRiceCookerCookingActivity.class);
                startActivity(intent);
                finish();
            } else {
                viewDelegate.showStartCookingLoading();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Edit mode never registers, so deviceUpdate only serves the start flow.
        if (!isEdit) {
            deviceManager.setDeviceUpdateListener(this);
        }
    }

    @Override
    public void deviceUpdate() {
        // UI changes below are posted with runOnUiThread, while the started-state check after them
        // runs on the calling thread.
        SteamRiceCookerResponse riceCookerResponse = (SteamRiceCookerResponse) deviceManager.getDeviceResponseByMac(MyGloble.currentControlMac);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!deviceManager.getDeviceIsConnectedByMac(MyGloble.currentControlMac)) {
                    showToast("设备已断开,请重新连接");
                    finish();
                } else {
                    if (viewDelegate != null)
                        viewDelegate.hideStartCookingLoading();
                }
            }
        });
        if (riceCookerResponse != null && riceCookerResponse.isStart()) {
            // Alarm delay is the reservation countdown when one is running, otherwise the cooking
            // minutes; e.g. period 0 and date 40 give an alarm in 40 minutes.
            int time = riceCookerResponse.getPeriod_minutes() != 0 ? riceCookerResponse.getPeriod_minutes() : riceCookerResponse.getDate_minutes();
            CookingAlarmManager.addCookingAlarm(this, time,
                    riceCookerResponse.getMenu() == 0 ? "" : getString(SteamRiceCookerResponse.rice_cooker_function[riceCookerResponse.getMenu() - 1]),
                    StringUtils.changeMacToInt(MyGloble.currentControlMac),
                    riceCookerResponse.getNet_recipe_num());
            updateHandler.sendEmptyMessage(0);
            Intent intent = new Intent();
            intent.putExtra("control_self", true);
            intent.setClass(this, SteamRiceCookerCookingActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @OnClick(R.id.function_name_tv)
    public void updateName(View v) {
        viewDelegate.showEditPopupwindow("修改名称", viewDelegate.getViewText(R.id.function_name_tv));
    }

    @OnClick(R.id.function_cmd_tv)
    public void updateCmd(View v) {
        viewDelegate.showFunctionEditDialog();
    }

    /**
     * 统计烹饪次数
     */
    Handler updateHandler = new Handler() {
        // dispatchMessage is overridden, so every message lands here whatever its what value; the
        // no-argument Handler binds to the looper of the thread that builds the activity, so work
        // sent from deviceUpdate runs there. Only recipe cooks are counted.
        @Override
        public void dispatchMessage(Message msg) {
            if (!StringUtils.isEmpty(recipeId)) {
                MyGloble.currentUser.setCookingNum(MyGloble.currentUser.getCookingNum() + 1);
                updateCookData();
            }
        }
    };

    /**
     * Builds a cooking record for the current recipe and device, queues it with the upload flag at
     * 0, commits it, and sets the share flag.
     */
    public void updateCookData() {
        CookData cookData = new CookData();
        cookData.setType("cooking");
        cookData.setMenuId(recipeId);
        // Used time is stored in seconds as text: 1 h 20 min gives 4800.
        cookData.setUsedTime((viewDelegate.hour * 3600 + viewDelegate.min * 60) + "");
        cookData.setStartTime(StringUtils.getStrDate());
        // End time is now plus the cooking duration in milliseconds, formatted as a date-time
        // string.
        cookData.setEndTime(StringUtils.getStrDate(System.currentTimeMillis() + (viewDelegate.hour * 3600 + viewDelegate.min * 60) * 1000, "yyyy-MM-dd HH:mm:ss"));
        cookData.setUserId(MyGloble.currentUser.getId());
        cookData.setIsUpLoad(0);
        cookData.setMac(MyGloble.currentControlMac);
        cookData.setDid(deviceManager.getDeviceByMac(MyGloble.currentControlMac).getXpgWifiDevice().getDid());
        cookData.setProductKey(deviceManager.getDeviceByMac(MyGloble.currentControlMac).getXpgWifiDevice().getProductKey());
        dataUpdateManager.addCookData(cookData);
        dataUpdateManager.commitData();
        MyGloble.isShareWork = true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvBaseBarRight:
                // A new habit first asks for a name in the popup; an edited habit is saved at once
                // with the shown name and function label under its existing id.
                if (!isEdit) {
                    viewDelegate.showEditPopupwindow("保存为我的习惯", "");
                } else {
                    saveCustomFunction(viewDelegate.getViewText(R.id.function_name_tv),
                            viewDelegate.getViewText(R.id.function_cmd_tv), customFunctionId);
                }
                break;
            case R.id.cooking_time_sure_btn:
                viewDelegate.dateHour = Integer.valueOf(viewDelegate.pk_date_time1.getSelectedText());
                viewDelegate.dateMin = Integer.valueOf(viewDelegate.pk_date_time2.getSelectedText());
                // If the reservation fails validation the picker dialog stays open and the tip is
                // not updated.
                if (isCanSaveDate()) {
                    viewDelegate.dateDialog.dismiss();
                    viewDelegate.tv_date_tip.setText(viewDelegate.tv_date_time.getText().toString());
                }
                break;
            case R.id.edit_function_cancel_btn:
                // Cancel puts the dialog's selection back to the current function's label,
                // dropping the recorded position.
                viewDelegate.editFunctionAdapter.setSelectStr(getString(SteamRiceCookerResponse.rice_cooker_function[function.getCmdId() - 1]));
                viewDelegate.dismissFunctionEditDialog();
                break;
            case R.id.edit_function_sure_btn:
                // setFunctionCmd must run first because the time tables below are indexed by the
                // new cmdId-1.
                setFunctionCmd(function, selectFunctionPosition);
                function.setMaxTime(Function.stream_rice_cooker_max_time[function.getCmdId() - 1]);
                function.setMinTime(Function.stream_rice_cooker_min_time[function.getCmdId() - 1]);
                function.setDefultTime(Function.stream_rice_cooker_defult_time[function.getCmdId() - 1]);
                viewDelegate.setTextViewText(R.id.function_cmd_tv, rice_cooker_function[selectFunctionPosition]);
                // Choices are reset to the first options before initFunction, which reads them
                // into the radio rows; function 9 then overrides both to 2.
                function.setRiceTextrue(1);
                function.setRiceType(1);
                initFunction();
                viewDelegate.dismissFunctionEditDialog();
                // If the reservation was checked, unchecking it fires isDateCheck, which hides and
                // clears the tip so a stale reservation is not kept for the new function.
                viewDelegate.cb_date.setChecked(false);
                break;
            case R.id.bt_cancel:
                viewDelegate.dismissEditPop();
                break;
            case R.id.bt_confirmUpdateName:
                if (StringUtils.isEmpty(viewDelegate.et_name.getText().toString())) {
                    showToast("名称不能为空");
                } else {
                    if (!isEdit) {
                        // A new habit gets the current time in milliseconds as its id and the
                        // function name as its tip.
                        saveCustomFunction(viewDelegate.et_name.getText().toString(), function.getName(), System.currentTimeMillis());
                    } else {
                        // In edit mode only the shown name changes; it is stored when the
                        // title-bar save button is pressed.
                        viewDelegate.setTextViewText(R.id.function_name_tv, viewDelegate.et_name.getText().toString());
                        viewDelegate.dismissEditPop();
                    }
                }

                break;
        }
    }

    /**
     * Shows a toast and returns false for the first rule the picked reservation breaks, checking
     * texture, rice type, the per-function minimum lead and the cooking duration in that order.
     */
    public boolean isCanSaveDate() {
        boolean isOkTime = false;
        Time t = new Time();
        t.setToNow();
        int dateTime = viewDelegate.dateHour * 60 + viewDelegate.dateMin;
        int shouTime = t.hour * 60 + t.minute;
        int chooseTime = viewDelegate.hour * 60 + viewDelegate.min;
        // Strictly later times give the difference; an equal time counts as a full day ahead
        // (1440).
        if (dateTime > shouTime) {
            dateTime = dateTime - shouTime;

        } else {
            dateTime = dateTime + 24 * 60 - shouTime;
        }
        // The crust and brown-rice rules apply to any function, including recipes, where the
        // choices keep their defaults.
        if (taste_choose == 4
                && dateTime < 90) {
            showToast("口感为锅巴预约时间不能小于90分钟");
        } else if (rice_choose == 4
                && dateTime < 90) {
            showToast("米种为糙米预约时间不能小于90分钟");
        } else if (function.getCmdId() == 1 && dateTime < 50) {
            showToast("柴火饭预约时间不能小于50分钟");
        } else if (function.getCmdId() == 2 && dateTime < 45) {
            showToast("加速煮预约时间不能小于45分钟");
        } else if (function.getCmdId() == 3 && dateTime < 50) {
            showToast("少量煮预约时间不能小于50分钟");
        } else if (dateTime - chooseTime < 0) {
            showToast("预约时间不能小于烹饪时间");
        } else {
            isOkTime = true;
        }
        return isOkTime;
    }

    /**
     * Resets the delegate, then sets the flags, option rows, visible controls, time range, title
     * and radio selections for the current function; it runs again whenever the function is
     * changed in edit mode.
     */
    public void initFunction() {
        viewDelegate.resetFunction();
        if (SteamRiceCookerCmd.isNeedChooseRice(function.getCmdId())) {
            if (function.getCmdId() == 1) {
                viewDelegate.isFrieWood = true;
            } else if (function.getCmdId() == 9) {
                viewDelegate.isBaoFan = true;
                // Function 9 supports only option 2 for both choices, so the fields and the
                // Function are set to 2 before the rows are built.
                rice_choose = 2;
                taste_choose = 2;
                function.setRiceTextrue(2);
                function.setRiceType(2);
            } else {
                viewDelegate.isSmallCook = true;
            }
            init();
        }
        viewDelegate.setVisibility(R.id.faya_tip_tv, View.GONE);
        // The non-short-circuit | evaluates every comparison, but the result matches ||; these
        // four functions get no reservation row.
        if (function.getCmdId() == 9 | function.getCmdId() == 8 | function.getCmdId() == 10 | function.getCmdId() == 13) {
            viewDelegate.hideDateRlt();
            if (function.getCmdId() == 8) {
                viewDelegate.isCake = true;
            }
            if (function.getCmdId() == 13) {
                viewDelegate.setVisibility(R.id.faya_tip_tv, View.VISIBLE);
            }
        }
        // A max time of 0 means the function has no adjustable duration, so the time picker is
        // disabled.
        if (function.getMaxTime() != 0) {
            viewDelegate.setTimeDialog(function.getMinTime(), function.getMaxTime(), function.getDefultTime());
            viewDelegate.setCookingTimeAble();
        } else {
            viewDelegate.setCookingTimeEnable();
        }
        if (!isEdit) {
            viewDelegate.initBaseTitleBar(function.getName());
        } else {
            viewDelegate.initBaseTitleBar("编辑我的习惯");
        }
        // Stored choices are one-based and the delegate takes zero-based indexes.
        viewDelegate.setRiceChoose(function.getRiceType() - 1, function.getRiceTextrue() - 1);
    }

    public void saveCustomFunction(String customName, String functionName, long id) {
        CustomFunction customFunction = new CustomFunction();
        customFunction.setCookingTime(viewDelegate.hour * 60 + viewDelegate.min);
        customFunction.setCustomName(customName);
        customFunction.setDate(viewDelegate.cb_date.isChecked());
        if (viewDelegate.cb_date.isChecked()) {
            // The reservation is stored as a text form of its minute-of-day value; an unchecked
            // reservation stores an empty string.
            customFunction.setDateTime(StringUtils.changeMinToStr(viewDelegate.dateHour * 60 + viewDelegate.dateMin));
        } else {
            customFunction.setDateTime("");
        }
        customFunction.setFunctionCmdId(function.getCmdId());
        // Callers pass customFunctionId when editing and the current time for a new habit.
        customFunction.setId(id);
        customFunction.setTip(functionName);
        if (SteamRiceCookerCmd.isNeedChooseRice(function.getCmdId())) {
            customFunction.setRiceChoice(rice_choose);
            customFunction.setTextrueChoice(taste_choose);
            // Rice functions add the texture name to the tip, using taste_choose-1 as the index.
            customFunction.setTip(customFunction.getTip() + "  " + SteamRiceCookerResponse.rice_texture[taste_choose - 1]);
        }
        settingManager.putSteamRicecookerCustom(customFunction);
        viewDelegate.dismissEditPop();
        if (isEdit) {
            showToast("我的习惯修改成功");
        } else {
            showToast("我的习惯保存成功");
        }
        finish();
    }

    /**
     * Indexed by dialog position, not by cmdId: position 3 is command 9, so setFunctionCmd maps
     * between them. Both icon arrays below follow the same order.
     */
    public int[] rice_cooker_function = {
            R.string.steam_rice_cooker_function1,
            R.string.steam_rice_cooker_function2,
            R.string.steam_rice_cooker_function3,
            R.string.steam_rice_cooker_function4,
            R.string.steam_rice_cooker_function5,
            R.string.steam_rice_cooker_function6,
            R.string.steam_rice_cooker_function7,
            R.string.steam_rice_cooker_function8,
            R.string.steam_rice_cooker_function9,
            R.string.steam_rice_cooker_function10,
            R.string.steam_rice_cooker_function11
    };
    public int[] selectFunctionIcon = {
            R.drawable.device_rice_pop_ic12_2,
            R.drawable.device_rice_pop_ic1_2,
            R.drawable.device_rice_pop_ic2_2,
            R.drawable.device_rice_pop_ic9_2,
            R.drawable.device_rice_pop_ic3_2,
            R.drawable.device_rice_pop_ic4_2,
            R.drawable.device_rice_pop_ic8_2,
            R.drawable.device_rice_pop_ic7_2,
            R.drawable.device_rice_pop_ic10_2,
            R.drawable.device_rice_pop_ic6_2,
            R.drawable.device_rice_pop_ic11_2,
    };
    /**
     * Defaults to 0, so confirming the edit dialog without tapping an item picks the first entry
     * (command 1).
     */
    int selectFunctionPosition;
    public int[] noSelectFunctionIcon = {
            R.drawable.device_rice_pop_ic12_1,
            R.drawable.device_rice_pop_ic1,
            R.drawable.device_rice_pop_ic2,
            R.drawable.device_rice_pop_ic9,
            R.drawable.device_rice_pop_ic3,
            R.drawable.device_rice_pop_ic4,
            R.drawable.device_rice_pop_ic8,
            R.drawable.device_rice_pop_ic7,
            R.drawable.device_rice_pop_ic10,
            R.drawable.device_rice_pop_ic6,
            R.drawable.device_rice_pop_ic11_1
    };

    /**
     * Maps a dialog position to the cooker's command id; a position outside 0 to 10 leaves cmdId
     * unchanged.
     */
    public void setFunctionCmd(Function function, int position) {
        switch (position) {
            case 0:
                function.setCmdId(1);
                break;
            case 1:
                function.setCmdId(2);
                break;
            case 2:
                function.setCmdId(3);
                break;
            case 3:
                function.setCmdId(9);
                break;
            case 4:
                function.setCmdId(5);
                break;
            case 5:
                function.setCmdId(4);
                break;
            case 6:
                function.setCmdId(7);
                break;
            case 7:
                function.setCmdId(6);
                break;
            case 8:
                function.setCmdId(8);
                break;
            case 9:
                function.setCmdId(10);
                break;
            case 10:
                function.setCmdId(13);
                break;
        }
    }

    @OnCompoundButtonCheckedChange(R.id.cb_date)
    public void isDateCheck(CompoundButton compoundButton, boolean check) {
        if (check) {
            viewDelegate.tv_date_tip.setVisibility(View.VISIBLE);
            // Current time is parsed from an hour:minute string.
            String time = Utils.getCurrentTime();
            viewDelegate.currentHour = Integer.valueOf(time.split(":")[0]);
            viewDelegate.currentMin = Integer.valueOf(time.split(":")[1]);
            // Default suggestion is now plus the cooking duration, plus the same minimum lead that
            // isCanSaveDate enforces for local functions; recipes get no extra lead.
            int dHour = viewDelegate.currentHour + viewDelegate.hour;
            int dMin = dHour * 60 + viewDelegate.currentMin + viewDelegate.min;
            if (StringUtils.isEmpty(recipeId)) {
                if (taste_choose == 4 | rice_choose == 4) {
                    dMin = dMin + 90;
                } else {
                    if (function.getCmdId() == 1 || function.getCmdId() == 3) {
                        dMin = dMin + 50;
                    }
                    if (function.getCmdId() == 2) {
                        dMin = dMin + 45;
                    }
                }
            }
            // Wraps past midnight: now 23:20, a 1 h cook and function 2 give 24*60 + 20 + 45 =
            // 1505, that is hour 25 minute 5, shown as 01:05.
            int hour = dMin / 60;
            int min = dMin % 60;
            if (hour > 23) {
                hour = hour - 24;
            }
            viewDelegate.showDateTimeDialog(hour, min);
        } else {
            // INVISIBLE keeps the tip's layout space while hiding it.
            viewDelegate.tv_date_tip.setVisibility(View.INVISIBLE);
            viewDelegate.tv_date_tip.setText("");
        }
    }

    public void showCookingTip() {
        if (settingManager.isFristControl()) {
            viewDelegate.showTip();
        }
        // The first-use flag is set whether or not the tip was shown, so the tip appears at most
        // once.
        settingManager.setFrist();
    }
}
