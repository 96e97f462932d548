/*
 * Main control screen of the pressure IH cooker: a grid of functions, a list of custom functions,
 * and a header card for the last-used function. The card looks up the function's cmdId directly in
 * menu_name, and at cmdId - 1 in the icon and background tables.
 */
package com.dalrerel.suqiaoqiao.device.delegate;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;
import com.dalrerel.suqiaoqiao.bean.CustomFunction;
import com.dalrerel.suqiaoqiao.bean.Function;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureIHCookerResponse;
import com.dalrerel.suqiaoqiao.device.adapter.IHCustomAdapter;
import com.dalrerel.suqiaoqiao.device.adapter.IHFuctionAdapter;

import java.util.List;

public class PressureIHDelegate extends BaseAppDelegate {

    @ViewInject(R.id.custom_lv)
    ListView lv_custom;
    @ViewInject(R.id.food_name_tv)
    TextView tv_food_name;
    @ViewInject(R.id.food_tip_tv)
    TextView tv_food_tip;
    @ViewInject(R.id.food_time_tv)
    TextView tv_food_time;
    @ViewInject(R.id.fuction_bg_iv)
    ImageView iv_function_bg;
    @ViewInject(R.id.ih_function_gv)
    GridView gv_ih_function;

    IHCustomAdapter ihCustomAdapter;
    IHFuctionAdapter functionAdapter;

    @Override
    public int getRootLayoutId() {
        return R.layout.ih_cooker_layout;
    }

    /**
     * topIcon and topImg are parallel tables of 15 entries, indexed by cmdId - 1. Indices 9 and 10
     * share the same drawables.
     */
    int[] topIcon = {
            R.drawable.func_sel_chf, R.drawable.jsz, R.drawable.func_sel_slz,
            R.drawable.func_sel_aoz, R.drawable.func_sel_xif, R.drawable.func_sel_zz,
            R.drawable.func_sel_baot, R.drawable.func_sel_bzf, R.drawable.func_sel_cake,
            R.drawable.func_sel_ref, R.drawable.func_sel_ref, R.drawable.func_sel_cmkz,
            R.drawable.func_sel_cmfy, R.drawable.func_sel_zlf, R.drawable.func_sel_zlz};
    int[] topImg = {
            R.drawable.pic_bg_chf, R.drawable.pic_bg_jsz, R.drawable.pic_bg_slz,
            R.drawable.pic_bg_aoz, R.drawable.pic_bg_xif, R.drawable.pic_bg_zz,
            R.drawable.pic_bg_baot, R.drawable.pic_bg_bzf, R.drawable.pic_bg_cake,
            R.drawable.pic_bg_ref, R.drawable.pic_bg_ref, R.drawable.pic_bg_cmkz,
            R.drawable.pic_bg_cmfy, R.drawable.pic_bg_zlf, R.drawable.pic_bg_zlz};

    @Override
    public void initWidget() {
        super.initWidget();
        initBaseTitleBar("压力球釜IH电饭煲");
    }
    /**
     * The adapter is built on the first call only. Later calls don't pass the new list to it and
     * just call notifyDataSetChanged.
     */
    public void setFunctionAdapter(List<Function> data) {
        if (functionAdapter == null) {
            functionAdapter = new IHFuctionAdapter(data);
            gv_ih_function.setAdapter(functionAdapter);
        } else {
            functionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a new adapter on every call and wires it to the base class's shared click listener.
     */
    public void setCustomAdapter(List<CustomFunction> customFunctions) {
        ihCustomAdapter = new IHCustomAdapter(customFunctions);
        lv_custom.setAdapter(ihCustomAdapter);
        ihCustomAdapter.setOnClickListener(mOnClickListener);
    }

    /**
     * cmdId must lie between 1 and 15 to index topIcon and topImg. Rice and texture values of 0
     * add empty text; e.g. riceType 0 with texture 2 gives " " followed by rice_texture[1].
     */
    public void setLastFunction(Function function) {
        tv_food_name.setText(PressureIHCookerResponse.menu_name[function.getCmdId()]);
        tv_food_name.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(topIcon[function.getCmdId()-1]), null, null, null);
        String s=(function.getRiceType()==0?"":PressureIHCookerResponse.rice_type[function.getRiceType() - 1])+" "+(function.getRiceTextrue()==0?"":PressureIHCookerResponse.rice_texture[function.getRiceTextrue() - 1]);
        tv_food_tip.setText(s);
        // A time of 0 hides the label but keeps its space. Longer times are split into hours and
        // minutes: 90 becomes "1h  30min" and 45 stays "45min".
        tv_food_time.setVisibility(function.getDefultTime() == 0 ? View.INVISIBLE : View.VISIBLE);
        tv_food_time.setText(function.getDefultTime() >= 60 ?
                function.getDefultTime() / 60 + "h  " + function.getDefultTime() % 60 + "min" : function.getDefultTime() + "min");
        iv_function_bg.setImageResource(topImg[function.getCmdId()-1]);
    }
}
