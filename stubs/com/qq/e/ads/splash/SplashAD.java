/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), not the real SDK: fetchAndShowIn puts a plain
 * placeholder with the word 广告 in the container and reports the ad loaded, presented, exposed and
 * dismissed, at once; nothing is fetched. Tapping the placeholder reports a click.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.TextView;

import standin.Placeholder;

public class SplashAD {

    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        TextView view = Placeholder.ad(new TextView(container.getContext()), v -> listener.onADClicked());
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
        listener.onADPresent();
        listener.onADExposure();
        listener.onADDismissed();
    }
}
