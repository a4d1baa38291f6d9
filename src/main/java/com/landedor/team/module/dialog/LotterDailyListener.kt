/*
 * Receives the won daily lottery result as a DailyLotteryBean.
 */
package com.landedor.team.module.dialog

import com.landedor.team.bean.DailyLotteryBean

interface LotterDailyListener {
    fun onDailyLotteryWon(bean: DailyLotteryBean)
}
