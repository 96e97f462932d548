/*
 * Renders a four-step soft-AP setup flow and its failure state on one screen. Each showSoftAPn
 * call sets a title, marks only the nth step label as selected, shows the nth step pane and hides
 * the other panes and the failure pane; showFail instead hides the step bar and all four panes. A
 * Wi-Fi list popup is built by initPopupWindow and anchored under the SSID row by showWifiPop, so
 * it must be built before it is shown. isShowPwd flips the password field between two fixed input
 * types.
 */
package com.dalrerel.suqiaoqiao.device.delegate;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;
import com.dalrerel.suqiaoqiao.device.adapter.WifiSSIDAdapter;
import com.dalrerel.suqiaoqiao.utils.PxUtil;

import java.util.List;

public class SoftAp8013Delegate extends BaseAppDelegate {


    @ViewInject(R.id.connect_wifi_iv)
    ImageView iv_connect_wifi;

    //查找设备过程
    @ViewInject(R.id.soft_ap_tv1)
    TextView tv_soft_ap1;

    @ViewInject(R.id.soft_ap_tv2)
    TextView tv_soft_ap2;

    @ViewInject(R.id.soft_ap_tv3)
    TextView tv_soft_ap3;

    @ViewInject(R.id.soft_ap_tv4)
    TextView tv_soft_ap4;


    //连接过程
    @ViewInject(R.id.wifi_ssid_llt)
    LinearLayout llt_wifi_ssid;

    @ViewInject(R.id.wifi_pwd_et)
    EditText et_wifi_pwd;

    @ViewInject(R.id.show_wifi_pwd_iv)
    ImageView iv_show_pwd;

    @ViewInject(R.id.config_loading_iv)
    ImageView iv_config_loading;


    /**
     * showSoftAP1 casts this image's drawable to AnimationDrawable and starts it, so the layout
     * must give it a frame-animation drawable.
     */
    @ViewInject(R.id.device_softap_8013_iv)
    ImageView iv_device_soft;


