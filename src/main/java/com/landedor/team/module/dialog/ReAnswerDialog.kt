/*
 * Shows a small, content-sized dialog that holds a loading indicator and a retry view. initContent
 * looks up the views, stores them in nullable fields and starts the indicator. Tapping the retry
 * view runs reanswer and then dismisses the dialog. onDismiss hides the indicator before the base
 * dismissal runs.
 */
package com.landedor.team.module.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.landedor.team.R
import com.landedor.team.base.BaseDialogFragment
import com.landedor.team.widget.NoDoubleClickTextView
import com.wang.avi.AVLoadingIndicatorView

/**
 *重新作答dialog
 */
class ReAnswerDialog(val reanswer: () -> Unit) : BaseDialogFragment() {

    /**
     * These stay null until initContent finds them, so every use goes through a safe call.
     */
    var loadingView: AVLoadingIndicatorView? = null
    var containerLayout: ConstraintLayout? = null
    var reloadView : NoDoubleClickTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_app)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_reanswer, container)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Stops the indicator's animation before the fragment is torn down.
        loadingView?.hide()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // WRAP_CONTENT sizes the window to its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setDialogCancelable(false)
    }

    override fun initContent(view: View, savedInstanceState: Bundle?) {
        loadingView = view.findViewById(R.id.avi)
        containerLayout = view.findViewById(R.id.container)
        reloadView = view.findViewById(R.id.tv_reload)
        loadingView?.show()
        containerLayout?.setBackgroundResource(R.color.transparent)

        // The callback runs first and the dismissal follows, so reanswer is called while this
        // dialog is still attached.
        reloadView?.setOnClickListener {
            reanswer()
            this.dismissAllowingStateLoss()
        }
    }
}
