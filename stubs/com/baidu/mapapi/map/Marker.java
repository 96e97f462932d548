// Stand-in for Baidu map's Marker: shown as an ImageView inside the MapView; a click on that view is
// a tap on the marker (BaiduMap.OnMarkerClickListener).
package com.baidu.mapapi.map;

import android.os.Bundle;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

public class Marker {
    final ImageView view;
    final LatLng position;
    private final Bundle extraInfo;

    Marker(ImageView view, MarkerOptions options) {
        this.view = view;
        this.position = options.position;
        this.extraInfo = options.extraInfo;
        setIcon(options.icon);
    }

    public void setIcon(BitmapDescriptor icon) {
        view.setImageResource(icon.resId);
    }

    public LatLng getPosition() {
        return position;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
