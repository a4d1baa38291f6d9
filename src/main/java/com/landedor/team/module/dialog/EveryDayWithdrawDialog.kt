/*
 * Shows a full-screen prompt built from the dialog_every_withdraw layout.
 * setDialogCancelable(false) is applied on each start, and the only wired control is the button,
 * whose click just dismisses the dialog without telling the caller.
 */
package com.landedor.team.module.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.landedor.team.R
import com.landedor.team.base.BaseDialogFragment
import com.landedor.team.databinding.DialogEveryWithdrawBinding
import com.landedor.team.utils.viewbindingdelegate.viewBinding

class EveryDayWithdrawDialog : BaseDialogFragment() {
    private val binding: DialogEveryWithdrawBinding by viewBinding(DialogEveryWithdrawBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_app)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_every_withdraw, container)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only after super.onStart, so the full-screen size is applied here
        // rather than in onCreate.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        setDialogCancelable(false)
    }

    override fun initContent(view: View, savedInstanceState: Bundle?) {
        binding.btGotoWithdraw.setOnClickListener {
            // The state-loss variant is used so that a click arriving after the host saved its
            // state does not throw.
            dismissAllowingStateLoss()
        }
        binding.container.setBackgroundResource(R.color.transparent)
    }
}
