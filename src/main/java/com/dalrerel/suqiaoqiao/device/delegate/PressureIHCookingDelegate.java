/*
 * Drives the cooking-progress screen of a pressure IH cooker from one PressureIHCookerResponse.
 * setDeviceState turns the response's codes into a dial angle, a row of highlighted step labels,
 * stage, time, rice and texture text, a pressure icon and a blinking appointment marker. It writes
 * base values first and then lets later cases overwrite them. initWidget must run before any state
 * update, because it fills tv_states and builds the reusable error dialog. The dialog's child
 * views are kept as fields, so showErrorDialog can refill them and show the dialog again.
 */
package com.dalrerel.suqiaoqiao.device.delegate;

import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureIHCookerResponse;
import com.dalrerel.suqiaoqiao.utils.StringUtils;
import com.dalrerel.suqiaoqiao.view.CustomDialog;
import com.dalrerel.suqiaoqiao.view.ScaleView;
import com.dalrerel.suqiaoqiao.view.SlideButton;

import java.util.ArrayList;
import java.util.List;

public class PressureIHCookingDelegate extends BaseAppDelegate {

    @ViewInject(R.id.cancel_cook_btn)
    SlideButton sb_cancel;
    @ViewInject(R.id.scale_view)
    ScaleView scale_view;
    @ViewInject(R.id.cooking_state_tv)
    TextView tv_cooking_state;
    @ViewInject(R.id.cooking_time_tv)
    TextView tv_cooking_time;
    @ViewInject(R.id.rice_type_tv)
    TextView tv_rice;
    @ViewInject(R.id.taste_tv)
    TextView tv_taste;
    @ViewInject(R.id.pressure_state_iv)
    ImageView iv_pressure_state;
    @ViewInject(R.id.appointment_step_iv)
    ImageView iv_appointment_step;
    /**
     * Seven step labels held in a fixed order; setStateTv colours them by position, so index i
     * stands for cooking stage i+1.
     */
    List<TextView> tv_states;
    /**
     * When non-empty, this replaces the menu-based title at the end of every setDeviceState call.
     */
    String recipeName;

    /**
     * Created once in initErrorDialog and null before that; show and dismiss both check for null.
     */
    CustomDialog errorDialog;
    TextView tv_error_context, tv_error_title;
    public ImageView iv_error_icon;
    public Button btn_error;
    public CheckBox cb_no_tip;

