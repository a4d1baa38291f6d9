package com.landedor.team

import android.app.Application
import com.landedor.team.ad.TTAdManagerHolder
import com.landedor.team.base.ActivityStackManager
import com.landedor.team.module.main.DPHolder
import com.landedor.team.module.main.bean.UserManager
import com.landedor.team.module.utils.UMUtil
import com.landedor.team.sp.SharedBaseInfo

class App : Application() {

    companion object {
        /**
         * Set first thing in onCreate; Java reads it as App.getApp().
         */
        @JvmStatic
        lateinit var app: App
            private set

        /**
         * The UMENG_CHANNEL meta-data of the manifest.
         */
        val channelName: String
            get() = UMUtil.getChannel(app)

        /**
         * Last X-Ad-Refresh-At response header seen (ServiceCreator.ResponseInterceptor).
         */
        var lastAdRefreshAt: String? = null

        /**
         * Huawei/Vivo ad pause window (MainAct): zero-based month and last day of it. -1 matches
         * no month, so no window is set.
         */
        var adPauseMonth: Int = -1
        var adPauseLastDay: Int = 0
    }

    /**
     * True once the user has accepted the privacy guide (this run or an earlier one).
     */
    private var consented = false

    override fun onCreate() {
        super.onCreate()
        app = this
        ActivityStackManager.register(this)
        UserManager.initUserManger()
        // The privacy guide only shows while isFirstSplash is set; otherwise it was accepted before.
        if (!SharedBaseInfo.instance.isFirstSplash) {
            initUmeng(false)
        }
    }

    /**
     * Runs after the privacy guide is accepted: records the consent and starts the ad and content
     * SDKs. Only the first call does anything. logEnabled was Umeng's log switch; the Umeng SDK
     * is not part of this build.
     */
    fun initUmeng(logEnabled: Boolean) {
        if (consented) return
        consented = true
        TTAdManagerHolder.init(this) {}
        DPHolder.getInstance().initSdk(this)
    }

    fun isHuaweiOrVivoChannel(): Boolean = channelName == "dt_huawei" || channelName == "dt_vivo"

    fun isHuaweiOrVivoAndConsented(): Boolean = isHuaweiOrVivoChannel() && consented
}
