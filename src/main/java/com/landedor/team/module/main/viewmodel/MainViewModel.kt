/*
 * Holds the main screen's requests: each method runs one MainRepository call through
 * BaseViewModel's launch and either posts the data to a LiveData with postValue or stores it in
 * SharedBaseInfo or UserManager. Requests that need a body send a JSON map built by mapToBody. The
 * fetch methods only skip a null data, while userNewerReward, userCheckIn and loginWxs also check
 * the result code and show the server message as a toast when it is not 200.
 */
package com.landedor.team.module.main.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.calrebex.share.model.UMShareModel
import com.hjq.toast.ToastUtils
import com.landedor.team.base.BaseViewModel
import com.landedor.team.bean.ADRec25
import com.landedor.team.bean.DaySignBean
import com.landedor.team.module.main.LoginObserver
import com.landedor.team.module.main.bean.LoginBean
import com.landedor.team.module.main.bean.UserBean
import com.landedor.team.module.main.bean.UserManager
import com.landedor.team.module.main.repository.MainRepository
import com.landedor.team.sp.SharedBaseInfo
import com.landedor.team.utils.ext.GSON
import okhttp3.MediaType
import okhttp3.RequestBody

class MainViewModel(application: Application) : BaseViewModel(application) {

    private val mainRepository by lazy { MainRepository() }

    /**
     * Private, but getAdList hands out this same MutableLiveData, so callers can still post to it.
     */
    private val adList = MutableLiveData<List<ADRec25>>()

    var loginBean = MutableLiveData<LoginBean>()

    var daySignBeanList = MutableLiveData<List<DaySignBean>>()

    var newerRewardLiveData = MutableLiveData<Boolean>()

    /**
     * Serializes the map with the shared GSON into a JSON body, e.g. mapOf("is_adv" to true)
     * becomes {"is_adv":true}.
     */
    private fun mapToBody(map: Map<String, Any>): RequestBody {
        return RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            GSON.toJson(map)
        )
    }

    fun getAdList(): MutableLiveData<List<ADRec25>> = adList

    /**
     * 分享信息，存到 SharedBaseInfo
     */
    fun shareApp() {
        launch({
            mainRepository.shareApp().data?.let {
                SharedBaseInfo.instance.shareAppBean = it
            }
        }, {}, isShowDialog = false)
    }

    /**
     * 广告配置；postionName 为空时取全部
     */
    fun adInfo(postionName: String) {
        launch({
            mainRepository.adinfo(postionName).data?.let {
                adList.postValue(it)
            }
        }, {}, isShowDialog = false)
    }

    /**
     * 七日签到列表
     */
    fun authChcekinRewards() {
        launch({
            mainRepository.authChcekinRewards().data?.let {
                daySignBeanList.postValue(it)
            }
        }, {}, isShowDialog = false)
    }

    /**
     * 我的信息；可领新人红包时通知界面
     */
    fun userMine() {
        launch({
            mainRepository.userMine().data?.let {
                newerRewardLiveData.postValue(it.newerReward)
            }
        }, {}, isShowDialog = false)
    }

    /**
     * 领取新人红包
     */
    fun userNewerReward() {
        launch({
            val result = mainRepository.userNewerReward()
            // Only a code other than 200 counts as a failure; on success nothing is shown and no
            // LiveData changes.
            if (result.code != 200) {
                ToastUtils.show(result.message)
            }
        }, {})
    }

    /**
     * 签到，isAdv 为看广告后的双倍签到
     */
    fun userCheckIn(isAdv: Boolean) {
        launch({
            val result = mainRepository.userCheckIn(mapToBody(mapOf("is_adv" to isAdv)))
            if (result.code != 200) {
                ToastUtils.show(result.message)
            }
        }, {})
    }

    /**
     * 微信登录：微信资料 + 易盾 token 提交登录，保存 token、等级、余额和用户
     */
    fun loginWxs(activity: Activity, isShowDialog: Boolean, token: String) {
        // The WeChat profile is fetched first through the share SDK callback; without it the login
        // request is never sent and only the returned message is shown.
        UMShareModel.getWeChatUserInfo(activity) { userInfoBean ->
            val weChat = userInfoBean.weChatUserInfoBean
            if (weChat == null) {
                ToastUtils.show(userInfoBean.msg)
                return@getWeChatUserInfo
            }
            launch({
                // Missing WeChat fields are sent as empty strings, so every key is always present
                // in the body.
                val map = mapOf(
                    "ac_token" to token,
                    "openid" to (weChat.openid ?: ""),
                    "unionid" to (weChat.unionid ?: ""),
                    "nickname" to (weChat.name ?: ""),
                    "avatar" to (weChat.iconurl ?: ""),
                    "gender" to (weChat.gender ?: "")
                )
                val result = mainRepository.loginWX(mapToBody(map))
                val bean = result.data
                // Success needs both code 200 and non-null data; otherwise the server message is
                // shown and nothing is stored.
                if (result.code == 200 && bean != null) {
                    LoginObserver.onChanged(bean)
                    // The stored user combines the WeChat profile with the token, level and
                    // balance from the login response; loginBean is posted only after this
                    // assignment, so its observers see the new user.
                    UserManager.userBean = UserBean().apply {
                        openid = weChat.openid
                        unionid = weChat.unionid
                        nickName = weChat.name
                        avatar = weChat.iconurl
                        gender = weChat.gender
                        city = weChat.city
                        province = weChat.province
                        country = weChat.country
                        uid = weChat.uid
                        this.token = bean.token
                        level = bean.userInfo.level
                        balance = bean.userInfo.balance
                    }
                    loginBean.postValue(bean)
                } else {
                    ToastUtils.show(result.message)
                }
            }, {}, isShowDialog)
        }
    }
}
