/*
 * Stand-in for the Toaster library (com.hjq.toast), not the real library: shows an ActivityToast's
 * view in the activity's own window for the toast's duration.
 */
package com.hjq.toast;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * show() works on the main thread and first calls cancel(), so a second show replaces the earlier
 * view and drops its pending removal. Nothing is added when the toast has no view or the activity
 * is finishing.
 */
public final class ToastImpl {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final Activity activity;
    private final ActivityToast toast;
    private View shownView;
    private final Runnable cancelRunnable = this::cancel;

    public ToastImpl(Activity activity, ActivityToast toast) {
        this.activity = activity;
        this.toast = toast;
    }

    public void show() {
        HANDLER.post(() -> {
            cancel();
            View view = toast.getView();
            if (view == null || activity.isFinishing()) {
                return;
            }
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.format = PixelFormat.TRANSLUCENT;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            params.windowAnimations = toast.getAnimationsId();
            params.gravity = toast.getGravity();
            params.x = toast.getXOffset();
            params.y = toast.getYOffset();
            params.horizontalMargin = toast.getHorizontalMargin();
            params.verticalMargin = toast.getVerticalMargin();
            activity.getWindowManager().addView(view, params);
            shownView = view;
            HANDLER.postDelayed(cancelRunnable,
                    toast.getDuration() == Toast.LENGTH_LONG ? toast.getLongDuration() : toast.getShortDuration());
        });
    }

    public void cancel() {
        HANDLER.removeCallbacks(cancelRunnable);
        if (shownView != null) {
            activity.getWindowManager().removeViewImmediate(shownView);
            shownView = null;
        }
    }
}
