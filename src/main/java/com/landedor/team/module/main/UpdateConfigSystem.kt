package com.landedor.team.module.main

import com.jeremyliao.liveeventbus.LiveEventBus
import com.landedor.team.bean.LiveMainBean
import com.landedor.team.module.main.repository.MainRepository
import com.landedor.team.sp.SharedBaseInfo
import com.landedor.team.utils.logInfo
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.updateConfigSystem() {
    val response = MainRepository().fetchSystemConfigCommon()
    // Non-200 responses leave the stored flag unchanged and post nothing.
    if (response.code == 200) {
        logInfo("dev----获取的系统审核配置 =" + response.data.toUpper)
        // Only a changed value is saved and broadcast, so repeated fetches returning the same flag
        // never re-post update_main.
        if (SharedBaseInfo.instance.isShenHe2() != response.data.toUpper) {
            SharedBaseInfo.instance.setShenHe(response.data.toUpper)
            LiveEventBus.get("update_main").post(LiveMainBean(true))
        }
    }
}
