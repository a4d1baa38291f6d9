/*
 * Stand-in for the Anko library (org.jetbrains.anko), not the real library: dp to px.
 */
package org.jetbrains.anko

import android.content.Context

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
