/*
 * Pairs a message and position with a mutable selected flag.
 */
package com.landedor.team.bean

data class UserQuestionBean(
    var isSeleced: Boolean,
    val msg: String,
    val pos: Int,
)
