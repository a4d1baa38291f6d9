package com.landedor.team.extenstions

import com.hjq.toast.ToastUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for a plain Call<T>: a successful HTTP response with a body goes to onSuccess, any other
 * response to onFailed, a network failure to onFailure. With showToast the two failures show a
 * toast.
 */
abstract class RequestCallBack<T>(private val showToast: Boolean = true) : Callback<T> {

    abstract fun onSuccess(call: Call<T>, response: Response<T>)

    open fun onFailed(call: Call<T>?, response: Response<T>?) {
        if (showToast) {
            ToastUtils.show(response?.message() ?: "请求失败")
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        if (showToast) {
            ToastUtils.show("网络错误")
        }
    }

    final override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful && response.body() != null) {
            onSuccess(call, response)
        } else {
            onFailed(call, response)
        }
    }
}
