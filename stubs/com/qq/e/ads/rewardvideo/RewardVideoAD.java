/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), not the real SDK: loadAD reports the ad loaded and
 * cached at once, valid for 30 minutes of elapsedRealtime; showAD reports it shown, exposed, rewarded,
 * complete and closed, at once. Nothing is fetched or played.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;

public class RewardVideoAD {

    private final RewardVideoADListener listener;
    private long expireTimestamp;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void loadAD() {
        expireTimestamp = SystemClock.elapsedRealtime() + 30 * 60 * 1000L;
        listener.onADLoad();
        listener.onVideoCached();
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public void showAD() {
        listener.onADShow();
        listener.onADExpose();
        listener.onReward(new HashMap<>());
        listener.onVideoComplete();
        listener.onADClose();
    }
}
