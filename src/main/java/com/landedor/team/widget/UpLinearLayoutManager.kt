/*
 * Layout manager that starts a smooth scroll to an adapter position using an
 * UpLinearSmoothScroller set to that target and an offset; smoothScrollTo is the same call with
 * offset zero.
 */
package com.landedor.team.widget

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class UpLinearLayoutManager(val context: Context) : LinearLayoutManager(context){

    fun smoothScrollTo(position: Int) {
        smoothScrollToWithOffset(position = position, offset = 0)
    }

    fun smoothScrollToWithOffset(position: Int, offset: Int) {
        val smoothScroller = UpLinearSmoothScroller(context)
        smoothScroller.targetPosition = position
        smoothScroller.setOffset(offset)
        startSmoothScroll(smoothScroller)
    }

}
