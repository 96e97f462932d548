/*
 * Shows a pressure cooker's in-progress cooking screen and keeps it in step with status reports
 * from DeviceManager. onCreate wires the slide-to-cancel control, fills defaults from the
 * "function" and "time" intent extras, and resolves a recipe title, first from the shared
 * MyGloble.cookingRecipeNames cache and otherwise by a network lookup. The activity is the device
 * listener only between onResume and onPause, and each deviceUpdate refreshes the bound model,
 * reacts to error flags, and closes the screen when cooking stops or the connection drops. Every
 * recipe lookup goes through updateRecipeHandler, and recipeName and isLoadingRecipeName together
 * decide whether a new request may start.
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
import com.dalrerel.suqiaoqiao.activity.MainActivity;
import com.dalrerel.suqiaoqiao.bean.Function;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerCmd;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerResponse;
import com.dalrerel.suqiaoqiao.bean.recipedetail.RecipeDetail;
import com.dalrerel.suqiaoqiao.device.binder.CookingBinder;
import com.dalrerel.suqiaoqiao.device.delegate.CookingDelegate;
import com.dalrerel.suqiaoqiao.device.model.CookingModel;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;
import com.dalrerel.suqiaoqiao.utils.StringUtils;
import com.dalrerel.suqiaoqiao.view.SlideButton;
import com.xpg.base.XAppManager;
import com.xpg.mvvm.databind.DataBinder;

/**
 * 压力锅烹饪中页面
 */
