/*
 * Daily withdrawal data decoded from JSON, where status and todayRightCount stay mutable.
 */
package com.landedor.team.module.main.bean

import com.google.gson.annotations.SerializedName

data class WithDrawDailyBean (
    @SerializedName("right_count")
    val rightCount:Int,
    var status:Int,
    val opportunity_id:Int,
    var todayRightCount:Int
        )
