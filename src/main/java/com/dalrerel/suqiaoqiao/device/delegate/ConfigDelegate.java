/*
 * Drives the device network-setup screen through three mutually exclusive panels: start, in
 * progress and failed. Each show method makes one panel visible and hides the other two.
 * showStartConfig picks the instruction text and device picture by product key. showConfiging also
 * starts a loading animation, and showBind reuses that in-progress panel with a binding message.
 */
package com.dalrerel.suqiaoqiao.device.delegate;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.xpg.mvvm.view.AppDelegate;

public class ConfigDelegate extends AppDelegate {

    @Override
    public int getRootLayoutId() {
        return R.layout.config_layout;
    }

    /**
     * These views are filled by xUtils ViewInject injection. That must happen before any show
     * method runs, or these fields are null.
     */
    @ViewInject(R.id.config_loading_iv)
    ImageView iv_config_loading;
    @ViewInject(R.id.configing_llt)
    public LinearLayout llt_configing;
    @ViewInject(R.id.config_fail_llt)
    LinearLayout llt_config_fail;
    @ViewInject(R.id.start_config_rlt)
    RelativeLayout rlt_start_config;
    @ViewInject(R.id.config_tip_tv)
    TextView tv_config_tip;
    @ViewInject(R.id.config_device_tip_iv)
    ImageView iv_device_config;

    /**
     * The start panel is made visible before the key checks, so it shows even for a key with no
     * matching branch.
     */
    public void showStartConfig(String pk){
        llt_config_fail.setVisibility(View.GONE);
        llt_configing.setVisibility(View.GONE);
        rlt_start_config.setVisibility(View.VISIBLE);

        // Seven keys each set their own tip text and picture. An unknown key changes neither, so
        // whatever the text view and image held before stays on screen.
        if (pk.equals("eda2ed8e1597428fa3fb5f62a23ccd3d")) {
            setTextViewText(R.id.config_device_tip_tv,
                    "在设备上长按“开始”键3秒,设备嘟声完毕后激活wifi,灯闪即表示设备已经入配网模式，此时请点击开始配置");
            iv_device_config.setBackgroundResource(R.drawable.pz_ylg);
        }
        if (pk.equals("2feb5febd5124c63a23f0a003983fa66")) {
            setTextViewText(R.id.config_device_tip_tv,
                    "在设备上长按“柴火饭”键3秒,设备嘟声完毕后激活wifi,灯闪即表示设备已经入配网模式，此时请点击开始配置");
            iv_device_config.setBackgroundResource(R.drawable.pz_dfb);
        }
        if (pk.equals("978795d084834ea18a558418225aeb04")) {
            setTextViewText(R.id.config_device_tip_tv,
                    "在设备上长按“温度与+”键3秒,设备嘟声完毕后激活wifi,灯闪即表示设备已经入配网模式，此时请点击开始配置");
            iv_device_config.setBackgroundResource(R.drawable.pz_kcg);
        }
        if (pk.equals("1ed51245e5f84e5eb56963a925b00f5a")) {
            setTextViewText(R.id.config_device_tip_tv,
                    "在设备上长按“开始”键3秒,设备嘟声完毕后激活wifi,灯闪即表示设备已经入配网模式，此时请点击开始配置");
            iv_device_config.setBackgroundResource(R.drawable.pz_zqfb);
        }
        if (pk.equals("a5ab10317f3d4cf688c01b19373b493a")) {
            setTextViewText(R.id.config_device_tip_tv,
                    "请长按“WI-FI”键3秒,设备嘟声完毕后激活WI-FI,灯闪即表示设备已经入配网模式，此时请点击开始配置");
            iv_device_config.setBackgroundResource(R.drawable.add_8013_device_btn_img);
        }
        if (pk.equals("fe5de969d9ad42198568cd60b6dcb2ad")) {
            setTextViewText(R.id.config_device_tip_tv,
                    "在设备上长按“开始”键3秒,设备嘟声完毕后激活wifi,灯闪即表示设备已经入配网模式，此时请点击开始配置");
            iv_device_config.setBackgroundResource(R.drawable.pz_xhx100);
        }
        if (pk.equals("e76f614e06754e3fbda6af91d9f1b586")) {
            setTextViewText(R.id.config_device_tip_tv,
                    "在设备上长按“开始”键3秒,设备嘟声完毕后激活wifi,灯闪即表示设备已经入配网模式，此时请点击开始配置");
            iv_device_config.setBackgroundResource(R.drawable.pz_ylqf);
        }

    }

    public void showConfiging(){
        tv_config_tip.setText("设备配置中，请耐心等待");

        llt_config_fail.setVisibility(View.GONE);
        llt_configing.setVisibility(View.VISIBLE);
        rlt_start_config.setVisibility(View.GONE);

        // The cast requires the loading image's drawable to be an AnimationDrawable; any other
        // drawable throws ClassCastException.
        AnimationDrawable ad = (AnimationDrawable) iv_config_loading.getDrawable();
        ad.start();
    }

    /**
     * Only switches panels: tip text and animation state are left as they were.
     */
    public void showConfigFail(boolean isConfig) {
        llt_config_fail.setVisibility(View.VISIBLE);
        llt_configing.setVisibility(View.GONE);
        rlt_start_config.setVisibility(View.GONE);
    }

    public void showBind(){
        // Order matters here. showConfiging writes its own tip, so the binding message must be set
        // after it or it would be overwritten.
        showConfiging();
        tv_config_tip.setText("设备绑定中，请耐心等待");
    }
}
