/*
 * Plays HomeFragment's quiz tab the way a user would. First, the server gets a new user for a
 * device id, who has answered a chosen number of questions right through the HTTP API, using
 * answers from the bundled questions.json. The app then signs in through its WeChat dialog with
 * that same ANDROID_ID. Quiz taps go through slowTap, which keeps a wall-clock gap between taps.
 * Results are read from HomeFragment's views and adapters, from the dialog fragments it opens and
 * from the server's records. Server.answerLimitSeconds and Server.auditMode are static switches,
 * and every test that changes them restores them in finally.
 */
package com.landedor.team

import android.graphics.*
import android.net.ConnectivityManager
import android.os.SystemClock
import android.provider.Settings
import android.view.*
import android.webkit.WebView
import android.widget.*
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.*
import com.landedor.team.audio.AudioManager
import com.landedor.team.module.dialog.*
import com.landedor.team.module.main.*
import com.landedor.team.module.main.adapter.QuestionAdapter
import com.landedor.team.module.main.bean.UserHelper
import com.landedor.team.widget.LotteryView
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server

/** Issue 8, jobs 10-17: the quiz tab; each test signs in as a new user (its own device id). */
@RunWith(RobolectricTestRunner::class)
class QuizTest {
    /**
     * Set by login, which each test calls first.
     */
    private lateinit var main: MainAct
    private lateinit var home: HomeFragment
    /**
     * Id of the question that HomeFragment shows now.
     */
    private val q get() = home.questionNext!!.gameData.id
    /**
     * Wall-clock time of the last slowTap, 0 before the first one.
     */
    private var tapped = 0L

    @Before
    fun fresh() = AppHost.freshInstall()

    private fun until(done: () -> Boolean) {
        // At most 300 checks 100 ms apart, so 30 s of looper time. On failure, the message lists
        // the dialogs that are open.
        repeat(300) { if (done()) return; AppHost.run(100) }
        fail("timed out: " + AppHost.dialogs().map { it.first })
    }

    /**
     * Returns the reply's data. The token defaults to the app's signed-in user, so calls made
     * before sign-in pass one explicitly.
     */
    private fun api(method: String, path: String, body: String? = null, token: String = UserHelper.getUserToKen()) =
        AppHost.api(method, path, body, token)["data"]

    /**
     * Balance, in fen, of the user the app is signed in as.
     */
    private fun balance() = api("GET", "user/mine").asJsonObject["balance"].asInt

    /** From the app's start, signed in as device [id], whose user first got [right] answers right on the server. */
    private fun login(id: String, right: Int = 0) {
        // Maps each question id to its right answer. A question with no right field maps to null.
        val bank = JsonParser.parseReader(Server::class.java.getResourceAsStream("questions.json")!!.reader())
            .asJsonArray.associate { (it as JsonObject)["id"].asString to it["right"]?.asString }
        val token = api("POST", "auth/login/oauth", """{"openid":"$id"}""").asJsonObject["token"].asString
        var left = right
        // Fetches the next question and answers it from the bank. left goes down only when the
        // reply's data is a JSON object, so the loop continues until right answers have been
        // counted.
        while (left > 0) api("GET", "question/question/next", null, token).asJsonObject["game_data"].asJsonObject["id"].asString.let {
            if (api("POST", "question/answer", """{"ques_id":"$it","answer":"${bank[it]}"}""", token).isJsonObject) left--
        }
        // The app starts only after the server-side user is ready.
        main = AppHost.startMain()
        home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // ANDROID_ID is set to id, so the app signs in as the device prepared above.
        Settings.Secure.putString(main.contentResolver, Settings.Secure.ANDROID_ID, id)
        click(AppHost.tab(main, 1))
        AppHost.dialog("LoginWxDialog").findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        // The guest's question, kept so the wait can tell a reload after sign-in apart from what
        // was already shown.
        val guest = home.questionNext
        click(AppHost.dialog("LoginWxDialog").findViewById(R.id.btn_wx_login))
        // Done once the app is signed in and a new question object shows the server's right count.
        until { UserHelper.isLogin() && home.questionNext.let { it !== guest && it?.totalRightCount == right } }
    }

