/*
 * Immutable record of counts and reward values filled by Gson; @SerializedName maps snake_case
 * keys such as total_count onto camelCase properties, and unannotated ones match by name.
 */
package com.landedor.team.module.main.bean

import com.google.gson.annotations.SerializedName

data class AnswerCallBean(
    @SerializedName("total_count")
    val totalCount: Int,
    @SerializedName("right_count")
    val rightCount: Int,
    @SerializedName("total_right_count")
    val totalRightCount: Int,
    @SerializedName("today_count")
    val todayCount: Int,
    val exp: Int,
    val balance: Int,
    val level: Int,
    @SerializedName("today_right_count")
    val todayRightCount: Int,
    val reward: Int,
    @SerializedName("cont_reward")
    val conReward: Int
)
