/*
 * Stand-in for the Pangle content SDK (com.bytedance.sdk.dp), not the real SDK: news widget settings.
 */
package com.bytedance.sdk.dp;

public class DPWidgetNewsParams {

    private DPWidgetNewsParams() {
    }

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        return this;
    }
}
