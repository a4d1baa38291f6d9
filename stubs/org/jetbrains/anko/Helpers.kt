/*
 * Stand-in for the Anko library (org.jetbrains.anko), not the real library: runs a block and keeps
 * its value, or null when it threw.
 */
package org.jetbrains.anko

class AttemptResult<out T>(val value: T?)

inline fun <T, R> T.attempt(f: T.() -> R): AttemptResult<R> =
    try {
        AttemptResult(f())
    } catch (e: Throwable) {
        AttemptResult(null)
    }
