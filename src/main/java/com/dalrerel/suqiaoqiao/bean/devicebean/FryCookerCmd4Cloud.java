/*
 * Serializable settings record with time, temperature and speed plus a modify_time value; it
 * builds no JSON itself, and speed is a String here rather than the boolean used by FryCookerCmd.
 */
package com.dalrerel.suqiaoqiao.bean.devicebean;

import java.io.Serializable;

public class FryCookerCmd4Cloud implements Serializable {

    int time_set;
    String speed;
    int temperature_set;
    /**
     * Starts at 1 unless a setter changes it.
     */
    int modify_time = 1;

    public int getModify_time() {
        return modify_time;
    }

    public void setModify_time(int modify_time) {
        this.modify_time = modify_time;
    }

    public int getTime_set() {
        return time_set;
    }

    public void setTime_set(int time_set) {
        this.time_set = time_set;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public int getTemperature_set() {
        return temperature_set;
    }

    public void setTemperature_set(int temperature_set) {
        this.temperature_set = temperature_set;
    }
}
