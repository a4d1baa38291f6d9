/*
 * Pairs a user's level and balance in one immutable value with data-class equality.
 */
package com.landedor.team.module.main.bean

data class UserInfo(
    val level:Int,
    val balance:Int
)
