/*
 * Fetches the common system config and, on code 200, copies toUpper into SharedBaseInfo.isShenHe;
 * any other code changes nothing.
 */
package com.landedor.team.module.main

import com.jeremyliao.liveeventbus.LiveEventBus
import com.landedor.team.bean.LiveMainBean
import com.landedor.team.module.main.repository.MainRepository
import com.landedor.team.sp.SharedBaseInfo
import com.landedor.team.utils.logChunked
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.updateConfigSystem() {
    val response = MainRepository().systemConfigCommon()
    if (response.code == 200) {
        logChunked("dev----获取的系统审核配置 =" + response.data.toUpper)
        // Only a changed value is written and posted as LiveMainBean(true) on "update_main", so
        // repeat results trigger no main refresh.
        if (SharedBaseInfo.instance.isShenHe != response.data.toUpper) {
            SharedBaseInfo.instance.isShenHe = response.data.toUpper
            LiveEventBus.get<LiveMainBean>("update_main").post(LiveMainBean(true))
        }
    }
}
