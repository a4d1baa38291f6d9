/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), not the real SDK: the banner is a plain placeholder
 * with the word 广告. loadAD reports it received and exposed at once; nothing is fetched. Tapping it
 * reports a click.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.TextView;

import standin.Placeholder;

public class UnifiedBannerView extends TextView {

    private UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
        Placeholder.ad(this, v -> {
            if (this.listener != null) {
                this.listener.onADClicked();
            }
        });
    }

    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        if (listener == null) {
            return;
        }
        listener.onADReceive();
        listener.onADExposure();
    }

    public void destroy() {
        listener = null;
    }
}
