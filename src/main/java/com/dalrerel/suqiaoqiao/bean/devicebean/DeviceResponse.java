/*
 * Common part of a parsed device status report: a recipe number, a start code, a basic function
 * code and an error flag that subclasses may compute.
 */
package com.dalrerel.suqiaoqiao.bean.devicebean;

public class DeviceResponse {

    public String net_recipe_num = "";

    public int start;

    public int recipe_basic_fun;

    public String getNet_recipe_num() {
        return net_recipe_num;
    }

    public void setNet_recipe_num(String net_recipe_num) {
        this.net_recipe_num = net_recipe_num;
    }

    public int getRecipe_basic_fun() {
        return recipe_basic_fun;
    }

    public void setRecipe_basic_fun(int recipe_basic_fun) {
        this.recipe_basic_fun = recipe_basic_fun;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    /**
     * Only a start value of exactly 1 counts as started; 0 and any other code give false.
     */
    public boolean isStart() {
        return start == 1;
    }

    public boolean isError;


    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }
}
