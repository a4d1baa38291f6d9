package com.landedor.team.module.main

import kotlinx.coroutines.CoroutineScope

/**
 * Nothing is logged or rethrown, so callers never see the failure.
 */
suspend fun CoroutineScope.handleUpdateConfigSystemError(throwable: Throwable) {
    // Errors while loading the system config are ignored.
}
