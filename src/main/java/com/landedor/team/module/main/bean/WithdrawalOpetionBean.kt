/*
 * Describes one withdrawal option, decoded by Gson from JSON with snake_case keys.
 */
package com.landedor.team.module.main.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is read-only, and avaliableDays maps to the key avaliable_days, with the same
 * spelling as the property.
 */
data class WithdrawalOpetionBean(
    val id:Int,
    @SerializedName("option_type")
    val optionType:Int,
    @SerializedName("money")
    val money:Int,
    @SerializedName("tag")
    val tag:String,
    @SerializedName("expire_at")
    val expireAt:Int,
    @SerializedName("lv")
    val lv:Int,
    @SerializedName("avaliable_days")
    val avaliableDays:Int,
    @SerializedName("right_count")
    val rightCount:Int
)
