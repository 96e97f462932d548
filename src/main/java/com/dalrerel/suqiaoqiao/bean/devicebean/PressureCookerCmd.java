/*
 * Builds a cooking command with pressure, soak, keep-warm and timing settings in the same way as
 * FryCookerCmd: each setter keeps the value in a private field and writes it into the inherited
 * jsonObject, and CmdBean.toJsonStr later wraps that object under "entity0" with "cmd" 1. The JSON
 * keys are snake_case and do not always match the field names, so addFood goes out as add_food,
 * cookingMode as cooking_mode, cookingTime as cooking_time, dateMinutes as date_minutes and
 * exhaustSet as exhaust_set. Only settings whose setters were called appear in the JSON; the
 * getters read the fields, which otherwise stay 0, false or null.
 */
package com.dalrerel.suqiaoqiao.bean.devicebean;

import org.json.JSONObject;

public class PressureCookerCmd extends CmdBean {

    private boolean start;//开始

    private boolean addFood;//开盖加味

    private int convenient;//便捷键

    private int cookingMode;//精细化功能

    private int cookingTime;//焖煮时间

    private int dateMinutes;//保鲜

    private int exhaustSet;//排气设置

    private int ingredients;//烹煮食材

    private int insulation;//保温设置

    private int pressure_set;//压力设置

    private String net_recipe_num;//菜谱编号

    private int recipe_basic_fun;//做饭功能

    private int soak_temp;//浸泡温度

    private int soak_time;//浸泡时间


    /**
     * Without this object every setter would fail inside putJson, since CmdBean leaves jsonObject
     * unset.
     */
    public PressureCookerCmd() {
        jsonObject = new JSONObject();
    }

    public boolean isAddFood() {
        return addFood;
    }

    public void setAddFood(boolean addFood) {
        this.addFood = addFood;
        // Sent as a JSON boolean, unlike the int add_food in PressureCookerCmd4Cloud.
        putJson("add_food", addFood);
    }

    public int getConvenient() {
        return convenient;
    }

    public void setConvenient(int convenient) {
        this.convenient = convenient;
        putJson("convenient", convenient);
    }

    public int getCookingMode() {
        return cookingMode;
    }

    public void setCookingMode(int cookingMode) {
        this.cookingMode = cookingMode;
        putJson("cooking_mode", cookingMode);
    }

    public int getCookingTime() {
        return cookingTime;
    }

    public void setCookingTime(int cookingTime) {
        this.cookingTime = cookingTime;
        putJson("cooking_time", cookingTime);
    }

    public int getDateMinutes() {
        return dateMinutes;
    }

    public void setDateMinutes(int dateMinutes) {
        this.dateMinutes = dateMinutes;
        putJson("date_minutes", dateMinutes);
    }

    public int getExhaustSet() {
        return exhaustSet;
    }

    public void setExhaustSet(int exhaustSet) {
        this.exhaustSet = exhaustSet;
        putJson("exhaust_set", exhaustSet);
    }

    public int getIngredients() {
        return ingredients;
    }

    public void setIngredients(int ingredients) {
        this.ingredients = ingredients;
        putJson("ingredients", ingredients);
    }

    public int getInsulation() {
        return insulation;
    }

    public void setInsulation(int insulation) {
        this.insulation = insulation;
        putJson("insulation", insulation);
    }

    public String getNet_recipe_num() {
        return net_recipe_num;
    }

    public void setNet_recipe_num(String net_recipe_num) {
        this.net_recipe_num = net_recipe_num;
        // Passing null removes net_recipe_num from the JSON instead of storing a null value.
        putJson("net_recipe_num", net_recipe_num);
    }

    public int getPressure_set() {
        return pressure_set;
    }

    public void setPressure_set(int pressure_set) {
        this.pressure_set = pressure_set;
        putJson("pressure_set", pressure_set);
    }

    public int getRecipe_basic_fun() {
        return recipe_basic_fun;
    }

    public void setRecipe_basic_fun(int recipe_basic_fun) {
        this.recipe_basic_fun = recipe_basic_fun;
        // Sent as an int, whereas PressureCookerCmd4Cloud keeps recipe_basic_fun as a String.
        putJson("recipe_basic_fun", recipe_basic_fun);
    }

    public int getSoak_temp() {
        return soak_temp;
    }

    public void setSoak_temp(int soak_temp) {
        this.soak_temp = soak_temp;
        putJson("soak_temp", soak_temp);
    }

    public int getSoak_time() {
        return soak_time;
    }

    public void setSoak_time(int soak_time) {
        this.soak_time = soak_time;
        putJson("soak_time", soak_time);
    }

    public boolean isStart() {
        return start;
    }

    /**
     * Calling setStart again replaces the earlier start value, because putJson overwrites the key.
     */
    public void setStart(boolean start) {
        this.start = start;
        putJson("start", start);
    }
}
