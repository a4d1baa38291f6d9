/*
 * Robolectric tests of MainAct after sign-in, on a tall 360x2000 dp screen: the tab bar and its
 * rebuild under config and audit mode, the permission and notice dialogs, tab-switch ads, daily
 * sign-in and the new-user packet, the rows of the Task and Mine tabs, lotteries and withdrawals.
 * Each test signs in as a new device and drives the server directly to reach a state, for example
 * with answerRight, ticket exchange or invites. It then reads visible texts from views and dialogs
 * and checks balances on the server. restart tears MainAct down and launches again to see what is
 * offered next time; buried counts burying posts net of its own probes.
 */
package com.landedor.team

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landedor.team.ad.helper.ADUtils
import com.landedor.team.bean.ADRec25
import com.landedor.team.bean.LiveMainBean
import com.landedor.team.module.main.HomeFragment
import com.landedor.team.module.main.MainAct
import com.landedor.team.sp.SharedBaseInfo
import com.landedor.team.utils.DateFormalUtil
import com.landedor.team.widget.LotteryView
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowToast
import server.Server
import java.math.BigDecimal
import kotlin.concurrent.thread

/** MainAct's start-up and tabs, sign-in, new-user packet, Task and Mine tabs, lotteries, withdrawal (issue 9). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class TasksAndMineTest {
    /**
     * Set by login, startMain or restart, and replaced after each restart.
     */
    private lateinit var main: MainAct

    @Before
    fun fresh() = AppHost.freshInstall()

    private fun api(method: String, path: String, body: String? = null) = AppHost.api(method, path, body)["data"]
    private fun balance() = api("GET", "user/mine").asJsonObject["balance"].asInt
    /**
     * Turns fen into a yuan label with trailing zeros dropped: 30 gives 0.3元, 100 gives 1元, 3000
     * gives 30元.
     */
    private fun yuan(fen: Int) = BigDecimal(fen).movePointLeft(2).stripTrailingZeros().toPlainString() + "元"
    /**
     * For each action, the number of probe posts that buried has made in this test.
     */
    private val probes = mutableMapOf<String, Int>()

    /** How many burying posts of [action] the server has counted, less this test's own probes. */
    private fun buried(action: String): Int = AppHost.run(500).let {
        // merge adds 1 and returns the new total, so every probe so far, this one included, is
        // taken off. With 5 app posts and a second probe the server says 7, and the result is 5.
        api("POST", "burying", """{"action_id":"$action"}""").asJsonObject["count"].asInt - probes.merge(action, 1, Int::plus)!!
    }

    /**
     * Maps each question id in the server's questions.json resource to its right answer, or to an
     * empty string when it has none.
     */
    private val right by lazy {
        JsonParser.parseReader(Server::class.java.getResourceAsStream("questions.json")!!.reader()).asJsonArray
            .associate { it.asJsonObject.run { get("id").asString to (get("right")?.asString ?: "") } }
    }

    /** Answers on the server until [n] more are right (a grid puzzle gets a wrong answer). */
    private fun answerRight(n: Int) {
        var left = n
        while (left > 0) {
            // Fetches the next question each time; one whose right answer is empty is still
            // answered but not counted, so more than n answers can be posted.
            val id = api("GET", "question/question/next").asJsonObject["game_data"].asJsonObject["id"].asString
            api("POST", "question/answer", """{"ques_id":"$id","answer":"${right[id]}"}""")
            if (right[id] != "") left--
        }
    }

    private fun tab(i: Int) = AppHost.tab(main, i)
    /**
     * The visible texts of every item in the bnve bar, in order.
     */
    private fun tabs() = (0 until main.findViewById<ViewGroup>(R.id.bnve).childCount).flatMap { texts(tab(it)) }
    private fun shown() = AppHost.dialogs().map { it.first }
    /**
     * Collects text depth-first from visible TextViews; a view that is not VISIBLE drops its whole
     * subtree.
     */
    private fun texts(v: View): List<String> = if (v.visibility != View.VISIBLE) emptyList()
        else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    /** A tab's view (Task and Mine use the same view ids) and the rows of its list [rv]. */
    private fun tabView(name: String) = main.supportFragmentManager.findFragmentByTag(name)!!.requireView()
    private val task get() = tabView("TaskFragment")
    private val mine get() = tabView("MineFragment")
    private fun rows(tab: View, rv: Int = R.id.recycler_view_task) = texts(tab.findViewById(rv))
    /**
     * Searches only rows that are laid out; first() throws when none has a text starting with the
     * given one.
     */
    private fun row(tab: View, text: String, rv: Int = R.id.recycler_view_task) = tab.findViewById<RecyclerView>(rv)
        .let { r -> (0 until r.childCount).map { r.getChildAt(it) }.first { texts(it).any { t -> t.startsWith(text) } } }
    /**
     * Taps the status icon of the row, which is where a task is claimed or a chance drawn.
     */
    private fun tapRow(tab: View, text: String) = AppHost.click(row(tab, text).findViewById(R.id.iv_task_status), 1000)

    /** WeChat sign-in through the login dialog of a logged-out tab, as a device of its own (a new user). */
    private fun login() {
        // A nanoTime-based device id makes every sign-in a new user.
        main = AppHost.login("t-tasks-${System.nanoTime()}")
        AppHost.run(1000)
    }

    /** The app closed (MainAct keeps its tab fragments in statics) and started again from its launcher. */
    private fun restart() {
        // Pause, stop and destroy are called in that order, so MainAct runs its teardown before
        // the launcher starts it again.
        ShadowInstrumentation.getInstrumentation().run { callActivityOnPause(main); callActivityOnStop(main); callActivityOnDestroy(main) }
        AppHost.launch()
        AppHost.until(30000) { AppHost.top is MainAct }
        main = AppHost.top as MainAct
        AppHost.run(1000)
    }

    @Test
    fun mainShowsItsTabsStoresShareAndAdsAndLoadsTheUsersSignInAndPacket() {
        login()
        assertEquals(listOf("答题", "任务", "看点", "小说", "我的"), tabs())
        assertTrue(SharedBaseInfo.instance.shareAppBean.url.endsWith("/h5/share"))
        // The stored switch ad list holds three mainSwitch entries, and the double-reward list
        // three taskRewardDoubleFull entries.
        assertEquals(List(3) { "mainSwitch" }, SharedBaseInfo.instance.mainSwitchADList.map { it.positionType })
        assertEquals(List(3) { "taskRewardDoubleFull" }, SharedBaseInfo.instance.taskRewardDoubleADList.map { it.positionType })
        AppHost.click(tab(4), 1000)
        SharedBaseInfo.instance.isShenHe = true  // the config turns: the tabs are rebuilt, fewer, while the last one shows
        LiveEventBus.get("update_main", LiveMainBean::class.java).post(LiveMainBean(true))
        AppHost.run(300)
        // After the rebuild Home is shown and Mine is not, even though Mine was selected.
        assertEquals(listOf(true, false), listOf("HomeFragment", "MineFragment").map { tabView(it).isShown })
        restart()
        assertTrue(shown().containsAll(listOf("UserSignDialog", "NewUserDialog")))
        Server.auditMode = true
        // auditMode is a server static, so it is reset even when restart fails.
        try { restart() } finally { Server.auditMode = false }
        assertEquals(listOf("答题", "我的"), tabs())
        AppHost.click(tabView("HomeFragment").findViewById(R.id.tv_withdraw))  // the withdraw shortcut takes the last tab
        assertEquals("MineFragment", MainAct.getCurrentFragment()!!.javaClass.simpleName)
        AppHost.closeAll()  // a MainAct that the system rebuilds from its saved state
        // setup then recreate rebuilds the activity from saved state; exactly one HomeFragment may
        // exist afterwards.
        val again = Robolectric.buildActivity(MainAct::class.java).setup().recreate().get()
        assertEquals(1, again.supportFragmentManager.fragments.count { it is HomeFragment })
    }

    @Test
    fun startUpAsksForPermissionsShowsTheNoticeOnceADayAndAFloatingAd() {
        main = AppHost.startMain()
        AppHost.dialog("PermissionDialog").findViewById<View>(R.id.cDialogPermissionGoto).performClick()
        // Idling the main looper lets the permission request actually start.
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(main).nextStartedActivityForResult.intent
        val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        assertEquals(listOf("ACCESS_FINE_LOCATION", "ACCESS_COARSE_LOCATION", "READ_PHONE_STATE", "WRITE_EXTERNAL_STORAGE"),
            names.map { it.removePrefix("android.permission.") })
        // Results 0, 0, -1, 0 grant every permission except READ_PHONE_STATE, which is denied
        // (PERMISSION_GRANTED is 0, PERMISSION_DENIED is -1).
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(0, 0, -1, 0)))
        AppHost.click(AppHost.dialog("NotifyDialog").findViewById(R.id.tv_sure_notify))
        assertTrue(shown().none { it == "PermissionDialog" || it == "NotifyDialog" })

        val clicks = buried("ad_zone_click")
        // The floating ad is found by its tuia tag on the decor view; its click starts an activity
        // for the ad host and posts one ad_zone_click.
        main.window.decorView.findViewWithTag<View>("tuia").findViewById<View>(R.id.iv_ad).performClick()
        assertEquals("engine.tuibear.com", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data!!.host)
        assertEquals(clicks + 1, buried("ad_zone_click"))
        SharedBaseInfo.instance.timeToPermissionDialog -= 12 * 3600_000L  // shown half a day ago
        restart()
        assertTrue(shown().none { it == "PermissionDialog" || it == "NotifyDialog" })
        SharedBaseInfo.instance.timeToPermissionDialog -= 13 * 3600_000L  // a day after it was shown
        // The notice was closed a month ago.
        SharedBaseInfo.instance.timeCloseNotifyDialog = java.util.Calendar.getInstance().apply { add(java.util.Calendar.MONTH, -1) }.timeInMillis
        // A year back is 365 days, or 366 when a leap day falls inside it.
        assertTrue(DateFormalUtil.daysSince(java.util.Calendar.getInstance().apply { add(java.util.Calendar.YEAR, -1) }.timeInMillis) in 365..366)
        restart()
        assertTrue(shown().containsAll(listOf("PermissionDialog", "NotifyDialog")))
    }

    @Test
    fun everyFifthTabSwitchShowsAnAd() {
        login()
        val shows = buried("ad_zone_show")
        // Odd rounds pick tab 4 and even ones tab 1, so every round is a real switch. The show
        // count first rises on the fifth switch and is still 1 after the sixth.
        val counts = (1..6).map { AppHost.click(tab(if (it % 2 == 1) 4 else 1), 1000); buried("ad_zone_show") - shows }
        assertEquals(listOf(0, 0, 0, 0, 1, 1), counts)
        // four entries of one ad, or four without weight: the pick ends with that one ad, or none
        val one = SharedBaseInfo.instance.mainSwitchADList.first()
        val picks = listOf(List(4) { one.copy() }, List(4) { one.copy(probability = 0) }).map { list ->
            var picked: List<ADRec25>? = null
            // pickAds runs on a daemon thread joined for at most 5 s, so a pick that never returns
            // leaves null and fails the comparison instead of hanging the test.
            thread(isDaemon = true) { picked = ADUtils.pickAds(list) }.join(5000)
            picked
        }
        assertEquals(listOf(listOf(one), emptyList()), picks)
    }

    @Test
    fun plainSignInChecksInTodayWhichIsThenNoLongerOffered() {
        login()
        val sign = AppHost.dialog("UserSignDialog")
        val days = listOf(R.id.recycler_view_one, R.id.recycler_view_two).map { sign.findViewById<RecyclerView>(it) }
        // Seven days worth 10 to 100 fen each; dropLast removes the 元 sign, so day 1 shows 0.1.
        assertEquals(listOf(10, 20, 30, 40, 50, 60, 100).flatMapIndexed { i, fen -> listOf("第${i + 1}天", yuan(fen).dropLast(1)) },
            days.flatMap { texts(it) })
        // Of the first list's four day cells, only the first has a background.
        assertEquals(listOf(true, false, false, false), (0..3).map { days[0].getChildAt(it).findViewById<View>(R.id.tv_day).background != null })
        val before = balance()
        AppHost.click(sign.findViewById(R.id.tv_get))
        Thread.sleep(1000) // its buttons ignore a tap within a second (of real time) of the last
        AppHost.click(sign.findViewById(R.id.iv_sign_common), 2000)
        // Checking in on day 1 pays 10 fen, and the server's first checkin entry then has status
        // 2.
        assertEquals(before + 10, balance())
        assertEquals(2, api("GET", "tasks/checkin").asJsonArray[0].asJsonObject["status"].asInt)
        restart()
        assertFalse("UserSignDialog" in shown())
    }

    @Test
    fun newUserPacketPaysAfterItsAdAndIsNotOfferedAgain() {
        login()
        val packet = AppHost.dialog("NewUserDialog")
        assertEquals("30元", packet.findViewById<TextView>(R.id.tv_money).text.toString())
        val before = balance()
        AppHost.click(packet.findViewById(R.id.ll_get_new_gif), 2000)
        // The packet pays 3000 fen, the 30元 it shows.
        assertEquals(before + 3000, balance())
        restart()
        assertFalse("NewUserDialog" in shown())
    }

    @Test
    fun taskTabListsChancesTheNextDrawWithTheAnswersLeftAndTheTasks() {
        login()
        answerRight(10)
        AppHost.click(tab(1), 1000)
        val rows = rows(task)
        // Row 0 is the chance's countdown, with between 20:00 and 30:00 left.
        assertTrue(rows[0], rows[0].matches(Regex("本次抽奖即将失效，剩余 (2\\d:\\d\\d|30:00)")))
        Thread.sleep(1000)
        AppHost.run(1500)
        assertTrue(rows(task)[0] != rows[0])  // the countdown ticks
        // After 10 right answers the next draw is 10 answers away, and the 3-answer task reads
        // 3/3.
        assertEquals(listOf("距离下次抽奖，还差10题", "完成任务领取奖励", "累计答对3道题", "X 0.3元", "3/3"), rows.subList(2, 7))
        assertEquals(listOf("累计答对30道题", "X 1元", "10/30"), rows.subList(12, 15))
        tapRow(task, "距离下次抽奖")
        assertEquals("还差10道题即可抽奖", ShadowToast.getTextOfLatestToast())
        answerRight(13)  // past the next draw: the bar's maximum grows after it was bound
        AppHost.click(tab(4))
        AppHost.click(tab(1), 1000)
        // 23 right in all: the bar shows 23, with 7 to go to the draw at 30.
        assertEquals(23, row(task, "距离下次抽奖，还差7题").findViewById<ProgressBar>(R.id.pb_task_progress).progress)
    }

    @Test
    fun claimingAReachedTaskPaysAndDoublesAnUnreachedOneGetsTheServersMessage() {
        login()
        answerRight(3)
        val before = balance()
        AppHost.click(tab(1), 1000)
        tapRow(task, "累计答对3道题")
        val reward = AppHost.dialog("TaskRewardDialog")
        assertEquals("+0.3元", reward.findViewById<TextView>(R.id.tv_task_reward_num).text.toString())
        AppHost.click(reward.findViewById(R.id.rl_double), 1000)
        assertEquals("+0.3元", AppHost.dialog("DoubleSuccessDialog").findViewById<TextView>(R.id.tv_success_num).text.toString())
        AppHost.run(2500)
        // 60 fen is the 30 of the reward plus 30 more for doubling it.
        assertEquals(before + 60, balance())
        assertEquals(View.VISIBLE, row(task, "累计答对3道题").findViewById<View>(R.id.iv_withdraw_charge).visibility)
        tapRow(task, "累计答对10道题")
        // The 10-answer task with 3 right is 7 short, in the server's message.
        assertEquals("还差7道题才能领取", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun drawingAChanceSpinsToTheServersPrizeAnExpiredOneReloadsTheLists() {
        login()
        answerRight(10)
        val ttl = Server.lotteryTtlSeconds
        // The second chance of ten answers is earned already expired; the finally block restores
        // the static TTL.
        Server.lotteryTtlSeconds = -60
        try { answerRight(10) } finally { Server.lotteryTtlSeconds = ttl }
        AppHost.click(tab(1), 1000)
        tapRow(task, "本次抽奖已失效")
        // Drawing the expired chance closes the lottery and reloads the lists, leaving the valid
        // chance as the only lottery row.
        spin()
        assertFalse("LotteryActivityDialog" in shown())
        assertEquals(listOf("本次抽奖即将失效"), rows(task).filter { it.startsWith("本次抽奖") }.map { it.take(8) })

        val before = balance()
        tapRow(task, "本次抽奖即将失效")
        val stop = spin()
        val gain = balance() - before
        // The stop indexes the prize table in fen, so a gain of 50 must have stopped at index 3.
        assertEquals(listOf(10, 20, 30, 50, 80, 100, 150, 200).indexOf(gain), stop) // the server's prize of each position
        assertTrue("获得现金奖励 ${yuan(gain)}" in texts(AppHost.dialog("SuccessTypeDialog").window!!.decorView))
    }

    /**
     * Taps the start cell of the open lottery's wheel and draws it, a frame each 50 ms as a display does (Robolectric
     * draws no windows), until it stops or its dialog goes; the ring step it stopped on.
     */
    private fun spin(): Int {
        val wheel = AppHost.dialog("LotteryActivityDialog").findViewById<View>(R.id.lotteryview)
        // The wheel draws onto an off-screen bitmap of its own size.
        val canvas = Canvas(Bitmap.createBitmap(wheel.width, wheel.height, Bitmap.Config.ARGB_8888))
        // Reads LotteryView's private fields by reflection.
        val field = { name: String -> LotteryView::class.java.getDeclaredField(name).apply { isAccessible = true } }
        wheel.draw(canvas)
        val c = wheel.width / 2f
        // Down then up at the wheel's centre, the start cell.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, c, c, 0))
        var stop = -1
        AppHost.until(10000) {
            wheel.draw(canvas)
            // Once finished is set, currentIndex modulo 9 is kept as the step to return.
            if (field("finished").getBoolean(wheel)) stop = field("currentIndex").getInt(wheel) % 9
            "SuccessTypeDialog" in shown() || !wheel.isAttachedToWindow
        }
        // Lets the result dialog settle before the caller reads it.
        AppHost.run(500)
        return stop
    }

    @Test
    fun mineTabShowsBalanceLevelIdOptionsChancesAndInvite() {
        login()
        answerRight(10)
        AppHost.click(tab(4), 1000)
        val m = api("GET", "user/mine").asJsonObject
        // The first two texts are the server's level and the balance in yuan.
        assertEquals(listOf("Level ${m["lv"]}", yuan(m["balance"].asInt)), texts(mine).take(2))
        assertEquals("ID：${m["id"]}", mine.findViewById<TextView>(R.id.tv_user_id).text.toString())
        assertEquals(listOf(m["invite_code"].asString, "复制", "填写邀请码", "0张"),
            texts(mine.findViewById(R.id.ll_inviter)) + texts(mine.findViewById(R.id.tv_exchange_num)))
        // Each withdraw option's amount and label, in the server's order.
        assertEquals(listOf("0.3元", "新手专享", "1元", "连对5题", "2元", "连对10题", "5元", "20元"), rows(mine, R.id.recycler_view_history))
        assertTrue(rows(mine)[0].startsWith("本次抽奖即将失效，剩余 ") && rows(mine)[2] == "距离下次抽奖，还差10题")
        answerRight(13)  // past the next draw: the bar's maximum grows after it was bound
        AppHost.click(tab(1))
        AppHost.click(tab(4), 1000)
        assertEquals(23, row(mine, "距离下次抽奖，还差7题").findViewById<ProgressBar>(R.id.pb_task_progress).progress)
    }

    /** Withdraw's local checks: total right answers, or today's streak for a streak option; then balance, tickets, invites. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so a squeezed view wraps
    fun withdrawIsRefusedForTheRightCountsTheStreakTheBalanceTheTicketsAndTheInvites() {
        login()
        AppHost.click(tab(4), 1000)
        val choose = { money: String ->
            AppHost.click(row(mine, money, R.id.recycler_view_history))
            AppHost.click(mine.findViewById(R.id.bt_goto_withdraw))
        }
        val tip = { AppHost.dialog("WithDrawTipDialog").findViewById<TextView>(R.id.tv_tip).text.toString() }
        // Fails unless every shown condition text and button fits on one line, then maps each
        // shown row icon to whether it is ic_error, and closes the dialog.
        val errorMarks = { // the limit dialog's money, ticket and (when shown) invite rows: true where it marks an error
            val d = AppHost.dialog("WithdrawLimitDialog")
            assertTrue(listOf(R.id.tv_condition_01, R.id.tv_condition_02, R.id.tv_condition_03, R.id.bt_close, R.id.bt_look)
                .map { d.findViewById<TextView>(it) }.filter { it.isShown }.all { it.layout.lineCount == 1 })
            listOf(R.id.iv_condition_01, R.id.iv_condition_02, R.id.iv_condition_03).filter { d.findViewById<View>(it).isShown }
                .map { shadowOf(d.findViewById<ImageView>(it).drawable).createdFromResId == R.mipmap.ic_error }
                .also { AppHost.click(d.findViewById(R.id.bt_close)) }
        }
        // Switching away and back reloads the Mine tab from the server.
        val reload = { AppHost.click(tab(1)); AppHost.click(tab(4), 1000) }
        choose("0.3元")
        // With no right answers, 0.3 asks for one right answer and 1元 asks for a streak of 5.
        assertEquals("需要答对 1 题才能提现哦", tip())
        choose("1元")
        assertEquals("还需要连对 5 题才能提现哦", tip())
        answerRight(1)
        reload()
        choose("0.3元")
        // After one right answer, 0.3 is stopped with the money row marked and the ticket row
        // clear.
        assertEquals(listOf(true, false), errorMarks())
        answerRight(49)
        reload()
        choose("5元")
        // With 50 right in all, 5元 clears the money row but lacks tickets.
        assertEquals(listOf(false, true), errorMarks())
        api("POST", "user/exchange/points", """{"point_amount":1}""")
        reload()
        choose("5元")
        // After one ticket is exchanged, an invite row appears and is marked.
        assertEquals(listOf(false, false, true), errorMarks())
        val friend = AppHost.api("POST", "auth/login/oauth", """{"openid":"t-friend-${System.nanoTime()}"}""")["data"].asJsonObject["token"].asString
        // A second account binds this user's invite code, passed as the JSON string the server
        // returned, so every check passes and the withdrawal goes through.
        AppHost.api("POST", "user/inviter", """{"inviter_code":${api("GET", "user/mine").asJsonObject["invite_code"]}}""", friend)
        reload()
        choose("5元")
        AppHost.until { ShadowToast.getTextOfLatestToast() == "提现申请成功，请耐心等待" }
        assertEquals("提现申请成功，请耐心等待", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anAcceptedWithdrawLowersTheBalanceAndAddsARecord() {
        login()
        answerRight(2)
        val before = balance()
        AppHost.click(tab(4), 1000)
        // The corner badge shows on the 0.3 option before it is used.
        assertEquals(View.VISIBLE, row(mine, "0.3元", R.id.recycler_view_history).findViewById<View>(R.id.iv_angle).visibility)
        AppHost.click(row(mine, "0.3元", R.id.recycler_view_history))
        AppHost.click(mine.findViewById(R.id.bt_goto_withdraw), 3000)
        assertEquals("提现申请成功，请耐心等待", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("0.3元", "新手专享已提现"), texts(row(mine, "0.3元", R.id.recycler_view_history)))
        assertNotEquals(View.VISIBLE, row(mine, "0.3元", R.id.recycler_view_history).findViewById<View>(R.id.iv_angle).visibility)
        // The withdrawal takes 30 fen from the balance, and the tab shows the new amount.
        assertEquals(before - 30, balance())
        assertEquals(yuan(before - 30), mine.findViewById<TextView>(R.id.tv_cash_money).text.toString())
        // The server holds exactly one record, of 30 fen.
        assertEquals(listOf(30), api("GET", "withdrawal/records").asJsonObject["list"].asJsonArray.map { it.asJsonObject["money"].asInt })
    }
}
