/*
 * Receives the LotteryBean from a finished draw in LotteryActivityDialog.
 */
package com.landedor.team.module.dialog

import com.landedor.team.module.main.bean.LotteryBean

interface LotteryActivityListener {
    fun onLotteryWon(lotteryBean: LotteryBean)
}
