/*
 * Initializes the TTAdSdk ad SDK and then hands out its ad manager. init builds a config and
 * starts TTAdSdk.init; only the success callback sets the static sInit flag, while the caller's
 * callback runs on both success and failure. getAdManager throws until that flag is set, so it
 * must come after a successful init.
 */
package com.landedor.team.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.landedor.team.App;

public class TTAdManagerHolder {

    /**
     * Static, so it holds for the whole process; false until a successful init.
     */
    private static boolean sInit;

    public static boolean setInitialized(boolean init) {
        // Returns the value just assigned, so the call can also serve as an expression.
        return sInit = init;
    }

    private static TTAdConfig buildConfig(Context context) {
        TTAdConfig config=new TTAdConfig.Builder()
                .appId("5226031")
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName("xiaoqi")
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(true) //是否开启调试模式
                .supportMultiProcess(false) //是否支持多进程，true支持
                .build();
        // When App reports the Huawei/Vivo consent case, direct download is set with no network
        // types; otherwise types 4, 5 and 3 are passed.
        if (App.getApp().isHuaweiOrVivoAndConsented()) {
            config.setDirectDownloadNetworkType();
        } else {
            config.setDirectDownloadNetworkType(4, 5, 3);
        }
        return config;
    }

    public static TTAdManager getAdManager() {
        // Fails with a RuntimeException rather than returning a manager from an SDK that has not
        // finished initializing.
        if (sInit == false) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context, Callback callback) {
        // After success, further init calls are ignored and their callbacks never run; after a
        // failure sInit stays false, so init can be retried.
        if (sInit == false) {
            TTAdSdk.init(context, buildConfig(context), new TTAdSdk.InitCallback() {
                @Override
                public void fail(int code, String message) {
                    // The caller is not told that init failed; a later getAdManager call reveals
                    // it by throwing.
                    callback.onFinish();
                }

                @Override
                public void success() {
                    // The flag is set before onFinish so the callback can already call
                    // getAdManager.
                    setInitialized(true);
                    callback.onFinish();
                }
            });
        }
    }

    public interface Callback {
        void onFinish();
    }
}
