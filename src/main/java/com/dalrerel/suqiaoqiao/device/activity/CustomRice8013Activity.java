/*
 * Lists the saved custom cooking presets for this rice cooker model with a firewood preset pinned
 * first, and opens the option editor for a tapped entry. onCreate loads the model's built-in
 * functions and asks the server for the current device's firewood settings. The reply is copied
 * into the locally stored firewood preset. initCustomFunction rebuilds customFunctionList from
 * settingManager on resume, after the server reply and after each row button click, so the
 * positions the row listeners receive match the list just handed to the view.
 */
package com.dalrerel.suqiaoqiao.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.CustomFunction;
import com.dalrerel.suqiaoqiao.bean.FireWoodCustom;
import com.dalrerel.suqiaoqiao.bean.Function;
import com.dalrerel.suqiaoqiao.device.delegate.CustomRice8013Delegate;

import java.util.ArrayList;
import java.util.List;

public class CustomRice8013Activity extends BaseActvity<CustomRice8013Delegate> {
    /**
     * Set from settingManager in initCustomFunction and always placed at list position 0.
     */
    CustomFunction fireWoodCustom;//柴火灶自定义功能

    List<CustomFunction> customFunctionList;
    /**
     * Built-in functions for this model, searched by command id to copy time limits into the
     * editor.
     */
    List<Function> function_list1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customFunctionList=new ArrayList<>();
        function_list1= Function.initRice8013AFunction();
        //获取柴火灶自定义项
        netUtils.getFireWoodRice(MyGloble.currentControlMac,"getFireWoodSuccessResponse");
    }


    //获取柴火灶自定义项回调
    public void getFireWoodSuccessResponse(String result)
    {
        // Reached through the method name passed in onCreate, so renaming it breaks the callback.
        // Rice species and taste arrive as strings and go through Integer.valueOf, for example "2"
        // becomes 2. fireWoodCustom must already have been set by initCustomFunction, which
        // onResume runs.
        FireWoodCustom fireWoodCustom1= JSONObject.parseObject(result,FireWoodCustom.class);
        fireWoodCustom.setRiceChoice(Integer.valueOf(fireWoodCustom1.getRiceSpecies()));
        fireWoodCustom.setTextrueChoice(Integer.valueOf(fireWoodCustom1.getTaste()));
        settingManager.putFire8013CookerCustom(MyGloble.currentControlMac,fireWoodCustom);
        // Rebuilds the list so the stored firewood values appear.
        initCustomFunction();
    }

    public void initCustomFunction() {
        List<CustomFunction> customFunctions = settingManager.getRice8013CookerCustoms();
        fireWoodCustom=settingManager.getFire8013CookerCustom(MyGloble.currentControlMac);
        // Clearing before copying keeps repeated rebuilds from piling up entries.
        customFunctionList.clear();
        for (int i2 = 0; i2 < customFunctions.size(); i2++) {
            customFunctionList.add(customFunctions.get(i2));
        }

        // Inserting at 0 shifts the stored presets by one: stored preset k is shown at position
        // k+1.
        customFunctionList.add(0,fireWoodCustom);
        viewDelegate.setCustomList(customFunctionList,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row view's tag holds its position in customFunctionList.
                int position= (Integer) view.getTag();
                if(view.getId()==R.id.custom_8013_delete_iv)
                {

                    // Deletes the stored preset by its id. Clicks on other views skip this and
                    // only refresh the list.
                    settingManager.removeRice8013CookerCustom(customFunctionList.get(position).getId());


                }
                // The list is rebuilt after every click so positions line up with the shortened
                // list.
                initCustomFunction();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        initCustomFunction();
    }
    @OnItemClick(R.id.slv_custom_8013)
    public void selectCustomFunction(AdapterView<?> parent, View view,
                                     int position, long id) {
        //编辑自定义项
        CustomFunction customFunction=customFunctionList.get(position);
        Function function=new Function();
        function.setName(customFunction.getCustomName());
        function.setCmdId(customFunction.getFunctionCmdId());
        function.setRiceTextrue(customFunction.getTextrueChoice());
        function.setRiceType(customFunction.getRiceChoice());
        // If no built-in function has this command id, getFunctionByCmdId returns null and this
        // line throws NullPointerException.
        function.setMaxTime(getFunctionByCmdId(function.getCmdId()).getMaxTime());
        function.setMinTime(getFunctionByCmdId(function.getCmdId()).getMinTime());
        function.setDefultTime(getFunctionByCmdId(function.getCmdId()).getDefultTime());
        Intent intent=new Intent();
        intent.putExtra("function",function);
        intent.putExtra("isEdit",true);
        intent.putExtra("customFunctionId",customFunction.getId());
        intent.putExtra("date_time",customFunction.getDateTime());
        // Position 0 is the firewood preset, and this flag tells the editor so.
        intent.putExtra("isFireCustom",(position==0)?true:false);
        intent.putExtra("cookingTime",customFunction.getCookingTime());
        intent.setClass(this,Rice8013AOptionActivity.class);
        startActivity(intent);
    }
    public Function getFunctionByCmdId(int cmdId)
    {
        // Linear scan that returns the first function with a matching command id, or null when
        // none matches.
        for(int i=0;i<function_list1.size();i++)
        {
            if(cmdId==function_list1.get(i).getCmdId())
            {
                return function_list1.get(i);
            }
        }
        return null;
    }
    @Override
    @OnClick(R.id.tvBaseBarLeft)
    public void back(View view) {
        this.finish();
    }
    @OnClick(R.id.custom_8013_about_custom_tv)
    public void showTip(View view)
    {
        viewDelegate.setVisibility(R.id.custom_8013_tip_rlt,View.VISIBLE);
    }
    @OnClick(R.id.custom_function_tip_view)
    public void dismissTip(View view)
    {
        viewDelegate.setVisibility(R.id.custom_8013_tip_rlt,View.GONE);
    }
}
