package com.landedor.team.utils.viewbindingdelegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view (requireView()) on first use, so it may only be read between
 * onCreateView and onDestroyView. When the fragment gets a new view, the next read binds that one.
 */
fun <VB : ViewBinding> Fragment.viewBinding(bind: (View) -> VB): ReadOnlyProperty<Fragment, VB> =
    FragmentViewBindingProperty(bind)

class FragmentViewBindingProperty<VB : ViewBinding>(
    private val bind: (View) -> VB
) : ReadOnlyProperty<Fragment, VB> {

    private var binding: VB? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        val view = thisRef.requireView()
        binding?.let { if (it.root === view) return it }
        return bind(view).also { binding = it }
    }
}
