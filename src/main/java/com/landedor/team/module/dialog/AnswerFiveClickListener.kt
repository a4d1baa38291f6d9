/*
 * Single callback fired when AnswerFiveDialog's answer button is tapped.
 */
package com.landedor.team.module.dialog

interface AnswerFiveClickListener {
    fun onFiveAnswerClick()
}
