/*
 * One page of list results. isRefresh holds only on page 1, and setBasePageBean copies paging
 * fields from a response, keeping the current ones when given null.
 */
package com.landedor.team.extenstions

/**
 * description ： 用于处理列表分页
 */
class PageBean<T>(
    var isLoadSuccess: Boolean = false,
    var data: T? = null,
    var currentPage: Int = 1,
    var error: HttpErrBean? = null
) : BasePageBean() {

    val isRefresh: Boolean
        get() = currentPage == 1

    fun setBasePageBean(rspBean: BasePageBean?) {
        rspBean?.let {
            this.hasNextPage = it.hasNextPage
            this.lastPage = it.lastPage
        }
    }

}
