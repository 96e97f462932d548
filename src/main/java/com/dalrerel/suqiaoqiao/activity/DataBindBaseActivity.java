/*
 * Base activity for data-bound screens that links the Wi-Fi SDK callbacks, a user-changed
 * broadcast and a floating recipe-clock view. onCreate builds the helper objects, caches the
 * application and registers a receiver for the same action that sendUserChangedBroadcast sends.
 * The sdkListener field hands each SDK callback to an overridable did4Activity hook, whose default
 * does nothing. The screen's view is wrapped in a clock layout while the application's shared
 * clock list is non-empty; the clock icon opens a list popup that a ClockThread refreshes once per
 * second, and tapping an item opens a confirmation popup that removes that clock.
 */
package com.dalrerel.suqiaoqiao.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.application.MyApplication;
import com.dalrerel.suqiaoqiao.bean.recipedetail.RecipeClock;
import com.dalrerel.suqiaoqiao.food.activity.RecipeDetailActivity;
import com.dalrerel.suqiaoqiao.food.adapter.RecipeClockAdapter;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;
import com.dalrerel.suqiaoqiao.utils.NetUtils;
import com.dalrerel.suqiaoqiao.utils.PopupWindowUtils;
import com.dalrerel.suqiaoqiao.xpgUtils.SettingManager;
import com.umeng.analytics.MobclickAgent;
import com.xpg.mvvm.databind.DataBindActivity;
import com.xpg.mvvm.databind.DataBinder;
import com.xpg.mvvm.model.IModel;
import com.xpg.mvvm.view.IDelegate;
import com.xtremeprog.xpgconnect.XPGUserInfo;
import com.xtremeprog.xpgconnect.XPGWifiDevice;
import com.xtremeprog.xpgconnect.XPGWifiGroup;
import com.xtremeprog.xpgconnect.XPGWifiSDKListener;
import com.xtremeprog.xpgconnect.XPGWifiSSID;

import java.util.List;

public class DataBindBaseActivity<T extends IDelegate, D extends IModel> extends DataBindActivity<T, D> {
    public DeviceManager deviceManager;
    protected SettingManager settingManager;
    public NetUtils netUtils;
    /**
     * True while rootView sits inside the activity_base_clock wrapper; notifyContentView compares
     * it with the clock count and rebuilds the layout only when the two disagree.
     */
    private boolean hasClockView = false;                            //是否展示闹钟View
    private PopupWindow pw_clock;                                    //闹钟View窗口
    private ListView lv_clock;                                       //ListView闹钟列表
    private RecipeClockAdapter recipeClockAdapter;                   //闹钟Adapter
    private ClockThread clockThread;                                 //闹钟执行线程
    private PopupWindow pw_stop_clock;
    /**
     * The unwrapped view the subclass passed in, kept so it can be moved between the wrapper's
     * fl_root and the window without being inflated again.
     */
    protected View rootView;
    /**
     * Number of finish popups from showClockPopupWindow(RecipeClock) now on screen: each show adds
     * one and each dismiss takes one away, so it counts overlapping notices.
     */
    private int showNum = 0;
    protected UserChangedReciever userChangedReciever;                              //注册手机登录状态改变广播监听器

    /**
     * Static, so every instance shares one reference; each onCreate assigns it again before
     * super.onCreate runs.
     */
    protected static MyApplication myApplication;

