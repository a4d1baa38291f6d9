/*
 * Drives WeChat sign-in, sharing, splash, reward, exit-dialog and feed ads, and the content tabs
 * through the app's UI. The effects are then checked on the server through AppHost.api. Local
 * helpers wrap AppHost so that they wait on conditions rather than fixed times. startMain waits
 * for MainAct and a stored ad list, login waits for the success toast, and runUntil steps the
 * looper in 250 ms slices. Ads are found in a view tree by the TextView labelled "广告". The burying
 * counters are read through buried, which subtracts the test's own queries. Each test first calls
 * AppHost.freshInstall().
 */
package com.landedor.team

import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.calrebex.share.bean.ShareBean
import com.calrebex.share.model.UMShareModel
import com.google.gson.JsonObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landedor.team.ad.ADAct
import com.landedor.team.base.RefreshAd
import com.landedor.team.module.WelcomeActivity
import com.landedor.team.module.main.MainAct
import com.landedor.team.module.main.TouTiaoFragment
import com.landedor.team.module.main.bean.UserHelper
import com.landedor.team.sp.SharedBaseInfo
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import server.Server

/** WeChat sign-in and sharing (jobs 6, 26; issue 7); ads and content tabs (jobs 2, 7, 9, 30, 32; issue 6). */
@RunWith(RobolectricTestRunner::class)
class LoginShareAdsTest {

    /** Calls the server replacement as the user of [token]. */
    private fun call(path: String, token: String = "", body: String? = null): JsonObject =
        AppHost.api(if (body == null) "GET" else "POST", path, body, token)

    /**
     * The data object of user/mine for the user of token, such as its id and its balance in fen.
     */
    private fun mine(token: String) = call("user/mine", token).getAsJsonObject("data")

    /**
     * For each action, how many queries this test has posted itself. Each buried call posts once
     * and adds one here. So a server count of 4 on the first call gives 3, and a count of 5 on the
     * second call gives 3 again.
     */
    private val ownPosts = HashMap<String, Int>()

    /** How many burying posts of [action] the server has counted, this test's own ones left out. */
    private fun buried(action: String) = call("burying", body = """{"action_id":"$action"}""")
        .getAsJsonObject("data")["count"].asInt - ownPosts.merge(action, 1, Int::plus)!!

    /**
     * Walks the view tree depth first and keeps each leaf TextView whose text is exactly "广告".
     * ViewGroups are never returned themselves.
     */
    private fun ads(v: View): List<View> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { ads(v.getChildAt(it)) }
        else listOf(v).filter { (it as? TextView)?.text == "广告" }

    /** Runs the looper until [done], at most [millis] of app time (a busy machine answers slowly). */
    private fun runUntil(millis: Long = 15000, done: () -> Boolean): Boolean {
        // Checks before each 250 ms step, so the default 15000 ms gives 60 steps plus one last
        // check. It returns true as soon as done holds.
        repeat((millis / 250).toInt()) { if (done()) return true else AppHost.run(250) }
        return done()
    }

    /** AppHost.startMain(), waiting for MainAct and its stored ad list rather than a fixed time. */
    private fun startMain(): MainAct {
        AppHost.launch()
        AppHost.run(300)
        // Accepting the privacy guide dialog lets the app go on to MainAct.
        AppHost.click(AppHost.dialog("PersonInfoGuidDialog").findViewById(R.id.bt_accetp))
        // Also waits for a non-empty stored splash ad list, so tests that read ads find some.
        assertTrue(runUntil { AppHost.top is MainAct && SharedBaseInfo.instance.splashADList.orEmpty().isNotEmpty() })
        return AppHost.top as MainAct
    }

    /** AppHost.login(); [newUser]: from a device of its own, so a new user on the server. */
    private fun login(newUser: Boolean = false): MainAct {
        val main = startMain()
        // nanoTime gives a device id the server hasn't seen. With null, AppHost.signIn decides
        // which device is used.
        AppHost.signIn(main, if (newUser) "t-login-${System.nanoTime()}" else null)
        assertTrue(runUntil { ShadowToast.getTextOfLatestToast() == "登录成功" })
        return main
    }

