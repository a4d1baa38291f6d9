/*
 * Binds one daily withdrawal row per list item: convert chooses the status button's background
 * image and an HTML-styled progress text from the item's status and its today and target correct
 * counts. Taps on the status button reach the adapter's child-click listener because init
 * registers its id. The adapter works on the caller's mutable list, and binding a status 0 item
 * that has met its target changes that item to status 1 in place.
 */
package com.landedor.team.module.main.adapter

import android.text.Html
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landedor.team.R
import com.landedor.team.module.main.bean.WithDrawDailyBean
import com.landedor.team.widget.NoDoubleClickButton

class WithdrawDailyAdapter(val datas: MutableList<WithDrawDailyBean>) : BaseQuickAdapter<WithDrawDailyBean, BaseViewHolder>(
    R.layout.item_withdraw_daily,
    datas
) {
    init {
        // Registers the button before any row is created, so the adapter's child-click listener gets its taps.
        addChildClickViewIds(R.id.bt_status)
    }


    override fun convert(holder: BaseViewHolder, item: WithDrawDailyBean) {
        if (item.todayRightCount > item.rightCount){
            holder.setText(R.id.tv_progress, "${item.todayRightCount}/${item.rightCount}")
        }
        var desc: String? = null
        val noDoubleClickButton = holder.getView<NoDoubleClickButton>(R.id.bt_status)
        val tv_progress = holder.getView<TextView>(R.id.tv_progress)
        when(item.status){
            0 ->{
                // The target is met once today's count reaches rightCount: 5 of 5 shows 5/5
                // highlighted and waiting for withdrawal, while 3 of 5 shows 3/5 in grey as
                // unfinished.
                if (item.todayRightCount >= item.rightCount){
                    // Written back to the shared list item, so later binds of this row take the
                    // status 1 branch directly.
                    item.status = 1
                    noDoubleClickButton.setBackgroundResource(R.mipmap.ic_user_withdraw)
                    desc = "<font color=#F64B96>${item.rightCount}</font><font color=#666666>/${item.rightCount}</font><font color=#F64B96>  待提现</font>"
                }else{
                    desc = "<font color=#666666>${item.todayRightCount}/${item.rightCount}  未完成</font>"
                    noDoubleClickButton.setBackgroundResource(R.mipmap.ic_user_unwithdraw)
                }
            }
            1 ->{
                noDoubleClickButton.setBackgroundResource(R.mipmap.ic_user_withdraw)
                desc = "<font color=#F64B96>${item.rightCount}</font><font color=#666666>/${item.rightCount}</font><font color=#F64B96>  待提现</font>"
            }
            // Statuses 2 and 3 wrap the progress text in strike-through tags.
            2 ->{
                noDoubleClickButton.setBackgroundResource(R.mipmap.ic_user_withdraw_timeout)
                desc = "<s><font color=#666666>${item.todayRightCount}/${item.rightCount}  已超时</font></s>"
            }
            3 ->{
                noDoubleClickButton.setBackgroundResource(R.mipmap.ic_user_withdrawed)
                desc = "<s><font color=#666666>${item.todayRightCount}/${item.rightCount}  已提现</font></s>"
            }
            4 ->{
                noDoubleClickButton.setBackgroundResource(R.mipmap.ic_user_withdraw)
                desc = "<font color=#F64B96>${item.rightCount}</font><font color=#666666>/${item.rightCount}</font><font color=#F64B96>  去提现</font>"
            }
        }
        // fromHtml turns the font and strike tags into styled spans for the progress view.
        tv_progress.text= Html.fromHtml(desc)
    }
}
