/*
 * Fills each row of a device list with the device's name, a picture and type icon chosen by
 * product key, and a status line built from the device's latest cooker response. getView resets
 * the row, then runs the one per-type status method whose product key matches. Each of those calls
 * the shared state setters, and a later call overwrites the text and icon set by an earlier one.
 * After that step, errorState runs, then the checks on the wifi device object, so a fault, a
 * missing device object or an offline device replaces what the response produced. Rows are
 * recycled through a ViewHolder stored as the view's tag.
 */
package com.dalrerel.suqiaoqiao.device.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.devicebean.Device;
import com.dalrerel.suqiaoqiao.bean.devicebean.FryCookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerFS9QResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureIHCookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.Rice8013ACookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.RiceCookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.SteamRiceCookerResponse;
import com.dalrerel.suqiaoqiao.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainDeviceAdapter extends BaseAdapter {
    
    private Context context;
    /**
     * Held by reference: getCount treats null as an empty list, while getItem and getView index
     * into it directly.
     */
    private List<Device> list;
    /**
     * Maps each product key to the picture drawn behind the row; the seven keys here are the same
     * keys that getView branches on.
     */
    private Map<String,Integer> deviceImgs = new HashMap<>();
    
    public MainDeviceAdapter(Context context, List<Device> list) {
        this.context = context;
        this.list = list;
        deviceImgs.put("2feb5febd5124c63a23f0a003983fa66", R.drawable.devicelist_device_img);
        deviceImgs.put("eda2ed8e1597428fa3fb5f62a23ccd3d", R.drawable.devicelist_device2_img);
        deviceImgs.put("978795d084834ea18a558418225aeb04", R.drawable.devicelist_device3_img);
        deviceImgs.put("1ed51245e5f84e5eb56963a925b00f5a", R.drawable.card_zqdfb);
        deviceImgs.put("fe5de969d9ad42198568cd60b6dcb2ad", R.drawable.device_xhx100);
        deviceImgs.put("e76f614e06754e3fbda6af91d9f1b586", R.drawable.card_ylqf);
        deviceImgs.put("a5ab10317f3d4cf688c01b19373b493a", R.drawable.device_8013_img);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view requests no rows from getView.
        return list != null ? list.size() : 0;
    }

    @Override
    public Device getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the row order rather than the device.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh view is inflated and its child views are looked up once; a recycled view reuses
        // the holder saved in its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.main_device_item_layout, null);
            holder = new ViewHolder();
            holder.tv_device_cooking = (TextView) convertView.findViewById(R.id.main_device_working_tv);
            holder.tv_device_name = (TextView) convertView.findViewById(R.id.main_device_name_tv);
            holder.tv_device_state = (TextView) convertView.findViewById(R.id.main_device_state_tv);
            holder.line = convertView.findViewById(R.id.main_device_line);
            holder.iv_device = (ImageView) convertView.findViewById(R.id.main_device_iv);
            // The holder is stored as the tag so the else branch below can recover it without
            // repeating findViewById.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        Device device = list.get(position);
        
        holder.tv_device_name.setText(device.getName());
		// The picture comes from the product key through deviceImgs, so supporting a new product
		// key needs an entry there as well as a branch below.
		holder.iv_device.setBackgroundResource(deviceImgs.get(device.getProductKey()));
        
        // A recycled view may still show the line, status and cooking text of the device it
        // displayed before, so all three are hidden before this device's state is applied.
        holder.line.setVisibility(View.GONE);
        holder.tv_device_state.setVisibility(View.GONE);
        holder.tv_device_cooking.setVisibility(View.GONE);
        
    
        // A connected device starts as waiting to cook; the per-type method below overwrites this
        // when a started response exists.
        if(device.getXpgWifiDevice() != null && device.getXpgWifiDevice().isConnected()) {
        	waitState(holder);
        }
        
        // Holds the type icon drawn left of the name; it is set only by a matching product-key
        // branch below and stays 0 otherwise.
        int icon_id = 0;
        
        // The branches are separate ifs, but the keys differ, so at most one runs; each casts the
        // cooker response to the class that belongs to that key.
        if(device.getProductKey().equals("2feb5febd5124c63a23f0a003983fa66")){
        	icon_id = R.drawable.devicelist_device_ic1;
        	setRiceCookerStatus(device, holder);
        }
        
        
        if(device.getProductKey().equals("eda2ed8e1597428fa3fb5f62a23ccd3d")){
        	icon_id = R.drawable.devicelist_device_ic2;
        	setPressureCookerStatus(device, holder);
        }
        
        if(device.getProductKey().equals("978795d084834ea18a558418225aeb04")){
        	icon_id = R.drawable.devicelist_device_ic3;
        	setFryCookerStatus(device, holder);
        }
        
        if(device.getProductKey().equals("1ed51245e5f84e5eb56963a925b00f5a")){
        	icon_id = R.drawable.devicelist_device_ic1;
        	setSteamRicecookerStatus(device, holder);
        }
        
        if(device.getProductKey().equals("fe5de969d9ad42198568cd60b6dcb2ad")){
        	icon_id = R.drawable.devicelist_device_ic2;
        	setPressureFS9QCookerStatus(device, holder);
        }
        
        if(device.getProductKey().equals("e76f614e06754e3fbda6af91d9f1b586")){
        	icon_id = R.drawable.devicelist_device_ic1;
        	setPressureIHCookerStatus(device, holder);
        }
        
        if(device.getProductKey().equals("a5ab10317f3d4cf688c01b19373b493a")){
        	icon_id = R.drawable.devicelist_device_ic1;
        	setRice8013AStatus(device, holder);
        }
       
        
        // Runs after the per-type status so a reported fault replaces the cooking, reservation or
        // warming text.
        if((device.getCookerResponse() != null &&  device.getCookerResponse().isError())) {
        	errorState(holder, device);	
        }
        
        
        // The type icon is applied last among the row's name settings, using the icon_id chosen
        // above.
        holder.tv_device_name.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(icon_id),null,null,null); //设置图标
      
        /**
         *  当无wifiDevice对象时  清空状态
         */
        if (device.getXpgWifiDevice() == null) {        	
        	// With no wifi device object the status view stays visible but empty and without an
        	// icon, clearing anything the earlier steps set.
        	holder.tv_device_cooking.setVisibility(View.GONE);
        	holder.tv_device_state.setVisibility(View.VISIBLE);
        	 holder.tv_device_state.setText("");
             holder.tv_device_state.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }
             
        /**
         *  当wifiDevice对象不为空且未连接时  显示离线
         */
        if (device.getXpgWifiDevice() != null && !device.getXpgWifiDevice().isConnected()) {
            // Offline takes priority over every earlier state because it is applied last, hiding
            // the cooking text and showing the offline label with its icon.
            holder.tv_device_cooking.setVisibility(View.GONE);
            holder.tv_device_state.setVisibility(View.VISIBLE);
            holder.tv_device_state.setText("离线");
            holder.tv_device_state.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.devicelist_status4),null,null,null);
        }
        

        return convertView;
    }
    
    
    
    
    
    /*******  电饭煲 ******/
    public void setRiceCookerStatus(Device device, ViewHolder holder) {
    	// The cast relies on getView calling this only for the matching product key; a null
    	// response leaves the row as getView already set it.
    	RiceCookerResponse cookerResponse = (RiceCookerResponse)device.getCookerResponse();
    	if(cookerResponse != null) {
    		holder.tv_device_state.setVisibility(View.VISIBLE);
    		
    		if(cookerResponse.isStart()) { //if device is start
    			String device_state;
				// A net recipe number of "0" or a basic function of 0 means a local menu. Menu
				// numbers start at 1, so menu 1 reads index 0 of rice_cooker_function, which holds
				// string resource ids resolved through getString.
				if (cookerResponse.getNet_recipe_num().equals("0") || cookerResponse.getRecipe_basic_fun() == 0) { //普通菜谱
                    device_state = context.getResources()
                            .getString(RiceCookerResponse.rice_cooker_function[cookerResponse.getMenu() - 1]);
				} else {
					device_state = "云菜谱";
				}
                // cookingState runs first because it makes the cooking text and line visible; the
                // reservation and warming setters below only change text and rely on that.
                cookingState(holder, device_state, cookerResponse.getOverplus_time());
                // Example: period 90 and date 30 give 60 > 0, so the row shows a reservation with
                // time 90 in place of the cooking text.
                if (cookerResponse.getPeriod_minutes() - cookerResponse.getDate_minutes() > 0) {
                    dateState(holder, cookerResponse.getPeriod_minutes());
                }
                // Status 2 or 4 means warming, which replaces the label and shows the elapsed
                // insulation time; the non-short-circuit | gives the same result as || here.
                if ((cookerResponse.getStatus() == 2 | cookerResponse.getStatus() == 4)) {
                	keepWarnState(holder,cookerResponse.getInsulation_time());
                }
             } else {
                waitState(holder);
             }
    	}
    }
    /*******  IH电饭煲 ******/
    public void setPressureIHCookerStatus(Device device, ViewHolder holder) {
    	PressureIHCookerResponse cookerResponse = (PressureIHCookerResponse)device.getCookerResponse();
    	if(cookerResponse != null) {
    		holder.tv_device_state.setVisibility(View.VISIBLE);
    		if(cookerResponse.isStart()) { //if device is start
    			String device_state;
				if (cookerResponse.getNet_recipe_num().equals("0") || cookerResponse.getRecipe_basic_fun() == 0) { //普通菜谱
                    // Unlike the plain rice cooker, menu_name is indexed by the menu value itself,
                    // with no minus one, and holds plain strings, not resource ids.
                    device_state = PressureIHCookerResponse.menu_name[cookerResponse.getMenu()];
				} else{
					device_state = "云菜谱";
				}
                cookingState(holder, device_state, cookerResponse.getOverplus_time());
                if (cookerResponse.getPeriod_minutes() - cookerResponse.getDate_minutes() > 0) {
                    dateState(holder, cookerResponse.getPeriod_minutes());
                }
                if ((cookerResponse.getStatus() == 2 | cookerResponse.getStatus() == 4)) {
                	keepWarnState(holder,cookerResponse.getInsulation_time());
                }
             } else{
                waitState(holder);
             }
    	}
    }
    
    
    
    /*****  蒸汽饭煲 *********/
    public void setSteamRicecookerStatus(Device device, ViewHolder holder) {
    	SteamRiceCookerResponse cookerResponse = (SteamRiceCookerResponse)device.getCookerResponse();
    	if(cookerResponse != null) {
    		holder.tv_device_state.setVisibility(View.VISIBLE);
    		if(cookerResponse.isStart()) { //if device is start
    			String device_state;
				if (cookerResponse.getNet_recipe_num().equals("0") || cookerResponse.getRecipe_basic_fun() == 0) { //普通菜谱
                    // Menu 0 gives an empty name; any other menu reads index menu - 1 of the
                    // string resource table.
                    device_state = cookerResponse.getMenu() == 0 ? "" : context.getResources()
                            .getString(SteamRiceCookerResponse.rice_cooker_function[cookerResponse.getMenu() - 1]);
				} else{
					device_state = "云菜谱";
				}
                cookingState(holder, device_state, cookerResponse.getOverplus_time());
                if (cookerResponse.getPeriod_minutes() - cookerResponse.getDate_minutes() > 0) {
                    dateState(holder, cookerResponse.getPeriod_minutes());
                }
                if ((cookerResponse.getStatus() == 2 | cookerResponse.getStatus() == 4)) {
                	keepWarnState(holder,cookerResponse.getInsulation_time());
                }
             } else {
                 waitState(holder);
             }
    	}
    }
    
    
    /*******  高压锅 ******/
    public void setPressureCookerStatus(Device device, ViewHolder holder) {
    	// This method never makes the status view visible itself; cookingState or waitState does
    	// so.
    	PressureCookerResponse cookerResponse = (PressureCookerResponse)device.getCookerResponse();
    	if(cookerResponse != null) {
			if (cookerResponse.isStart()) { //if device is start
				String device_state;
				if (cookerResponse.getNet_recipe_num().equals("0") || cookerResponse.getRecipe_basic_fun() == 0) { //普通菜谱
					// A nonzero convenient value names the dish from the convenient table;
					// otherwise the ingredients value indexes the ingredient table.
					if (cookerResponse.getConvenient() != 0) {
						device_state = PressureCookerResponse.pressure_cooker_convenient[cookerResponse.getConvenient()];
					} else device_state = PressureCookerResponse.pressure_cooker_ingredient[cookerResponse.getIngredients()];
                } else {
					device_state = "云菜谱";
				}
                //设置工作状态
                cookingState(holder, device_state, cookerResponse.getCooking_countdown());
                //设置预约状态
                if (cookerResponse.getDate_minutes() - cookerResponse.getCooking_time() > 0) {
                    dateState(holder, cookerResponse.getDate_minutes());
                }
                //设置是否保温
                if ((cookerResponse.getInsulation() == 1 | cookerResponse.getInsulation() == 2)) {
                	// Insulation 1 or 2 shows the warming state, passing the date minutes as the
                	// time.
                	keepWarnState(holder,cookerResponse.getDate_minutes());
                }   	//设置排气状态
                // Cooking state 4 is checked last, so the exhaust label and countdown override the
                // reservation or warming text.
                if (cookerResponse.getCooking_state() == 4) outGasState(holder, cookerResponse.getExhaust_countdown());
            } else  waitState(holder);
        }
    }
    
    /*******  FS9Q高压锅*******/
    public void setPressureFS9QCookerStatus(Device device, ViewHolder holder){
    	PressureCookerFS9QResponse cookerResponse = (PressureCookerFS9QResponse)device.getCookerResponse();
        if (cookerResponse != null) {
        	if (cookerResponse.isStart()) { //if device is start
        		String device_state;
        		if (cookerResponse.getNet_recipe_num().equals("0") || cookerResponse.getRecipe_basic_fun() == 0) { //普通菜谱
					if (cookerResponse.getMenu() != 0) {
						// On this model the menu value picks from the convenient table, and a menu
						// of 0 falls back to the ingredient table.
						device_state = PressureCookerFS9QResponse.pressure_cooker_convenient[cookerResponse.getMenu()];
					} else device_state = PressureCookerFS9QResponse.pressure_cooker_ingredient[cookerResponse.getIngredients()];
				} else {
					device_state = "云菜谱";
				}
                //设置工作状态
                cookingState(holder, device_state, cookerResponse.getCooking_countdown());
                //设置预约状态
                if (cookerResponse.getDate_minutes() - cookerResponse.getCooking_time() > 0) {
                    dateState(holder, cookerResponse.getDate_minutes());
                }
                //设置是否保温
                if ((cookerResponse.getInsulation() == 1 | cookerResponse.getInsulation() == 2)) {
                	keepWarnState(holder,cookerResponse.getDate_minutes());
                }   	//设置排气状态
                if (cookerResponse.getCooking_state() == 4) outGasState(holder, cookerResponse.getExhaust_countdown());
            } else  waitState(holder);
        }
    }
    
    
    
    /********炸锅******/
    public void setFryCookerStatus(Device device, ViewHolder holder) {
    	// The fry cooker checks only the net recipe number for a cloud recipe and never tests the
    	// basic function flag.
    	FryCookerResponse cookerReponse = (FryCookerResponse)device.getCookerResponse();
    	if(cookerReponse != null) {
    		if(cookerReponse.isStart()) {
    			String device_state;
    			if(cookerReponse.getNet_recipe_num().equals("0")  ){ //普通菜谱
			         // Menu numbers start at 1 here, so menu 1 reads index 0 of
			         // frycooker_function_name.
			         device_state = FryCookerResponse.frycooker_function_name[cookerReponse.getMenu() - 1];
            	}else{
            		device_state = "云菜谱";
            	}
		         
	            // Minutes and seconds are combined into seconds: 3 minutes and 20 seconds give
	            // 3*60+20 = 200, passed as the remaining time.
	            cookingState(holder,device_state, (cookerReponse.getOverplus_m()*60+cookerReponse.getOverplus_s()));
	            if(cookerReponse.getOverplus_m() == 255) { //剩余分钟为255时表示烹饪完成
	            	// cookCompleteState replaces the cooking label and hides the remaining-time
	            	// text that cookingState just showed.
	            	cookCompleteState(holder);
	            }
    		} else {
    			waitState(holder);
    		}
    	}	
    }
    
    /******  8013电饭煲 **********/
    public void setRice8013AStatus(Device device, ViewHolder holder) {
    	Rice8013ACookerResponse cookerReponse = (Rice8013ACookerResponse)device.getCookerResponse();
    	if(cookerReponse != null) {
    		holder.tv_device_state.setVisibility(View.VISIBLE);
    		if(cookerReponse.isStart()) {
    			String device_state;
    			if(cookerReponse.getNet_recipe_num().equals("0") || cookerReponse.getRecipe_basic_fun() == 0){ //普通菜谱
		          	 // As on the IH cooker, menu_name is indexed by the menu value directly.
		          	 device_state = Rice8013ACookerResponse.menu_name[cookerReponse.getMenu()];
            	}else{
            		 device_state = "云菜谱";
            	}
		         
	            cookingState(holder,device_state, cookerReponse.getOverplus_time());
	            // Example: period 45 and date 15 give 30 > 0, so the reservation replaces the
	            // cooking text and shows time 45.
	            if(cookerReponse.getPeriod_minutes() - cookerReponse.getDate_minutes() > 0 ) {
	            	dateState(holder,cookerReponse.getPeriod_minutes());
	            }
	            if(cookerReponse.getStatus() == 2 | cookerReponse.getStatus() == 4) {
	            	keepWarnState(holder,cookerReponse.getInsulation_time());
	            }
    		} else {
    			waitState(holder);
    		}
    	}
    }
    
    
    /**
     *  设备工作中状态 
     * 
     */
    public void cookingState(ViewHolder holder, String state , int time) {
    	// This is the only setter that makes the cooking text and divider line visible; dateState,
    	// keepWarnState and outGasState only change their text afterwards.
    	holder.tv_device_state.setVisibility(View.VISIBLE);
		holder.tv_device_cooking.setVisibility(View.VISIBLE); //设置可见
		holder.line.setVisibility(View.VISIBLE);
		holder.tv_device_state.setText(R.string.cooking);
    	// The dish name is followed by the remaining time formatted by StringUtils.changeMinToStr.
    	holder.tv_device_cooking.setText(state + " 剩余时间" +  StringUtils.changeMinToStr(time));
    	holder.tv_device_state.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.devicelist_status1),null,null,null); //设置图标
   }
 
    /**
     * 预约状态 time预约时间
     */

    public void dateState(ViewHolder holder,int time) {
		// Assumes cookingState already made the status and cooking views visible in this pass.
		holder.tv_device_state.setText("预约中");
     	holder.tv_device_state.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.devicelist_status7),null,null,null);
     	holder.tv_device_cooking.setText(StringUtils.dateTimeFromat(time));
    }
    
    /**
     * 等待烹饪
     */
    public void waitState(ViewHolder holder) {
		 // Only the status view is shown, so the cooking text and line stay hidden from the reset
		 // in getView.
		 holder.tv_device_state.setVisibility(View.VISIBLE);
	     holder.tv_device_state.setText(R.string.wait_cooking);
	     holder.tv_device_state.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.devicelist_status5),null,null,null);
    }
    
    /** 保温状态 */

   public void keepWarnState(ViewHolder holder, int time) {
		// Overwrites the label, icon and cooking text that cookingState set, keeping the
		// visibility it chose.
		holder.tv_device_state.setText("保温中");
        holder.tv_device_state.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.devicelist_status3),null,null,null);
        holder.tv_device_cooking.setText("保温中  已保温  " + StringUtils.changeMinToStr(time));
   }

    /** 排气状态  */
	public void outGasState(ViewHolder holder, int time) {
		 // Replaces the cooking text with the exhaust countdown; visibility comes from the earlier
		 // cookingState call.
		 holder.tv_device_state.setText("排气");
	     holder.tv_device_state.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.devicelist_status6),null,null,null);
	     holder.tv_device_cooking.setText("排气 排气时间" + StringUtils.changeMinToStr(time));
   }
	/** 烹饪完成 ****/
	public void cookCompleteState(ViewHolder holder) {
		holder.tv_device_state.setText("烹饪完成");
		holder.tv_device_state.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.devicelist_status1),null,null,null);
		// The divider line made visible by cookingState is left as it is; only the remaining-time
		// text is hidden.
		holder.tv_device_cooking.setVisibility(View.GONE);
		
	}

   /** 故障状态  **/
	public void errorState(ViewHolder holder, Device device) {
		  // Called only when getView found a non-null response flagged as an error, so the casts
		  // below have an object to read.
		  holder.tv_device_cooking.setVisibility(View.GONE); //设置不可见
		  holder.tv_device_state.setVisibility(View.VISIBLE);
		  holder.tv_device_state.setText("故障");
		  holder.tv_device_state.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.devicelist_status2),null,null,null);
		  
		 //如果设备是压力锅的话 那么进行分析 
		 if(device.getProductKey().equals("eda2ed8e1597428fa3fb5f62a23ccd3d")){
			 PressureCookerResponse cookerResponse = (PressureCookerResponse)device.getCookerResponse();
			 if(cookerResponse.getError_2() == 1 | cookerResponse.getError_3() == 1 |
					 cookerResponse.getError_4() == 1) {
				    holder.tv_device_state.setText("设备异常");
				    holder.tv_device_state.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.help),null,null,null);
			 }
		 }
		 
		 //如果设备是蒸汽电饭煲 那么进行分析
		 if(device.getProductKey().equals("1ed51245e5f84e5eb56963a925b00f5a")){
			 SteamRiceCookerResponse cookerResponse = (SteamRiceCookerResponse)device.getCookerResponse();
			 if(cookerResponse.getError_2() == 1 | cookerResponse.getError_3() == 1 |
					 cookerResponse.getError_4() == 1) {
				    holder.tv_device_state.setText("设备异常");
				    holder.tv_device_state.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.help),null,null,null);
			 }
		 }
		 
		//FS9Q高压锅
		 
		 if(device.getProductKey().equals("fe5de969d9ad42198568cd60b6dcb2ad")){
			 PressureCookerFS9QResponse cookerResponse = (PressureCookerFS9QResponse)device.getCookerResponse();
			 if(cookerResponse.getAlarm_0() == 1 | cookerResponse.getAlarm_1() == 1 |
					 cookerResponse.getAlarm_2() == 1) {
				    holder.tv_device_state.setText("设备异常");
				    holder.tv_device_state.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.help),null,null,null);
			 }
		 }
		 
		//IH电饭煲
		 
		 if(device.getProductKey().equals("e76f614e06754e3fbda6af91d9f1b586")){
			 PressureIHCookerResponse cookerResponse = (PressureIHCookerResponse)device.getCookerResponse();
			 // The IH cooker checks only two alarm flags, where the FS9Q model above checks three.
			 if(cookerResponse.getAlarm_0() == 1 | cookerResponse.getAlarm_1() == 1 ) {
				    holder.tv_device_state.setText("设备异常");
				    holder.tv_device_state.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.help),null,null,null);
			 }
		 }
		 
    }
   
    /**
     * Caches the five child views found by id so that binding a recycled row skips findViewById.
     */
    class ViewHolder {
        private TextView tv_device_cooking, tv_device_state,tv_device_name;
        private ImageView iv_device;
        private View line;
    }

}