    @Before
    fun fresh() = AppHost.freshInstall()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so a squeezed view wraps
    fun wxLoginNeedsTheBoxThenStoresTheTokenTheServerKnows() {
        // Tab 4 opens the WeChat login dialog while no one is signed in.
        val main = startMain()
        AppHost.click(AppHost.tab(main, 4))
        val login = AppHost.dialog("LoginWxDialog")
        // With native graphics, the checkbox text and both links must each fit on one line.
        assertTrue(listOf(R.id.cb_agree, R.id.tv_protocol, R.id.tv_policy).all { login.findViewById<TextView>(it).layout.lineCount == 1 })
        login.findViewById<View>(R.id.tv_policy).performClick()
        // The policy link starts an activity whose "url" extra is the policy_url string.
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(main.getString(R.string.policy_url), web.getStringExtra("url"))
        val manager = main.getSystemService(ConnectivityManager::class.java)
        val online = manager.activeNetworkInfo
        val network = shadowOf(manager)
        // With no active network, the login button gives the network toast. The previous network
        // is kept so it can be restored.
        network.setActiveNetworkInfo(null)
        AppHost.click(login.findViewById(R.id.btn_wx_login))
        assertEquals("网络不可用，请检查您的网络！", ShadowToast.getTextOfLatestToast())
        network.setActiveNetworkInfo(online)
        // With the network back but the box unchecked, the button only shows the agreement toast,
        // and no login happens.
        AppHost.click(login.findViewById(R.id.btn_wx_login))
        assertEquals("请同意用户协议和隐私条款", ShadowToast.getTextOfLatestToast())
        assertFalse(UserHelper.isLogin())

        login.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        AppHost.click(login.findViewById(R.id.btn_wx_login))
        // Only once the box is checked does the button lead to the success toast.
        assertTrue(runUntil { ShadowToast.getTextOfLatestToast() == "登录成功" })
        // The token the app stored has to be one that the server accepts for user/mine.
        val user = mine(SharedBaseInfo.instance.token)
        AppHost.click(AppHost.tab(main, 4))
        // The mine tab shows the server's user id.
        assertTrue(runUntil { main.findViewById<TextView>(R.id.tv_user_id).text == "ID：${user["id"].asInt}" })
        // The balance in fen becomes yuan with its zeros stripped, e.g. 70 gives 0.7元 and 100
        // gives 1元.
        assertEquals(user["balance"].asBigDecimal.movePointLeft(2).stripTrailingZeros().toPlainString() + "元",
            main.findViewById<TextView>(R.id.tv_cash_money).text.toString())
    }

    @Test
    fun mineShareGoesToAWeChatFriendAndToMoments() {
        val main = login()
        AppHost.click(AppHost.tab(main, 4))
        for (target in listOf(R.id.tv_share_wx, R.id.tv_share_pyq)) {
            // For each target, MineFragment's share button opens ShareAppDialog in its child
            // fragment manager. Tapping the target must close the dialog without the "数据异常" toast.
            AppHost.click(main.findViewById(R.id.iv_share))
            val share = (main.supportFragmentManager.findFragmentByTag("MineFragment")!!.childFragmentManager
                .findFragmentByTag("ShareAppDialog") as DialogFragment).dialog!!
            AppHost.click(share.findViewById(target))
            assertFalse(share.isShowing)
            assertNotEquals("数据异常", ShadowToast.getTextOfLatestToast())
        }
        // The share data the app stored, sent straight through UMShareModel so that its callback
        // can be checked.
        val app = SharedBaseInfo.instance.shareAppBean
        val bean = ShareBean().apply { shareTitle = app.title; shareContent = app.content; shareUrl = app.url; imgUrl = app.icon }
        val reports = mutableListOf<Pair<Int, SHARE_MEDIA>>()
        UMShareModel.shareH5WeChat(main, bean) { reports += it.shareState to it.shareBean.sharePlatform }
        AppHost.run(200)
        UMShareModel.shareWxMoments(main, bean) { reports += it.shareState to it.shareBean.sharePlatform }
        AppHost.run(200)
        // Both shares report state 2, each with its own platform, in the order they were called.
        assertEquals(listOf(2 to SHARE_MEDIA.WEIXIN, 2 to SHARE_MEDIA.WEIXIN_CIRCLE), reports)
    }

