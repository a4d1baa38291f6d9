/*
 * A mutable list row for a multi-type adapter, built by setting its fields after construction
 * rather than through a constructor.
 */
package com.landedor.team.module.main.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class TasksBean: MultiItemEntity {
    var type:Int = TaskType.task
    var canGetCoin = false
    var reward:Int =0
    var count:Int =0
    var opportunity:Boolean =false
    var rwBean:RWBean?=null
    var loBean:LoBean?=null
    var totalRightCount:Int =0
    var position= -1
    /**
     * Read from type on every access, so changing type changes the row's view type.
     */
    override val itemType: Int
        get() = type

}
