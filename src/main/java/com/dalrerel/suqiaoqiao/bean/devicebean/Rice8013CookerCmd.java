/*
 * Builds a rice cooker command. Each setter stores its value in a field and also passes it to the
 * inherited putJson under the key the device side uses, so the payload reflects the setters that
 * were called. The constructor gives every instance a new empty JSONObject, so no keys carry over
 * from another instance. isNeedChooseRice is a static check that needs no instance.
 */
package com.dalrerel.suqiaoqiao.bean.devicebean;

import org.json.JSONObject;

public class Rice8013CookerCmd extends CmdBean {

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
    boolean insulation;
    boolean isAddFood;
    boolean isAddFoodOk;
    int altitude;
    int pressure;
    String lat;
    String lot;

    public Rice8013CookerCmd() {
        jsonObject = new JSONObject();
    }

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
        putJson("start",start);
    }

    public int getFunction() {
        return function;
    }

    /**
     * The JSON key is menu, not function, matching the menu field name in the response classes.
     */
    public void setFunction(int function) {
        this.function = function;
        putJson("menu",function);
    }

    public int getRiceChoice() {
        return riceChoice;
    }

    public void setRiceChoice(int riceChoice) {
        this.riceChoice = riceChoice;
        putJson("rice_choice",riceChoice);
    }

    public int getTextrueChoice() {
        return textrueChoice;
    }

    /**
     * The field and method are spelled textrue, but the key sent is texture_choice, the same name
     * as the response field.
     */
    public void setTextrueChoice(int textrueChoice) {
        this.textrueChoice = textrueChoice;
        putJson("texture_choice",textrueChoice);
    }

    public int getPeriodMinutes() {
        return periodMinutes;
    }

    public void setPeriodMinutes(int periodMinutes) {
        this.periodMinutes = periodMinutes;
        putJson("period_minutes",periodMinutes);
    }

    public int getDateMinutes() {
        return dateMinutes;
    }

    public void setDateMinutes(int dateMinutes) {
        this.dateMinutes = dateMinutes;
        putJson("date_minutes",dateMinutes);
    }

    public int getSoakTemp() {
        return soakTemp;
    }

    public void setSoakTemp(int soakTemp) {
        this.soakTemp = soakTemp;
        putJson("soak_temp",soakTemp);
    }

    public int getSoakTime() {
        return soakTime;
    }

    public void setSoakTime(int soakTime) {
        this.soakTime = soakTime;
        putJson("soak_time",this.soakTime);
    }

    public int getSuckTime() {
        return suckTime;
    }

    public void setSuckTime(int suckTime) {
        this.suckTime = suckTime;
        putJson("suck_time",suckTime);
    }

    public int getBraiseTime() {
        return braiseTime;
    }

    public void setBraiseTime(int braiseTime) {
        this.braiseTime = braiseTime;
        putJson("braise_time",braiseTime);
    }

    public String getNetRecipeNum() {
        return netRecipeNum;
    }

    public void setNetRecipeNum(String netRecipeNum) {
        this.netRecipeNum = netRecipeNum;
        putJson("net_recipe_num",netRecipeNum);
    }

    public int getRecipeBasicFun() {
        return recipeBasicFun;
    }

    public void setRecipeBasicFun(int recipeBasicFun) {
        this.recipeBasicFun = recipeBasicFun;
        putJson("recipe_basic_fun",recipeBasicFun);
    }

    public boolean isInsulation() {
        return insulation;
    }

    public void setInsulation(boolean insulation) {
        this.insulation = insulation;
        putJson("insulation",insulation);
    }

    public boolean isAddFood() {
        return isAddFood;
    }

    public void setAddFood(boolean addFood) {
        isAddFood = addFood;
        putJson("add_food",isAddFood);
    }

    public boolean isAddFoodOk() {
        return isAddFoodOk;
    }

    /**
     * Sent under app_addfood_ok, the name of the matching int field in Rice8013ACookerResponse.
     * The boolean is passed here while that field holds an int.
     */
    public void setAddFoodOk(boolean addFoodOk) {
        isAddFoodOk = addFoodOk;
        putJson("app_addfood_ok",isAddFoodOk);
    }

    /**
     * Altitude, pressure, lat and lot have setters only. pressure goes out as
     * atmospheric_pressure, lat as latitude and lot as longitude, the names of the matching
     * Rice8013ACookerResponse fields.
     */
    public void setAltitude(int altitude) {
        this.altitude = altitude;
        putJson("altitude",altitude);
    }

    public void setPressure(int pressure) {
        this.pressure = pressure;
        putJson("atmospheric_pressure",pressure);
    }

    public void setLat(String lat) {
        this.lat = lat;
        putJson("latitude",lat);
    }

    public void setLot(String lot) {
        this.lot = lot;
        putJson("longitude",lot);
    }

    /**
     * True only for menu codes 1, 2, 3 and 8. Any other value, including 0 or negatives, returns
     * false; for example, 4 gives false.
     */
    public static boolean isNeedChooseRice(int menu) {
        return menu == 1 || menu == 2 || menu == 3 || menu == 8;
    }
}
