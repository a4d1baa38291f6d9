/*
 * Replaces a view's background with a TransitionDrawable built by DrawableUtils.createTransition
 * from the old and new drawables. The drawable is set on the view and also returned, so the caller
 * keeps a handle on exactly what the view now shows.
 */
package com.landedor.team.utils

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.ColorInt

object ViewUtils {

    fun removeGlobalLayoutListener(v: View, listener: ViewTreeObserver.OnGlobalLayoutListener) {
        v.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    fun transitionBackgroundColor(
        view: View,
        @ColorInt newColor: Int
    ): TransitionDrawable {
        // Without a background, the old layer is a solid ColorDrawable of getSolidColor(), which
        // is 0 (transparent) for a plain View unless a subclass overrides it.
        val oldDrawable = if (view.background != null) view.background else ColorDrawable(view.getSolidColor())
        val newDrawable = ColorDrawable(newColor)
        val transitionDrawable = DrawableUtils.createTransition(oldDrawable, newDrawable)
        setViewBackground(view, transitionDrawable)
        return transitionDrawable
    }

    fun setViewBackground(view: View, d: Drawable?) {
      view.setBackground(d)
    }

    fun transitionBackground(
        view: View,
        newDrawable: Drawable
    ): TransitionDrawable {
        // Unlike transitionBackgroundColor, the current background is passed as is, so it may be
        // null.
        val transitionDrawable = DrawableUtils.createTransition(view.background, newDrawable)
        setViewBackground(view, transitionDrawable)
        return transitionDrawable
    }
}
