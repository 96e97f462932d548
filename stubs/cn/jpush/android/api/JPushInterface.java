// Stand-in for JPush's JPushInterface: no push service is reached and no push arrives; the calls are
// accepted, and setAlias answers its callback later on the main thread with code 0 and the alias.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {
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
}
