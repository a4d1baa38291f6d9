/*
 * Drives the app's own classes against the HTTP server exposed as AppHost.server: the fen-to-yuan
 * formatter, the preferences wrapper, MainRepository, the view models, the permission request and
 * the Retrofit service builder. Each test first calls AppHost.freshInstall() through the @Before
 * method. Most tests then run the main looper with AppHost.run or AppHost.until and compare what
 * the app shows or stores with what the server answers. Right answers come from the same
 * questions.json resource that the Server class loads.
 */
package com.landedor.team

import android.Manifest.permission.READ_PHONE_STATE
import android.app.Activity
import android.app.QueuedWork
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES
import android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import com.google.gson.JsonParser
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.landedor.team.bean.ADRec25
import com.landedor.team.extenstions.getViewModel
import com.landedor.team.module.main.HomeFragment
import com.landedor.team.module.main.MainAct
import com.landedor.team.module.main.bean.AnswerCallBean
import com.landedor.team.module.main.bean.QuestionNextBean
import com.landedor.team.module.main.bean.ShareAppBean
import com.landedor.team.module.main.bean.UserBean
import com.landedor.team.module.main.bean.UserHelper
import com.landedor.team.module.main.bean.UserManager
import com.landedor.team.module.main.repository.MainRepository
import com.landedor.team.module.main.viewmodel.AnswerListener
import com.landedor.team.module.main.viewmodel.HomeViewModel
import com.landedor.team.module.main.viewmodel.MainViewModel
import com.landedor.team.network.ServiceCreator
import com.landedor.team.network.api.ApiException
import com.landedor.team.sp.SharedBaseInfo
import com.landedor.team.utils.ext.BigDecimal
import com.landedor.team.utils.ext.GSON
import com.meituan.android.walle.WalleChannelReader
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.Call
import retrofit2.http.GET
import server.Server

/** Issues 3-5: base rules and utilities, the network layer against the server replacement, the library stand-ins. */
@RunWith(RobolectricTestRunner::class)
class BaseAndNetworkTest {

    /**
     * Runs before every test, so each one starts from AppHost.freshInstall() and not from where
     * the previous test stopped.
     */
    @Before
    fun fresh() = AppHost.freshInstall()

    @Test
    fun fenToYuanKeepsTwoDecimalsAndDropsTheZerosOfWholeYuan() {
        // Each fen amount goes through the BigDecimal() extension, and what that returns is then
        // invoked. 12345 gives 123.45, 1250 keeps one decimal as 12.5, 1200 loses its zeros as 12,
        // 1 gives 0.01 and 0 stays 0.
        assertEquals(listOf("123.45", "12.5", "12", "0.3", "0.01", "0"),
            listOf(12345, 1250, 1200, 30, 1, 0).map { it.BigDecimal()() })
    }

    @Test
    fun storedSettingsSurviveAReloadOfThePreferences() {
        // A single splash ad record, later compared with assertEquals after the reload, so every
        // constructor field has to come back equal.
        val ads = listOf(ADRec25("开屏", "splash", 1, "开屏-快手", "快手", "", "", "", "301", "9000401", "快手", 20))
        val share = ShareAppBean("icon", "url", "title", "content")
        // A lambda, so each call builds a new SharedBaseInfo over the same "idiom_sp" file. The
        // second one can only see what reached that file.
        val prefs = { SharedBaseInfo(App.app.getSharedPreferences("idiom_sp", Context.MODE_PRIVATE)) }
        prefs().apply {
            questionNum = 7; showSplashAdTime = 4L; potioniBalanceRatio = "0.5"; inviterSwitch = false
            splashADList = ads; shareAppBean = share
        }
        // Waits for any pending asynchronous preference writes, so the reload reads the values set
        // above rather than an older file.
        QueuedWork.waitToFinish()
        App.app.reloadSharedPreferences()
        val again = prefs()
        // The values are compared as one mixed list, so their types count too: a 4 read back as an
        // Int would not equal the Long 4L.
        assertEquals(listOf(7, 4L, "0.5", false, ads, share), again.run {
            listOf(questionNum, showSplashAdTime, potioniBalanceRatio, inviterSwitch, splashADList, shareAppBean) })
        // A list that was never written reads back as an empty list, not as null.
        assertEquals(emptyList<ADRec25>(), again.exitDialogFeedADList)
    }

