/*
 * Fetches the withdrawal records on the IO dispatcher and returns the service's HttpResult, which
 * may be null.
 */
package com.landedor.team.module.withdraw

import com.landedor.team.extenstions.HttpResult
import com.landedor.team.network.ServiceCreator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WithDrawHistroyRepository {

    suspend fun withdrawalRecords(

    ): HttpResult<WithDrawHistoryBean>? {
        // The network call runs off the main thread, and its result is returned to the calling
        // coroutine.
        return withContext(Dispatchers.IO) {
            ServiceCreator.idiomService
                .withdrawalRecords( )
        }

    }
}
