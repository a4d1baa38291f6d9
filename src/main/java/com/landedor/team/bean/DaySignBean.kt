/*
 * Gson model of one sign-in day; the continuous-days value arrives as a String, while status and
 * rewards arrive as Ints.
 */
package com.landedor.team.bean

import com.google.gson.annotations.SerializedName

data class DaySignBean(
    @SerializedName("continuous_days")
    val day: String,
    @SerializedName("status")
    val signStatus: Int,
    @SerializedName("adv_reward")
    val advReward: Int,
    @SerializedName("reward")
    val reward: Int,
    @SerializedName("is_today")
    val isToday: Boolean,
)