    @Test
    fun loginStateFollowsUserManagerAndTheServerSeesIt() = runBlocking {
        // Only referenced here, before the repository's first request, so the server property is
        // initialized by then.
        AppHost.server
        val repo = MainRepository()
        assertFalse(UserHelper.isLogin())
        // Without a user, the server's reply to user/mine carries code 401.
        assertEquals(401, repo.userMine().code)
        // A user bean that has only the openid "-1" and no token still doesn't count as logged in.
        UserManager.userBean = UserBean().apply { openid = "-1" }
        assertFalse(UserHelper.isLogin())
        // The WeChat login body is a JSON object holding just the openid. The reply's data holds
        // the token for that user.
        val body = RequestBody.create(MediaType.parse("application/json"), GSON.toJson(mapOf("openid" to "t-base")))
        val login = repo.loginWX(body).data!!
        // With the server's token in the bean, isLogin turns true and user/mine answers 200.
        UserManager.userBean = UserBean().apply { openid = "t-base"; token = login.token }
        assertTrue(UserHelper.isLogin())
        assertEquals(200, repo.userMine().code)
        // Signs the user out again when the test ends.
        UserHelper.clear()
    }

    /** launchCatch's handler gets the thrown error; a non-200 code reaches MainViewModel's toast. */
    @Test
    fun errorsReachTheCallersHandlerAndTheToastShowsTheServersMessage() {
        // The launched activity serves as the ViewModelStoreOwner for MainViewModel.
        val owner = AppHost.launch() as ComponentActivity
        val main = owner.getViewModel(MainViewModel::class.java)
        val thrown = ApiException(2003, "未达成")
        var caught: Throwable? = null
        // launch runs the first block and passes what it throws to the second lambda. assertSame
        // below requires that exact instance, not a wrapper.
        main.launch({ throw thrown }, { caught = it })
        // No one is signed in, so this request gets a non-200 answer, and its message is shown as
        // a toast.
        main.userNewerReward()
        // The toast appears asynchronously, so the looper runs until there is one.
        AppHost.until { ShadowToast.getTextOfLatestToast() != null }
        assertSame(thrown, caught)
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
    }

    /** Overlapping loads: two shows, then one hide, leave no loading dialog over MainAct or its quiz tab. */
    @Test
    fun aSecondLoadingDialogTakesThePlaceOfTheFirst() {
        val main = AppHost.startMain()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // For MainAct and then for HomeFragment: show, wait 300 ms, show again over the first,
        // wait, then hide once. A single hide has to leave no loading dialog, even though two
        // shows came before it.
        for (show in listOf(main::showLoading, home::showLoading)) { show(true); AppHost.run(300); show(true); AppHost.run(300); show(false) }
        AppHost.run(300)
        // Checked by dialog name after another 300 ms of looper time.
        assertFalse(AppHost.dialogs().any { it.first == "LoadingDialog" })
    }

    /** The bank's answer to [q]; for the idiom grid, its answer cells in y*8+x order. */
    private fun rightAnswer(q: QuestionNextBean) = JsonParser.parseReader(Server::class.java.getResourceAsStream("questions.json")!!
        .reader()).asJsonArray.map { it.asJsonObject }.first { it["id"].asString == q.gameData.id }["right"]?.asString
        ?: q.gameData.idiomPosition!!.filter { it.isAnswer }.sortedBy { it.y * 8 + it.x }.joinToString(",") { it.desc }

    @Test
    fun configQuestionAndAnswersThroughTheAppsRepositoriesAndViewModels() {
        // Signs in through AppHost. The MainAct it returns is also the owner of HomeViewModel.
        val main = AppHost.login()
        val config = runBlocking { MainRepository().systemConfigCommon() }
        // The config's fields are checked against the server's own auditMode flag and fixed
        // values, in one list.
        assertEquals(listOf(200, Server.auditMode, 1, "true"),
            listOf(config.code, config.data.toUpper, config.data.safety_tips_up, config.data.ad_open))

        val home = main.getViewModel(HomeViewModel::class.java)
        // Setting the LiveData to null first makes until wait for the new question, instead of
        // returning the old one at once.
        val next = {
            home.questionNextBean.value = null
            home.getQuestioNext()
            AppHost.until { home.questionNextBean.value != null }
            home.questionNextBean.value!!
        }
        // Results go into one list: an error code from onError, an AnswerCallBean from
        // onAnswerReceived. The list's order shows which call answered.
        val heard = mutableListOf<Any>()
        val listener = object : AnswerListener {
            override fun onAnswerReceived(data: AnswerCallBean) { heard += data }
            override fun onError(code: Int, msg: String) { heard += code }
        }
        // A wrong answer to the first question. onError must receive code 2005.
        home.answer(next().gameData.id!!, "错", listener)
        AppHost.until { heard.size == 1 }
        assertEquals(listOf<Any>(2005), heard)
        val q = next()
        // The next question answered right, using rightAnswer's bank lookup or grid cells.
        home.answer(q.gameData.id!!, rightAnswer(q), listener)
        AppHost.until { heard.size == 2 }
        val a = heard[1] as AnswerCallBean
        // The new balance is the old balance plus the question's reward plus the reported
        // conReward, e.g. 70 + 25 + 0 gives 95. The right count grows by exactly one.
        assertEquals(listOf(q.balance + q.reward + a.conReward, q.totalRightCount + 1), listOf(a.balance, a.totalRightCount))
    }

