// Stand-in for ShareSDK's entry point: hands out the platform named.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Only these five names resolve here; any other platform that ShareSDK supports gives null.
 */
public class ShareSDK {
    public static Platform getPlatform(Context context, String name) {
        if (SinaWeibo.NAME.equals(name)) return new SinaWeibo(context);
        if (QQ.NAME.equals(name)) return new QQ(context);
        if (QZone.NAME.equals(name)) return new QZone(context);
        if (Wechat.NAME.equals(name)) return new Wechat(context);
        if (WechatMoments.NAME.equals(name)) return new WechatMoments(context);
        return null;
    }
}
