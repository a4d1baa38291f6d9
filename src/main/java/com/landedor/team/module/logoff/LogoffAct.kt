/*
 * Shows the account-cancellation screen. The back arrow and the stay button only close it. The
 * cancel button opens ExitDialog with mode 1, and confirming it clears the stored user through
 * UserHelper and starts MainAct, while cancelling it does nothing.
 */
package com.landedor.team.module.logoff

import android.os.Bundle
import com.landedor.team.base.VMBaseActivity
import com.landedor.team.databinding.ActivityLogoffBinding
import com.landedor.team.module.dialog.ExitDialog
import com.landedor.team.module.dialog.ExitDialogListener
import com.landedor.team.module.main.MainAct
import com.landedor.team.module.main.bean.UserHelper
import com.landedor.team.extenstions.getViewModel
import org.jetbrains.anko.startActivity

class LogoffAct : VMBaseActivity<ActivityLogoffBinding, LogoffViewModel>() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.includeTitle.ivBack.setOnClickListener { finish() }
        binding.includeTitle.tvTitle.text = "账号注销"

        binding.tvGotoUse.setOnClickListener { finish() }
        binding.tvGotoLogoff.setOnClickListener {
            ExitDialog(1, object : ExitDialogListener {
                override fun onConfirm() {
                    // The user data is cleared before MainAct starts. This activity is not
                    // finished here.
                    UserHelper.clear()
                    startActivity<MainAct>()
                }

                override fun onCancel() {
                }

            }).show(supportFragmentManager, ExitDialog::class.java.simpleName + "logoff")
        }
    }

    /**
     * This is a getter with no backing field, so getViewModel runs again each time viewModel is
     * read.
     */
    override val viewModel: LogoffViewModel get() = getViewModel(LogoffViewModel::class.java)

    override fun getViewBinding(): ActivityLogoffBinding =
        ActivityLogoffBinding.inflate(layoutInflater)

}
