/*
 * Delegate for the all-works grid. It sets up a pull-to-refresh GridView, binds Works lists to it
 * and lazily shows a full-screen photo-source popup. Refresh events go to the listener the caller
 * registers, and the caller then pushes data back through notifyWorks, which also ends the refresh
 * animation.
 */
package com.dalrerel.suqiaoqiao.food.delegate;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;
import com.dalrerel.suqiaoqiao.bean.Works;
import com.dalrerel.suqiaoqiao.food.adapter.AllWorksAdapter;
import com.dalrerel.suqiaoqiao.utils.PopupWindowUtils;

import java.util.List;

public class AllWorksDelegate extends BaseAppDelegate {

    @ViewInject(R.id.gv_works)
    private PullToRefreshGridView gv_works;
    private AllWorksAdapter allWorksAdapter;
    private PopupWindow pw_getPhoto;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_all_works;
    }

    @Override
    public void initWidget() {
        initBaseTitleBar(getString(R.string.allWorks), getString(R.string.showPhoto));
        // Mode BOTH enables both pull-down and pull-up refresh, and the three labels below apply
        // to the loading layouts of both ends.
        gv_works.setMode(PullToRefreshBase.Mode.BOTH);
        gv_works.getLoadingLayoutProxy().setPullLabel(getString(R.string.pullMore));
        gv_works.getLoadingLayoutProxy().setReleaseLabel(getString(R.string.pullRelease));
        gv_works.getLoadingLayoutProxy().setRefreshingLabel(getString(R.string.pullRefreshing));
    }

    public void setOnRefreshListener(PullToRefreshBase.OnRefreshListener2<GridView> onRefreshListener2){
        gv_works.setOnRefreshListener(onRefreshListener2);
    }

    /**
     * Creates the adapter with the first list it receives. Later calls only call
     * notifyDataSetChanged, so new items show only if the caller keeps changing that first list
     * instance. A different list passed later is not displayed.
     */
    public void notifyWorks(List<Works> works){
        onRefreshComplete();
        if(allWorksAdapter == null){
            allWorksAdapter = new AllWorksAdapter(works);
            gv_works.setAdapter(allWorksAdapter);
        }else {
            allWorksAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Inflates and configures the popup only on the first call and reuses it afterwards. The
     * gallery and camera buttons route their clicks to the inherited mOnClickListener.
     * MATCH_PARENT in both directions makes the popup cover the whole window, centred on rootView.
     */
    public void showPhotoPopupWindow() {
        if(pw_getPhoto == null) {
            View v = LayoutInflater.from(getBaseContext()).inflate(R.layout.popupwindow_photo, null);
            v.findViewById(R.id.bt_selectFormGellery).setOnClickListener(mOnClickListener);
            v.findViewById(R.id.bt_takePhoto).setOnClickListener(mOnClickListener);
            pw_getPhoto = new PopupWindow(v, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            PopupWindowUtils.initPopupWindow(pw_getPhoto);
        }
        pw_getPhoto.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    public void dismissPopupWindows(){
        // The null check makes this a no-op if the popup was never shown.
        if(pw_getPhoto != null) pw_getPhoto.dismiss();
    }

    public void onRefreshComplete(){
        gv_works.onRefreshComplete();
    }
}
