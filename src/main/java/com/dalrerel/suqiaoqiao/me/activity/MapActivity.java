/*
 * Shows outlets on a Baidu map. The outlet at the intent's "position" gets a focus marker and the
 * map centres on it; every other outlet gets a plain marker. If the application reports geocoding
 * as finished, markers are drawn from stored coordinates. Otherwise addresses are geocoded one at
 * a time: each result callback draws the current outlet and starts the next request from a shared
 * iterator, so only one lookup is pending at once. Tapping a marker moves the focus icon to it and
 * shows that outlet's details through the delegate.
 */
package com.dalrerel.suqiaoqiao.me.activity;

import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.Outlets;
import com.dalrerel.suqiaoqiao.me.delegate.MapDelegate;

import java.util.Iterator;
import java.util.List;

public class MapActivity extends BaseActvity<MapDelegate> {
    @ViewInject(R.id.mapview)
    private MapView mMapView;
    BaiduMap mBaiduMap;
    GeoCoder mSearch = null;
    /**
     * isFirst decides which successful lookup gets the focus marker. isGeocodeFailed, once set,
     * stays true for the life of this activity.
     */
    boolean isFirst = true;
    boolean isGeocodeFailed;

    /**
     * Shared across callbacks, it walks the whole list from the first outlet, the selected one
     * included.
     */
    Iterator<Outlets> iterator;
    Marker currMarker;
    Outlets currOutlets, selectedOutlets;

