/*
 * Type strings that AnswerBean.itemType matches to choose a view type.
 */
package com.landedor.team.module.main.bean

object GameType {
    const val pic = "pic"
    const val game = "game"
    const val blank = "blank"
    const val emoji = "emoji"
    const val question = "question"
}