    /**
     * Only calls onUserChanged, so subclasses react to the broadcast by overriding that method
     * rather than the receiver.
     */
    public class UserChangedReciever extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            onUserChanged();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These helpers and myApplication are assigned before super.onCreate, so they are already
        // set by the time the parent's creation code runs.
        netUtils = new NetUtils(this);
        settingManager = new SettingManager(this);
        deviceManager = DeviceManager.getInstance(this);
        myApplication = (MyApplication) getApplication();
        super.onCreate(savedInstanceState);
        // The receiver is created and registered once per instance; the action string must match
        // the one used in sendUserChangedBroadcast.
        if (userChangedReciever == null) {
            userChangedReciever = new UserChangedReciever();
            registerReceiver(userChangedReciever, new IntentFilter("com.xpg.user.changed.reciever"));
        }
    }

    /**
     * 用户属性发生改变，广播接收到后回调
     */
    protected void onUserChanged() {
        log("收到用户改变广播");
    }

    /**
     * 广播用户发生改变
     */
    protected void sendUserChangedBroadcast() {
        // Goes to every registered receiver for this action, which includes any open activity
        // built on this class and the sender itself.
        Intent intent = new Intent("com.xpg.user.changed.reciever");
        sendBroadcast(intent);
    }

    @Override
    protected void onDestroy() {
        // Balances the registration in onCreate.
        if (userChangedReciever != null) {
            unregisterReceiver(userChangedReciever);
        }
        // close only clears the loop flag, so the thread ends after its current one-second sleep,
        // and one more adapter refresh may still be posted.
        if (clockThread != null) {
            clockThread.close();
        }
        super.onDestroy();
    }

    @Override
    public DataBinder getDataBinder() {
        return null;
    }

    /**
     * Several callbacks call the listener's own super method before forwarding. Subclasses receive
     * SDK results by overriding the matching did4Activity hook instead of replacing this listener.
     */
    XPGWifiSDKListener sdkListener = new XPGWifiSDKListener() {
        @Override
        public void didDiscovered(int error, List<XPGWifiDevice> devicesList) {
            did4ActivityDiscovered(error, devicesList);
        }

        @Override
        public void didSetDeviceWifi(int error, XPGWifiDevice device) {
            super.didSetDeviceWifi(error, device);
            did4ActivitySetDeviceWifi(error, device);
        }

        @Override
        public void didChangeUserInfo(int error, String errorMessage) {
            did4ActivityChangeUserInfo(error, errorMessage);
        }

        @Override
        public void didBindDevice(int error, String errorMessage, String did4Activity) {
            did4ActivityBindDevice(error, errorMessage, did4Activity);
        }

        @Override
        public void didChangeUserPassword(int error, String errorMessage) {
            did4ActivityChangeUserPassword(error, errorMessage);
        }

        @Override
        public void didGetCaptchaCode(int result, String errorMessage, String token, String captchaId, String captchaURL) {
            did4ActivityGetCaptchaCode(result, errorMessage, token, captchaId, captchaURL);
        }

        @Override
        public void didGetGroups(int error, List<XPGWifiGroup> groupList) {
            did4ActivityGetGroups(error, groupList);
        }

        @Override
        public void didGetSSIDList(int error, List<XPGWifiSSID> ssidInfoList) {
            did4ActivityGetSSIDList(error, ssidInfoList);
        }

        @Override
        public void didUnbindDevice(int error, String errorMessage, String did4Activity) {
            super.didUnbindDevice(error, errorMessage, did4Activity);
            did4ActivityUnbindDevice(error, errorMessage, did4Activity);
        }

        @Override
        public void didRequestSendPhoneSMSCode(int result, String errorMessage) {
            super.didRequestSendPhoneSMSCode(result, errorMessage);
            did4ActivityRequestSendPhoneSMSCode(result, errorMessage);
        }

        @Override
        public void didVerifyPhoneSMSCode(int result, String errorMessage) {
            super.didVerifyPhoneSMSCode(result, errorMessage);
            did4ActivityVerifyPhoneSMSCode(result, errorMessage);
        }

        @Override
        public void didRegisterUser(int error, String errorMessage, String uid, String token) {
            super.didRegisterUser(error, errorMessage, uid, token);
            did4ActivityRegisterUser(error, errorMessage, uid, token);
        }

        @Override
        public void didGetUserInfo(int error, String errorMessage, XPGUserInfo userInfo) {
            did4ActivityGetUserInfo(error, errorMessage, userInfo);
        }

        @Override
        public void didUserLogin(int error, String errorMessage, String uid, String token) {
            super.didUserLogin(error, errorMessage, uid, token);
            did4ActivityUserLogin(error, errorMessage, uid, token);
        }

        @Override
        public void didUserLogout(int error, String errorMessage) {
            super.didUserLogout(error, errorMessage);
            did4ActivityUserLogout(error, errorMessage);
        }

        @Override
        public void didUpdateProduct(int error, String productKey) {
            super.didUpdateProduct(error, productKey);
            did4ActivityUpdateProduct(error, productKey);
        }

        @Override
        public void didTransUser(int error, String errorMessage) {
            super.didTransUser(error, errorMessage);
            did4ActivityTransUser(error, errorMessage);
        }
    };


    /**
     * The did4Activity hooks below have empty bodies; each one is a no-op until a subclass
     * overrides it.
     */
    public void did4ActivityDiscovered(int error, List<XPGWifiDevice> devicesList) {

    }

    public void did4ActivitySetDeviceWifi(int error, XPGWifiDevice device) {
    }

    public void did4ActivityRegisterUser(int error, String errorMessage,
                                         String uid, String token) {
    }

    public void did4ActivityChangeUserPhone(int error, String errorMessage) {

    }

    public void did4ActivityChangeUserInfo(int error, String errorMessage) {

    }

    public void did4ActivityBindDevice(int error, String errorMessage, String did4Activity) {

    }

    public void did4ActivityChangeUserPassword(int error, String errorMessage) {

    }

    public void did4ActivityGetCaptchaCode(int result, String errorMessage, String token, String captchaId, String captchaURL) {

    }

    public void did4ActivityGetGroups(int error, List<XPGWifiGroup> groupList) {

    }

    public void did4ActivityGetSSIDList(int error, List<XPGWifiSSID> ssidInfoList) {

    }

    public void did4ActivityUnbindDevice(int error, String errorMessage, String did4Activity) {

    }

    public void did4ActivityRequestSendPhoneSMSCode(int result, String errorMessage) {

    }

    public void did4ActivityVerifyPhoneSMSCode(int result, String errorMessage) {

    }

    public void did4ActivityGetUserInfo(int error, String errorMessage, XPGUserInfo userInfo) {

    }

    public void did4ActivityUserLogin(int error, String errorMessage, String uid, String token) {

    }

    public void did4ActivityUserLogout(int error, String errorMessage) {
    }

    public void did4ActivityUpdateProduct(int error, String productKey) {
    }

    public void did4ActivityTransUser(int error, String errorMessage) {
    }

    /**
     * Wraps the view only if clocks exist at this moment. With two clocks, the view goes into
     * fl_root and hasClockView becomes true; with none, the view is set directly. Later changes to
     * the clock list are applied by notifyContentView.
     */
    public void setContentView(View contentView) {
        rootView = contentView;
        if (myApplication.getRecipeClocks().size() > 0) {
            RelativeLayout rl_root = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_base_clock, null);
            FrameLayout fl_root = (FrameLayout) rl_root.findViewById(R.id.fl_root);
            // The clock icon in the wrapper opens the clock list popup.
            rl_root.findViewById(R.id.iv_clock).setOnClickListener(clockOnClickListener);
            fl_root.addView(contentView);
            super.setContentView(rl_root);
            hasClockView = true;
        } else {
            hasClockView = false;
            super.setContentView(contentView);
        }
    }

    private View.OnClickListener clockOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showClockPopupwidnow();
        }
    };

    /**
     * Posted to the UI thread so that code running elsewhere can call it. The view tree changes
     * only on a transition: clocks appear while the view is unwrapped, or the list empties while
     * it is wrapped.
     */
    public void notifyContentView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (myApplication.getRecipeClocks().size() > 0) {
                    if (!hasClockView) {
                        hasClockView = true;
                        // rootView must be detached from its current parent, the window's content
                        // frame or fl_root, before it is added elsewhere, because a View can have
                        // only one parent and addView throws if it already has one.
                        ViewGroup parent = (ViewGroup) rootView.getParent();
                        parent.removeView(rootView);
                        RelativeLayout rl_root = (RelativeLayout) LayoutInflater.from(DataBindBaseActivity.this).inflate(R.layout.activity_base_clock, null);
                        FrameLayout fl_root = (FrameLayout) rl_root.findViewById(R.id.fl_root);
                        rl_root.findViewById(R.id.iv_clock).setOnClickListener(clockOnClickListener);
                        fl_root.addView(rootView);
                        // The call is qualified with super to skip this class's setContentView
                        // override, which would set rootView and wrap the view again.
                        DataBindBaseActivity.super.setContentView(rl_root);
                    }
                } else {
                    if (hasClockView) {
                        hasClockView = false;
                        // When the last clock is gone, the list popup is closed as well, and its
                        // dismiss listener stops the ClockThread.
                        if (pw_clock != null)
                            pw_clock.dismiss();
                        ViewGroup parent = (ViewGroup) rootView.getParent();
                        parent.removeView(rootView);
                        DataBindBaseActivity.super.setContentView(rootView);
                    }
                }
            }
        });
    }

    /**
     * Shows a notice that a clock has finished. Each call inflates a new popup, so several notices
     * can stack; the confirm button opens RecipeDetailActivity for that recipe with isScrollToStep
     * set to true.
     */
    public void showClockPopupWindow(final RecipeClock recipeClock) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.popupwindow_clock_alarm, null);
                PopupWindow pw_finish_clock = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                PopupWindowUtils.initPopupWindow(pw_finish_clock);
                TextView bt_cancel = (TextView) view.findViewById(R.id.bt_cancel);
                bt_cancel.setText(getString(R.string.iKnown));
                Button bt_clockConfirm = (Button) view.findViewById(R.id.bt_clockConfirm);
                bt_clockConfirm.setText(getString(R.string.recipeStep));
                bt_clockConfirm.setOnClickListener(new View.OnClickListener() {
                    private void toRecipeDetailActivity() {
                        Intent intent = new Intent(DataBindBaseActivity.this, RecipeDetailActivity.class);
                        intent.putExtra("recipeId", recipeClock.getRecipeId());
                        intent.putExtra("isScrollToStep", true);
                        startActivity(intent);
                    }

                    @Override
                    public void onClick(View v) {
                        log("进入原菜谱步骤~");
                        toRecipeDetailActivity();

                    }
                });
                // The recipe name is placed between curly quotes so that getTimerTextBuilder can
                // find and colour it.
                String str = getString(R.string.timerFinish1) + " “" + recipeClock.getRecipeName() + "” " + getString(R.string.timerFinish2);
                ((TextView) pw_finish_clock.getContentView().findViewById(R.id.tv_recipeName)).setText(getTimerTextBuilder(str));
                // From the second overlapping notice on, the background is replaced with a
                // transparent drawable, so only the first notice keeps the background that
                // initPopupWindow gave it.
                if (showNum > 0) {
                    pw_finish_clock.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                pw_finish_clock.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                showNum++;
                pw_finish_clock.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        showNum--;
                    }
                });

            }
        });
    }

    /**
     * Colours the text from the first opening curly quote through the last closing one, both
     * included. For example, in "A “Soup” B" the opening quote is at index 2 and the closing one
     * at 7, so the span is [2, 8), which covers “Soup”. Both callers here insert both quote marks.
     */
    protected SpannableStringBuilder getTimerTextBuilder(String str) {
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        // ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.app_balck));
        builder.setSpan(foregroundColorSpan, str.indexOf("“"), str.lastIndexOf("”") + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * Asks to stop the clock at the given list position. The popup is built once and then reused,
     * and each call stores the position in the confirm button's tag, so the single click listener
     * knows which clock to remove.
     */
    public void showClockPopupWindow(int position) {
        RecipeClock recipeClock = myApplication.getRecipeClocks().get(position);
        if (pw_stop_clock == null) {
            View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.popupwindow_clock_alarm, null);
            view.findViewById(R.id.bt_clockConfirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds the position from the most recent call. Unboxing to int makes
                    // the next line use List.remove(int index), not remove(Object).
                    int tag = (Integer) v.getTag();
                    log("删除的序号2：" + tag);
                    myApplication.getRecipeClocks().remove(tag);
                    pw_stop_clock.dismiss();
                    // The adapter wraps the same application list, so this refresh shows the
                    // removal. If the list is now empty, the list popup is closed, and
                    // notifyContentView then unwraps the screen.
                    recipeClockAdapter.notifyDataSetChanged();
                    if (myApplication.getRecipeClocks().size() == 0) {
                        pw_clock.dismiss();
                    }
                    DataBindBaseActivity.this.notifyContentView();
                }
            });
            pw_stop_clock = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            PopupWindowUtils.initPopupWindow(pw_stop_clock);
        }
        pw_stop_clock.getContentView().findViewById(R.id.bt_clockConfirm).setTag(position);
        String str = getString(R.string.timerStop) + " “" + recipeClock.getRecipeName() + "” " + getString(R.string.fortimer);
        ((TextView) pw_stop_clock.getContentView().findViewById(R.id.tv_recipeName)).setText(getTimerTextBuilder(str));
        pw_stop_clock.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Builds the clock list popup on first use; the adapter is backed directly by the
     * application's clock list. Every call shows the popup and starts a fresh ClockThread, and
     * dismissing the popup closes that thread.
     */
    private void showClockPopupwidnow() {
        if (pw_clock == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_clock, null);
            lv_clock = (ListView) contentView.findViewById(R.id.lv_clock);
            //适配器
            recipeClockAdapter = new RecipeClockAdapter(myApplication.getRecipeClocks());
            lv_clock.setAdapter(recipeClockAdapter);
            lv_clock.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    log("删除序号：" + position);
                    showClockPopupWindow(position);
                }
            });
            pw_clock = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            pw_clock.setFocusable(true);
            pw_clock.setOutsideTouchable(true);
            pw_clock.update();
            pw_clock.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //闹钟窗口关闭时停止刷新线程
            pw_clock.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Reads the clockThread field when the popup is dismissed, so it stops the
                    // thread started by the latest show.
                    clockThread.close();
                }
            });
        }
        // Anchored to the window's content frame, which exists whether or not the screen is
        // wrapped.
        pw_clock.showAtLocation((View) findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
        recipeClockAdapter.notifyDataSetChanged();
        // A new Thread is created each time because a finished Thread cannot be started again.
        clockThread = new ClockThread();
        clockThread.start();
    }

    /**
     * Posts a notifyDataSetChanged to the UI thread about once per second, so the clock rows are
     * drawn again while the list popup is open. isStart is volatile so that the value close sets
     * from the UI thread is seen by the loop.
     */
    private class ClockThread extends Thread {
        private volatile boolean isStart = false;

        @Override
        public void run() {
            isStart = true;
            while (isStart) {
                try {
                    // An interrupt is only logged; the loop goes on, and only isStart ends it.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recipeClockAdapter.notifyDataSetChanged();
                    }
                });
            }
        }

        public void close() {
            this.isStart = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The clock list lives in the application and is shared by every screen, so a screen
        // coming back to the foreground brings its wrapper up to date with clocks added or removed
        // elsewhere.
        notifyContentView();
        // Starts the Umeng analytics session for this activity; onPause ends it with the matching
        // call.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
