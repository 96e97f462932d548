// Stand-in for the QQ open SDK's Tencent: no QQ app is involved, a QQ service conversation is only
// logged, and no activity result ever belongs to it.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int startWPAConversation(Activity activity, String uin, String msg) {
        Log.i("Tencent", "QQ conversation with " + uin + " (app " + appId + "): " + msg);
        return 0;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
