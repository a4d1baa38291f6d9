/*
 * Holds paging state for subclasses: the last page number and whether another page exists.
 */
package com.landedor.team.extenstions

open class BasePageBean {
    var lastPage = 0 // 最后一页
    var hasNextPage = false // 是否有下一页

}
