/*
 * Holds one option record that Gson reads from JSON. Annotated fields map snake_case keys, and the
 * others match by property name.
 */
package com.landedor.team.module.main.bean

import com.google.gson.annotations.SerializedName

data class OptionsBean(
    val id: Int,
    @SerializedName("option_type")
    val optionType: Int,
    val money: Int,
    val tag: String,
    @SerializedName("expire_at")
    val expireAt: Int,
    val lv: Int,
    @SerializedName("avaliable_days")
    val avaliableDays: Int,
    @SerializedName("right_count")
    val rightCount: Int,
    val status: Int,
    val points: Int,
    val invited_count: Int,
    @SerializedName("continuous_right_count")
    val continuousRightCount: Int,
    @SerializedName("relate_type")
    val relateType: Int
) {
    /**
     * It sits outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var isSelected: Boolean = false
}
