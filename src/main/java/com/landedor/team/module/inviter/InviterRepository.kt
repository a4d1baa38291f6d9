/*
 * Wraps two idiomService network calls used by the inviter screen. Each call runs on
 * Dispatchers.IO through withContext, so callers can start it from a main-thread coroutine and get
 * the HttpResult back.
 */
package com.landedor.team.module.inviter

import com.landedor.team.extenstions.HttpResult
import com.landedor.team.network.ServiceCreator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class InviterRepository {
    suspend fun userExchangePoints(
        requestBody: RequestBody
    ): HttpResult<Any> {
        return withContext(Dispatchers.IO) {
            ServiceCreator.idiomService.userExchangePoints(requestBody)
        }
    }

    suspend fun userInviter(
        requestBody: RequestBody
    ): HttpResult<Any> {
        return withContext(Dispatchers.IO) {
            ServiceCreator.idiomService.userInviter(requestBody)
        }
    }

}
