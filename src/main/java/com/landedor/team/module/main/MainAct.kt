/*
 * Hosts the app's bottom-tab screen: it keeps the tab fragments in a list, swaps them by hiding
 * the old one and showing the new one in one transaction, and runs the dialogs and ads tied to
 * tabs, login, check-in, the new-user reward and exit. Taps on the bottom bar and SwitchFragment
 * events both go through switchTab. Taps require login and count toward an interval-based ad.
 * ViewModel LiveData and LiveEventBus events start the dialogs and refreshes. Each ad flow walks
 * an ad list from index 0 and moves to the next entry when an ad fails or errors. The fragment
 * list, the lazily created fragments and currentFragment live in the companion object, so they
 * outlive any one MainAct instance. onActivityCreated must fill that list, through initFragments,
 * before anything calls switchTab.
 */
package com.landedor.team.module.main

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bytedance.novel.pangolin.NovelSDK
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landedor.team.App
import com.landedor.team.R
import com.landedor.team.ad.burying.BuryingPoint
import com.landedor.team.ad.helper.ADUtils
import com.landedor.team.ad.helper.AdAllHelper
import com.landedor.team.ad.helper.AdAllListener
import com.landedor.team.base.ActivityStackManager
import com.landedor.team.base.ConstHelper
import com.landedor.team.base.LoginEvent
import com.landedor.team.base.LotterTimeoutEvent
import com.landedor.team.base.RefreshAd
import com.landedor.team.base.SwitchFragment
import com.landedor.team.base.VMBaseActivity
import com.landedor.team.bean.ADRec25
import com.landedor.team.bean.BuryingBean
import com.landedor.team.bean.LiveMainBean
import com.landedor.team.databinding.ActivityMainBinding
import com.landedor.team.extenstions.lifecycleCoroutine
import com.landedor.team.module.WelcomeActivity
import com.landedor.team.module.dialog.DaySignListener
import com.landedor.team.module.dialog.DoubleClickExitDialog
import com.landedor.team.module.dialog.ExitDialogListener
import com.landedor.team.module.dialog.LoginWxClickListener
import com.landedor.team.module.dialog.LoginWxDialog
import com.landedor.team.module.dialog.NewUserDialog
import com.landedor.team.module.dialog.NewUserDialogClickListener
import com.landedor.team.module.dialog.NotifyDialog
import com.landedor.team.module.dialog.PermissionDialog
import com.landedor.team.module.dialog.PermissionDialogListener
import com.landedor.team.module.dialog.TeenagTipDialog
import com.landedor.team.module.dialog.UserSignDialog
import com.landedor.team.module.main.bean.UserHelper
import com.landedor.team.module.main.viewmodel.MainViewModel
import com.landedor.team.module.utils.MainExitUtil
import com.landedor.team.sp.SharedBaseInfo
import com.blankj.utilcode.util.PermissionUtils
import com.landedor.team.utils.DateFormalUtil
import com.landedor.team.utils.logChunked
import com.landedor.team.extenstions.getViewModel
import com.landedor.team.widget.BottomNvLayout
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.SidePattern
import com.netease.mobsec.WatchMan
import com.netease.mobsec.WatchManConf
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Binding and view model come from the getViewBinding and viewModel overrides at the end of the
 * class.
 */
class MainAct : VMBaseActivity<ActivityMainBinding, MainViewModel>() {

    companion object {
        /**
         * Shared by every MainAct instance. switchTab reads it as the fragment to hide before it
         * assigns the new one.
         */
        private var currentFragment: androidx.fragment.app.Fragment? = null
        /**
         * The index in this list is the tab position that switchTab and the SwitchFragment handler
         * use.
         */
        private val fragments: MutableList<androidx.fragment.app.Fragment> = mutableListOf()

        fun getCurrentFragment(): androidx.fragment.app.Fragment? = currentFragment
        fun setCurrentFragment(fragment: androidx.fragment.app.Fragment?) {
            currentFragment = fragment
        }

        /**
         * These are created on first access and kept for the life of the process, so a new MainAct
         * adds the same instances to its own FragmentManager.
         */
        private val homeFragment: HomeFragment by lazy { HomeFragment() }
        private val taskFragment: TaskFragment by lazy { TaskFragment() }
        private val mineFragment: MineFragment by lazy { MineFragment() }
        /**
         * Created by NovelSDK on first access, which is the first time initFragments builds the
         * list outside audit mode.
         */
        private val novelFragment: androidx.fragment.app.Fragment by lazy { NovelSDK.getNovelFragment() }
        private val kandianFragment: androidx.fragment.app.Fragment by lazy { TouTiaoFragment() }
    }

