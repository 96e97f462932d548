// Stand-in for Baidu map's MapStatus: zoom and centre of the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
    final float zoom;
    final LatLng target;

    MapStatus(float zoom, LatLng target) {
        this.zoom = zoom;
        this.target = target;
    }

    public static class Builder {
        private float zoom = 12;

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(zoom, null);
        }
    }
}
