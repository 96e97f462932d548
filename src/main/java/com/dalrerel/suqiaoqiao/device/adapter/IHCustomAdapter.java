/*
 * Lists the user's saved custom cooking presets. Each row shows the preset name, an icon that
 * alternates by row, and a summary line built from lookup tables in PressureIHCookerResponse. A
 * start-cooking view in every row shares one click listener and carries its row position as its
 * tag.
 */
package com.dalrerel.suqiaoqiao.device.adapter;

import android.view.View;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseListViewAdapter;
import com.dalrerel.suqiaoqiao.base.BaseViewHolder;
import com.dalrerel.suqiaoqiao.bean.CustomFunction;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureIHCookerResponse;

import java.util.List;

public class IHCustomAdapter extends BaseListViewAdapter<CustomFunction> {

    public IHCustomAdapter(List<CustomFunction> mData) {
        super(mData);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.ih_custom_item;
    }


    /**
     * Must be set before rows are bound, because initView passes the current value to each row's
     * cooking view.
     */
    View.OnClickListener onClickListener;

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void initView(CustomFunction data, BaseViewHolder viewHolder) {

        // Even rows get the dinner image and odd rows the high-tea image.
        viewHolder.setBackgroundDrawable(R.id.custom_icon_iv, context.getResources().getDrawable(viewHolder.getPosition() % 2 == 0 ? R.drawable.ud_dinner : R.drawable.ud_hightea));
        viewHolder.setText(R.id.custom_title_tv, data.getCustomName());

        // functionCmdId is used directly as an index into menu_name.
        String tip = PressureIHCookerResponse.menu_name[data.getFunctionCmdId()];
        // A choice of 0 means none and adds nothing. Any other value n is shown from index n-1, so
        // choice 1 maps to rice_type[0].
        tip += (data.getRiceChoice() == 0 ? "" : " | " + PressureIHCookerResponse.rice_type[data.getRiceChoice() - 1]);
        tip += (data.getTextrueChoice() == 0 ? "" : " | " + PressureIHCookerResponse.rice_texture[data.getTextrueChoice() - 1]);
        // Times of 60 minutes or more are split into hours and minutes: 95 gives "1h  35min",
        // while 45 gives "45min". Zero is left out.
        tip += (data.getCookingTime() == 0 ? "" : " | " + (data.getCookingTime() >= 60 ? data.getCookingTime() / 60 + "h  " + data.getCookingTime() % 60 + "min" : data.getCookingTime() + "min"));


        viewHolder.setText(R.id.custom_tip_tv,tip);

        // Stores the row position on the cooking view, so the shared listener can tell which
        // preset was tapped.
        viewHolder.setTag(R.id.custom_cooking_tv, viewHolder.getPosition());
        viewHolder.setOnClickListener(onClickListener, R.id.custom_cooking_tv);

    }
}
