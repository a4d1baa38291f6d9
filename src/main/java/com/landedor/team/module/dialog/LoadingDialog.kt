/*
 * Shows a small, cancelable spinner dialog whose views are found by id. initContent stores the
 * indicator, container and close button in fields and starts the indicator. onDismiss hides the
 * indicator before the base dismissal runs, so the animation stops whether the dialog is closed by
 * the button or by an outside touch.
 */
package com.landedor.team.module.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.landedor.team.R
import com.landedor.team.base.BaseDialogFragment
import com.wang.avi.AVLoadingIndicatorView

class LoadingDialog : BaseDialogFragment() {
    /**
     * These fields are nullable because they are assigned only in initContent. Before that, or if
     * an id is missing from the layout, the safe calls skip the work.
     */
    var loadingView: AVLoadingIndicatorView? = null
    var containerLayout: ConstraintLayout? = null
    var closeButton: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_app)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_loading, container)
    }

    override fun onDismiss(dialog: DialogInterface) {
        loadingView?.hide()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // WRAP_CONTENT keeps the window to the layout's own size instead of filling the screen.
        dialog?.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setDialogCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun initContent(view: View, savedInstanceState: Bundle?) {
        loadingView = view.findViewById(R.id.avi)
        containerLayout = view.findViewById(R.id.containerLayout)
        closeButton = view.findViewById(R.id.iv_close)
        closeButton?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        loadingView?.show()
        containerLayout?.setBackgroundResource(R.color.transparent)
    }
}
