// Stand-in for Umeng's MobclickAgent: page analytics are accepted and sent nowhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
