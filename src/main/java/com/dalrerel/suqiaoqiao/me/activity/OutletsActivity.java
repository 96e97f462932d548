/*
 * Shows sales outlets for the current city with paged loading. If no city is stored in
 * myApplication, Baidu location starts. The first fix saves the city, stops the client and loads
 * page 1. The outlet page lives in myApplication and is reused if it already has rows. Pull-up
 * fetches the next page number into the same PageBean.
 */
package com.dalrerel.suqiaoqiao.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.Outlets;
import com.dalrerel.suqiaoqiao.bean.PageBean;
import com.dalrerel.suqiaoqiao.me.delegate.OutletsDelegate;

/**
 * 销售网点
 */
public class OutletsActivity extends BaseActvity<OutletsDelegate>
{

    LocationClient mLocClient;

    protected void initBaiduLocation() {
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        // bd09ll asks for Baidu latitude/longitude. The 1000 ms scan span requests repeated fixes,
        // which onReceiveLocation stops after the first.
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    private BDLocationListener myListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {

            log("定位到：" + location.getCity());

            // The located city goes into the title bar and is stored in myApplication, so later
            // visits skip location.
            viewDelegate.initBaseTitleBar(getString(R.string.saleOutlets)+"(" + location.getCity() + ")");
            myApplication.setCity(location.getCity());
            mLocClient.stop();
            getFirstOutlets();
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((OutletsDelegate) viewDelegate).setOnRefreshListener2(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down only logs; it does not reload the list.
                log("下拉--刷新");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                log("上拉--加载更多");
                getNextOutlets();
            }
        });
        // A stored city skips location and loads outlets at once.
        if(TextUtils.isEmpty(myApplication.getCity())){
            initBaiduLocation();
        }else{
            viewDelegate.initBaseTitleBar(getString(R.string.saleOutlets)+"(" + myApplication.getCity() + ")");
            getFirstOutlets();
        }


    }

    private void getFirstOutlets(){
        pageOutlets = myApplication.getPageOutlets();
        // A cached page with at least one outlet is shown without a request. A null or empty page
        // is replaced by a new PageBean stored in myApplication, and page 1 is requested into it.
        if (pageOutlets == null || pageOutlets.getList() == null || pageOutlets.getList().size() == 0){
            pageOutlets = new PageBean<Outlets>();
            myApplication.setPageOutlets(pageOutlets);
            netUtils.getOutlets(1, myApplication.getCity(), "getOutletsSuccess");
        }else{
            ((OutletsDelegate) viewDelegate).notifyOutlets(pageOutlets);

        }
    }

    private void getNextOutlets(){
        // There is nothing to load until getFirstOutlets has run. Before the location fix arrives,
        // pageOutlets is still null.
        if (pageOutlets == null){
            viewDelegate.onRefreshComplete();
            return;
        }
        // On the last page, a toast is shown and the pull indicator is ended here, since no
        // request will end it.
        if (pageOutlets.isLastPage()){
            showToast(R.string.isLastItem);
            viewDelegate.onRefreshComplete();
        }else{
            // The next page number is one past the current page, and the reply is merged into the
            // same cached bean.
            netUtils.getOutlets(pageOutlets.getPageNumber() + 1 , myApplication.getCity(), "getOutletsSuccess");
        }
    }

    private PageBean<Outlets> pageOutlets;
    @OnItemClick(R.id.lv_outlets)
    public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
        log("选中：" + position);
        Intent intent = new Intent(this, MapActivity.class);
        // One is subtracted for the header row the pull-to-refresh list puts before the items, so
        // the first outlet becomes index 0.
        intent.putExtra("position", position - 1);
        intent.putExtra("isAddDevice", true);
        startActivity(intent);
    }

    @Override
    @OnClick(R.id.tvBaseBarLeft)
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tvBaseBarLeft:
                this.finish();
                break;

            default:

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // mLocClient is null when the city was already known, since location was never started.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        super.onDestroy();
    }

    public void getOutletsSuccess(String result){
        // The reply is merged into the bean shared with myApplication, so the cache grows with
        // every page loaded here.
        pageOutlets.refreshPageBean(JSONObject.parseObject(result,new TypeReference<PageBean<Outlets>>(){}.getType()));
        ((OutletsDelegate) viewDelegate).notifyOutlets(pageOutlets);
    }
}
