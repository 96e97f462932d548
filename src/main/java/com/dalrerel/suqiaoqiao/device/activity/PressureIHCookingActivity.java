/*
 * Shows a pressure IH cooker's cooking progress and lets the user cancel it. Device state arrives
 * through deviceUpdate, which the DeviceManager calls once onResume registers this activity as its
 * listener. Each call rereads the latest response for MyGloble.currentControlMac, refreshes the
 * view, and may close the screen when cooking is cancelled or the device reports a fault. The
 * recipe title comes from the shared MyGloble.cookingRecipeNames cache when it has the name,
 * otherwise from one network lookup whose success callback fills that cache.
 */
package com.dalrerel.suqiaoqiao.device.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.activity.MainActivity;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureIHCookerCmd;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureIHCookerResponse;
import com.dalrerel.suqiaoqiao.bean.recipedetail.RecipeDetail;
import com.dalrerel.suqiaoqiao.device.delegate.PressureIHCookingDelegate;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;
import com.dalrerel.suqiaoqiao.utils.StringUtils;
import com.dalrerel.suqiaoqiao.view.SlideButton;
import com.xpg.base.XAppManager;

public class PressureIHCookingActivity extends BaseActvity<PressureIHCookingDelegate> implements DeviceManager.DeviceListener {
    /**
     * Latest response for the controlled device; deviceUpdate compares its old status with the
     * fresh one before replacing it.
     */
    PressureIHCookerResponse cookerResponse;

    String recipeName;
    String recipeId;
    /**
     * True while a recipe lookup is pending; only the failure callback clears it, so after a
     * success it is the non-empty recipeName that stops further lookups.
     */
    boolean isLoadingRecipeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on the UI thread, so runOnUiThread runs this update at once and
        // cookerResponse is already set when the recipe checks below read it.
        deviceUpdate();
        viewDelegate.setCancelListener(new SlideButton.CancelListener() {
            @Override
            public void cancelListener() {
                showToast("取消烹饪中");
                // Cancelling only sends a stop command; the screen closes when a later update
                // reports isStart false.
                PressureIHCookerCmd pressureIHCookerCmd = new PressureIHCookerCmd();
                pressureIHCookerCmd.setStart(false);
                deviceManager.sendCmd(pressureIHCookerCmd);
            }
        });

        if (cookerResponse != null) {
            if (!StringUtils.isEmpty(cookerResponse.getNet_recipe_num())) {
                recipeName = MyGloble.cookingRecipeNames.get(cookerResponse.getNet_recipe_num());
                if (!StringUtils.isEmpty(recipeName)) {
                    viewDelegate.initBaseTitleBar(recipeName);
                    viewDelegate.setRecipeName(recipeName);
                } else if (!cookerResponse.getNet_recipe_num().equals("0")) {
                    recipeId = cookerResponse.getNet_recipe_num();
                    updateRecipeHandler.sendEmptyMessage(0);
                }
                // Numbers above 10000 override the title with a fixed text, e.g. 10001 shows
                // "云菜谱制作中" even if a cached name was found; the recipe label still gets
                // recipeName, which is null when the name was not cached.
                if (Integer.valueOf(cookerResponse.getNet_recipe_num()) > 10000) {
                    viewDelegate.initBaseTitleBar("云菜谱制作中");
                    viewDelegate.setRecipeName(recipeName);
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

    @Override
    protected void onResume() {
        super.onResume();
        // From here on this activity receives the DeviceManager's deviceUpdate calls.
        deviceManager.setDeviceUpdateListener(this);
    }

    @Override
    @OnClick(2131558605)
    public void back(View view) {
        // Closes PressureIHCookerActivity along with this screen; onBackPressed does the same.
        XAppManager.getInstance().finishActivity(PressureIHCookerActivity.class);
        this.finish();
    }

    @Override
    public void onBackPressed() {
        XAppManager.getInstance().finishActivity(PressureIHCookerActivity.class);
        super.onBackPressed();
    }

    @Override
    public void deviceUpdate() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (cookerResponse != null) {
                    // The finished toast appears only on the change: the old status is not 4 and
                    // the fresh response's status is 4; on the first update cookerResponse is
                    // null, so no toast.
                    if (cookerResponse.getStatus() != 4) {
                        if (((PressureIHCookerResponse) deviceManager.getDeviceResponseByMac(MyGloble.currentControlMac)).getStatus() == 4) {
                            showToast("烹饪已完成,自动进入保温状态");
                        }
                    }
                }
                cookerResponse = (PressureIHCookerResponse) deviceManager.getDeviceResponseByMac(MyGloble.currentControlMac);
                // While started the view is refreshed; otherwise the activity finishes, though the
                // steps below still run for this update.
                if (cookerResponse.isStart()) {
                    viewDelegate.setDeviceState(cookerResponse);
                } else {
                    showToast("烹饪已取消");
                    finish();
                }
                // Every update with a non-zero recipe number sends a message; the handler's guard
                // reduces these to at most one lookup at a time.
                if (!StringUtils.isEmpty(cookerResponse.getNet_recipe_num()) && !cookerResponse.getNet_recipe_num().equals("0")) {
                    recipeId = cookerResponse.getNet_recipe_num();
                    updateRecipeHandler.sendEmptyMessage(0);
                }

                if (cookerResponse.isError) {
                    // The two alarms show a dialog and keep the screen open; any other error sets
                    // MyGloble.isErrorReturn and closes every activity except MainActivity.
                    if (cookerResponse.alarm_0 == 1) {
                        viewDelegate.showErrorDialog("警报", "电饭煲未放内锅,请检查设备。", "知道了", false);
                    } else if (cookerResponse.getAlarm_1() == 1) {
                        viewDelegate.showErrorDialog("警报", "电饭煲上盖未合好,请检查设备。", "知道了", false);
                    } else {


                        showToast("设备故障,程序已停止。");
                        MyGloble.isErrorReturn = true;
                        XAppManager.getInstance().finishActivityExcept(MainActivity.class);
                    }
                }
            }
        });
    }

    public void recipeDetailSuccess(String ret) {
        RecipeDetail recipeDetail = JSONObject.parseObject(ret, RecipeDetail.class);
        // Stores the name in the shared cache under recipeId so later cooking screens find it
        // without a request.
        recipeName = recipeDetail.getName();
        viewDelegate.initBaseTitleBar(recipeName);
        viewDelegate.setRecipeName(recipeName);
        MyGloble.cookingRecipeNames.put(recipeId, recipeName);
    }

    public void recipeDetailFailure(String ret) {
        // Clearing the flag lets the next device update retry the lookup.
        isLoadingRecipeName = false;

    }
}
