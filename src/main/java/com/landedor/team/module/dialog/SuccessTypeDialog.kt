/*
 * Shows a full-screen result dialog whose two text lines are chosen by type. Type 2 formats
 * lottery.valNum as a cash amount, type 3 formats dailyLottery.socre, and type 4 uses fixed text.
 * Any other type leaves the layout's own text in place. The submit button calls gotoWithdraw and
 * the close icon calls closeDialog, and in both cases the dialog is dismissed after the callback.
 */
package com.landedor.team.module.dialog

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.landedor.team.R
import com.landedor.team.base.BaseDialogFragment
import com.landedor.team.bean.DailyLotteryBean
import com.landedor.team.module.main.bean.LotteryBean
import com.landedor.team.utils.ext.BigDecimal
import com.landedor.team.widget.NoDoubleClickButton

/**
 *答题结果通用dialog
 */
class SuccessTypeDialog(

    val type: Int,                                      //2：现金奖励  3：成功提现  4：新手提现机会
    val dailyLottery: DailyLotteryBean? = null,
    val lottery: LotteryBean? = null,
    val gotoWithdraw: () -> Unit,
    val closeDialog: () -> Unit               //关闭dialog事件

) : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_app)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_success_type, container)
    }

    override fun onStart() {
        super.onStart()
        // MATCH_PARENT makes the window cover the whole screen, and false is passed to the base
        // class's setDialogCancelable on every start.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setDialogCancelable(false)
    }

    override fun initContent(view: View, savedInstanceState: Bundle?) {

        // gotoWithdraw is called before dismissal, so the caller acts while the dialog is still
        // attached.
        view.findViewById<NoDoubleClickButton>(R.id.bt_submit).setOnClickListener {
            gotoWithdraw() //选择跳转提现
            this.dismissAllowingStateLoss()
        }


        // Clears the root background so only the content shows over the dialog theme.
        view.findViewById<RelativeLayout>(R.id.ll_bg).setBackgroundResource(R.color.transparent)

        // If type is not 2, 3 or 4, no branch matches and both text views keep their layout
        // values.
        when (type) {
            2 -> {  //现金奖励
                // If either lottery or its valNum is null, 0 is used, so the line still shows an
                // amount.
                val money= (lottery?.valNum?:0).BigDecimal()()
                val content =
                    "<font color=#151515>获得现金奖励 </font><font color=#F64B96>${money}元</font>"
                // Html.fromHtml turns the font tags into spans, so the label is drawn in dark gray
                // and the amount in the accent color.
                view.findViewById<TextView>(R.id.tv_content_first).text =
                    Html.fromHtml(
                        content
                    )
                view.findViewById<TextView>(R.id.tv_content_second).text =
                    "距离下次抽奖机会,还差10道题"
            }
            3 -> {
                // If dailyLottery is null, case 3 sets neither text view.
                dailyLottery?.let {
                    val content =
                        "<font color=#151515>成功提现 </font><font color=#F64B96>${it.socre.BigDecimal()()}元</font>"
                    view.findViewById<TextView>(R.id.tv_content_first).text = Html.fromHtml(
                        content
                    )
                    view.findViewById<TextView>(R.id.tv_content_second).text =
                        "可在【提现记录】查看到账情况"
                }
            }
            4 -> {
                view.findViewById<TextView>(R.id.tv_content_first).text = "获得新手提现机会"
                view.findViewById<TextView>(R.id.tv_content_second).text = "当前账户余额：118.33元"
            }
        }

        // The close icon calls closeDialog first and then dismisses, in the same order as the
        // submit button.
        view.findViewById<ImageView>(R.id.iv_success_close).setOnClickListener {
            closeDialog()
            dismissAllowingStateLoss()
        }
    }
}
