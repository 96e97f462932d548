// Stand-in for Baidu location's LocationClientOption.
package com.baidu.location;

/**
 * GPS and coordinate-type settings are ignored here.
 */
public class LocationClientOption {
    int scanSpan;
    boolean needAddress;

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
