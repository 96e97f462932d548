/*
 * Carries cooking-time settings for a pressure IH cooker in a Serializable bean. Its
 * underscore-named int fields match keys used by PressureIHCookerCmd, and it also holds a list of
 * DeviceRange entries and a min/max time pair. setDefultRang fills minTime and maxTime from a
 * fixed table chosen by a 1-based function type; otherwise those two stay 0 until set directly.
 * modify_time starts at 1 and every other int at 0.
 */
package com.dalrerel.suqiaoqiao.bean.devicebean;

import com.dalrerel.suqiaoqiao.bean.recipedetail.DeviceRange;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PressureIHCookerCmd4Cloud implements Serializable {
    //修改时间
    int modify_time = 1;

    public List<DeviceRange> getDeviceRange() {
        return deviceRange;
    }

    public void setDeviceRange(List<DeviceRange> deviceRange) {
        this.deviceRange = deviceRange;
    }

    /**
     * Stays null until setDeviceRange is called, so getDeviceRange can return null.
     */
    List<DeviceRange> deviceRange;
    public int getModify_time() {
        return modify_time;
    }

    public void setModify_time(int modify_time) {
        this.modify_time = modify_time;
    }

    /**
     * minTime and maxTime are written either by setDefultRang or by their own setters.
     */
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

    //吸汁时间
    int suck_time;
    //焖煮时间
    int braise_time;
    //基础功能
    int recipe_basic_fun;
    //浸泡时间
    int soak_time;
    //浸泡温度
    int soak_temp;
    //定时时长
    int period_minutes;
    //定时时间
    int date_minutes;
    //最大时间
    int  maxTime;
    //最小时间
    int  minTime;
    //按功能类型(从1开始)设置默认的烹饪时间范围
    public void setDefultRang(int type){
        // The table is rebuilt on every call and indexed by type - 1, so type 1 reads entry 0 and
        // valid types run 1 to 8. Anything else makes ArrayList.get throw
        // IndexOutOfBoundsException.
        List<int[]> rang=new ArrayList<>();
            // new int[4] is zero-filled, so types 1, 2 and 6 set both minTime and maxTime to 0.
            // Only the first two slots of any entry are ever read.
            rang.add(new int[4]);
            rang.add(new int[4]);
            rang.add(new int[]{60,120});
            rang.add(new int[]{90,180});
            rang.add(new int[]{40,120});
            rang.add(new int[4]);
            rang.add(new int[]{30,90});
            rang.add(new int[]{240,480});

        // Example: type 4 reads {90,180}, giving minTime 90 and maxTime 180; type 8 gives 240 and
        // 480.
        minTime=rang.get(type-1)[0];
        maxTime=rang.get(type-1)[1];
    }


    public int getSuck_time() {
        return suck_time;
    }

    public void setSuck_time(int suck_time) {
        this.suck_time = suck_time;
    }

    public int getBraise_time() {
        return braise_time;
    }

    public void setBraise_time(int braise_time) {
        this.braise_time = braise_time;
    }

    public int getRecipe_basic_fun() {
        return recipe_basic_fun;
    }

    public void setRecipe_basic_fun(int recipe_basic_fun) {
        this.recipe_basic_fun = recipe_basic_fun;
    }

    public int getSoak_time() {
        return soak_time;
    }

    public void setSoak_time(int soak_time) {
        this.soak_time = soak_time;
    }

    public int getSoak_temp() {
        return soak_temp;
    }

    public void setSoak_temp(int soak_temp) {
        this.soak_temp = soak_temp;
    }

    public int getPeriod_minutes() {
        return period_minutes;
    }

    public void setPeriod_minutes(int period_minutes) {
        this.period_minutes = period_minutes;
    }

    public int getDate_minutes() {
        return date_minutes;
    }

    public void setDate_minutes(int date_minutes) {
        this.date_minutes = date_minutes;
    }
}
