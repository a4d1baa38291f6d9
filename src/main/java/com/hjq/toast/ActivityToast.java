/*
 * Holds a toast's settings (view, duration, gravity, offsets, margins, animation style, and short
 * and long display times) and hands showing and cancelling to a ToastImpl. The ToastImpl is built
 * over the given Activity and receives this object, so it can read the stored values through the
 * getters. The setters only store values; nothing here applies them to the view.
 */
package com.hjq.toast;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.config.IToast;

public class ActivityToast implements IToast {

    /** ToastImpl 逻辑实现 */
    private final ToastImpl impl;
    /** Toast 显示时长  */
    private int duration;
    /** Toast 布局对象  */
    private View view;
    /** Toast 对齐方式  */
    private int gravity;
    /** Toast 横向偏移  */
    private int xOffset;
    /** Toast 纵向偏移  */
    private int yOffset;
    /** Toast 横向间距  */
    private float horizontalMargin;
    /** Toast 纵向间距  */
    private float verticalMargin;
    /** Toast 的显示和隐藏的动画 */
    private int animationStyle = android.R.style.Animation_Toast;
    /** 短吐司显示的时长 */
    private int shortDuration = 2000;
    /** 长吐司显示的时长 */
    private int longDuration = 3500;
    /** Toast 文本对象  */
    private TextView textView;

    public ActivityToast(Activity activity) {
        // impl is final, so this one ToastImpl serves every show and cancel on this toast.
        impl = new ToastImpl(activity, this);
    }

    /**
     * {@link IToast}
     */

    @Override
    public void setView(View view) {
        this.view = view;
        // A null view also clears textView, so later setText calls do nothing instead of writing
        // into a text view from an earlier layout.
        if (this.view == null) {
            textView = null;
        } else {
            // The text view is looked up once here and cached; if findTextView yields null,
            // setText(CharSequence) ignores all text.
            textView = findTextView(this.view);
        }
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void setText(int id) {
        // The view is needed for its Resources, so with no view set the string id is ignored
        // rather than resolved.
        if (view == null) {
            return;
        }
        setText(view.getResources().getString(id));
    }

    @Override
    public void setText(CharSequence charSequence) {
        // Text is dropped silently when no view was set or no text view was found in it.
        if (textView == null) {
            return;
        }
        textView.setText(charSequence);
    }

    @Override
    public void setDuration(int duration) {
        // Stored as given, with no check against the short and long durations.
        this.duration = duration;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public int getXOffset() {
        return xOffset;
    }

    @Override
    public int getYOffset() {
        return yOffset;
    }

    @Override
    public float getHorizontalMargin() {
        return horizontalMargin;
    }

    @Override
    public float getVerticalMargin() {
        return verticalMargin;
    }

    /** 短吐司显示的时长 */
    public int getShortDuration(){
        // Defaults to 2000 until setShortDuration changes it.
        return this.shortDuration;
    }

    /** 长吐司显示的时长 */
    public int getLongDuration(){
        // Defaults to 3500 until setLongDuration changes it.
        return this.longDuration;
    }

    /** Toast 的显示和隐藏的动画 */
    public int getAnimationsId(){
        // Defaults to android.R.style.Animation_Toast until setAnimationsId changes it.
        return this.animationStyle;
    }

    @Override
    public void setGravity(int gravity, int xOffset, int yOffset) {
        // Gravity and both offsets are replaced together; they take effect only where the getters
        // are read.
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public void setMargin(float horizontalMargin, float verticalMargin) {
        this.horizontalMargin = horizontalMargin;
        this.verticalMargin = verticalMargin;
    }

    @Override
    public int getGravity() {
        return gravity;
    }

    @Override
    public void show() {
        // Both show and cancel go straight to the ToastImpl created in the constructor.
        impl.show();
    }

    @Override
    public void cancel() {
        impl.cancel();
    }

    /** 设置 Toast 的显示和隐藏的动画 */
    public void setAnimationsId(int animationStyle) {
        // Takes a style resource id; no check is made that the style exists.
        this.animationStyle = animationStyle;
    }

    /** 设置长吐司显示的时长 */
    public void setLongDuration(int longDuration) {
        this.longDuration = longDuration;
    }

    /** 设置短吐司显示的时长 */
    public void setShortDuration(int shortDuration) {
        this.shortDuration = shortDuration;
    }
}
