/*
 * Base for device commands: subclass setters write into jsonObject, and toJsonStr wraps it as
 * {"entity0": jsonObject, "cmd": 1}.
 */
package com.dalrerel.suqiaoqiao.bean.devicebean;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdBean {


    public JSONObject jsonObject;

    public String toJsonStr() {
        JSONObject lastJson = new JSONObject();
        try {
            lastJson.put("entity0", jsonObject);
            lastJson.put("cmd", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lastJson.toString();
    }

    /**
     * jsonObject must be assigned before this runs, as the subclass constructors do; a repeated
     * key overwrites the earlier value.
     */
    public void putJson(String key, Object i) {
        try {
            jsonObject.put(key, i);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


}
