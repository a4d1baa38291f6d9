/*
 * Carries one user's account snapshot, decoded by Gson, including invite codes and nested lists of
 * LoBean and OptionsBean.
 */
package com.landedor.team.module.main.bean

import com.google.gson.annotations.SerializedName

data class UserMineBean(
    val rw: RWBean,
    val lo: List<LoBean>,
    @SerializedName("total_right_count")
    val  totalRightCount: Int,
    val balance: Int,
    val lv:Int,
    val id:Int,
    val days:Int,
    @SerializedName("day_right")
    val  dayRight:Int,
    val  options:List<OptionsBean>,
    val points:Int,
    @SerializedName("invite_code")
    val inviteCodeSelf:Long,
    @SerializedName("inviter_code")
    val inviteCodeOther:Long,
    @SerializedName("invited_count")
    val invited_count:Long,
    @SerializedName("today_continuous_right_count")
    val todayContinuousRightCount:Long,
    @SerializedName("can_take_newer_reward")
    val newerReward:Boolean
)
