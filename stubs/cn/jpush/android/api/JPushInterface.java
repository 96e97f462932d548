// Stand-in for JPush's JPushInterface: no push service is reached; the calls are accepted, and setAlias
// answers its callback later on the main thread with code 0 and the alias. push(...) is the stand-in's
// own hook: it delivers a custom message to the app as the push service does, a broadcast of
// ACTION_MESSAGE_RECEIVED with the text in EXTRA_MESSAGE.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    /**
     * Empty here; JPush itself resumes the push service, and stopPush stops it.
     */
    public static void resumePush(Context context) {
    }

    public static void stopPush(Context context) {
    }

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, null);
            }
        });
    }

    /** The stand-in's hook: a custom message for the app. */
    public static void push(Context context, String message) {
        context.sendBroadcast(new Intent(ACTION_MESSAGE_RECEIVED).addCategory(context.getPackageName())
                .setPackage(context.getPackageName()).putExtra(EXTRA_MESSAGE, message));
    }
}
