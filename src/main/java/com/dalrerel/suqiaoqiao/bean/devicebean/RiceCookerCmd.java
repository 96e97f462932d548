/*
 * Builds a rice-cooker command. Each setter records a value in a field and at once passes it to
 * putJson under a fixed snake_case key, into the JSONObject that the constructor creates for the
 * inherited jsonObject field. The getters read only the Java fields, so they report the last value
 * set, or the Java default (false, 0 or null) if that setter was never called. Only the setters
 * that are called pass a key to putJson. Calling a setter again passes the new value under the
 * same key.
 */
package com.dalrerel.suqiaoqiao.bean.devicebean;

import org.json.JSONObject;

public class RiceCookerCmd extends CmdBean {
    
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
    boolean insulation;

    public RiceCookerCmd() {
        // Each instance gets its own JSONObject, so keys set on one command are not carried into a
        // command built separately.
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
        // The field is named function but the key sent is menu, the same name that
        // RiceCookerResponse exposes through getMenu.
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
        // The key is spelled texture_choice while the field and accessors keep the spelling
        // textrue; renaming the accessors leaves the key unchanged.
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
        putJson("net_recipe_num", netRecipeNum);
    }

    public int getRecipeBasicFun() {
        return recipeBasicFun;
    }

    public void setRecipeBasicFun(int recipeBasicFun) {
        this.recipeBasicFun = recipeBasicFun;
        putJson("recipe_basic_fun", recipeBasicFun);
    }

    public boolean isInsulation() {
        return insulation;
    }

    public void setInsulation(boolean insulation) {
        this.insulation = insulation;
        // Insulation is sent here as a boolean, whereas RiceCookerResponse keeps it as an int and
        // treats only 1 as on.
        putJson("insulation", insulation);
    }
}
