/*
 * Holds one status report from a pressure cooker as int fields with getters and setters, plus
 * static Chinese label tables. Three fields, add_food, cap_status and finish_status, also get a
 * boolean accessor that reads the value as on only when it equals 1. setError sets the inherited
 * isError flag from the eight public error codes alone, so it must be called once those have been
 * filled.
 */
package com.dalrerel.suqiaoqiao.bean.devicebean;

/**
 * Unlike PressureCookerFS9QResponse it has no alarm fields and carries convenient instead of menu,
 * so its setError looks at errors only.
 */
public class PressureCookerResponse extends DeviceResponse {

    /**
     * Twelve labels, indices 0 to 11, blank at 0. Entries 0 to 9 match PressureCookerFS9QResponse,
     * and index 10 differs.
     */
    public static String[] pressrue_cooker_type = new String[]{"", "焖炖", "煲汤", "营养蒸", "杂粮粥", "杂粮饭",  "无水焗","煮粥","婴儿煮","无压烹饪", "杂粮粥", "杂粮饭"};
    /**
     * Fourteen labels with a blank entry 0. The wording uses slash-joined names, and several
     * indices differ from the FS9Q table.
     */
    public static String[] pressure_cooker_ingredient = {"", "鸡/鸭肉", "牛/羊肉", "豆/蹄筋", "肉/排骨", "杂粮",  "大米", "小米", "杂粮", "豆类", "蛋糕", "鱼/虾蟹", "宝宝食品", "收汁提味"};
    /**
     * Only four labels, 0 to 3, with 0 as the explicit no-selection text; an index of 4 or more
     * throws.
     */
    public static String[] pressure_cooker_convenient = {"无选择","香糯饭", "煮粥", "炖肉"};
    public static String[] pressure_net_fun = {"煮饭功能类", "焖炖功能类", "煮粥功能类","煲汤功能类", "无水焗功能类", "蛋糕功能类", "杂粮功能类"};


    /**
     * Each raw int is 0 until set, which also reads as off through the boolean accessors below.
     */
    private int add_food;
    private int add_food_countdown;
    private int add_food_status;
    private int add_food_time;
    private int cap_status;
    private int convenient;
    private int cooking_countdown;
    private int cooking_mode;
    private int cooking_state;
    private int date_minutes;
    private int exhaust_countdown;
    private int exhaust_set;
    private int finish_status;
    private int ingredients;
    private int insulation;
    private int pressure_now;
    private int pressure_set;
    private int pressure_time;
    private int soak_temp;
    private int soak_time;
    /**
     * Public and summed directly by setError; this report has no alarm group.
     */
    public int error_0;
    public int error_1;
    public int error_2;
    public int error_3;
    public int error_4;
    public int error_5;
    public int error_6;
    public int error_7;
    private int cooking_time;


    /**
     * True only for exactly 1, so a value of 2 or -1 reads as false here even though the int is
     * nonzero.
     */
    public boolean isAdd_food() {
        return add_food==1;
    }

    public int getAdd_food() {
        return add_food;
    }

    public void setAdd_food(int add_food) {
        this.add_food = add_food;
    }

    public int getAdd_food_countdown() {
        return add_food_countdown;
    }

    public void setAdd_food_countdown(int add_food_countdown) {
        this.add_food_countdown = add_food_countdown;
    }

    public int getAdd_food_status() {
        return add_food_status;
    }

    public void setAdd_food_status(int add_food_status) {
        this.add_food_status = add_food_status;
    }

    public int getAdd_food_time() {
        return add_food_time;
    }

    public void setAdd_food_time(int add_food_time) {
        this.add_food_time = add_food_time;
    }

    /**
     * Same rule as isAdd_food: only cap_status == 1 gives true.
     */
    public boolean isCap_status() {
        return cap_status==1;
    }

    public int getCap_status() {
        return cap_status;
    }

    public void setCap_status(int cap_status) {
        this.cap_status = cap_status;
    }

    public int getConvenient() {
        return convenient;
    }

    public void setConvenient(int convenient) {
        this.convenient = convenient;
    }

    public int getCooking_countdown() {
        return cooking_countdown;
    }

    public void setCooking_countdown(int cooking_countdown) {
        this.cooking_countdown = cooking_countdown;
    }

    public int getCooking_mode() {
        return cooking_mode;
    }

    public void setCooking_mode(int cooking_mode) {
        this.cooking_mode = cooking_mode;
    }

    public int getCooking_state() {
        return cooking_state;
    }

    public void setCooking_state(int cooking_state) {
        this.cooking_state = cooking_state;
    }

    public int getDate_minutes() {
        return date_minutes;
    }

    public void setDate_minutes(int date_minutes) {
        this.date_minutes = date_minutes;
    }

    public int getExhaust_countdown() {
        return exhaust_countdown;
    }

    public void setExhaust_countdown(int exhaust_countdown) {
        this.exhaust_countdown = exhaust_countdown;
    }

    public int getExhaust_set() {
        return exhaust_set;
    }

    public void setExhaust_set(int exhaust_set) {
        this.exhaust_set = exhaust_set;
    }

    /**
     * Same equals-1 test: finish_status 0, or any value other than 1, gives false.
     */
    public boolean isFinish_status() {
        return finish_status==1;
    }

    public int getFinish_status() {
        return finish_status;
    }

    public void setFinish_status(int finish_status) {
        this.finish_status = finish_status;
    }

    public int getIngredients() {
        return ingredients;
    }

    public void setIngredients(int ingredients) {
        this.ingredients = ingredients;
    }

    public int getInsulation() {
        return insulation;
    }

    public void setInsulation(int insulation) {
        this.insulation = insulation;
    }

    public int getPressure_now() {
        return pressure_now;
    }

    public void setPressure_now(int pressure_now) {
        this.pressure_now = pressure_now;
    }

    public int getPressure_set() {
        return pressure_set;
    }

    public void setPressure_set(int pressure_set) {
        this.pressure_set = pressure_set;
    }

    public int getPressure_time() {
        return pressure_time;
    }

    public void setPressure_time(int pressure_time) {
        this.pressure_time = pressure_time;
    }

    public int getSoak_temp() {
        return soak_temp;
    }

    public void setSoak_temp(int soak_temp) {
        this.soak_temp = soak_temp;
    }

    public int getSoak_time() {
        return soak_time;
    }

    public void setSoak_time(int soak_time) {
        this.soak_time = soak_time;
    }

    public int getError_0() {
        return error_0;
    }

    /**
     * Writing an error code leaves isError unchanged until setError runs.
     */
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

    public int getError_5() {
        return error_5;
    }

    public void setError_5(int error_5) {
        this.error_5 = error_5;
    }

    public int getError_6() {
        return error_6;
    }

    public void setError_6(int error_6) {
        this.error_6 = error_6;
    }

    public int getError_7() {
        return error_7;
    }

    public void setError_7(int error_7) {
        this.error_7 = error_7;
    }

    public int getCooking_time() {
        return cooking_time;
    }

    public void setCooking_time(int cooking_time) {
        this.cooking_time = cooking_time;
    }

    /**
     * Recomputes isError on each call, so it also clears the flag once all codes return to 0.
     */
    public void setError() {
        // Example: error_5 = 1 with the rest 0 sums to 1 and sets isError true; all eight at 0
        // give false.
        if(error_0+error_1+error_2+error_3+error_4+error_5+error_6+error_7!=0){
            isError=true;
        }else {
            isError=false;
        }
    }
}
