package com.landedor.team.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class BaseBindingAdapter<T, VB : ViewBinding> : BaseQuickAdapter<T, VBViewHolder<VB>>
{
    /**
     * Layout id 0 is passed because onCreateDefViewHolder builds every item view through
     * createBinding, not from a layout resource.
     */
    @JvmOverloads
    constructor(data: MutableList<T>? = null) : super(0, data = data)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = createBinding(inflater, parent)
        return VBViewHolder(binding, binding.root)
    }

    abstract fun createBinding(inflater : LayoutInflater, parent: ViewGroup) : VB
}
