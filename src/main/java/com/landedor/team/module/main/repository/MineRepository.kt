/*
 * Supplies suspend calls for the user's account page. Each method moves to the IO dispatcher and
 * returns the idiomService response unchanged, without catching errors.
 */
package com.landedor.team.module.main.repository

import com.landedor.team.extenstions.HttpResult
import com.landedor.team.module.main.bean.UserMineBean
import com.landedor.team.network.ServiceCreator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class MineRepository {

    /**
     * Makes the same service call as MainRepository.userMine.
     */
    suspend fun userMine(): HttpResult<UserMineBean> = withContext(Dispatchers.IO) {
        ServiceCreator.idiomService.userMine()
    }

    suspend fun withdrawalApply(requestBody: RequestBody): HttpResult<Any> = withContext(Dispatchers.IO) {
        ServiceCreator.idiomService.withdrawalApply(requestBody)
    }
}
