/*
 * Wraps three task reward calls of ServiceCreator.idiomService, each run on Dispatchers.IO through
 * withContext, so callers may suspend from the main thread and get the HttpResult unchanged.
 */
package com.landedor.team.module.main.repository

import com.landedor.team.extenstions.HttpResult
import com.landedor.team.module.main.bean.TaskAddiBean
import com.landedor.team.module.main.bean.TaskBean
import com.landedor.team.network.ServiceCreator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class TaskRepository {

    suspend fun taskRewards(): HttpResult<TaskBean> = withContext(Dispatchers.IO) {
        ServiceCreator.idiomService.taskRewards()
    }

    /**
     * The request body is built by the caller; nothing is added here.
     */
    suspend fun tasksRewardsAddI(requestBody: RequestBody): HttpResult<TaskAddiBean> = withContext(Dispatchers.IO) {
        ServiceCreator.idiomService.tasksRewardsAddI(requestBody)
    }

    suspend fun tasksRewardsTake(requestBody: RequestBody): HttpResult<Any?> = withContext(Dispatchers.IO) {
        ServiceCreator.idiomService.tasksRewardsTake(requestBody)
    }
}
