/*
 * Shows a dialog listing three withdrawal requirements from an OptionsBean (amount, vouchers,
 * invited count) beside the user's current values from UserMineBean. Each row gets an ok or error
 * icon and a coloured line parsed from HTML. The third row is shown or hidden by isShowShareRule,
 * but its text and icon are filled in either way. The data and callbacks come in through the
 * constructor, and each of the two buttons dismisses the dialog before calling its own callback.
 */
package com.landedor.team.module.dialog

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.landedor.team.R
import com.landedor.team.base.BaseDialogFragment
import com.landedor.team.module.main.bean.OptionsBean
import com.landedor.team.module.main.bean.UserMineBean
import com.landedor.team.utils.ext.BigDecimal

/**
 * The data and callbacks are held as constructor properties and read in initContent; close and
 * look each run once their button has dismissed the dialog.
 */
class WithdrawLimitDialog(
    val option: OptionsBean,
    val userMineBean: UserMineBean,
    val isShowShareRule: Boolean,
    val close: () -> Unit,
    val look: () -> Unit
) : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so that the no-title style and dialog_app theme apply when the dialog is
        // built.
        setStyle(STYLE_NO_TITLE, R.style.dialog_app)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_withdraw_limit, container)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window is available by then; WRAP_CONTENT sizes the
        // window to the inflated layout.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Cancelling is turned off through the base class, leaving the two buttons below as the
        // intended ways out.
        setDialogCancelable(false)
    }

    override fun initContent(view: View, savedInstanceState: Bundle?) {
        // A strict greater-than means an equal value counts as met: an amount of 10 with a balance
        // of 10 takes the ok branch. Both branches build the same text, and only the icon differs.
        if (option.money > userMineBean.balance) {
            requireView().findViewById<ImageView>(R.id.iv_condition_01)
                .setImageResource(R.mipmap.ic_error)
            // The required value is drawn in the red colour and the user's current value in the
            // orange one, with grey labels around them.
            val moneyHtml =
                "<font color=#666666>1.提现金额满</font>" +
                        "<font color=#ff2c54>${option.money.BigDecimal()()}</font>" +
                        "<font color=#666666>元,</font>" +
                        "<font color=#666666>当前</font>" +
                        "<font color=#ff9100>${userMineBean.balance.BigDecimal()()}</font>" +
                        "<font color=#666666>元</font>"
            // Html.fromHtml turns the font tags into coloured spans for the TextView.
            requireView().findViewById<TextView>(R.id.tv_condition_01).text =
                Html.fromHtml(moneyHtml)
        } else {
            requireView().findViewById<ImageView>(R.id.iv_condition_01).setImageResource(R.mipmap.ic_ok)
            val moneyHtml =
                "<font color=#666666>1.提现金额满</font>" +
                        "<font color=#ff2c54>${option.money.BigDecimal()()}</font>" +
                        "<font color=#666666>元,</font>" +
                        "<font color=#666666>当前</font>" +
                        "<font color=#ff9100>${userMineBean.balance.BigDecimal()()}</font>" +
                        "<font color=#666666>元</font>"
            requireView().findViewById<TextView>(R.id.tv_condition_01).text =
                Html.fromHtml(moneyHtml)
        }
        val pointsHtml =
            "<font color=#666666>2.需提现券</font>" +
                    "<font color=#ff2c54>${option.points.BigDecimal()()}</font>" +
                    "<font color=#666666>,</font>" +
                    "<font color=#666666>当前</font>" +
                    "<font color=#ff9100>${userMineBean.points.BigDecimal()()}</font>"
        requireView().findViewById<TextView>(R.id.tv_condition_02).text =
            Html.fromHtml(pointsHtml)
        // Same rule as the amount row: the error icon shows only when the required vouchers exceed
        // the user's vouchers.
        if (option.points > userMineBean.points) {
            requireView().findViewById<ImageView>(R.id.iv_condition_02).setImageResource(R.mipmap.ic_error)
        } else {
            requireView().findViewById<ImageView>(R.id.iv_condition_02).setImageResource(R.mipmap.ic_ok)
        }
        // This changes only the row's visibility. The text and icon below are still set when the
        // row is hidden.
        if(isShowShareRule){
            requireView().findViewById<LinearLayout>(R.id.ll_condition_03).visibility = View.VISIBLE
        }else{
            requireView().findViewById<LinearLayout>(R.id.ll_condition_03).visibility = View.GONE
        }

        // Invite counts are printed as they are, not through BigDecimal() like the money and
        // points rows.
        val inviteHtml =
            "<font color=#666666>3.需要分享</font>" +
                    "<font color=#ff2c54>${option.invited_count}</font>" +
                    "<font color=#666666>人,</font>" +
                    "<font color=#666666>当前</font>" +
                    "<font color=#ff9100>${userMineBean.invited_count}</font>" +
                    "<font color=#666666>人</font>"
        requireView().findViewById<TextView>(R.id.tv_condition_03).text =
            Html.fromHtml(inviteHtml)
        // An invite count equal to the requirement is shown as met.
        if (option.invited_count > userMineBean.invited_count) {
            requireView().findViewById<ImageView>(R.id.iv_condition_03)
                .setImageResource(R.mipmap.ic_error)
        } else {
            requireView().findViewById<ImageView>(R.id.iv_condition_03).setImageResource(R.mipmap.ic_ok)
        }

        // The dialog is dismissed before the callback runs, so anything look opens appears after
        // this dialog has gone.
        requireView().findViewById<Button>(R.id.bt_look).setOnClickListener {
            dismissAllowingStateLoss()
            look.invoke()
        }
        requireView().findViewById<Button>(R.id.bt_close).setOnClickListener {
            dismissAllowingStateLoss()
            close.invoke()
        }
        // The root view is given a transparent background, so only the layout's inner content is
        // drawn over the window.
        requireView().findViewById<LinearLayout>(R.id.cl_root)
            .setBackgroundResource(R.color.transparent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