public class PressureCookerCookingActivity extends
        DataBindBaseActivity<CookingDelegate, CookingModel> implements DeviceManager.DeviceListener {

    /**
     * Latest status snapshot for the current device, read in onCreate to choose the title and
     * replaced near the end of each deviceUpdate run.
     */
    PressureCookerResponse cookerResponse;


    @Override
    public DataBinder getDataBinder() {
        return new CookingBinder();
    }

    @OnClick(R.id.activity_back)
    public void back(View view) {
        // Closes the PressureCookerActivity screen as well, so leaving here does not land back on
        // it; onBackPressed does the same.
        XAppManager.getInstance().finishActivity(PressureCookerActivity.class);
        finish();
    }

    /**
     * Recipe number from the device response; it is the request key in the handler and the cache
     * key in recipeDetailSuccess.
     */
    String recipeId;

    /**
     * Set before a getRecipeDetail request and cleared only by recipeDetailFailure, so after a
     * success it is the non-empty recipeName that stops further requests.
     */
    boolean isLoadingRecipeName;

    @Override
    public void onBackPressed() {
        XAppManager.getInstance().finishActivity(PressureCookerActivity.class);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen closes here only when sendCmd returns false; otherwise it stays until a
        // deviceUpdate reports isStart() as false.
        viewDelegate.btn_cancel.setCancelListener(new SlideButton.CancelListener() {

            @Override
            public void cancelListener() {
                PressureCookerCmd cookerCmd = new PressureCookerCmd();
                cookerCmd.setStart(false);
                viewDelegate.showToast("烹饪取消中");
                if (!deviceManager.sendCmd(cookerCmd)) {
                    finish();
                }

            }
        });

        Function function = (Function) getIntent().getSerializableExtra("function");
        // A missing "time" extra gives 0, and a missing "function" leaves the delegate's defaults
        // untouched.
        int time = getIntent().getIntExtra("time", 0);
        if (function != null) {
            viewDelegate.setDefultCookerState(function.getName(), time, function.getName());
        }


        cookerResponse = (PressureCookerResponse) deviceManager.getDeviceResponseByMac(MyGloble.currentControlMac);
        // Called directly so the current state shows at once, before onResume registers the
        // listener.
        deviceUpdate();
        // A cached name wins; the number "0" triggers no lookup; any number above 10000 overrides
        // the title afterwards, so "10025" shows the cloud-recipe title even if a cached name was
        // set first.
        if (cookerResponse != null && !StringUtils.isEmpty(cookerResponse.getNet_recipe_num())) {
            recipeName = MyGloble.cookingRecipeNames.get(cookerResponse.getNet_recipe_num());
            if (!StringUtils.isEmpty(recipeName)) {
                viewDelegate.setTitle(recipeName);
            } else if (!cookerResponse.getNet_recipe_num().equals("0")) {
                recipeId = cookerResponse.getNet_recipe_num();
                updateRecipeHandler.sendEmptyMessage(0);
            }
            if (Integer.valueOf(cookerResponse.getNet_recipe_num()) > 10000) {
                viewDelegate.setTitle("云菜谱制作中");
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        data.setDevice(deviceManager.getDeviceByMac(MyGloble.currentControlMac));

        notifyModelChanged();
        deviceManager.setDeviceUpdateListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        deviceManager.setDeviceUpdateListener(null);
    }

    String recipeName;

    @Override
    public void deviceUpdate() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (viewDelegate != null) {
                    data.setDevice(deviceManager.getDeviceByMac(MyGloble.currentControlMac));
                    notifyModelChanged();
                    // Only the first set flag among error_2, error_3 and error_4 gets a dialog;
                    // isError with none of them is handled as a fatal fault that unwinds every
                    // screen but MainActivity.
                    if (cookerResponse.isError) {

                        // 盖未盖好
                        if (cookerResponse.error_2 == 1) {
                                viewDelegate
                                        .showErrorDialog(
                                                getString(R.string.close_gai_title),
                                                getString(R.string.close_gai_tip),
                                                getString(R.string.close_gai_btn),
                                                false);
                        }

                        // 盖打开
                        else if (cookerResponse.error_3 == 1) {
                                viewDelegate
                                        .showErrorDialog(
                                                getString(R.string.open_gai_title),
                                                getString(R.string.open_gai_tip),
                                                getString(R.string.open_gai_btn),
                                                false);

                        }

                        // 未放内锅
                        else if (cookerResponse.error_4 == 1) {
                                viewDelegate
                                        .showErrorDialog(
                                                getString(R.string.no_guo_title),
                                                getString(R.string.no_guo_tip),
                                                getString(R.string.no_guo_btn),
                                                false);

                        } else {
                            showToast("设备故障,程序已停止。");
                            // Records in shared MyGloble state that the flow ended because of a
                            // device error.
                            MyGloble.isErrorReturn = true;
                            XAppManager.getInstance().finishActivityExcept(MainActivity.class);

                        }
                    }


                }
                // The response is re-read only after the error checks, so those checks use the
                // snapshot from the previous update or from onCreate.
                cookerResponse = (PressureCookerResponse) deviceManager.getDeviceResponseByMac(MyGloble.currentControlMac);
                if (!cookerResponse.isStart()) {
                    showToast("烹饪已取消");
                    finish();
                }
                // Checked separately from the start state, so both a stop and a disconnect in the
                // same update each call finish.
                if (!deviceManager.getDeviceIsConnectedByMac(MyGloble.currentControlMac)) {
                    showToast("设备已断开,请重新连接");
                    finish();
                }
                // Every update with a non-zero number posts a lookup again; the handler turns
                // these into no-ops once a name is known or a request is pending.
                if (!StringUtils.isEmpty(cookerResponse.getNet_recipe_num())
                        && !cookerResponse.getNet_recipe_num().equals("0")) {
                    recipeId = cookerResponse.getNet_recipe_num();
                    updateRecipeHandler.sendEmptyMessage(0);
                }
            }
        });

    }

    Handler updateRecipeHandler = new Handler() {
        // Any message, whatever its content, triggers the check.
        @Override
        public void dispatchMessage(Message msg) {
            if (!isLoadingRecipeName && StringUtils.isEmpty(recipeName)) {
                isLoadingRecipeName = true;
                netUtils.getRecipeDetail(recipeId, "recipeDetailSuccess",
                        "recipeDetailFailure", false);
            }
        }
    };

    /**
     * Parses the body as RecipeDetail, shows the name and caches it under recipeId;
     * isLoadingRecipeName stays true.
     */
    public void recipeDetailSuccess(String result) {
        recipeName = JSONObject.parseObject(result, RecipeDetail.class).getName();
        viewDelegate.setTitle(recipeName);
        MyGloble.cookingRecipeNames.put(recipeId, recipeName);
    }

    public void recipeDetailFailure(String result) {
        // Clearing the flag lets the next deviceUpdate retry the lookup.
        isLoadingRecipeName = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
