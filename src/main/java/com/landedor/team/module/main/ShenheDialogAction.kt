package com.landedor.team.module.main

class ShenheDialogAction(
    private val fragment: HomeFragment,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        // Any type other than 2 goes to questionResurrect, which reopens the reload dialog as its
        // callback.
        if (type == 2)
            fragment.answerAfter()
        else
            fragment.viewModel?.questionResurrect { fragment.showReloadDialog(false) }
    }
}
