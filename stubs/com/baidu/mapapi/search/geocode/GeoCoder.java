// Stand-in for Baidu search's GeoCoder: answers from the configured place (BDLocation.configured(),
// see com.baidu.location) on the main thread, later. geocode: the configured point for an address in
// the configured city, else no location (RESULT_NOT_FOUND). reverseGeoCode: the configured province and
// city for a point within 0.5 degrees of it, else a plain address that is the point's coordinates.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Locale;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        BDLocation place = BDLocation.configured();
        final GeoCodeResult result = new GeoCodeResult();
        if (place.getCity().equals(option.city) || (option.address != null && option.address.contains(place.getCity()))) {
            result.location = new LatLng(place.getLatitude(), place.getLongitude());
        } else {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetGeoCodeResult(result);
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        BDLocation place = BDLocation.configured();
        LatLng ll = option.location;
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        if (Math.abs(ll.latitude - place.getLatitude()) < 0.5 && Math.abs(ll.longitude - place.getLongitude()) < 0.5) {
            result.address = place.getProvince() + place.getCity();
            result.addressDetail.city = place.getCity();
        } else {
            result.address = String.format(Locale.US, "%.4f %.4f", ll.latitude, ll.longitude);
            // Outside the area, city holds the coordinate text and district stays empty, where
            // Baidu gives the real city and district.
            result.addressDetail.city = result.address;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }
}
