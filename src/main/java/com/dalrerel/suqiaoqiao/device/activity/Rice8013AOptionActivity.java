/*
 * Lets the user set up and start a cooking run on the rice cooker currently being controlled, or
 * save and edit those settings as a stored custom preset. onCreate picks one of three setups from
 * Intent extras: a cake flour choice, a cloud recipe whose limits come from the passed
 * Rice8013CookerCmd4Cloud, or a plain function whose rice and texture options and time slider are
 * built by initFunction. The isEdit extra adds a preset-editing mode on top of the plain-function
 * setup. startCooking builds a Rice8013CookerCmd from the shared fields cookingTime, rice_choose,
 * taste_choose and the delay picker, then sends it. The activity registers as the device listener
 * in onResume, and deviceUpdate opens the cooking screen once the device reports a started run;
 * preset saves go through saveCustomFunction into settingManager.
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
import com.dalrerel.suqiaoqiao.bean.devicebean.Device;
import com.dalrerel.suqiaoqiao.bean.devicebean.Rice8013ACookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.Rice8013CookerCmd;
import com.dalrerel.suqiaoqiao.bean.devicebean.Rice8013CookerCmd4Cloud;
import com.dalrerel.suqiaoqiao.device.delegate.CookOptionDelegate;
import com.dalrerel.suqiaoqiao.food.activity.RecipeDetailActivity;
import com.dalrerel.suqiaoqiao.manager.CookingAlarmManager;
import com.dalrerel.suqiaoqiao.manager.DataUpdateManager;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;
import com.dalrerel.suqiaoqiao.utils.StringUtils;
import com.dalrerel.suqiaoqiao.utils.Utils;
import com.dalrerel.suqiaoqiao.view.FunctionProgressView;
import com.xpg.base.XAppManager;
import com.xtremeprog.xpgconnect.XPGWifiBinary;

import java.util.ArrayList;
import java.util.List;

public class Rice8013AOptionActivity extends BaseActvity<CookOptionDelegate> implements DeviceManager.DeviceListener{


    /**
     * Option lists for this screen; functions is replaced in onCreate and indexed by the position
     * picked in the edit-function dialog.
     */
    List<CookOption> cookOptions = new ArrayList<>();
    List<Function> functions = new ArrayList<>();

    Function function;

    /**
     * Minutes handed to the time slider as its starting position; comes from the cookingTime
     * extra, or from the new function's default after a function switch.
     */
    int lastCookingTime;
    /**
     * Both choices are 1-based, because the radio tags are 0-based strings plus one, and the
     * texture choice indexes rice_texture and rice_texture_tip after subtracting one. In cake mode
     * rice_choose holds the flour choice instead.
     */
    int rice_choose = 1;
    int taste_choose = 1;
    /**
     * Cooking duration in minutes taken from the slider; sent as date minutes, checked against the
     * delay and turned into seconds for CookData.
     */
    int cookingTime;
    String recipeId;
    DataUpdateManager dataUpdateManager;
    Rice8013CookerCmd4Cloud riceCookerCmd4Cloud;
    Rice8013ACookerResponse cookerResponse;
    String address;
    boolean isEdit;
    long customFunctionId;
    /**
     * Index picked in the edit-function dialog, applied only when its confirm button is pressed.
     */
    int selectFunctionPosition;


    /**
     * Parallel arrays of eight entries indexed alike; they feed initEditFunctionDialog, and the
     * dialog position picked from them is later reused as an index into functions.
     */
    public int[] selectFunctionIcon = {
            R.drawable.function_ic4_sel, R.drawable.device_rice_pop_ic1_2, R.drawable.function_ic5_sel,
            R.drawable.device_rice_pop_ic3_2, R.drawable.device_rice_pop_ic4_2, R.drawable.device_rice_pop_ic8_2,
            R.drawable.device_rice_pop_ic7_2, R.drawable.function_ic6_sel
    };

    public int[] noSelectFunctionIcon = {
            R.drawable.function_ic4_nor, R.drawable.device_rice_pop_ic1, R.drawable.function_ic5_nor,
            R.drawable.device_rice_pop_ic3, R.drawable.device_rice_pop_ic4, R.drawable.device_rice_pop_ic8,
            R.drawable.device_rice_pop_ic7, R.drawable.function_ic6_nor
    };

    public int[] functionNames = {
            R.string.rice_8013_cooker_function1, R.string.rice_8013_cooker_function2, R.string.rice_8013_cooker_function3,
            R.string.rice_8013_cooker_function4, R.string.rice_8013_cooker_function5, R.string.rice_8013_cooker_function6,
            R.string.rice_8013_cooker_function7, R.string.rice_8013_cooker_function8
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside cake mode, function must be present, because the following code calls methods on
        // it right away.
        function = (Function) getIntent().getSerializableExtra("function");
        recipeId = getIntent().getStringExtra("recipeId");
        customFunctionId = getIntent().getLongExtra("customFunctionId", 0);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        riceCookerCmd4Cloud = (Rice8013CookerCmd4Cloud) getIntent().getSerializableExtra("cmd4cloud");
        // Kept separately from function so the edit dialog can switch to another entry by index.
        functions = Function.initRice8013AFunction();

        dataUpdateManager = DataUpdateManager.getInstance(this);
        // Runs before the mode branch, so the address row is set up in every mode; edit mode hides
        // it again below.
        setAddress();
        // Cake mode shows only the flour option, hides the delay row and disables the slider;
        // rice_choose starts at 1, the first flour.
        if (getIntent().getBooleanExtra("isCake",false)) {
            initCake();
            viewDelegate.initBaseTitleBar("蛋糕");
            viewDelegate.hideDateRlt();
            viewDelegate.setTimeProgressEnable();
            rice_choose = 1;
            viewDelegate.setVisibility(R.id.tvBaseBarRight,View.INVISIBLE);
        } else {
            lastCookingTime = getIntent().getIntExtra("cookingTime", function.getDefultTime());
            // Without a recipe, the last saved rice type and texture are loaded into function
            // before initFunction reads them for setRiceChoose, so this order must stay.
            if (StringUtils.isEmpty(recipeId)) {
                setLastCookerOption();
                showCookingTip();
                initFunction();
                viewDelegate.setBaseRight(null, "保存为习惯");
            } else {
                // The range is set from the function's cmd id before any of the min, max or
                // date-minute getters are read below.
                riceCookerCmd4Cloud.setDefultRang(function.getCmdId());
                // The delay row is kept only when the recipe's period_minutes is exactly 1.
                if (riceCookerCmd4Cloud.getPeriod_minutes() != 1) {
                    viewDelegate.hideDateRlt();
                }
                cookingTime = riceCookerCmd4Cloud.getDate_minutes();
                // A modify_time of 0 locks the slider at the recipe time; otherwise the slider
                // opens at date_minutes within the recipe's min and max.
                if (riceCookerCmd4Cloud.getModify_time() == 0) {
                    viewDelegate.setTimeProgressEnable();
                } else {
                    viewDelegate.setTimeProgress(riceCookerCmd4Cloud.getMinTime(),riceCookerCmd4Cloud.getMaxTime(),riceCookerCmd4Cloud.getDate_minutes(),
                            riceCookerCmd4Cloud.getDate_minutes());
                }
                if (function.getCmdId() == 5) {
                    viewDelegate.isCake = true;
                }

                viewDelegate.initBaseTitleBar(MyGloble.cookingRecipeNames.get(recipeId));
                // Turns slider minutes into the label; for example 95 gives 95/60 = 1 hour and
                // 95%60 = 35 minutes, while values under 60 show minutes only.
                viewDelegate.pv_temp.setProgressListener(new FunctionProgressView.ProgressListener() {
                    @Override
                    public void progress(int value) {
                        cookingTime = value;
                        String time;
                        if (value < 60) {
                            time = value + "分钟";
                        } else {
                            time = value / 60 + "小时" + value % 60 + "分钟";
                        }

                        viewDelegate.setTemp(time);
                    }
                });
            }

            // Edit mode hides the address and delay rows, shows the preset's name and function,
            // and sets the time from the cookingTime extra, or 0 when it is missing.
            if (isEdit) {
                viewDelegate.setVisibility(R.id.device_address_rlt, View.GONE);
                // menu_name is indexed by the function's cmd id here and throughout the class.
                viewDelegate.setEditStatus(function.getName(), Rice8013ACookerResponse.menu_name[function.getCmdId()], getIntent().getStringExtra("date_time"));
                viewDelegate.initEditFunctionDialog(noSelectFunctionIcon,selectFunctionIcon,functionNames, Rice8013ACookerResponse.menu_name[function.getCmdId()], new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        viewDelegate.editFunctionAdapter.setSelectPosition(position);
                        selectFunctionPosition = position;
                    }
                });
                viewDelegate.set8013CustomCookingTime(getIntent().getIntExtra("cookingTime", 0));
                viewDelegate.showRice8013Edit();
                viewDelegate.hideDateRlt();
            }

            // For fire-style presets the edit_status view is hidden.
            if (getIntent().getBooleanExtra("isFireCustom",false)) {
                viewDelegate.setVisibility(R.id.edit_status,View.GONE);
            }
        }
    }

    /**
     * Returns early when there is no device or no status response for the current MAC. The address
     * row is shown only when the stored location is non-empty; the third comma-separated field is
     * displayed, so "a,b,c" shows "c". Any exception, such as fewer than three fields or a null
     * location, hides the row.
     */
    public void setAddress() {
        Device device = deviceManager.getDeviceByMac(MyGloble.currentControlMac);
        if (device != null) {
            cookerResponse = (Rice8013ACookerResponse) device.getCookerResponse();
        } else return;
        if (cookerResponse == null) return;

        viewDelegate.setVisibility(R.id.device_address_rlt, View.GONE);
        address = settingManager.get8013aLocation(MyGloble.currentControlMac);
        try {
            if (!address.equals("")) {
                viewDelegate.setVisibility(R.id.device_address_rlt, View.VISIBLE);
                setAddressAndPressure(address.split(",")[2]);

            } else {
                viewDelegate.setVisibility(R.id.device_address_rlt, View.GONE);
            }
        } catch (Exception e) {
            viewDelegate.setVisibility(R.id.device_address_rlt, View.GONE);
        }

    }

    /**
     * Shows the passed location in device_address_tv. The live pressure value is checked first and
     * the stored pressure second, and whichever branch runs writes the same text.
     */
    public void setAddressAndPressure(String address) {
        if (cookerResponse.getAtmospheric_pressure() != 0) {
            viewDelegate.setTextViewText(R.id.device_address_tv, address);
        } else if (settingManager.get8013APressure(MyGloble.currentControlMac) != 0) {
            viewDelegate.setTextViewText(R.id.device_address_tv, address);
        } else {
            viewDelegate.setTextViewText(R.id.device_address_tv, address);
        }
    }

    /**
     * Restores the rice type and texture last stored by saveLastCustomFunction, which keys the
     * record by the same cmd id; function is left unchanged when nothing was stored.
     */
    public void setLastCookerOption() {
        CustomFunction customFunction = settingManager.getLastRice8013CookerCustoms(function.getCmdId());
        if (customFunction != null) {
            function.setRiceTextrue(customFunction.getTextrueChoice());
            function.setRiceType(customFunction.getRiceChoice());
        }
    }

    /**
     * Flour tag 0 gives rice_choose 1, which startCooking maps to recipe "301"; any other flour
     * maps to "303".
     */
    public void initCake() {
        CookOption cookOption = new CookOption();
        cookOption.setImgId(R.drawable.device_set_ic_rice);
        cookOption.setName("面粉");
        cookOption.setTip("用蛋糕(低筋小麦)粉作为原材料");
        cookOption.setOptionNames(new String[]{"蛋糕粉", "自发粉"});
        viewDelegate.addOptionList(cookOption, new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                RadioButton radioButton = (RadioButton) radioGroup.findViewById(id);
                rice_choose = Integer.valueOf((String) radioButton.getTag()) + 1;
            }
        });

        viewDelegate.setCakeChoose();
    }

    /**
     * The rice-type group must be added first and the texture group second, because the handlers
     * reach radioGroups.get(1) and tv_rice_tip by those positions.
     */
    public void init() {
        CookOption cookOption = new CookOption();
        cookOption.setImgId(R.drawable.device_set_ic_rice);
        cookOption.setName("米种");
        cookOption.setTip("主要为梗米，煮饭柔软可口，出饭率低。");
        cookOption.setOptionNames(Rice8013ACookerResponse.rice_type);
        viewDelegate.addOptionList(cookOption, new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int id) {
                        RadioButton radioButton = (RadioButton) radioGroup.findViewById(id);
                        rice_choose = Integer.valueOf((String) radioButton.getTag()) + 1;
                        // The tip text follows the selection; rice_choose - 1 maps back to the
                        // 0-based tip index.
                        viewDelegate.tv_rice_tip.get(0).setText(Rice8013ACookerResponse.rice_type_tip[rice_choose - 1]);

                    }
                }
        );

        CookOption cookOption2 = new CookOption();
        cookOption2.setImgId(R.drawable.device_set_ic_taste);
        cookOption2.setName("口感");
        cookOption2.setTip("口感软糯，更适合老人小孩。");
        cookOption2.setOptionNames(Rice8013ACookerResponse.rice_texture);
        viewDelegate.addOptionList(cookOption2, new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                RadioButton radioButton = (RadioButton) radioGroup.findViewById(id);
                taste_choose = Integer.valueOf((String) radioButton.getTag()) + 1;
                // Function 8 accepts only texture 1. Re-checking child 0 makes the RadioGroup call
                // this listener again with taste_choose 1, and that second call updates the tip.
                if (function.getCmdId() == 8 && taste_choose != 1) {
                    ((RadioButton) viewDelegate.radioGroups.get(1).getChildAt(0)).setChecked(true);
                    showToast("煲仔饭只支持适中口感");
                } else {
                    viewDelegate.tv_rice_tip.get(1).setText(Rice8013ACookerResponse.rice_texture_tip[taste_choose - 1]);
                }
            }
        });
    }

    /**
     * The cancel button also closes the CustomRice8013Activity screen through XAppManager before
     * this screen finishes.
     */
    @OnClick(value = {R.id.tvBaseBarLeft, R.id.bt_8013_cancel})
    @Override
    public void back(View view) {
        if(view.getId()==R.id.bt_8013_cancel){
            XAppManager.getInstance().finishActivity(CustomRice8013Activity.class);
        }


        finish();
    }

    /**
     * The same button has three meanings. In edit mode it deletes the preset with
     * customFunctionId; in cake mode it opens the matching cake recipe; otherwise it builds and
     * sends a start command.
     */
    @OnClick(R.id.start_cooking_btn)
    public void startCooking(View view) {

        if (isEdit) {
            settingManager.removeRice8013CookerCustom(customFunctionId);

            showToast("删除成功");
            finish();
        } else if (getIntent().getBooleanExtra("isCake",false)) {
            Intent intent = new Intent(this,RecipeDetailActivity.class);

            if (rice_choose == 1) {
                intent.putExtra("recipeId","301");
            } else {
                intent.putExtra("recipeId","303");
            }
            intent.putExtra("select_device_mac", MyGloble.currentControlMac);

            startActivity(intent);
            finish();
        } else {
            final Rice8013CookerCmd cookerCmd = new Rice8013CookerCmd();
            cookerCmd.setDateMinutes(cookingTime);
            if (!StringUtils.isEmpty(recipeId)) {
                // For recipe runs, the recipe id is turned into bytes and encoded with
                // XPGWifiBinary, and the soak, braise and suck settings are copied from the cloud
                // command.
                cookerCmd.setNetRecipeNum(XPGWifiBinary.encode(StringUtils.changeIntToBytes(recipeId)));
                cookerCmd.setRecipeBasicFun(function.getCmdId());
                cookerCmd.setSoakTime(riceCookerCmd4Cloud.getSoak_time());
                cookerCmd.setSoakTemp(riceCookerCmd4Cloud.getSoak_temp());
                cookerCmd.setBraiseTime(riceCookerCmd4Cloud.getBraise_time());
                cookerCmd.setSuckTime(riceCookerCmd4Cloud.getSuck_time());
            } else {
                // Rice and texture are sent only for functions that need them; the choices are
                // also remembered so setLastCookerOption can restore them next time.
                if (Rice8013CookerCmd.isNeedChooseRice(function.getCmdId())) {
                    cookerCmd.setRiceChoice(rice_choose);
                    cookerCmd.setTextrueChoice(taste_choose);
                }
                cookerCmd.setFunction(function.getCmdId());
                saveLastCustomFunction();
            }

            if (viewDelegate.cb_date.isChecked()) {
                Time t = new Time();
                t.setToNow();
                // Converts the chosen time into minutes from now and wraps past midnight. For
                // example, at 22:30 (1350) with a target of 06:00 (360), the delay is 360 + 1440 -
                // 1350 = 450 minutes.
                int dateTime = (viewDelegate.dateHour * 60 + viewDelegate.dateMin);
                int currentTime = (t.hour * 60 + t.minute);
                Log.e("dateTime",dateTime+" "+currentTime);

                if (dateTime >= currentTime) {
                    cookerCmd.setPeriodMinutes(dateTime - currentTime);
                } else {
                    cookerCmd.setPeriodMinutes(dateTime + 24 * 60 - currentTime);
                }

                // The period is already set on the command when this check runs; a delay shorter
                // than cookingTime returns without sending anything.
                if (!isCanSaveDate()) return;
            }



            cookerCmd.setStart(true);

            // When sendCmd returns false the cooking screen opens at once with the function and
            // time; when it returns true a loading view waits for deviceUpdate to follow up.
            if (!deviceManager.sendCmd(cookerCmd)) {

                Intent intent = new Intent();
                intent.putExtra("function",function);
                intent.putExtra("time",cookingTime);
                intent.setClass(this, Rice8013ACookingActivity.class);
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

        // Edit mode never registers the listener, so editing a preset cannot jump to the cooking
        // screen.
        if (!isEdit)
            deviceManager.setDeviceUpdateListener(this);
    }

    @Override
    public void deviceUpdate() {
        // This response is read before the UI hop and used off the UI thread below. It is
        // null until the device has reported a status.
        Rice8013ACookerResponse cookerResponse = (Rice8013ACookerResponse) deviceManager.getDeviceResponseByMac(MyGloble.currentControlMac);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A disconnected device ends the screen with a toast; otherwise any start loading
                // view is hidden.
                if (!deviceManager.getDeviceIsConnectedByMac(MyGloble.currentControlMac)) {
                    showToast("设备已断开,请重新连接");
                    finish();
                } else if (viewDelegate != null)
                viewDelegate.hideStartCookingLoading();
            }
        });
        // A started run schedules the alarm for the delay minutes when these are nonzero, or for
        // the cooking minutes otherwise. It then asks updateHandler to record recipe statistics
        // and switches to the cooking screen.
        if (cookerResponse != null && cookerResponse.isStart()) {
            CookingAlarmManager.addCookingAlarm(this,cookerResponse.getPeriod_minutes() != 0 ? cookerResponse.getPeriod_minutes() : cookerResponse.getDate_minutes()
                    ,Rice8013ACookerResponse.menu_name[cookerResponse.getMenu()], StringUtils.changeMacToInt(MyGloble.currentControlMac),cookerResponse.getNet_recipe_num());
            updateHandler.sendEmptyMessage(0);

            Intent intent = new Intent();
            intent.putExtra("control_self",true);
            intent.setClass(this,Rice8013ACookingActivity.class);
            startActivity(intent);
            finish();
        }
    }


    @OnClick(R.id.function_name_rlt)
    public void updateName(View view) {
        // The name popup opens with the current preset label already filled in.
        viewDelegate.showEditPopupwindow("修改名称", viewDelegate.getViewText(R.id.function_name_tv));
    }

    @OnClick(R.id.function_cmd_rlt)
    public void updateCmd(View view) {
        viewDelegate.showFunctionEditDialog();
    }

    /**
     * Created on the UI thread with the activity, so dispatchMessage runs there. The message
     * content is ignored, and only recipe runs increase the user's cooking count and record
     * CookData.
     */
    Handler updateHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {

            if (!StringUtils.isEmpty(recipeId)) {
                MyGloble.currentUser.setCookingNum(MyGloble.currentUser.getCookingNum() + 1);
                updateCookData();
            }
        }
    };

    /**
     * Builds a cooking record for the current recipe: usedTime is in seconds (30 minutes gives
     * "1800") and endTime is now plus cookingTime * 60 * 1000 ms. The record is stored with
     * isUpLoad 0 and then committed, and the device's did and product key are read from the
     * current MAC.
     */
    public void updateCookData() {
        CookData cookData = new CookData();
        cookData.setType("cooking");
        cookData.setMenuId(recipeId);
        cookData.setUsedTime(cookingTime * 60 + "");
        cookData.setStartTime(StringUtils.getStrDate());
        cookData.setEndTime(StringUtils.getStrDate(System.currentTimeMillis() + cookingTime * 60 * 1000, "yyyy-MM-dd HH:mm:ss"));
        cookData.setUserId(MyGloble.currentUser.getId());
        cookData.setIsUpLoad(0);
        cookData.setMac(MyGloble.currentControlMac);
        cookData.setDid(deviceManager.getDeviceByMac(MyGloble.currentControlMac).getXpgWifiDevice().getDid());
        cookData.setProductKey(deviceManager.getDeviceByMac(MyGloble.currentControlMac).getXpgWifiDevice().getProductKey());
        dataUpdateManager.addCookData(cookData);
        dataUpdateManager.commitData();
        MyGloble.isShareWork = true;
    }

    /**
     * Handles the popup and dialog buttons; the super call runs first so base handling still
     * applies.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvBaseBarRight:
                // A new preset asks for a name, suggested by defultFunctionName; in edit mode the
                // current labels are saved at once under customFunctionId.
                if (!isEdit)
                    viewDelegate.showEditPopupwindow("保存为我的习惯", defultFunctionName());
                else
                    saveCustomFunction(viewDelegate.getViewText(R.id.function_name_tv), viewDelegate.getViewText(R.id.function_cmd_tv), customFunctionId);
                break;
            case R.id.cooking_time_sure_btn:
                // Reads the picker hours and minutes; the dialog closes and the tip text updates
                // only when the delay fits the cooking time.
                viewDelegate.dateHour = Integer.valueOf(viewDelegate.pk_date_time1.getSelectedText());
                viewDelegate.dateMin = Integer.valueOf(viewDelegate.pk_date_time2.getSelectedText());

                if (isCanSaveDate()) {
                    viewDelegate.dateDialog.dismiss();
                    viewDelegate.tv_date_tip.setText(viewDelegate.tv_date_time.getText().toString());
                }

                break;
            case R.id.edit_function_cancel_btn:
                // Cancelling puts the dialog selection back on the current function's name.
                viewDelegate.editFunctionAdapter.setSelectStr(function.getName());
                viewDelegate.dismissFunctionEditDialog();
                break;
            case R.id.edit_function_sure_btn:
                // Switching function resets the rice type and texture to 1 and the slider start to
                // the new default. The options are rebuilt through initFunction, and the delay is
                // unchecked because its suggested time depends on the function.
                function = functions.get(selectFunctionPosition);
                lastCookingTime = function.getDefultTime();
                viewDelegate.setTextViewText(R.id.function_cmd_tv, functions.get(selectFunctionPosition).getName());
                function.setRiceTextrue(1);
                function.setRiceType(1);
                initFunction();
                viewDelegate.dismissFunctionEditDialog();
                viewDelegate.cb_date.setChecked(false);
                break;
            case R.id.bt_cancel:
                viewDelegate.dismissEditPop();
                break;
            case R.id.bt_confirmUpdateName:
                // A blank name is rejected. A new preset is saved with the current time in
                // milliseconds as its id, while in edit mode only the label changes until the
                // preset is saved.
                if (StringUtils.isEmpty(viewDelegate.et_name.getText().toString())) {
                    showToast("名字不能为空");
                } else {
                    if (!isEdit) {
                        saveCustomFunction(viewDelegate.et_name.getText().toString(), function.getName(), System.currentTimeMillis());
                    } else {
                        viewDelegate.setTextViewText(R.id.function_name_tv, viewDelegate.et_name.getText().toString());
                        viewDelegate.dismissEditPop();
                    }
                }
                break;

        }
    }

    /**
     * Returns the menu name with the first numeric suffix not used by a stored preset: the bare
     * name, then name2, name3 and so on. For example, if "X" and "X2" are taken it returns "X3".
     * After 100 tries it returns name100 even if that is taken.
     */
    public String defultFunctionName() {
        String menuName = Rice8013ACookerResponse.menu_name[function.getCmdId()];
        List<CustomFunction> functions = settingManager.getRice8013CookerCustoms();


        for (int j = 0; j < 100; j++) {
            menuName = Rice8013ACookerResponse.menu_name[function.getCmdId()] + (j == 0 ? "" : j + 1);
            boolean isSame = false;
            for (int i = 0; i < functions.size(); i++) {
                if (menuName.equals(functions.get(i).getCustomName())) {
                    isSame = true;
                }
            }
            if (!isSame) break;
        }

        return menuName;
    }

    /**
     * Minutes until the picked time, wrapping past midnight; a target equal to the current minute
     * counts as 1440 minutes ahead. The check fails with a toast when the delay is shorter than
     * cookingTime; for example, at 10:00 a target of 10:30 with 45 minutes of cooking gives 30 -
     * 45 < 0.
     */
    public boolean isCanSaveDate() {

        Time t = new Time();
        t.setToNow();

        int dateTime = (viewDelegate.dateHour * 60 + viewDelegate.dateMin);
        int currentTime = (t.hour * 60 + t.minute);
        if (dateTime > currentTime) {
            dateTime -= currentTime;
        } else {
            dateTime = dateTime + 24 * 60 - currentTime;
        }

        if (dateTime - cookingTime < 0) {
            showToast("预约时间不能小于烹饪时间");

            return false;
        } else
            return true;
    }

    /**
     * Rebuilds the option groups, slider and title for function. Callers set function and
     * lastCookingTime first, because both are read here.
     */
    public void initFunction() {

        viewDelegate.resetFunction();

        if (Rice8013CookerCmd.isNeedChooseRice(function.getCmdId())) {
            // Function 8 is fixed to rice 3 and texture 1 before the groups are built, and the
            // delegate flag is raised for it.
            if (function.getCmdId() == 8){
                viewDelegate.isBaoFan = true;
                rice_choose = 3;
                taste_choose = 1;
                function.setRiceTextrue(1);
            }
            init();
        }

        if (function.getCmdId() == 9)  {
            viewDelegate.isCake = true;

        }

        // A maxTime of 0 disables the slider. Otherwise cookingTime resets to the default and the
        // slider covers the function's min to max, starting from lastCookingTime.
        if (function.getMaxTime() != 0) {
            cookingTime = function.getDefultTime();
            viewDelegate.setTimeProgressAble();
            viewDelegate.setTimeProgress(function.getMinTime(), function.getMaxTime(), function.getDefultTime(), lastCookingTime);
        } else {
            viewDelegate.setTimeProgressEnable();

        }
        if (!isEdit)
            viewDelegate.initBaseTitleBar(function.getName());
        else {
            viewDelegate.hideDateRlt();
            viewDelegate.initBaseTitleBar("编辑我的习惯");
        }

        // The stored 1-based choices become 0-based radio indexes.
        viewDelegate.setRiceChoose(function.getRiceType() - 1, function.getRiceTextrue() - 1);

        viewDelegate.pv_temp.setProgressListener(new FunctionProgressView.ProgressListener() {
            @Override
            public void progress(int value) {
                cookingTime = value;
                String time;
                if (value < 60) {
                    time = value + "分钟";
                } else {
                    time = value / 60 + "小时" + value % 60 + "分钟";
                }

                viewDelegate.setTemp(time);

                // For function 9 the time snaps: values 41 to 79 go to 40 and 80 to 119 go to 120,
                // so 60 becomes 40 and 100 becomes 120.
                if (function.getCmdId() == 9) {
                    if (value > 40 && value <80) {
                        viewDelegate.set8013CustomCookingTime(40);
                    } else if (value >=80 && value < 120) {
                        viewDelegate.set8013CustomCookingTime(120);
                    }
                }
            }
        });

    }

    /**
     * Records the settings of a plain run under the cmd id as its id, the same key
     * setLastCookerOption reads. The time is kept only while the slider row is visible, and the
     * delay is stored as the picked hour * 60 + minute converted by changeMinToStr.
     */
    public void saveLastCustomFunction() {
        CustomFunction customFunction = new CustomFunction();

        if (viewDelegate.getVisibility(R.id.temp_rlt) == View.VISIBLE)
            customFunction.setCookingTime(cookingTime);

        customFunction.setDate(viewDelegate.cb_date.isChecked());
        if (viewDelegate.cb_date.isChecked()) {
            int i = viewDelegate.dateHour * 60;
            customFunction.setDateTime(StringUtils.changeMinToStr(viewDelegate.dateMin + i));
        } else {
            customFunction.setDateTime("");
        }
        customFunction.setFunctionCmdId(function.getCmdId());
        customFunction.setId((long) function.getCmdId());
        if (Rice8013CookerCmd.isNeedChooseRice(function.getCmdId())) {
            customFunction.setRiceChoice(rice_choose);
            customFunction.setTextrueChoice(taste_choose);
            // The texture name is appended to the tip after two spaces.
            customFunction.setTip(customFunction.getTip() + "  " + Rice8013ACookerResponse.rice_texture[taste_choose - 1]);
        }

        settingManager.putLastRice8013CookerCustom(customFunction);
    }

    /**
     * Builds a preset from the current screen state, with the function name and texture as its
     * tip. Fire-style presets are sent to the server and stored per MAC, and the screen finishes
     * later in saveFireWoodResponse. Other presets are stored and the screen finishes here; adding
     * a new one is refused once six exist, which leaves the popup open.
     */
    public void saveCustomFunction(String customName, String functionName, long id) {
        CustomFunction customFunction = new CustomFunction();

        if (viewDelegate.getVisibility(R.id.temp_rlt) == View.VISIBLE)
            customFunction.setCookingTime(cookingTime);

        customFunction.setCustomName(customName);
        customFunction.setDate(viewDelegate.cb_date.isChecked());
        if (viewDelegate.cb_date.isChecked()) {
            int i = viewDelegate.dateHour * 60;
            customFunction.setDateTime(StringUtils.changeMinToStr(viewDelegate.dateMin + i));
        } else {
            customFunction.setDateTime("");
        }
        customFunction.setFunctionCmdId(function.getCmdId());
        customFunction.setId(id);
        customFunction.setTip(functionName);
        if (Rice8013CookerCmd.isNeedChooseRice(function.getCmdId())) {
            customFunction.setRiceChoice(rice_choose);
            customFunction.setTextrueChoice(taste_choose);
            customFunction.setTip(customFunction.getTip() + "  " + Rice8013ACookerResponse.rice_texture[taste_choose - 1]);
        }

        if (getIntent().getBooleanExtra("isFireCustom",false)) {
            // The last argument is the name of the callback method saveFireWoodResponse defined
            // below.
            netUtils.saveFireWoodRice(MyGloble.currentControlMac,taste_choose+"",rice_choose+"","saveFireWoodResponse");
            settingManager.putFire8013CookerCustom(MyGloble.currentControlMac,customFunction);
        } else {

            if (isEdit)
                showToast("我的习惯修改成功");
            else {
                if (settingManager.getRice8013CookerCustoms().size() >= 6) {
                    showToast("我的习惯已达到上限");
                    return;
                }
                showToast("我的习惯保存成功");
            }


            settingManager.putRice8013CookerCustom(customFunction);
            finish();
        }



            // Runs on every path except the limit refusal, including right after finish().
            viewDelegate.dismissEditPop();
    }

    /**
     * Reached when the fire-style save reply arrives; the reply text is not inspected.
     */
    public void saveFireWoodResponse(String result) {
        showToast("我的习惯修改成功");
        finish();
    }

    /**
     * Checking the box suggests a start time of now plus cookingTime, plus fixed extra minutes for
     * functions 1, 3, 2, 14 and 12 when there is no recipe. For example, at 23:20 (1400) with 30
     * minutes on function 1, 1400 + 30 + 50 = 1480 gives hour 24, wrapped to 0, so 00:40.
     * Unchecking clears the tip.
     */
    @OnCompoundButtonCheckedChange(R.id.cb_date)
    public void isDateCheck(CompoundButton buttonView, boolean isCheck) {
        if (isCheck) {
            viewDelegate.tv_date_tip.setVisibility(View.VISIBLE);

            String currentTime = Utils.getCurrentTime();
            viewDelegate.currentHour = Integer.valueOf(currentTime.split(":")[0]);
            viewDelegate.currentMin = Integer.valueOf(currentTime.split(":")[1]);

            int i = viewDelegate.currentHour * 60;
            int tempMin = viewDelegate.currentMin + i + cookingTime;

            if (StringUtils.isEmpty(recipeId)) {
                if (function.getCmdId() == 1 || function.getCmdId() == 3) {
                    tempMin = tempMin + 50;
                }
                if (function.getCmdId() == 2) {
                    tempMin = tempMin + 45;
                }
                if (function.getCmdId() == 14) {
                    tempMin = tempMin + 70;
                }
                if (function.getCmdId() == 12) {
                    tempMin = tempMin + 65;
                }
            }
            int selectHour = tempMin / 60;
            int selectMin = tempMin % 60;
            if (selectHour > 23) {
                selectHour = selectHour - 24;
            }

            viewDelegate.showDateTimeDialog(selectHour, selectMin);
        } else {
            viewDelegate.tv_date_tip.setVisibility(View.INVISIBLE);
            viewDelegate.tv_date_tip.setText("");
        }
    }

    /**
     * The tip appears only on first control; the first-use flag is cleared on every call.
     */
    public void showCookingTip() {
        if (settingManager.isFristControl())
            viewDelegate.showTip();
        settingManager.setFrist();

    }

    /**
     * Saves the edited preset under customFunctionId, using the name and function labels currently
     * shown.
     */
    @OnClick(R.id.edit_save_function_btn)
    public void cancelEdit(View view) {
        saveCustomFunction(viewDelegate.getViewText(R.id.function_name_tv), viewDelegate.getViewText(R.id.function_cmd_tv), customFunctionId);
    }
}
