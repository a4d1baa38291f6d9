/*
 * One page of withdrawal history: paging counters plus that page's record list.
 */
package com.landedor.team.module.withdraw

data class WithDrawHistoryBean(
    val total_page: Int,
    val current_page: Int,
    val page_size: Int,
    val total_count: Int,
    val list: MutableList<WithDrawHistoryListBean>
)
