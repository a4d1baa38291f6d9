/*
 * Forwards a dialog's dismiss event to a DialogFragment that it holds only weakly, so this
 * listener alone never keeps the fragment alive.
 */
package com.landedor.team.base.dialog.imp

import android.content.DialogInterface

import androidx.fragment.app.DialogFragment

import com.landedor.team.base.dialog.iner.IDialogFragmentReferenceClear

import java.lang.ref.WeakReference

class OnDismissListenerImp(dialogFragment: DialogFragment) : DialogInterface.OnDismissListener,
    IDialogFragmentReferenceClear {

    override val fragmentReference: WeakReference<DialogFragment> =
        WeakReference<DialogFragment>(dialogFragment)

    override fun clear() {
        fragmentReference.clear()
    }

    override fun onDismiss(dialog: DialogInterface) {
        val fragment: DialogFragment? = this.fragmentReference.get()
        // Null after clear() or after the fragment is collected, and then the dismiss is ignored.
        fragment?.onDismiss(dialog)
    }
}
