/*
 * Forwards a dialog's cancel event to a DialogFragment that it holds only weakly, so this listener
 * alone never keeps the fragment alive.
 */
package com.landedor.team.base.dialog.imp

import android.content.DialogInterface

import androidx.fragment.app.DialogFragment

import com.landedor.team.base.dialog.iner.IDialogFragmentReferenceClear

import java.lang.ref.WeakReference

class OnCancelListenerImp(dialogFragment: DialogFragment) : DialogInterface.OnCancelListener,
    IDialogFragmentReferenceClear {

    override val fragmentReference: WeakReference<DialogFragment> =
        WeakReference<DialogFragment>(dialogFragment)

    override fun clear() {
        // Once the reference is cleared, onCancel gets null and drops the event.
        fragmentReference.clear()
    }

    override fun onCancel(dialog: DialogInterface) {
        val fragment: DialogFragment? = this.fragmentReference.get()
        fragment?.onCancel(dialog)
    }
}
