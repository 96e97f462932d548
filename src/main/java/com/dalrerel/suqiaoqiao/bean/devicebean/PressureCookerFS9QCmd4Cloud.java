/*
 * Serializable settings record that mirrors PressureCookerCmd4Cloud but uses add_food_switch and
 * carries a list of DeviceRange entries. Instead of a fixed table, setDefultRang reads the
 * pressure and cooking-time bounds from deviceRange, so setDeviceRange must be called with a list
 * first.
 */
package com.dalrerel.suqiaoqiao.bean.devicebean;

import com.dalrerel.suqiaoqiao.bean.recipedetail.DeviceRange;

import java.io.Serializable;
import java.util.List;

public class PressureCookerFS9QCmd4Cloud implements Serializable {

    int add_food_switch;

    int cooking_time, date_minutes;

    /**
     * minTime, maxTime, minKp and maxKp stay 0 until setDefultRang finds the matching key.
     */
    int soak_time, soak_temp, minTime, maxTime, minKp, maxKp, pressure_set;
    String recipe_basic_fun;
    int modify_time = 1;

    List<DeviceRange> deviceRange;

    public List<DeviceRange> getDeviceRange() {
        return deviceRange;
    }

    public void setDeviceRange(List<DeviceRange> deviceRange) {
        this.deviceRange = deviceRange;
    }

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

    public int getAdd_food_switch() {
        return add_food_switch;
    }

    /**
     * The parameter is named add_food but it fills add_food_switch.
     */
    public void setAdd_food_switch(int add_food) {
        this.add_food_switch = add_food;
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


    // Ranges come from the "min-max" strings in deviceRange; type is not used
    public void setDefultRang(int type) {
        // deviceRange must be non-null, and each entry's key is compared with equals, so a null
        // key throws. Keys other than the two below are skipped; if a key repeats, the last entry
        // wins.
        for (int i = 0; i < deviceRange.size(); i++) {

            if (deviceRange.get(i).getKey().equals("pressure_set")) {
                // The range must be two integers joined by one hyphen: "20-70" gives minKp 20 and
                // maxKp 70. Text after a second hyphen is ignored, while a missing part or a
                // non-number throws.
                String[] kp = deviceRange.get(i).getRange().split("-");
                minKp = Integer.valueOf(kp[0]);
                maxKp = Integer.valueOf(kp[1]);
            }

            if (deviceRange.get(i).getKey().equals("cooking_time")) {
                // Parsed the same way as the pressure range; for example, "25-65" sets minTime 25
                // and maxTime 65.
                String[] time = deviceRange.get(i).getRange().split("-");
                minTime = Integer.valueOf(time[0]);
                maxTime = Integer.valueOf(time[1]);
            }
        }

    }


}
