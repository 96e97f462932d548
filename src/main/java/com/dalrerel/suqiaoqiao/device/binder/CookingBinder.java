/*
 * Pushes a cooker device's latest status into the cooking screen. The device's product key is
 * compared against six fixed keys, and the stored cooker response is cast to the matching response
 * type and passed to the delegate setter for that type. The keys are all different, so at most one
 * branch runs per call. A key that matches none of them updates nothing.
 */
package com.dalrerel.suqiaoqiao.device.binder;

import com.dalrerel.suqiaoqiao.bean.devicebean.FryCookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerFS9QResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.Rice8013ACookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.RiceCookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.SteamRiceCookerResponse;
import com.dalrerel.suqiaoqiao.device.delegate.CookingDelegate;
import com.dalrerel.suqiaoqiao.device.model.CookingModel;
import com.xpg.mvvm.databind.DataBinder;

public class CookingBinder implements DataBinder<CookingDelegate, CookingModel> {

    @Override
    public void viewBindModel(CookingDelegate viewDelegate, CookingModel data) {
        // Returning here keeps a missing response from reaching any of the delegate setters below.
        if(data.getDevice().getCookerResponse()==null){
            return;
        }
        if (data.getDevice().getProductKey().equals("2feb5febd5124c63a23f0a003983fa66")) {
            // Each cast assumes the response stored for this key is of the matching type; any
            // other type throws ClassCastException.
            viewDelegate.setRiceCookerState((RiceCookerResponse) data.getDevice().getCookerResponse());
        }
        if (data.getDevice().getProductKey().equals("eda2ed8e1597428fa3fb5f62a23ccd3d")) {
            viewDelegate.setPressureCookerState((PressureCookerResponse) data.getDevice().getCookerResponse());
        }
        if (data.getDevice().getProductKey().equals("978795d084834ea18a558418225aeb04")) {
            FryCookerResponse fryCookerResponse = (FryCookerResponse) data.getDevice().getCookerResponse();
            viewDelegate.setFryCookerState(fryCookerResponse);
            // Besides the state, the branch for this key also passes getOverplus_s to setSecond
            // and calls dismissSpeedPb.
            viewDelegate.setSecond(fryCookerResponse.getOverplus_s());
            viewDelegate.dismissSpeedPb();
        }
        if (data.getDevice().getProductKey().equals("1ed51245e5f84e5eb56963a925b00f5a")) {
            viewDelegate.setSteamRiceCookerState((SteamRiceCookerResponse) data.getDevice().getCookerResponse());
        }
        if (data.getDevice().getProductKey().equals("fe5de969d9ad42198568cd60b6dcb2ad")) {
            viewDelegate.setPressureFS9QCookerState((PressureCookerFS9QResponse) data.getDevice().getCookerResponse());
        }
        if (data.getDevice().getProductKey().equals("a5ab10317f3d4cf688c01b19373b493a")) {
            viewDelegate.setRice8013ACookerState((Rice8013ACookerResponse) data.getDevice().getCookerResponse());
        }
    }

}