    private fun click(view: View, ms: Long = 300) = AppHost.click(view, ms)
    private fun <T : View> v(id: Int, root: View = home.requireView()) = root.findViewById<T>(id)
    private fun text(id: Int, root: View = home.requireView()) = v<TextView>(id, root).text.toString()
    /**
     * Uses the bound holder at position i. !! fails if that position has no holder.
     */
    private fun item(rv: RecyclerView, i: Int) = rv.findViewHolderForAdapterPosition(i)!!.itemView
    /**
     * The last fragment of type T among MainAct's fragments, or null.
     */
    private inline fun <reified T : DialogFragment> shown() = main.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()
    private inline fun <reified T : DialogFragment> await(): View { until { shown<T>() != null }; return shown<T>()!!.requireView() }
    private fun next(id: String) = until { q == id }
    /**
     * Waits for the AnswerDialog, then reads its type.
     */
    private fun answerType() = await<AnswerDialog>().let { shown<AnswerDialog>()!!.type }

    /** The quiz takes one tap a second (ClickHelper, wall clock). */
    private fun slowTap(view: View) {
        // Sleeps out the rest of 1200 ms after the last tap. A tap at t=1000 and a current time of
        // 1500 give 700 ms of sleep.
        Thread.sleep(maxOf(0, tapped + 1200 - System.currentTimeMillis()))
        tapped = System.currentTimeMillis()
        click(view, 500)
    }

    /**
     * Taps the answer option whose desc is answer. indexOfFirst gives -1 when there is none, and
     * the holder lookup then fails.
     */
    private fun tap(answer: String) = slowTap(item(v(R.id.recycler_answer), home.answerAdapter!!.data.indexOfFirst { it.desc == answer }))

    @Test
    fun quizLoadsWithTheTipForTheFirstOptionAboveTheBalance() {
        login("quiz-load", 3)  // 0.7元, 3 in a row; options 0.3, 1, 2, 5, 20元
        // The expected texts follow the order of the ids below. The tips come from 3 right answers
        // and the 0.7元 balance.
        assertEquals(listOf("0.7元", "答对：3", "3/10", "继续猜对7道题，就可再次抽奖噢~", "再赚 0.3 元\n提现 1 元", "再答对 2题\n可提现1元"),
            listOf(R.id.tv_withdraw_money, R.id.tv_correct_question_num, R.id.tv_luck_draw_num, R.id.tv_quetion_progress,
                R.id.tv_more_make_money, R.id.tv_right_tip).map { text(it) })
    }

    @Test
    fun choiceAnsweredOfflineThenRightWrongAndLate() {
        login("quiz-choice", 1)  // 201 shows
        val cm = main.getSystemService(ConnectivityManager::class.java)
        val online = cm.activeNetworkInfo
        // Offline, the tapped answer opens a ReAnswerDialog in HomeFragment instead of an
        // AnswerDialog.
        shadowOf(cm).setActiveNetworkInfo(null)
        tap("对牛弹琴")
        val retry = home.childFragmentManager.fragments.filterIsInstance<ReAnswerDialog>().single()
        assertNull(shown<AnswerDialog>())
        shadowOf(cm).setActiveNetworkInfo(online)
        // Back online, the dialog's reload view sends the answer again. It returns type 0 with
        // +0.25元.
        click(retry.reloadView!!)
        assertEquals(0 to "+0.25元", answerType() to text(R.id.tv_get_money, await<AnswerDialog>()))
        // The success tip moves on to question 301.
        click(v(R.id.tv_success_tip, await<AnswerDialog>()))
        next("301")
        tap("鸡犬不宁")
        // A wrong answer gives type 1. Its second tip moves on to 401.
        assertEquals(1, answerType())
        click(v(R.id.tv_fali_second_tip, await<AnswerDialog>()))
        next("401")
        // A limit of 0 seconds makes the answer late, which gives type 2. The limit goes back to
        // 60 in finally.
        Server.answerLimitSeconds = 0
        try { tap("蛙"); assertEquals(2, answerType()) } finally { Server.answerLimitSeconds = 60 }
    }

