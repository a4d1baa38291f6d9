/*
 * Builds a FragmentHomeBinding over a fragment's existing view; requireView throws if the view is
 * not yet created or is already destroyed.
 */
package com.landedor.team.module.main

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.landedor.team.databinding.FragmentHomeBinding

class HomeFragmentBindingFactory : (Fragment) -> ViewBinding {
    override fun invoke(frag: Fragment): ViewBinding =
        FragmentHomeBinding.bind(frag.requireView())
}
