/*
 * Builds two-layer cross-fade drawables from colours or drawables, and tints a drawable with one
 * colour or a colour state list. Both tint functions wrap and mutate the drawable, then set the
 * mode before the tint, and do nothing for null.
 */
package com.landedor.team.utils

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

object DrawableUtils {

	/**
	 * Layer 0 holds startColor and layer 1 endColor, so starting the transition fades from start
	 * to end.
	 */
	fun createTransitionFromColors(@ColorInt startColor: Int, @ColorInt endColor: Int): TransitionDrawable {
		return createTransition(ColorDrawable(startColor), ColorDrawable(endColor))
	}

	fun createTransition(start: Drawable, end: Drawable): TransitionDrawable {
		return TransitionDrawable(arrayOf(start, end))
	}

	/**
	 * mutate() gives the wrapper its own state, so the tint does not spread to other drawables
	 * sharing the same resource; the mode defaults to SRC_ATOP.
	 */
	fun tintDrawable(drawable: Drawable?, @ColorInt tint: Int, tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_ATOP) {
		drawable?.let {
			val wrappedDrawable = DrawableCompat.wrap(it)
			wrappedDrawable.mutate()
			DrawableCompat.setTintMode(wrappedDrawable, tintMode)
			DrawableCompat.setTint(wrappedDrawable, tint)
		}
	}

	fun tintDrawableWithList(drawable: Drawable?, tint: ColorStateList, tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_ATOP) {
		drawable?.let {
			val wrappedDrawable = DrawableCompat.wrap(it)
			wrappedDrawable.mutate()
			DrawableCompat.setTintMode(wrappedDrawable, tintMode)
			DrawableCompat.setTintList(wrappedDrawable, tint)
		}
	}
}
