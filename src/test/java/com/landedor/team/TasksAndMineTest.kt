package com.landedor.team

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.landedor.team.module.main.MainAct
import com.landedor.team.module.main.bean.UserManager
import com.landedor.team.sp.SharedBaseInfo
import com.landedor.team.widget.LotteryView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowToast
import server.Server
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL

/** Main screen start-up and tabs, sign-in, new-user packet, Task and Mine tabs, lotteries, withdrawal (issue 9). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class TasksAndMineTest {
    private lateinit var main: MainAct
    private val app get() = RuntimeEnvironment.getApplication()

    /** Calls the server replacement as the signed-in user; returns its envelope. */
    private fun call(method: String, path: String, body: String? = null): JsonObject =
        (URL("http://127.0.0.1:${AppHost.server.address.port}/$path").openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Authorization", "Bearer ${SharedBaseInfo.instance.token}")
            if (body != null) { doOutput = true; outputStream.write(body.toByteArray()) }
            JsonParser.parseString(inputStream.reader().readText()).asJsonObject
        }

    private fun mine() = call("GET", "user/mine")["data"].asJsonObject
    private fun balance() = mine()["balance"].asInt
    private fun yuan(fen: Int) = BigDecimal(fen).movePointLeft(2).stripTrailingZeros().toPlainString() + "元"

    private val probes = mutableMapOf<String, Int>()

    /** How many burying posts of [action] the server has counted, without this test's own probes. */
    private fun buried(action: String): Int {
        AppHost.run(500)
        val count = call("POST", "burying", """{"action_id":"$action"}""")["data"].asJsonObject["count"].asInt
        return count - probes.merge(action, 1, Int::plus)!!
    }

    private val rightAnswers by lazy {
        JsonParser.parseReader(Server::class.java.getResourceAsStream("questions.json")!!.reader()).asJsonArray
            .associate { it.asJsonObject.run { get("id").asString to (get("right")?.asString ?: "") } }
    }

    /** Answers on the server until [n] more are right (the grid puzzles are passed with a wrong answer). */
    private fun answerRight(n: Int) {
        var left = n
        while (left > 0) {
            val id = call("GET", "question/question/next")["data"].asJsonObject["game_data"].asJsonObject["id"].asString
            call("POST", "question/answer", """{"ques_id":"$id","answer":"${rightAnswers[id]}"}""")
            if (rightAnswers[id] != "") left--
        }
    }

    private fun tab(i: Int): View = main.findViewById<ViewGroup>(R.id.bnve).getChildAt(i)
    private fun tabs() = (0 until main.findViewById<ViewGroup>(R.id.bnve).childCount).flatMap { texts(tab(it)) }

    /** The view of a tab's fragment (Task and Mine use the same view ids). */
    private fun tabView(name: String) = main.supportFragmentManager.findFragmentByTag(name)!!.requireView()
    private val task get() = tabView("TaskFragment")
    private val mineTab get() = tabView("MineFragment")

    private fun texts(v: View): List<String> = if (v.visibility != View.VISIBLE) emptyList()
        else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The dialogs showing, under their DialogFragment's class name (a tab's own dialogs too). */
    private fun dialogs(): Map<String, Dialog> = fragments(main.supportFragmentManager).filterIsInstance<DialogFragment>()
        .filter { it.dialog?.isShowing == true }.associate { it.javaClass.simpleName to it.dialog!! }

    /** The row of recycler [rv] in [tab] with a text that starts with [text]. */
    private fun row(tab: View, rv: Int, text: String): View = tab.findViewById<RecyclerView>(rv).let { r ->
        (0 until r.childCount).map { r.getChildAt(it) }.first { texts(it).any { t -> t.startsWith(text) } } }

    /** The app from its launcher to MainAct: the privacy dialog accepted on a first run, the splash waited out. */
    private fun start(): MainAct {
        AppHost.launch()
        AppHost.run(300)
        AppHost.dialogs().firstOrNull { it.first == "PersonInfoGuidDialog" }
            ?.let { AppHost.click(it.second.findViewById(R.id.bt_accetp), 3000) }
        repeat(40) { if (AppHost.top !is MainAct) AppHost.run(500) }
        main = AppHost.top as MainAct
        return main
    }

    /** WeChat sign-in through the login dialog a logged-out tab tap opens, as a device of its own (a new user). */
    private fun login() {
        start()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "t-tasks-${System.nanoTime()}")
        AppHost.click(tab(1))
        val login = AppHost.dialog("LoginWxDialog")
        login.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        AppHost.click(login.findViewById(R.id.btn_wx_login), 3000)
    }

    /** The app closed and started again from its launcher. */
    private fun restart() {
        closeMain()
        start()
    }

    /** A first run: the stored settings and user (which outlive each test's application) cleared. */
    @Before
    fun firstRun() {
        closeMain()
        SharedBaseInfo.instance.edit().clear().commit()
        UserManager.userBean = null
    }

    /** MainAct keeps its tab fragments in statics: one MainAct must be gone before the next adds them. */
    @After
    fun closeMain() {
        (AppHost.top as? MainAct)?.takeIf { !it.isDestroyed }?.let {
            it.finish()
            ShadowInstrumentation.getInstrumentation().run { callActivityOnPause(it); callActivityOnStop(it); callActivityOnDestroy(it) }
        }
    }

    @Test
    fun mainShowsItsTabsStoresShareAndAdsAndLoadsTheUsersSignInAndPacket() {
        login()
        assertEquals(listOf("答题", "任务", "看点", "小说", "我的"), tabs())
        assertTrue(SharedBaseInfo.instance.shareAppBean.url.endsWith("/h5/share"))
        assertEquals(List(3) { "mainSwitch" }, SharedBaseInfo.instance.mainSwitchADList.map { it.positionType })
        assertEquals(List(3) { "taskRewardDoubleFull" }, SharedBaseInfo.instance.taskRewardDoubleADList.map { it.positionType })
        restart()
        assertTrue(dialogs().keys.containsAll(listOf("UserSignDialog", "NewUserDialog")))
        Server.auditMode = true
        try { restart() } finally { Server.auditMode = false }
        assertEquals(listOf("答题", "我的"), tabs())
    }

    @Test
    fun startUpAsksForPermissionsShowsTheNoticeOnceADayAndAFloatingAd() {
        start()
        assertTrue(dialogs().keys.containsAll(listOf("PermissionDialog", "NotifyDialog")))
        dialogs().getValue("PermissionDialog").findViewById<View>(R.id.cDialogPermissionGoto).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(main).nextStartedActivityForResult.intent
        shadowOf(app).nextStartedActivity
        val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        assertEquals(listOf("ACCESS_FINE_LOCATION", "ACCESS_COARSE_LOCATION", "READ_PHONE_STATE", "WRITE_EXTERNAL_STORAGE"),
            names.map { it.removePrefix("android.permission.") })
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(0, 0, -1, 0)))
        AppHost.click(dialogs().getValue("NotifyDialog").findViewById(R.id.tv_sure_notify))
        assertTrue(dialogs().keys.none { it == "PermissionDialog" || it == "NotifyDialog" })

        val clicks = buried("ad_zone_click")
        main.window.decorView.findViewWithTag<View>("tuia").findViewById<View>(R.id.iv_ad).performClick()
        assertEquals("engine.tuibear.com", shadowOf(app).nextStartedActivity.data!!.host)
        assertEquals(clicks + 1, buried("ad_zone_click"))
        restart()
        assertTrue(dialogs().keys.none { it == "PermissionDialog" || it == "NotifyDialog" })
    }

    @Test
    fun aLoggedOutTabAsksForLoginAndEveryFifthSwitchShowsAnAd() {
        login()
        val shows = buried("ad_zone_show")
        val counts = (1..6).map { AppHost.click(tab(if (it % 2 == 1) 4 else 1), 1000); buried("ad_zone_show") - shows }
        assertEquals(listOf(0, 0, 0, 0, 1, 1), counts)
    }

    @Test
    fun plainSignInChecksInTodayWhichIsThenNoLongerOffered() {
        login()
        val sign = dialogs().getValue("UserSignDialog")
        val days = listOf(R.id.recycler_view_one, R.id.recycler_view_two).map { sign.findViewById<RecyclerView>(it) }
        assertEquals((1..7).flatMap { listOf("第${it}天", yuan(listOf(10, 20, 30, 40, 50, 60, 100)[it - 1]).removeSuffix("元")) },
            days.flatMap { texts(it) })
        val todayMarked = (0..3).map { days[0].getChildAt(it).findViewById<View>(R.id.tv_day).background != null }
        assertEquals(listOf(true, false, false, false), todayMarked)
        val before = balance()
        AppHost.click(sign.findViewById(R.id.tv_get), 1100)
        AppHost.click(sign.findViewById(R.id.iv_sign_common), 2000)
        assertEquals(before + 10, balance())
        assertEquals(2, call("GET", "tasks/checkin")["data"].asJsonArray[0].asJsonObject["status"].asInt)
        restart()
        assertFalse("UserSignDialog" in dialogs())
    }

    @Test
    fun newUserPacketPaysAfterItsAdAndIsNotOfferedAgain() {
        login()
        val packet = dialogs().getValue("NewUserDialog")
        assertEquals("30元", packet.findViewById<TextView>(R.id.tv_money).text.toString())
        val before = balance()
        AppHost.click(packet.findViewById(R.id.ll_get_new_gif), 2000)
        assertEquals(before + 3000, balance())
        restart()
        assertFalse("NewUserDialog" in dialogs())
    }

    @Test
    fun taskTabListsChancesTheNextDrawAndTheTasks() {
        login()
        answerRight(10)
        AppHost.click(tab(1), 1000)
        val rows = texts(task.findViewById(R.id.recycler_view_task))
        assertTrue(rows[0], rows[0].matches(Regex("本次抽奖即将失效，剩余 (29:5\\d|30:00)")))
        assertEquals(listOf("距离下次抽奖，还差10题", "完成任务领取奖励", "累计答对3道题", "X 0.3元", "3/3"), rows.subList(2, 7))
        assertEquals(listOf("累计答对30道题", "X 1元", "10/30"), rows.subList(12, 15))
        AppHost.click(row(task, R.id.recycler_view_task, "距离下次抽奖").findViewById(R.id.iv_task_status))
        assertEquals("还差10道题即可抽奖", ShadowToast.getTextOfLatestToast())
        answerRight(3)
        AppHost.click(tab(4))
        AppHost.click(tab(1), 1000)
        assertEquals("距离下次抽奖，还差7题", texts(task.findViewById(R.id.recycler_view_task))[2])
    }

    @Test
    fun claimingAReachedTaskPaysAndDoublesAnUnreachedOneGetsTheServersMessage() {
        login()
        answerRight(3)
        val before = balance()
        AppHost.click(tab(1), 1000)
        AppHost.click(row(task, R.id.recycler_view_task, "累计答对3道题").findViewById(R.id.iv_task_status), 1000)
        val reward = dialogs().getValue("TaskRewardDialog")
        assertEquals("+0.3元", reward.findViewById<TextView>(R.id.tv_task_reward_num).text.toString())
        AppHost.click(reward.findViewById(R.id.rl_double), 1000)
        assertEquals("+0.3元", dialogs().getValue("DoubleSuccessDialog").findViewById<TextView>(R.id.tv_success_num).text.toString())
        AppHost.run(2500)
        assertEquals(before + 60, balance())
        assertEquals(View.VISIBLE, row(task, R.id.recycler_view_task, "累计答对3道题").findViewById<View>(R.id.iv_withdraw_charge).visibility)
        AppHost.click(row(task, R.id.recycler_view_task, "累计答对10道题").findViewById(R.id.iv_task_status), 1000)
        assertEquals("还差7道题才能领取", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun drawingAChanceSpinsToTheServersPrizeAnExpiredOneReloadsTheLists() {
        login()
        answerRight(10)
        val ttl = Server.lotteryTtlSeconds
        Server.lotteryTtlSeconds = -60
        try { answerRight(10) } finally { Server.lotteryTtlSeconds = ttl }
        AppHost.click(tab(1), 1000)
        AppHost.click(row(task, R.id.recycler_view_task, "本次抽奖已失效").findViewById(R.id.iv_task_status))
        spin(dialogs().getValue("LotteryActivityDialog").findViewById(R.id.lotteryview))
        assertFalse("LotteryActivityDialog" in dialogs())
        val chances = texts(task.findViewById(R.id.recycler_view_task)).filter { it.startsWith("本次抽奖") }
        assertEquals(listOf("本次抽奖即将失效"), chances.map { it.take(8) })

        val before = balance()
        AppHost.click(row(task, R.id.recycler_view_task, "本次抽奖即将失效").findViewById(R.id.iv_task_status))
        val stop = spin(dialogs().getValue("LotteryActivityDialog").findViewById(R.id.lotteryview))
        val gain = balance() - before
        // The server replacement's prize at each wheel position.
        assertEquals(listOf(10, 20, 30, 50, 80, 100, 150, 200).indexOf(gain), stop)
        assertTrue(texts(dialogs().getValue("SuccessTypeDialog").window!!.decorView).contains("获得现金奖励 ${yuan(gain)}"))
    }

    /**
     * Taps the wheel's start cell and draws it, a frame each 50 ms as a display does (Robolectric draws no
     * windows), until it stops or its dialog goes; returns the ring step it stopped on.
     */
    private fun spin(wheel: View): Int {
        val canvas = Canvas(Bitmap.createBitmap(wheel.width, wheel.height, Bitmap.Config.ARGB_8888))
        val field = { name: String -> LotteryView::class.java.getDeclaredField(name).apply { isAccessible = true } }
        wheel.draw(canvas)
        val c = wheel.width / 2f
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, c, c, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, c, c, 0))
        var stop = -1
        repeat(200) {
            if ("SuccessTypeDialog" !in dialogs() && wheel.isAttachedToWindow) {
                wheel.draw(canvas)
                if (field("finished").getBoolean(wheel)) stop = field("currentIndex").getInt(wheel) % 9
                AppHost.run(50)
            }
        }
        AppHost.run(500)
        return stop
    }

    @Test
    fun mineTabShowsBalanceLevelIdOptionsChancesAndInvite() {
        login()
        answerRight(10)
        AppHost.click(tab(4), 1000)
        val m = mine()
        val view = mineTab
        assertEquals(listOf("Level ${m["lv"]}", yuan(m["balance"].asInt)), texts(view).take(2))
        assertEquals("ID：${m["id"]}", view.findViewById<TextView>(R.id.tv_user_id).text.toString())
        assertEquals(listOf(m["invite_code"].asString, "复制", "填写邀请码", "0张"),
            texts(view.findViewById(R.id.ll_inviter)) + texts(view.findViewById(R.id.tv_exchange_num)))
        assertEquals(listOf("0.3元", "新人专享", "1元", "连对5题", "2元", "连对10题", "5元", "20元"),
            texts(view.findViewById(R.id.recycler_view_history)))
        val chances = texts(view.findViewById(R.id.recycler_view_task))
        assertTrue(chances[0].startsWith("本次抽奖即将失效，剩余 ") && chances[2] == "距离下次抽奖，还差10题")
    }

    @Test
    fun withdrawIsRefusedForTheRightCountsTheStreakTheBalanceAndTheTickets() {
        login()
        AppHost.click(tab(4), 1000)
        val choose = { money: String ->
            AppHost.click(row(mineTab, R.id.recycler_view_history, money))
            AppHost.click(mineTab.findViewById(R.id.bt_goto_withdraw))
        }
        val tip = { dialogs().getValue("WithDrawTipDialog").findViewById<TextView>(R.id.tv_tip).text.toString() }
        /** The limit dialog's money and ticket rows, each true when it shows the error mark. */
        val limits = {
            val d = dialogs().getValue("WithdrawLimitDialog")
            val marks = listOf(R.id.iv_condition_01, R.id.iv_condition_02)
                .map { shadowOf(d.findViewById<ImageView>(it).drawable).createdFromResId == R.mipmap.ic_error }
            AppHost.click(d.findViewById(R.id.bt_close))
            marks
        }
        val reload = { AppHost.click(tab(1)); AppHost.click(tab(4), 1000) }
        choose("0.3元")
        assertEquals("需要答对 1 题才能提现哦", tip())
        choose("1元")
        assertEquals("还需要连对 5 题才能提现哦", tip())
        answerRight(1)
        reload()
        choose("0.3元")
        assertEquals(listOf(true, false), limits())
        answerRight(49)
        reload()
        choose("5元")
        assertEquals(listOf(false, true), limits())
    }

    @Test
    fun anAcceptedWithdrawLowersTheBalanceAndAddsARecord() {
        login()
        answerRight(2)
        val before = balance()
        AppHost.click(tab(4), 1000)
        AppHost.click(row(mineTab, R.id.recycler_view_history, "0.3元"))
        AppHost.click(mineTab.findViewById(R.id.bt_goto_withdraw), 3000)
        assertEquals("提现申请成功，请耐心等待", ShadowToast.getTextOfLatestToast())
        assertEquals(before - 30, balance())
        assertEquals(yuan(before - 30), mineTab.findViewById<TextView>(R.id.tv_cash_money).text.toString())
        val records = call("GET", "withdrawal/records")["data"].asJsonObject["list"].asJsonArray
        assertEquals(listOf(30), records.map { it.asJsonObject["money"].asInt })
    }
}
