/*
 * Styles each row of a sign-in day list by its signStatus and isToday. A claimed day shows
 * advReward, and an unclaimed day shows reward, with distinct backgrounds for today and for other
 * days.
 */
package com.landedor.team.module.dialog

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landedor.team.R
import com.landedor.team.bean.DaySignBean
import com.landedor.team.utils.ext.BigDecimal
import org.jetbrains.anko.textColorResource

class DaySignAdapter(val list: MutableList<DaySignBean>) :
    BaseQuickAdapter<DaySignBean, BaseViewHolder>(R.layout.item_sign_day, list) {
    override fun convert(holder: BaseViewHolder, item: DaySignBean) {
        val tv_day = holder.getView<TextView>(R.id.tv_day)
        val tv_day_money = holder.getView<TextView>(R.id.tv_day_money)

        // Status 2 and status 0 are restyled here; for any other status only the day label at the
        // end is written, so the other views keep whatever styling they had before.
        if (item.signStatus == 2) {//已领取
            tv_day.background = null
            tv_day.textColorResource = R.color.color_896433

            tv_day_money.textColorResource = R.color.white
            tv_day_money.setBackgroundResource(R.mipmap.dialog_sign_item_cheked)
            // The amount goes through the BigDecimal extension and the result is then invoked
            // before toString.
            tv_day_money.text = item.advReward.BigDecimal()().toString()
        } else if (item.signStatus == 0) { //未领取
            if (item.isToday){//今日可领取
                tv_day.setBackgroundResource(R.mipmap.dialog_sign_item_cheking_tips_bg)
                tv_day.textColorResource = R.color.white

                tv_day_money.textColorResource = R.color.white
                tv_day_money.setBackgroundResource(R.mipmap.dialog_sign_item_cheking)
                tv_day_money.text = item.reward.BigDecimal()().toString()
            }else{//非今日
                tv_day_money.text = item.reward.BigDecimal()().toString()
                tv_day.background = null
                tv_day.textColorResource = R.color.color_896433

                tv_day_money.textColorResource = R.color.white
                tv_day_money.setBackgroundResource(R.mipmap.dialog_sign_item_cheked_def)
            }
        }
        // Always written, whatever the status, so day 3 is shown as 第3天.
        tv_day.text = "第" + item.day + "天"
    }
}
