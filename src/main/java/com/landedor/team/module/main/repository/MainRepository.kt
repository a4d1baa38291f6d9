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

/**
 * Every method switches to Dispatchers.IO before calling the service, so callers may invoke these
 * from the main thread; withContext rethrows any exception from the call to the suspended caller.
 */
class MainRepository {
    suspend fun adinfo(postionName: String): HttpResult<List<ADRec25>> =
        withContext(Dispatchers.IO) { ServiceCreator.getIdiomService().adinfo(postionName) }

    suspend fun authChcekinRewards(): HttpResult<List<DaySignBean>> =
        withContext(Dispatchers.IO) { ServiceCreator.getIdiomService().tasksChcekin() }

    suspend fun loginWX(requestBody: RequestBody): HttpResult<LoginBean> = withContext(Dispatchers.IO) {
        ServiceCreator.getIdiomService().loginWX(requestBody)
    }

    suspend fun shareApp(): HttpResult<ShareAppBean> = withContext(Dispatchers.IO) {
        ServiceCreator.getIdiomService().shareApp()
    }

    suspend fun systemConfigCommon(): HttpResult<SystemConfigCommonBean> = withContext(Dispatchers.IO) {
        ServiceCreator.getIdiomService().systemConfigCommon()
    }

    /**
     * The payload is typed Any, so callers get no typed data back; the request body is built by
     * the caller and passed on unchanged.
     */
    suspend fun userCheckIn(requestBody: RequestBody): HttpResult<Any> = withContext(Dispatchers.IO) {
        ServiceCreator.getIdiomService().userCheckIn(requestBody)
    }

    suspend fun userMine(): HttpResult<UserMineBean> = withContext(Dispatchers.IO) {
        ServiceCreator.getIdiomService().userMine()
    }

    suspend fun userNewerReward(): HttpResult<Any> = withContext(Dispatchers.IO) {
        ServiceCreator.getIdiomService().userNewerReward()
    }
}
