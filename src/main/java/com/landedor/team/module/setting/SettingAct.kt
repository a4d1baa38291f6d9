/*
 * Builds the settings screen: when a user is logged in, it fills the header with a circle-cropped
 * avatar, nickname and ID from UserHelper. Taps on every row and on the logout button all go
 * through one onClick. Rows either start another activity directly or open WebAct with a URL and
 * title taken from string resources. Logout goes through ExitDialog, and only its confirm path
 * clears UserHelper and closes the screen.
 */
package com.landedor.team.module.setting

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.landedor.team.R
import com.landedor.team.base.VMBaseActivity
import com.landedor.team.databinding.ActivitySettingBinding
import com.landedor.team.module.dialog.ExitDialog
import com.landedor.team.module.dialog.ExitDialogListener
import com.landedor.team.module.freestyle.FreeStyleAct
import com.landedor.team.module.logoff.LogoffAct
import com.landedor.team.module.main.bean.UserHelper
import com.landedor.team.module.web.WebAct
import com.landedor.team.extenstions.getViewModel
import org.jetbrains.anko.startActivity

class SettingAct : VMBaseActivity<ActivitySettingBinding, SettingViewModel>(), View.OnClickListener {

    /**
     * Shared Glide options that crop the loaded avatar into a circle, kept in a field so the
     * transform is built once per activity.
     */
    val requestOptions: RequestOptions = RequestOptions.bitmapTransform(CircleCrop())

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        UserHelper.apply {
            // When the user is not logged in, the avatar, nickname and ID views stay as the layout
            // defines them.
            if (isLogin()) {
                // The default head icon is used both while loading and when the URL fails, so a
                // slow or failed load still shows an image; AUTOMATIC lets Glide choose which
                // versions to cache on disk.
                Glide.with(this@SettingAct)
                    .load(getIconUrl())
                    .apply(requestOptions)
                    .placeholder(R.mipmap.ic_default_head_icon)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(R.mipmap.ic_default_head_icon)
                    .into(binding.ivHead)

                binding.tvNick.text = getNickName()
                binding.tvId.text = getUserID()
            }
        }

        binding.includeTitle.tvTitle.text = "设置"
        binding.includeTitle.ivBack.setOnClickListener {
            finish()
        }

        // Each row registers the activity itself, so the id-based switch in onClick picks the
        // action; a new row needs both a listener here and a branch there.
        binding.rlLogoff.setOnClickListener(this)
        binding.btLogout.setOnClickListener(this)
        binding.rlAboutUs.setOnClickListener(this)
        binding.rlPrivacy.setOnClickListener(this)
        binding.rlUserProtact.setOnClickListener(this)
        binding.rlHelp.setOnClickListener(this)
        binding.rlFreestyle.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view, or an id with no branch, falls through with no action.
        when (v?.id) {
            R.id.rl_logoff -> {
                startActivity<LogoffAct>()
            }
            R.id.bt_logout -> {
                showExitDialog(0)
            }
            // The four web rows differ only in the URL and title resources passed to
            // WebAct.genIntent; the two trailing arguments stay null.
            R.id.rl_about_us -> {
                startActivity(
                    WebAct.genIntent(
                        this,
                        getString(R.string.about_url),
                        getString(R.string.aboutus),
                        null,
                        null
                    )
                )
            }
            R.id.rl_user_protact -> {
                startActivity(
                    WebAct.genIntent(
                        this,
                        getString(R.string.protocol_url),
                        getString(R.string.protocol),
                        null,
                        null
                    )
                )
            }
            R.id.rl_privacy -> {
                startActivity(
                    WebAct.genIntent(
                        this,
                        getString(R.string.policy_url),
                        getString(R.string.policy),
                        null,
                        null
                    )
                )
            }
            R.id.rl_help -> {
                startActivity(
                    WebAct.genIntent(
                        this,
                        getString(R.string.help_url),
                        getString(R.string.help),
                        null,
                        null
                    )
                )
            }
            R.id.rl_freestyle -> {
                startActivity<FreeStyleAct>()
            }
        }
    }

    override fun getViewBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    /**
     * A getter with no backing field, so getViewModel runs on every read of viewModel.
     */
    override val viewModel: SettingViewModel get() =
        getViewModel(SettingViewModel::class.java)

    /**
     * Passes type straight to ExitDialog and tags the fragment with the dialog's simple class
     * name; confirming clears the user data through UserHelper.clear() before finishing, while
     * cancel changes nothing.
     */
    fun showExitDialog(type: Int) {
        ExitDialog(
            type,
            object : ExitDialogListener {
                override fun onConfirm() {
                    UserHelper.clear()
                    finish()
                }

                override fun onCancel() {}
            }).show(supportFragmentManager, ExitDialog::class.java.simpleName)
    }
}
