/*
 * Stand-in for the Anko library (org.jetbrains.anko), not the real library: runs a block and keeps
 * its value or the exception it threw.
 */
package org.jetbrains.anko

class AttemptResult<out T>(val value: T?, val error: Throwable?)

inline fun <T, R> T.attempt(f: T.() -> R): AttemptResult<R> =
    try {
        AttemptResult(f(), null)
    } catch (e: Throwable) {
        AttemptResult(null, e)
    }
