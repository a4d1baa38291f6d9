/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), not the real SDK: collects a share and,
 * on share(), reports it to the listener as done (onStart, then onResult) on the main thread.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener == null) {
            return;
        }
        SHARE_MEDIA shared = platform;
        UMShareListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            target.onStart(shared);
            target.onResult(shared);
        });
    }
}
