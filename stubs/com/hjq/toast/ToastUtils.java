/*
 * Stand-in for the Toaster library (com.hjq.toast), not the real library: shows a short
 * android.widget.Toast on the main thread, replacing the one shown before.
 */
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Application application;
    private static Toast current;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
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

    /** The application given to init, else the process's current application. */
    private static Context context() {
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("ToastUtils.init(Application) was not called", e);
            }
        }
        return application;
    }
}
