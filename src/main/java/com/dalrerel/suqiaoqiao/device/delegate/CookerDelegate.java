/*
 * Holds the cooker screen's views and adapters. RiceCookerBinder writes the public top-area views
 * directly, updateFunction fills the function grid, and setCustomAdapter gives the custom-function
 * list its adapter. startCookingLoading and stopCookingLoading switch the start button between a
 * spinning waiting state and its idle label. When a custom adapter exists, they also push a
 * cooking start position into it.
 */
package com.dalrerel.suqiaoqiao.device.delegate;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;
import com.dalrerel.suqiaoqiao.bean.CustomFunction;
import com.dalrerel.suqiaoqiao.bean.Function;
import com.dalrerel.suqiaoqiao.device.adapter.CustomFunAdapter;
import com.dalrerel.suqiaoqiao.device.adapter.FunctionAdapter;

import java.util.List;

public class CookerDelegate extends BaseAppDelegate {

    @ViewInject(R.id.food_img_iv)
    public ImageView iv_top_img;
    @ViewInject(R.id.food_name_tv)
    public TextView tv_top_name;
    @ViewInject(R.id.food_tip_tv)
    public TextView tv_top_tip;
    @ViewInject(R.id.food_time_tv)
    public TextView tv_top_time;
    @ViewInject(R.id.cooker_title)
    public TextView tv_title;
    @ViewInject(R.id.rice_cooker_gridview)
    GridView gv_function;
    @ViewInject(R.id.function_type_tv)
    TextView tv_function_type;
    @ViewInject(R.id.custom_lv)
    ListView lv_custom;
    @ViewInject(R.id.start_cooking_iv)
    ImageView iv_start_cooking;
    @ViewInject(R.id.device_start_cooking_btn)
    Button btn_start_cooking;
    // 功能区的adapter
    FunctionAdapter functionAdapter;
    CustomFunAdapter customFunAdapter;

    /**
     * Only the first call builds the adapter from the given list. Later calls just notify that
     * adapter, so the list object passed first is the one that stays displayed.
     */
    public void updateFunction(List<Function> functions) {
        if (functionAdapter == null) {
            functionAdapter = new FunctionAdapter(getBaseContext(), functions);
            gv_function.setAdapter(functionAdapter);
        } else {
            functionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.rice_cooker_layout;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        hideBaseTitleBar();

    }

    public void startCookingLoading() {
        btn_start_cooking.setText("正在\n准备");
        iv_start_cooking.setImageResource(R.drawable.btn_ready);
        Animation operatingAnim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.rotate);
        // A linear interpolator makes the loaded rotation turn at constant speed with no easing at
        // its ends.
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        iv_start_cooking.startAnimation(operatingAnim);
        if (customFunAdapter != null) {
            customFunAdapter.setCookingStartPosition(10000);
        }
    }

    public void stopCookingLoading() {
        btn_start_cooking.setText("开始\n烹饪");
        iv_start_cooking.setImageResource(R.drawable.device_start_btn);
        // Clearing the view's animation removes the rotation started in startCookingLoading. The
        // -1 below is passed to the custom adapter when cooking stops.
        iv_start_cooking.setAnimation(null);
        if (customFunAdapter != null) {
            customFunAdapter.setCookingStartPosition(-1);
        }

    }

    public void setFunctionType(String str) {
        tv_function_type.setText(str);
    }

    /**
     * Each call replaces the adapter. The inherited click listener is handed to it so that item
     * clicks reach the same handler as the rest of the screen.
     */
    public void setCustomAdapter(List<CustomFunction> customFunctions) {
        customFunAdapter = new CustomFunAdapter(getBaseContext(), customFunctions, mOnClickListener);
        lv_custom.setAdapter(customFunAdapter);
    }

    /**
     * setCustomAdapter must have run first. Until then customFunAdapter is null, and both this
     * method and getCookingPosition throw NullPointerException.
     */
    public void setCustomCookingPosition(int position) {
        customFunAdapter.setCookingStartPosition(position);
    }

    public int getCookingPosition() {
        return customFunAdapter.getCookingStartPosition();
    }

}
