/*
 * Shows a title-less, wrap-content popup with a single confirm button; pressing it dismisses the
 * dialog and then runs the callback passed to the constructor. onCreate sets the style, and
 * onCreateView inflates the layout that the binding delegate later binds. onStart sizes the window
 * and calls setDialogCancelable(false) every time the dialog starts.
 */
package com.landedor.team.module.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.landedor.team.R
import com.landedor.team.base.BaseDialogFragment
import com.landedor.team.databinding.DialogTeenageTipBinding
import com.landedor.team.utils.viewbindingdelegate.viewBinding

//青少年弹窗
class TeenagTipDialog(private val onClickLister: () -> Unit) : BaseDialogFragment() {
    private val binding: DialogTeenageTipBinding by viewBinding(DialogTeenageTipBinding::bind)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_app)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_teenage_tip, container)
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        setDialogCancelable(false)
    }

    override fun initContent(view: View, savedInstanceState: Bundle?) {
        // Dismissal is requested before the callback runs, which is the reverse of the order used
        // in TaskRewardDialog.
        binding.tvConfirm.setOnClickListener {
            //确定
            dismissAllowingStateLoss()
            onClickLister()
        }
    }
}
