package com.landedor.team.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.landedor.team.extenstions.launchCatch
import kotlinx.coroutines.CoroutineScope

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Runs launchBlock in viewModelScope; anything it throws goes to errorBlock. isShowDialog is
     * taken but shows nothing here: screens show their own loading dialog.
     */
    fun launch(
        launchBlock: suspend CoroutineScope.() -> Unit,
        errorBlock: suspend CoroutineScope.(Throwable) -> Unit,
        isShowDialog: Boolean = true
    ) {
        launchCatch(fail = errorBlock, block = launchBlock)
    }
}
