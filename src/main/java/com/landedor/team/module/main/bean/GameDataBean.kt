/*
 * Gson-filled data for one puzzle: question text, answer options, media URLs, type and idiom grid
 * positions, each nullable and left null when its key is absent. Only isAallRight is mutable,
 * marking whether all answers are right.
 */
package com.landedor.team.module.main.bean

import com.google.gson.annotations.SerializedName

class GameDataBean {
    @SerializedName("answers")
    val answers: List<String>? = null

    @SerializedName("ques")
    val ques: String? = null

    @SerializedName("ques_num")
    val quesNum: Int? = null

    @SerializedName("audio_url")
    val audioUrl: String? = null

    val id: String? = null

    @SerializedName("pic_url")
    val picUrl: String? = null

    @SerializedName("type")
    val type: String? = null

    @SerializedName("idiom_position")
    val idiomPosition: List<IdiomPositionBean>? = null

    val rw: RWBean? = null
    var isAallRight //是否全部正确
            = false
}
