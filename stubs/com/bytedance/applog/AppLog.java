/*
 * Stand-in for the AppLog SDK (com.bytedance.applog), not the real SDK: init does nothing and nothing
 * is sent.
 */
package com.bytedance.applog;

import android.content.Context;

public final class AppLog {

    private AppLog() {
    }

    public static void init(Context context, InitConfig config) {
    }
}
