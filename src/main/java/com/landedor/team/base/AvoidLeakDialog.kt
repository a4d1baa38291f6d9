/*
 * Dialog base class that registers wrappers holding its cancel, show and dismiss listeners only
 * through WeakReferences. Each overridden setter first keeps the caller's listener in a private
 * field, then hands the framework a wrapper whose callback reads the listener back and forwards
 * the event if it is still there. The dialog's own field keeps each listener reachable while the
 * dialog is.
 */
package com.landedor.team.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import java.lang.ref.WeakReference

open class AvoidLeakDialog : Dialog {
    /**
     * Passing null clears the field, and a later call replaces the listener held here.
     */
    private var cancelListener: DialogInterface.OnCancelListener? = null
    private var showListener: DialogInterface.OnShowListener? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null
 constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)
    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?,
    ) : super(context, cancelable, cancelListener)

    /**
     * Keep this assignment: without it only the weak reference would hold the listener, which
     * could then be collected before the cancel arrives.
     */
    override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        cancelListener= listener
        super.setOnCancelListener(WrappedCancelListener(listener))
    }

    override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
        showListener= listener
        super.setOnShowListener(WrappedShowListener(listener))
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListener= listener
        super.setOnDismissListener(WrappedDismissListener(listener))
    }

    class WrappedCancelListener(delegate: DialogInterface.OnCancelListener?) :
        DialogInterface.OnCancelListener {
        private val delegate: WeakReference<DialogInterface.OnCancelListener?>

        init {
            this.delegate = WeakReference(delegate)
        }

        /**
         * A null or collected listener makes this a silent no-op, which also covers
         * setOnCancelListener(null).
         */
        override fun onCancel(dialog: DialogInterface?) {
            val listener = delegate.get()
            listener?.onCancel(dialog)

        }
    }

    class WrappedDismissListener(delegate: DialogInterface.OnDismissListener?) :
        DialogInterface.OnDismissListener {
        private val delegate: WeakReference<DialogInterface.OnDismissListener?>

        init {
            this.delegate = WeakReference( delegate)
        }

        override fun onDismiss(dialog: DialogInterface?) {
            val listener = delegate.get()
            listener?.onDismiss(dialog)

        }
    }

    class WrappedShowListener(delegate: DialogInterface.OnShowListener?) :
        DialogInterface.OnShowListener {
        private val delegate: WeakReference<DialogInterface.OnShowListener?>

        init {
            this.delegate = WeakReference(delegate)
        }

        override fun onShow(dialog: DialogInterface?) {
            val listener = delegate.get()
            listener?.onShow(dialog)

        }
    }
}
