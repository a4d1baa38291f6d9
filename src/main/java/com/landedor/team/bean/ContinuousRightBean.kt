/*
 * Holds a Gson-parsed status, a correct-answer count, and a value read from the "val" key.
 */
package com.landedor.team.bean

import com.google.gson.annotations.SerializedName

data class ContinuousRightBean(
    @SerializedName("status")
    val status: Int,
    @SerializedName("right_count")//答对个数
    val rightCount: Int,
    @SerializedName("val")
    val valCount: Int,
)
