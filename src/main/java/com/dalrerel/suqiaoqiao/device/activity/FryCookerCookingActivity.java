/*
 * Shows the running state of a fryer cooking session for the device at MyGloble.currentControlMac
 * and lets the user toggle speed or stop it. onCreate seeds the view from the intent's "function"
 * and "time" extras and from the device's last response. Between onResume and onPause the activity
 * is the device listener, and each deviceUpdate refreshes the model and closes the screen when
 * cooking has stopped, the connection is lost or the device reports an error. A recipe number in
 * the response becomes the title, taken from the shared MyGloble.cookingRecipeNames map or fetched
 * over the network and then cached back into that map.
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
import com.dalrerel.suqiaoqiao.bean.devicebean.FryCookerCmd;
import com.dalrerel.suqiaoqiao.bean.devicebean.FryCookerResponse;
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

public class FryCookerCookingActivity extends
        DataBindBaseActivity<CookingDelegate, CookingModel> implements
        DeviceManager.DeviceListener {
    /**
     * Latest response for the current device; replaced on every deviceUpdate and read by
     * speedAction to decide which speed value to send.
     */
    FryCookerResponse cookerResponse;
    String recipeName;
    String recipeId;
    /**
     * Set when a recipe-detail request starts and cleared only on failure, so at most one request
     * is pending and a failed one can be retried on a later update.
     */
    boolean isLoadingRecipeName;

    @Override
    public DataBinder getDataBinder() {
        return new CookingBinder();
    }

    @OnClick(R.id.activity_back)
    public void back(View v) {
        // Also closes the function-picker screen, which stays open under this one, so back does
        // not return to it.
        XAppManager.getInstance().finishActivity(FryerCookerActivity.class);
        finish();
    }

    @Override
    public void onBackPressed() {
        XAppManager.getInstance().finishActivity(FryerCookerActivity.class);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewDelegate.showFryCooker();
        // Sliding the cancel button sends a stop command; the screen closes at once only when
        // sendCmd returns false, otherwise deviceUpdate closes it once the device reports it has
        // stopped.
        viewDelegate.btn_cancel.setCancelListener(new SlideButton.CancelListener() {

            @Override
            public void cancelListener() {
                FryCookerCmd cookerCmd = new FryCookerCmd();
                cookerCmd.setStart(false);
                viewDelegate.showToast("烹饪取消中");
                if(!deviceManager.sendCmd(cookerCmd)){
                    finish();
                }
            }
        });
        Function function = (Function) getIntent().getSerializableExtra(
                "function");
        int time = getIntent().getIntExtra("time", 0);
        if (function != null) {
            viewDelegate.setDefultCookerState(function.getName(), time,
                    function.getName());
        }
        cookerResponse = (FryCookerResponse) deviceManager
                .getDeviceResponseByMac(MyGloble.currentControlMac);
        viewDelegate.oldFryCookerResponse=cookerResponse;
        if (cookerResponse != null
                && !StringUtils.isEmpty(cookerResponse.getNet_recipe_num())) {
            // Cache lookup keyed by recipe number; on a miss, the number "0" starts no request.
            recipeName = MyGloble.cookingRecipeNames.get(cookerResponse
                    .getNet_recipe_num());
            if (!StringUtils.isEmpty(recipeName)) {
                viewDelegate.setTitle(recipeName);
            } else {
                if (!cookerResponse.getNet_recipe_num().equals("0")) {
                    recipeId=cookerResponse.getNet_recipe_num();
                    updateRecipeHandler.sendEmptyMessage(0);
                }
            }
            // Numbers above 10000 replace any cached name with a fixed title, e.g. "10001" shows
            // it while "57" keeps the recipe name.
            if(Integer.valueOf(cookerResponse.getNet_recipe_num())>10000){
                viewDelegate.setTitle("云菜谱制作中");
            }
        }
    }

    @OnClick(R.id.speed_iv)
    public void speedAction(View v) {
        FryCookerCmd cookerCmd = new FryCookerCmd();
        // Sends the opposite of the last reported flag, e.g. a response with speed true sends
        // speed false.
        cookerCmd.setSpeed(!cookerResponse.isSpeed());
        viewDelegate.showSpeedPb();
        if(!deviceManager.sendCmd(cookerCmd)){
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes here because no updates arrive while the activity is paused.
        data.setDevice(deviceManager
                .getDeviceByMac(MyGloble.currentControlMac));
        notifyModelChanged();
        deviceManager.setDeviceUpdateListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        deviceManager.setDeviceUpdateListener(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void deviceUpdate() {
        // Work is moved to the UI thread because it updates views and the bound model.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                data.setDevice(deviceManager
                        .getDeviceByMac(MyGloble.currentControlMac));
                notifyModelChanged();
                cookerResponse = (FryCookerResponse) deviceManager
                        .getDeviceResponseByMac(MyGloble.currentControlMac);
                // A stopped response closes the screen, except when getOverplus_m() returns 255.
                if (cookerResponse != null && !cookerResponse.isStart()&&cookerResponse.getOverplus_m()!=255) {
                    viewDelegate.showToast("烹饪已取消");
                    finish();
                }
                // The checks are independent, so one update may call finish more than once.
                if(!deviceManager.getDeviceIsConnectedByMac(MyGloble.currentControlMac)){
                    showToast("设备已断开,请重新连接");
                    finish();
                }
                // On a device error the picker and recipe-detail screens are closed as well, and
                // MyGloble.isErrorReturn is set for other screens to read.
                if(cookerResponse != null && cookerResponse.isError){
                    showToast("设备故障,程序已停止。");
                    XAppManager.getInstance().finishActivity(FryerCookerActivity.class);
                    XAppManager.getInstance().finishActivity(RecipeDetailActivity.class);
                    MyGloble.isErrorReturn=true;
                    finish();
                }
                // Every update with a non-zero recipe number asks for the name; the handler
                // ignores the request once a name is known or a request is already pending.
                if (cookerResponse != null && !StringUtils.isEmpty(cookerResponse.getNet_recipe_num()
                        ) && !cookerResponse.getNet_recipe_num().equals("0")) {
                    recipeId=cookerResponse.getNet_recipe_num();
                    updateRecipeHandler.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * Overrides dispatchMessage, so any message triggers the check and its contents are ignored.
     */
    Handler updateRecipeHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (!isLoadingRecipeName && StringUtils.isEmpty(recipeName)) {
                isLoadingRecipeName=true;
                // The two strings match the names of the success and failure methods below.
                netUtils.getRecipeDetail(recipeId, "recipeDetailSuccess",
                        "recipeDetailFailure", false);
            }
        }
    };

    /**
     * Parses the result as a RecipeDetail, shows its name and caches it under recipeId so a later
     * open skips the request; the guard stays set, and the non-empty name blocks further lookups.
     */
    public void recipeDetailSuccess(String result) {
        recipeName = JSONObject.parseObject(result, RecipeDetail.class)
                .getName();
        viewDelegate.setTitle(recipeName);
        MyGloble.cookingRecipeNames.put(recipeId, recipeName);

    }

    public void recipeDetailFailure(String result) {
        // Clearing the guard lets the next deviceUpdate retry.
        isLoadingRecipeName=false;
    }

    @OnClick(R.id.complete_btn)
    public void completeCook(View v) {
        // Sends the same stop command as the slide-to-cancel button.
        FryCookerCmd cookerCmd = new FryCookerCmd();
        cookerCmd.setStart(false);
        viewDelegate.showToast("烹饪取消中");
        if(!deviceManager.sendCmd(cookerCmd)){
            finish();
        }
    }

}