    /**
     * Tab positions are list indexes. Normally home=0, task=1, kandian=2, novel=3, mine=4. Under
     * isShenHe it is home=0 and mine=1.
     */
    private fun initFragments() {
        // Clearing first matters because the update_main event calls initFragments again; without
        // it the list would grow and positions would shift.
        fragments.clear()
        fragments.add(homeFragment)

        // isShenHe is read only when the list is built, so a change takes effect only when the
        // list is rebuilt.
        if (!SharedBaseInfo.instance.isShenHe) {
            fragments.add(taskFragment)
            fragments.add(kandianFragment)
            fragments.add(novelFragment)
        }

        fragments.add(mineFragment)

        // 设置 BottomNavigationBar
        binding.bnve.setItemBottomListener(object : BottomNvLayout.ItemBottomListener {
            // For a logged-out user, switchTab shows the login dialog instead of switching, and
            // this returns false.
            override fun onItemClick(pos: Int, view: BottomNvLayout.ItemBottomView): Boolean {
                switchTab(pos, true)
                return isLoggedIn()
            }
        })

        // 默认选中首页
        switchTab(0, false)
    }

    /**
     * The tab fragments live in the companion and initFragments adds them again, so the saved copies
     * are not restored beside them.
     */
    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(null)

    /**
     * 界面初始化
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // This must run first: it fills the list and shows tab 0, and later event handlers index
        // into that list.
        initFragments()
        initEventBus()

        viewModel.shareApp()
        // Under isShenHe the ad configuration is not fetched.
        if (!SharedBaseInfo.instance.isShenHe) {
            // The same request is sent again whenever a refresh_ad event arrives.
            viewModel.adInfo("")
        }

        // 观察数据
        initObservers()

        App.app.initUmeng(false)
        initWatchMan()
        // It may show the permission dialog and store the current time, which throttles the next
        // showing.
        checkPermissionDialog()

        if (!SharedBaseInfo.instance.isShenHe) {
            showNotifyDialog()
        }

        // 如果之前是登录的，每次进来更新权益
        if (isLoggedIn()) {
            // The same two requests run again after a successful login, from the loginBean
            // observer.
            viewModel.authChcekinRewards()
            viewModel.userMine()
        }

        // 推啊广告
        loadTuiaAd()

        // 未成年弹窗，仅小米渠道展示
        val timeTeenageShow = SharedBaseInfo.instance.timeTeenageDialog
        if (App.channelName == "dt_xiaomi") {
            val currentTime = System.currentTimeMillis()
            // 40 * 60 * 1000 = 2,400,000 ms, which is 40 minutes. The dialog shows when no time is
            // stored (0 or less) or when more than 40 minutes have passed. The time is saved only
            // inside the callback passed to TeenagTipDialog.
            if (currentTime - timeTeenageShow > 40 * 60 * 1000 || timeTeenageShow <= 0L) {
                val teenageDialog = TeenagTipDialog {
                    val sp = SharedBaseInfo.instance
                    sp.timeTeenageDialog = System.currentTimeMillis()
                }
                // The tag is the literal text "javaClass", not a class name.
                teenageDialog.show(supportFragmentManager, "javaClass")
            }
        }
    }

    private fun initObservers() {
        viewModel.getAdList().observe(this) { item ->
            if (item != null) {
                // Null emissions are ignored, so the lists saved before stay in place.
                ADUtils.saveAdLists(item)
            }
        }

        viewModel.loginBean.observe(this) { bean ->
            if (bean != null) {
                ToastUtils.show("登录成功")
                // Only home, mine and task are refreshed. The kandian and novel tabs match no
                // branch.
                when (val fragment = getCurrentFragment()) {
                    is HomeFragment -> fragment.refreshData()
                    is MineFragment -> fragment.refreshData()
                    is TaskFragment -> fragment.loadData()
                }
                viewModel.authChcekinRewards()
                viewModel.userMine()
            }
        }

        // daySignBeanList is nullable, so no observer is attached when it is null. Fewer than 7
        // entries shows nothing. The loop does not break, so each entry that is today and unsigned
        // shows its own dialog.
        viewModel.daySignBeanList?.observe(this) { daySignBeanList ->
            if (daySignBeanList != null && daySignBeanList.isNotEmpty() && daySignBeanList.size >= 7) {
                for (signBean in daySignBeanList) {
                    if (signBean.isToday && signBean.signStatus == 0) {
                        val dialog = UserSignDialog(daySignBeanList, object : DaySignListener {
                            override fun onSignClick() {
                                showLoading(true)
                                // Starts the check-in ad chain at index 0. That chain ends in
                                // performCheckIn, with true only when an ad was shown.
                                loadCheckInAd(0, SharedBaseInfo.instance.userDaySignADList)
                            }

                            override fun onSignDismiss() {
                                // Dismissing the dialog without watching an ad still checks in,
                                // with isAdv false.
                                performCheckIn(false)
                            }
                        })
                        dialog.show(supportFragmentManager, UserSignDialog::class.java.simpleName)
                    }
                }
            }
        }

        viewModel.newerRewardLiveData?.observe(this) { isNewUser ->
            if (isNewUser != null && isNewUser) {
                showNewUserDialog()
            }
        }
    }

    fun isLoggedIn(): Boolean = UserHelper.isLogin()

    private fun initEventBus() {
        // 切换 Fragment
        LiveEventBus.get("SwitchFragment", SwitchFragment::class.java)
            .observe(this) { switchFragment ->
                if (switchFragment != null) {
                    // isUserClick=false skips the login check and the ad counter. updateSelection
                    // keeps the bottom bar in step, since this path does not come from a tap. A
                    // position past the list (audit mode) takes the last tab.
                    val pos = switchFragment.pos.coerceAtMost(fragments.lastIndex)
                    switchTab(pos, false)
                    binding.bnve.updateSelection(pos)
                }
            }

        // 登录
        LiveEventBus.get("login", LoginEvent::class.java)
            .observe(this) { loginEvent ->
                if (loginEvent != null) {
                    showLoginDialog()
                }
            }

        // 重置倒计时事件
        LiveEventBus.get("lottery_timeout", LotterTimeoutEvent::class.java)
            .observe(this) { event ->
                if (event != null) {
                    // These use the companion properties directly, so they run even in audit mode,
                    // when taskFragment is not in the list. Touching a property creates that
                    // fragment if it does not exist yet.
                    taskFragment.loadData()
                    mineFragment.refreshData()
                }
            }

        LiveEventBus.get("refresh_ad", RefreshAd::class.java).observe(this) { ad ->
            if (ad != null) {
                logChunked("lxq----重新刷新广告")
                // Unlike onActivityCreated, this path does not check isShenHe.
                viewModel.adInfo("")
            }
        }

        LiveEventBus.get("update_main", LiveMainBean::class.java).observe(this) { bean ->
            if (bean != null && bean.update) {
                // Rebuilding picks up a changed isShenHe. currentPosition and currentFragment are
                // kept.
                initFragments()
            }
        }
    }

    private fun initWatchMan() {
        val config = WatchManConf().apply {
            // APK collection is on and sensor collection is off. The init callback ignores its
            // code and message.
            setCollectApk(true)
            setCollectSensor(false)
        }
        // This runs in onActivityCreated, before any login tap can reach WatchMan.getToken in
        // loginWithWx.
        WatchMan.init(this, "YOUR_WATCHMAN_PRODUCT_ID", config) { code, msg -> }
    }

    /**
     * Created on the first showLoginDialog call and reused afterwards, so the listener is attached
     * only once.
     */
    var loginWxDialog: LoginWxDialog? = null
    var adDisplayed = false
    /**
     * Set before displayAd and cleared in every listener callback. While it is true, further
     * loadAd calls return at once.
     */
    private var adLoading = false
    /**
     * -1 means no tab has been shown yet, so the first switchTab hides nothing.
     */
    private var currentPosition = -1
    /**
     * Each time the floating layout is inflated, one of these five drawables is picked at random
     * as the ad image.
     */
    private val tabIcons = listOf(
        R.drawable.ic_tuia_01,
        R.drawable.ic_tuia_02,
        R.drawable.ic_tuia_03,
        R.drawable.ic_tuia_04,
        R.drawable.ic_tuia_05
    )

