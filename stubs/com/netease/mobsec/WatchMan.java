/*
 * Stand-in for the NetEase Yidun device-check SDK (com.netease.mobsec), not the real SDK: init
 * reports success, and getToken hands back a fresh token, both on the main thread after the call
 * returns, as the real SDK answers asynchronously.
 */
package com.netease.mobsec;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class WatchMan {

    /** Code the callbacks get on success. */
    private static final int SUCCESS = 200;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private WatchMan() {
    }

    public static void init(Context context, String productId, WatchManConf conf, InitCallback callback) {
        HANDLER.post(() -> callback.onResult(SUCCESS, "init success"));
    }

    /** This stand-in collects nothing, so the switch has no effect. */
    public static void setSeniorCollectStatus(boolean enabled) {
    }

    public static void getToken(GetTokenCallback callback) {
        String token = UUID.randomUUID().toString().replace("-", "");
        HANDLER.post(() -> callback.onResult(SUCCESS, "success", token));
    }
}
