package com.landedor.team.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import com.landedor.team.base.dialog.imp.OnCancelListenerImp
import com.landedor.team.base.dialog.imp.OnDismissListenerImp

/**
 * A DialogFragment whose dialog holds it only weakly: the dialog's cancel and dismiss listeners
 * are swapped for wrappers that forward to this fragment through a WeakReference, so a message
 * the dialog keeps for them cannot leak the fragment.
 */
open class DialogFragmentFix : DialogFragment() {

    private var onCancelListener: OnCancelListenerImp? = null
    private var onDismissListener: OnDismissListenerImp? = null

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // super creates the dialog and gives it the fragment's own listeners; replace them. New
        // wrappers each time, as a fragment may be shown again after it was destroyed.
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        dialog?.let {
            onCancelListener = OnCancelListenerImp(this).also { l -> it.setOnCancelListener(l) }
            onDismissListener = OnDismissListenerImp(this).also { l -> it.setOnDismissListener(l) }
        }
        return inflater
    }

    override fun onDestroy() {
        super.onDestroy()
        onCancelListener?.clear()
        onDismissListener?.clear()
    }
}
