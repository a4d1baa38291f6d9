package com.landedor.team.module.main.viewmodel

import com.landedor.team.module.main.bean.AnswerCallBean

/**
 * 答题回调
 */
interface AnswerListener {
    /**
     * 答题结果
     */
    fun onAnswerReceived(data: AnswerCallBean)

    //回复错误
    fun onError(code: Int, msg: String)
}
