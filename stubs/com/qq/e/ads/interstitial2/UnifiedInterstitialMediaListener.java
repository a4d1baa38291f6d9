/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), not the real SDK: video events of an interstitial;
 * the stand-in plays no video, so none of these is called.
 */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialMediaListener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoReady(long videoDuration);

    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();

    void onVideoPageOpen();

    void onVideoPageClose();

    void onVideoError(AdError error);
}
