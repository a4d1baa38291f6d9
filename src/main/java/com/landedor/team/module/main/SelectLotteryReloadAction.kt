package com.landedor.team.module.main

class SelectLotteryReloadAction(private val itemClick: DailyWithdrawItemClick): () -> Unit {
    override fun invoke() {
        // Requests the next question through the item click's fragment. If viewModel is null,
        // nothing happens.
        itemClick.homeFragment.viewModel?.getQuestioNext {
            itemClick.homeFragment.showReloadDialog(true)
        }
    }
}
