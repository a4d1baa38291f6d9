package com.landedor.team

import android.app.Activity
import android.app.Application.ActivityLifecycleCallbacks
import android.app.Instrumentation
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.landedor.team.module.WelcomeActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.landedor.team.module.main.MainAct
import com.landedor.team.module.main.bean.UserHelper
import com.landedor.team.sp.SharedBaseInfo
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import server.Server
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Robolectric's host part, and no more: the server replacement on this machine, the launcher activity,
 * every activity that the app starts, and the main looper run while the server answers.
 */
object AppHost {
    /** Started before the app is created, so that ServiceCreator reads its address. */
    val server: HttpServer = Server.start(0).also {
        System.setProperty("api.base.url", "http://127.0.0.1:${it.address.port}/")
    }

    var top: Activity? = null
        private set

    private val alive = mutableSetOf<Activity>()

    /**
     * A new process on a fresh install. The app's statics outlive Robolectric's per-test application: the activities
     * that an earlier test left are destroyed (MainAct keeps its tab fragments in statics), the stored settings and the
     * user cleared.
     */
    fun freshInstall() {
        closeAll()
        SharedBaseInfo.instance.edit().clear().commit()
        UserHelper.clear()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { alive += activity }
            override fun onActivityDestroyed(activity: Activity) { alive -= activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        })
    }

    /** Ends the app's activities as the end of its process does; what it stored stays. */
    fun closeAll() {
        for (activity in alive.toList()) Instrumentation().run {
            callActivityOnPause(activity)
            callActivityOnStop(activity)
            callActivityOnDestroy(activity)
        }
        alive.clear()
    }

    /** Calls the server replacement as the user of [token]; its JSON envelope. */
    fun api(method: String, path: String, body: String? = null, token: String? = UserHelper.getUserToKen()): JsonObject =
        (URL("http://127.0.0.1:${server.address.port}/$path").openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Authorization", "Bearer $token")
            body?.let { text -> doOutput = true; outputStream.use { it.write(text.toByteArray()) } }
            JsonParser.parseString(inputStream.reader().readText()).asJsonObject
        }

    /** The bottom tab at [index] of MainAct. */
    fun tab(main: Activity, index: Int): View = main.findViewById<ViewGroup>(R.id.bnve).getChildAt(index)

    /**
     * Launches the launcher activity as the home screen does, on a device with an id that plays its audio: clips an
     * hour long, as Robolectric's player doubles its pending events at each turn of a looping clip.
     */
    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): Activity {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_600_000, 0) }
        intent.setClass(RuntimeEnvironment.getApplication(), WelcomeActivity::class.java)
        return Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup().get().also { top = it }
    }

    /** Runs the main looper for [millis] of app time, starting each activity that the app asks for. */
    fun run(millis: Long = 1000, onFront: (String) -> Unit = {}) {
        var left = millis
        while (left > 0) {
            Thread.sleep(15)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            left -= 50
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: continue
            // Only the app's own activities are hosted; a system screen (the permission prompt) has no component.
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component?.className ?: continue) as Class<Activity>
            top = Robolectric.buildActivity(type, next).setup().get()
            onFront(type.simpleName)
        }
    }

    /** Runs the main looper until [done] holds, for at most [millis] of app time. */
    fun until(millis: Long = 6000, done: () -> Boolean) {
        var left = millis
        while (!done() && left > 0) run(100).also { left -= 100 }
    }

    /** The dialogs showing over [top], as (name, dialog): a DialogFragment under its own class's name. */
    fun dialogs(): List<Pair<String, Dialog>> {
        fun added(manager: FragmentManager?): List<Fragment> = manager?.fragments.orEmpty()
            .flatMap { if (it.isAdded) listOf(it) + added(it.childFragmentManager) else emptyList() }
        val fragments = added((top as? FragmentActivity)?.supportFragmentManager).filterIsInstance<DialogFragment>()
            .mapNotNull { f -> f.dialog?.let { it to f.javaClass.simpleName } }.toMap()
        return ShadowDialog.getShownDialogs().filter { it.isShowing }
            .map { (fragments[it] ?: it.javaClass.simpleName) to it }
    }

    /** The dialog showing under [name], the newest if there are several. */
    fun dialog(name: String): Dialog = dialogs().last { it.first == name }.second

    /** Clicks [view] as a user does, then runs the looper for [millis]. */
    fun click(view: View, millis: Long = 300) {
        view.performClick()
        run(millis)
    }

    /** First run: the privacy dialog accepted and the splash run through to MainAct. */
    fun startMain(): MainAct {
        launch()
        run(300)
        click(dialog("PersonInfoGuidDialog").findViewById(R.id.bt_accetp))
        until(30000) { top is MainAct }
        return top as MainAct
    }

    /** First run, then WeChat sign-in: on [device] (its id, so its own user on the server) when given. */
    fun login(device: String? = null): MainAct = startMain().also { signIn(it, device) }

    /** WeChat sign-in as a user does it on [main]: a tab tapped while logged out, the box ticked, the button. */
    fun signIn(main: MainAct, device: String? = null) {
        device?.let { Settings.Secure.putString(main.contentResolver, Settings.Secure.ANDROID_ID, it) }
        click(tab(main, 1))
        val login = dialog("LoginWxDialog")
        login.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        click(login.findViewById(R.id.btn_wx_login))
        until(30000) { UserHelper.isLogin() }
    }

    /** Draws the top activity and the dialogs over it into a PNG at [file]. */
    fun screenshot(file: File) {
        val decor = top!!.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        for ((_, dialog) in dialogs()) {
            canvas.drawColor(Color.argb(120, 0, 0, 0))
            val view = dialog.window!!.decorView
            canvas.save()
            canvas.translate((decor.width - view.width) / 2f, (decor.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
