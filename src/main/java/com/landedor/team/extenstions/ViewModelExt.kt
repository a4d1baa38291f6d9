/*
 * Helpers for ViewModels: one fetches a ViewModel by class from an owner's store, and the other
 * starts a coroutine in viewModelScope with an optional failure handler.
 */
package com.landedor.team.extenstions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 注解功能：    获取ViewModel对象。
 * @param   tClass viewModel的类名。
 */
fun <A : ViewModel> ViewModelStoreOwner.getViewModel(tClass: Class<A>): A {
    // With the default factory, repeat calls for the same class and owner return the same
    // instance.
    return ViewModelProvider(this).get(tClass)
}

fun ViewModel.launchCatch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    fail: (suspend CoroutineScope.(Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit,
) {
    // viewModelScope cancels the coroutine when the ViewModel is cleared.
    viewModelScope.launchCatch(context,start,fail,block)
}
