package com.landedor.team.help

import com.landedor.team.R
import com.landedor.team.base.ActivityStackManager
import com.landedor.team.base.BaseActivity
import com.landedor.team.module.WelcomeActivity
import com.landedor.team.module.dialog.AccountLocklDialog
import com.landedor.team.module.dialog.AccountLocklDialogListener
import com.landedor.team.module.web.WebAct

object AccountLockHelper {
    var dialog: AccountLocklDialog? = null
    fun showAccountLocklDialog(context: BaseActivity<*>) {
        // The welcome screen never shows the lock dialog.
        if (context is WelcomeActivity) return
        // A non-null dialog means one is showing. Later calls return without showing a second one
        // until a button has been tapped.
        if (null != dialog) return

        dialog = AccountLocklDialog(object : AccountLocklDialogListener {
            override fun onClose() {
                // Closing the dialog exits the whole app, not just the dialog.
                dialog = null
                ActivityStackManager.exitApp()
            }

            override fun onConfirm() {
                // The dialog dismisses itself; the next lock shows a new one.
                dialog = null
                // Confirm opens the help page in WebAct, using help_url and the help title.
                context.startActivity(
                    WebAct.genIntent(
                        context,
                        context.resources.getString(R.string.help_url),
                        context.resources.getString(R.string.help),
                        null,
                        null
                    )
                )

            }

        })

        dialog?.let { d ->
            d.show(
                context.supportFragmentManager,
                AccountLocklDialog::class.java.simpleName
            )
        }
    }
}
