/*
 * Robolectric tests that drive the app through AppHost from a fresh install: the privacy guide and
 * splash, App_start counting, the teenage warning, the double-back exit, withdraw history, invite
 * codes, cash exchange, settings, and a locked account. Helpers send server calls with the stored
 * token, poll a condition for up to 30 s, and sign in and open the tab at index 4. They also catch
 * System.exit codes with a temporary SecurityManager. Most tests compare the UI with what the test
 * server reports afterwards, such as burying counts or balance and points before and after an
 * action.
 */
package com.landedor.team

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.landedor.team.bean.ADRec25
import com.landedor.team.module.WelcomeActivity
import com.landedor.team.module.main.MainAct
import com.landedor.team.module.main.bean.UserHelper
import com.landedor.team.module.web.WebAct
import com.landedor.team.module.withdraw.WithDrawHistoryBean
import com.landedor.team.module.withdraw.WithDrawHistroyAct
import com.landedor.team.sp.SharedBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.Server
import java.security.Permission

/** Jobs 1, 2, 9, 23-25, 27-29, 31 and the rules of issue 10. */
@RunWith(RobolectricTestRunner::class)
class SplashAndAccountTest {
    /**
     * These are getters, so each access reads the current application and the current
     * SharedBaseInfo instance rather than a value cached in the test object.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val sp get() = SharedBaseInfo.instance

    /**
     * Every test starts from the state that AppHost.freshInstall sets up, which the first-run
     * checks below rely on.
     */
    @Before
    fun fresh() = AppHost.freshInstall()

    /**
     * Polls through AppHost.until for up to 30000 ms, then asserts once more, so a timeout fails
     * right here instead of letting later checks run on stale state.
     */
    private fun waitFor(done: () -> Boolean) { AppHost.until(30000, done); assertTrue(done()) }

    /**
     * Unwraps the response's data member; when data holds a value that is not a JSON object, an
     * empty JsonObject comes back, so a lookup then yields null rather than failing at the cast.
     * The token defaults to the one stored at call time.
     */
    private fun api(method: String, path: String, body: String? = null, token: String? = sp.token): JsonObject =
        AppHost.api(method, path, body, token)["data"].let { if (it.isJsonObject) it.asJsonObject else JsonObject() }

    /**
     * Each probe is itself an App_start post, so the count it returns includes it. Callers compare
     * against starts + N with their own later probe counted in N.
     */
    private fun appStarts() = api("POST", "burying", """{"action_id":"App_start"}""")["count"].asInt
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    /**
     * The top activity must be a WebAct or the cast fails; the result is the URL its WebView
     * loaded last.
     */
    private fun page() = shadowOf((AppHost.top as WebAct).findViewById<WebView>(R.id.webview)).lastLoadedUrl
    /**
     * The view is looked up on whichever activity is on top when tap runs, so it follows each
     * navigation.
     */
    private fun tap(id: Int, ms: Long = 300) = AppHost.click(AppHost.top!!.findViewById(id), ms)
    /**
     * A one-entry splash ad list in which only the code argument varies between tests.
     */
    private fun splashAd(code: String) = listOf(ADRec25("", "splash", 1, "", "", "", "", "", code, "1", "", 100))

    /** WeChat sign-in as the device [device] (the openid), [setUp] on the server, then the 我的 tab. */
    private fun mine(device: String, setUp: () -> Unit = {}): MainAct {
        // AppHost.login returns the MainAct that it signed in through, which is later used for the
        // tab.
        val main = AppHost.login(device)
        waitFor { UserHelper.isLogin() }
        // setUp runs after sign-in, so its server calls carry the new token, and before the tab
        // opens, so the tab loads the state it made.
        setUp()
        AppHost.click(AppHost.tab(main, 4))
        // Returns only once UserHelper's user id differs from "88888".
        waitFor { UserHelper.getUserID() != "88888" }
        return main
    }

