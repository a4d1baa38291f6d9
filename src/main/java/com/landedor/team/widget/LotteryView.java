/*
 * Draws a 3x3 prize grid sized from the screen width, with a start button in the centre and eight
 * prize cells around it, and animates a highlight that steps round the ring until it stops on a
 * chosen cell. startLottery sets the stop step and flags spinning. Each onDraw then paints the
 * cells and calls advanceSpin, which takes one step and asks for the next frame 50 ms later, so
 * drawing drives the animation. When the step count reaches the target, ResultTask runs 300 ms
 * later to clear the spin and report to the listener. A touch released on the centre cell while
 * idle asks the listener to start.
 */
package com.landedor.team.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import com.landedor.team.R;
import com.landedor.team.bean.LotteryBean;
import com.landedor.team.module.dialog.LotterClcikListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LotteryView extends View {

    /**
     * Share of the screen width used for both sides of the square view; a 1080-pixel-wide screen
     * gives 972.
     */
    private static float WIDTH_RATIO = 0.9f;//占手机总宽度的比例
    private Context context;
    private Paint paint;
    private int screenWidth;
    private int viewSize;

    private int outerCircleWidth;

    private int cellSize;
    private int innerBlank;
    private int luckSpace;

    //标题大小
    private float titleTextSize;
    //金额大小
    private float bigTextSize;
    //九宫格各格子的横纵坐标范围
    private ArrayList<Pair<Pair<Integer, Integer>, Pair<Integer, Integer>>> cellRects;
    private Rect textBounds;
    /**
     * Set after the first draw, so cellRects is filled once, in cell order 0 to 8, and not again
     * on later frames.
     */
    private boolean cellsInitialized = false;

    private List<LotteryBean> prizes;

    private boolean resultDecided;

    /**
     * Step count at which the spin stops; zero means no spin has been planned yet.
     */
    private int targetIndex = 0;
    /**
     * Steps taken in the current spin; this value modulo 9 picks the lit cell through
     * isHighlighted.
     */
    private int currentIndex;
    private boolean spinning = false;
    /**
     * Set on the stopping frame so that later draws neither step nor post another ResultTask
     * before the pending one clears the spin.
     */
    private boolean finished = false;
    private int winIndex = 0;

    private LotterClcikListener clickListener;


    public LotteryView(Context context) {
        this(context, null);
    }

    public LotteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textBounds = new Rect();
        resultDecided = false;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet) {
        this.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        viewSize = (int) (screenWidth * WIDTH_RATIO);
        titleTextSize = context.getResources().getDimension(R.dimen.lotteryview_inner_card_text_size);
        bigTextSize = context.getResources().getDimension(R.dimen.lotteryview_inner_card_big_text_size);
        outerCircleWidth = (int) context.getResources().getDimension(R.dimen.lotteryview_outer_circle_width);
        innerBlank = (int) context.getResources().getDimension(R.dimen.lotteryview_inner_card_blank);
        luckSpace = (int) context.getResources().getDimension(R.dimen.lotterview_luck_view_space);
        // Three cells share the width left after padding, the outer ring on both sides and four
        // gaps; with viewSize 900, no padding, ring 20 and gap 10 this is (900-40-40)/3 = 273.
        cellSize = (viewSize - getPaddingLeft() - getPaddingRight() - 2 * outerCircleWidth - 4 * innerBlank) / 3;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        cellRects = new ArrayList<>();
        initPrizes();
    }

    private void initPrizes() {
        prizes = new ArrayList<>();
        prizes.add(new LotteryBean(0, "提现", "1元"));
        prizes.add(new LotteryBean(1, "0", "0"));
        prizes.add(new LotteryBean(0, "提现", "0.5元"));
        prizes.add(new LotteryBean(0, "提现", "???元"));
        prizes.add(new LotteryBean(2, "0", "0"));
        prizes.add(new LotteryBean(0, "提现", "???元"));
        prizes.add(new LotteryBean(0, "提现", "50元"));
        prizes.add(new LotteryBean(1, "提现", "1元"));
        prizes.add(new LotteryBean(0, "提现", "400元"));
    }

    /**
     * Runs once per onDraw, so each frame either takes one step and requests the next frame 50 ms
     * later or, on reaching targetIndex, redraws once more and schedules the result 300 ms later.
     */
    private void advanceSpin() {
        if (spinning && !finished) {
            if (currentIndex == targetIndex) {
                finished = true;
                postInvalidate();
                postDelayed(new ResultTask(winIndex), 300);
                return;
            } else {
                currentIndex++;
                postInvalidateDelayed(50);
            }
        }
    }

    /**
     * Maps a step to a grid index so that steps 0 to 7 walk the outer ring clockwise from the
     * top-left: 0, 1, 2, 5, 8, 7, 6, 3; a step of 8 matches no cell.
     */
    private boolean isHighlighted(int id) {
        int cur = currentIndex % 9;
        if (cur == 0 && id == 0 ||
                cur == 1 && id == 1 ||
                cur == 2 && id == 2 ||
                cur == 6 && id == 6 ||
                cur == 3 && id == 5 ||
                cur == 4 && id == 8 ||
                cur == 5 && id == 7 ||
                cur == 7 && id == 3) {
            return true;
        }
        return false;
    }

    public void startLottery(int winIndex) {
        this.winIndex = winIndex;
        //计算转动停止的位置
        if (resultDecided || targetIndex == 0) {
            // loop is 1 to 9, so a spin always runs at least one full lap. For example,
            // winIndex 3 with loop 2 gives targetIndex 21, and 21 % 9 stops on step 3.
            int loop = new Random().nextInt(9) + 1;
            targetIndex = loop * 9 + winIndex;
            resultDecided = true;
        }
        // The invalidate leads to onDraw, which calls advanceSpin and starts the stepping loop.
        spinning = true;
        invalidate();
    }

    /**
     * Replaces every outer prize with the same placeholder and keeps the type-2 entry at the
     * centre index.
     */
    public void resetPrizes() {
        if (prizes == null) {
            prizes = new ArrayList<>();
        }
        prizes.clear();
        prizes.add(new LotteryBean(0, "提现", "???元"));
        prizes.add(new LotteryBean(0, "提现", "???元"));
        prizes.add(new LotteryBean(0, "提现", "???元"));
        prizes.add(new LotteryBean(0, "提现", "???元"));
        prizes.add(new LotteryBean(2, "0", "0"));
        prizes.add(new LotteryBean(0, "提现", "???元"));
        prizes.add(new LotteryBean(0, "提现", "???元"));
        prizes.add(new LotteryBean(0, "提现", "???元"));
        prizes.add(new LotteryBean(0, "提现", "???元"));
    }

    /**
     * Clears the spin flag, the step count and the decided flag when the view leaves the window;
     * targetIndex and finished keep their values.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        spinning = false;
        currentIndex = 0;
        resultDecided = false;
    }

    @Override
    @RequiresApi(api = 21)
    public void onDraw(Canvas canvas) {
        drawCells(canvas);
        //抽奖
        advanceSpin();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored, so the view is always a square of viewSize pixels.
        setMeasuredDimension(viewSize, viewSize);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Only the release is acted on; returning true for every event keeps the gesture coming to
        // this view, so ACTION_UP arrives.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (spinning) {
                //抽奖执行中不响应任何按钮
                return true;
            }
            // findCellAt numbers cells from 1, so 5 is grid index 4, the centre start button.
            if (5 == findCellAt(x, y)) {
                if (clickListener != null) {
                    clickListener.onStartLottery();
                }
            }
        }
        return true;
    }



    @RequiresApi(api = 21)
    private void drawCells(Canvas canvas) {
        for (int i = 0; i < 9; i++) {
            // Column is i % 3 and row is i / 3, and each is preceded by one more gap than its
            // index; with the 273-pixel cells above, index 5 gets left 20 + 546 + 30 = 596 and top
            // 20 + 273 + 20 = 313.
            int left = outerCircleWidth + cellSize * (i % 3) + innerBlank * (1 + i % 3) + getPaddingLeft();
            int top = outerCircleWidth + cellSize * (i / 3) + innerBlank * (1 + i / 3) + getPaddingTop();
            int right = left + cellSize;
            int bottom = top + cellSize;
            if (!cellsInitialized) {
                cellRects.add(new Pair<>(new Pair<>(left, right), new Pair<>(top, bottom)));
            }
            drawCell(canvas, left, top, right, bottom, i);
        }
        cellsInitialized = true;
    }

    @RequiresApi(api = 21)
    private void drawCell(Canvas canvas, int left, int top, int right, int bottom, int index) {
        boolean isHighLight = isHighlighted(index);
        // The centre cell is the start button. It is drawn luckSpace larger on every side and uses
        // the enabled image only while idle.
        if (index == 4) {
            //抽奖的Button
            if (!spinning) {
                Bitmap bmpZero = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_lottery_enable);
                canvas.drawBitmap(bmpZero, null, new RectF(left - luckSpace, top - luckSpace, right + luckSpace, bottom + luckSpace), paint);
            } else {
                Bitmap bmpZero = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_lottery_disable);
                canvas.drawBitmap(bmpZero, null, new RectF(left - luckSpace, top - luckSpace, right + luckSpace, bottom + luckSpace), paint);
            }
            return;
        }
        // prizes is indexed by grid position, so it must hold nine entries; the centre entry is
        // never drawn.
        LotteryBean prizeInfo = prizes.get(index);
        if (spinning && isHighLight) {
            //绘制旋转背景
            Bitmap bmpZero = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_lottery_selected_bg);
            canvas.drawBitmap(bmpZero, null, new RectF(left, top, right, bottom), paint);
        } else {
            //绘制普通背景
            Bitmap bmpZero = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_lottery_unselected_bg);
            canvas.drawBitmap(bmpZero, null, new RectF(left, top, right, bottom), paint);
        }
        // Type 0 draws a title and an amount centred across the cell, type 1 draws a centred
        // red-pack image, and any other type draws only the background.
        if (prizeInfo.type == 0) {
            paint.setColor(Color.parseColor("#151515"));
            paint.setTextSize(titleTextSize);
            paint.setStrokeWidth(2);
            int titleLeft = left + (cellSize - textWidth(prizeInfo.title, paint)) / 2;
            int titleTop = top + cellSize / 4 + textHeight(prizeInfo.title, paint);
            canvas.drawText(prizeInfo.title, titleLeft, titleTop, paint);

            paint.setColor(Color.parseColor("#FF7644"));
            paint.setTextSize(bigTextSize);
            paint.setStrokeWidth(6);
            int moneyLeft = left + (cellSize - textWidth(prizeInfo.money, paint)) / 2;
            // The amount's baseline sits one and a half of its own text heights below the title's
            // baseline.
            int moneyTop = (int) (titleTop + textHeight(prizeInfo.money, paint) * 1.5);
            canvas.drawText(prizeInfo.money, moneyLeft, moneyTop, paint);
        } else if (prizeInfo.type == 1) {
            Bitmap bmpRedPack = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_lottery_red_pack);
            int leftRPack = left + cellSize / 2 - bmpRedPack.getWidth() / 2;
            int topRPack = top + cellSize / 2 - bmpRedPack.getHeight() / 2;
            canvas.drawBitmap(bmpRedPack, leftRPack, topRPack, paint);
        }
    }

    /**
     * textHeight and textWidth share textBounds and measure the tight glyph box at the paint's
     * current text size, so they must be called after that size is set.
     */
    private int textHeight(String str, Paint paint) {
        paint.getTextBounds(str, 0, str.length(), textBounds);
        return textBounds.height();
    }

    private int textWidth(String str, Paint paint) {
        paint.getTextBounds(str, 0, str.length(), textBounds);
        return textBounds.width();
    }

    /**
     * Ids are 1-based positions in cellRects; a point on a border, a point outside all cells, or
     * any point before the first draw gives 0.
     */
    private int findCellAt(int x, int y) {
        int id = 1;
        if (cellRects != null) {
            for (Pair<Pair<Integer, Integer>, Pair<Integer, Integer>> child : cellRects) {
                if (x > child.first.first && x < child.first.second &&
                        y > child.second.first && y < child.second.second) {
                    return id;
                }
                id++;
            }
        }
        return 0;
    }

    public void setLotterClcikListener(LotterClcikListener lotterClcikListener) {
        clickListener = lotterClcikListener;
    }


    /**
     * advanceSpin posts this task on the view, so it runs on the UI thread. It resets the spin,
     * which redraws the button as enabled, and then reports the result.
     */
    public class ResultTask implements Runnable {

        public int index;

        public ResultTask(int winIndex) {
            index = winIndex;
        }

        @Override
        public void run() {
            currentIndex = 0;
            finished = false;
            spinning = false;
            invalidate();
            if (clickListener != null) {
                // Reports the view's winIndex field, which holds the value last passed to
                // startLottery.
                clickListener.onPositionSelected(winIndex);
            }
        }
    }

}