    /**
     * Returns true on the first call (stored time 0) or when at least safety_tips_up days have
     * passed. Only those branches store the current time, when the dialog is shown.
     */
    private fun isAdIntervalPassed(): Boolean {
        val sp = SharedBaseInfo.instance
        val lastTime = sp.timeToPermissionDialog
        val currentTime = System.currentTimeMillis()

        return if (lastTime == 0L) {
            sp.timeToPermissionDialog = currentTime
            true
        } else {
            // Example: with safety_tips_up = 3 and the stored time 2 days back, 2 < 3 returns
            // false and leaves the stored time unchanged.
            val daysDiff = ConstHelper.daysBetween(lastTime, currentTime)
            if (daysDiff >= sp.safety_tips_up) {
                sp.timeToPermissionDialog = currentTime
                true
            } else {
                false
            }
        }
    }

    private fun showTuiaFloatAd(ad: ADRec25) {
        // The floating view is registered under the tag "tuia", is draggable, and snaps to a
        // horizontal side through SidePattern.RESULT_HORIZONTAL.
        EasyFloat.with(this)
            .setSidePattern(SidePattern.RESULT_HORIZONTAL)
            .setDragEnable(true)
            .setGravity(16, 0, 10)
            .setLayout(R.layout.layout_tuia_ad) { view ->
                if (view != null) {
                    val ivAd = view.findViewById<ImageView>(R.id.iv_ad)
                    Glide.with(this)
                        .load(tabIcons.random())
                        .into(ivAd)

                    // A click both opens the landing page and records an xyAdClick point for this
                    // ad.
                    ivAd?.setOnClickListener {
                        logChunked("lxq----推啊点击")
                        openAdUrl()
                        // positionType and adId come from the fixed bean built in loadTuiaAd.
                        val bean = BuryingBean(BuryingPoint.xyAdClick, ad.positionType, ad.adId)
                        BuryingPoint.insert(bean)
                    }
                }
            }
            .setTag("tuia")
            .show()
    }

