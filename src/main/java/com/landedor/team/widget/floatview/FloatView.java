/*
 * A draggable view that follows the finger by laying itself out again, clamped to the display
 * size, and springs to an edge on release; it can also slide in or out sideways through
 * translationX animations. Each touch goes from onTouchEvent to a GestureDetector: onDown records
 * the raw start point and keeps the parent from intercepting, onScroll hands each move to
 * handleTouch, and a single tap calls the listener from setOnSingleTapUp. The release goes to
 * handleTouch directly, which calls stickToEdge. The dragging flag is shared: a move step over 30
 * px sets it, and layout, show and hide check it.
 */
package com.landedor.team.widget.floatview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

public class FloatView extends View {
    private static final String TAG = "FloatView";


    private final int animDuration = 300;
    private GestureDetector gestureDetector;
    /**
     * Raw screen position of the previous event, set in onDown and after each move; handleTouch
     * takes its deltas from here rather than from the down point.
     */
    private int lastRawX;
    private int lastRawY;
    /**
     * 显示/隐藏动画在水平方向的平移距离
     */
    private int offsetX;

    public FloatView(Context context) {
        super(context);
        init(context);
    }

    public FloatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FloatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Set by handleTouch once a single move step exceeds 30 px on either axis; while true,
     * layout() drops calls and show() and hide() return early.
     */
    private boolean dragging;
    /**
     * Display size in pixels, read once in init and used as the drag bounds in handleTouch.
     */
    private int screenWidth;
    private int screenHeight;

    public final int STICK_ADAPTIVE = 1; //自适应模式，自动适应左右边界及顶部停靠
    public final int STICK_LEFT = 2; //左边停靠
    public final int STICK_RIGHT = 3; //右边停靠

    /**
     * Compared with the three STICK_ constants in stickToEdge; any other value makes a release
     * leave the view where it is.
     */
    private int stickMode = STICK_RIGHT;

