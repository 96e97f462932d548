/*
 * Serializable holder for cooker timing values and a list of DeviceRange entries. Its timing
 * fields use the same snake_case names as the keys Rice8013CookerCmd sends. setDefultRang fills
 * minTime and maxTime from a fixed per-menu table, and modify_time is 1 unless its setter changes
 * it.
 */
package com.dalrerel.suqiaoqiao.bean.devicebean;

import com.dalrerel.suqiaoqiao.bean.recipedetail.DeviceRange;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Rice8013CookerCmd4Cloud implements Serializable {
    int recipe_basic_fun;
    int soak_time;
    int braise_time;
    int soak_temp;
    int suck_time;
    int period_minutes;
    int date_minutes;
    List<DeviceRange> deviceRange;

    int minTime;
    int maxTime;

    public List<DeviceRange> getDeviceRange() {
        return deviceRange;
    }

    public void setDeviceRange(List<DeviceRange> deviceRange) {
        this.deviceRange = deviceRange;
    }

    int modify_time = 1;

    public int getModify_time() {
        return modify_time;
    }

    public void setModify_time(int modify_time) {
        this.modify_time = modify_time;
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

    // default min/max time per type, type counted from 1
    public void setDefultRang(int menu) {
        // The table is rebuilt on every call. Only the first two values of each row are read, so
        // the four-element rows give 0 and 0.
        List<int[]> defults = new ArrayList<>();
        defults.add(new int[]{0, 0, 0, 0});
        defults.add(new int[]{0, 0, 0, 0});
        defults.add(new int[]{60, 120});
        defults.add(new int[]{90, 180});
        defults.add(new int[]{40, 120});
        defults.add(new int[]{0, 0, 0, 0});
        defults.add(new int[]{30, 90});
        defults.add(new int[]{240, 480});
        // The row index is menu - 1. For example, menu 3 gives 60 and 120, menu 8 gives 240 and
        // 480, and menus 1, 2 and 6 give 0 and 0. A menu below 1 or above 8 makes get throw
        // IndexOutOfBoundsException before either field is assigned, so both keep their old
        // values.
        minTime = defults.get(menu - 1)[0];
        maxTime = defults.get(menu - 1)[1];

    }

}
