/*
 * View type ids 0 to 4 that AnswerBean.itemType returns per game type.
 */
package com.landedor.team.module.main.bean

object AnswerType {
    const val item_game = 0
    const val item_pic = 1
    const val item_blank = 2
    const val item_emoji = 3
    const val item_question = 4
}