    /**
     * Both icons are created per activity instance and recycled in onDestroy.
     */
    BitmapDescriptor BD_Mark = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_openmap_mark);
    BitmapDescriptor BD_Mark_Foucus = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_openmap_focuse_mark);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        MapStatus mapStatus = new MapStatus.Builder().zoom(18).build();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        mBaiduMap.getUiSettings().setCompassEnabled(true);
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                locationMarker(marker);
                return false;
            }
        });
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(onGetGeoCoderResultListener);
        initData();
    }

    private void initData() {
        // position defaults to 0, and get throws IndexOutOfBoundsException if the list is empty or
        // the position is out of range.
        int position = getIntent().getIntExtra("position", 0);
        List<Outlets> outletss = myApplication.getPageOutlets().getList();
        // Both fields start on the same object. currOutlets then moves through the list while
        // selectedOutlets stays fixed.
        currOutlets = selectedOutlets = outletss.get(position);
        if (myApplication.isFinishGeoCoder()) {// 已经完成解析位置
            log("已经完成解析地址");
            addFoucesOverlay(currOutlets);

            int size = outletss.size();
            for (int i = 0; i < size; i++) {
                if (i != position) {
                    addOverlay(outletss.get(i));
                }
            }
        } else {// 正在解析位置
            log("没有完成解析地址");

            // The selected outlet is looked up first, before the iterator is used at all.
            iterator = outletss.iterator();
            geocode(currOutlets.getAddress());
        }
    }

    OnGetGeoCoderResultListener onGetGeoCoderResultListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {

            if (viewDelegate != null) {
                // A toast is shown on failure; the outlet is left without a location and the chain
                // goes on with the next one.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    // 详细地址有误，未能找到结果
                    showToast(R.string.unfindAddress);
                    isGeocodeFailed = true;
                }
                if (result != null && result.getLocation() != null) {
                    log("latitude:" + result.getLocation().latitude + " longitude:" + result.getLocation().longitude);
                    currOutlets.setLocation(result.getLocation().latitude, result.getLocation().longitude);
                    // If the selected outlet's lookup fails, the first outlet that does resolve
                    // gets the focus marker and its details are shown instead.
                    if (isFirst) {
                        isFirst = false;
                        addFoucesOverlay(currOutlets);
                    } else {
                        addOverlay(currOutlets);
                    }
                }

                // Outlets that already have coordinates are not geocoded but drawn as they are
                // (the selected one is drawn already); when the iterator runs out, every outlet
                // has been handled and, unless one failed, later visits skip geocoding.
                boolean hasNext = false;
                // A latitude of 0 is taken to mean "not yet located". hasNext tells whether the
                // loop stopped on an outlet needing a lookup or because the list ran out. For
                // example, with [A,B,C] and position 1: B is geocoded first and focused, then A
                // stops the loop and is geocoded. On A's result, B is skipped because it is
                // selected, and C is geocoded. On C's result the list is exhausted, so the flag is
                // set. If B had failed, its latitude would still be 0 and it would be looked up
                // again.
                while ((hasNext = iterator.hasNext()) && (currOutlets = iterator.next()).getLatitude() != 0) {//存在经纬度
                    if (currOutlets != selectedOutlets) addOverlay(currOutlets);
                }
                if (hasNext) {
                    geocode(currOutlets.getAddress());
                } else {
                    // The flag becomes true only when no lookup in this run failed, so a single
                    // failure makes the next visit geocode again.
                    myApplication.setFinishGeoCoder(!isGeocodeFailed);
                }
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result == null
                    || result.error != SearchResult.ERRORNO.NO_ERROR) {

            }
        }
    };

    /**
     * The application's city narrows the lookup. The result arrives later, in onGetGeoCodeResult.
     */
    private void geocode(String address) {
        mSearch.geocode(
                new GeoCodeOption().city(myApplication.getCity()).address(
                        address));
    }

    /**
     * Relies on currMarker already holding the focused marker from addFoucesOverlay. The delegate
     * receives a new Outlets rebuilt from the marker's bundle, which carries only the name,
     * address and phone.
     */
    private void locationMarker(Marker marker) {
        currMarker.setIcon(BD_Mark);
        marker.setIcon(BD_Mark_Foucus);
        currMarker = marker;
        Bundle bundle = marker.getExtraInfo();
        Outlets outlets = new Outlets();
        outlets.setAddress(bundle.getString("address"));
        outlets.setName(bundle.getString("name"));
        outlets.setTelephone(bundle.getString("telphone"));
        viewDelegate.setOutletsData(outlets);
    }

    /**
     * Plain markers are not kept. The bundle keys, including "telphone", must match those read in
     * locationMarker.
     */
    private void addOverlay(Outlets outlets) {
        LatLng ll = new LatLng(outlets.getLatitude(),
                outlets.getLongitude());
        Bundle bundle = new Bundle();
        bundle.putString("name", outlets.getName());
        bundle.putString("address", outlets.getAddress());
        bundle.putString("telphone", outlets.getTelephone());
        OverlayOptions oo = new MarkerOptions().icon(BD_Mark)
                .position(ll).extraInfo(bundle);
        mBaiduMap.addOverlay(oo);
    }

    private void addFoucesOverlay(Outlets outlets) {
        LatLng ll = new LatLng(outlets.getLatitude(),
                outlets.getLongitude());
        Bundle bundle = new Bundle();
        bundle.putString("name", outlets.getName());
        bundle.putString("address", outlets.getAddress());
        bundle.putString("telphone", outlets.getTelephone());
        OverlayOptions oo = new MarkerOptions()
                .icon(BD_Mark_Foucus).position(ll).extraInfo(bundle);
        // This marker is kept so that a later tap can restore its plain icon. The map is then
        // moved onto it without changing the zoom.
        currMarker = (Marker) mBaiduMap.addOverlay(oo);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
        mBaiduMap.animateMapStatus(u);
        if (viewDelegate != null) {
            viewDelegate.setOutletsData(outlets);
        }
    }

    @Override
    @OnClick(2131558605)
    public void onClick(View v) {
        finish();
    }

    /**
     * The map view's pause and resume follow the activity's.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * Location display is switched off before the map view is destroyed. mMapView is nulled so the
     * check above passes only once.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BD_Mark.recycle();
        BD_Mark_Foucus.recycle();
        if (mMapView != null) {
            mBaiduMap.setMyLocationEnabled(false);
            mMapView.onDestroy();
            mMapView = null;
        }
    }
}
