/*
 * Stand-in for the EasyFloat library (com.lzf.easyfloat), not the real library: shows a layout as a
 * floating view over one activity (a FrameLayout added to the activity's decor view) at the given
 * gravity and offset, optionally draggable, settling to a side after a drag.
 */
package com.lzf.easyfloat;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;

/**
 * Unlike EasyFloat, this float asks for no permission and reports no creation callbacks. It lives
 * only as a child of the activity's decor view, so it goes away with that activity. No dismiss
 * method is offered, so a shown float stays until the activity ends.
 */
public final class EasyFloat {

    private EasyFloat() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {
        private final Activity activity;
        private SidePattern sidePattern;
        /**
         * Dragging stays off here unless setDragEnable(true) is called, whereas EasyFloat turns it
         * on by default.
         */
        private boolean dragEnable;
        private int gravity;
        private int offsetX;
        private int offsetY;
        private int layoutId;
        private OnInvokeView invokeView;
        private String tag;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /** Adds the floating view; a float with the same tag already on this activity stays as it is. */
        public void show() {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            String floatTag = tag == null ? EasyFloat.class.getName() : tag;
            if (decor.findViewWithTag(floatTag) != null) {
                return;
            }
            FloatLayout container = new FloatLayout(activity, dragEnable, sidePattern);
            container.setTag(floatTag);
            View view = LayoutInflater.from(activity).inflate(layoutId, container, false);
            container.addView(view);
            container.setTranslationX(offsetX);
            container.setTranslationY(offsetY);
            decor.addView(container, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
            if (invokeView != null) {
                invokeView.invoke(view);
            }
        }
    }

    /** Holds the floating layout; takes over a touch that moves past the touch slop when dragging is on. */
    static final class FloatLayout extends FrameLayout {
        private final boolean dragEnable;
        private final SidePattern sidePattern;
        private final int touchSlop;
        private float downX;
        private float downY;
        private float lastX;
        private float lastY;

        FloatLayout(Context context, boolean dragEnable, SidePattern sidePattern) {
            super(context);
            this.dragEnable = dragEnable;
            this.sidePattern = sidePattern;
            this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            if (!dragEnable) {
                return false;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                return false;
            }
            return event.getActionMasked() == MotionEvent.ACTION_MOVE
                    && Math.hypot(event.getRawX() - downX, event.getRawY() - downY) > touchSlop;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!dragEnable) {
                return super.onTouchEvent(event);
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    setTranslationX(getTranslationX() + event.getRawX() - lastX);
                    setTranslationY(getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (sidePattern == SidePattern.RESULT_HORIZONTAL && getParent() instanceof View) {
                        int parentWidth = ((View) getParent()).getWidth();
                        float left = getLeft() + getTranslationX();
                        float target = left + getWidth() / 2f < parentWidth / 2f
                                ? -getLeft() : parentWidth - getRight();
                        animate().translationX(target).setDuration(200).start();
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
