/*
 * Grid cell parsed with its text, x, y and answer flag, plus mutable selection and answer state.
 */
package com.landedor.team.module.main.bean

import com.google.gson.annotations.SerializedName

data class IdiomPositionBean(
    var desc: String,
    var x: Int,
    var y: Int,
    @SerializedName("is_answer")
    var isAnswer: Boolean
) {
    var answerIsSelect = false//是否已选

    var isRight = false //是否正确元素

    var answerStatus: Int = 0//状态 0-未选择，1-待回答，2-正确，3-错误
    var answerDesc: String = ""
    /**
     * Row-major index on an 8-wide grid: x 3, y 2 gives 19.
     */
    var positon = y * 8 + x//当前在键盘位置
}
