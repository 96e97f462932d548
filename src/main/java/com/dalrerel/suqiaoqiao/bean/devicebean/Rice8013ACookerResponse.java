/*
 * Holds one status snapshot of a rice cooker as fields with getters and setters, plus static
 * Chinese label arrays indexed by status, menu, rice and texture codes. Besides the cooking fields
 * it carries location data. Latitude and longitude are kept as strings. lastLatitude and
 * lastLongitude are doubles built up from raw byte arrays by their setters. setError combines the
 * four error fields into the isError flag inherited from DeviceResponse, and it has to be called
 * after those fields are set.
 */
package com.dalrerel.suqiaoqiao.bean.devicebean;

public class Rice8013ACookerResponse extends DeviceResponse {

    /**
     * Ten status labels indexed from 0. The class has no int cooking_status field; the int code
     * lives in status, and this name refers only to the label table.
     */
    public static String[] cooking_status = {"待机", "预约中", "保温", "烹饪中", "保温中", "预热中", "吸水中", "加热中", "沸腾中", "焖饭中"};
/**
 * Seventeen labels. The first sixteen match PressureIHCookerResponse.menu_name, and index 16 adds
 * 宝宝粥, so valid indexes here run from 0 to 16.
 */
public static String[] menu_name = {"无选择", "柴火饭", "加速煮", "少量煮", "熬粥", "稀饭", "蒸煮", "煲汤", "煲仔饭", "蛋糕", "热饭", "保温", "糙米快煮", "糙米发芽", "杂粮饭", "杂粮粥","宝宝粥"};
    public static String[] rice_type = {"东北米", "丝苗米", "香米", "普通米"};
    public static String[] rice_texture = {"适中", "软糯", "嚼劲", "锅巴"};

    public static String[] rice_type_tip = {"主要为粳米，煮饭柔软可口，出饭率低。",
            "主要为籼米，粘性较小，出饭率高。", "具有香气，煮后软韧而不粘，食味细腻可口。",
            "口感较粗，烹煮费时，但营养更为丰富。"};
    /**
     * Aligned by index with rice_texture, as rice_type_tip is with rice_type; both pairs have four
     * entries.
     */
    public static String[] rice_texture_tip = {"软硬适中，适合大多数东方人口感需求。", "口感软糯，更适合老人小孩。",
            "适合喜欢Q弹口感的人群。", "锅巴口感香脆，更有助于消化。"};

    private int status;
    private int menu;
    private int error_0;
    private int error_1;
    private int error_2;
    private int error_3;
    private int rice_choice;
    private int texture_choice;
    private int soak_time;
    private int suck_time;
    private int braise_time;
    private int insulation_time;
    private int overplus_time;
    private int atmospheric_pressure;
    private int period_minutes;
    private int date_minutes;
    private int soak_temp;
    private int altitude;
    private String latitude;
    private String longitude;
    private int add_food_status;
    private int add_food_time;
    private int pot_temperature;

    /**
     * Changed only by the byte-array setters below, which add onto the current value instead of
     * replacing it. The field starts at 0.0, so the first call gives the decoded value alone.
     */
    private double lastLatitude;
    private double lastLongitude;
    private int add_food;
    private int app_addfood_ok;

    public int getAdd_food() {
        return add_food;
    }

    public void setAdd_food(int add_food) {
        this.add_food = add_food;
    }

    public int getApp_addfood_ok() {
        return app_addfood_ok;
    }

    public void setApp_addfood_ok(int app_addfood_ok) {
        this.app_addfood_ok = app_addfood_ok;
    }


    private int add_food_countdown;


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

    public int getSoak_temp() {
        return soak_temp;
    }

    public void setSoak_temp(int soak_temp) {
        this.soak_temp = soak_temp;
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

    public int getAtmospheric_pressure() {
        return atmospheric_pressure;
    }

    public void setAtmospheric_pressure(int atmospheric_pressure) {
        this.atmospheric_pressure = atmospheric_pressure;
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

    public int getSoak_time() {
        return soak_time;
    }

    public void setSoak_time(int soak_time) {
        this.soak_time = soak_time;
    }

    public int getAltitude() {
        return altitude;
    }

    public void setAltitude(int altitude) {
        this.altitude = altitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public int getPot_temperature() {
        return pot_temperature;
    }

    public void setPot_temperature(int pot_temperature) {
        this.pot_temperature = pot_temperature;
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

    public int getAdd_food_countdown() {
        return add_food_countdown;
    }

    public void setAdd_food_countdown(int add_food_countdown) {
        this.add_food_countdown = add_food_countdown;
    }
    public double getLastLatitude() {
        return lastLatitude;
    }

    /**
     * Treats the bytes after index 0 as a big-endian sequence. Byte i is masked to 0..255 and
     * shifted left by (4 - i) * 8 bits. For a five-byte array {any, 0x00, 0x01, 0x02, 0x03} the
     * terms are 0, 65536, 512 and 3, totalling 66051. Each term is added to the existing
     * lastLatitude, so a second call adds the decoded value again. Because of the int cast, a byte
     * of 0x80 or more at index 1 gives a negative term; for example, 0x80 gives -2147483648.
     */
    public void setLastLatitude(byte[] lastAltitude) {

        for(int i=0;i<lastAltitude.length;i++){
            if(i != 0 )
                lastLatitude = (int)((0xFF & lastAltitude[i]) << (4 - i) * 8) + lastLatitude;
        }
    }

    public double getLastLongitude() {
        return lastLongitude;
    }

    /**
     * Same decoding as setLastLatitude, summed into the field. The parameter shadows the field,
     * which is why the field is reached through this.
     */
    public void setLastLongitude(byte[] lastLongitude) {
        for(int i=0;i<lastLongitude.length;i++){
            if(i != 0 )
                this.lastLongitude = (int)((0xFF & lastLongitude[i]) << (4 - i) * 8) + this.lastLongitude;
        }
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


    /**
     * Sets isError true when error_0 + error_1 + error_2 + error_3 is nonzero, for example 0 + 4 +
     * 0 + 0 = 4, and false when all four are 0. Unlike PressureIHCookerResponse, no alarm fields
     * take part.
     */
    public void setError() {
        if (error_0 + error_1 + error_2 + error_3 != 0)
            isError = true;
        else
            isError = false;
    }

}
