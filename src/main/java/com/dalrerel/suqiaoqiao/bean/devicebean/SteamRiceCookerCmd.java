/*
 * Builds a steam rice-cooker command in the same way as RiceCookerCmd: each setter stores its
 * field and passes the value to putJson under a fixed snake_case key, into a JSONObject created
 * per instance. The getters read back only the fields. None of its setters passes an insulation
 * key, which sets it apart from RiceCookerCmd. The static isNeedChooseRice answers from a menu
 * number alone whether a rice choice is required, without needing an instance.
 */
package com.dalrerel.suqiaoqiao.bean.devicebean;

import org.json.JSONObject;

public class SteamRiceCookerCmd extends CmdBean {

    boolean isStart;
    int function;
    int riceChoice;
    int textrueChoice;
    int periodMinutes;
    int dateMinutes;
    int soakTemp;
    int soakTime;
    int suckTime;
    int braiseTime;
    int recipeBasicFun;
    String netRecipeNum;

    public SteamRiceCookerCmd() {
        // A fresh JSONObject per command, so values set on one instance are not carried into
        // another.
        jsonObject = new JSONObject();
    }

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
        putJson("start", start);
    }

    public int getFunction() {
        return function;
    }

    public void setFunction(int function) {
        this.function = function;
        // Sent under the key menu, matching the menu field that SteamRiceCookerResponse reports.
        putJson("menu", function);
    }

    public int getRiceChoice() {
        return riceChoice;
    }

    public void setRiceChoice(int riceChoice) {
        this.riceChoice = riceChoice;
        putJson("rice_choice", riceChoice);
    }

    public int getTextrueChoice() {
        return textrueChoice;
    }

    public void setTextrueChoice(int textrueChoice) {
        this.textrueChoice = textrueChoice;
        // The key is spelled texture_choice; the textrue spelling appears only in the Java names.
        putJson("texture_choice", textrueChoice);
    }

    public int getPeriodMinutes() {
        return periodMinutes;
    }

    public void setPeriodMinutes(int periodMinutes) {
        this.periodMinutes = periodMinutes;
        putJson("period_minutes", periodMinutes);
    }

    public int getDateMinutes() {
        return dateMinutes;
    }

    public void setDateMinutes(int dateMinutes) {
        this.dateMinutes = dateMinutes;
        putJson("date_minutes", dateMinutes);
    }

    public int getSoakTemp() {
        return soakTemp;
    }

    public void setSoakTemp(int soakTemp) {
        this.soakTemp = soakTemp;
        putJson("soak_temp", soakTemp);
    }

    public int getSoakTime() {
        return soakTime;
    }

    public void setSoakTime(int soakTime) {
        this.soakTime = soakTime;
        putJson("soak_time", this.soakTime);
    }

    public int getSuckTime() {
        return suckTime;
    }

    public void setSuckTime(int suckTime) {
        this.suckTime = suckTime;
        putJson("suck_time", suckTime);
    }

    public int getBraiseTime() {
        return braiseTime;
    }

    public void setBraiseTime(int braiseTime) {
        this.braiseTime = braiseTime;
        putJson("braise_time", braiseTime);
    }

    public String getNetRecipeNum() {
        return netRecipeNum;
    }

    public void setNetRecipeNum(String netRecipeNum) {
        this.netRecipeNum = netRecipeNum;
        // The String is passed as is under net_recipe_num; it is the only non-primitive value this
        // command sends.
        putJson("net_recipe_num", netRecipeNum);
    }

    public int getRecipeBasicFun() {
        return recipeBasicFun;
    }

    public void setRecipeBasicFun(int recipeBasicFun) {
        this.recipeBasicFun = recipeBasicFun;
        putJson("recipe_basic_fun", recipeBasicFun);
    }

    // Whether the given menu function requires a rice type choice
    public static boolean isNeedChooseRice(int functioin) {
        // Returns true exactly for menus 1, 2, 3, 8 and 9; for example, 4 or 0 returns false.
        return functioin == 1 || functioin == 3 || functioin == 9||functioin == 2||functioin == 8;
    }


}
