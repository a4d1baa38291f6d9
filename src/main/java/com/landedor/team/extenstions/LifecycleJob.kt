package com.landedor.team.extenstions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * A CoroutineScope whose Job tracks the lifecycle of the given LifecycleOwner
 * (e.g. a Dialog) and is cancelled when that owner is destroyed.
 */
class LifecycleJob(
    owner: LifecycleOwner,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) :
    CoroutineScope, DefaultLifecycleObserver {

    private val job: CompletableJob = Job()
    /**
     * Main is the default dispatcher, so launched coroutines run on the UI thread unless a
     * dispatcher is passed in.
     */
    private val context: CoroutineContext = dispatcher + job

    init {
        // Lifecycle requires addObserver to be called on the main thread.
        owner.lifecycle.addObserver(this)
    }

    fun getJob(): CompletableJob {
        return job
    }

    /**
     * Cancelling the job cancels every coroutine launched in this scope. Removing the observer
     * then stops the owner from holding this scope.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        job.cancel()
        owner.lifecycle.removeObserver(this)
    }


    override val coroutineContext: CoroutineContext
        get() = context
}
