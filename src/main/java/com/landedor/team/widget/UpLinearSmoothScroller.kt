package com.landedor.team.widget

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller for UpLinearLayoutManager: brings the target item to the top of the list,
 * moved down by offset pixels.
 */
class UpLinearSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    private var offset = 0

    fun setOffset(offset: Int) {
        this.offset = offset
    }

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
        boxStart + offset - viewStart
}
