/*
 * Shows a screen titled for personalised recommendations with a back button, the app's
 * distribution channel and a version label.
 */
package com.landedor.team.module.freestyle

import android.os.Bundle
import com.landedor.team.App
import com.landedor.team.base.VMBaseActivity
import com.landedor.team.databinding.ActivityFreeStyleBinding
import com.landedor.team.extenstions.getViewModel
import com.meituan.android.walle.WalleChannelReader

class FreeStyleAct : VMBaseActivity<ActivityFreeStyleBinding, FreeStyleViewModel>() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.includeTitle.ivBack.setOnClickListener {
            finish()
        }
        binding.includeTitle.tvTitle.text = "个性化推荐"

        // Walle reads the channel written into the APK's signing block; when none is found,
        // App.channelName is used instead.
        binding.tvChannel.text = "渠道名称：" + (WalleChannelReader.getChannel(App.app.applicationContext)?:App.channelName)

        // The version text is fixed in code, not read from the package.
        binding.tvVersion.text = "版本号：1.0.8"
    }

    override fun getViewBinding(): ActivityFreeStyleBinding =
        ActivityFreeStyleBinding.inflate(layoutInflater)

    override val viewModel: FreeStyleViewModel get() = getViewModel(FreeStyleViewModel::class.java)
}
