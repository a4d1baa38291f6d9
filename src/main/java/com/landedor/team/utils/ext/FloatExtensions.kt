/*
 * Converts a Float in dp or sp to pixels using the system display metrics rather than an
 * Activity's configuration, so no Context is needed.
 */
package com.landedor.team.utils.ext

import android.content.res.Resources
import android.util.TypedValue

fun Float.dp(): Float {
  return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
}

fun Float.sp(): Float {
  return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)
}
