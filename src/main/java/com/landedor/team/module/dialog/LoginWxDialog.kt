/*
 * Shows a fixed-size login prompt that the user cannot cancel, and that only continues once the
 * device is online and the agreement box is ticked. A valid tap on the login button closes the
 * dialog and then calls listener.onWxLogin. The policy and protocol labels open WebAct with a URL
 * and title taken from string resources. The size and the no-cancel rule are applied in onStart,
 * and the click handlers are wired in initContent.
 */
package com.landedor.team.module.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.hjq.toast.ToastUtils
import com.landedor.team.R
import com.landedor.team.base.BaseDialogFragment
import com.landedor.team.databinding.DialogWxLoginBinding
import com.landedor.team.module.web.WebAct
import com.landedor.team.utils.ext.isOnline
import com.landedor.team.utils.viewbindingdelegate.viewBinding

class LoginWxDialog : BaseDialogFragment() {
    /**
     * Set by the caller before the dialog is shown; if it is null, a valid login tap only closes
     * the dialog.
     */
    var listener: LoginWxClickListener? = null
    private val binding: DialogWxLoginBinding by viewBinding(DialogWxLoginBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_app)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_wx_login, container)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then, so the wrap-content size
        // actually applies.
        dialog?.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setDialogCancelable(false)
    }

    override fun initContent(view: View, savedInstanceState: Bundle?) {
        // Cleared each time the content is set up, so agreement has to be given again whenever the
        // dialog is shown.
        binding.cbAgree.isChecked = false
        binding.btnWxLogin.setOnClickListener {
            // Connectivity is checked first, so an offline user sees the network toast even when
            // the box is unticked.
            if (!isOnline()) {
                ToastUtils.show("网络不可用，请检查您的网络！")
                return@setOnClickListener
            }
            if (!binding.cbAgree.isChecked) {
                ToastUtils.show("请同意用户协议和隐私条款")
                return@setOnClickListener
            }
            // The dialog closes before the listener runs; the state-loss variant still works after
            // the host has saved its state.
            dismissAllowingStateLoss()
            listener?.onWxLogin()
        }
        binding.tvPolicy.setOnClickListener {
            startActivity(WebAct.genIntent(requireContext(), getString(R.string.policy_url), getString(R.string.policy), null, null))
        }
        binding.tvProtocol.setOnClickListener {
            startActivity(WebAct.genIntent(requireContext(), getString(R.string.protocol_url), getString(R.string.protocol), null, null))
        }
        binding.rootLayout.setBackgroundResource(R.color.transparent)
    }
}
