package com.landedor.team.user

import com.landedor.team.module.main.bean.QuestionNextBean
import com.landedor.team.module.main.bean.WithDrawDailyBean

/**
 * What the Home tab last loaded, kept in memory for the Task tab's header.
 */
object UserCenter {

    /**
     * The "再赚X元 提现Y元" tip of the current question.
     */
    var moreMakeMoneyHtml: String? = null

    /**
     * Balance in fen.
     */
    var balance: Int? = null

    var withDrawDailyList: List<WithDrawDailyBean>? = null

    fun saveWithDrawDailyList(list: List<WithDrawDailyBean>) {
        withDrawDailyList = list
    }

    fun saveQuestionNext(questionNext: QuestionNextBean) {
        moreMakeMoneyHtml = questionNext.makeMoreTip
        balance = questionNext.balance
    }
}
