/*
 * Loads app share info from MainRepository into LiveData and a shared cache. It also sends share
 * content to WeChat chat or Moments through UMShareModel, calling reportShare only when the share
 * callback reports success.
 */
package com.landedor.team.module.share

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.calrebex.share.bean.ShareBean
import com.calrebex.share.model.UMShareModel
import android.app.Application
import com.landedor.team.base.BaseViewModel
import com.landedor.team.module.main.bean.ShareAppBean
import com.landedor.team.module.main.repository.MainRepository
import com.landedor.team.sp.SharedBaseInfo

class ShareViewModel(val app: Application) : BaseViewModel(app) {

    var shareType = 0

    /**
     * App分享信息
     */
    var shareInfoBean = MutableLiveData<ShareAppBean>()

    /**
     * 获取分享信息
     */
    suspend fun getShareMessage(type: Int) {
        shareType = type
        launch({
            val res = MainRepository().shareApp()
            // Only a non-null data payload is published: postValue delivers it to observers on the
            // main thread, and the same bean is cached in SharedBaseInfo for later reads. A null
            // payload leaves both untouched.
            res.data?.let {
                shareInfoBean.postValue(it)
                SharedBaseInfo.instance.shareAppBean = it
            }
        }, {})
    }

    /**
     * 微信分享
     */
    fun shareWx(activity: Activity, shareInfo: ShareBean) {
        UMShareModel.shareH5WeChat(activity, shareInfo) {
            if (it.isShareSuccess) {
                reportShare()
            }
        }
    }

    /**
     * 微信朋友圈分享
     */
    fun shareWxMoments(activity: Activity, shareInfo: ShareBean) {
        UMShareModel.shareWxMoments(activity, shareInfo) {
            if (it.isShareSuccess) {
                reportShare()
            }
        }
    }

    /**
     * 分享回调
     */
    private fun reportShare() {

    }
}
