/*
 * Shows a full-screen consent prompt whose accept and reject buttons both close the dialog and
 * then report the choice to personInfoClickListener as true or false. onCreate sets the style,
 * onStart stretches the window, and initContent wires the buttons and builds the link line. The
 * link line is a single SpannableStringBuilder. In it, each of the two bracketed titles gets an
 * accent color and a ClickableSpan that opens WebAct with a URL and a title from string resources.
 * spanStart records where each appended piece begins, so that each span covers only that piece.
 */
package com.landedor.team.module.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.landedor.team.R
import com.landedor.team.base.BaseDialogFragment
import com.landedor.team.databinding.DialogPresonInfoGuidBinding
import com.landedor.team.module.web.WebAct
import com.landedor.team.utils.viewbindingdelegate.viewBinding

/**
 *个人信息授权弹框
 */
class PersonInfoGuidDialog(
    val personInfoClickListener: PersonInfoClickListener
) : BaseDialogFragment() {

    /**
     * Bound from the inflated layout by the viewBinding delegate, and read only in initContent and
     * setupLinkText, after onCreateView has returned the view.
     */
    private val binding: DialogPresonInfoGuidBinding by viewBinding(DialogPresonInfoGuidBinding::bind)

    /**
     * Offset where the segment being appended starts; setupLinkText sets it to the current length
     * just before each append.
     */
    var spanStart = 0



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_app)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_preson_info_guid, container)
    }

    override fun onStart() {
        super.onStart()
        // MATCH_PARENT makes the dialog window fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Runs on every start and passes false to the base class's setDialogCancelable.
        setDialogCancelable(false)
    }

    override fun initContent(view: View, savedInstanceState: Bundle?) {

        // The dialog is dismissed before the listener runs; dismissAllowingStateLoss does not
        // throw if the fragment's state has already been saved.
        binding.btAccetp.setOnClickListener {
            //确认
            dismissAllowingStateLoss()

            personInfoClickListener.onAcceptClick(true)
        }

        binding.btReject.setOnClickListener {
            //拒绝
            dismissAllowingStateLoss()

            personInfoClickListener.onAcceptClick(false)
        }

        // Clears the root background so only the child views draw over the dialog theme.
        binding.clRoot.setBackgroundResource(R.color.transparent)
        setupLinkText()

    }

    /**
     * Opens the page named by protocol_url; setupLinkText attaches it to 《用户协议》, while policySpan
     * goes on 《隐私政策》.
     */
    private val protocolSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {

            startActivity(WebAct.genIntent(requireContext(), getString(R.string.protocol_url), getString(R.string.protocol), null, null))
        }

        override fun updateDrawState(ds: TextPaint) {
            // super is not called, so the paint never takes the link color and the
            // ForegroundColorSpan color stays visible; only the underline is turned off.
            ds.isUnderlineText = false
        }
    }

    private val policySpan = object : ClickableSpan() {
        override fun onClick(widget: View) {

            startActivity(WebAct.genIntent(requireContext(), getString(R.string.policy_url), getString(R.string.policy), null, null))
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    /**
     * Traced offsets: the lead-in "3、您可查看完整版" covers 0..9 in gray, 《隐私政策》 covers 9..15 with the
     * accent color and policySpan, 与 covers 15..16 in gray, and 《用户协议》 covers 16..22 with the
     * accent color and protocolSpan.
     */
    private fun setupLinkText() {
        SpannableStringBuilder().apply {
            append("3、您可查看完整版")
            setSpan(
                ForegroundColorSpan(resources.getColor(R.color.color_666666)),
                0,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            spanStart = length
            append("《隐私政策》")
            setSpan(
                ForegroundColorSpan(resources.getColor(R.color.color_F75599)),
                spanStart,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(policySpan, spanStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            spanStart = length
            append("与")
            setSpan(
                ForegroundColorSpan(resources.getColor(R.color.color_666666)),
                spanStart,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            spanStart = length
            append("《用户协议》")
            setSpan(
                ForegroundColorSpan(resources.getColor(R.color.color_F75599)),
                spanStart,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(protocolSpan, spanStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.tvInfoLink.text = this
            // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans,
            // so the titles would not open anything.
            binding.tvInfoLink.movementMethod = LinkMovementMethod.getInstance()
        }
    }

       override fun onDestroyView() {
        super.onDestroyView()
    }
}
