/*
 * Groups the tasks list, the rw and lo data, and total_right_count.
 */
package com.landedor.team.module.main.bean

import com.google.gson.annotations.SerializedName

data class TaskBean(val tasks:List<TasksBean>,val rw:RWBean,val lo:List<LoBean>,@SerializedName("total_right_count")
val totalRightCount:Int)
