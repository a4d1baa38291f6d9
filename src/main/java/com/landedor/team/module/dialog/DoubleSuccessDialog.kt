/*
 * Shows a full-screen reward notice that closes by itself. initContent writes the amount into the
 * bound views and starts a timer. When the timer ends, the close callback runs and then the dialog
 * is dismissed, so the caller learns of the close before the dialog is gone.
 */
package com.landedor.team.module.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.landedor.team.R
import com.landedor.team.base.BaseDialogFragment
import com.landedor.team.databinding.DialogDoubleSuccessBinding
import com.landedor.team.utils.ext.BigDecimal
import com.landedor.team.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Arguments are kept only as constructor fields; doubleNum is shown as the reward amount and
 * closelistener runs on auto-close. The defaults let the system rebuild the dialog.
 */
class DoubleSuccessDialog(val doubleNum: Int = 0, val closelistener: () -> Unit = {}) : BaseDialogFragment() {
    private val binding: DialogDoubleSuccessBinding by viewBinding(DialogDoubleSuccessBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_app)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_double_success, container)
    }

    override fun onStart() {
        super.onStart()
        // The size is set after super.onStart because the dialog's window exists by then;
        // MATCH_PARENT in both directions lets the layout cover the whole screen.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        setDialogCancelable(false)
    }

    override fun initContent(view: View, savedInstanceState: Bundle?) {
        // Close automatically after a short delay
        launch {
            // After 1500 ms the listener runs first and the dismissal comes second.
            // dismissAllowingStateLoss avoids an exception if the host has already saved its
            // state.
            delay(1500)
            closelistener()
            dismissAllowingStateLoss()
        }
        // With doubleNum at 0 the text still shows the plus sign and the unit.
        binding.tvSuccessNum.text = "+" + doubleNum.BigDecimal()() + "元"
        binding.container.setBackgroundResource(R.color.transparent)
    }
}
