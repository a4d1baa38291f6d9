/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), not the real SDK: the feed view is a plain
 * placeholder with the word 广告; once the view sits in a container, setting the listener reports the
 * ad shown. Tapping the placeholder reports a click.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import standin.Placeholder;

public class KsFeedAd {

    private TextView feedView;
    private AdInteractionListener listener;

    KsFeedAd() {
    }

    public void setVideoPlayConfig(KsAdVideoPlayConfig config) {
    }

    public View getFeedView(Context context) {
        if (feedView == null) {
            feedView = Placeholder.ad(new TextView(context), v -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
        }
        return feedView;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        if (feedView != null && feedView.getParent() != null) {
            listener.onAdShow();
        }
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
