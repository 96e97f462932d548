// Stand-in for Baidu location's BDLocation: a fix. The device's place is a setting: system property
// standin.location = "lat,lng,province,city", default 23.1291,113.2644,广东省,广州市.
package com.baidu.location;

public class BDLocation {
    double latitude = 23.1291, longitude = 113.2644;
    String province = "广东省", city = "广州市";

    /** The configured place (the stand-in's setting). */
    public static BDLocation configured() {
        BDLocation l = new BDLocation();
        String s = System.getProperty("standin.location");
        if (s != null && s.trim().length() > 0) {
            String[] p = s.split(",");
            l.latitude = Double.parseDouble(p[0].trim());
            l.longitude = Double.parseDouble(p[1].trim());
            l.province = p[2].trim();
            l.city = p[3].trim();
        }
        return l;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
