/*
 * Adapter view holder that also keeps the view binding it was built from, typed as VB.
 */
package com.landedor.team.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VBViewHolder<VB : ViewBinding>(val vb: VB, view: View) : BaseViewHolder(view)
