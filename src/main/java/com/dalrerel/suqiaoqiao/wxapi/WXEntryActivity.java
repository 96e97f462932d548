/*
 * Handles WeChat SDK traffic for login and sharing. When started with the isWx extra, it sends an
 * authorization request and closes; WeChat's reply comes back through handleIntent to onResp. A
 * successful login reply carries a code that is exchanged over the network for a token, and the
 * token's openid and access_token then fetch the user's profile. The parsed unionid, nickname, sex
 * and avatar URL are stored in MyGloble fields. Any other response type is treated as a share
 * result and reported with a toast.
 */
package com.dalrerel.suqiaoqiao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.utils.NetUtils;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
    String prePayId, money, mode;
    StringBuffer sb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wechat_entry_layout);
        // Registration and handleIntent run on every launch, so the same activity both sends
        // requests and receives WeChat's results.
        api = WXAPIFactory.createWXAPI(this, MyGloble.APP_ID);
        api.registerApp(MyGloble.APP_ID);
        api.handleIntent(getIntent(), this);
        if (getIntent().getBooleanExtra("isWx", false)) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            // Login is sent and the activity finishes at once; the reply arrives in a later launch
            // of this activity.
            api.sendReq(req);
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() matched to the intent just handled while
        // the activity is already running.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    // 微信发送的请求将回调到onReq方法
    @Override
    public void onReq(BaseReq arg0) {

    }

    // 发送到微信请求的响应结果
    @Override
    public void onResp(BaseResp resp) {
        String result = "";
        Log.e("response", "onPayFinish,errCode=" + resp.getType());
        // Any type other than an auth response falls to the share branch.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {// 登录回调
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    result = "拒绝";
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = "取消";
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    result = "成功";
                    break;
                default:
                    result = "未知";
                    break;
            }
            // On success the activity stays open while the token and profile requests run; every
            // other outcome shows its result text and closes.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // Only auth responses reach this cast; their code is the one-time value exchanged
                // for a token.
                SendAuth.Resp sendResp = (SendAuth.Resp) resp;
                String code = sendResp.code;
                NetUtils netUtils = new NetUtils(this);
                // The second argument is the name of the method below that parses the token
                // response.
                netUtils.getWechatToken(code, "getWechatToken");
                return;
            } else {
                Toast.makeText(this, result, Toast.LENGTH_LONG).show();
                finish();
            }
        } else {// 分享回调
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    result = "分享被拒绝,请重试";
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = "取消分享";
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    // A successful share also sets a global flag, besides the toast.
                    MyGloble.isWechatShareSuccess = true;
                    result = "分享成功";
                    break;
                default:
                    result = "未知错误,请重试";
                    break;
            }
            Toast.makeText(this, result, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    public void getWechatToken(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // getString throws when a key is missing, so a reply without unionid, openid or
            // access_token ends in the catch below with a failure toast.
            MyGloble.Wechat_token = jsonObject.getString("unionid");
            NetUtils netUtils = new NetUtils(WXEntryActivity.this);
            // Starts the profile request; the activity stays open until getWechatInfo finishes it.
            netUtils.getWechatInfo(jsonObject.getString("openid"), jsonObject.getString("access_token"), "getWechatInfo");
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "授权失败", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    public void getWechatInfo(String result) {
        try {
            Log.e("wechet", result);
            JSONObject jsonObject = new JSONObject(result);
            MyGloble.Wechat_nickname = jsonObject.getString("nickname");
            MyGloble.Wechat_sex = jsonObject.getInt("sex");
            // Any backslash in the avatar URL is removed before it is stored.
            MyGloble.Wechat_img = jsonObject.getString("headimgurl").replace("\\", "");
            Log.e("img", MyGloble.Wechat_img);
            // Closing here is the normal end of the login flow.
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "授权失败", Toast.LENGTH_LONG).show();
            finish();
        }
    }

}
