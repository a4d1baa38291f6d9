/*
 * Shows a full-screen, non-cancelable notice whose only exit is the confirm view. Tapping that
 * view stores the current time in SharedBaseInfo.instance.timeCloseNotifyDialog as the moment the
 * notice was closed, then dismisses the dialog. Nothing is passed back to the caller; the stored
 * timestamp is the only lasting effect.
 */
package com.landedor.team.module.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.landedor.team.R
import com.landedor.team.base.BaseDialogFragment
import com.landedor.team.databinding.DialogNotifyBinding
import com.landedor.team.sp.SharedBaseInfo
import com.landedor.team.utils.viewbindingdelegate.viewBinding

class NotifyDialog : BaseDialogFragment() {

    private val binding by viewBinding(DialogNotifyBinding::bind)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_app)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_notify, container)
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so this is where it is stretched to fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setDialogCancelable(false)
    }

    override fun initContent(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            tvSureNotify.setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View) {
                    // Saved in epoch milliseconds at the moment of the tap, before the dialog goes
                    // away.
                    SharedBaseInfo.instance.timeCloseNotifyDialog = System.currentTimeMillis()
                    // Unlike dismiss, this does not throw if the host has already saved its state.
                    dismissAllowingStateLoss()
                }
            })

            clRoot.setBackgroundResource(R.color.transparent)

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