    /**
     * Synchronized on the activity instance, the same lock loadAd uses. The nested loadAd call
     * re-enters that lock.
     */
    @Synchronized
    private fun switchTab(position: Int, isUserClick: Boolean) {
        // The equality check comes first, so a tap on the tab already shown neither counts toward
        // ads nor asks for login.
        if (currentPosition == position) return
        // 点击tab，需要展示广告
        if (isUserClick) {
            if (!isLoggedIn()) {
                showLoginDialog()
                return
            }
            val calendar = Calendar.getInstance()
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val sp = SharedBaseInfo.instance
            // The counter is raised before the check. With an interval of 3, ads load on the 3rd,
            // 6th, 9th counted click. mainSwitchInterval must not be 0, since Int % 0 throws
            // ArithmeticException.
            sp.mainSwitchNum = sp.mainSwitchNum + 1
            if (sp.mainSwitchNum % sp.mainSwitchInterval == 0) {
                // Other channels always get the ad. On Huawei/Vivo it is skipped while the month
                // equals App.adPauseMonth and the day is at most App.adPauseLastDay. Calendar.MONTH is
                // zero-based, so January is 0.
                if (!App.app.isHuaweiOrVivoChannel() || month != App.adPauseMonth || day > App.adPauseLastDay) {
                    // pickAds chooses from the configured tab-switch list, and the chain starts at
                    // index 0.
                    val recADList = ADUtils.pickAds(sp.mainSwitchADList)
                    loadAd(0, recADList)
                }
            }
        }

        // 替换
        val transaction = supportFragmentManager.beginTransaction()
        // Throws IndexOutOfBoundsException when position is past the list. With isShenHe the
        // list holds only home and mine, so valid positions are 0 and 1 rather than 0 to 4.
        val previous = currentFragment
        currentFragment = fragments[position]
        // 隐藏之前的
        if (currentPosition != -1) {
            // The fragment shown before is hidden, not the list's entry at currentPosition: initFragments
            // rebuilds the list but keeps currentPosition, so its switchTab(0, false) does nothing when
            // tab 0 is already current.
            transaction.hide(previous!!)
        }
        // 展示当前需要的
        currentPosition = position
        // TouTiaoFragment and the novel fragment match no branch and keep the tag's initial value.
        currentFragment?.let { fragment ->
            if (!fragment.isAdded) {
                var tag = ""
                when (fragment) {
                    is HomeFragment -> tag = HomeFragment::class.java.simpleName
                    is TaskFragment -> tag = TaskFragment::class.java.simpleName
                    is MineFragment -> tag = MineFragment::class.java.simpleName
                }
                transaction.add(R.id.content_frame, fragment, tag)
            }
            transaction.show(fragment)
            // commitAllowingStateLoss lets the switch commit even after the activity state is
            // saved, for example when an event arrives late, instead of throwing
            // IllegalStateException.
            transaction.commitAllowingStateLoss()
        }
    }

