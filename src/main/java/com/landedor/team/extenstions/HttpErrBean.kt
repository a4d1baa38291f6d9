/*
 * Error result: a numeric code plus an optional message and causing throwable.
 */
package com.landedor.team.extenstions

data class HttpErrBean(val code: Int, val msg: String? = null, val er: Throwable? = null)
