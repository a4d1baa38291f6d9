/*
 * Wraps a server reply, and apiData() returns the payload only for code 200 with non-null data,
 * else throws ApiException.
 */
package com.landedor.team.network.api

import androidx.annotation.Keep

@Keep
data class ApiResult<T>(
    val code: Int,
    val message: String,
    val time: String,
    private val data: T?
) {
    fun apiData(): T {
        return if (code == NetCode.CODE_SUCCESS && data != null) {
            data;
        } else {
            throw ApiException(code, message)
        }
    }
}
