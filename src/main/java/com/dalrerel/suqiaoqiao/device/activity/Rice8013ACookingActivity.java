/*
 * Shows a rice cooker's cooking progress through a data-bound CookingModel and CookingDelegate,
 * and handles cancelling, add-food prompts, alarms and faults. onCreate shows a default state from
 * the intent extras and reads the current device response. onResume registers for deviceUpdate
 * calls and onPause unregisters, so updates reach the screen only between the two. Each update
 * refreshes the model's device, reacts to the response's flags and calls notifyModelChanged,
 * except when cooking has stopped or the inner-pot error returns early. Recipe titles come from
 * the shared MyGloble.cookingRecipeNames cache or from one network lookup.
 */
package com.dalrerel.suqiaoqiao.device.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.DataBindBaseActivity;
import com.dalrerel.suqiaoqiao.bean.Function;
import com.dalrerel.suqiaoqiao.bean.devicebean.Rice8013ACookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.Rice8013CookerCmd;
import com.dalrerel.suqiaoqiao.bean.devicebean.RiceCookerCmd;
import com.dalrerel.suqiaoqiao.bean.recipedetail.RecipeDetail;
import com.dalrerel.suqiaoqiao.device.binder.CookingBinder;
import com.dalrerel.suqiaoqiao.device.delegate.CookingDelegate;
import com.dalrerel.suqiaoqiao.device.model.CookingModel;
import com.dalrerel.suqiaoqiao.food.activity.RecipeDetailActivity;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;
import com.dalrerel.suqiaoqiao.utils.StringUtils;
import com.dalrerel.suqiaoqiao.view.SlideButton;
import com.xpg.base.XAppManager;
import com.xpg.mvvm.databind.DataBinder;

public class Rice8013ACookingActivity extends DataBindBaseActivity<CookingDelegate, CookingModel> implements DeviceManager.DeviceListener {
    /**
     * Latest response for MyGloble.currentControlMac; set in onCreate and replaced on every
     * update.
     */
    Rice8013ACookerResponse cookerResponse;

    String recipeName;
    String recipeId;
    boolean isLoadingRecipeName;

    @Override
    public DataBinder getDataBinder() {
        return new CookingBinder();
    }

    @OnClick(2131558763)
    public void back(View view) {
        // Closes RiceCooker8013AActivity as well as this screen; onBackPressed does the same.
        XAppManager.getInstance().finishActivity(RiceCooker8013AActivity.class);
        this.finish();
    }

    @Override
    public void onBackPressed() {
        XAppManager.getInstance().finishActivity(RiceCooker8013AActivity.class);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        viewDelegate.btn_cancel.setCancelListener(new SlideButton.CancelListener() {
            @Override
            public void cancelListener() {
                RiceCookerCmd cookerCmd=new RiceCookerCmd();
                cookerCmd.setStart(false);
                viewDelegate.showToast("烹饪取消中");
                // If sendCmd returns false the screen closes at once; otherwise it waits for an
                // update reporting isStart false.
                if (!deviceManager.sendCmd(cookerCmd)) {
                    finish();
                }
            }
        });

        Function function = (Function) getIntent().getSerializableExtra("function");
        // The time extra is 0 when absent, and the default state is shown only when a function was
        // passed; the function name fills two of the arguments.
        int time = getIntent().getIntExtra("time", 0);
        if (function != null) {
            viewDelegate.setDefultCookerState(function.getName(),time,function.getName());
        }
        // Read directly rather than through deviceUpdate, so the recipe checks below use the
        // device's current response.
        cookerResponse=(Rice8013ACookerResponse) deviceManager.getDeviceResponseByMac(MyGloble.currentControlMac);

        if(cookerResponse!=null) {
            if (!StringUtils.isEmpty(cookerResponse.getNet_recipe_num())) {
                recipeName = MyGloble.cookingRecipeNames.get(cookerResponse.getNet_recipe_num());
                if (!StringUtils.isEmpty(recipeName)) {
                    viewDelegate.setTitle(recipeName);
                } else if (!cookerResponse.getNet_recipe_num().equals("0")) {
                    recipeId = cookerResponse.getNet_recipe_num();
                    updateRecipeHandler.sendEmptyMessage(0);
                }
                // Numbers above 10000 replace any title set above, e.g. 10001 always shows
                // "云菜谱制作中".
                if (Integer.valueOf(cookerResponse.getNet_recipe_num()) > 10000) {
                    viewDelegate.setTitle("云菜谱制作中");
                }
            }
        }
    }

