package com.landedor.team.module.inviter

import android.os.Bundle
import com.hjq.toast.ToastUtils
import com.landedor.team.base.VMBaseActivity
import com.landedor.team.databinding.ActivityInviterBinding
import com.landedor.team.utils.ext.viewModelOf

class InviteCodeAct : VMBaseActivity<ActivityInviterBinding, InviterViewModel>() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.includeTitle.tvTitle.text = "邀请码"
        binding.includeTitle.ivBack.setOnClickListener { finish() }
        binding.tvBind.setOnClickListener {
            // Spaces around the code are trimmed, so a blank entry is rejected here before any
            // request is sent.
            val text = binding.edCode.text.toString().trim()
            if (text.isEmpty()) {
                ToastUtils.w("请输入邀请码")
                return@setOnClickListener
            }

            // On success the screen closes. On failure it stays open and shows the message as a
            // toast.
            createViewModel().bingInvitationCode(text, success = {
                ToastUtils.w("邀请好友成功")
                finish()
            }, error = {
                ToastUtils.w(it)
            })
        }
    }

    override fun getViewBinding(): ActivityInviterBinding {
        return ActivityInviterBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): InviterViewModel = viewModelOf(InviterViewModel::class.java)

}
