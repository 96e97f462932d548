/*
 * Copies a cooker model's display data into the public views of CookerDelegate: the function list,
 * the top food name with its left icon, the tip, the cooking time, the top image and the title.
 */
package com.dalrerel.suqiaoqiao.device.binder;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.device.delegate.CookerDelegate;
import com.dalrerel.suqiaoqiao.device.model.CookerModel;
import com.xpg.mvvm.databind.DataBinder;

public class RiceCookerBinder implements DataBinder<CookerDelegate, CookerModel> {

    @Override
    public void viewBindModel(CookerDelegate viewDelegate, CookerModel data) {
        viewDelegate.updateFunction(data.getFunctions());
        viewDelegate.tv_top_name.setText(data.getTopFoodName());
        // getTopFoodLeft must return a drawable resource id, because it is resolved through the
        // context's resources.
        viewDelegate.tv_top_name.setCompoundDrawablesWithIntrinsicBounds(viewDelegate.getBaseContext().getResources().
                getDrawable(data.getTopFoodLeft()), null, null, null);
        viewDelegate.tv_top_tip.setText(data.getTopFoodTip());
        // The text is parsed as a whole number of minutes, and non-numeric text throws
        // NumberFormatException. For example, 135 is shown as "2h  15min" and 45 as "45min".
        int time = Integer.valueOf(data.getTopFoodTime());
        if(time != 0 ){
            if(time >= 60) {
                viewDelegate.tv_top_time.setText(time / 60 + "h  " + time % 60 + "min");
            }else {
                viewDelegate.tv_top_time.setText(time + "min");
            }
            viewDelegate.tv_top_time.setCompoundDrawablesWithIntrinsicBounds(viewDelegate.getBaseContext().getResources().
                    getDrawable(R.drawable.device_pressure_time_ic1), null, null, null);
        }else {
            // Zero means there is no time to show: the text is cleared and the clock icon removed,
            // so no value from an earlier bind remains.
            viewDelegate.tv_top_time.setText("");
            viewDelegate.tv_top_time.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        viewDelegate.iv_top_img.setImageResource(data.getTopImgId());
        viewDelegate.tv_title.setText(data.getTitle());
    }
}
