/*
 * Stand-in for the Toaster library (com.hjq.toast), not the real library: the toast contract that
 * the app's ActivityToast implements.
 */
package com.hjq.toast.config;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public interface IToast {

    void show();

    void cancel();

    void setText(int id);

    void setText(CharSequence text);

    void setView(View view);

    View getView();

    void setDuration(int duration);

    int getDuration();

    void setGravity(int gravity, int xOffset, int yOffset);

    int getGravity();

    int getXOffset();

    int getYOffset();

    void setMargin(float horizontalMargin, float verticalMargin);

    float getHorizontalMargin();

    float getVerticalMargin();

    /** The view itself when it is a TextView, else the one with id android.R.id.message, else the first TextView inside; null when there is none. */
    default TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        View message = view.findViewById(android.R.id.message);
        if (message instanceof TextView) {
            return (TextView) message;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView textView = findTextView(group.getChildAt(i));
                if (textView != null) {
                    return textView;
                }
            }
        }
        return null;
    }
}
