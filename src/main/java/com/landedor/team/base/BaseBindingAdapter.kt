/*
 * Adapter base that builds every row holder from a view binding rather than a layout resource,
 * passing 0 as the layout id because onCreateDefViewHolder inflates through the binding.
 * Subclasses supply createBinding. The two extension functions wrap a plain holder's itemView with
 * a binding and read that binding back.
 */
package com.landedor.team.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseBindingAdapter<T, VB : ViewBinding> : BaseQuickAdapter<T, VBViewHolder<VB>>
{
    @JvmOverloads
    constructor(data: MutableList<T>? = null) : super(0, data = data)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = createBinding(inflater, parent)
        return VBViewHolder(binding, binding.root)
    }

    abstract fun createBinding(inflater : LayoutInflater, parent: ViewGroup) : VB
}

@JvmName("bind")
fun <VB : ViewBinding> BaseViewHolder.withBinding(bind: (view: View) -> VB): BaseViewHolder {
    // Returns a new holder; the receiver itself is left unchanged.
    return VBViewHolder(bind(this.itemView), this.itemView)
}

@JvmName("getBinding")
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> BaseViewHolder.getViewBinding(): VB {
    // The cast is unchecked, so a mismatched VB fails where the binding is used, while any
    // non-VBViewHolder throws here.
    return when(this) {
        is VBViewHolder<*> -> this.vb as VB
        else -> throw IllegalStateException("The binding could not be found.")
    }
}
