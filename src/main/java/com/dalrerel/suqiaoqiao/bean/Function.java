/*
 * Describes one cooking mode of an appliance and holds the fixed preset tables that the app reads
 * settings from. Instances are plain Serializable holders whose setters only store values, so any
 * int field left unset stays 0 and the array and String fields stay null. The two init methods
 * each build a fresh list of modes with command ids, display names, icons and, for timed modes
 * only, a minimum, maximum and default time. The two static lookup methods map an ingredient id
 * and a cooking type id to a newly allocated six-int array, or to null when the pair is not
 * listed.
 */
package com.dalrerel.suqiaoqiao.bean;

import com.dalrerel.suqiaoqiao.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Function implements Serializable{

	//8019的数据
	public static int[] stream_rice_cooker_min_time = {0,0,0,60,45,30,90,40,0,0,0,0,240};				//最小时间
	public static int[] stream_rice_cooker_max_time = {0,0,0,120,70,90,180,120,0,0,0,0,480};				//最长时间
	public static int[] stream_rice_cooker_defult_time = {0,0,0,90,60,60,120,40,0,0,0,0,240};
	
	//8101的数据
	public static int[] rice_cooker_min_time = {0,60,45,0,90,30,40,0,0};				//最小时间
	public static int[] rice_cooker_max_time = {0,120,70,0,180,90,120,0,0};				//最长时间
	public static int[] rice_cooker_defult_time = {0,90,60,0,120,60,40,0,0};
	
	
	//0916的数据
	public static int[] fry_cooker_min_temp = {150,150,150,120,150};							//最小温度
	public static int[] fry_cooker_max_temp = {220,230,220,220,230};							//最大温度
	public static int[] fry_cooker_defult_temp = {220,180,200,180,150};					//默认的温度
	public static int[] fry_cooker_defult_time = {20,10,15,15,10};						//默认的时间
	
	/**
	 * Command id of the mode; within each list built below it is unique, but the lists are not
	 * ordered by it.
	 */
	int cmdId;
	
	int imgId;//图标的IMG
	
	String name;//烹饪名字
	
	/**
	 * Only timed modes set these three time fields; untimed modes keep 0 for all of them.
	 */
	int maxTime;
	int minTime;
	
	/**
	 * Neither init method sets the temperature fields, so they stay 0 unless a caller sets them.
	 */
	int maxTemp;
	int minTemp;
	
	int defultTemp;//默认的温度
	int defultTime;
	public int getMaxTemp() {
		return maxTemp;
	}

	public void setMaxTemp(int maxTemp) {
		this.maxTemp = maxTemp;
	}

	public int getMinTemp() {
		return minTemp;
	}

	public void setMinTemp(int minTemp) {
		this.minTemp = minTemp;
	}

	public int getDefultTemp() {
		return defultTemp;
	}

	public void setDefultTemp(int defultTemp) {
		this.defultTemp = defultTemp;
	}

	public int getCmdId() {
		return cmdId;
	}

	public void setCmdId(int cmdId) {
		this.cmdId = cmdId;
	}

	public int getMinTime() {
		return minTime;
	}

	public void setMinTime(int minTime) {
		this.minTime = minTime;
	}

	public int getMaxTime() {
		return maxTime;
	}

	public void setMaxTime(int maxTime) {
		this.maxTime = maxTime;
	}

	public int getDefultTime() {
		return defultTime;
	}

	public void setDefultTime(int defultTime) {
		this.defultTime = defultTime;
	}
	
	public int getImgId() {
		return imgId;
	}

	public void setImgId(int imgId) {
		this.imgId = imgId;
	}

	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	
	
	public int getDefultKp() {
		return defultKp;
	}

	public void setDefultKp(int defultKp) {
		this.defultKp = defultKp;
	}


	int defultKp;
	
	public int getPressureCook() {
		return pressureCook;
	}

	public void setPressureCook(int pressureCook) {
		this.pressureCook = pressureCook;
	}
	
	
	public int getRiceType() {
		return riceType;
	}

	public void setRiceType(int riceType) {
		this.riceType = riceType;
	}

	
	
	public int getRiceTextrue() {
		return riceTextrue;
	}

	public void setRiceTextrue(int riceTextrue) {
		this.riceTextrue = riceTextrue;
	}


	int pressureCook;//是不是绿厨锅烹饪
	
	
	int riceType;//白米类型  0 默认 1 大米 2 小米 3粳米
	
	int riceTextrue;//大米口感 0 默认 1 软 2 中 3 硬
	

	
	/**
	 * Stored by reference: setPressureCookType keeps the caller's array, so later changes to that
	 * array show through getPressureCookType.
	 */
	int pressureCookType[];//绿厨锅特殊烹饪的类型
	
	public int[] getPressureCookType() {
		return pressureCookType;
	}

	public void setPressureCookType(int[] pressureCookType) {
		this.pressureCookType = pressureCookType;
	}


	/**
	 * In the lists built here, only cmdIds 12 to 15 of initPressureIHFunction are set to true;
	 * every other entry keeps false.
	 */
	boolean isRecommend;
	
	public boolean isRecommend() {
		return isRecommend;
	}

	public void setRecommend(boolean isRecommend) {
		this.isRecommend = isRecommend;
	}


	
	 /**
     * 压力煲的设置，没有对应设置时返回null
     */
    public static int[] getPressureSetting(int ingredientsId,int cookingTypeId){

        // Matches on ingredient id first, then on cooking type. A known ingredient with an
        // unlisted cooking type drops out of the inner chain to the final null, e.g. (5, 1)
        // returns null because ingredient 5 accepts only types 4 and 5. In every array of this
        // method, element 4 lies between elements 0 and 1 and element 5 between elements 2 and 3,
        // e.g. {25,120,20,70,40,50}: 40 is in 25..120 and 50 is in 20..70.
        if (ingredientsId == 1 ){
            if (cookingTypeId == 1){                        //质地软烂

                // Each call returns a new array, so a caller may change its copy without affecting
                // later lookups.
                return  new int[]{25,120,20,70,40,50};

            }else if(cookingTypeId == 2){                   //保留形状

                return  new int[]{30,95,20,70,50,50};
            }else if(cookingTypeId == 3){                   //自由选择

                return  new int[]{25,90,20,70,45,60};
            }
        }else if(ingredientsId == 2){

            if (cookingTypeId == 1){                        //质地软烂

                return  new int[]{30,120,30,70,45,50};

            }else if(cookingTypeId == 2){                   //保留形状

                return  new int[]{40,95,30,70,50,60};
            }else if(cookingTypeId == 3){                   //自由选择

                return  new int[]{30,90,30,70,50,60};
            }
        }else if(ingredientsId == 3){

            if (cookingTypeId == 1){                        //质地软烂

                return  new int[]{40,120,40,70,55,60};

            }else if(cookingTypeId == 2){                   //保留形状

                return  new int[]{50,95,40,70,60,60};
            }else if(cookingTypeId == 3){                   //自由选择

                return  new int[]{40,90,40,70,45,70};
            }
        }else if(ingredientsId == 4){

            if (cookingTypeId == 1){                        //质地软烂

                return  new int[]{20,120,20,70,40,50};

            }else if(cookingTypeId == 2){                   //保留形状

                return  new int[]{30,95,20,70,45,50};
            }else if(cookingTypeId == 3){                   //自由选择

                return  new int[]{25,90,20,70,40,60};
            }
        }else if(ingredientsId == 5){

            if (cookingTypeId == 4){                        //质地软烂

                return  new int[]{30,65,30,60,40,45};

            }else if(cookingTypeId == 5){                   //保留形状

                return  new int[]{25,40,30,60,30,50};
            }
        }else if(ingredientsId == 31){
        	 // Ids 31 to 33 ignore cookingTypeId and return the same array for any type.
        	 return  new int[]{24,45,20,60,28,35};
        }
        else if(ingredientsId == 32){
       	 return  new int[]{25,45,20,60,35,45};
       }
        else  if(ingredientsId == 33){
          	 return  new int[]{30,120,30,70,40,70};
          }

        // Reached for unknown ingredient ids and for unlisted cooking types of known ones; callers
        // must handle null.
        return null;

    }
    
    //绿厨锅
    public static int[] getPressureFS9QSetting(int ingredientsId,int cookingTypeId){

        // Same two-level lookup as getPressureSetting but with its own table: ingredients 1 to 4
        // and 9 accept cooking types 1, 2, 10, 3 and 6, ingredients 32 to 35 ignore the type, and
        // 5 or 31 give null. The same id can map to different values than in the other method,
        // e.g. ingredient 32 gives {22,45,20,60,28,30} here instead of {25,45,20,60,35,45}.
        if (ingredientsId == 1 ){
            if (cookingTypeId == 1){                        //质地软烂

                return  new int[]{20,60,30,100,20,100};

            }else if(cookingTypeId == 2){                   //保留形状

                return  new int[]{30,90,30,100,40,100};
            }else if(cookingTypeId == 10){                   //低糖定制

                return  new int[]{20,60,20,100,20,100};
            }else if(cookingTypeId == 3){

                return  new int[]{30,90,30,60,35,40};
            }else if(cookingTypeId == 6){

                return  new int[]{25,60,20,60,30,40};
            }
        }else if(ingredientsId == 2){

            if (cookingTypeId == 1){                        //质地软烂

                return  new int[]{25,60,30,100,35,100};

            }else if(cookingTypeId == 2){                   //保留形状

                return  new int[]{30,90,30,100,45,100};
            }else if(cookingTypeId == 10){                   //低糖定制

                return  new int[]{25,60,30,100,30,100};
            }else if(cookingTypeId == 3){

                return  new int[]{30,90,30,80,40,60};
            }else if(cookingTypeId == 6){

                return  new int[]{25,60,30,60,40,40};
            }
        }else if(ingredientsId == 3){

            if (cookingTypeId == 1){                        //质地软烂

                return  new int[]{25,60,40,100,40,100};

            }else if(cookingTypeId == 2){                   //保留形状

                return  new int[]{30,90,40,100,55,100};
            }else if(cookingTypeId == 10){                   //低糖定制

                return  new int[]{25,60,40,100,40,100};
            }else if(cookingTypeId == 3){

                return  new int[]{30,90,40,80,45,80};
            }else if(cookingTypeId == 6){

                return  new int[]{25,60,40,80,40,60};
            }
        }else if(ingredientsId == 4){

            if (cookingTypeId == 1){                        //质地软烂

                return  new int[]{22,60,30,100,25,100};

            }else if(cookingTypeId == 2){                   //保留形状

                return  new int[]{30,90,30,100,45,100};
            }else if(cookingTypeId == 10){                   //低糖定制

                return  new int[]{22,60,30,100,25,100};
            }else if(cookingTypeId == 3){

                return  new int[]{30,90,30,60,35,40};
            }else if(cookingTypeId == 6){

                return  new int[]{25,60,30,60,30,40};
            }
        }
        else if(ingredientsId == 9){

            if (cookingTypeId == 1){                        //质地软烂

                return  new int[]{25,60,10,60,40,60};

            }
            else if(cookingTypeId == 2){                   //保留形状

                return  new int[]{30,90,20,60,50,60};

            }
            else if(cookingTypeId == 10){                   //低糖定制

                return  new int[]{25,60,10,60,40,60};

            }
            else if(cookingTypeId == 3){

                return  new int[]{30,90,10,60,45,65};

            }
            else if(cookingTypeId == 6){

                return  new int[]{25,60,10,60,40,40};

            }
        }

        else if(ingredientsId == 32){
        	 return  new int[]{22,45,20,60,28,30};
        }
        else if(ingredientsId == 33){
          	 return  new int[]{22,45,20,60,25,30};
           }
        else if(ingredientsId == 34){
         	 return  new int[]{25,45,20,40,35,20};
          }

        else if(ingredientsId == 35){
        	 return  new int[]{30,60,20,60,45,20};
         }
       
        // Also reached when ingredients 1 to 4 or 9 come with a type outside 1, 2, 10, 3 and 6.
        return null;

    }
	
	/**
	 * Builds a new list on every call, so callers may edit it freely. List order is insertion
	 * order rather than cmdId order: 1, 2, 3, 5, 4, 7, 6, 16, 10. Every entry gets an icon; only
	 * the timed entries set time bounds, and cmdId 16 uses its maximum, 120, as its default.
	 */
	public static List<Function> initRice8013AFunction(){
		List<Function> function_list = new ArrayList<Function>();
		
        // Entries that skip setMaxTime, setMinTime and setDefultTime leave all three at 0.
        final	Function function2 = new Function();
        function2.setCmdId(1);
        function2.setImgId(R.drawable.device_8013_function_ic1);
        function2.setName("柴火饭");
		function_list.add(function2);
		
		
		final Function function = new Function();
		function.setCmdId(2);
		function.setImgId(R.drawable.function_kuaizhu);
		function.setName("加速煮");
		function_list.add(function);
		
		
		final Function function1 = new Function();
		function1.setCmdId(3);
		function1.setImgId(R.drawable.device_rice_function_ic2);
		function1.setName("少量煮");
		function_list.add(function1);

		// These limits match index 2 of the rice_cooker arrays: 45 to 70, default 60.
		final Function function3 = new Function();
		function3.setCmdId(5);
		function3.setName("稀饭");
		function3.setMaxTime(70);
		function3.setMinTime(45);
		function3.setImgId(R.drawable.device_rice_function_ic3);
		function3.setDefultTime(60);
		function_list.add(function3);
		
		final Function function4 = new Function();
		function4.setCmdId(4);
		function4.setName("粥");
		function4.setImgId(R.drawable.device_rice_function_ic4);
		function4.setMaxTime(120);
		function4.setMinTime(60);
		function4.setDefultTime(90);
		function_list.add(function4);
		
		final Function function6 = new Function();
		function6.setCmdId(7);
		function6.setName("汤");
		function6.setImgId(R.drawable.device_rice_function_ic8);
		function6.setMaxTime(180);
		function6.setMinTime(90);
		function6.setDefultTime(120);
		function_list.add(function6);

		final Function function5 = new Function();
		function5.setCmdId(6);
		function5.setName("蒸煮");
		function5.setImgId(R.drawable.device_rice_function_ic7);
		function5.setMaxTime(90);
		function5.setMinTime(30);
		function5.setDefultTime(60);
		function_list.add(function5);

		
		final Function function7 = new Function();
		function7.setCmdId(16);
		function7.setName("宝宝粥");
		function7.setMaxTime(120);
		function7.setMinTime(60);
		function7.setDefultTime(120);
		function7.setImgId(R.drawable.device_8013_function_ic8);
		function_list.add(function7);


		final Function function8 = new Function();
		function8.setCmdId(10);
		function8.setName("热饭");
		function8.setImgId(R.drawable.device_rice_function_ic6);
		function_list.add(function8);
		
		return function_list;
		
	}
	
	
	/**
	 * Builds a fresh list whose entries run in cmdId order 1 to 10 and then 12 to 15, with no 11.
	 * No entry sets an icon, so getImgId returns 0 for all of them. Entries 12 to 15 are flagged
	 * as recommended, and their names contain a newline, so the label breaks across two lines.
	 */
	public static List<Function> initPressureIHFunction(){
		
		List<Function> function_list = new ArrayList<Function>();

        Function f_zhuanhuo = new Function();
        f_zhuanhuo.setCmdId(1);
        f_zhuanhuo.setName("柴火饭");
      
        function_list.add(f_zhuanhuo);
        
        

        Function f_jiasu = new Function();
        f_jiasu.setCmdId(2);
        f_jiasu.setName("加速煮");
      
        function_list.add(f_jiasu);
        
        
        Function f_shaoliang = new Function();
        f_shaoliang.setCmdId(3);
        f_shaoliang.setName("少量煮");
      
        function_list.add(f_shaoliang);
        
        
        Function f_druhyi = new Function();
        f_druhyi.setCmdId(4);
        f_druhyi.setName("熬粥");
        f_druhyi.setMaxTime(120);
        f_druhyi.setMinTime(60);
        f_druhyi.setDefultTime(90);
        function_list.add(f_druhyi);
        
        
        Function f_xizhou = new Function();
        f_xizhou.setCmdId(5);
        f_xizhou.setName("稀饭");
        f_xizhou.setMaxTime(70);
        f_xizhou.setMinTime(45);
        f_xizhou.setDefultTime(60);
        function_list.add(f_xizhou);
        
        Function f_zhengfan = new Function();
        f_zhengfan.setCmdId(6);
        f_zhengfan.setName("蒸煮");
        f_zhengfan.setMaxTime(90);
        f_zhengfan.setMinTime(30);
        f_zhengfan.setDefultTime(60);
        function_list.add(f_zhengfan);
        
        
        Function f_zhengtang = new Function();
        f_zhengtang.setCmdId(7);
        f_zhengtang.setName("煲汤");
        f_zhengtang.setMaxTime(180);
        f_zhengtang.setMinTime(90);
        f_zhengtang.setDefultTime(120);
        function_list.add(f_zhengtang);
        

        Function f_risu = new Function();
        f_risu.setCmdId(8);
        f_risu.setName("煲仔饭");
       
        function_list.add(f_risu);
        

        // The default equals the minimum here, 40 within 40 to 120, the same triple as index 7 of
        // the stream_rice_cooker arrays.
        Function f_dangao = new Function();
        f_dangao.setCmdId(9);
        f_dangao.setName("蛋糕");
        f_dangao.setMaxTime(120);
        f_dangao.setMinTime(40);
        f_dangao.setDefultTime(40);
        function_list.add(f_dangao);
        
        
        Function f_reifan = new Function();
        f_reifan.setCmdId(10);
        f_reifan.setName("热饭");
        function_list.add(f_reifan);
        
        
        Function f_mizhong1 = new Function();
        f_mizhong1.setCmdId(12);
        f_mizhong1.setRecommend(true);
        f_mizhong1.setName("糙米\n快煮");
        function_list.add(f_mizhong1);
      
        // Widest range in the list, 240 to 480 with default 240, the same triple as index 12 of
        // the stream_rice_cooker arrays.
        Function f_mizhong2 = new Function();
        f_mizhong2.setCmdId(13);
        f_mizhong2.setRecommend(true);
        f_mizhong2.setMaxTime(480);
        f_mizhong2.setMinTime(240);
        f_mizhong2.setDefultTime(240);
        f_mizhong2.setName("糙米\n发芽");
        function_list.add(f_mizhong2);

        Function f_mizhong3 = new Function();
        f_mizhong3.setCmdId(14);
        f_mizhong3.setName("杂粮饭");
        f_mizhong3.setRecommend(true);
        function_list.add(f_mizhong3);
        
        Function f_mizhong4 = new Function();
        f_mizhong4.setCmdId(15);
        f_mizhong4.setRecommend(true);
        f_mizhong4.setMaxTime(120);
        f_mizhong4.setMinTime(60);
        f_mizhong4.setDefultTime(90);
        f_mizhong4.setName("杂粮粥");
        function_list.add(f_mizhong4);
        
		
		return function_list;
	}
	
	
}
