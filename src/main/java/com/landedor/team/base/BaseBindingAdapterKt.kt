@file:JvmName("BaseBindingAdapterKt")

package com.landedor.team.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The receiver is left unchanged. Only the returned holder carries the binding, so callers must
 * keep that one.
 */
@JvmName("bind")
fun <VB : ViewBinding> BaseViewHolder.withBinding(bind: (view: View) -> VB): BaseViewHolder {
    return VBViewHolder(bind(this.itemView), this.itemView)
}

@JvmName("getBinding")
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> BaseViewHolder.getViewBinding(): VB {
    // Throws IllegalStateException for any other holder type. The cast to VB is unchecked.
    return when(this) {
        is VBViewHolder<*> -> this.vb as VB
        else -> throw IllegalStateException("The binding could not be found.")
    }
}