    public String getRecipeName() {
        return recipeName;
    }

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.ih_cooking_layout;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initStatesTv();
        initErrorDialog();

    }

    /**
     * Only list order matters to setStateTv. The fourth slot is filled from top_tv, so changing
     * this order changes which label lights up for each stage.
     */
    public void initStatesTv() {
        tv_states = new ArrayList<>();
        tv_states.add((TextView) get(R.id.state_tv1));
        tv_states.add((TextView) get(R.id.state_tv2));
        tv_states.add((TextView) get(R.id.state_tv3));
        tv_states.add((TextView) get(R.id.top_tv));
        tv_states.add((TextView) get(R.id.state_tv5));
        tv_states.add((TextView) get(R.id.state_tv6));
        tv_states.add((TextView) get(R.id.state_tv7));
    }

    public void setCancelListener(SlideButton.CancelListener cancelListener) {
        sb_cancel.setCancelListener(cancelListener);
    }

    public void setScaleAngle(float angle) {
        scale_view.setScaleAngle(angle);
    }

    /**
     * Later branches overwrite earlier writes, in this order: the base fields, menu 13, status 1
     * (appointment), the pressure icon, status 2, status 4, and finally recipeName. Reordering
     * these steps changes what the screen shows.
     */
    public void setDeviceState(PressureIHCookerResponse response) {
        setVisibility(R.id.ih_cooking_rice_llt, View.VISIBLE);
        setVisibility(R.id.appoinemt_time_tv, View.GONE);
        iv_appointment_step.setVisibility(View.GONE);
        // cooking_status indexes cooking_state directly, while the dial and the labels below use
        // cooking_status - 1.
        tv_cooking_state.setText(PressureIHCookerResponse.cooking_state[response.getCooking_status()]);
        tv_cooking_time.setText(StringUtils.changeMinToStr(response.getOverplus_time()));
        initBaseTitleBar(PressureIHCookerResponse.menu_name[response.getMenu()]);
        // A rice or texture choice of 0 means none and hides the label; other values are 1-based,
        // e.g. rice_choice 2 reads rice_type[1].
        tv_rice.setVisibility(response.getRice_choice() == 0 ? View.GONE : View.VISIBLE);
        if (response.getRice_choice() != 0)
            tv_rice.setText(PressureIHCookerResponse.rice_type[response.getRice_choice() - 1]);
        tv_taste.setVisibility(response.getTexture_choice() == 0 ? View.GONE : View.VISIBLE);
        if (response.getTexture_choice() != 0)
            tv_taste.setText(PressureIHCookerResponse.rice_texture[response.getTexture_choice() - 1]);
        // Each stage covers 45 degrees, plus the finished fraction of the current stage; e.g.
        // stage 3 at 10 of 20 minutes gives 90 + 22.5 = 112.5. The float cast keeps the fraction;
        // a total time of 0 makes Java float division yield NaN or infinity.
        setScaleAngle(45 * (response.getCooking_status() - 1) + 45 * ((float) response.getCooking_status_current_time() / response.getCooking_status_total_time()));
        // Highlights labels 0 to stage-1, e.g. stage 3 lights the first three.
        setStateTv(response.getCooking_status() - 1);
        // Menu 13 hides the rice row and replaces the stage text with a fixed germinating label.
        if (response.getMenu() == 13) {
            setVisibility(R.id.ih_cooking_rice_llt, View.GONE);
            tv_cooking_state.setText("发芽中");
        }
        // Status 1 is an appointment. It shows the booked minutes, sets the dial to -1 and greys
        // every label (no index is <= -1), then starts the blinking step marker.
        if (response.getStatus() == 1) {
            tv_cooking_time.setText(StringUtils.changeMinToStr(response.getPeriod_minutes()));
            tv_cooking_state.setText("预约中");
            setVisibility(R.id.ih_cooking_rice_llt, View.GONE);
            setVisibility(R.id.appoinemt_time_tv, View.VISIBLE);
            setTextViewText(R.id.appoinemt_time_tv, StringUtils.dateTimeFromat(response.getPeriod_minutes()));
            iv_appointment_step.setVisibility(View.VISIBLE);
            setScaleAngle(-1);
            setStateTv(-1);
            startAnimation();
        } else iv_appointment_step.clearAnimation();
        // Runs for every status, so the pressure icon follows each update.
        setPressureState(response.getPressure_status());
        // Keep-warm view: a fixed 330-degree dial and setStateTv(7), which lights all seven labels
        // since indices 0..6 are all <= 7.
        if (response.getStatus() == 2) {
            setVisibility(R.id.ih_cooking_rice_llt, View.GONE);
            tv_cooking_state.setText("保温中");
            setScaleAngle(330);
            setStateTv(7);
        }
        // Same keep-warm view as status 2, but it shows insulation_time and leaves the rice row as
        // set above.
        if (response.getStatus() == 4) {
            tv_cooking_state.setText("保温中");
            tv_cooking_time.setText(StringUtils.changeMinToStr(response.getInsulation_time()));
            setScaleAngle(330);
            setStateTv(7);
        }

        Log.e("recipeName", "" + StringUtils.isEmpty(recipeName));
        if (!StringUtils.isEmpty(recipeName))
            initBaseTitleBar(recipeName);

    }

    /**
     * Creates the animation only when none is attached, so repeated state updates don't restart
     * the blink. It fades from 0 to 1 alpha over 2000 ms, repeats without end (-1) and reverses
     * each cycle.
     */
    public void startAnimation() {
        if (iv_appointment_step.getAnimation() == null) {
            AlphaAnimation scanAnimation = new AlphaAnimation(0.0f, 1f);
            scanAnimation.setDuration(2000);
            scanAnimation.setRepeatCount(-1);
            scanAnimation.setRepeatMode(Animation.REVERSE);
            iv_appointment_step.setAnimation(scanAnimation);
        }
    }

    /**
     * state is the highest index shown white; every other label is grey. For example, -1 greys all
     * seven and 7 whites all seven.
     */
    public void setStateTv(int state) {
        for (int i = 0; i < tv_states.size(); i++) {
            if (i <= state)
                tv_states.get(i).setTextColor(getResources().getColor(R.color.white));
            else
                tv_states.get(i).setTextColor(getResources().getColor(R.color.xxgray));
        }
    }

    /**
     * Holds the frame animation from the latest pressure state 1 or 2 call; it is replaced on each
     * such call.
     */
    AnimationDrawable scanAnimation;
    /**
     * 1 and 2 pick an animated background and show the icon; any other value hides the icon.
     */
    public void setPressureState(int state) {
        // Shown first so both animated branches end up visible; the last branch hides it again.
        iv_pressure_state.setVisibility(View.VISIBLE);
        if (state == 1) {
            iv_pressure_state.setBackgroundResource(R.drawable.shangya_animation);
            // The cast relies on the chosen background resource being a frame animation; the
            // isRunning check avoids restarting it on every poll.
            scanAnimation = (AnimationDrawable) iv_pressure_state.getBackground();
            if (!scanAnimation.isRunning())
                scanAnimation.start();
        } else if (state == 2) {
            iv_pressure_state.setBackgroundResource(R.drawable.paiya_animation);
            scanAnimation = (AnimationDrawable) iv_pressure_state.getBackground();
            if (!scanAnimation.isRunning())
                scanAnimation.start();
        } else {
            iv_pressure_state.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Texts are refreshed on every call, so an already-open dialog shows the newest message;
     * show() is only called when it is closed.
     */
    public void showErrorDialog(String title, String error, String btntext, boolean isShowWarnTip) {
        tv_error_context.setText(error);
        tv_error_title.setText(title);
        btn_error.setText(btntext);
        if (errorDialog != null && !errorDialog.isShowing()) {
            errorDialog.show();
        }
    }

    /**
     * Inflates the dialog layout once and keeps references to its children, so later calls only
     * change their text. The checkbox and icon start hidden and are public for callers to change,
     * and the button closes the dialog.
     */
    public void initErrorDialog() {
        errorDialog = new CustomDialog(getBaseContext(), R.style.custom_dialog);
        View parentView = LinearLayout.inflate(getBaseContext(), R.layout.error_dialog_layout, null);
        tv_error_context = (TextView) parentView.findViewById(R.id.error_context_tv);
        tv_error_title = (TextView) parentView.findViewById(R.id.error_title_tv);
        iv_error_icon = (ImageView) parentView.findViewById(R.id.error_icon_iv);
        cb_no_tip = (CheckBox) parentView.findViewById(R.id.no_tip_cb);
        btn_error = (Button) parentView.findViewById(R.id.error_sure_btn);
        errorDialog.setContentView(parentView);
        errorDialog.setCancelable(true);
        cb_no_tip.setVisibility(View.GONE);
        iv_error_icon.setVisibility(View.GONE);
        btn_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissErrorDialog();
            }
        });
    }

    /**
     * Has no effect when the dialog was never built or is already closed.
     */
    public void dismissErrorDialog() {
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
    }

}
