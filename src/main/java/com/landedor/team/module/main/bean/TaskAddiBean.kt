/*
 * Wraps one integer reward value read for an added task.
 */
package com.landedor.team.module.main.bean

data class TaskAddiBean(
    val reward:Int
)