    @Synchronized
    private fun loadAd(position: Int, recADList: List<ADRec25>?) {
        // When openAD is off, no ad is shown for either tab switches or back presses.
        if (!SharedBaseInfo.instance.openAD) return

        if (adLoading) return  // 防止重复点击导致广告重复加载

        if (recADList != null && recADList.isNotEmpty()) {
            // A position past the end ends the chain with no ad. Example: with 3 ads where the
            // first two fail, indexes 0 and 1 fail and index 2 is shown. If all three fail, the
            // call with 3 stops here.
            if (position < recADList.size) {
                adLoading = true
                val adAllHelper = AdAllHelper(this, )
                // adLoading is cleared before the retry so that the next loadAd call passes the
                // guard.
                adAllHelper.displayAd(this, recADList[position], adListener = object : AdAllListener {
                    override fun onAdShown() {
                        adLoading = false
                    }

                    override fun onAdLoadFailed(errorMsg: String?, adType: String?) {
                        adLoading = false
                        loadAd(position + 1, recADList)
                    }

                    override fun onAdError(errorMsg: String?, adType: String?) {
                        adLoading = false
                        loadAd(position + 1, recADList)
                    }
                })
            }
        }
    }

    private fun showNewUserDialog() {
        // When newRewardOpen is off, no dialog is shown, even if the view model reported a new
        // user.
        if (!SharedBaseInfo.instance.newRewardOpen) {
            return
        }
        val dialog = NewUserDialog(object : NewUserDialogClickListener {
            override fun onConfirmClick() {
                showLoading(true)
                val recADList = ADUtils.pickAds(SharedBaseInfo.instance.newUserDialogADList)
                loadNewUserRewardAd(0, recADList)
            }
        })
        dialog.show(supportFragmentManager, NewUserDialog::class.java.simpleName)
    }

    private fun showNotifyDialog() {
        val sp = SharedBaseInfo.instance
        val timeNotify = sp.timeCloseNotifyDialog
        // The dialog is shown unless daysSince returns 0 for the stored close time.
        val dayDiff = DateFormalUtil.daysSince(timeNotify)
        if (dayDiff != 0) {
            val notifyDialog = NotifyDialog()
            notifyDialog.show(supportFragmentManager, NotifyDialog::class.java.simpleName)
        }
    }

