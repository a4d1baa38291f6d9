/*
 * Callback for task-row taps, given the adapter position and tapped bean.
 */
package com.landedor.team.module.main.adapter

import com.landedor.team.module.main.bean.TasksBean

interface TaskItemClick {

    fun onItemClick(pos: Int, item: TasksBean)
}
