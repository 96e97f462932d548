/*
 * Configures and starts a cook on a pressure IH cooker, either for a built-in function with rice
 * type and texture choices, or for a cloud recipe identified by the recipeId extra. onCreate reads
 * the intent extras and takes one of two branches: local functions go through initFunction and
 * init, while recipes take their time limits from the cloud command. startCooking builds a
 * PressureIHCookerCmd and sends it through deviceManager. deviceUpdate, registered in onResume
 * when not editing, reacts once the device reports it has started: it sets an alarm, records cook
 * data through updateHandler and opens the cooking screen. In edit mode the same screen renames,
 * re-targets or deletes a saved custom function through settingManager.
 */
package com.dalrerel.suqiaoqiao.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnCompoundButtonCheckedChange;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.CookOption;
import com.dalrerel.suqiaoqiao.bean.CustomFunction;
import com.dalrerel.suqiaoqiao.bean.Function;
import com.dalrerel.suqiaoqiao.bean.data.CookData;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureIHCookerCmd;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureIHCookerCmd4Cloud;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureIHCookerResponse;
import com.dalrerel.suqiaoqiao.device.delegate.CookOptionDelegate;
import com.dalrerel.suqiaoqiao.manager.CookingAlarmManager;
import com.dalrerel.suqiaoqiao.manager.DataUpdateManager;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;
import com.dalrerel.suqiaoqiao.utils.StringUtils;
import com.dalrerel.suqiaoqiao.utils.Utils;
import com.xtremeprog.xpgconnect.XPGWifiBinary;

import java.util.ArrayList;
import java.util.List;

public class PressureIHCookerOptionActivity extends BaseActvity<CookOptionDelegate> implements DeviceManager.DeviceListener{
    List<CookOption> cookOptions=new ArrayList<CookOption>();
    
    List<Function> functions=new ArrayList<Function>();

    
    Function function;
    
    DataUpdateManager dataUpdateManager;
    
    /**
     * Both choices are 1-based: a radio button's tag index plus one. They are later used as index
     * minus one into the tip and texture arrays, so they must stay at 1 or above.
     */
    int rice_choose=1;
    int taste_choose=1;
    
    
    String recipeId;
    
    /**
     * Id of the saved custom function being edited. It defaults to 0 when the extra is absent and
     * is passed back unchanged when an edit is saved or deleted.
     */
    long customFunctionId;
    
    boolean isEdit;
    
    /**
     * Position in functions picked in the edit dialog; it only takes effect when
     * edit_function_sure_btn is pressed.
     */
    int selectFunctionPosition;
    