    /** The status that [block] made the app pass to System.exit. */
    private fun exitStatus(block: () -> Unit): Int? {
        var status: Int? = null
        // Lets every permission pass, so the test's own later calls (including resetting the
        // manager to null) are not refused, and records the code of System.exit before throwing to
        // stop the exit.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission?) {}
            override fun checkExit(code: Int) { status = code; throw SecurityException() }
        })
        // A throwable after an exit was recorded comes from that SecurityException and is
        // swallowed; anything thrown with no exit recorded is rethrown. The manager is removed in
        // every case.
        try { block() } catch (e: Throwable) { if (status == null) throw e } finally { System.setSecurityManager(null) }
        return status
    }

    @Test
    fun privacyLinkOpensItsPageInWebActAndRejectFinishes() {
        val welcome = AppHost.launch()
        AppHost.run(300)
        // The guide dialog that AppHost finds open under that name.
        val guide = AppHost.dialog("PersonInfoGuidDialog")
        val link = guide.findViewById<TextView>(R.id.tv_info_link)
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java)[0].onClick(link)
        AppHost.run(300)
        // The span opens WebAct, so page() reads the policy URL from its WebView.
        assertEquals(app.getString(R.string.policy_url), page())
        AppHost.click(guide.findViewById(R.id.bt_reject))
        // Rejecting both dismisses the guide and finishes the welcome activity.
        assertTrue(welcome.isFinishing && !guide.isShowing)
    }

    @Test
    fun acceptedFirstRunStoresConfigPostsAppStartAndOpensMain() {
        val starts = appStarts()
        AppHost.startMain()
        assertEquals(1, sp.safety_tips_up)
        // The gain is 2: one App_start post by the app on this first run plus this second probe.
        // For example, 5 before gives 7 now.
        assertEquals(starts + 2, appStarts())
    }

    @Test
    fun splashSkipOnlyWorksOnceTheCountdownSaysSkip() {
        sp.isFirstSplash = false
        sp.splashADList = splashAd("0") // an ad SDK that never answers keeps the splash up
        val welcome = AppHost.launch()
        // Taps come 1000 ms apart; while the label still counts seconds a tap is ignored and the
        // welcome activity stays on top. The label reads 3, 2, 1 and then the bare skip text.
        for (label in listOf("3 秒跳过", "2 秒跳过", "1 秒跳过", "跳过")) {
            tap(R.id.tvSkip, 1000)
            assertSame(welcome, AppHost.top)
            assertEquals(label, text(welcome, R.id.tvSkip))
        }
        // Only once the seconds are gone does a tap move on to MainAct.
        tap(R.id.tvSkip)
        assertTrue(AppHost.top is MainAct)
    }

    @Test
    fun hotStartOnlyShowsTheSplashAd() {
        sp.isFirstSplash = false
        sp.splashADList = splashAd("2")
        val starts = appStarts()
        // EXTRA_FROM set to true marks this launch as a hot start.
        val welcome = AppHost.launch(Intent().putExtra(WelcomeActivity.EXTRA_FROM, true))
        AppHost.run(5000)
        // The first child of fl_ad must be a TextView; the cast fails otherwise.
        assertEquals("广告", (welcome.findViewById<ViewGroup>(R.id.fl_ad).getChildAt(0) as TextView).text)
        // A hot start finishes the welcome activity without starting another, so it is still the
        // top one while finishing.
        assertTrue(welcome.isFinishing && AppHost.top === welcome)
        // A gain of 1 is only this probe, so the hot start posted no App_start.
        assertEquals(starts + 1, appStarts())
    }

    @Test
    fun teenageWarningOnXiaomiShowsOnlyOutsideThe40MinuteWindow() {
        // Sets the UMENG_CHANNEL meta-data in the package info of Robolectric's package manager
        // before any activity reads it.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo.metaData.putString("UMENG_CHANNEL", "dt_xiaomi")
        AppHost.startMain()
        AppHost.click(AppHost.dialog("TeenagTipDialog").findViewById(R.id.tv_confirm))
        // Confirming stores the time of confirmation; up to a minute is allowed between that and
        // now.
        assertTrue(System.currentTimeMillis() - sp.timeTeenageDialog in 0..60_000)
        // At 0 minutes the time just stored is kept; 39 minutes ago is still inside the 40-minute
        // window, so no warning shows; 41 minutes ago is outside, so the warning shows and the
        // welcome activity stays on top instead of moving on.
        for ((agoMinutes, shown) in listOf(0 to false, 39 to false, 41 to true)) {
            // Each round starts with no activities, so launch builds a new welcome activity.
            AppHost.closeAll()
            if (agoMinutes > 0) sp.timeTeenageDialog = System.currentTimeMillis() - agoMinutes * 60_000
            val welcome = AppHost.launch()
            AppHost.run(3000)
            assertEquals(shown, AppHost.dialogs().any { it.first == "TeenageWarmingDialog" })
            assertEquals(shown, AppHost.top === welcome)
        }
    }

    @Test
    fun backTwiceWithin800msOpensTheExitDialogWhichExits() {
        val main = AppHost.startMain()
        main.onBackPressed()
        AppHost.run(100)
        // A first back press only shows this toast.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        // 900 ms of real time lets the 800 ms window lapse, so the next press counts as a first
        // one again and opens no dialog.
        Thread.sleep(900)
        main.onBackPressed()
        AppHost.run(100)
        assertFalse(AppHost.dialogs().any { it.first == "DoubleClickExitDialog" })
        // This press comes within 800 ms of the previous one and opens the exit dialog.
        main.onBackPressed()
        AppHost.run(300)
        // Confirming passes status 0 to System.exit.
        assertEquals(0, exitStatus { AppHost.click(AppHost.dialog("DoubleClickExitDialog").findViewById(R.id.tv_sure_exit_app), 500) })
        assertTrue(main.isFinishing)
    }

    @Test
    fun withdrawHistoryListsTheServersRecordsWithTheirStatusTexts() {
        // The server set-up leaves one withdrawal record for this account.
        mine("t-start-history") {
            api("POST", "user/newer/reward", "{}")
            api("POST", "question/answer", """{"ques_id":"101","answer":"足"}""")
            api("POST", "withdrawal/apply", """{"id":1,"option_type":2,"ac_token":"t"}""")
        }
        tap(R.id.tv_withdraw_history)
        val history = AppHost.top as WithDrawHistroyAct
        val list = history.findViewById<RecyclerView>(R.id.recycler_view)
        // Creates and binds a fresh holder for position i rather than reading laid-out children,
        // so any row can be read whatever the RecyclerView has measured.
        fun row(i: Int, id: Int) = list.adapter!!.run { createViewHolder(list, getItemViewType(i)).also { bindViewHolder(it, i) } }
            .itemView.findViewById<TextView>(id).text.toString()
        waitFor { list.adapter!!.itemCount > 0 }
        // The server's single record of 30 fen shows as 0.3 with the status text for status 1.
        assertEquals(listOf("0.3元", "待审核"), listOf(row(0, R.id.tv_money), row(0, R.id.tv_status)))
        // the server only ever holds status 1: the others as the app would receive them
        val records = (1..5).map { """{"money":100,"option_type":1,"status":$it,"created_at":0}""" }
        // Setting historyBean directly feeds the adapter as if the server had sent five records
        // with statuses 1 to 5, in that order.
        history.viewModel.historyBean.value = Gson().fromJson("""{"list":$records}""", WithDrawHistoryBean::class.java)
        assertEquals(listOf("待审核", "提现中", "提现成功", "审核拒绝", "提交中"), (0 until 5).map { row(it, R.id.tv_status) })
    }

    @Test
    fun inviteCodeRefusesEmptyAndUnknownCodesAndBindsAFriendsCode() {
        // A second account, signed in on the server only, supplies a real invite code.
        val friend = api("POST", "auth/login/oauth", """{"openid":"t-start-friend"}""")["token"].asString
        val code = api("GET", "user/mine", token = friend)["invite_code"].asString
        mine("t-start-invitee")
        tap(R.id.tv_inviter)
        val invite = AppHost.top!!
        // The entries go in order: empty, an unknown code, then the friend's code. Each must bring
        // its own toast before the next one is typed.
        for ((entry, toast) in listOf("" to "请输入邀请码", "1" to "邀请码不存在", code to "邀请好友成功")) {
            invite.findViewById<EditText>(R.id.ed_code).setText(entry)
            tap(R.id.tv_bind)
            waitFor { ShadowToast.getTextOfLatestToast() == toast }
        }
        // A successful bind finishes the invite activity, and the server then reports the friend's
        // code as inviter_code.
        assertTrue(invite.isFinishing)
        assertEquals(code, api("GET", "user/mine")["inviter_code"].asString)
    }

    @Test
    fun cashExchangeCostsNTimesTheRatioIsCappedByTheBalanceAndBuysTickets() {
        mine("t-start-cash") { api("POST", "user/newer/reward", "{}") }
        val before = api("GET", "user/mine")
        tap(R.id.tv_exchange_inviter)
        val exchange = AppHost.top!!
        val field = exchange.findViewById<EditText>(R.id.ed_code)
        assertEquals("备注：账户余额兑换提现券比例是1:10", text(exchange, R.id.tv_extra))
        field.setText("5")
        // Five tickets at 1:10 cost 50 balance units, shown as 0.5.
        assertEquals("花费的余额:0.5元", text(exchange, R.id.tv_balance))
        field.setText("99999")
        AppHost.run(100)
        assertEquals("输入提现券数量超出当前,已设置为最大数量", ShadowToast.getTextOfLatestToast())
        // Past the cap the field is reset to balance / 10 whole tickets: a balance of 3000 gives
        // 300.
        assertEquals((before["balance"].asInt / 10).toString(), field.text.toString())
        field.setText("99999999999")  // past an Int
        tap(R.id.tv_bind)
        // A number past Int's range is refused with the prompt to enter a quantity.
        assertEquals("请输入提现券的数量", ShadowToast.getTextOfLatestToast())
        field.setText("5")
        tap(R.id.tv_bind)
        waitFor { ShadowToast.getTextOfLatestToast() == "成功兑换5张提现券" }
        val after = api("GET", "user/mine")
        // Five tickets add 500 points and take 50 from the balance.
        assertEquals(listOf(before["points"].asInt + 500, before["balance"].asInt - 50), listOf(after["points"].asInt, after["balance"].asInt))
    }

    @Test
    fun settingsShowTheUserOpenPagesAndFreeStyleThenLogoffAndLogOut() {
        mine("t-start-settings")
        tap(R.id.iv_setting)
        val settings = AppHost.top!!
        assertEquals(api("GET", "user/mine")["id"].asString, text(settings, R.id.tv_id))
        assertEquals(UserHelper.getNickName(), text(settings, R.id.tv_nick))
        for ((row, url) in listOf(R.id.rl_about_us to R.string.about_url, R.id.rl_user_protact to R.string.protocol_url,
                R.id.rl_privacy to R.string.policy_url, R.id.rl_help to R.string.help_url)) {
            // Each row's WebAct becomes the top activity for page(); the next row is clicked on
            // the settings activity, which the test still holds.
            AppHost.click(settings.findViewById(row))
            assertEquals(app.getString(url), page())
        }
        AppHost.click(settings.findViewById(R.id.rl_freestyle))
        // Both labels are read from the activity that the free-style row opened.
        assertEquals(listOf("渠道名称：dt_guanwang", "版本号：1.0.8"), listOf(text(AppHost.top!!, R.id.tv_channel), text(AppHost.top!!, R.id.tv_version)))
        AppHost.click(settings.findViewById(R.id.rl_logoff))
        tap(R.id.tv_goto_logoff)
        val logoff = AppHost.dialog("ExitDialog")
        assertEquals("注销账号", logoff.findViewById<TextView>(R.id.tv_exit_title).text.toString())
        // MainAct is singleTask, so the live one comes back: the intent is checked, no second one is built
        logoff.findViewById<View>(R.id.tv_sure_exit_app).performClick()
        assertFalse(UserHelper.isLogin())
        // nextStartedActivity takes the intent that logoff started and checks that it names
        // MainAct.
        assertEquals(MainAct::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        AppHost.click(settings.findViewById(R.id.bt_logout))
        // The logout confirmation is the dialog shown most recently.
        val logout = ShadowDialog.getLatestDialog()
        assertEquals("退出账号", logout.findViewById<TextView>(R.id.tv_exit_title).text.toString())
        AppHost.click(logout.findViewById(R.id.tv_sure_exit_app))
        assertTrue(settings.isFinishing)
    }

    @Test
    fun lockedAccountShowsTheLockDialogWhoseButtonsExitOrOpenHelp() {
        mine("t-start-locked")
        // The openid joins Server.lockedOpenids only after sign-in, and the finally block takes it
        // out again because the set is a static shared by every test.
        Server.lockedOpenids.add("t-start-locked")
        try {
            tap(R.id.tv_inviter)
            AppHost.top!!.findViewById<EditText>(R.id.ed_code).setText("1")
            tap(R.id.tv_bind)
            // shown over the first started activity (AppHost leaves covered ones started)
            waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.cl_ok) != null }
            val lock = ShadowDialog.getLatestDialog()
            // The help cell leads to System.exit with status 0, and the ok cell opens the help URL
            // in WebAct.
            assertEquals(0, exitStatus { AppHost.click(lock.findViewById(R.id.cl_help)) })
            AppHost.click(lock.findViewById(R.id.cl_ok))
            assertEquals(app.getString(R.string.help_url), page())
        } finally {
            Server.lockedOpenids.remove("t-start-locked")
        }
    }
}
