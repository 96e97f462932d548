// Stand-in for Baidu map's BaiduMap: no tiles are drawn. It keeps the map's zoom and centre, and the
// markers added, in order (getOverlays(), for tests); each marker is a child view of the MapView, whose
// click reports to the OnMarkerClickListener.
package com.baidu.mapapi.map;

import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final MapView mapView;
    private final List<Marker> overlays = new ArrayList<Marker>();
    private final UiSettings uiSettings = new UiSettings();
    private OnMarkerClickListener markerClickListener;
    float zoom = 12;
    LatLng target;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.zoom != null) zoom = update.zoom;
        if (update.target != null) target = update.target;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    /**
     * Takes only MarkerOptions (other overlays throw ClassCastException) and stacks an unplaced
     * ImageView in the MapView, where Baidu draws the overlay at its position.
     */
    public Marker addOverlay(OverlayOptions options) {
        final Marker marker = new Marker(new ImageView(mapView.getContext()), (MarkerOptions) options);
        marker.view.setTag(marker);
        marker.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
            }
        });
        mapView.addView(marker.view);
        overlays.add(marker);
        return marker;
    }

    /** Stand-in only: the markers added so far, in order. */
    public List<Marker> getOverlays() {
        return overlays;
    }
}
