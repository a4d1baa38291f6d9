package com.landedor.team.base

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.landedor.team.constant.Theme
import com.landedor.team.help.AccountLockHelper
import com.landedor.team.utils.ext.observeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseActivity<VB : ViewBinding>(
    private val fullScreen: Boolean = true,
    // Named apart from Activity.getTheme(); toolBarTheme has no toolbar to style here.
    private val barTheme: Theme = Theme.Auto,
    toolBarTheme: Theme = Theme.Auto,
) : AppCompatActivity(), CoroutineScope by MainScope() {

    val binding: VB by lazy { getViewBinding() }

    abstract fun getViewBinding(): VB

    abstract fun onActivityCreated(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (fullScreen) {
            // Content is laid out behind a transparent status bar.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
        }
        // Dark status bar icons on a light theme; Auto follows the app's day/night setting.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            (if (barTheme == Theme.Auto) Theme.getAppTheme() else barTheme) == Theme.Light
        setContentView(binding.root)
        // Code 1002/2007 posts account_lock; the activity on screen shows the lock dialog.
        observeEvent<AccountLockEvent>(arrayOf(LiveEvent.account_lock)) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                AccountLockHelper.showAccountLocklDialog(this)
            }
        }
        onActivityCreated(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
