/*
 * Holds the steam rice-cooker state reported by the device as fields with snake_case accessors, on
 * top of DeviceResponse. It also carries static tables of labels, tip text and string resource ids
 * that callers index by position. It mirrors RiceCookerResponse, except that stream_flag replaces
 * insulation and the tables differ in length. The five error fields feed the inherited isError
 * flag only when setError runs.
 */
package com.dalrerel.suqiaoqiao.bean.devicebean;

import com.dalrerel.suqiaoqiao.R;

public class SteamRiceCookerResponse extends DeviceResponse {

    /**
     * Thirteen resource ids. The position in the array, not the number in the resource name, is
     * what an index selects, so index 3 returns steam_rice_cooker_function6 and index 8 returns
     * steam_rice_cooker_function4.
     */
    public static int[] rice_cooker_function = {
            R.string.steam_rice_cooker_function1,
            R.string.steam_rice_cooker_function2,
            R.string.steam_rice_cooker_function3,
            R.string.steam_rice_cooker_function6,
            R.string.steam_rice_cooker_function5,
            R.string.steam_rice_cooker_function8,
            R.string.steam_rice_cooker_function7,
            R.string.steam_rice_cooker_function9,
            R.string.steam_rice_cooker_function4,
            R.string.steam_rice_cooker_function10,
            R.string.steam_rice_cooker_function10,
            R.string.steam_rice_cooker_function10,
            R.string.steam_rice_cooker_function11,
    };
    /**
     * Four rice labels, indexed 0 to 3.
     */
    public static String[] rice_type = {"东北米", "香米", "普通米", "糙米"};
    public static String[] rice_texture = {"稍软", "标准", "稍硬", "锅巴"};
    /**
     * The first three entries of rice_type, without the last one.
     */
    public static String[] rice_type2 = {"东北米", "香米", "普通米"};
    /**
     * Eight labels, one more than RiceCookerResponse.basic_fun, with the extra entry at index 7.
     */
    public static String[] basic_fun = {"煮饭功能类", "杂粮饭类", "煮粥功能类", "煲汤功能类", "蛋糕功能类", "煲仔饭功能类", "蒸煮功能类","糙米发芽功能"};

    /**
     * Each element is one sentence joined with an empty string, so the array has four entries
     * lined up with rice_type by index; adding a rice type needs a matching tip at the same
     * position.
     */
    public static String[] rice_type_tip = {
            "主要为粳米，煮饭柔软可口，出饭率低。" +
                    "", "具有香气，煮后软韧而不粘，食味细腻可口。" +
                    "", "主要为籼米，粘性较小，出饭率高。" +
                    "", "口感较粗，烹煮费时，但营养更为丰富。" +
                    ""};
    /**
     * Four tips lined up by index with rice_texture.
     */
    public static String[] rice_texture_tip = {
            "口感软糯，更适合老人小孩。" +
                    "", "软硬适中，适合大多数东方人口感需求。" +
                    "", "适合喜欢Q弹口感的人群。" +
                    "", "锅巴口感香脆，更有助于消化。" +
                    ""};

    private int menu;
    private int stream_flag;
    private int rice_choice;
    private int texture_choice;
    private int period_minutes;
    private int date_minutes;

    private int overplus_time;//剩余保温时间
    private int insulation_time;//默认保温时间

    private int soak_temp;//浸泡温度
    private int soak_time;//浸泡时间
    private int suck_time; //吸 时间
    private int braise_time;//焖 时间

    public boolean isStream_flag() {
        // Only 1 reads as true; getStream_flag returns the raw value.
        return stream_flag == 1;
    }

    public int getStream_flag() {
        return stream_flag;
    }

    public void setStream_flag(int stream_flag) {
        this.stream_flag = stream_flag;
    }

    public int getMenu() {
        return menu;
    }

    public void setMenu(int menu) {
        this.menu = menu;
    }

    public int getRice_choice() {
        return rice_choice;
    }

    public void setRice_choice(int rice_choice) {
        this.rice_choice = rice_choice;
    }

    public int getTexture_choice() {
        return texture_choice;
    }

    public void setTexture_choice(int texture_choice) {
        this.texture_choice = texture_choice;
    }

    public int getPeriod_minutes() {
        return period_minutes;
    }

    public void setPeriod_minutes(int period_minutes) {
        this.period_minutes = period_minutes;
    }

    public int getDate_minutes() {
        return date_minutes;
    }

    public void setDate_minutes(int date_minutes) {
        this.date_minutes = date_minutes;
    }

    public int getOverplus_time() {
        return overplus_time;
    }

    public void setOverplus_time(int overplus_time) {
        this.overplus_time = overplus_time;
    }

    public int getInsulation_time() {
        return insulation_time;
    }

    public void setInsulation_time(int insulation_time) {
        this.insulation_time = insulation_time;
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

    public int getSuck_time() {
        return suck_time;
    }

    public void setSuck_time(int suck_time) {
        this.suck_time = suck_time;
    }

    public int getBraise_time() {
        return braise_time;
    }

    public void setBraise_time(int braise_time) {
        this.braise_time = braise_time;
    }

    /**
     * These are public fields, so they can also be set without the setters; isError is unaffected
     * either way until setError runs.
     */
    public int error_0;
    public int error_1;
    public int error_2;
    public int error_3;
    public int error_4;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private int status;

    /**
     * Call after filling error_0 to error_4. For example, error_4 = 2 with the others at 0 sums to
     * 2 and sets isError true. isError keeps its last computed value if the error fields change
     * later.
     */
    public void setError() {
        if (error_0 + error_1 + error_2 + error_3 + error_4 != 0) {
            this.isError = true;
        } else {
            this.isError = false;
        }
    }
}
