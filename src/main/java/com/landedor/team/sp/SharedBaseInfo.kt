/*
 * Keeps the app's settings in one private SharedPreferences file and exposes each one as a typed
 * property. Each property delegates to CommonProperty, which takes a literal of the property's own
 * type, or to JsonProperty, which takes a Gson TypeToken, and both are handed this wrapper. The
 * TypeToken subclasses keep the full generic type, such as List<ADRec25>, which erasure would
 * otherwise drop before Gson can rebuild the stored JSON. The companion object builds a single
 * shared instance on first use, and edit() wraps the base editor in the inner Editor type.
 */
package com.landedor.team.sp

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import com.landedor.team.App
import com.landedor.team.bean.ADRec25
import com.landedor.team.extenstions.CommonProperty
import com.landedor.team.extenstions.EditorWrapper
import com.landedor.team.extenstions.JsonProperty
import com.landedor.team.extenstions.PreferencesWrapper
import com.landedor.team.module.main.bean.ShareAppBean

/**
 * Turns off Kotlin naming inspections, which names such as safety_tips_up and the private
 * lowercase prefsName would otherwise flag.
 */
@Suppress("ObjectPropertyName", "PrivatePropertyName", "PropertyName")
class SharedBaseInfo constructor(preferences: SharedPreferences): PreferencesWrapper(preferences) {

    // 用户信息
    var token: String by CommonProperty("", this, null)

    // 是否登录
    var isLogin: Boolean by CommonProperty(false, this, null)

    // 是否第一次进入
    var isFirstSplash: Boolean by CommonProperty(true, this, null)

    // 当前等级
    var level: Int by CommonProperty(0, this, null)

    // 当前金币数量
    var balance: Int by CommonProperty(0, this, null)

    // 首页点击次数
    var mainSwitchNum: Int by CommonProperty(0, this, null)

    // 首页点击间隔次数
    var mainSwitchInterval: Int by CommonProperty(5, this, null)

    // 问题点击次数
    var questionNum: Int by CommonProperty(0, this, null)

    // 问题点击间隔次数
    var questionInterval: Int by CommonProperty(20, this, null)

    // 新用户奖励
    var newerReward: String by CommonProperty("30", this, null)

    // 广告视屏类型
    var videoAdType: String by CommonProperty("0", this, null)

    // App启动页停留时间
    var appScreenPageShowTime: Long by CommonProperty(3L, this, null)

    // 开屏广告展示间隔时间
    var showSplashAdTime: Long by CommonProperty(3L, this, null)

    // 间隔多久时间出现授权弹框
    var timeToPermissionDialog: Long by CommonProperty(0L, this, null)

    // 签到提现界面弹窗广告间隔
    var safety_tips_up: Int by CommonProperty(0, this, null)

    // 默认展示用户被邀请页面
    var inviterSwitch: Boolean by CommonProperty(true, this, null)

    //默认新用户有金币奖励
    var newRewardOpen: Boolean by CommonProperty(true, this, null)

    //审核状态
    var isShenHe: Boolean by CommonProperty(false, this, null)

    // 是否开启广告
    var openAD: Boolean by CommonProperty(true, this, null)

    // 提现门槛价格
    var potioniBalanceRatio: String by CommonProperty("0.1", this, null)

    // 1普通电量广告集合
    var mainSwitchADList: List<ADRec25> by JsonProperty(object : TypeToken<List<ADRec25>>() {}, this, null)

    // 2间隔电量广告集合
    var answerIntervalADList: List<ADRec25> by JsonProperty(object : TypeToken<List<ADRec25>>() {}, this, null)

    // 3任务福利顶部随机信息流模板广告
    var taskRewardFleedADList: List<ADRec25> by JsonProperty(object : TypeToken<List<ADRec25>>() {}, this, null)

    // 4任务福利底部随机信息流模板广告
    var taskRewardDoubleADList: List<ADRec25> by JsonProperty(object : TypeToken<List<ADRec25>>() {}, this, null)

    // 5答题3次结果界面必现插屏广告
    var answerDoubleADList: List<ADRec25> by JsonProperty(object : TypeToken<List<ADRec25>>() {}, this, null)

    // 6app全局启动后0-10秒倒计时结束出现的开屏广告
    var splashADList: List<ADRec25> by JsonProperty(object : TypeToken<List<ADRec25>>() {}, this, null)

    // 7自动提现后369阶梯提现点击提现后弹出的激励广告
    var userWithdrawADList: List<ADRec25> by JsonProperty(object : TypeToken<List<ADRec25>>() {}, this, null)

    // 8退出弹框信息流广告展示
    var exitDialogFeedADList: List<ADRec25> by JsonProperty(object : TypeToken<List<ADRec25>>() {}, this, null)

    // 9退出提现展示激励广告
    var exitInteractionADList: List<ADRec25> by JsonProperty(object : TypeToken<List<ADRec25>>() {}, this, null)

    // 10成功成弹框广告
    var newUserDialogADList: List<ADRec25> by JsonProperty(object : TypeToken<List<ADRec25>>() {}, this, null)

    // 11签到提现弹框信息流广告
    var userDaySignADList: List<ADRec25> by JsonProperty(object : TypeToken<List<ADRec25>>() {}, this, null)

    // 邀请分享
    var shareAppBean: ShareAppBean by JsonProperty(object : TypeToken<ShareAppBean>() {}, this, null)

    //首次安装启动
    var isFirstLaunch: Boolean by CommonProperty(true, this, null)

    // 用户是否被拉黑
    var userIsBlack: Boolean by CommonProperty(false, this, null)

    /**
     * 通知栏弹窗提醒
     */
    var timeCloseNotifyDialog: Long by CommonProperty(0L, this, null)


    //青少年模式弹窗展示时间
    var timeTeenageDialog: Long by CommonProperty(0L, this, null)

    // Editor用到的对象
    inner class Editor(editor: SharedPreferences.Editor) : EditorWrapper(editor)

    // 多线程单例模式
    companion object {
        // This is the name of the preferences file on disk. Changing it opens a different file, so
        // every value stored under the old name would no longer be read.
        private val prefsName = "idiom_sp"

        // Kotlin's lazy defaults to synchronized mode. If several threads read instance at the
        // same moment, only one runs this block and the others wait for that same object.
        private val instanceLazy: Lazy<SharedBaseInfo> = lazy {
            // MODE_PRIVATE limits the file to this app. Every property above reads from and writes
            // to this one SharedPreferences object.
            SharedBaseInfo(
                App.app.baseContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            )
        }

        // The first read of instance runs the lazy block, so App.app must already be set
        // before anything touches these settings.
        val instance: SharedBaseInfo by instanceLazy
    }


    /**
     * Returns the inner Editor built around the base editor, so callers get this class's Editor
     * type instead of the plain wrapper. Because Editor is inner, each one is tied to the
     * SharedBaseInfo that created it.
     */
    override fun edit() = Editor(super.edit())
}
