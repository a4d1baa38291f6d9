/*
 * Binds each withdrawal record to a row: a fixed title, the amount, the creation date and a status
 * label chosen from the status code.
 */
package com.landedor.team.module.withdraw

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landedor.team.R
import com.landedor.team.utils.ext.BigDecimal
import com.blankj.utilcode.util.TimeUtils

class WithdrawHistoryAdapter(val list: List<WithDrawHistoryListBean>) :
    BaseQuickAdapter<WithDrawHistoryListBean, BaseViewHolder>(R.layout.item_withdraw_history) {

    override fun convert(
        holder: BaseViewHolder,
        item: WithDrawHistoryListBean
    ) {

        holder.apply {
            setText(R.id.tv_title, "新手专线提现")
            setText(R.id.tv_money, "${item.money.BigDecimal()()}元")
            // created_at is in seconds, so it is multiplied by 1000 to give milliseconds. For
            // example, 1000 becomes 1000000.
            setText(
                R.id.tv_desc,
                "${TimeUtils.millis2String(
                    item.created_at * 1000,
                    "yyyy-MM-dd"
                )}"
            )
            // Visibility is set on every bind, so a recycled row always shows its status.
            setVisible(R.id.tv_status, true)

            // Codes 1 to 4 each have their own label. Any other code, including 0, shows the
            // fallback label.
            when(item.status) {
                1-> setText(R.id.tv_status, "待审核")
                2-> setText(R.id.tv_status, "提现中")
                3-> setText(R.id.tv_status, "提现成功")
                4-> setText(R.id.tv_status, "审核拒绝")
                else-> setText(R.id.tv_status, "提交中")
            }
        }

    }
}
