/*
 * Lets the user choose one of six voice options for the device at MyGloble.currentControlMac and
 * send that choice. onCreate reads the current choice from the cached device response and marks it
 * in the view. Each tap on a voice view replaces selectVoice with that view's tag. The right bar
 * button sends a command carrying selectVoice.
 */
package com.dalrerel.suqiaoqiao.device.activity;

import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureIHCookerCmd;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureIHCookerResponse;
import com.dalrerel.suqiaoqiao.device.delegate.ChangeVoiceDelegate;

public class ChangeVoiceActivity extends BaseActvity<ChangeVoiceDelegate> {

  PressureIHCookerResponse ihCookerResponse;
    int selectVoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the cached response for the current MAC is a PressureIHCookerResponse. Another
        // type throws ClassCastException.
        ihCookerResponse= (PressureIHCookerResponse) deviceManager.getDeviceResponseByMac(MyGloble.currentControlMac);
        selectVoice = ihCookerResponse.getVoice_choice();
        viewDelegate.setCheck(selectVoice);
    }

    @Override
    @OnClick(R.id.tvBaseBarLeft)
    public void back(View view) {
        this.finish();
    }
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tvBaseBarRight:
                // Sends the voice last tapped; if none was tapped, the preselected current voice.
                PressureIHCookerCmd pressureIHCookerCmd=new PressureIHCookerCmd();
                pressureIHCookerCmd.setVoice_choice(selectVoice);
                // Every command carries both fields, and voice is fixed at 1 whatever option is
                // selected.
                pressureIHCookerCmd.setVoice(1);
                deviceManager.sendCmd(pressureIHCookerCmd);
                break;
            case R.id.voice_tv1:
            case R.id.voice_tv2:
            case R.id.voice_tv3:
            case R.id.voice_tv4:
            case R.id.voice_tv5:
            case R.id.voice_tv6:
                // Each voice view's tag must be a String holding an integer, for example "4"
                // becomes 4. A non-numeric tag throws NumberFormatException.
                selectVoice=Integer.valueOf((String) view.getTag());
                viewDelegate.setCheck(selectVoice);
                break;
        }
    }
}
