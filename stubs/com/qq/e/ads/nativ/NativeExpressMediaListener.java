/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), not the real SDK: video events of an express ad; the
 * stand-in plays no video, so none of these is called.
 */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeExpressMediaListener {
    void onVideoInit(NativeExpressADView adView);

    void onVideoReady(NativeExpressADView adView, long videoDuration);

    void onVideoLoading(NativeExpressADView adView);

    void onVideoError(NativeExpressADView adView, AdError error);

    void onVideoCached(NativeExpressADView adView);

    void onVideoStart(NativeExpressADView adView);

    void onVideoPause(NativeExpressADView adView);

    void onVideoComplete(NativeExpressADView adView);

    void onVideoPageOpen(NativeExpressADView adView);

    void onVideoPageClose(NativeExpressADView adView);
}
