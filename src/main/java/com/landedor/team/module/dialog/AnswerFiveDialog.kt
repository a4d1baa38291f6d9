/*
 * Shows a full-screen dialog with a transparent container and one answer button, which closes the
 * dialog and reports the tap to the AnswerFiveClickListener given at construction.
 */
package com.landedor.team.module.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landedor.team.R
import com.landedor.team.base.BaseDialogFragment
import com.landedor.team.databinding.DialogFiveAnswerBinding
import com.landedor.team.utils.viewbindingdelegate.viewBinding

class AnswerFiveDialog(val answerFiveClickListener: AnswerFiveClickListener)
    : BaseDialogFragment() {

    private val binding by viewBinding(DialogFiveAnswerBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.dialog_app)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.dialog_five_answer, container)

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        setDialogCancelable(false)
    }

    override fun initContent(view: View, savedInstanceState: Bundle?) {
        binding.btAnswer.setOnClickListener {
            // Here the dismissal is requested before the listener runs, the reverse of the order
            // in AccountLocklDialog's OK button.
            dismissAllowingStateLoss()
            answerFiveClickListener.onFiveAnswerClick()
        }
        binding.container.setBackgroundResource(R.color.transparent)
    }

}
