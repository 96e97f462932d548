/*
 * Drives the helper screen, which switches between an after-sales section and a usage-instructions
 * section. It can also open a confirm dialog, either for calling after-sales by phone or for
 * contacting by QQ. Both dialogs are one popup built from the common layout; whichever show method
 * runs first creates it. Each show rewrites the title and content, so the text always matches the
 * last method called.
 */
package com.dalrerel.suqiaoqiao.me.delegate;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;
import com.dalrerel.suqiaoqiao.utils.PopupWindowUtils;

/**
 * 类描述：小管家
 */
public class HouseKeeperDelegate extends BaseAppDelegate {

    /**
     * Shared by showPhonePopupwindow and showQQPopupwindow; its confirm button reports to the
     * shared click listener in both uses.
     */
    private PopupWindow pw_phone;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_housekeeper;
    }

    @Override
    public void initWidget() {
        initBaseTitleBar(R.string.houseKeeper);
    }

    /**
     * 拨打电话的pw
     **/
    public void showPhonePopupwindow() {
        if (pw_phone == null) {
            View view = LayoutInflater.from(
                    getBaseContext()).inflate(
                    R.layout.popupwindow_common, null);
            view.findViewById(R.id.bt_confirm).setOnClickListener(mOnClickListener);
            pw_phone = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            PopupWindowUtils.initPopupWindow(pw_phone);
        }
        // Both texts are reset on every show, because the same popup may last have held the QQ
        // wording.
        setTextViewText(pw_phone.getContentView().findViewById(R.id.tv_title), R.string.phoneAfterSale);
        setTextViewText(pw_phone.getContentView().findViewById(R.id.tv_content), R.string.confirmPhone);
        pw_phone.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * 用QQ通信
     **/
    public void showQQPopupwindow() {
        if (pw_phone == null) {
            View view = LayoutInflater.from(
                    getBaseContext()).inflate(
                    R.layout.popupwindow_common, null);
            view.findViewById(R.id.bt_confirm).setOnClickListener(mOnClickListener);
            pw_phone = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            PopupWindowUtils.initPopupWindow(pw_phone);
        }
        setTextViewText(pw_phone.getContentView().findViewById(R.id.tv_title), R.string.qqTitle);
        setTextViewText(pw_phone.getContentView().findViewById(R.id.tv_content), R.string.qqContent);
        pw_phone.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * 售后
     **/
    public void showAfterSales() {
        // The two sections exclude each other: showing one sets the other to GONE.
        setVisibility(R.id.ll_afterSales, View.VISIBLE);
        setVisibility(R.id.ll_instructions, View.GONE);
    }

    /**
     * 使用说明
     **/
    public void showInstructions() {
        setVisibility(R.id.ll_instructions, View.VISIBLE);
        setVisibility(R.id.ll_afterSales, View.GONE);
    }
}
