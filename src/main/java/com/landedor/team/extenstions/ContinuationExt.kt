/*
 * Turns Retrofit Call callbacks into suspend functions. Each awaiter enqueues the call inside
 * suspendCoroutine and resumes the continuation from the callback, so the coroutine waits without
 * blocking a thread. The awaiters differ in how errors surface: await throws or defers to caller
 * handlers, awaitHttpResult reports then throws, awaitHttpResultWithError returns null, and
 * awaitPage wraps either outcome in a PageBean. launchCatch routes failures of launched blocks to
 * a handler, and lifecycleCoroutine supplies a context that is cancelled when its LifecycleOwner
 * is destroyed. Each continuation must be resumed exactly once, since a second resume throws
 * IllegalStateException.
 */
package com.landedor.team.extenstions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.landedor.team.network.api.ApiException
import com.landedor.team.utils.logChunked
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * 用于负责响应为对象的普通值，e.g. { "name":"小王","age":18 }
 */
suspend fun <T : Any> Call<T>.await(
    adapter: BaseQuickAdapter<*, *>? = null,
    onFailureHandler: (Continuation<T>, Throwable) -> Boolean = { continuation, throwable ->
        continuation.resumeWithException(throwable)
        true
    },
    onFailedHandler: (Continuation<T>, Response<T>?) -> Boolean = { continuation, response ->
        continuation.resumeWithException(RuntimeException(response?.message()))
        true
    },
    onResponse: ((Response<T>)->Unit)? = null
) =
    suspendCoroutine<T> { continuation ->
        enqueue(object : RequestCallBack<T>() {
            // onResponse sees the full Response, headers included, before the body becomes the
            // awaited result.
            override fun onSuccess(call: Call<T>, response: Response<T>) {
                onResponse?.invoke(response)
                continuation.resume(response.body()!!)
            }

            // The handler receives the continuation and must resume it itself, or this await never
            // returns. The default handlers resume it with the error, and the Boolean is not used.
            override fun onFailed(call: Call<T>?, response: Response<T>?) {
                // The base class handling runs before the handler that resumes the continuation.
                super.onFailed(call, response)
                onFailedHandler(continuation, response)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                super.onFailure(call, t)
                onFailureHandler(continuation, t)
            }
        })

    }

/**
 * 用于业务请求，错误交给errorHandler处理
 */
suspend fun <T : Any?> awaitHttpResult(call: Call<HttpResult<T>>, errorHandler: ((HttpErrBean) -> Unit)? = null) =
    suspendCoroutine<T> { continuation ->
        call.enqueue(object : NewRequestCallBack<T>() {
            override fun onError(errBean: HttpErrBean) {
                logChunked("错误信息 $errBean")

                // 暂不按错误码做统一处理
                errBean.code
                // Errors are reported to errorHandler, then the caller resumes with the error.
                errorHandler?.invoke(errBean)
                // The original throwable is rethrown when present; otherwise a RuntimeException
                // carrying the server message is thrown. The caller's catch sees it only after
                // errorHandler has run.
                continuation.resumeWithException(errBean.er ?: RuntimeException(errBean.msg))

            }

            @Suppress("UNCHECKED_CAST")
            override fun onSuccess(item: T?) {
                // The cast is unchecked, so with a nullable T a null item is returned as null.
                continuation.resume(item as T)
            }

        })

    }


/**
 * 用于业务请求，自己处理错误
 *
 */
@Deprecated("建议使用data()方法")
suspend fun <T : Any?> awaitHttpResultWithError(
    call: Call<HttpResult<T>>,
    errorHandler: ((code: Int, errorMsg: String?, error: Throwable?) -> Unit)? = null
) =
    suspendCoroutine<T?> { continuation ->
        call.enqueue(object : NewRequestCallBack<T>() {
            override fun onError(errBean: HttpErrBean) {
                logChunked("错误信息 $errBean")

                when (errBean.code) {


                    else -> if (errBean.code > 10000) {
                        // 大于10000的错误码暂不统一处理
                    }

                }
                // code, msg and er are handed over as they are, then the caller resumes with null.
                errorHandler?.invoke(errBean.code, errBean.msg, errBean.er)
                // A null result therefore means either a failure or a successful response whose
                // item was null.
                continuation.resume(null)

            }

            override fun onSuccess(item: T?) {

                continuation.resume(item)
            }

        })

    }




/**
 * block runs in a new coroutine, and any Throwable it throws is printed and then passed to fail,
 * which runs in that same coroutine. Without fail the error is only printed and the coroutine
 * completes normally.
 */
fun CoroutineScope.launchCatch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    fail: (suspend (CoroutineScope.(t: Throwable) -> Unit))? = null,
    block: suspend CoroutineScope.() -> Unit
) {
    launch(context, start) {
        try {
            block(this)
        } catch (e: Throwable) {
            e.printStackTrace()
            if (e is ApiException) {
                e.message
            }
            if (e is ApiExceptionRSA) {
                e.result.message
            }
            fail?.invoke(this, e)
        }
    }
}





// 生命周期销毁时自动取消协程
fun LifecycleOwner.lifecycleCoroutine(dispatcher: CoroutineDispatcher = Dispatchers.Main):CoroutineContext {
    // The Job has no parent, so cancelling it stops only coroutines started with this context.
    val job = Job()
    val coroutineContext= dispatcher+ job
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            job.cancel()
            // Removing the observer after cancelling keeps the owner from holding it once
            // destroyed.
            this@lifecycleCoroutine.lifecycle.removeObserver(this)
        }

    })
    // Typical use is CoroutineScope(owner.lifecycleCoroutine()).launch { ... }, which runs on the
    // main thread by default and is cancelled at onDestroy.
    return coroutineContext
}




/**
 * 用于一般 列表的分页 分页请求list
 * 最多只会执行一次请求
 *
 * page-> [lastPage]
 * hasNextPage-> [hasNextPage]
 * datas-> [data]
 * error-> [err]
 */


suspend fun <T> awaitPage(
    call: Call<HttpResult<T>>,
    page: Int
): PageBean<T>? {

    // Unlike the other awaiters, this one does not throw on errors reported through onError. Both
    // outcomes resume with a PageBean, so callers inspect it instead of catching.
    return suspendCoroutine { continuation ->
        call.enqueue(object : NewRequestCallBack<T>() {
            override fun onSuccess(item: T?) {
                val nextPage = PageBean<T>(true, item, page)
                if (item == null) {
                    continuation.resume(nextPage)
                } else {
                    continuation.resume(PageBean<T>(true, item, page))
                }
            }

            override fun onError(errBean: HttpErrBean) {
                //如果失败那么页码等于当前页码  且没有下页
                logChunked("错误信息 $errBean")

                // 暂不按错误码做统一处理
                errBean.code

                // If page 3 fails, the bean holds false, no data, page 3 and the error.
                val pageBean = PageBean<T>(false, null, page, errBean)
                pageBean.hasNextPage = false
                continuation.resume(pageBean)

            }

        })
    }

}
