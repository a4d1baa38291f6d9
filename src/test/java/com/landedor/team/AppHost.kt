package com.landedor.team

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.landedor.team.module.WelcomeActivity
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Server
import java.io.File
import java.io.FileOutputStream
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

    /** Launches the launcher activity as the home screen does. */
    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): Activity {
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
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            top = Robolectric.buildActivity(type, next).setup().get()
            onFront(type.simpleName)
        }
    }

    /** The dialogs showing over [top], as (name, dialog): a DialogFragment under its own class's name. */
    fun dialogs(): List<Pair<String, Dialog>> {
        val fragments = (top as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .filterIsInstance<DialogFragment>().mapNotNull { f -> f.dialog?.let { it to f.javaClass.simpleName } }.toMap()
        return ShadowDialog.getShownDialogs().filter { it.isShowing }
            .map { (fragments[it] ?: it.javaClass.simpleName) to it }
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
