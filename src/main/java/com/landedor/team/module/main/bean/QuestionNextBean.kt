/*
 * Carries one question-progress reply parsed by Gson, with a nested GameDataBean and counters
 * mapped from snake_case keys.
 */
package com.landedor.team.module.main.bean

import com.google.gson.annotations.SerializedName

/**
 * Only reward and makeMoreTip have no annotation, so their JSON keys must match those names, and
 * the three var fields may change after parsing.
 */
data class QuestionNextBean(
    @SerializedName("game_data")
    val gameData: GameDataBean,
    @SerializedName("total_count")
    val totalCount: Int,
    @SerializedName("right_count")
    val rightCount: Int,
    @SerializedName("total_right_count")
    val totalRightCount: Int,
    @SerializedName("exp")
    val exp: Int,
    @SerializedName("balance")
    val balance: Int,
    @SerializedName("today_count")
    val todayCount: Int,
    @SerializedName("level")
    val level: Int,
    val reward: Int,
    var makeMoreTip : String,
    @SerializedName("today_right_count")
    var todayRightCount: Int,
    @SerializedName("today_continuous_right")
    var todayContinuousRight: Int
)
