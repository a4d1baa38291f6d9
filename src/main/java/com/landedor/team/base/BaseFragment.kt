package com.landedor.team.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren

abstract class BaseFragment(layoutID: Int) : Fragment(layoutID), CoroutineScope by MainScope() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }

    open fun initView(view: View, savedInstanceState: Bundle?) {}

    /**
     * MainAct calls this when the tab's data should be reloaded.
     */
    open fun refreshData() {}

    open fun loadData() {}

    override fun onDestroy() {
        super.onDestroy()
        // Children only: MainAct keeps its tab fragments for the process, and a re-added one launches again.
        coroutineContext.cancelChildren()
    }
}