    /**
     * Mode STICK_ADAPTIVE goes to the top when the second argument is at most SizeUtils.dp2px(200).
     * Otherwise it goes right or left by comparing the first argument with half of
     * ScreenUtils.getScreenWidth(). The other modes ignore both arguments.
     */
    private void stickToEdge(float rawX, float rawY) {
        if (stickMode == STICK_ADAPTIVE) {
            int middle = ScreenUtils.getScreenWidth() / 2;
            if (rawY <= SizeUtils.dp2px(200)) {
                //移到顶部，水平方向不变
                animate().setDuration(400).setInterpolator(new OvershootInterpolator()).yBy(-getY()).start();
            } else if (rawX >= middle) {

                // The offset puts the right edge on ScreenUtils.getScreenWidth(): with 1080, x 500 and width
                // 100 it moves by 480, ending at x 980.
                animate().setDuration(400).setInterpolator(new OvershootInterpolator()).xBy(ScreenUtils.getScreenWidth() - getX() - getWidth()).start();
            }else {
                // Animates x from its current value to 0, e.g. from 300 down to 0, with the
                // overshoot giving a small bounce past the left edge.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "x", getX(), 0);
                objectAnimator.setInterpolator(new OvershootInterpolator());
                objectAnimator.setDuration(400);
                objectAnimator.start();
            }
        } else if (stickMode == STICK_LEFT) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "x", getX(), 0);
            objectAnimator.setInterpolator(new OvershootInterpolator());
            objectAnimator.setDuration(400);
            objectAnimator.start();
        } else if (stickMode == STICK_RIGHT) {
            animate().setDuration(400).setInterpolator(new OvershootInterpolator()).xBy(ScreenUtils.getScreenWidth() - getX() - getWidth()).start();
        }
    }


    /**
     * Only ACTION_MOVE and ACTION_UP are acted on: a move shifts the view by the finger's delta, a
     * release snaps it to an edge.
     */
    private void handleTouch(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int currentX = (int) event.getRawX();
                int currentY = (int) event.getRawY();

                //移动偏移量
                int offsetX = currentX - lastRawX;
                // This local offsetX hides the field used by show and hide; both deltas are since
                // the previous event.
                int offsetY = currentY - lastRawY;
                int left, right, top, bottom;
                //设置移动后的位置
                left = getLeft() + offsetX;
                bottom = getBottom() + offsetY;
                right = getRight() + offsetX;
                top = getTop() + offsetY;
                //容错，不允许滑出边界
                if (left < 0) {
                    // Each clamp pins one edge and rebuilds the opposite one from the size: left
                    // -20 with width 100 becomes left 0, right 100.
                    left = 0;
                    right = left + getWidth();
                }
                if (top < 0) {
                    top = 0;
                    bottom = top + getHeight();
                }
                // The right and bottom checks run last, so they win: width 1200 on a 1080 screen
                // ends at left -120, right 1080.
                if (right > screenWidth) {
                    right = screenWidth;
                    left = right - getWidth();
                }
                if (bottom > screenHeight) {
                    bottom = screenHeight;
                    top = bottom - getHeight();
                }
                // The 30 px test is on one step's delta, not the total travel, so a slow drag in
                // small steps does not set dragging.
                if (!dragging && (Math.abs(offsetX) > 30 || Math.abs(offsetY) > 30)) {
                    dragging = true;
                }
                // moveLayout calls super.layout, skipping the layout override, so the move still
                // applies while dragging is true.
                moveLayout(left, top, right, bottom);

                // Stores the finger's position, not the clamped view position, so the next delta
                // is measured from where the finger really was.
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:

                stickToEdge(event.getRawX(), event.getRawY());

                break;
        }


    }


    private void init(Context context) {
        //初始化隐藏位置,计算控件以出屏幕方向的宽度
        post(new Runnable() {
            @Override
            public void run() {

                // Run from a posted Runnable because getWidth() is still 0 during the constructor;
                // a 120 px view at density 3 gives 120 + 75 = 195.
                offsetX = getWidth();
                //增加一段预留
                offsetX += SizeUtils.dp2px(25);
            }
        });

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                lastRawX = (int) e.getRawX();
                lastRawY = (int) e.getRawY();
                // Stops a scrolling parent from taking over the gesture once it starts on this
                // view.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (clickListener != null) {
                    clickListener.onClick(FloatView.this);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Only the latest event is passed; the detector's distance arguments are unused
                // since handleTouch keeps its own last position.
                handleTouch(e2);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
    }


    /**
     * Both are built on the first show() or hide() call and then reused, so offsetX is captured at
     * that moment.
     */
    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;


    private void moveLayout(int left, int top, int right, int bottom) {
        super.layout(left, top, right, bottom);
    }


    public void show() {

        if (showAnimator == null) {
            // Slides from translationX offsetX back to 0, e.g. 195 to 0, bringing the view in from
            // the right.
            showAnimator = ObjectAnimator.ofFloat(this, "translationX", offsetX, 0);
        }
        //拖动和显示隐藏动画互斥,正在拖动时不能执行动画、或者动画正在执行，再次执行会冲突
        if (dragging || showAnimator.isRunning()) {
            return;
        }
        // Ending jumps the hide animation to its end value before this one starts from offsetX.
        if (hideAnimator != null && hideAnimator.isRunning()) {
            hideAnimator.end();
        }

        showAnimator.setDuration(animDuration);
        showAnimator.start();

    }


    public void hide() {
        if (hideAnimator == null) {
            // Slides from 0 to offsetX, moving the view right by its width plus 25 dp.
            hideAnimator = ObjectAnimator.ofFloat(this, "translationX", 0, offsetX);
        }
        if (dragging || hideAnimator.isRunning()) {
            return;
        }
        // Ending the show animation jumps translationX to 0, where the hide animation starts.
        if (showAnimator != null && showAnimator.isRunning()) {
            showAnimator.end();
        }


        hideAnimator.setDuration(animDuration);
        hideAnimator.start();


    }

    @Override
    public void layout(int l, int t, int r, int b) {
        //允许拖动事件不允许位置复位
        if (!dragging) {
            super.layout(l, t, r, b);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {


        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        // The detector reports no release, so it goes to handleTouch here.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            handleTouch(event);
        }

        // Always consumes the event so the rest of the gesture keeps arriving here.
        return true;
    }

    private OnClickListener clickListener;

    /**
     * The listener runs on single taps from the detector; null removes it.
     */
    public void setOnSingleTapUp(@Nullable OnClickListener listener) {
        this.clickListener = listener;
    }
}
