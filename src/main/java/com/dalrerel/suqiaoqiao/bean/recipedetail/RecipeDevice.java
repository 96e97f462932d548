/*
 * Describes a device a recipe can run on: type, program id and name, version, product key, device
 * id, an attribute string and a list of DeviceRange entries. Apart from plain accessors, it maps
 * the product key to a drawable resource through getDeviceIconResId, falling back to a default
 * icon when the key is missing or unknown.
 */
package com.dalrerel.suqiaoqiao.bean.recipedetail;

import com.dalrerel.suqiaoqiao.R;

import java.util.List;

public class RecipeDevice {

    String deviceType;
    String procId;
    String procName;
    String deviceVersion;
    String productKey;
    String deviceId;
    String attr;
    List<DeviceRange> procAttr;

    public List<DeviceRange> getProcAttr() {
        return procAttr;
    }

    public void setProcAttr(List<DeviceRange> procAttr) {
        this.procAttr = procAttr;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public String getDeviceType() {
        return deviceType;
    }
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
    public String getProcId() {
        return procId;
    }
    public void setProcId(String procId) {
        this.procId = procId;
    }
    public String getProcName() {
        return procName;
    }
    public void setProcName(String procName) {
        this.procName = procName;
    }
    public String getDeviceVersion() {
        return deviceVersion;
    }
    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }
    public String getProductKey() {
        return productKey;
    }
    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }
    public String getDeviceId() {
        return deviceId;
    }
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    //按产品key选图标，未匹配的产品用默认图标
    public int getDeviceIconResId(){
        // Starts from the default drawable, so a null or unmatched key still returns a usable
        // resource id.
        int iconId = R.drawable.ic_dfg;

        // The null check comes first because equals is called on productKey itself.
        if(productKey != null){
            // String.equals is case-sensitive, so a key that differs only in letter case falls
            // through to the default; two keys share one icon and a third gets its own.
            if(productKey.equals("eda2ed8e1597428fa3fb5f62a23ccd3d")
                    || productKey.equals("fe5de969d9ad42198568cd60b6dcb2ad")){
                iconId = R.drawable.ic_dylg;
            }else if(productKey.equals("978795d084834ea18a558418225aeb04")){
                iconId = R.drawable.ic_kqzg;
            }
        }
        return iconId;
    }
    /**
     * Leaves out attr and procAttr.
     */
    @Override
    public String toString() {
        return "RecipeDevice [deviceType=" + deviceType + ", procId=" + procId
                + ", procName=" + procName + ", deviceVersion=" + deviceVersion
                + ", productKey=" + productKey + ", deviceId=" + deviceId + "]";
    }


}
