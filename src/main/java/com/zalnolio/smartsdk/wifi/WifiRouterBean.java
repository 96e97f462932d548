/*
 * Mutable record of one Wi-Fi network's properties that can travel in an Intent or Bundle as a
 * Parcelable. The fields cover name, band, security, signal, channel, speed, four flags and two
 * lists. writeToParcel and the Parcel constructor form a pair that must read exactly the fields
 * written, in the same order, because a Parcel carries no field names. The no-argument constructor
 * with setters serves callers building an instance by hand.
 */
package com.zalnolio.smartsdk.wifi;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WifiRouterBean implements Parcelable{
    private String network;
    private String band;
    private String security;
    private boolean connected;
    private boolean encrypted;
    private String mac;
    private boolean favorite;
    private boolean hidden;
    private int rssi;
    private int channel;
    private String password;
    private int speed;
    /**
     * Raw Lists, so element types are unchecked; this class exposes no getters or setters for them
     * and only parcels them.
     */
    private List devices;
    private List neighbors;

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getBand() {
        return band;
    }

    public void setBand(String band) {
        this.band = band;
    }

    public String getSecurity() {
        return security;
    }

    public void setSecurity(String security) {
        this.security = security;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }



    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is network, band, security, password, mac, then rssi, channel, speed,
        // four flag bytes and two lists. Password comes before mac here, unlike the field order,
        // and the Parcel constructor must match this sequence.
        dest.writeString(this.network);
        dest.writeString(this.band);
        dest.writeString(this.security);
        dest.writeString(this.password);
        dest.writeString(this.mac);
        dest.writeInt(this.rssi);
        dest.writeInt(this.channel);
        dest.writeInt(this.speed);
        dest.writeByte((byte) (connected ? 1 : 0));  //if connected == true, byte == 1
        dest.writeByte((byte) (encrypted ? 1 : 0));  //if encrypted == true, byte == 1
        dest.writeByte((byte) (hidden ? 1 : 0));  //if hidden == true, byte == 1
        dest.writeByte((byte) (favorite ? 1 : 0));  //if favorite == true, byte == 1
        dest.writeList(devices);
        dest.writeList(neighbors);


    }

    /**
     * static creator of the Parcelable class
     */
    public static final Parcelable.Creator<WifiRouterBean> CREATOR = new Parcelable.Creator<WifiRouterBean>() {

        // Android's Parcel machinery looks up this CREATOR field to rebuild instances; this method
        // delegates to the Parcel constructor.
        public WifiRouterBean createFromParcel(Parcel in) {
            return new WifiRouterBean(in);
        }

        // Backs Parcelable arrays; the returned slots start out null.
        public WifiRouterBean[] newArray(int size) {
            return new WifiRouterBean[size];
        }

    };

    /**
     * Lets callers build an instance field by field with the setters.
     */
    public WifiRouterBean() {

    }

    public WifiRouterBean(Parcel in){
        this.network = in.readString();
        this.band = in.readString();
        this.security = in.readString();
        this.password = in.readString();
        this.mac = in.readString();
        this.rssi = in.readInt();
        this.channel = in.readInt();
        this.speed = in.readInt();
        // Any non-zero byte reads as true, mirroring the 1 or 0 written by writeToParcel.
        this.connected = in.readByte() != 0;
        this.encrypted = in.readByte() != 0;
        this.hidden = in.readByte() !=0;
        this.favorite = in.readByte() != 0;
        in.readList(devices, List.class.getClassLoader());
        in.readList(neighbors, List.class.getClassLoader());
    }
}
