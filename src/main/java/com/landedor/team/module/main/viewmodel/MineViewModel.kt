/*
 * Loads the user's own profile into observable LiveData, submits withdrawal requests as a JSON
 * body, and forwards WeChat share calls to UMShareModel. Repository calls run inside
 * BaseViewModel's launch, whose second block handles the failure path. Profile data reaches
 * callers only through userminBean, while withdrawal results come back through the caller's
 * callbacks and toasts.
 */
package com.landedor.team.module.main.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hjq.toast.ToastUtils
import com.calrebex.share.bean.ShareBean
import com.calrebex.share.model.UMShareModel
import com.landedor.team.base.BaseViewModel
import com.landedor.team.module.main.bean.UserMineBean
import com.landedor.team.module.main.repository.MineRepository
import com.landedor.team.utils.ext.MYGSON
import okhttp3.MediaType
import okhttp3.RequestBody

class MineViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Created on first use.
     */
    val mineRepository by lazy { MineRepository() }

    /**
     * postValue lets the value be set off the main thread; it stays unchanged when the response or
     * its data is null.
     */
    var userminBean: MutableLiveData<UserMineBean> = MutableLiveData()

    /**
     * Serializes the map with MYGSON, so the map keys become the JSON field names.
     */
    private fun mapToBody(map: Map<String, Any>) = RequestBody.create(
        MediaType.parse("application/json;charset=UTF-8"),
        MYGSON.toJson(map)
    )


    // 分享到微信
    fun shareWx(activity: Activity, shareInfo: ShareBean) {
        UMShareModel.shareH5WeChat(activity, shareInfo) { stateBean ->
            stateBean.isShareSuccess
        }
    }

    // 分享到微信朋友圈
    fun shareWxMoments(activity: Activity, shareInfo: ShareBean) {
        UMShareModel.shareWxMoments(activity, shareInfo) {
            it.isShareSuccess
        }
    }

    //我的信息
    fun userMine() {
        launch({
            mineRepository.userMine()?.data?.let { resp ->
                userminBean.postValue(resp)
            }
        }, {
        })
    }

    //提现
    fun withdrawalApply(
        id: Int,
        option_type: Int,
        ac_token: String,
        successCallBack: () -> Unit,
        errorCallBack: () -> Unit
    ) {
        launch({
            val map = mapOf(
                "id" to id,
                "option_type" to option_type,
                "ac_token" to ac_token,
            )
            mineRepository.withdrawalApply(mapToBody(map)).let {
                // Only code 200 counts as success; any other code reports failure and shows the
                // server's message.
                if (it.code == 200) {
                    ToastUtils.show("提现申请成功，请耐心等待")
                    successCallBack()
                } else {
                    errorCallBack()
                    ToastUtils.show(it.message)
                }
            }
        }, {
            // Failure is reported here as well, so the caller hears back on this path too.
            errorCallBack()
        })
    }
}
