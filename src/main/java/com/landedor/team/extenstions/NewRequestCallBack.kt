/*
 * Adapts a Retrofit callback on the HttpResult envelope into onSuccess and onError. Transport
 * failures are mapped by exception type to an error code. Responses are routed by their body code
 * to success, an account-lock event or an error, and a missing response or body also becomes an
 * error.
 */
package com.landedor.team.extenstions

import com.jeremyliao.liveeventbus.LiveEventBus
import com.landedor.team.base.AccountLockEvent
import com.landedor.team.network.api.ApiException
import com.landedor.team.network.api.NetCode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class NewRequestCallBack<T> : Callback<HttpResult<T>> {

    abstract fun onSuccess(item: T?)

    abstract fun onError(errBean: HttpErrBean)

    fun handleError(code: Int, msg: String? = null, er: Throwable? = null) {
        onError(HttpErrBean(code, msg, er))
    }

    final override fun onFailure(call: Call<HttpResult<T>>?, t: Throwable?) {
        when (t) {
            is ApiExceptionRSA -> {
                handleError(t.result.code, t.result.msg, t)
            }
            is ApiException -> {
                handleError(t.code, t.message, t)
            }
            else -> {
                // Also reached when t is null, since is-checks fail on null.
                handleError(-1, "网络错误", t)
            }
        }
    }

    final override fun onResponse(call: Call<HttpResult<T>>?, response: Response<HttpResult<T>>?) {
        if (response == null) {
            handleError(-2, "response实体数据返回null")
            return
        }
        // run returns the branch result, which is Unit. So result is null only when body() is
        // null. The code is read once: reading 1002 posts an account-lock event each time.
        val result = response.body()?.run {
            val code = code
            if (code == NetCode.CODE_SUCCESS) {
                onSuccess(data)
            } else if (code == 2007) {
                LiveEventBus.get<AccountLockEvent>("account_lock").post(AccountLockEvent(0))
            } else {
                handleError(code, message ?: "后端数据错误，没有错误信息返回")
            }
        }
        // A null body, for example on a 404, reports HTTP code 404 with its message, or the fixed
        // text when the message is null.
        result ?: response.run { handleError(code(), message() ?: "body实体数据为null") }
    }
}
