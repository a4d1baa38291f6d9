/*
 * Shows a short tip text in a small dialog and closes it on its own after 2500 ms. The user can
 * also cancel it earlier. The tip is passed in through the constructor and set once the content is
 * built.
 */
package com.landedor.team.module.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.landedor.team.R
import com.landedor.team.base.BaseDialogFragment
import android.widget.TextView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WithDrawTipDialog(val tip: String) : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_app)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_withdraw_tip, container)
    }

    override fun onStart() {
        super.onStart()
        // Unlike the full-screen dialogs, the window shrinks to fit the tip.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setDialogCancelable(true)
    }

    override fun initContent(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_tip).text = tip
        // After a 2500 ms delay it dismisses. dismissAllowingStateLoss does not throw if the host
        // has already saved its state by then.
        GlobalScope.launch {
            delay(2500)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