    @Test
    fun idiomGridCellsByRowAndColumnCheckedLocallyThenSentInGridOrder() {
        login("quiz-grid", 4)  // 501
        // The grid has 8 columns and 6 rows, and the cell at (x, y) is at index y*8+x.
        val grid = v<RecyclerView>(R.id.recycler_view_quetion)
        val cells = (grid.adapter as QuestionAdapter).data
        // Each row is read as text, with "." for an empty cell.
        fun rows() = (0..5).map { y -> (0..7).joinToString("") { x -> text(R.id.tv_question, item(grid, y * 8 + x)).ifEmpty { "." } } }
        assertEquals(1, cells[14].answerStatus)  // 意 (x 6, y 1), the first answer cell, is open
        tap("天")                                  // wrong: marked at once, nothing sent
        assertEquals(3 to "天", cells[14].answerStatus to text(R.id.tv_question, item(grid, 14)))
        assertNull(shown<AnswerDialog>())
        tap("意")
        // After 意, cell 14 has status 2 and the next answer cell, 28, opens with 1.
        assertEquals(listOf(2, 1), listOf(cells[14].answerStatus, cells[28].answerStatus))
        slowTap(item(grid, 34))                   // 功 chosen before 事 and 二
        // Tapping cell 34 moves the open mark from cell 28 to cell 34.
        assertEquals(listOf(0, 1), listOf(cells[28].answerStatus, cells[34].answerStatus))
        listOf("功", "事", "二").forEach { tap(it) }
        assertEquals(0 to "+0.5元", answerType() to text(R.id.tv_get_money, await<AnswerDialog>()))  // took "意,事,二,功"
        // The filled grid read row by row after all four answers.
        assertEquals(listOf("........", "...一心一意.", "....想石..", "....事二..", ".大功告成鸟..", "........"), rows())
    }

    @Test
    fun rightAnswerDoubledThenTheNextQuestion() {
        login("quiz-double", 1)
        tap("对牛弹琴")
        val before = balance()
        // Doubles the right answer from the answer dialog.
        click(v(R.id.rl_double, await<AnswerDialog>()))
        assertEquals("+0.25元", text(R.id.tv_success_num, await<DoubleSuccessDialog>()))
        // The double dialog shows +0.25元, and the server adds 25 fen.
        assertEquals(before + 25, balance())
        next("301")
    }

    @Test
    fun wrongAnswerResurrectedOrLeftAndAuditModeWithoutAds() {
        login("quiz-wrong", 1)
        var shown = home.questionNext
        tap("守株待兔")
        // The double button on the wrong answer's dialog brings question 201 back as a new object,
        // so the wait also checks that the object changed.
        click(v(R.id.rl_double, await<AnswerDialog>()))
        until { home.questionNext !== shown && q == "201" }
        tap("守株待兔")
        // Audit mode is restored in finally, together with the time limit.
        Server.auditMode = true
        try {
            click(v(R.id.tv_fali_second_tip, await<AnswerDialog>()))
            next("301")
            shown = home.questionNext
            Server.answerLimitSeconds = 0
            tap("鸡犬不宁")
            // With audit mode on, a late answer opens AnswerShenheDialog instead of AnswerDialog.
            assertEquals("回答超时", text(R.id.tv_answer_status, await<AnswerShenheDialog>()))
            assertNull(shown<AnswerDialog>())
            // Retry loads question 301 again as a new object.
            click(v(R.id.bt_retry, await<AnswerShenheDialog>()))
            until { home.questionNext !== shown && q == "301" }
        } finally { Server.auditMode = false; Server.answerLimitSeconds = 60 }
    }

