/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), not the real SDK: always ready; showing
 * reports the video started, ended, the reward verified and the page dismissed, at once. Nothing is
 * played.
 */
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd {

    private RewardAdInteractionListener listener;

    KsRewardVideoAd() {
    }

    public boolean isAdEnable() {
        return true;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (listener == null) {
            return;
        }
        listener.onVideoPlayStart();
        listener.onVideoPlayEnd();
        listener.onRewardVerify();
        listener.onPageDismiss();
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);
    }
}
