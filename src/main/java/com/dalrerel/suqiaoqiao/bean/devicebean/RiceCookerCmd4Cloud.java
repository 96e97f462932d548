/*
 * Holds timing values for a rice-cooker command in a Serializable bean whose field names use the
 * same snake_case spellings as the keys that RiceCookerCmd passes to putJson. setDefultRang fills
 * minTime and maxTime from a fixed table of eight ranges chosen by a zero-based type. The other
 * accessors only store and return values.
 */
package com.dalrerel.suqiaoqiao.bean.devicebean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RiceCookerCmd4Cloud implements Serializable {
    /**
     * Starts at 1 for every new instance, rather than the int default of 0.
     */
    int modify_time = 1;
    int period_minutes;
    int date_minutes;
    int soak_time;
    int soak_temp;
    int suck_time;
    int braise_time;
    int recipe_basic_fun;
    int minTime;
    int maxTime;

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

    public int getModify_time() {
        return modify_time;
    }

    public void setModify_time(int modify_time) {
        this.modify_time = modify_time;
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

    /**
     * Uses type directly as a list index, so the valid types are 0 through 7 and any other type
     * throws IndexOutOfBoundsException. For example, type 3 selects {90,180}, giving minTime 90
     * and maxTime 180. Types 0, 1 and 5 hit zero-filled arrays and set both bounds to 0. The table
     * is rebuilt on every call.
     */
    public void setDefultRang(int type) {
        List<int[]> defult = new ArrayList<>();
        defult.add(new int[4]);
        defult.add(new int[4]);
        defult.add(new int[]{60,120});
        defult.add(new int[]{90,180});
        defult.add(new int[]{40,120});
        defult.add(new int[4]);
        defult.add(new int[]{30,90});
        defult.add(new int[]{240,480});
        minTime = defult.get(type)[0];
        maxTime = defult.get(type)[1];
    }
}
