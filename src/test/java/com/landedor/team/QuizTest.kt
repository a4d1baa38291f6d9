package com.landedor.team

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.landedor.team.audio.AudioManager
import com.landedor.team.base.ActivityStackManager
import com.landedor.team.module.dialog.*
import com.landedor.team.module.main.HomeFragment
import com.landedor.team.module.main.MainAct
import com.landedor.team.module.main.adapter.QuestionAdapter
import com.landedor.team.module.main.bean.UserHelper
import com.landedor.team.module.web.WebAct
import com.landedor.team.sp.SharedBaseInfo
import com.landedor.team.widget.LotteryView
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowInstrumentation
import server.Server
import java.net.HttpURLConnection
import java.net.URL

/** Issue 8, jobs 10-17: the quiz tab; each test is a new user (its own device id) on the server replacement. */
@RunWith(RobolectricTestRunner::class)
class QuizTest {
    private lateinit var main: MainAct
    private lateinit var home: HomeFragment
    private val q get() = home.questionNext!!.gameData

    /** A first run: no stored settings or user (the app's statics outlive each test's application). */
    @Before
    fun firstRun() {
        close()
        SharedBaseInfo.instance.edit().clear().commit()
        UserHelper.clear()
    }

    /** Closes the activities left open: MainAct's tab fragments are shared by every MainAct. */
    @After
    fun close() {
        val stack = ActivityStackManager.getActivityStack()
        while (!stack.isEmpty) stack.pop()?.let {
            ShadowInstrumentation.getInstrumentation().run { callActivityOnPause(it); callActivityOnStop(it); callActivityOnDestroy(it) }
        }
    }

    private fun until(max: Long = 30000, done: () -> Boolean) {
        var t = 0L
        while (!done()) { check(t < max) { "timed out: " + AppHost.dialogs().map { it.first } + " q=" + home.questionNext?.gameData?.id + " shenhe=" + SharedBaseInfo.instance.isShenHe + " st=" + home.answerAdapter?.data?.map { it.status } + " " + STEP }; AppHost.run(100); t += 100 }
    }

    private fun api(method: String, path: String, body: String? = null, token: String? = UserHelper.getUserToKen()) =
        (URL("http://127.0.0.1:${AppHost.server.address.port}/$path").openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Authorization", "Bearer $token")
            body?.let { b -> doOutput = true; outputStream.use { it.write(b.toByteArray()) } }
            JsonParser.parseString(inputStream.reader().readText()).asJsonObject["data"]
        }

    private fun balance() = api("GET", "user/mine").asJsonObject["balance"].asInt

    /** Device [id]'s user gets [right] answers right through the server itself (the grid question it misses). */
    private fun seed(id: String, right: Int) {
        val bank = JsonParser.parseReader(Server::class.java.getResourceAsStream("questions.json")!!.reader())
            .asJsonArray.associate { (it as JsonObject)["id"].asString to it["right"]?.asString }
        val token = api("POST", "auth/login/oauth", """{"openid":"$id"}""").asJsonObject["token"].asString
        var left = right
        while (left > 0) {
            val qid = api("GET", "question/question/next", token = token).asJsonObject["game_data"].asJsonObject["id"].asString
            if (api("POST", "question/answer", """{"ques_id":"$qid","answer":"${bank[qid]}"}""", token)?.isJsonObject == true) left--
        }
    }

