/*
 * Gson record; the JSON key val, a Kotlin keyword, maps to valNum.
 */
package com.landedor.team.module.main.bean

import com.google.gson.annotations.SerializedName

data class LotteryBean(
    @SerializedName("val")
    val valNum: Int,
    @SerializedName("val_type")
    val valType: Int,
    val position: Int
)
