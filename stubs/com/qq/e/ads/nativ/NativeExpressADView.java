/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), not the real SDK: the ad view is a plain placeholder
 * with the word 广告. render() reports it rendered and exposed at once; tapping it reports a click.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.TextView;

import standin.Placeholder;

import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends TextView {

    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        Placeholder.ad(this, v -> listener.onADClicked(this));
    }

    public AdData getBoundData() {
        return () -> 1;
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
    }

    public void render() {
        listener.onRenderSuccess(this);
        listener.onADExposure(this);
    }
}
