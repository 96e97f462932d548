// Stand-in for ShareSDK's QQ空间(QZone) platform (see cn.sharesdk.framework.Platform).
package cn.sharesdk.tencent.qzone;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    public QZone(Context context) {
        super(context, NAME);
    }
}
