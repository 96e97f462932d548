/*
 * Lets the user pick a rice type and a texture for a cooker from two radio groups and save them.
 * onCreate puts the intent's mac into the global current-device field. saveHabit then reads both
 * choices into fields and sends a save request. saveFireWoodResponse reuses those fields to store
 * a custom-function entry in settings and send a cooker command, then closes this screen.
 */
package com.dalrerel.suqiaoqiao.device.activity;

import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.CustomFunction;
import com.dalrerel.suqiaoqiao.bean.devicebean.Rice8013CookerCmd;
import com.dalrerel.suqiaoqiao.device.delegate.DeviceRiceChooseDelegate;
import com.xpg.base.XAppManager;

public class DeviceRiceChooseActivity extends BaseActvity<DeviceRiceChooseDelegate>{

    int rice_choose;
    int taste_choose;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyGloble.currentControlMac = getIntent().getStringExtra("mac");
    }

    @OnClick(R.id.tv_save_habit)
    public void  saveHabit(View view){
        int check = viewDelegate.rg_cook_rice.getCheckedRadioButtonId();
        // Each radio button's tag holds its choice as a numeric string, which Integer.valueOf
        // parses.
        rice_choose = Integer.valueOf((String)findViewById(check).getTag());
        check=viewDelegate.rg_cook_taste.getCheckedRadioButtonId();
        taste_choose = Integer.valueOf((String)findViewById(check).getTag());
        // Taste is passed before rice in this call.
        netUtils.saveFireWoodRice(MyGloble.currentControlMac,taste_choose+"",rice_choose+"","saveFireWoodResponse");

    }
    /**
     * The response text is not read, and the values saved are those chosen in saveHabit.
     */
    public void saveFireWoodResponse(String response){
        CustomFunction customFunction = new CustomFunction();


        customFunction.setCustomName("我的柴火饭");
        customFunction.setFunctionCmdId(1);
        // The id of the first stored custom entry is kept when one exists, otherwise a new id is
        // taken from the current time in milliseconds.
        if(settingManager.getRice8013CookerCustoms()==null||
                settingManager.getRice8013CookerCustoms().size()==0){
            customFunction.setId(System.currentTimeMillis());

        } else {
            customFunction.setId(settingManager.getRice8013CookerCustoms().get(0).getId());

        }

        customFunction.setRiceChoice(rice_choose);
        customFunction.setTextrueChoice(taste_choose);
        settingManager.putFire8013CookerCustom(MyGloble.currentControlMac,customFunction);
        // Closes the device-bind screen as well as this one.
        XAppManager.getInstance().finishActivity(DeviceBindActivity.class);
        Rice8013CookerCmd rice8013CookerCmd = new Rice8013CookerCmd();
        rice8013CookerCmd.setRiceChoice(rice_choose);
        rice8013CookerCmd.setTextrueChoice(taste_choose);
        // The command carries the chosen rice and texture with start set to false.
        rice8013CookerCmd.setStart(false);
        deviceManager.sendCmd(rice8013CookerCmd);

        finish();

    }

}
