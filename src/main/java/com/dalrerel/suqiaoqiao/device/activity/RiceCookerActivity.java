/*
 * Shows the rice cooker's function grid and a "last cooked" header, and sends start commands to
 * the connected cooker. On each resume, initFunction builds nine grid entries from the parallel
 * resource arrays and the time limits in Function. setFunctionCmd maps each grid position to a
 * device command id, and the header comes from the function saved in SettingManager, or from a
 * built-in default with command id 3. Tapping a grid item either sends keep-warm directly (id 11)
 * or opens the option screen, while the start button sends the header's function. deviceUpdate,
 * registered only between onResume and onPause, opens the cooking screen once the device reports
 * it has started.
 */
package com.dalrerel.suqiaoqiao.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.DataBindBaseActivity;
import com.dalrerel.suqiaoqiao.bean.Function;
import com.dalrerel.suqiaoqiao.bean.devicebean.RiceCookerCmd;
import com.dalrerel.suqiaoqiao.bean.devicebean.RiceCookerResponse;
import com.dalrerel.suqiaoqiao.device.binder.RiceCookerBinder;
import com.dalrerel.suqiaoqiao.device.delegate.CookerDelegate;
import com.dalrerel.suqiaoqiao.device.model.CookerModel;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;
import com.dalrerel.suqiaoqiao.xpgUtils.SettingManager;
import com.xpg.mvvm.databind.DataBinder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RiceCookerActivity extends DataBindBaseActivity<CookerDelegate,CookerModel> implements DeviceManager.DeviceListener
{
	/**
	 * Grid icons, indexed by grid position 0 to 8 in initFunction, so their order must match
	 * rice_cooker_function and setFunctionCmd.
	 */
	int[] functionImgId= new int[]{
			R.drawable.ic_firewood,
			R.drawable.device_rice_function_ic4,
			R.drawable.device_rice_function_ic3,
			R.drawable.device_rice_function_ic2,
			R.drawable.device_rice_function_ic8,
			R.drawable.device_rice_function_ic7,
			R.drawable.device_rice_function_ic10,
			R.drawable.device_rice_function_ic9,
			R.drawable.baowen,
		};
	/**
	 * Header backgrounds, indexed by command id minus 1 rather than by grid position; the default
	 * command id 3 picks the third entry.
	 */
	int[] functionBgImgId =new int[]{
			 R.drawable.qfzb_zz,
			R.drawable.qfzb_xifan,
			R.drawable.bg_chf,
			R.drawable.qfzb_sszhu,
			R.drawable.qfzb_btang,
			R.drawable.qfzb_zzhu,
			R.drawable.qfzb_cake,
			R.drawable.qfzb_cake,
			R.drawable.qfzb_cake, 
			R.drawable.bg_bzf,
			R.drawable.bg_baowen
	};
	/**
	 * Header icons, also indexed by command id minus 1; command id 11 reads the last entry.
	 */
	int[] 	functionTopIconId = new int[]{
		 
			R.drawable.white_device_rice_function_ic4,
			R.drawable.white_device_rice_function_ic3,
			R.drawable.white_chf,
			R.drawable.white_device_rice_function_ic2,
			R.drawable.white_device_rice_function_ic8,
			R.drawable.white_device_rice_function_ic7,
			R.drawable.white_device_rice_function_ic10,
			R.drawable.white_device_rice_function_ic9,
			R.drawable.white_device_rice_function_ic9, 
			R.drawable.white_device_rice_function_ic9,
			R.drawable.white_baowen
	};
	/**
	 * Grid labels; the length of this array drives the loop in initFunction, so every
	 * position-indexed array read there needs at least as many entries.
	 */
	public int[] rice_cooker_function = new int[] {R.string.rice_cooker_function3,
            R.string.rice_cooker_function1, R.string.rice_cooker_function2, R.string.rice_cooker_function4, R.string.rice_cooker_function5,
            R.string.rice_cooker_function6, R.string.rice_cooker_function7,R.string.rice_cooker_function10, R.string.rice_cooker_function11};

	@Override
	public DataBinder getDataBinder()
	{
		return new RiceCookerBinder();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// initFunction, called from onResume, reads the saved function through settingManager, so
		// it must be assigned here first.
		settingManager=new SettingManager(this);
	}

	/**
	 * Function shown in the header and sent by startCooking; initFunction replaces it on every
	 * resume.
	 */
	Function lastFunction;
	public void initFunction()
	{
		List<Function> functions = new ArrayList<Function>();
		for(int i=0;i<rice_cooker_function.length;i++){
			Function function = new Function();
			function.setImgId(functionImgId[i]);
			function.setName(getString(rice_cooker_function[i]));
			function.setMaxTime(Function.rice_cooker_max_time[i]);
			function.setMinTime(Function.rice_cooker_min_time[i]);
			function.setDefultTime(Function.rice_cooker_defult_time[i]);
			// The command id comes from the grid position, not from the array order, so position 0
			// sends id 3.
			setFunctionCmd(function,i);
			functions.add(function);
		}
		data.setFunctions(functions);
		// Null when nothing has been saved, which selects the built-in default below.
		lastFunction=settingManager.getRiceCookerLastCook();
		if(lastFunction==null)	{
			data.setTopFoodName("柴火饭");
			data.setTopFoodTime("0");
			lastFunction=new Function();
			lastFunction.setName("柴火饭");
			lastFunction.setCmdId(3);
			// The default has time 0 and rice type and texture 2, so the tip below reads entry
			// index 1 of rice_type and rice_texture.
			lastFunction.setDefultTime(0); 
			lastFunction.setRiceTextrue(2);
			lastFunction.setRiceType(2);
		}else {
			// A saved function gets its display name from RiceCookerResponse's table by command id
			// minus 1.
			lastFunction.setName(getString(RiceCookerResponse.rice_cooker_function[lastFunction.getCmdId() - 1]));
		}
		data.setTopFoodLeft(functionTopIconId[lastFunction.getCmdId()-1]);
		data.setTopFoodName(getString(RiceCookerResponse.rice_cooker_function[lastFunction.getCmdId() - 1]));
		data.setTopFoodTime(lastFunction.getDefultTime()+"");
		// A rice type of 0 means there are no rice options, giving an empty tip; otherwise type
		// and texture are 1-based indexes.
		if(lastFunction.getRiceType() !=0) {
            data.setTopFoodTip(RiceCookerResponse.rice_type[lastFunction.getRiceType() - 1] + "   " + RiceCookerResponse.rice_texture[lastFunction.getRiceTextrue() - 1]);
        }else{
			data.setTopFoodTip("");
        }
        data.setTopImgId(functionBgImgId[lastFunction.getCmdId()-1]);
		data.setTitle("电饭煲");
		viewDelegate.setFunctionType("电饭煲烹饪");
		// Pushes all the setter changes above to the bound view in one step.
		notifyModelChanged();
	}
	

	@OnClick({R.id.control_back})
	public void back(View v)
	{
		finish();
	}

	@OnClick({R.id.rice_cooker_repice_tv})
	public void repicePage(View v){
		Intent intent = new Intent();
		intent.putExtra("devicePk","2feb5febd5124c63a23f0a003983fa66");
		intent.setClass(getBaseContext(), DeviceFoodActivity.class);
		startActivity(intent);
	}


	@OnItemClick({R.id.rice_cooker_gridview})
	public void selectFunction(AdapterView<?> parent, View view, int position, long id)
	{
		// Command id 11 starts keep-warm immediately, with no options screen, and is saved as the
		// last cook with zeroed settings.
		if(data.getFunctions().get(position).getCmdId()==11){
			RiceCookerCmd cookerCmd = new RiceCookerCmd();
			cookerCmd.setStart(true);
			cookerCmd.setInsulation(true);
			settingManager.setRiceCookerLastCook(data.getFunctions().get(position).getCmdId(), 0, 0, 0);
			// The screen change after this command comes from deviceUpdate once the device reports
			// that it has started.
			if(!deviceManager.sendCmd(cookerCmd)){
			}
		}else{
			Intent intent = new Intent();
			// Passes the tapped Function itself, cast to Serializable for the extra.
			intent.putExtra("function", (Serializable) data.getFunctions().get(position));
			intent.setClass(this, RiceCookerOptionActivity.class);
			startActivity(intent);
		}
	}

	@OnClick({R.id.device_start_cooking_btn})
	public void startCooking(View v)
	{
		// The loading indicator stays until deviceUpdate calls stopCookingLoading.
		viewDelegate.startCookingLoading();
		RiceCookerCmd cookerCmd = new RiceCookerCmd();
		cookerCmd.setStart(true);
		// Keep-warm sets only the insulation flag; other functions send their command id and their
		// time in minutes.
		if(lastFunction.getCmdId()==11){
			cookerCmd.setInsulation(true);
		}else{
			cookerCmd.setFunction(lastFunction.getCmdId());
			cookerCmd.setDateMinutes(lastFunction.getDefultTime());
		}
		// Rice choices are sent only when the texture is nonzero; the default header has texture
		// 2, so it sends them.
		if(lastFunction.getRiceTextrue()!=0){
			cookerCmd.setRiceChoice(lastFunction.getRiceType());
			cookerCmd.setTextrueChoice(lastFunction.getRiceTextrue());
		}
		// When sendCmd returns false, the cooking screen opens with the time and function, and
		// this screen closes; when it returns true, the user stays here with loading shown.
		if(!deviceManager.sendCmd(cookerCmd)){
			Intent intent = new Intent();
			intent.putExtra("time", lastFunction.getDefultTime());
			intent.putExtra("function", lastFunction);
			intent.setClass(this, RiceCookerCookingActivity.class);
			startActivity(intent);
			finish();
		}
	}
	
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Re-reads the saved last function on every resume, so a choice saved on another screen
		// shows on return.
		initFunction();
		//设备未连接时关闭页面
		if(!this.deviceManager.getDeviceIsConnectedByMac(MyGloble.currentControlMac))
		{
			this.finish();
		}
		// onPause clears this listener, so updates only arrive while the screen is in front.
		this.deviceManager.setDeviceUpdateListener(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		deviceManager.setDeviceUpdateListener(null);
	};
	
	@Override
	public void deviceUpdate()
	{
		// Null until the device has reported; in that case the update does nothing.
		RiceCookerResponse cookerResponse=(RiceCookerResponse) deviceManager.getDeviceResponseByMac(MyGloble.currentControlMac);
		if (cookerResponse != null)
		{
			// Starts the cooking screen on whichever thread delivers the update; only the UI work
			// below is posted with runOnUiThread.
			if (cookerResponse.isStart())
			{
				Intent intent = new Intent();
				intent.setClass(this, RiceCookerCookingActivity.class);
				startActivity(intent);
			}
			runOnUiThread(new Runnable()
			{
				public void run()
				{
					viewDelegate.stopCookingLoading();
					//设备断开提示
					if(!RiceCookerActivity.this.deviceManager.getDeviceIsConnectedByMac(MyGloble.currentControlMac))
					{
						RiceCookerActivity.this.showToast("设备已断开,请重新连接");
						RiceCookerActivity.this.finish();
					}
				}
			});
		}
	}

	//grid position -> device function command id
	public void setFunctionCmd(Function function,int position){
		// Positions outside 0 to 8 leave cmdId unset.
		switch (position) {
			case 0:function.setCmdId(3);break;
			case 1:function.setCmdId(1);break;
			case 2:function.setCmdId(2);break;
			case 3:function.setCmdId(4);break;
			case 4:function.setCmdId(5);break;
			case 5:function.setCmdId(6);break;
			case 6:function.setCmdId(7);break;
			case 7:function.setCmdId(10);break;
			case 8:function.setCmdId(11);break;
		}

	}
}