    /**
     * Only read when recipeId is non-empty. That branch dereferences it without a null check, so
     * recipe launches must supply the cmd4cloud extra.
     */
    PressureIHCookerCmd4Cloud riceCookerCmd4Cloud;
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        function=(Function) getIntent().getSerializableExtra("function");
        recipeId=getIntent().getStringExtra("recipeId");
        customFunctionId=getIntent().getLongExtra("customFunctionId", 0);
        isEdit=getIntent().getBooleanExtra("isEdit", false);
        riceCookerCmd4Cloud=(PressureIHCookerCmd4Cloud) getIntent().getSerializableExtra("cmd4cloud");
        functions=Function.initPressureIHFunction();
        dataUpdateManager=DataUpdateManager.getInstance(this);
        // An empty recipeId means a local function, which gets the option groups and the
        // save-as-habit button. Otherwise the screen is set up from the cloud recipe command.
        if(StringUtils.isEmpty(recipeId))
        {  //我的习惯显示提示信息  
           showCookingTip();
           initFunction(); 
           viewDelegate.setBaseRight(null,"保存为习惯");
        }else{
            // Any period_minutes value other than 1 hides the scheduling row for this recipe.
            if(riceCookerCmd4Cloud.getPeriod_minutes()!=1)
            {
                viewDelegate.hideDateRlt();
            }
            
            if(riceCookerCmd4Cloud.getModify_time()==0)
            {
                viewDelegate.setCookingTimeEnable();
               
            }
            // The default range must be set from the function's cmd id before getMinTime and
            // getMaxTime are read for the time dialog below.
            riceCookerCmd4Cloud.setDefultRang(function.getCmdId());
            if(function.getCmdId()==5)
            {
                viewDelegate.isCake=true;
            }
            Log.e("cooking_time", riceCookerCmd4Cloud.getDate_minutes()+"");
            viewDelegate.setTimeDialog(riceCookerCmd4Cloud.getMinTime(), riceCookerCmd4Cloud.getMaxTime(),riceCookerCmd4Cloud.getDate_minutes());
            viewDelegate.initBaseTitleBar(MyGloble.cookingRecipeNames.get(recipeId));
            
        }
        if(isEdit)
        {
            viewDelegate.setEditStatus(function.getName(),PressureIHCookerResponse.menu_name[function.getCmdId()],getIntent().getStringExtra("date_time"));
            // Clicking an item only highlights it and stores the position; the function itself is
            // replaced in onClick when the dialog is confirmed.
            viewDelegate.initEditIHFunctionDialog(functions, function.getCmdId(), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                        long arg3) {
                    viewDelegate.ihFuctionAdapter.setSelectPosition(arg2);
                    selectFunctionPosition=arg2;
                }
            });
        }

        TextView tv_cooking_time_name=(TextView) findViewById(R.id.cooking_time_name_tv);
        TextView tv_date_name=(TextView) findViewById(R.id.date_name_tv);
        tv_cooking_time_name.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.time_cook), null, null, null);
        tv_date_name.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.timing), null, null, null);
       
    }
    
    /**
     * Adds two radio option groups, rice type first and texture second. The texture listener
     * relies on that order when it reads radioGroups.get(1).
     */
    public void init(){
        CookOption cookOption=new CookOption();
        cookOption.setImgId(R.drawable.rice_species);
        cookOption.setName("米种");
        cookOption.setTip("主要为梗米，煮饭柔软可口，出饭率低。");
        cookOption.setOptionNames(PressureIHCookerResponse.rice_type);
        viewDelegate.addOptionList(cookOption, new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                RadioButton radioButton=(RadioButton) arg0.findViewById(arg1);
                // Example: a button tagged "0" gives rice_choose 1, which shows rice_type_tip[0].
                rice_choose=Integer.valueOf((String)radioButton.getTag())+1;
                viewDelegate.tv_rice_tip.get(0).setText(PressureIHCookerResponse.rice_type_tip[rice_choose-1]);
            }
        });
        
        CookOption cookOption2=new CookOption();
        cookOption2.setImgId(R.drawable.palate);
        cookOption2.setName("口感");
        cookOption2.setTip("口感软糯，更适合老人小孩。");
        cookOption2.setOptionNames(PressureIHCookerResponse.rice_texture);
        viewDelegate.addOptionList(cookOption2, new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                RadioButton radioButton=(RadioButton) arg0.findViewById(arg1);
                taste_choose=Integer.valueOf((String)radioButton.getTag())+1; 
                // Function 8 only accepts texture 1. Checking the group's first button fires this
                // listener again with taste_choose 1, and that pass updates the tip.
                if(function.getCmdId()==8 && taste_choose!=1)
                {
                    RadioButton radioButton1=(RadioButton) viewDelegate.radioGroups.get(1).getChildAt(0);
                    radioButton1.setChecked(true);
                    showToast("煲仔饭只支持适中口感");
                }else{
                    viewDelegate.tv_rice_tip.get(1).setText(PressureIHCookerResponse.rice_texture_tip[taste_choose-1]);
                }
                
            }
        });
    }
    
    @Override
    @OnClick(R.id.tvBaseBarLeft)
    public void back(View v) {
       finish();
    }


    
    @OnClick(R.id.start_cooking_btn)
    public void startCooking(View v)
    {   
        // In edit mode the start button deletes the custom function instead of cooking.
        if(isEdit)
        {
            settingManager.removePressureIHCookerCustom(customFunctionId);
            showToast("删除成功");
            finish();
        }else{
            PressureIHCookerCmd cookerCmd=new PressureIHCookerCmd();
            if(!StringUtils.isEmpty(recipeId))
            {
                // A recipe launch sends the encoded recipe number and the cloud soak, braise and
                // suck parameters instead of rice and texture choices.
                cookerCmd.setNetRecipeNum(XPGWifiBinary.encode(StringUtils.changeIntToBytes(recipeId)));
                cookerCmd.setRecipeBasicFun(function.getCmdId());
                cookerCmd.setSoakTime(riceCookerCmd4Cloud.getSoak_time());
                cookerCmd.setSoakTemp(riceCookerCmd4Cloud.getSoak_temp());
                cookerCmd.setBraiseTime(riceCookerCmd4Cloud.getBraise_time());
                cookerCmd.setSuckTime(riceCookerCmd4Cloud.getSuck_time());

            }else{

                // Rice and texture are only sent, and stored with the last-cook settings, for
                // functions that need a rice choice; otherwise zeros are stored.
                if(PressureIHCookerCmd.isNeedChooseRice(function.getCmdId()))
                {
                    cookerCmd.setRiceChoice(rice_choose);
                    cookerCmd.setTextrueChoice(taste_choose);
                    settingManager.setPressureIHCookerLastCook(function.getCmdId(),(viewDelegate.hour*60)+viewDelegate.min,rice_choose,taste_choose);
                }else{
                    settingManager.setPressureIHCookerLastCook(function.getCmdId(),(viewDelegate.hour*60)+viewDelegate.min,0, 0);
                }

                cookerCmd.setFunction(function.getCmdId());
            }


            // Cooking time in minutes, e.g. 1 h 15 min gives 75.
            int cookingTime=viewDelegate.hour*60+viewDelegate.min;

            if(viewDelegate.cb_date.isChecked())
            {   
                Time t=new Time();
                t.setToNow();
                int dateTime=viewDelegate.dateHour*60+viewDelegate.dateMin;
                int currentTime=t.hour*60+t.minute;
                Log.e("dateTime", dateTime+" "+currentTime);
                // Minutes from now until the booked time, wrapping past midnight. Example: now
                // 22:00 (1320) and booked 07:30 (450) gives 450+1440-1320 = 570.
                if(dateTime>=currentTime){
                    cookerCmd.setPeriodMinutes(dateTime-currentTime);
                }else{
                    cookerCmd.setPeriodMinutes(dateTime+1440-currentTime);
                }
                // Validation runs after the period is set but before anything is sent, so a
                // rejected booking only shows a toast and sends nothing.
                if(!isCanSaveDate())
                {
                    return;
                }
        }
        cookerCmd.setStart(true);
        cookerCmd.setDateMinutes(cookingTime);
        
        // When sendCmd returns false, the cooking screen opens at once with the function and time.
        // When it returns true, a loading indicator is shown and navigation is left to
        // deviceUpdate.
        if(!deviceManager.sendCmd(cookerCmd))
        {   
            Intent intent=new Intent();
            intent.putExtra("function", function);
            intent.putExtra("time", (viewDelegate.hour*60)+viewDelegate.min);
            intent.setClass(this,PressureIHCookingActivity.class);
            startActivity(intent);
            finish();
        }else{
            viewDelegate.showStartCookingLoading();
        }
        }
        
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // The device listener is only registered for new cooks, so edit mode never reacts to
        // device updates.
        if(!isEdit)
        {
            deviceManager.setDeviceUpdateListener(this);
        }
    }



    @Override
    public void deviceUpdate() {
        // Reads the latest state of the currently controlled device. UI changes are posted to the
        // UI thread, while the start check below runs on the calling thread.
        final PressureIHCookerResponse cookerResponse = 
                (PressureIHCookerResponse) deviceManager.getDeviceResponseByMac(MyGloble.currentControlMac);

        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // A disconnected device closes the screen; the return only leaves the runnable.
                if(!deviceManager.getDeviceIsConnectedByMac(MyGloble.currentControlMac)) {
                    showToast("设备已断开,请重新连接");
                    finish();
                    return;
                }
                if(viewDelegate!=null)
                {
                    viewDelegate.hideStartCookingLoading();
                }
            }

        });
        // The alarm uses period_minutes when it is non-zero, otherwise date_minutes. Example:
        // period 0 and date 40 sets a 40-minute alarm.
        if(cookerResponse != null && cookerResponse.isStart())
        {               
            CookingAlarmManager.addCookingAlarm(this, cookerResponse.getPeriod_minutes()==0 ? cookerResponse.getDate_minutes():cookerResponse.getPeriod_minutes(), PressureIHCookerResponse.menu_name[cookerResponse.getMenu()],
                    StringUtils.changeMacToInt(MyGloble.currentControlMac),cookerResponse.getNet_recipe_num());
            
            // The handler records usage only for recipe launches.
            updateHandler.sendEmptyMessage(0);//更新云端中心数据

            Intent intent=new Intent();
            intent.putExtra("control_self",true);
            intent.setClass(this, PressureIHCookingActivity.class);
            startActivity(intent);
            finish();


        }

    }
    
    @OnClick(R.id.function_name_rlt)
    public void updateName(View v)
    {
        viewDelegate.showEditPopupwindow("修改名称", viewDelegate.getViewText(R.id.function_name_tv));
    }
    
    @OnClick(R.id.function_cmd_rlt)
    public void updateCmd(View v)
    {   
        viewDelegate.showFunctionEditDialog();
    }
    
    
    /**
     * dispatchMessage is overridden, so every message, whatever its what value, runs this logic.
     */
    Handler updateHandler=new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            if(!StringUtils.isEmpty(recipeId))
            {
                MyGloble.currentUser.setCookingNum(MyGloble.currentUser.getCookingNum()+1);
                updateCookData();
            }
            
        }
    };
    
    
    /**
     * Builds one cooking record for the current recipe and commits it through DataUpdateManager;
     * isUpLoad 0 marks it as not yet uploaded.
     */
    public void updateCookData()
    {
        CookData cookData=new CookData();
        cookData.setType("cooking");
        cookData.setMenuId(recipeId);
        // Used time is in seconds. Example: 1 h 30 min gives 5400, and the end time is now plus
        // 5400*1000 ms.
        cookData.setUsedTime((viewDelegate.hour*3600+viewDelegate.min*60)+"");
        cookData.setStartTime(StringUtils.getStrDate());
        cookData.setEndTime(StringUtils.getStrDate(System.currentTimeMillis()+(viewDelegate.hour*3600+viewDelegate.min*60)*1000, "yyyy-MM-dd HH:mm:ss"));
        cookData.setUserId(MyGloble.currentUser.getId());
        
        cookData.setIsUpLoad(0);
        cookData.setMac(MyGloble.currentControlMac);
        cookData.setDid(deviceManager.getDeviceByMac(MyGloble.currentControlMac).getXpgWifiDevice().getDid());
        cookData.setProductKey(deviceManager.getDeviceByMac(MyGloble.currentControlMac).getXpgWifiDevice().getProductKey());
        dataUpdateManager.addCookData(cookData);
        dataUpdateManager.commitData();
        
        MyGloble.isShareWork=true;
       
    }
    
    
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId())
        {
            case R.id.tvBaseBarRight:  
                // A new cook opens a naming popup whose confirm button is bt_confirmUpdateName. An
                // edit saves the shown name and function text under the existing customFunctionId.
                if(!isEdit)
                {
                    viewDelegate.showEditPopupwindow("保存为我的习惯", "");
                }else{
                    saveCustomFunction(viewDelegate.getViewText(R.id.function_name_tv), viewDelegate.getViewText(R.id.function_cmd_tv), customFunctionId);
                }     
             break;
            case R.id.cooking_time_sure_btn:
                // The picker values are copied into dateHour and dateMin before validation;
                // isCanSaveDate reads them there. An invalid time keeps the dialog open.
                viewDelegate.dateHour=Integer.valueOf(viewDelegate.pk_date_time1.getSelectedText());
                viewDelegate.dateMin=Integer.valueOf(viewDelegate.pk_date_time2.getSelectedText());
                if(isCanSaveDate())
                {   
                    viewDelegate.dateDialog.dismiss();
                    viewDelegate.tv_date_tip.setText(viewDelegate.tv_date_time.getText().toString());
                }
                break;
            case R.id.edit_function_cancel_btn:
                // Cancelling restores the adapter highlight to the current function's cmd id,
                // discarding the pending selection.
                viewDelegate.ihFuctionAdapter.setSelectCmdId(function.getCmdId());
                viewDelegate.dismissFunctionEditDialog();
                
                break;
            case R.id.edit_function_sure_btn:
                function=functions.get(selectFunctionPosition);
                viewDelegate.setTextViewText(R.id.function_cmd_tv,   functions.get(selectFunctionPosition).getName());
                // Type and texture reset to 1 so setRiceChoose in initFunction selects the first
                // options; initFunction overrides this for function 8. Scheduling is unchecked
                // because the new function's minimum lead time may differ.
                function.setRiceTextrue(1);
                function.setRiceType(1);
                initFunction();
                viewDelegate.dismissFunctionEditDialog();
                viewDelegate.cb_date.setChecked(false);
                break;
            case R.id.bt_cancel:
                viewDelegate.dismissEditPop();
                break;
            case R.id.bt_confirmUpdateName:
                // A new habit gets System.currentTimeMillis() as its id. In edit mode only the
                // label changes, and it is persisted by the title-bar save.
                if(StringUtils.isEmpty(viewDelegate.et_name.getText().toString()))
                {
                    showToast("名字不能为空");
                }else if(!isEdit){
                    saveCustomFunction(viewDelegate.et_name.getText().toString(),function.getName(), System.currentTimeMillis());
                }else{
                    viewDelegate.setTextViewText(R.id.function_name_tv,  viewDelegate.et_name.getText().toString());
                    viewDelegate.dismissEditPop();
                }
                break;
        }
    }
    
    
    /* 检查预约时间是否满足功能的最短预约时间且不小于烹饪时间 */
    public boolean  isCanSaveDate()
    {
        // Converts the booked clock time into minutes from now. Unlike startCooking, a booked time
        // equal to the current minute counts as a full 1440 minutes.
        Time t=new Time();
        t.setToNow();
        int dateTime=viewDelegate.dateHour*60+viewDelegate.dateMin;
        int currentTime=t.hour*60+t.minute;
        
        int cookingTime=viewDelegate.hour*60+viewDelegate.min;
        if(dateTime>currentTime){
            dateTime=dateTime-currentTime;
        }else{
            dateTime=dateTime+1440-currentTime;
        }
        
        boolean isCanUse=true;
        // Minimum lead times by cmd id: 1 and 3 need 50 minutes, 2 needs 45, 14 needs 70 and 12
        // needs 65. Other ids have no minimum.
        if(function.getCmdId()==1 && dateTime<50)
        {
            showToast("柴火饭预约时间不能小于50分钟");
            return false;
        }
        
        if(function.getCmdId()==2 && dateTime<45)
        {
            showToast("加速煮预约时间不能小于45分钟");
            return false;
        }
        
        if(function.getCmdId()==3 && dateTime<50)
        {
            showToast("少量煮预约时间不能小于50分钟");
            return false;
        }
        
        if(function.getCmdId()==14 && dateTime<70)
        {
            showToast("杂粮饭预约时间不能小于70分钟");
            return false;
        }
        if(function.getCmdId()==12 && dateTime<65)
        {
            showToast("糙米快煮预约时间不能小于65分钟");
            return false;
        }
        
        
        // The lead time must also cover the cooking time. Example: a lead of 90 with a cooking
        // time of 120 is rejected.
        if((dateTime-cookingTime)<0)
        {   
            showToast("预约时间不能小于烹饪时间");
            return false;
        }
        
        return isCanUse;
    }
    
    

    public void initFunction()
    {
        // The delegate's function flags are reset first, so the flags set below reflect only the
        // current function.
        viewDelegate.resetFunction();  
        if(PressureIHCookerCmd.isNeedChooseRice(function.getCmdId()))
        {   
            if(function.getCmdId()==1)
            {
                viewDelegate.isFrieWood=true;
            }else if(function.getCmdId()==8){
                viewDelegate.isBaoFan=true;
                // Function 8 forces rice type 3 and texture 1, both in the fields and on the
                // function, so the initial selection and the later send agree.
                rice_choose=3;
                taste_choose=1;
                function.setRiceTextrue(1);
                function.setRiceType(3);
            }else{
                viewDelegate.isSmallCook=true;
            }
            init();
        }
        
        // The faya tip appears only for cmd id 13.
        viewDelegate.setVisibility(R.id.faya_tip_tv, function.getCmdId()==13? View.VISIBLE:View.GONE);
        
        // Functions 8, 9, 10 and 13 cannot be scheduled, and function 9 is also flagged as cake.
        if(function.getCmdId()==8 || function.getCmdId()==9 || function.getCmdId()==10
                ||function.getCmdId()==13)
    {
            viewDelegate.hideDateRlt();
            if(function.getCmdId()==9)
            {
                viewDelegate.isCake=true;
            }
    } 
    
        // A max time of 0 means the function has no adjustable cooking time.
        if(function.getMaxTime()!=0)
        {
            viewDelegate.setTimeDialog(function.getMinTime(), function.getMaxTime(), function.getDefultTime());
            viewDelegate.setCookingTimeAble();
        }else{
            viewDelegate.setCookingTimeEnable();
        }

        if(!isEdit)
        {
            viewDelegate.initBaseTitleBar(function.getName());
        }else{
            viewDelegate.initBaseTitleBar("编辑我的习惯");
        }
        // Converts the 1-based stored choices into 0-based radio positions.
        viewDelegate.setRiceChoose(function.getRiceType()-1, function.getRiceTextrue()-1);
    }
    
    public void saveCustomFunction(String customName,String functionName,long id)
    {   
        CustomFunction customFunction=new CustomFunction();
        customFunction.setCookingTime(viewDelegate.hour*60+viewDelegate.min);
        customFunction.setCustomName(customName);
        customFunction.setDate(viewDelegate.cb_date.isChecked());
        
        if(viewDelegate.cb_date.isChecked())
        {
            // The booked time is stored as a string built from minutes since midnight; an empty
            // string marks no booking.
            customFunction.setDateTime(StringUtils.changeMinToStr(viewDelegate.dateHour*60+viewDelegate.dateMin));
        }else{
            customFunction.setDateTime("");
        }
        
        customFunction.setFunctionCmdId(function.getCmdId());
        customFunction.setId(id);
        customFunction.setTip(functionName);
        
        if(PressureIHCookerCmd.isNeedChooseRice(function.getCmdId()))
        {   
            customFunction.setRiceChoice(rice_choose);
            customFunction.setTextrueChoice(taste_choose);
            // The tip shows the function name followed by the chosen texture name, e.g. the
            // function text plus texture index taste_choose-1.
            customFunction.setTip(customFunction.getTip()+ "  "+PressureIHCookerResponse.rice_texture[taste_choose-1]);
        }
    
        settingManager.putPressureIHCookerCustom(customFunction);
        viewDelegate.dismissEditPop();
        if(!isEdit)
        {
            showToast("我的习惯保存成功");
        }else{
            showToast("我的习惯修改成功");
        }
        finish();
    }
    
    @OnCompoundButtonCheckedChange(R.id.cb_date)
    public void isDateCheck(CompoundButton v,boolean isCheck) {
      
        if(isCheck)
        {
            viewDelegate.tv_date_tip.setVisibility(View.VISIBLE);
            String currentTime=Utils.getCurrentTime();
            viewDelegate.currentHour=Integer.valueOf(currentTime.split(":")[0]);
            viewDelegate.currentMin=Integer.valueOf(currentTime.split(":")[1]);
            // Suggests a booking time of now plus the cooking time plus the function's minimum
            // lead (added only for local functions). Example: now 21:30, cooking 0 h 40 min and
            // cmd 2 gives 1290+40+45 = 1375, so 22:55.
            int tempMin=(viewDelegate.currentHour+viewDelegate.hour)*60+ viewDelegate.currentMin+viewDelegate.min;     
            
            if(StringUtils.isEmpty(recipeId))
            {
                if(function.getCmdId()==1 || function.getCmdId()==3)
                {
                    tempMin=tempMin+50;
                }
                
                if(function.getCmdId()==2)
                {
                    tempMin=tempMin+45;
                } 
                
                if(function.getCmdId()==14)
                {
                    tempMin=tempMin+70;
                }
                
                if(function.getCmdId()==12)
                {
                    tempMin=tempMin+65;
                }
            }
            
            int selectHour=tempMin/60;
            int selectMin=tempMin%60;
            // Only one day is subtracted. Example: now 23:10, cooking 1 h and cmd 1 gives 1500
            // minutes, so hour 25 becomes 1 and the suggestion is 01:00.
            if(selectHour>23)
            {
                selectHour=selectHour-24;
            }
            
            viewDelegate.showDateTimeDialog(selectHour,selectMin);

        }else{
            viewDelegate.tv_date_tip.setVisibility(View.INVISIBLE);
            viewDelegate.tv_date_tip.setText("");
        }
    }
    
    
   public void showCookingTip()
   {
       // The tip shows only while isFristControl is true, and setFrist is called whether or not it
       // was shown.
       if(settingManager.isFristControl())
       {
           viewDelegate.showTip();
       }
       settingManager.setFrist();
   }
    
}
