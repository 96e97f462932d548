// Stand-in for ShareSDK's Platform: nothing is sent anywhere. share/authorize/showUser answer their
// listener later on the main thread; system property standin.share = cancel|error makes them answer so,
// otherwise they complete. A login (authorize/showUser) answers with a local account of this platform.
package cn.sharesdk.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Stub: nothing is sent to any platform or client app, unlike ShareSDK; each result is made up in
 * this process, and accounts are kept only in a static map for the life of the process.
 */
public abstract class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_AUTHORIZING = 1, ACTION_USER_INFOR = 8, ACTION_SHARE = 9;
    // 账号按平台保存，进程内有效
    private static final Map<String, PlatformDb> DBS = new HashMap<String, PlatformDb>();

    private final String name;
    private PlatformActionListener listener;

    protected Platform(Context context, String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        synchronized (DBS) {
            PlatformDb db = DBS.get(name);
            if (db == null) DBS.put(name, db = new PlatformDb());
            return db;
        }
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored here; in ShareSDK it chooses between the platform's client app and web
     * authorization.
     */
    public void SSOSetting(boolean disable) {
    }

    public boolean isValid() {
        return getDb().token.length() > 0;
    }

    public void removeAccount() {
        PlatformDb db = getDb();
        db.token = "";
        db.userId = null;
        db.userName = null;
    }

    public void authorize() {
        answer(ACTION_AUTHORIZING, null, null);
    }

    /**
     * The account argument is ignored, and the result is the same made-up local account that
     * authorize gives.
     */
    public void showUser(String account) {
        answer(ACTION_USER_INFOR, null, null);
    }

    public void share(ShareParams sp) {
        Map<String, Object> p = sp.params;
        boolean noImage = p.get("imageData") == null && p.get("imageUrl") == null
                && (p.get("imagePath") == null || !new File((String) p.get("imagePath")).exists());
        answer(ACTION_SHARE, Integer.valueOf(SHARE_IMAGE).equals(p.get("shareType")) && noImage
                ? new IllegalArgumentException("image not found") : null, new HashMap<String, Object>(p));
    }

    /** shared: what was shared (null for a login, which answers with the account). */
    private void answer(final int action, final Throwable error, final HashMap<String, Object> shared) {
        final String mode = System.getProperty("standin.share", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if ("cancel".equals(mode)) {
                    listener.onCancel(Platform.this, action);
                } else if (error != null || "error".equals(mode)) {
                    listener.onError(Platform.this, action, error != null ? error : new RuntimeException("share failed"));
                } else {
                    HashMap<String, Object> map = shared != null ? shared : new HashMap<String, Object>();
                    if (shared == null) {
                        PlatformDb db = getDb();
                        db.userId = "local-" + name;
                        db.userName = name + "用户";
                        db.token = "token-" + db.userId;
                        map.put("id", db.userId);
                        map.put("nickname", db.userName);
                    }
                    listener.onComplete(Platform.this, action, map);
                }
            }
        });
    }

    public static class ShareParams {
        final Map<String, Object> params = new HashMap<String, Object>();

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setImagePath(String imagePath) {
            params.put("imagePath", imagePath);
        }

        public void setImageData(Bitmap imageData) {
            params.put("imageData", imageData);
        }
    }
}
