/*
 * Loads withdrawal history through the repository and publishes the result's data to historyBean,
 * which the screen observes.
 */
package com.landedor.team.module.withdraw

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.landedor.team.base.BaseViewModel

class WithDrawHistroyViewModel constructor(application: Application) :
    BaseViewModel(application) {

    val withdrawReopistory by lazy { WithDrawHistroyRepository() }

    val historyBean = MutableLiveData<WithDrawHistoryBean>()

    fun withdrawalRecords() {
        launch(
            launchBlock = {
                val response = withdrawReopistory.withdrawalRecords()
                response?.data?.let {
                    // postValue can be called from any thread. A null response or null data posts
                    // nothing, so observers get no update.
                    historyBean.postValue(it)
                }
            },
            {}
        )
    }

}
