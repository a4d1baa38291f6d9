/*
 * Carries shared system settings read from JSON with Gson; annotated properties map snake_case
 * keys, and the rest match by their own names.
 */
package com.landedor.team.module.main.bean

import com.google.gson.annotations.SerializedName

data class SystemConfigCommonBean(
    @SerializedName("to_upper")
    val toUpper: Boolean = true,
    val safety_tips_up: Int = 0,
    @SerializedName("point_balance_ratio")
    val potioniBalanceRatio: String = "0.1",
    @SerializedName("inviter_switch")
    val inviterSwitch: Boolean = true,
    val withdrawTip: String = "兑换提现券  兑换比例是10:1",
    val ad_open: String = "true",
    val questionInterval: String = "20",
    @SerializedName("newer_reward")
    val newerReward: String = "30",
    @SerializedName("new_reward_open")
    val newRewardOpen: String = "true",
    @SerializedName("video_ad_type")
    val videoAdType: String = "0",

    )
