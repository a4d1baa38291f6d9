/*
 * Handles the outcome of one answer for the home fragment. Both paths first set the adapter item's
 * status, refresh that position and release the media player. Then they branch on
 * SharedBaseInfo.isShenHe: when it is set, only showShenheDialog runs; otherwise a dialog appears
 * whose callbacks either call answerAfter or show loading and start loadAdThenReward from index 0
 * over ads picked from answerDoubleADList.
 */
package com.landedor.team.module.main

import com.landedor.team.ad.helper.ADUtils
import com.landedor.team.module.dialog.AnswerDialog
import com.landedor.team.module.dialog.EveryDayWithdrawDialog
import com.landedor.team.module.dialog.NewUserQustionDialog
import com.landedor.team.module.dialog.NewUserQustionListener
import com.landedor.team.module.main.bean.AnswerBean
import com.landedor.team.module.main.bean.AnswerStatus
import com.landedor.team.module.main.bean.AnswerCallBean
import com.landedor.team.module.main.viewmodel.AnswerListener
import com.landedor.team.sp.SharedBaseInfo

class HomeAnswerListener(
    private val homeFragment: HomeFragment,
    private val answerBean: AnswerBean?,
    private val position: Int,
    private val adType: String
) : AnswerListener {

    override fun onError(code: Int, msg: String) {
        answerBean?.status = AnswerStatus.selected_answer_error
        homeFragment.answerAdapter?.notifyItemChanged(position)
        // Stop, release and null the player together, so later ?. calls on
        // homeFragment.mediaPlayer skip the released instance.
        homeFragment.mediaPlayer?.stop()
        homeFragment.mediaPlayer?.release()
        homeFragment.mediaPlayer = null
        if (SharedBaseInfo.instance.isShenHe) {
            // Code 2006 maps to dialog 2 and any other code to 1, while a right answer uses 0.
            if (code == 2006) {
                homeFragment.showShenheDialog(2)
            } else {
                homeFragment.showShenheDialog(1)
            }
        } else {
            val type = if (code == 2006) 2 else 1
            // The wrong-answer dialog gets a reward of 0 and the type from the line above, and its
            // ad flow passes 1 as the third argument instead of the 0 used for a right answer.
            AnswerDialog(
                homeFragment.questionNext,
                type, 0,
                {
                    homeFragment.answerAfter()
                }) {
                homeFragment.showLoading(true)
                homeFragment.loadAdThenReward(0, ADUtils.pickAds(SharedBaseInfo.instance.answerDoubleADList), 1, adType)
            }.show(
                homeFragment.parentFragmentManager,
                AnswerDialog::class.java.simpleName
            )
        }
    }

    override fun onAnswerReceived(data: AnswerCallBean) {
        answerBean?.status = AnswerStatus.selected_answer_right
        homeFragment.answerAdapter?.notifyItemChanged(position)
        homeFragment.mediaPlayer?.stop()
        homeFragment.mediaPlayer?.release()
        homeFragment.mediaPlayer = null
        if (SharedBaseInfo.instance.isShenHe) {
            homeFragment.showShenheDialog(0)
        } else {
            // A totalRightCount of exactly 1 shows the gender and age dialog instead of the reward
            // dialog, and both its answer and close paths go on to request the next question.
            if (data.totalRightCount == 1) {
                NewUserQustionDialog(object : NewUserQustionListener {
                    override fun onAnswered(gender: Int, age_range: Int, reward: Int) {
                        // Sends the chosen gender, age_range and reward through the view model
                        // before the next question is fetched.
                        homeFragment.viewModel?.userInfo(gender, age_range, reward)
                        homeFragment.viewModel?.getQuestioNext {
                            homeFragment.showReloadDialog(true)
                        }
                    }

                    override fun close() {
                        homeFragment.viewModel?.getQuestioNext {
                            homeFragment.showReloadDialog(true)
                        }
                    }
                }).show(
                    homeFragment.parentFragmentManager,
                    EveryDayWithdrawDialog::class.simpleName
                )
            } else {
                AnswerDialog(
                    homeFragment.questionNext,
                    0,
                    data.reward,
                    {
                        homeFragment.answerAfter()
                    }) {
                    // answered is set only on this right-answer path, before the ad flow starts.
                    homeFragment.answered = true
                    homeFragment.showLoading(true)
                    homeFragment.loadAdThenReward(0, ADUtils.pickAds(SharedBaseInfo.instance.answerDoubleADList), 0, adType)
                }.show(
                    homeFragment.parentFragmentManager,
                    AnswerDialog::class.java.simpleName
                )
            }
        }
    }
}
