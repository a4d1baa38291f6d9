package com.landedor.team.help.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.coroutines.CoroutineContext

/**
 * A block started with async in the given scope; job gives access to its result.
 */
class Coroutine<T>(val job: Deferred<T>) {

    companion object {
        fun <T> async(
            scope: CoroutineScope,
            context: CoroutineContext,
            block: suspend CoroutineScope.() -> T
        ): Coroutine<T> = Coroutine(scope.async(context, block = block))
    }
}
