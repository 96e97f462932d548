/*
 * Runs a service screen whose click handler branches on the tapped view's id. The phone and QQ
 * entries record which popup they open in POPUPWINDOW_TYPE, and the shared confirm button later
 * reads that value to decide whether to dial or to start a QQ conversation. Two other entries open
 * fixed documents through ACTION_VIEW intents. A further entry prepares the remote-assistance and
 * chat managers and then opens ChatActivity. A radio group switches the delegate between the
 * after-sales and instructions panes.
 */
package com.dalrerel.suqiaoqiao.me.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnRadioGroupCheckedChange;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.me.delegate.HouseKeeperDelegate;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zalnolio.cchelper.im.CChelperUIManager;
import com.zalnolio.cchelper.im.ChatActivity;
import com.zalnolio.smartsdk.RemoteAssistanceManager;

import org.json.JSONObject;

public class HouseKeeperActivity extends BaseActvity<HouseKeeperDelegate> {

    /**
     * This is the only state shared between clicks. It stays 0 until the phone or QQ entry is
     * tapped, so pressing confirm before either of them does nothing.
     */
    private int POPUPWINDOW_TYPE = 0; // 1-拨打电话//2-QQ客服

    BaseUiListener baseUiListener;
    Tencent mTencent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        baseUiListener = new BaseUiListener();
        // The instance is created once per onCreate and is used only by the QQ branch of confirm;
        // the result forwarding below goes through the static Tencent method instead.
        mTencent = Tencent.createInstance("QQ_APP_ID", getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * The annotation binds the listed view ids to this method. Dispatch happens through the R.id
     * cases below, so a bound id with no matching case is only logged.
     */
    @OnClick({2131558605, 2131558542, 2131558543, 2131558544, 2131558546, 2131558553, 2131558550, 2131558554,
            2131558549})
    @Override
    public void onClick(View v) {
        log("点击了==" + v.getId());
        switch (v.getId()) {
            case R.id.tv_phone:
                POPUPWINDOW_TYPE = 1;
                viewDelegate.showPhonePopupwindow();
                break;

            case R.id.tv_qqService:
                POPUPWINDOW_TYPE = 2;
                viewDelegate.showQQPopupwindow();
                break;
            // Both manual entries hand a fixed document address to whichever installed app handles
            // ACTION_VIEW; no app of this program is involved.
            case R.id.tv_xian100:
                Intent xian100Intent = new Intent();
                xian100Intent.setAction("android.intent.action.VIEW");
                Uri xian100Url = Uri.parse("http://downloads.example/download/CYSB50FS9Q-SM%20VER1.0.pdf");
                xian100Intent.setData(xian100Url);
                startActivity(xian100Intent);
                break;
            case R.id.tv_dianyaliguo:
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://downloads.example/download/CYSBXXFSW20Q-SM%20VER1.0.pdf");
                intent.setData(content_url);
                startActivity(intent);
                break;
            case R.id.tvBaseBarLeft:
                finish();
                break;
            // Confirm acts on whichever popup was opened last. With 1 it opens the dialer
            // prefilled through ACTION_DIAL, so the user still has to place the call. With 2 it
            // starts a QQ conversation.
            case R.id.bt_confirm:
                if (POPUPWINDOW_TYPE == 1) {
                    Intent intent_tel = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "40000000000"));
                    startActivity(intent_tel);
                } else if (POPUPWINDOW_TYPE == 2) {
                    mTencent.startWPAConversation(this, "10000000", "");
                }
                break;
            // The managers are initialized before the direct-mode connection is started with empty
            // arguments. Only then is the chat screen opened, with a fixed userId extra.
            case R.id.cchelper_llt:
                RemoteAssistanceManager.getInstance().init(getApplicationContext());
                RemoteAssistanceManager.getInstance().setCustomMode(true);
                CChelperUIManager.getInstance().init(getApplicationContext());
                RemoteAssistanceManager.getInstance().startConnectDirectMode("", "");
                Intent chatIntent = new Intent(this, ChatActivity.class);
                chatIntent.putExtra("userId", "智能客服");
                startActivity(chatIntent);
                break;
            case R.id.tv_address:
                nextActivity(OutletsActivity.class);
                break;
            default:
                break;
        }

    }

    /**
     * Results are forwarded to Tencent so QQ flows can finish. Every callback of the listener is
     * empty, so the outcome is discarded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, baseUiListener);
    }

    /**
     * Only the two radio ids below are handled; any other checked id leaves the panes as they are.
     */
    @OnRadioGroupCheckedChange(2131558538)
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_afterSale) {//售后服务
            viewDelegate.showAfterSales();
        } else if (checkedId == R.id.rb_instructions) {//使用说明
            viewDelegate.showInstructions();
        }
    }

    /**
     * Implemented only to be passed to onActivityResultData. Completions, errors and cancels all
     * end in empty methods.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
        }

        protected void doComplete(JSONObject values) {
        }

        @Override
        public void onError(UiError e) {
        }

        @Override
        public void onCancel() {
        }
    }

}
