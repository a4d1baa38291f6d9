/*
 * Holds one answer cell's state and text, and maps its game type string to a view type so a
 * multi-type list picks the matching layout; unknown types fall back to the question layout.
 */
package com.landedor.team.module.main.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class AnswerBean : MultiItemEntity {
    var status = 0//状态 0-未选择，1-待回答，2-正确，3-错误
    var type = ""
    var desc = ""
    override val itemType: Int
        get() = when (type) {
            GameType.game -> AnswerType.item_game
            GameType.pic -> AnswerType.item_pic
            GameType.blank -> AnswerType.item_blank
            GameType.emoji -> AnswerType.item_emoji
            GameType.question -> AnswerType.item_question
            else -> AnswerType.item_question
        }
}
