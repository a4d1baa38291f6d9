/*
 * Stand-in for the Pangle content SDK (com.bytedance.sdk.dp), not the real SDK: news feed events; the
 * placeholder feed has no items, so none is reported.
 */
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPNewsListener {

    public void onDPNewsLike(Map<String, Object> extras, IDPNativeData data) {
    }
}