    PopupWindow pop_device_list;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_8013_softap;
    }


    /**
     * 找设备
     */
    public void showSoftAP1() {

        initBaseTitleBar("激活设备");

        setVisibility(R.id.soft_ap_step_llt, View.VISIBLE);

        tv_soft_ap1.setSelected(true);
        tv_soft_ap2.setSelected(false);
        tv_soft_ap3.setSelected(false);
        tv_soft_ap4.setSelected(false);

        setVisibility(R.id.llt_softap1, View.VISIBLE);
        setVisibility(R.id.llt_softap2, View.GONE);
        setVisibility(R.id.llt_softap3, View.GONE);
        setVisibility(R.id.llt_softap4, View.GONE);
        setVisibility(R.id.tvBaseBarLeft, View.VISIBLE);
        // After the panes are switched, the device image's frame animation is started.
        setVisibility(R.id.llt_softap_fail, View.GONE);

        ((AnimationDrawable) iv_device_soft.getDrawable()).start();

    }

    /**
     * 连设备热点
     */
    public void showSoftAP2(){

        // A new rotation about the image's own centre (pivot 0.5, 0.5 of its size) is attached on
        // each call; at 1000 ms per turn and 10000 repeats it would run about 10001 seconds, close
        // to 2.8 hours.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(10000);
        iv_connect_wifi.setAnimation(rotateAnimation);

        initBaseTitleBar("寻找设备热点");


        setVisibility(R.id.soft_ap_step_llt, View.VISIBLE);

        tv_soft_ap1.setSelected(false);
        tv_soft_ap2.setSelected(true);
        tv_soft_ap3.setSelected(false);
        tv_soft_ap4.setSelected(false);

        setVisibility(R.id.llt_softap1, View.GONE);
        setVisibility(R.id.llt_softap2, View.VISIBLE);
        setVisibility(R.id.llt_softap3, View.GONE);
        setVisibility(R.id.llt_softap4, View.GONE);
        setVisibility(R.id.tvBaseBarLeft, View.VISIBLE);
        setVisibility(R.id.llt_softap_fail, View.GONE);


    }

    /**
     * 配置路由器账密
     */
    public void showSoftAP3() {

        initBaseTitleBar("路由器Wi-Fi设置");


        setVisibility(R.id.soft_ap_step_llt, View.VISIBLE);

        tv_soft_ap1.setSelected(false);
        tv_soft_ap2.setSelected(false);
        tv_soft_ap3.setSelected(true);
        tv_soft_ap4.setSelected(false);

        setVisibility(R.id.llt_softap1, View.GONE);
        setVisibility(R.id.llt_softap2, View.GONE);
        setVisibility(R.id.llt_softap3, View.VISIBLE);
        setVisibility(R.id.llt_softap4, View.GONE);
        setVisibility(R.id.llt_softap_fail, View.GONE);
        setVisibility(R.id.tvBaseBarLeft, View.VISIBLE);


    }

    /**
     * 配置中
     */
    public void showSoftAP4(){

        initBaseTitleBar("配置中");
        ((AnimationDrawable)iv_config_loading.getDrawable()).start();

        // The left title-bar view is made INVISIBLE, not GONE, so the bar keeps its layout; every
        // other state method sets it back to VISIBLE.
        setVisibility(R.id.tvBaseBarLeft, View.INVISIBLE);


        setVisibility(R.id.soft_ap_step_llt, View.VISIBLE);

        tv_soft_ap1.setSelected(false);
        tv_soft_ap2.setSelected(false);
        tv_soft_ap3.setSelected(false);
        tv_soft_ap4.setSelected(true);

        setVisibility(R.id.llt_softap1, View.GONE);
        setVisibility(R.id.llt_softap2, View.GONE);
        setVisibility(R.id.llt_softap3, View.GONE);
        setVisibility(R.id.llt_softap4, View.VISIBLE);
        setVisibility(R.id.llt_softap_fail, View.GONE);


    }

    /**
     * isBinding picks the failure form: true shows the binding-failure text and the button row
     * under its own title, false shows the connection-failure text with no buttons.
     */
    public void showFail(boolean isBinding){

        setVisibility(R.id.tvBaseBarLeft, View.VISIBLE);

        // Unlike every step method, this hides the step bar, so only the failure pane remains of
        // the flow.
        setVisibility(R.id.soft_ap_step_llt, View.GONE);
        setVisibility(R.id.llt_softap1, View.GONE);
        setVisibility(R.id.llt_softap2, View.GONE);
        setVisibility(R.id.llt_softap3, View.GONE);
        setVisibility(R.id.llt_softap4, View.GONE);


        setVisibility(R.id.llt_softap_fail, View.VISIBLE);

        if (isBinding) {
            initBaseTitleBar("配置失败");

            setVisibility(R.id.soft_connect_fail_tv, View.GONE);
            setVisibility(R.id.soft_bind_fail_tv, View.VISIBLE);
            setVisibility(R.id.soft_fail_btn_rlt, View.VISIBLE);

        } else {

            initBaseTitleBar("连接失败");

            setVisibility(R.id.soft_connect_fail_tv, View.VISIBLE);
            setVisibility(R.id.soft_bind_fail_tv, View.GONE);
            setVisibility(R.id.soft_fail_btn_rlt, View.GONE);

        }

    }

    @SuppressWarnings("deprecation")
    public void initPopupWindow(List<ScanResult> deviceList, AdapterView.OnItemClickListener onItemClickListener) {

        // Items come from the passed scan results, and clicks go to the caller's listener, which
        // receives the list position.
        View contentView = LayoutInflater.from(getBaseContext()).inflate(R.layout.pop_wifi_list, null);

        ListView lv_device = (ListView) contentView.findViewById(R.id.devices_lv);

        WifiSSIDAdapter deviceAdapter = new WifiSSIDAdapter(deviceList);

        lv_device.setAdapter(deviceAdapter);
        lv_device.setOnItemClickListener(onItemClickListener);

        // Width is read from the SSID row now and is 0 if the row has not been laid out yet, which
        // is why showWifiPop reads it again. Height is fixed at 200 dp converted to pixels, and
        // the last argument makes the popup focusable.
        pop_device_list = new PopupWindow(contentView, llt_wifi_ssid.getWidth(),
                PxUtil.dip2px(getBaseContext(), 200), true);

        pop_device_list.setTouchable(true);
        // A transparent background is set together with outside-touchable so taps outside the
        // popup can dismiss it.
        pop_device_list.setBackgroundDrawable(new ColorDrawable(0));
        pop_device_list.setOutsideTouchable(true);

    }



    /**
     * Needs initPopupWindow first, since pop_device_list is only assigned there.
     */
    public void showWifiPop() {
        pop_device_list.setWidth(llt_wifi_ssid.getWidth());
        pop_device_list.showAsDropDown(llt_wifi_ssid);
    }

    public void dismissWifiPop() {
        // The null check lets this run before the popup has ever been built.
        if (pop_device_list != null) {
            pop_device_list.dismiss();
        }
    }
    /**
     * Only an input type of exactly 145 switches to 129 with login_password_look; any other type,
     * such as the layout's initial one, switches to 145 with recipe_info_look, so the first tap
     * from a non-145 start lands on 145.
     */
    public void isShowPwd(){

        if(et_wifi_pwd.getInputType() == 145){
            et_wifi_pwd.setInputType(129);
            iv_show_pwd.setImageResource(R.drawable.login_password_look);
        }else{
            et_wifi_pwd.setInputType(145);//显示密码
            iv_show_pwd.setImageResource(R.drawable.recipe_info_look);
        }

    }
}
