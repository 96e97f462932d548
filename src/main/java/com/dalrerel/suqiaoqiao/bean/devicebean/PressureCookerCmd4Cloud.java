/*
 * Serializable settings record holding cooking, soak and pressure values plus time and pressure
 * bounds. Apart from plain accessors, setDefultRang fills minTime, maxTime, minKp and maxKp from a
 * fixed table selected by type.
 */
package com.dalrerel.suqiaoqiao.bean.devicebean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PressureCookerCmd4Cloud implements Serializable {

    /**
     * Kept as a String here, while the command classes send recipe_basic_fun as an int.
     */
    String recipe_basic_fun;

    int pressure_set;

    int cooking_time, date_minutes;

    int add_food, soak_time, soak_temp;

    int minTime, maxTime, minKp, maxKp;//自由模式参数

    /**
     * Starts at 1 unless a setter changes it.
     */
    int modify_time = 1;

    public String getRecipe_basic_fun() {
        return recipe_basic_fun;
    }

    public void setRecipe_basic_fun(String recipe_basic_fun) {
        this.recipe_basic_fun = recipe_basic_fun;
    }

    public int getPressure_set() {
        return pressure_set;
    }

    public void setPressure_set(int pressure_set) {
        this.pressure_set = pressure_set;
    }

    public int getCooking_time() {
        return cooking_time;
    }

    public void setCooking_time(int cooking_time) {
        this.cooking_time = cooking_time;
    }

    public int getDate_minutes() {
        return date_minutes;
    }

    public void setDate_minutes(int date_minutes) {
        this.date_minutes = date_minutes;
    }

    public int getAdd_food() {
        return add_food;
    }

    public void setAdd_food(int add_food) {
        this.add_food = add_food;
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

    public int getMinKp() {
        return minKp;
    }

    public void setMinKp(int minKp) {
        this.minKp = minKp;
    }

    public int getMaxKp() {
        return maxKp;
    }

    public void setMaxKp(int maxKp) {
        this.maxKp = maxKp;
    }

    public int getModify_time() {
        return modify_time;
    }

    public void setModify_time(int modify_time) {
        this.modify_time = modify_time;
    }


    /**
     * Rebuilds an eight-row table on each call. Each row is {minTime, maxTime, minKp, maxKp} and
     * type picks the row, so type must be 0 to 7 or get throws IndexOutOfBoundsException. For
     * example, type 2 gives minTime 25, maxTime 120, minKp 20 and maxKp 70.
     */
    public void setDefultRang(int type) {
        List<int[]> defult = new ArrayList<>();
        // Row 0 is all zeros, so type 0 resets all four bounds to 0.
        defult.add(new int[4]);
        defult.add(new int[]{24, 45, 20, 60});
        defult.add(new int[]{25, 120, 20, 70});
        defult.add(new int[]{25, 45, 20, 70});
        // Rows 4 and 5 are identical, so those two types give the same bounds.
        defult.add(new int[]{30, 95, 20, 70});
        defult.add(new int[]{30, 95, 20, 70});
        defult.add(new int[]{20, 45, 20, 60});
        defult.add(new int[]{25, 65, 30, 60});

        minTime = defult.get(type)[0];
        maxTime = defult.get(type)[1];
        minKp = defult.get(type)[2];
        maxKp = defult.get(type)[3];

    }


}
