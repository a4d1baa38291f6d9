/*
 * Provides a dialog fragment base that is also a coroutine scope, whose job lives from onCreate to
 * onDestroy and runs on the main dispatcher. After the view is created it paints the theme
 * background, then calls initContent and onPostViewCreated in that order. Background work goes
 * through execute, which hands a block to Coroutine.async on the IO dispatcher by default.
 */
package com.landedor.team.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.landedor.team.base.dialog.DialogFragmentFix
import com.landedor.team.help.coroutine.Coroutine
import com.landedor.team.lib.ThemeStore
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseDialogFragment : DialogFragmentFix(), CoroutineScope {

    /**
     * Created in onCreate; reading coroutineContext before that throws because the property is
     * lateinit.
     */
    private lateinit var job: Job

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = Job()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(ThemeStore.backgroundColor())
        initContent(view, savedInstanceState)
        onPostViewCreated()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Removes this fragment if it was already added before showing again; any failure is
            // printed, not thrown.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun onPostViewCreated() {}

    abstract fun initContent(view: View, savedInstanceState: Bundle?)

    fun <T> execute(
        scope: CoroutineScope = this,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T
    ): Coroutine<T> = Coroutine.async(scope, context) { block() }

    fun setDialogCancelable(isCancel: Boolean) {
        setCancelable(isCancel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job cancels coroutines started in this scope once the fragment is
        // destroyed.
        job.cancel()
    }

}
