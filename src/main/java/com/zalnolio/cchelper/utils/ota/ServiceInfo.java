/*
 * Holds a service reply made of a result code, a URL, an MD5 string and a message, and lets it
 * travel between Android components through a Parcel. fromJson builds an instance from a JSON
 * string, while writeToParcel and the CREATOR's readFromParcel must write and read the four fields
 * in the same order.
 */
package com.zalnolio.cchelper.utils.ota;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONObject;

public class ServiceInfo implements Parcelable {

    private int result;
    private String url;
    private String md5;
    private String message;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String msg) {
        this.message = msg;
    }

    /**
     * Returns null for null or empty input, or when the JSON fails to parse. Keys that are absent
     * do not fail: optInt yields 0 and optString yields an empty string.
     */
    public static ServiceInfo fromJson(String json) {
        ServiceInfo data = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);

                ServiceInfo info = new ServiceInfo();
                info.setResult(object.optInt("result"));
                info.setMd5(object.optString("md5"));
                info.setUrl(object.optString("url"));
                // The JSON key is "msg", not "message".
                info.setMessage(object.optString("msg"));
                data = info;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is int, url, md5, message. Reordering here without matching readFromParcel
        // would shift strings into the wrong fields.
        dest.writeInt(result);
        dest.writeString(url);
        dest.writeString(md5);
        dest.writeString(message);
    }

    /**
     * Android finds this static field by name to rebuild instances when unparceling.
     */
    public static Creator<ServiceInfo> CREATOR = new Creator<ServiceInfo>() {

        @Override
        public ServiceInfo createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public ServiceInfo[] newArray(int size) {
            return newArrayInternal(size);
        }

        // Allocates an array of the given size whose slots are all null.
        public ServiceInfo[] newArrayInternal(int size) {
            return new ServiceInfo[size];
        }

        public ServiceInfo readFromParcel(Parcel source) {
            // Reads the fields in the order writeToParcel wrote them
            ServiceInfo info = new ServiceInfo();
            info.setResult(source.readInt());
            info.setUrl(source.readString());
            info.setMd5(source.readString());
            info.setMessage(source.readString());
            return info;
        }
    };
}
