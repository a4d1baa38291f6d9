/*
 * Holds a right-count record from JSON, where the key val is a Kotlin keyword and so maps to
 * valNum.
 */
package com.landedor.team.module.main.bean

import com.google.gson.annotations.SerializedName

data class RWBean(
    @SerializedName("right_count")
    val rightCount: Int,
    val status: Int,
    @SerializedName("opportunity_id")
    val opportunityId: Int,
    @SerializedName("val")
    val valNum: Int
)
