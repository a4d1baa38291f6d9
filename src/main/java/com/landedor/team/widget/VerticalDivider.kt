/*
 * Divider decoration for vertical lists that uses the ic_divider drawable when it resolves and
 * otherwise keeps DividerItemDecoration's default divider.
 */
package com.landedor.team.widget

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

import com.landedor.team.R

class VerticalDivider(context: Context) : DividerItemDecoration(context, VERTICAL) {
    init {
        ContextCompat.getDrawable(context, R.drawable.ic_divider)?.let { setDrawable(it) }
    }
}