    @Test
    fun permissionResultReachesMainActsCallbackGrantedAndDenied() {
        AppHost.launch()
        AppHost.run(300)
        // Accepting the privacy guide dialog lets the app go on to MainAct. The 30 s limit allows
        // for a slow start.
        AppHost.click(AppHost.dialog("PersonInfoGuidDialog").findViewById(R.id.bt_accetp))
        AppHost.until(30000) { AppHost.top is MainAct }
        val main = AppHost.top as MainAct
        // The permission dialog's button starts the XXPermissions request.
        AppHost.dialog("PermissionDialog").findViewById<View>(R.id.cDialogPermissionGoto).performClick()
        shadowOf(Looper.getMainLooper()).idle() // not AppHost.run: it would start the request's intent as an activity
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The request shows up as a started activity intent that carries the requested permission
        // names.
        val request = app.nextStartedActivity
        // MainAct's own callback, heard on its way in.
        val fragment = main.fragmentManager.findFragmentByTag(XXPermissions.RequestFragment::class.java.name)
        val field = fragment.javaClass.getDeclaredField("callback").apply { isAccessible = true }
        val mains = field.get(fragment) as OnPermissionCallback
        val heard = mutableListOf<String>()
        // The wrapper still passes each result on to MainAct's callback, and also records which
        // method ran and with what arguments.
        field.set(fragment, object : OnPermissionCallback {
            override fun onGranted(p: MutableList<String>, all: Boolean) = mains.onGranted(p, all).also { heard += "granted $p $all" }
            override fun onDenied(p: MutableList<String>, never: Boolean) = mains.onDenied(p, never).also { heard += "denied $p" }
        })
        val names = request.getStringArrayExtra(EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        // Every name except READ_PHONE_STATE is granted, so both onGranted and onDenied run.
        val granted = names.filter { it != READ_PHONE_STATE }
        app.grantPermissions(*granted.toTypedArray())
        // One result per name, in the same order as names.
        val results = names.map { if (it in granted) PERMISSION_GRANTED else PERMISSION_DENIED }.toIntArray()
        // Delivers the result to MainAct as the system's permission screen would.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra(EXTRA_REQUEST_PERMISSIONS_NAMES, names).putExtra(EXTRA_REQUEST_PERMISSIONS_RESULTS, results))
        AppHost.run(100)
        // onGranted runs with all=false because one permission was denied. onDenied then runs with
        // READ_PHONE_STATE alone.
        assertEquals(listOf("granted $granted false", "denied [$READ_PHONE_STATE]"), heard)
    }

    /**
     * A Retrofit interface with a single call, so the test can see the headers that the client
     * built by ServiceCreator puts on a request.
     */
    interface Probe {
        @GET("t-base-probe")
        fun probe(): Call<String>
    }

    @Test
    fun channelHeaderFallsBackToTheAppsChannelWithoutAWalleChannel() {
        var channel: String? = null
        // A temporary handler records the request's channelID header. The response length of 2
        // matches the two bytes of "ok".
        AppHost.server.createContext("/t-base-probe") { ex ->
            channel = ex.requestHeaders.getFirst("channelID")
            ex.sendResponseHeaders(200, 2)
            ex.responseBody.use { it.write("ok".toByteArray()) }
        }
        try {
            ServiceCreator.createService(Probe::class.java).probe().execute()
        } finally {
            // Removed in finally, so a failed call doesn't leave the path registered on the shared
            // server.
            AppHost.server.removeContext("/t-base-probe")
        }
        // The test APK has no Walle channel, so the header's value has to come from
        // App.channelName.
        assertNull(WalleChannelReader.getChannel(App.app))
        // Checks both the fallback name and that the same name was sent in the header.
        assertEquals(listOf("dt_guanwang", App.channelName), listOf(App.channelName, channel))
    }
}
