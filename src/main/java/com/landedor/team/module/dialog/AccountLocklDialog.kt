/*
 * Shows a wrap-content dialog with two buttons whose taps go to the AccountLocklDialogListener
 * given at construction. OK reports onConfirm and closes the dialog, while help reports onClose
 * and leaves the dialog open for the listener to handle.
 */
package com.landedor.team.module.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landedor.team.R
import com.landedor.team.base.BaseDialogFragment
import com.landedor.team.databinding.DialogAccountLockBinding
import com.landedor.team.utils.viewbindingdelegate.viewBinding

class AccountLocklDialog(val accountLocklDialogListener: AccountLocklDialogListener) :
    BaseDialogFragment() {

    private val binding by viewBinding(DialogAccountLockBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title style and theme must be set here, before the dialog is built, or they are
        // not applied.
        setStyle(STYLE_NO_TITLE, R.style.dialog_app)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.dialog_account_lock, container)

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setDialogCancelable(false)
    }

    override fun initContent(view: View, savedInstanceState: Bundle?) {
        binding.clOk.setOnClickListener {
            accountLocklDialogListener.onConfirm()
            // dismissAllowingStateLoss closes the dialog even after the host has saved its state,
            // where plain dismiss would throw.
            dismissAllowingStateLoss()
        }
        binding.clHelp.setOnClickListener {
            accountLocklDialogListener.onClose()
        }
        binding.contentLayout.setBackgroundResource(R.color.transparent)
    }

}
