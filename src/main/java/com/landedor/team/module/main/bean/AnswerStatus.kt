/*
 * Int codes for an answer cell's state, from 0 unselected to 3 wrong.
 */
package com.landedor.team.module.main.bean

object AnswerStatus {
    const val unselect = 0
    const val selected_unanswer = 1
    const val selected_answer_right = 2
    const val selected_answer_error = 3
}