    // Loads the recipe name once, while it is still unknown
    Handler updateRecipeHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {

            // Updates send a message each time, so this guard lets at most one request run and
            // none once the name is known.
            if (!isLoadingRecipeName && StringUtils.isEmpty(recipeName)) {
                isLoadingRecipeName = true;
                // The two string arguments match the names of the callback methods at the end of
                // this class.
                netUtils.getRecipeDetail(recipeId, "recipeDetailSuccess", "recipeDetailFailure", false);
            }
        }
    };

    /**
     * Unlike showNoWater, this shows the tip without checking a setting; ticking cb_no_tip before
     * closing stores the no-more-tip choice through settingManager.
     */
    public void showWarnTip() {
        viewDelegate.showErrorDialog("温馨提示", "请在蒸汽水杯中加水,水量不要超过最大水位。", "知道了", true);
        // The shared error button gets a new click listener each time a dialog is set up,
        // replacing the previous one.
        viewDelegate.btn_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewDelegate.cb_no_tip.isChecked()) {
                    settingManager.setNoMoreWarnTip();
                }
                viewDelegate.dismissErrorDialog();
            }
        });
    }

    public void showNoWater() {
        // The no-water dialog is skipped once the user has ticked cb_no_tip on it.
        if(!settingManager.isNoWaterTip()) {
            viewDelegate.showErrorDialog(getString(R.string.no_water_title), getString(R.string.no_water_tip), getString(R.string.no_water_btn), true);
            viewDelegate.btn_error.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewDelegate.cb_no_tip.isChecked()) {
                        settingManager.setNoWaterTip();
                    }
                    viewDelegate.dismissErrorDialog();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the model before registering, so the screen shows current data before the next
        // update arrives.
        data.setDevice(deviceManager.getDeviceByMac(MyGloble.currentControlMac));
        notifyModelChanged();

        deviceManager.setDeviceUpdateListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering keeps updates from reaching this screen while it is paused.
        deviceManager.setDeviceUpdateListener(null);
    }

    @Override
    public void deviceUpdate() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                data.setDevice(deviceManager.getDeviceByMac(MyGloble.currentControlMac));
                cookerResponse= (Rice8013ACookerResponse) deviceManager.getDeviceResponseByMac(MyGloble.currentControlMac);

                // Not started means cooking has stopped; the screen finishes and none of the other
                // checks run.
                if(!cookerResponse.isStart()) {
                    viewDelegate.showToast("烹饪已取消");
                    finish();
                }else{
                    // A lost connection finishes the screen, but finish does not end this method,
                    // so the remaining checks still run for this update.
                    if(!deviceManager.getDeviceIsConnectedByMac(MyGloble.currentControlMac)){
                        showToast("设备已断开,请重新连接");
                        finish();
                    }
                    // add_food 1 with status 1 asks the user to add food, and the button sends
                    // setAddFoodOk(true) to the cooker; status 2 only asks for confirmation; other
                    // statuses show nothing.
                    if(cookerResponse.getAdd_food()==1){
                        if(cookerResponse.getAdd_food_status()==1) {
                            viewDelegate.showErrorDialogWithoutIcon("加菜完成\n煲仔饭", "请打开锅盖,加入您要的菜~", "知道了", false);
                            viewDelegate.btn_error.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Rice8013CookerCmd rice8013CookerCmd=new Rice8013CookerCmd();
                                    rice8013CookerCmd.setAddFoodOk(true);
                                    deviceManager.sendCmd(rice8013CookerCmd);
                                    viewDelegate.dismissErrorDialog();
                                }
                            });
                        }else if(cookerResponse.getAdd_food_status()==2){
                            viewDelegate.showErrorDialogWithoutIcon("加菜完成\n煲仔饭", "请确认加菜完成", "确认", false);
                        }
                    }
                    if (cookerResponse.isError) {
                        // A missing inner pot returns early, skipping the recipe lookup and
                        // notifyModelChanged for this update; an open lid shows its dialog and
                        // carries on.
                        if(cookerResponse.getError_0()==1){
                            viewDelegate.showErrorDialogWithoutIcon("电饭煲未放内锅","电饭煲未放内锅,请检查设备。","知道了",false);
                            return;
                        }else if (cookerResponse.getError_1()==1){
                            viewDelegate.showErrorDialogWithoutIcon("电饭煲未合盖","电饭煲未合上盖，请合上盖后再继续烹饪","知道了",false);
                        }else {
                                // Any other error closes the cooker, recipe detail and device food
                                // screens plus this one, and sets MyGloble.isErrorReturn.
                                showToast("设备故障,程序已停止。");
                                XAppManager.getInstance().finishActivity(RiceCooker8013AActivity.class);
                                XAppManager.getInstance().finishActivity(RecipeDetailActivity.class);
                                XAppManager.getInstance().finishActivity(DeviceFoodActivity.class);
                                MyGloble.isErrorReturn = true;
                                finish();
                        }
                    }
                    // Every update with a non-zero recipe number sends a message; the handler's
                    // guard reduces these to at most one lookup at a time.
                    if (!StringUtils.isEmpty(cookerResponse.getNet_recipe_num()) && !cookerResponse.getNet_recipe_num().equals("0")) {
                        recipeId = cookerResponse.getNet_recipe_num();
                        updateRecipeHandler.sendEmptyMessage(0);
                    }
                    // Pushes the changed model to the view once all checks for this update are
                    // done.
                    notifyModelChanged();
                }
            }
        });
    }

    public void recipeDetailSuccess(String ret) {
        RecipeDetail recipeDetail = JSONObject.parseObject(ret, RecipeDetail.class);
        recipeName = recipeDetail.getName();
        viewDelegate.setTitle(recipeName);
        // Stores the name in the shared cache under recipeId so later cooking screens find it
        // without a request.
        MyGloble.cookingRecipeNames.put(recipeId, recipeName);
    }

    public void recipeDetailFailure(String ret) {
        // Clearing the flag lets the next device update retry the lookup.
        isLoadingRecipeName = false;

    }
}
