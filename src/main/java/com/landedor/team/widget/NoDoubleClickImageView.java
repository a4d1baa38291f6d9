/*
 * Image view that ignores a touch release arriving under 1000 ms after the previous accepted
 * release, so a quick second tap does not click; every other event goes to AppCompatImageView.
 */
package com.landedor.team.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class NoDoubleClickImageView extends AppCompatImageView {
    private long lastClickTime; // 上一次点击的时间

    public NoDoubleClickImageView(Context context) {
        super(context);
    }

    public NoDoubleClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoDoubleClickImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) { // 当手指抬起时判断按的时间
            long clickCurrentTime = System.currentTimeMillis();
            // A dropped release does not update lastClickTime, and because super never sees this
            // release, the pressed state and any pending long press are cleared here.
            if (clickCurrentTime - lastClickTime < 1000) {
                setPressed(false);
                cancelLongPress();
                return true; // 屏蔽掉短时间内发生的点击事件
            }
            lastClickTime = clickCurrentTime;
        }
        return super.onTouchEvent(event);
    }

}
