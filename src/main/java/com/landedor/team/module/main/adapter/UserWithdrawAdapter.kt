/*
 * Shows withdrawal amounts as selectable tiles. Status 1 means the option can be withdrawn, and
 * any other status draws a disabled tile. A label above the amount comes from tag, with a
 * withdrawn suffix or text for options already used. A corner badge marks one special kind of tag.
 */
package com.landedor.team.module.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landedor.team.R
import com.landedor.team.module.main.bean.OptionsBean
import com.landedor.team.utils.ext.BigDecimal

class UserWithdrawAdapter(val optionList: MutableList<OptionsBean>) :
    BaseQuickAdapter<OptionsBean, BaseViewHolder>(R.layout.item_user_withdraw, optionList) {

    override fun convert(holder: BaseViewHolder, item: OptionsBean) {
        item.let {
            // A recycled row may carry the badge; only the branch below shows it again.
            holder.setVisible(R.id.iv_angle, false)

            // With no tag, the label shows only for relateType 3 while the option can be
            // withdrawn, or as the withdrawn text otherwise.
            if (it.tag.isNullOrBlank()) {
                if (it.status == 1) {
                    if (it.relateType == 3) {

                        holder.setText(R.id.tv_new_tag, it.tag)
                        holder.setVisible(R.id.tv_new_tag, true)

                    } else {
                        holder.setVisible(R.id.tv_new_tag, false)
                    }
                } else {
                    holder.setText(R.id.tv_new_tag, "已提现")
                    holder.setVisible(R.id.tv_new_tag, true)
                }

            } else {
                if (it.status==1){
                    //可提现
                    if (it.relateType==0&&it.tag?.contains("新手专享")==true){
                        holder.setVisible(R.id.iv_angle,true)
                    }else{
                        holder.setVisible(R.id.iv_angle,false)
                    }

                    holder.setText(R.id.tv_new_tag, it.tag)
                }else{

                    //展示已提现
                    if (it.relateType==0&&it.tag?.contains("新手专享")==true){
                        // For example, a used option with relateType 0 and a tag containing the
                        // marker shows the tag followed by the withdrawn suffix.
                        holder.setText(R.id.tv_new_tag, it.tag+"已提现")
                    }else{
                        holder.setText(R.id.tv_new_tag, it.tag.toString())
                    }

                }
                holder.setVisible(R.id.tv_new_tag, true)


            }

            holder.setText(R.id.tv_money, it.money.BigDecimal()() + "元")
            // isSelected only matters for tiles that can be withdrawn. Disabled tiles always get
            // the disabled background and the dark amount color.
            if (it.status == 1) {
                if (it.isSelected) {

                    holder.setBackgroundResource(R.id.rl_content, R.mipmap.ic_user_withdraw_selected)

                } else {
                    holder.setBackgroundResource(R.id.rl_content, R.drawable.shape_user_mine)

                }
                holder.setTextColorRes(R.id.tv_money, R.color.white)
            } else {
                holder.setTextColorRes(R.id.tv_money, R.color.color_ff0f144e)
                holder.setBackgroundResource(R.id.rl_content, R.drawable.shape_user_withdraw_disable)
            }

        }
    }
}
