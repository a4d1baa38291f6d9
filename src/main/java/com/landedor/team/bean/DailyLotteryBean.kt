/*
 * Gson model: score is read from "val", and position is matched by its own field name.
 */
package com.landedor.team.bean

import com.google.gson.annotations.SerializedName

data class DailyLotteryBean(
    @SerializedName("val")//分数
    var socre: Int,
    @SerializedName("val_type")
    val valType: Int,
    val position: Int,
)
