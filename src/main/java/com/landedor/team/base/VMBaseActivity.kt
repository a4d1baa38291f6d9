/*
 * Adds a view model and a loading-dialog toggle on top of BaseActivity. The full-screen and theme
 * options pass straight through to BaseActivity.
 */
package com.landedor.team.base

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.landedor.team.constant.Theme
import com.landedor.team.module.dialog.LoadingDialog

abstract class VMBaseActivity<VB : ViewBinding, VM : ViewModel> constructor(
    fullScreen: Boolean = true,
    theme: Theme = Theme.Auto,
    toolBarTheme: Theme = Theme.Auto,
) : BaseActivity<VB>(fullScreen, theme, toolBarTheme) {

    /**
     * Each subclass supplies the instance; this class only fixes its type.
     */
    abstract val viewModel: VM

    var loadingDialog: LoadingDialog? = null

    /**
     * 显示或关闭加载动画
     */
    fun showLoading(isShow: Boolean) {
        // A new show first dismisses the dialog already showing, so the reference always holds the
        // one on screen.
        if (isShow) {
            supportFragmentManager?.let {
                loadingDialog?.dismissAllowingStateLoss()
                loadingDialog = LoadingDialog()
                loadingDialog?.show(it, LoadingDialog::class.java.simpleName)
            }
        } else {
            // Hiding keeps the reference, so the next show dismisses it again before replacing it.
            loadingDialog?.dismissAllowingStateLoss()
        }
    }

}