    @Test
    fun secondLaunchShowsASplashAdThenMain() {
        startMain()
        // After the first run, all activities are closed and the app is launched again.
        AppHost.closeAll()
        // Taken before the launch, so the later check counts only new ad shows.
        val shows = buried("ad_zone_show")
        val welcome = AppHost.launch() as WelcomeActivity
        assertTrue(runUntil { ads(welcome.findViewById(R.id.fl_ad)).isNotEmpty() })
        // Once the ad shows, MainAct must come within a second.
        assertTrue(runUntil(1000) { AppHost.top is MainAct })
        assertTrue(runUntil { buried("ad_zone_show") > shows })
    }

    @Test
    fun adDoubledSignInPlaysARewardAdThenChecksIn() {
        // A new user, so today's check-in hasn't been done yet and the sign dialog appears.
        login(newUser = true)
        val token = SharedBaseInfo.instance.token
        val before = mine(token)["balance"].asInt
        assertTrue(runUntil { AppHost.dialogs().any { it.first == "UserSignDialog" } })
        val sign = AppHost.dialog("UserSignDialog")
        AppHost.click(sign.findViewById(R.id.tv_get))
        Thread.sleep(1000) // ClickHelper drops a second tap within a second of real time
        // The second tap goes to the ad-doubled button.
        AppHost.click(sign.findViewById(R.id.iv_sign_ad))
        // Today's row in the server's check-in list. The test waits until its status is 2.
        val today = { call("tasks/checkin", token)["data"].asJsonArray.map { it.asJsonObject }.first { it["is_today"].asBoolean } }
        assertTrue(runUntil { today()["status"].asInt == 2 })
        // The balance grows by exactly today's adv_reward.
        assertEquals(before + today()["adv_reward"].asInt, mine(token)["balance"].asInt)
    }

    @Test
    fun exitDialogShowsAFeedAdAndANewAdStampReloadsTheAds() {
        val main = startMain()
        var refreshes = 0
        // Counts refresh_ad events on the bus for the rest of the test.
        val counter = Observer<RefreshAd> { refreshes++ }
        LiveEventBus.get("refresh_ad", RefreshAd::class.java).observeForever(counter)
        // The stored list is emptied, so the later count of 3 can only come from a reload.
        SharedBaseInfo.instance.splashADList = emptyList()
        Server.refreshAds()
        // Both counters are taken before the exit dialog, so only its own show and click can raise
        // them.
        val shows = buried("ad_zone_show")
        val clicks = buried("ad_zone_click")
        // Two back presses in a row open the exit dialog.
        main.onBackPressed()
        main.onBackPressed()
        assertTrue(runUntil { AppHost.dialogs().any { it.first == "DoubleClickExitDialog" } })
        // The dialog's ad frame must hold exactly one ad label.
        val ad = ads(AppHost.dialog("DoubleClickExitDialog").findViewById(R.id.fl_ad)).single()
        AppHost.click(ad)
        // The ad's show and its click must both reach the server's counters.
        assertTrue(runUntil { buried("ad_zone_show") > shows && buried("ad_zone_click") > clicks })
        // The reload stores 3 ads, and refresh_ad fires exactly once.
        assertTrue(runUntil { SharedBaseInfo.instance.splashADList.orEmpty().size == 3 })
        assertEquals(1, refreshes)
        // Removed, because an observeForever observer would otherwise outlive the test.
        LiveEventBus.get("refresh_ad", RefreshAd::class.java).removeObserver(counter)
    }

    /** ADAct, declared in the manifest, is built by the system from a plain intent. */
    @Test
    fun adActStartsFromAnIntent() {
        // setup() runs the activity through create, start and resume. It must not be finishing
        // afterwards.
        assertFalse(Robolectric.buildActivity(ADAct::class.java).setup().get().isFinishing)
    }

    @Test
    fun kandianAndNovelTabsOpenTheirContent() {
        val main = login()
        // The visible fragment in content_frame. single() fails if none, or more than one, is
        // visible.
        val shown = { main.supportFragmentManager.fragments.single { it.isVisible && it.id == R.id.content_frame } }
        AppHost.click(AppHost.tab(main, 2))
        val news = shown() as TouTiaoFragment
        // The news tab's child fragment view is attached directly inside news_frame.
        assertTrue(news.childFragmentManager.fragments.single().view!!.parent === news.view!!.findViewById(R.id.news_frame))
        AppHost.click(AppHost.tab(main, 3))
        // The novel tab's view is a TextView that reads 小说.
        assertEquals("小说", (shown().view as TextView).text)
    }
}
