// Stand-in for the WeChat SDK's WXAPIFactory. No WeChat app is involved: sendReq of a login request
// answers, later on the main thread, by starting <package>.wxapi.WXEntryActivity with the answer in
// its extras, as WeChat does; handleIntent there hands it to onResp. The answer is an authorization
// code "standin-wx-code" (system property standin.share = cancel|error answers ERR_USER_CANCEL or
// ERR_AUTH_DENIED instead).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {
    private static final String TYPE = "standin_wx_type", ERR = "standin_wx_errCode", CODE = "standin_wx_code", STATE = "standin_wx_state";

    public static IWXAPI createWXAPI(final Context context, String appId) {
        final Context app = context.getApplicationContext();
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                // Always true here, even without WeChat; the SDK returns false when registration
                // fails.
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || intent.getIntExtra(TYPE, 0) != ConstantsAPI.COMMAND_SENDAUTH) return false;
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = intent.getIntExtra(ERR, BaseResp.ErrCode.ERR_OK);
                resp.code = intent.getStringExtra(CODE);
                resp.state = intent.getStringExtra(STATE);
                handler.onResp(resp);
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Only a login request is answered; the SDK also sends share messages and other
                // kinds.
                if (!(req instanceof SendAuth.Req)) return false;
                String mode = System.getProperty("standin.share", "");
                int err = "cancel".equals(mode) ? BaseResp.ErrCode.ERR_USER_CANCEL
                        : "error".equals(mode) ? BaseResp.ErrCode.ERR_AUTH_DENIED : BaseResp.ErrCode.ERR_OK;
                final Intent answer = new Intent().setClassName(app, app.getPackageName() + ".wxapi.WXEntryActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(TYPE, ConstantsAPI.COMMAND_SENDAUTH)
                        .putExtra(ERR, err).putExtra(STATE, ((SendAuth.Req) req).state);
                if (err == BaseResp.ErrCode.ERR_OK) answer.putExtra(CODE, "standin-wx-code");
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        app.startActivity(answer);
                    }
                });
                return true;
            }
        };
    }
}
