/*
 * Header bar with a left and a right text label, each with an optional icon, set from the
 * HeadLayout styled attributes; either label can be hidden, and the right one can take a click
 * listener.
 */
package com.landedor.team.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.landedor.team.R;

public class HeadLayout extends LinearLayout {

    private TextView leftTextView;
    private TextView rightTextView;

    public HeadLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        // Unset attributes default to showing both labels with the content_empty string and the
        // ic_logo drawable.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HeadLayout);
        int headVisibility = typedArray.getBoolean(R.styleable.HeadLayout_head_show, true) ? View.VISIBLE : View.GONE;
        int headLeftText = typedArray.getResourceId(R.styleable.HeadLayout_head_left_text, R.string.content_empty);
        int headLeftDrawable = typedArray.getResourceId(R.styleable.HeadLayout_head_left_drawable, R.mipmap.ic_logo);
        int headRightVisibility = typedArray.getBoolean(R.styleable.HeadLayout_head_show_right, true) ? View.VISIBLE : View.GONE;
        int headRightText = typedArray.getResourceId(R.styleable.HeadLayout_head_right_text, R.string.content_empty);
        int headRightDrawable = typedArray.getResourceId(R.styleable.HeadLayout_head_right_drawable, R.mipmap.ic_logo);
        if (headVisibility == View.VISIBLE) {
            leftTextView.setText(headLeftText);
            Drawable drawable = ContextCompat.getDrawable(getContext(), headLeftDrawable);
            // setCompoundDrawables draws nothing unless the bounds are already set, so the
            // drawable is first sized to its own minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            leftTextView.setCompoundDrawables(drawable, null, null, null);
        } else {
            // GONE rather than INVISIBLE, so a hidden label takes no room in the row.
            leftTextView.setVisibility(GONE);
        }
        if (headRightVisibility == VISIBLE) {
            rightTextView.setText(headRightText);
            // ic_logo doubles as the unset marker here: the right label gets an icon only when
            // some other drawable is named, while the left one always gets one.
            if (headRightDrawable != R.mipmap.ic_logo) {
                Drawable drawable = ContextCompat.getDrawable(getContext(), headRightDrawable);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                rightTextView.setCompoundDrawables(null, null, drawable, null);
            }
        } else {
            rightTextView.setVisibility(GONE);
        }
        // Recycled once all values are read; the array must not be used afterwards.
        typedArray.recycle();
    }

    public void setRightTextClickListener(OnClickListener onClickListener) {
        rightTextView.setOnClickListener(onClickListener);
    }

}
