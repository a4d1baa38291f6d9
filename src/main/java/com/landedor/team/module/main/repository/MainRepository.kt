/*
 * Gives the main screens suspend calls to the remote service. Each method switches to the IO
 * dispatcher, passes its arguments unchanged to the matching idiomService method, and returns the
 * HttpResult as received. No state is kept between calls, so they can run in any order. Nothing
 * here catches exceptions, so a failed request surfaces in the calling coroutine.
 */
package com.landedor.team.module.main.repository

import com.landedor.team.bean.ADRec25
import com.landedor.team.bean.DaySignBean
import com.landedor.team.extenstions.HttpResult
import com.landedor.team.module.main.bean.LoginBean
import com.landedor.team.module.main.bean.ShareAppBean
import com.landedor.team.module.main.bean.SystemConfigCommonBean
import com.landedor.team.module.main.bean.UserMineBean
import com.landedor.team.network.ServiceCreator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class MainRepository {
    /**
     * postionName is passed through as is, so an empty or unknown name reaches the service
     * unchecked.
     */
    suspend fun adinfo(postionName: String): HttpResult<List<ADRec25>> =
        withContext(Dispatchers.IO) { ServiceCreator.idiomService.adinfo(postionName) }

    suspend fun authChcekinRewards(): HttpResult<List<DaySignBean>> =
        withContext(Dispatchers.IO) { ServiceCreator.idiomService.tasksChcekin() }

    /**
     * The caller must build the request body, and it is forwarded exactly as given.
     */
    suspend fun loginWX(requestBody: RequestBody): HttpResult<LoginBean> = withContext(Dispatchers.IO) {
        ServiceCreator.idiomService.loginWX(requestBody)
    }

    suspend fun shareApp(): HttpResult<ShareAppBean> = withContext(Dispatchers.IO) {
        ServiceCreator.idiomService.shareApp()
    }

    suspend fun systemConfigCommon(): HttpResult<SystemConfigCommonBean> = withContext(Dispatchers.IO) {
        ServiceCreator.idiomService.systemConfigCommon()
    }

    /**
     * Typed as HttpResult<Any>, so callers get no typed payload and must not rely on the shape of
     * its content.
     */
    suspend fun userCheckIn(requestBody: RequestBody): HttpResult<Any> = withContext(Dispatchers.IO) {
        ServiceCreator.idiomService.userCheckIn(requestBody)
    }

    suspend fun userMine(): HttpResult<UserMineBean> = withContext(Dispatchers.IO) {
        ServiceCreator.idiomService.userMine()
    }

    suspend fun userNewerReward(): HttpResult<Any> = withContext(Dispatchers.IO) {
        ServiceCreator.idiomService.userNewerReward()
    }
}
