/*
 * Stand-in for the Toaster library (com.hjq.toast), not the real library: shows a short
 * android.widget.Toast on the main thread, replacing the one shown before.
 */
package com.hjq.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Toast current;

    private ToastUtils() {
    }

    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        HANDLER.post(() -> {
            if (current != null) {
                current.cancel();
            }
            current = Toast.makeText(context(), text, Toast.LENGTH_SHORT);
            current.show();
        });
    }

    /** The process's current application. */
    private static Context context() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no current application", e);
        }
    }
}
