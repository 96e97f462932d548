/*
 * Parsed status that extends DeviceResponse with menu, time and temperature settings, the
 * remaining time split into minutes and seconds, a lid status, five error codes and a speed code.
 * Fields are public, so a parser may fill them directly. isError is not kept in step with the
 * error fields; it changes only when setError() or the inherited setError(boolean) is called.
 */
package com.dalrerel.suqiaoqiao.bean.devicebean;

public class FryCookerResponse extends DeviceResponse {

    public int menu;//菜单
    public int time_set;//设定时间
    public int temperature_set;//设定温度
    public int overplus_m;//剩余时间
    public int overplus_s;//剩余时间
    public int cap_status;
    public int error_0;
    public int error_1;
    public int error_2;
    public int error_3;
    public int error_4;
    public int speed;


    /**
     * Five function names; nothing here maps menu values to them.
     */
    public static String[] frycooker_function_name = {"炸", "炒", "烤", "焖", "烘培"};



    public int getMenu() {
        return menu;
    }

    public void setMenu(int menu) {
        this.menu = menu;
    }

    public int getTime_set() {
        return time_set;
    }

    public void setTime_set(int time_set) {
        this.time_set = time_set;
    }

    public int getTemperature_set() {
        return temperature_set;
    }

    public void setTemperature_set(int temperature_set) {
        this.temperature_set = temperature_set;
    }

    public int getOverplus_m() {
        return overplus_m;
    }

    public void setOverplus_m(int overplus_m) {
        this.overplus_m = overplus_m;
    }

    public int getOverplus_s() {
        return overplus_s;
    }

    public void setOverplus_s(int overplus_s) {
        this.overplus_s = overplus_s;
    }

    /**
     * Speed and cap status are int codes; isSpeed and isCap_status return true only for the value
     * 1.
     */
    public boolean isSpeed() {
        return speed == 1;
    }


    public boolean isCap_status() {

        return cap_status == 1;
    }



    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getCap_status() {
        return cap_status;
    }

    public void setCap_status(int cap_status) {
        this.cap_status = cap_status;
    }

    public int getError_0() {
        return error_0;
    }

    public void setError_0(int error_0) {
        this.error_0 = error_0;
    }

    public int getError_1() {
        return error_1;
    }

    public void setError_1(int error_1) {
        this.error_1 = error_1;
    }

    public int getError_2() {
        return error_2;
    }

    public void setError_2(int error_2) {
        this.error_2 = error_2;
    }

    public int getError_3() {
        return error_3;
    }

    public void setError_3(int error_3) {
        this.error_3 = error_3;
    }

    public int getError_4() {
        return error_4;
    }

    public void setError_4(int error_4) {
        this.error_4 = error_4;
    }


    /**
     * Call after all five error fields are filled. With non-negative codes the sum is non-zero
     * when any one is set: error_3 = 1 and the rest 0 gives 1, so isError becomes true; all zero
     * clears it.
     */
    public void setError() {
        if (error_0 + error_1 + error_2 + error_3 + error_4 != 0) {

            isError = true;
        } else {
            isError = false;

        }
    }
}