    private fun checkPermissionDialog() {
        val hasWriteStorage = PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val hasPhoneState = PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE)
        val hasLocation = PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)

        // One missing permission among storage, phone state and fine location is enough. The
        // dialog is then limited by isAdIntervalPassed, which stores the time whenever it returns
        // true, whatever the user chooses.
        if (!hasWriteStorage || !hasPhoneState || !hasLocation) {
            if (isAdIntervalPassed()) {
                val dialog = PermissionDialog(object : PermissionDialogListener {
                    // Only agree leads to the system permission request; reject and close do
                    // nothing.
                    override fun onAgree() {
                        requestPermissions()
                    }

                    override fun onReject() {}

                    override fun close() {}
                })
                dialog.show(supportFragmentManager, PermissionDialog::class.java.simpleName)
            }
        }
    }

    private fun loadTuiaAd() {
        // Built locally from fixed positional values instead of from the ad configuration. It is
        // used only for the floating ad and its click burying point.
        val tempBean = ADRec25(
            "推啊广告",
            "tuia_ad",
            1,
            "九九答题_推啊广告",
            "tuia",
            "",
            "",
            "tuia",
            "401",
            "YOUR_AD_SLOT_ID",
            "推啊",
            100
        )
        if (!SharedBaseInfo.instance.isShenHe) {
            showTuiaFloatAd(tempBean)
        }
    }

    private fun requestPermissions() {
        // Coarse location is requested alongside fine location even though only fine location is
        // checked. Both callbacks are empty, so the result changes nothing here.
        XXPermissions.with(this)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .permission(Manifest.permission.READ_PHONE_STATE)
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {}

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {}
            })
    }

    private fun showLoginDialog() {
        // The dialog and its listener are built once and reused. Only onWxLogin starts a login.
        if (loginWxDialog == null) {
            loginWxDialog = LoginWxDialog()
            loginWxDialog?.listener = object : LoginWxClickListener {
                override fun onWxRegister() {}

                override fun onWxLogin() {
                    loginWithWx()
                }

                override fun onWxCancel() {}
            }
        }
        loginWxDialog?.let {
            // The isVisible check keeps repeated login events from showing the reused dialog
            // twice.
            if (!it.isVisible) {
                logChunked("lxq----加载登录弹框---")
                it.show(supportFragmentManager, HomeFragment::class.java.simpleName)
            }
        }
    }

    private fun openAdUrl() {
        val url = "https://engine.tuibear.com/index/activity?appKey=YOUR_APP_KEY&adslotId=YOUR_AD_SLOT_ID&uk_a1=__IMEI__&uk_a2=__IMEI2__&uk_a3=__MUID__&uk_b1=__IDFA__&uk_b2=__IDFA2__&uk_c1=__OAID__"
        // startActivity throws ActivityNotFoundException when no app on the device can open the
        // link.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * 新人红包
     */
    fun loadNewUserRewardAd(position: Int, recADList: List<ADRec25>?) {
        // Every end path grants the reward: an ad shown, the list used up, or the list null or
        // empty. Example: with 2 ads that both fail, position 2 reaches the else branch and calls
        // getNewUserGift.
        if (recADList != null && recADList.isNotEmpty()) {
            if (position < recADList.size) {
                val adAllHelper = AdAllHelper(this, )
                adAllHelper.displayAd(this, recADList[position], adListener = object : AdAllListener {
                    override fun onAdShown() {
                        getNewUserGift()
                    }

                    override fun onAdError(errorMsg: String?, adType: String?) {
                        loadNewUserRewardAd(position + 1, recADList)
                    }

                    override fun onAdLoadFailed(errorMsg: String?, adType: String?) {
                        loadNewUserRewardAd(position + 1, recADList)
                    }

                    // The loading indicator turned on in the confirm click is hidden once a reward
                    // video is cached, or later by getNewUserGift.
                    override fun onRewardVideoCached() {
                        showLoading(false)
                    }
                })
            } else {
                getNewUserGift()
            }
        } else {
            getNewUserGift()
        }
    }

    fun getNewUserGift() {
        // Runs in the lifecycle-bound coroutine, hides loading, then requests the reward from the
        // view model.
        launch(lifecycleCoroutine()) {
            showLoading(false)
            viewModel.userNewerReward()
        }
    }

    /**
     * 签到
     */
    fun loadCheckInAd(position: Int, recADList: List<ADRec25>?) {
        if (supportFragmentManager == null) {
            showLoading(false)
            return
        }

        // This is the same fallback chain as loadNewUserRewardAd. An empty or exhausted list
        // checks in with isAdv false, and only onAdShown passes true.
        if (recADList != null && recADList.isNotEmpty()) {
            if (position < recADList.size) {
                val adAllHelper = AdAllHelper(this, )
                adAllHelper.displayAd(this, recADList[position], adListener = object : AdAllListener {
                    override fun onAdShown() {
                        performCheckIn(true)
                    }

                    override fun onAdError(errorMsg: String?, adType: String?) {
                        loadCheckInAd(position + 1, recADList)
                    }

                    override fun onAdLoadFailed(errorMsg: String?, adType: String?) {
                        loadCheckInAd(position + 1, recADList)
                    }

                    override fun onRewardVideoCached() {
                        showLoading(false)
                    }
                })
            } else {
                performCheckIn(false)
            }
        } else {
            performCheckIn(false)
        }
    }

    /**
     * Called from the ad callbacks, from the sign dialog's dismiss, and from the list fallbacks.
     * It hides loading, then passes isAdv on to the check-in request.
     */
    fun performCheckIn(isAdv: Boolean) {
        showLoading(false)
        launch(lifecycleCoroutine()) {
            viewModel.userCheckIn(isAdv)
        }
    }

    fun loginWithWx() {
        // Senior collection is switched on before the token request and switched off right after
        // getToken is called.
        WatchMan.setSeniorCollectStatus(true)
        WatchMan.getToken { code, msg, token ->
            if (null != token) {
                // The token from WatchMan goes to the view model's WeChat login. A successful
                // result comes back through the loginBean observer.
                viewModel.loginWxs(this@MainAct, false, token)
            } else {
                ToastUtils.show("登录失败，请重试")
            }
        }
        WatchMan.setSeniorCollectStatus(false)
    }

    override fun getViewBinding() = ActivityMainBinding.inflate(layoutInflater)

    /**
     * The getter calls getViewModel on every access instead of storing the result.
     */
    override val viewModel get() = getViewModel(MainViewModel::class.java)

    override fun onBackPressed() {
        // WelcomeActivity is finished first, so it cannot become the top activity once this one is
        // gone.
        ActivityStackManager.finishActivityByName(WelcomeActivity::class.java.simpleName)
        val topActivity = ActivityStackManager.getTopActivity()
        // super.onBackPressed is never called, so back never closes this screen directly. The
        // tab-switch ad list is also tried on every back press while MainAct is on top.
        if (topActivity is MainAct) {
            MainExitUtil.handleBackPress {
                val exitDialog = DoubleClickExitDialog(object : ExitDialogListener {
                    override fun onConfirm() {
                        // After confirmation, it waits 200 ms in the lifecycle coroutine and then
                        // closes every activity through ActivityStackManager.
                        launch(lifecycleCoroutine()) {
                            delay(200)
                            ActivityStackManager.exitApp()
                        }
                    }

                    override fun onCancel() {}
                })
                exitDialog.show(supportFragmentManager, DoubleClickExitDialog::class.java.simpleName)
            }
            val recADList = ADUtils.pickAds(SharedBaseInfo.instance.mainSwitchADList)
            loadAd(0, recADList)
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // homeFragment receives pause and resume from here even when another tab is shown.
            // Exceptions are printed and not rethrown.
            homeFragment.onPause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            homeFragment.onResume()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
