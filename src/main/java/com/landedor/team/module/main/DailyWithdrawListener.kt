/*
 * Reacts to a picked daily withdraw item by showing a lottery dialog; a win requests the daily
 * withdraw through the fragment's view model and then shows a success dialog, both through the
 * fragment's parent fragment manager.
 */
package com.landedor.team.module.main

import com.landedor.team.bean.DailyLotteryBean
import com.landedor.team.module.dialog.LotterDailyListener
import com.landedor.team.module.dialog.LotteryDailyDialog
import com.landedor.team.module.dialog.SuccessTypeDialog
import com.landedor.team.module.dialog.UserWithDailyListener
import com.landedor.team.module.main.bean.WithDrawDailyBean

class DailyWithdrawListener(val fragment: HomeFragment) : UserWithDailyListener {

    override fun onItemSelected(item: WithDrawDailyBean) {
        // 弹窗
        val lottery = LotteryDailyDialog(item, object : LotterDailyListener {
            // Inside this callback item is the won DailyLotteryBean, shadowing the outer
            // WithDrawDailyBean, and it is what the success dialog receives.
            override fun onDailyLotteryWon(item: DailyLotteryBean) {
                // If viewModel is null the withdraw request is skipped, but the success dialog is
                // still shown.
                fragment.viewModel?.withDrawDaily()
                // The button switches to the withdraw tab; closing loads the next question.
                val success = SuccessTypeDialog(
                    3, item, null, SelectLotteryAction, SelectLotteryReloadAction(this@DailyWithdrawListener)
                )
                success.show(
                    fragment.parentFragmentManager,
                    SuccessTypeDialog::class.java.simpleName
                )
            }
        })
        lottery.show(fragment.parentFragmentManager, LotteryDailyDialog::class.java.simpleName)
    }
}
