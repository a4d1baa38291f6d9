/*
 * Shows a full-screen, non-cancelable permission prompt with three exits: agree, reject and a
 * close icon. Each exit calls the matching method on the listener supplied at construction and
 * then dismisses the dialog, so each tap reports one choice. The dialog requests no permission
 * itself and only reports which exit was chosen. The background of the content root is set to
 * transparent once the views are bound.
 */
package com.landedor.team.module.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.landedor.team.R
import com.landedor.team.base.BaseDialogFragment
import com.landedor.team.databinding.DialogPermissionBinding
import com.landedor.team.utils.viewbindingdelegate.viewBinding

class PermissionDialog(val permissionDialogListener: PermissionDialogListener): BaseDialogFragment() {

    private val binding by viewBinding(DialogPermissionBinding::bind)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_app)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_permission, container)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setDialogCancelable(false)
    }

    override fun initContent(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            cDialogPermissionGoto.setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View) {
                    // The callback runs before dismissal, while the fragment is still attached.
                    permissionDialogListener?.onAgree();
                    dismissAllowingStateLoss()
                }
            })

            cDialogPermissionReject.setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View) {
                    permissionDialogListener?.onReject();
                    dismissAllowingStateLoss()
                }
            })
            ivClose.setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View) {
                    // Close is reported separately from reject, so the host can treat the two
                    // exits differently.
                    permissionDialogListener.close();
                    dismissAllowingStateLoss()
                }
            })

            contentRoot.setBackgroundResource(R.color.transparent)

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