    /** From the app's start: privacy accepted, WeChat sign-in as device [id], the quiz's question for that user. */
    private fun login(id: String, seeded: Int = 0) {
        if (seeded > 0) seed(id, seeded)
        AppHost.launch()
        until { AppHost.dialogs().any { it.first == "PersonInfoGuidDialog" } }
        AppHost.click(AppHost.dialog("PersonInfoGuidDialog").findViewById(R.id.bt_accetp))
        until { AppHost.top is MainAct }
        main = AppHost.top as MainAct
        home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        Settings.Secure.putString(main.contentResolver, Settings.Secure.ANDROID_ID, id)
        AppHost.click(main.findViewById<ViewGroup>(R.id.bnve).getChildAt(1))
        AppHost.dialog("LoginWxDialog").findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        val guest = home.questionNext
        AppHost.click(AppHost.dialog("LoginWxDialog").findViewById(R.id.btn_wx_login))
        until { UserHelper.isLogin() && home.questionNext.let { it !== guest && it?.totalRightCount == seeded } }
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    private fun text(id: Int) = text(home.requireView(), id)

    private inline fun <reified T : DialogFragment> shown(): T? =
        main.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    /** The dialog [T] once it shows, then its view. */
    private inline fun <reified T : DialogFragment> await(): T { until { shown<T>() != null }; return shown()!! }

    private fun item(rv: RecyclerView, i: Int) = rv.findViewHolderForAdapterPosition(i)!!.itemView

    /** The quiz takes one tap a second (ClickHelper, wall clock). */
    private fun slowTap(view: View) {
        Thread.sleep(maxOf(0, tapped + 1200 - System.currentTimeMillis()))
        tapped = System.currentTimeMillis()
        AppHost.click(view, 500)
    }
    private var tapped = 0L
    var STEP = ""

    private fun tap(answer: String) = slowTap(item(home.requireView().findViewById(R.id.recycler_answer),
        home.answerAdapter!!.data.indexOfFirst { it.desc == answer }))

    private fun next(id: String) = until { q.id == id }

    @Test
    fun quizLoadsBalanceCountsAndTheTipForTheFirstOptionAboveTheBalance() {
        login("quiz-load", seeded = 3)  // balance 0.7元, 3 in a row; options 0.3, 1, 2, 5, 20元
        assertEquals(listOf("0.7元", "答对：3", "3/10", "继续猜对7道题，就可再次抽奖噢~", "再赚 0.3 元\n提现 1 元", "再答对 2题\n可提现1元"),
            listOf(R.id.tv_withdraw_money, R.id.tv_correct_question_num, R.id.tv_luck_draw_num, R.id.tv_quetion_progress,
                R.id.tv_more_make_money, R.id.tv_right_tip).map { text(it) })
    }

    @Test
    fun choiceAnswerOfflineThenRightWrongAndLate() {
        login("quiz-choice", seeded = 1)  // the pic question 201 shows
        val net = shadowOf(main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val online = (main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        net.setActiveNetworkInfo(null)
        tap("对牛弹琴")
        val retry = home.childFragmentManager.fragments.filterIsInstance<ReAnswerDialog>().single()
        assertNull(shown<AnswerDialog>())
        net.setActiveNetworkInfo(online)
        AppHost.click(retry.reloadView!!)
        val right = await<AnswerDialog>()
        assertEquals(0 to "+0.25元", right.type to text(right.requireView(), R.id.tv_get_money))
        AppHost.click(right.requireView().findViewById(R.id.tv_success_tip))
        next("301")
        tap("鸡犬不宁")
        assertEquals(1, await<AnswerDialog>().type)
        AppHost.click(shown<AnswerDialog>()!!.requireView().findViewById(R.id.tv_fali_second_tip))
        next("401")
        Server.answerLimitSeconds = 0
        try { tap("蛙"); assertEquals(2, await<AnswerDialog>().type) } finally { Server.answerLimitSeconds = 60 }
    }

    @Test
    fun idiomGridCellsByRowAndColumnCheckedLocallyThenSentInGridOrder() {
        login("quiz-grid", seeded = 4)  // the grid question 501
        val grid = home.requireView().findViewById<RecyclerView>(R.id.recycler_view_quetion)
        val cells = (grid.adapter as QuestionAdapter).data
        fun rows() = (0 until 6).map { y -> (0 until 8).joinToString("") { x -> text(item(grid, y * 8 + x), R.id.tv_question).ifEmpty { "." } } }
        assertEquals(listOf("........", "...一心一..", "....想石..", "........", ".大.告成鸟..", "........"), rows())
        assertEquals(1, cells[14].answerStatus)          // 意 (x 6, y 1) opens first
        tap("天")                                          // wrong: marked at once, nothing sent
        assertEquals(3 to "天", cells[14].answerStatus to text(item(grid, 14), R.id.tv_question))
        assertNull(shown<AnswerDialog>())
        tap("意")
        assertEquals(listOf(2, 1), listOf(cells[14].answerStatus, cells[28].answerStatus))
        slowTap(item(grid, 34))                           // 功 chosen before 事 and 二
        assertEquals(listOf(0, 1), listOf(cells[28].answerStatus, cells[34].answerStatus))
        for (c in listOf("功", "事", "二")) tap(c)
        val right = await<AnswerDialog>()                 // the server took "意,事,二,功"
        assertEquals(0 to "+0.5元", right.type to text(right.requireView(), R.id.tv_get_money))
        assertEquals(listOf("........", "...一心一意.", "....想石..", "....事二..", ".大功告成鸟..", "........"), rows())
    }

    @Test
    fun rightAnswerRewardDoubledThenTheNextQuestion() {
        login("quiz-double", seeded = 1)
        tap("对牛弹琴")
        val before = balance()
        AppHost.click(await<AnswerDialog>().requireView().findViewById(R.id.rl_double))
        assertEquals("+0.25元", text(await<DoubleSuccessDialog>().requireView(), R.id.tv_success_num))
        assertEquals(before + 25, balance())
        next("301")
    }

    @Test
    fun wrongAnswerResurrectsOrGoesOnAndAuditModeAsksWithoutAds() {
        login("quiz-wrong", seeded = 1)
        STEP = "1"
        val first = home.questionNext
        STEP = "2"
        tap("守株待兔")
        STEP = "3"
        AppHost.click(await<AnswerDialog>().requireView().findViewById(R.id.rl_double))
        STEP = "4"
        until { home.questionNext !== first }
        STEP = "5"
        assertEquals("201", q.id)
        STEP = "6"
        tap("守株待兔")
        STEP = "7"
        Server.auditMode = true
        STEP = "8"
        try {
            AppHost.click(await<AnswerDialog>().requireView().findViewById(R.id.tv_fali_second_tip))
            STEP = "10"
            next("301")
            STEP = "11"
            val shown = home.questionNext
            tap("鸡犬不宁")
            STEP = "13"
            val audit = await<AnswerShenheDialog>()
            STEP = "14"
            assertEquals("回答错误", text(audit.requireView(), R.id.tv_answer_status))
            STEP = "15"
            assertNull(shown<AnswerDialog>())
            STEP = "16"
            AppHost.click(audit.requireView().findViewById(R.id.bt_retry))
            STEP = "17"
            until { home.questionNext !== shown }
            STEP = "18"
            assertEquals("301", q.id)
            STEP = "19"
        } finally { Server.auditMode = false }
    }

    @Test
    fun firstRightAnswerOpensTheSurveyWhichPutsUserInfo() {
        login("quiz-survey")
        tap("足")
        val survey = await<NewUserQustionDialog>()
        val before = balance()
        val v = survey.requireView()
        AppHost.click(item(v.findViewById(R.id.recycler_view_sex), 1))
        AppHost.click(item(v.findViewById(R.id.recycler_view_age), 2))
        AppHost.click(v.findViewById(R.id.bt_goon_answer))
        next("201")
        assertEquals(before + survey.reward * 100, balance())
    }

    @Test
    fun dailyWithdrawalWheelStopsAtTheServersPosition() {
        login("quiz-daily", seeded = 100)  // today's first tier: 100 right
        until { AppHost.click(home.requireView().findViewById(R.id.iv_every_withdraw_money)); shown<UserEveryDayWithdrawDialog>() != null }
        AppHost.click(item(shown<UserEveryDayWithdrawDialog>()!!.requireView().findViewById(R.id.recycler_view), 0))
        val wheel = await<LotteryDailyDialog>().requireView().findViewById<LotteryView>(R.id.lotteryview)
        fun field(name: String) = LotteryView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(wheel)
        val frame = Canvas(Bitmap.createBitmap(wheel.measuredWidth, wheel.measuredHeight, Bitmap.Config.ARGB_8888))
        wheel.draw(frame)                                 // the display draws it; then the user taps its centre
        val c = wheel.measuredWidth / 2f
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, c, c, 0))
        until { wheel.draw(frame); field("finished") == true }
        assertEquals(field("winIndex"), field("currentIndex") as Int % 9)
        val won = await<SuccessTypeDialog>().requireView()
        val money = api("GET", "withdrawal/records").asJsonObject["list"].asJsonArray[0].asJsonObject["money"].asInt
        assertEquals("成功提现 ${money / 100.0}元".replace(".0元", "元"), text(won, R.id.tv_content_first))
    }

    @Test
    fun homeShortcutsSwitchTabsChangeMusicAndOpenHelp() {
        login("quiz-shortcuts")
        val tabs = main.findViewById<ViewGroup>(R.id.bnve)
        for ((id, tab) in listOf(R.id.iv_luck_draw to "TaskFragment", R.id.tv_withdraw to "TouTiaoFragment", R.id.tv_right_tip to "TouTiaoFragment")) {
            AppHost.click(home.requireView().findViewById(id))
            assertEquals(tab, MainAct.getCurrentFragment()!!.javaClass.simpleName)
            AppHost.click(tabs.getChildAt(0))
        }
        val music = home.backgroundMusicRes
        AppHost.click(home.requireView().findViewById(R.id.tv_change_music_bg))
        assertNotEquals(music, home.backgroundMusicRes)
        assertEquals(home.backgroundMusicRes, AudioManager.getRawResInstance().rawRes)
        val help = home.requireView().findViewById<View>(R.id.view_help)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            help.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10f, 10f, 0))
        until { AppHost.top is WebAct }
        assertEquals(main.getString(R.string.help_url), shadowOf(AppHost.top!!.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }
}
