/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), not the real SDK: a loaded draw ad; its view is
 * never taken, so it is never shown and reports nothing.
 */
package com.kwad.sdk.api;

public class KsDrawAd {

    KsDrawAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }
}
