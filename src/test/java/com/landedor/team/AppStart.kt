package com.landedor.team

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start command (start.sh): the app from its launcher, what comes to the front, and a PNG of the screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        println("server: ${AppHost.server.address}")
        println("activity: ${AppHost.launch().javaClass.simpleName}")
        val shown = mutableSetOf<Any>()
        repeat(8) {
            AppHost.run(1000) { println("activity: $it") }
            for ((name, dialog) in AppHost.dialogs()) if (shown.add(dialog)) println("dialog: $name")
        }
        val png = File(System.getProperty("start.png") ?: "target/start.png")
        AppHost.screenshot(png)
        println("screenshot: ${png.absolutePath}")
    }
}
