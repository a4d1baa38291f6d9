/*
 * One withdrawal record: an amount, an option type, a status code and a creation time in seconds.
 */
package com.landedor.team.module.withdraw

data class WithDrawHistoryListBean(
    val money: Int,
    val option_type: Int,
    val status: Int,
    val created_at: Long
)
