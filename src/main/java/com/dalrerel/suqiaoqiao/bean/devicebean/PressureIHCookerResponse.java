/*
 * Holds one status snapshot of a pressure induction cooker as int fields with getters and setters.
 * Static Chinese label arrays turn those codes into display text by index. Values arrive through
 * the setters. setError then folds the two error fields and the two alarm fields into the isError
 * flag inherited from DeviceResponse, so it has to run after those four fields are filled or the
 * flag keeps its previous value. isStream_flag reads stream_flag as a boolean.
 */
package com.dalrerel.suqiaoqiao.bean.devicebean;

public class PressureIHCookerResponse extends DeviceResponse {


    /**
     * Four labels. rice_type_tip below is aligned by index with this array, so adding or
     * reordering an entry here needs the matching change there.
     */
    public static String[] rice_type = {"东北米", "丝苗米", "香米", "普通米"};
    public static String[] rice_texture = {"适中", "软糯", "嚼劲", "锅巴"};
    /**
     * Three-entry variant that drops the second label of rice_type, so the same index names
     * different rice in the two arrays. Index 1 is 香米 here but 丝苗米 in rice_type, so a code meant
     * for one array must not be looked up in the other.
     */
    public static String[] rice_type2 = {"东北米", "香米", "普通米"};
    public static String[] rice_type_tip = {"主要为粳米，煮饭柔软可口，出饭率低。",
            "主要为籼米，粘性较小，出饭率高。", "具有香气，煮后软韧而不粘，食味细腻可口。",
            "口感较粗，烹煮费时，但营养更为丰富。"};
    /**
     * Tip text aligned by index with rice_texture. The first tip describes the medium texture,
     * matching rice_texture[0].
     */
    public static String[] rice_texture_tip = {"软硬适中，适合大多数东方人口感需求。", "口感软糯，更适合老人小孩。",
            "适合喜欢Q弹口感的人群。", "锅巴口感香脆，更有助于消化。"};
    /**
     * Eight labels, indexed from 0. A code of 8 or more has no entry and would throw
     * ArrayIndexOutOfBoundsException on lookup.
     */
    public static String[] basic_fun = {"煮饭功能类", "杂粮饭类", "煮粥功能类", "煲汤功能类", "蛋糕功能类", "煲仔饭功能类", "蒸煮功能类", "糙米发芽功能"};
    /**
     * Eight labels with the 无状态 entry at index 0, so valid indexes run from 0 to 7.
     */
    public static String[] cooking_state = {"无状态", "快速升温", "升温吸水", "升温烹饪", "加压吸水", "加压糊化", "微压焖饭", "微压保鲜"};
    /**
     * Sixteen labels with 无选择 at index 0. Rice8013ACookerResponse keeps its own copy with an extra
     * entry at index 16, so index 16 exists only there.
     */
    public static String[] menu_name = {"无选择", "柴火饭", "加速煮", "少量煮", "熬粥", "稀饭", "蒸煮", "煲汤", "煲仔饭", "蛋糕", "热饭", "保温", "糙米快煮", "糙米发芽", "杂粮饭", "杂粮粥"};
    private int cooking_status;
    private int date_minutes;
    private int insulation_time;
    private int pressure_status;
    private int rice_choice;
    private int period_minutes;
    private int status;
    private int voice_choice;
    private int texture_choice;
    /**
     * The two error fields and the two alarm fields are public as well as having accessors, and
     * all four feed setError.
     */
    public int error_0;
    public int error_1;
    private int cooking_status_current_time;
    private int cooking_status_total_time;
    private int soak_temp;
    private int soak_time;
    private int suck_time;
    private int braise_time;
    private int overplus_time;
    private int menu;
    private int voice;
    private int stream_flag;
    public int alarm_0;
    public int alarm_1;


    /**
     * Only the exact value 1 counts as true; 0, 2 or any other value gives false.
     */
    public boolean isStream_flag() {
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCooking_status() {
        return cooking_status;
    }

    public void setCooking_status(int cooking_status) {
        this.cooking_status = cooking_status;
    }

    public int getCooking_status_total_time() {
        return cooking_status_total_time;
    }

    public void setCooking_status_total_time(int cooking_status_total_time) {
        this.cooking_status_total_time = cooking_status_total_time;
    }

    public int getCooking_status_current_time() {
        return cooking_status_current_time;
    }

    public void setCooking_status_current_time(int cooking_status_current_time) {
        this.cooking_status_current_time = cooking_status_current_time;
    }

    public int getPressure_status() {
        return pressure_status;
    }

    public void setPressure_status(int pressure_status) {
        this.pressure_status = pressure_status;
    }

    public int getVoice() {
        return voice;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }

    public int getVoice_choice() {
        return voice_choice;
    }

    public void setVoice_choice(int voice_choice) {
        this.voice_choice = voice_choice;
    }

    public int getAlarm_0() {
        return alarm_0;
    }

    public void setAlarm_0(int alarm_0) {
        this.alarm_0 = alarm_0;
    }

    public int getAlarm_1() {
        return alarm_1;
    }

    public void setAlarm_1(int alarm_1) {
        this.alarm_1 = alarm_1;
    }


    /**
     * Recomputes isError from the sum of error_0, error_1, alarm_0 and alarm_1. For example, 0 + 0
     * + 3 + 0 = 3 sets it true, while all four at 0 clear it. No setter calls this, so the flag
     * goes stale after any of the four changes until it is called again.
     */
    public void setError() {
        if (error_0 + error_1 + alarm_0 + alarm_1 != 0)
            isError = true;
        else
            isError = false;
    }

}
