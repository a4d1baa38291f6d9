/*
 * Requests the next question through the listener's fragment, with a callback that shows its
 * reload dialog.
 */
package com.landedor.team.module.main

class SelectLotteryReloadAction(private val itemClick: DailyWithdrawListener): () -> Unit {
    override fun invoke() {
        itemClick.fragment.viewModel?.getQuestioNext {
            itemClick.fragment.showReloadDialog(true)
        }
    }
}