    @Test
    fun firstRightAnswerOpensTheSurveyWhichPutsUserInfo() {
        login("quiz-survey")
        tap("足")
        val survey = await<NewUserQustionDialog>()
        // reward times 100, the same unit as balance().
        val reward = shown<NewUserQustionDialog>()!!.reward * 100
        val before = balance()
        // One choice each for sex and age, then the button goes on answering.
        click(item(v(R.id.recycler_view_sex, survey), 1))
        click(item(v(R.id.recycler_view_age, survey), 2))
        click(v(R.id.bt_goon_answer, survey))
        next("201")
        // The balance grows by exactly the survey's reward.
        assertEquals(before + reward, balance())
    }

    @Test
    fun dailyWithdrawalWheelStopsAtTheServersPosition() {
        login("quiz-daily", 100)  // today's first tier
        // Taps again at each check until the withdraw dialog appears.
        until { click(v(R.id.iv_every_withdraw_money)); shown<UserEveryDayWithdrawDialog>() != null }
        // The first tier's button opens the lottery wheel.
        click(item(v(R.id.recycler_view, await<UserEveryDayWithdrawDialog>()), 0).findViewById(R.id.bt_status))
        val wheel = v<LotteryView>(R.id.lotteryview, await<LotteryDailyDialog>())
        // Reads one of the wheel's private fields by reflection.
        fun field(name: String) = LotteryView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(wheel)
        // An offscreen bitmap the size of the measured wheel, which every draw below goes into.
        val frame = Canvas(Bitmap.createBitmap(wheel.measuredWidth, wheel.measuredHeight, Bitmap.Config.ARGB_8888))
        wheel.draw(frame)  // drawn, then its centre tapped
        val c = wheel.measuredWidth / 2f
        // An ACTION_UP at the centre starts the spin.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, c, c, 0))
        // Drawn again at each check until finished turns true.
        until { wheel.draw(frame); field("finished") == true }
        // currentIndex modulo 9 must equal winIndex, e.g. 22 gives 4.
        assertEquals(field("winIndex"), field("currentIndex") as Int % 9)
        // The money of the first withdrawal record, in fen.
        val money = api("GET", "withdrawal/records").asJsonObject["list"].asJsonArray[0].asJsonObject["money"].asInt
        // Fen to yuan, with a whole amount shown without ".0": 100 gives 1.0, which becomes "1元",
        // and 30 gives "0.3元".
        assertEquals("成功提现 ${money / 100.0}元".replace(".0元", "元"), text(R.id.tv_content_first, await<SuccessTypeDialog>()))
    }

    @Test
    fun homeShortcutsSwitchTabsChangeMusicAndOpenHelp() {
        login("quiz-shortcuts")
        // Each shortcut has to switch to its tab. Tab 0 then brings back the quiz before the next
        // shortcut.
        for ((id, tab) in listOf(R.id.iv_luck_draw to "TaskFragment", R.id.tv_withdraw to "MineFragment", R.id.tv_right_tip to "MineFragment")) {
            click(v(id))
            assertEquals(tab, MainAct.getCurrentFragment()!!.javaClass.simpleName)
            click(AppHost.tab(main, 0))
        }
        assertTrue(AudioManager.getRawResInstance().playerA!!.run { isPlaying && isLooping })  // the music resumed
        val music = home.backgroundMusicRes
        // Changing the music changes HomeFragment's resource, and the player takes the same one.
        click(v(R.id.tv_change_music_bg))
        assertNotEquals(music, home.backgroundMusicRes)
        assertEquals(home.backgroundMusicRes, AudioManager.getRawResInstance().rawRes)
        val help = v<View>(R.id.view_help)  // dragged left and dropped, it docks on the right edge
        // Down at x 9, then moved and released at x -300.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 9f, MotionEvent.ACTION_MOVE to -300f, MotionEvent.ACTION_UP to -300f))
            help.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 9f, 0))
        AppHost.run(1000)
        // The help view's right edge equals its parent's width.
        assertEquals((help.parent as View).width.toFloat(), help.x + help.width)
        // A down and up with no movement opens help.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            v<View>(R.id.view_help).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 9f, 9f, 0))
        until { AppHost.top !is MainAct }
        // The page that opens loads help_url in its WebView.
        assertEquals(main.getString(R.string.help_url), shadowOf(AppHost.top!!.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }
}
