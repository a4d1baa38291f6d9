/*
 * Numeric codes checked against ApiResult.code, where 200 means success and 1002 makes
 * ApiException post the account-lock event.
 */
package com.landedor.team.network.api

object NetCode {

    const val CODE_ACCOUNT_LOCK = 1002//账号被锁定
    const val CODE_SUCCESS = 200//成功

    const val CODE_2015 = 2015
    const val CODE_2003 = 2003
    const val CODE_2006 = 2006
    const val CODE_2007 = 2007
    const val CODE_2025 = 2025
    const val CODE_NEG_2021 = -2021

    const val SERVER_ERROR = 500
}
