/*
 * Screen where the user enters an invite code and submits it through InviterViewModel. On success
 * it shows a toast and closes; otherwise it toasts the error text the view model passes back.
 */
package com.landedor.team.module.inviter

import android.os.Bundle
import com.hjq.toast.ToastUtils
import com.landedor.team.base.VMBaseActivity
import com.landedor.team.databinding.ActivityInviterBinding
import com.landedor.team.extenstions.getViewModel

class InviteCodeAct : VMBaseActivity<ActivityInviterBinding, InviterViewModel>() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.includeTitle.tvTitle.text = "邀请码"
        binding.includeTitle.ivBack.setOnClickListener { finish() }
        binding.tvBind.setOnClickListener {
            // Trimming first means input made only of spaces counts as empty and is rejected
            // before any request is made.
            val text = binding.edCode.text.toString().trim()
            if (text.isEmpty()) {
                ToastUtils.show("请输入邀请码")
                return@setOnClickListener
            }

            // A failed bind only shows a toast, so the screen stays open and the user can edit the
            // code and retry.
            viewModel.bingInvitationCode(text, success = {
                ToastUtils.show("邀请好友成功")
                finish()
            }, error = {
                ToastUtils.show(it)
            })
        }
    }

    override fun getViewBinding(): ActivityInviterBinding {
        return ActivityInviterBinding.inflate(layoutInflater)
    }

    override val viewModel: InviterViewModel get() = getViewModel(InviterViewModel::class.java)

}
