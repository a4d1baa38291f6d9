/*
 * Observes reward-addition results and shows a DoubleSuccessDialog with the reward of each
 * non-null value; the dialog's callback asks the view model for the next question.
 */
package com.landedor.team.module.main

import androidx.lifecycle.Observer

import com.landedor.team.module.dialog.DoubleSuccessDialog
import com.landedor.team.module.main.bean.QuestionRewardAdditionBean

class DoubleSuccessObserver(private val homeFragment: HomeFragment) :
    Observer<QuestionRewardAdditionBean?> {
    override fun onChanged(t: QuestionRewardAdditionBean?) {
        // Null values are dropped and show nothing.
        if (t != null) {
            DoubleSuccessDialog(t.reward) {
                homeFragment.viewModel?.getQuestioNext {
                    homeFragment.showReloadDialog(true)
                }
            }.show(
                homeFragment.parentFragmentManager,
                DoubleSuccessDialog::class.java.simpleName
            )
        }
    }
}
