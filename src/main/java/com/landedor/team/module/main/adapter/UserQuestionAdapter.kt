/*
 * Shows each selectable question option as a chip whose text color and background follow
 * isSeleced.
 */
package com.landedor.team.module.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landedor.team.R
import com.landedor.team.bean.UserQuestionBean

class UserQuestionAdapter(val questionList: MutableList<UserQuestionBean>) :
    BaseQuickAdapter<UserQuestionBean, BaseViewHolder>(R.layout.item_user_question, questionList) {

    override fun convert(holder: BaseViewHolder, item: UserQuestionBean) {
        item.let {

            // A selected chip gets white text on shape_sex_unselected. An unselected chip gets
            // color_F75599 text on shape_sex_selected.
            if (it.isSeleced) {
                holder.setTextColorRes(R.id.tv_msg, R.color.white)
                holder.setBackgroundResource(R.id.rl_bg, R.drawable.shape_sex_unselected)
            } else {
                holder.setTextColorRes(R.id.tv_msg, R.color.color_F75599)
                holder.setBackgroundResource(R.id.rl_bg, R.drawable.shape_sex_selected)
            }

            holder.setText(R.id.tv_msg, it.msg)


        }
    }
}
