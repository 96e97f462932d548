/*
 * Builds a command for a pressure IH cooker. Each setter stores its value in a field and also
 * hands it to the inherited putJson under a wire key, so the inherited jsonObject collects the
 * command as it is configured. The constructor replaces jsonObject with a fresh empty JSONObject,
 * so a new instance starts with no keys from CmdBean. Getters only read back the fields, and a
 * static helper tells from a basic function code whether a rice choice applies.
 */
package com.dalrerel.suqiaoqiao.bean.devicebean;

import org.json.JSONObject;

public class PressureIHCookerCmd extends CmdBean {
    /**
     * Package-private fields that mirror what was last passed to each setter; they are not read
     * back from the JSON.
     */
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
    String netRecipeNum;
    int recipeBasicFun;
    int voice;
    int voice_choice;

    public PressureIHCookerCmd() {
        super();
        // Runs after super(), so any object the parent set up is discarded and every setter writes
        // into this new one.
        jsonObject = new JSONObject();
    }

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
        putJson("start", isStart);
    }

    public int getFunction() {
        return function;
    }

    public void setFunction(int function) {
        this.function = function;
        // The wire key is menu, not function, so the JSON name does not follow the field name
        // here.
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
        // The field is spelled textrue, but the key sent is texture_choice.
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

    public int getVoice() {
        return voice;
    }

    public void setVoice(int voice) {
        this.voice = voice;
        putJson("voice", voice);
    }

    public int getVoice_choice() {
        return voice_choice;
    }

    public void setVoice_choice(int voice_choice) {
        this.voice_choice = voice_choice;
        // voice and voice_choice go out under two separate keys.
        putJson("voice_choice", voice_choice);
    }

    //根据基本功能判断是否需要米种选项
    public static boolean isNeedChooseRice(int recipeBasicFun) {
        // Example: codes 1, 2, 3 and 8 give true, while 4 or 0 give false. It is static, so it
        // needs no instance.
        return recipeBasicFun == 1 || recipeBasicFun == 2||recipeBasicFun == 3||recipeBasicFun == 8;
    }
}
