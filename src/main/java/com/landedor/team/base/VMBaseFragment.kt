package com.landedor.team.base

import androidx.lifecycle.ViewModel
import com.landedor.team.module.dialog.LoadingDialog

abstract class VMBaseFragment<VM : ViewModel> : BaseFragment {

    /**
     * Nullable, so subclasses may supply no ViewModel.
     */
    abstract val viewModel: VM?

    constructor(layoutID: Int) : super(layoutID)

    var loadingDialog: LoadingDialog? = null

    /**
     * 显示或关闭加载动画
     */
    fun showLoading(isShow: Boolean) {
        if (isShow) {
            // The child manager ties the dialog to this fragment. A repeated show first dismisses
            // the earlier dialog.
            childFragmentManager?.let {
                loadingDialog?.dismissAllowingStateLoss()
                loadingDialog = LoadingDialog()
                loadingDialog?.show(it, LoadingDialog::class.java.simpleName)
            }
        } else {
            loadingDialog?.dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
