/*
 * Asks the user to confirm one of two account actions, chosen by type, and reports the answer
 * through ExitDialogListener. Each button first asks for the dialog to be dismissed and then calls
 * onConfirm or onCancel.
 */
package com.landedor.team.module.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.landedor.team.R
import com.landedor.team.base.BaseDialogFragment
import com.landedor.team.databinding.DialogExitBinding
import com.landedor.team.utils.viewbindingdelegate.viewBinding

class ExitDialog(val type: Int, val exitDialogListener: ExitDialogListener) : BaseDialogFragment() {
    private val binding: DialogExitBinding by viewBinding(DialogExitBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_app)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_exit, container)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        setDialogCancelable(false)
    }

    override fun initContent(view: View, savedInstanceState: Bundle?) {
        // Only TYPE_EXIT selects the first title and tip pair; TYPE_LOGOUT or any other integer
        // falls through to the second pair.
        if (type == ExitDialogType.TYPE_EXIT) {
            binding.tvExitTitle.text = "退出账号"
            binding.tvExitTip.text = "确定退出当前账号"
        } else {
            binding.tvExitTitle.text = "注销账号"
            binding.tvExitTip.text = "确定注销当前账号"
        }
        binding.tvSureExitApp.setOnClickListener {
            dismissAllowingStateLoss()
            exitDialogListener.onConfirm()
        }
        // Cancel works like confirm: dismiss first, then notify. Both buttons therefore close the
        // dialog whatever the listener does.
        binding.tvCancelExitApp.setOnClickListener {
            dismissAllowingStateLoss()
            exitDialogListener.onCancel()
        }
        binding.container.setBackgroundResource(R.color.transparent)
    }
}
