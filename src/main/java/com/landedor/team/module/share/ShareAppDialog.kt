/*
 * Shows a share dialog with two targets, WeChat and Moments, each reachable by its text or its
 * icon. A tap hands the ShareAppBean given at construction to the matching ShareAppListener
 * callback, and cancel calls cancel(). Every tap closes the dialog right after its callback.
 */
package com.landedor.team.module.share

import android.widget.ImageView
import android.widget.TextView
import com.landedor.team.R
import com.landedor.team.base.BaseDialog
import com.landedor.team.module.main.bean.ShareAppBean

/**
 * 分享App弹窗
 */
class ShareAppDialog(val shareAppBean: ShareAppBean, val shareAppListener: ShareAppListener) :
    BaseDialog() {

    /**
     * Calls setShowBottom(true) as a side effect before returning the layout.
     */
    override fun getLayoutResId(): Int {
        this.setShowBottom(true)
        return R.layout.dialog_share_app
    }

    override fun initView() {
        // If the root view is null, no tap handlers are attached; dismissAllowingStateLoss still
        // closes the dialog after the host has saved its state.
        getView()?.let {
            it.findViewById<TextView>(R.id.tv_share_wx).setOnClickListener {
                shareAppListener?.onShareWeChat(shareAppBean)
                dismissAllowingStateLoss()
            }
            it.findViewById<ImageView>(R.id.iv_share_wx).setOnClickListener {
                shareAppListener?.onShareWeChat(shareAppBean)
                dismissAllowingStateLoss()
            }
            it.findViewById<TextView>(R.id.tv_share_pyq).setOnClickListener {
                shareAppListener?.onShareMoments(shareAppBean)
                dismissAllowingStateLoss()
            }
            it.findViewById<ImageView>(R.id.iv_share_pyq).setOnClickListener {
                shareAppListener?.onShareMoments(shareAppBean)
                dismissAllowingStateLoss()
            }
            it.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                shareAppListener?.cancel()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
