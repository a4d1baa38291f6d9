/*
 * Stand-in for the Anko library (org.jetbrains.anko), not the real library: sets a TextView's text
 * colour from a colour resource (write-only, like the library's property).
 */
package org.jetbrains.anko

import android.widget.TextView
import androidx.core.content.ContextCompat

var TextView.textColorResource: Int
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(colorRes) = setTextColor(ContextCompat.getColor(context, colorRes))
