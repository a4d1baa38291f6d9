/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), not the real SDK: render() hands back
 * a plain placeholder view, then reports the ad shown if the caller has put that view in a
 * container. Tapping the placeholder reports a click.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import standin.Placeholder;

public class TTNativeExpressAd {

    private final TextView expressView;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        expressView = Placeholder.ad(new TextView(context), v -> {
            if (listener != null) {
                listener.onAdClicked(v, 0);
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        if (listener == null) {
            return;
        }
        listener.onRenderSuccess(expressView, 0, 0);
        if (expressView.getParent() != null) {
            listener.onAdShow(expressView, 0);
        }
    }

    public void destroy() {
        listener = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
