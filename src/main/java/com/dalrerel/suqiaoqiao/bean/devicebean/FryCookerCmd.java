/*
 * Builds a cooking command: each setter stores the value and at once copies it into the inherited
 * jsonObject under a snake_case key, so toJsonStr sends only the settings that were set. For
 * example, setMenu(2) then setStart(true) yields {"entity0":{"menu":2,"start":true},"cmd":1},
 * though JSON key order is not fixed.
 */
package com.dalrerel.suqiaoqiao.bean.devicebean;

import org.json.JSONObject;

public class FryCookerCmd extends CmdBean {

    boolean start;

    int menu;

    int time_set;

    int temperature_set;

    boolean speed;

    String net_recipe_num;

    String net_recipe_name;

    /**
     * Creating the JSON object here is what lets putJson work for every setter below.
     */
    public FryCookerCmd() {
        jsonObject = new JSONObject();
    }

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
        putJson("start", start);
    }

    public int getMenu() {
        return menu;
    }

    public void setMenu(int menu) {
        this.menu = menu;
        putJson("menu", menu);
    }

    public int getTime_set() {
        return time_set;
    }

    public void setTime_set(int time_set) {
        this.time_set = time_set;
        putJson("time_set", time_set);
    }

    public int getTemperature_set() {
        return temperature_set;
    }

    public void setTemperature_set(int temperature_set) {
        this.temperature_set = temperature_set;
        putJson("temperature_set", temperature_set);

    }

    public boolean isSpeed() {
        return speed;
    }

    public void setSpeed(boolean speed) {
        this.speed = speed;
        putJson("speed", speed);
    }

    public String getNet_recipe_num() {
        return net_recipe_num;
    }

    /**
     * Passing null removes net_recipe_num from the JSON rather than storing a null value.
     */
    public void setNet_recipe_num(String net_recipe_num) {
        this.net_recipe_num = net_recipe_num;
        putJson("net_recipe_num", net_recipe_num);
    }

    public String getNet_recipe_name() {
        return net_recipe_name;
    }

    public void setNet_recipe_name(String net_recipe_name) {
        this.net_recipe_name = net_recipe_name;
        putJson("net_recipe_name", net_recipe_name);
    }
}
