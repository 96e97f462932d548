/*
 * Binds search-result recipes into grid cells showing the name, like count, device name with its
 * icon, and the list image. The like box gets the cell position as its tag plus the shared click
 * listener. That listener therefore has to be set before cells bind, and it can map a tap back to
 * mData.
 */
package com.dalrerel.suqiaoqiao.food.adapter;

import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseListViewAdapter;
import com.dalrerel.suqiaoqiao.base.BaseViewHolder;
import com.dalrerel.suqiaoqiao.bean.Recipe;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;

import java.util.List;

public class SearchResultAdapter extends BaseListViewAdapter<Recipe> {

    View.OnClickListener onClickListener ;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public SearchResultAdapter(List<Recipe> mData) {
        super(mData);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.gv_item_recipe;
    }

    @Override
    protected void initView(Recipe data, BaseViewHolder viewHolder) {
        System.out.println("-------------------" + viewHolder.getPosition());
        // DeviceManager's answer for the recipe's product key and new-device flag picks which
        // device icon resource is drawn beside the device name.
        viewHolder.setText(R.id.tv_foodName, data.getName()).setText(R.id.cb_like, "" + data.getLikeNumber())
                .setText(R.id.tv_deviceName, data.getDeviceName(context)).setCompoundDrawablesWithIntrinsicBounds(R.id.tv_deviceName, data.getDeviceIconResId
                (DeviceManager.getInstance(context).isBindDevice(data.getProductKey(),data.getNewDevice())), 0, 0, 0)
                .setTag(R.id.cb_like, viewHolder.getPosition()).
                setChecked(R.id.cb_like, data.isLike()
                ).setOnClickListener(onClickListener, R.id.cb_like);
        ImageView iv_food = (ImageView) viewHolder.findViewById(R.id.iv_food);
        ImageLoader.getInstance().displayImage(data.getListImage(), iv_food);
    }
}
