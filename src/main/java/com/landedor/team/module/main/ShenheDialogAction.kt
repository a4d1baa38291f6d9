package com.landedor.team.module.main

class ShenheDialogAction(
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        // Retry revives the failed question (wrong or timeout) through questionResurrect, which
        // reopens the reload dialog as its callback.
        fragment.viewModel?.questionResurrect { fragment.showReloadDialog(false) }
    }
}
