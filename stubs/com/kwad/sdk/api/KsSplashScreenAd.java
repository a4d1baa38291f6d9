/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), not the real SDK: getView hands back a plain
 * placeholder with the word 广告 and reports the ad's show started and ended, at once. Tapping the
 * placeholder reports a click.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import standin.Placeholder;

public class KsSplashScreenAd {

    KsSplashScreenAd() {
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        TextView view = Placeholder.ad(new TextView(context), v -> listener.onAdClicked());
        listener.onAdShowStart();
        listener.onAdShowEnd();
        return view;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }
}
