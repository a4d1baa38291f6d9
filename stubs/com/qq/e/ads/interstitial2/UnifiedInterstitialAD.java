/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), not the real SDK: loadAD / loadFullScreenAD report
 * the ad received, cached and rendered at once; show / showFullScreenAD report it opened, exposed and
 * closed, at once. Nothing is fetched or played.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;

public class UnifiedInterstitialAD {

    private final UnifiedInterstitialADListener listener;
    private boolean loaded;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setVideoOption(VideoOption videoOption) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
    }

    public void loadAD() {
        deliver();
    }

    public void loadFullScreenAD() {
        deliver();
    }

    public boolean isValid() {
        return loaded;
    }

    public void show() {
        present();
    }

    public void showFullScreenAD(Activity activity) {
        present();
    }

    private void deliver() {
        loaded = true;
        listener.onADReceive();
        listener.onVideoCached();
        listener.onRenderSuccess();
    }

    private void present() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onADOpened();
        listener.onADExposure();
        listener.onADClosed();
    }
}
