/*
 * Shared by listeners that hold their DialogFragment weakly and can drop it through clear().
 */
package com.landedor.team.base.dialog.iner

import androidx.fragment.app.DialogFragment

import java.lang.ref.WeakReference

/**
 * 对话框相关事件监听器弱引用持有接口
 */
interface IDialogFragmentReferenceClear {

    val fragmentReference: WeakReference<DialogFragment>

    fun clear()
}
