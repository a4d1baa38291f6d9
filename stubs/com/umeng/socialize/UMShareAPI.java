/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), not the real SDK: isInstall asks the
 * PackageManager; getPlatformInfo answers, on the main thread, with a profile made from this
 * device (openid/unionid/uid = Settings.Secure.ANDROID_ID, a name from the device model, the
 * app's icon as iconurl) instead of signing in to the platform.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public final class UMShareAPI {

    /** action passed to UMAuthListener for getPlatformInfo. */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        int icon = context.getApplicationInfo().icon;
        Map<String, String> data = new HashMap<>();
        data.put("openid", androidId);
        data.put("unionid", androidId);
        data.put("uid", androidId);
        data.put("name", Build.MODEL);
        data.put("iconurl", icon == 0 ? "" : "android.resource://" + context.getPackageName() + "/" + icon);
        handler.post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, ACTION_GET_PROFILE, data);
        });
    }
}
