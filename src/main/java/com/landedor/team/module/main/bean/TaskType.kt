/*
 * Item type codes that TasksBean reports as itemType for list rows.
 */
package com.landedor.team.module.main.bean

object TaskType {
    const val task=0
    const val rw=1
    const val lo=2
}
