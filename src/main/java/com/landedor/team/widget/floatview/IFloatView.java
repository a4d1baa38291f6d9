/*
 * Base layout for floating widgets: a subclass gives the layout to inflate, handles taps and picks
 * a stick mode through getOrientation, matched against the MODE_ constants. A press records the
 * raw start point and the parent's size; each move then shifts the view with setX and setY by the
 * finger's delta, kept inside the parent. A release near the start point counts as a tap, and
 * every release then snaps the view to an edge with the same rules as FloatView, using screen
 * width rather than parent width.
 */
package com.landedor.team.widget.floatview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.landedor.team.utils.LogcatUtilsKt;

public abstract class IFloatView extends RelativeLayout {

    public IFloatView(Context context) {
        this(context, null, 0);
    }

    public IFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs the subclass's getLayoutId and onViewInflated from this constructor, before any
        // subclass field initializer or constructor body has run, so they must not depend on
        // subclass fields.
        View inflatedView = LayoutInflater.from(context).inflate(getLayoutId(), this);
        onViewInflated(inflatedView);
    }

    public abstract int getLayoutId();

    public abstract void onSingleTap();

    public abstract int getOrientation();

    public abstract void onViewInflated(View view);

    /**
     * Parent size taken on each press; while either is 0, moves do not drag.
     */
    private int parentHeight;

    private int lastTouchX;
    private int lastTouchY;
    /**
     * Start of the gesture, used only for the tap test on release.
     */
    private int downTouchX;
    private int downTouchY;
    private boolean dragging = false;
    private int parentWidth;
    public final int MODE_ADAPTIVE = 1;
    public final int MODE_LEFT = 2;
    public final int MODE_RIGHT = 3;

    private void stickToEdge(float rawX, float rawY) {
        if (getOrientation() == MODE_ADAPTIVE) {

            int middle = ScreenUtils.getScreenWidth() / 2;
            if (rawY <= SizeUtils.dp2px(200)) {
                //移到顶部，水平方向不变
                animate().setDuration(400).setInterpolator(new OvershootInterpolator()).yBy(-getY()).start();
            } else if (rawX >= middle) {

                // Screen 1080, x 600, width 200: moves by 280 to x 880.
                animate().setDuration(400).setInterpolator(new OvershootInterpolator()).xBy(ScreenUtils.getScreenWidth() - getX() - getWidth()).start();
            } else {
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "x", getX(), 0);
                objectAnimator.setInterpolator(new OvershootInterpolator());
                objectAnimator.setDuration(400);
                objectAnimator.start();
            }
        } else if (getOrientation() == MODE_LEFT) {
            // MODE_LEFT slides x to 0 from wherever the view was released.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "x", getX(), 0);
            objectAnimator.setInterpolator(new OvershootInterpolator());
            objectAnimator.setDuration(400);
            objectAnimator.start();
        } else if (getOrientation() == MODE_RIGHT) {
            animate().setDuration(400).setInterpolator(new OvershootInterpolator()).xBy(ScreenUtils.getScreenWidth() - getX() - getWidth()).start();
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the first child is laid out, at the top-left at its measured size, so a child must
        // be present.
        View view = getChildAt(0);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Override
    public void onMeasure(int wms, int hms) {
        measureChildren(wms, hms);
        super.onMeasure(wms, hms);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtils.dTag("dev", "onTouchEvent----action=" + event.getAction());
        final int rawX = (int) event.getRawX();
        final int rawY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                lastTouchX = rawX;
                lastTouchY = rawY;
                downTouchX = rawX;
                downTouchY = rawY;
                if (getParent() != null) {
                    ViewGroup group = (ViewGroup) getParent();
                    parentHeight = group.getHeight();
                    parentWidth = group.getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                // Recomputed on each move: dragging stays true only when the parent size taken on
                // press is positive.
                dragging = parentHeight > 0 && parentWidth > 0;
                if (dragging) {
                    final int lastDx = rawX - lastTouchX;
                    final int lastDy = rawY - lastTouchY;
                    // length only serves to skip events with no movement.
                    final int length = (int) Math.sqrt(lastDx * lastDx + lastDy * lastDy);
                    if (length > 0) {

                        // The new position is clamped to the parent: parent width 1080, width 200,
                        // x 870 and dx 30 give 900, pinned to 880.
                        float leftMargin = getX() + lastDx;
                        float topMargin = getY() + lastDy;
                        if (leftMargin < 0) {
                            leftMargin = 0;
                        } else if (leftMargin > parentWidth - getWidth()) {
                            leftMargin = parentWidth - getWidth();
                        }
                        if (topMargin < 0) {
                            topMargin = 0;
                        } else if (topMargin > parentHeight - getHeight()) {
                            topMargin = parentHeight - getHeight();
                        }
                        setX(leftMargin);
                        setY(topMargin);

                        // The last position moves only when the view did.
                        lastTouchX = rawX;
                        lastTouchY = rawY;
                    }
                }

            }
            break;
            case MotionEvent.ACTION_UP: {
                // Compared with the down position, so only a release within 4 px of where the
                // gesture started counts as a tap.
                if (Math.abs(rawX - downTouchX) <= 4 && Math.abs(rawY - downTouchY) <= 4) {
                    LogcatUtilsKt.logChunked("dev----是点击 11111");
                    onSingleTap();
                }
                // dragging is still true after a plain tap or a normal drag, so pressed clears; it
                // stays set only when a move found no parent size.
                setPressed(!dragging);
                // Snapping runs after taps too, using the raw release point.
                stickToEdge(event.getRawX(),event.getRawY());
            }
            break;
        }
        // While dragging is true the event is consumed here; otherwise RelativeLayout's own
        // handling decides.
        return dragging || super.onTouchEvent(event);
    }

}
