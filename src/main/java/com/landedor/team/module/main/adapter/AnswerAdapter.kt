/*
 * Binds answer choices of five item types into a list. The game type uses its own layout and shows
 * or hides its label by status. The other four share one picture layout whose background shows
 * whether the choice is unanswered, right or wrong. Taps on any row go to the optional
 * clickListener with the row's position and bean.
 */
package com.landedor.team.module.main.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landedor.team.R
import com.landedor.team.module.main.bean.AnswerBean
import com.landedor.team.module.main.bean.AnswerStatus
import com.landedor.team.module.main.bean.AnswerType
import com.landedor.team.utils.logChunked

class AnswerAdapter(val answerList: MutableList<AnswerBean>) : BaseMultiItemQuickAdapter<AnswerBean, BaseViewHolder>(answerList) {


    /**
     * Blank, picture, emoji and question items all inflate the same layout, so each of them must
     * provide tv_answer_pic for bindAnswerStatus.
     */
    init {
        addItemType(AnswerType.item_game, R.layout.item_answer_game)
        addItemType(AnswerType.item_blank, R.layout.item_answer_pic)
        addItemType(AnswerType.item_pic, R.layout.item_answer_pic)
        addItemType(AnswerType.item_emoji, R.layout.item_answer_pic)
        addItemType(AnswerType.item_question, R.layout.item_answer_pic)
    }


    /**
     * Stays null until a caller sets it, and taps are ignored while it is null.
     */
    var clickListener: AnswerItemClick? = null

    interface AnswerItemClick {
        fun onItemClick(pos: Int, item: AnswerBean)
    }

    override fun convert(holder: BaseViewHolder, item: AnswerBean) {
        item.let { bean ->

            holder.itemView.apply {

                // The listener is replaced on every bind. adapterPosition is read when the tap
                // happens, so it gives the row's current place, or RecyclerView.NO_POSITION while
                // the row is being removed.
                setOnClickListener {
                    logChunked("dev----点击了item")
                    clickListener?.onItemClick(holder.adapterPosition, bean)
                }
            }
            when (holder.itemViewType) {

                AnswerType.item_game -> {

                    // Both branches set visibility, so a recycled row always gets the state of the
                    // new bean: the label is hidden only once the choice is answered right.
                    if (bean.status == AnswerStatus.selected_answer_right) {
                        holder.setVisible(R.id.tv_answer_blank, false)

                    } else {
                        holder.setVisible(R.id.tv_answer_blank, true)
                    }


                    holder.setText(R.id.tv_answer_blank, bean.desc)
                }

                AnswerType.item_blank, AnswerType.item_pic -> {
                    bindAnswerStatus(holder, bean)
                }

                AnswerType.item_emoji -> {
                    bindAnswerStatus(holder, bean)
                }

                AnswerType.item_question -> {

                    bindAnswerStatus(holder, bean)

                }

            }

        }
    }

    //绑定答题状态
    private fun bindAnswerStatus(holder: BaseViewHolder, bean: AnswerBean) {
        holder.setText(R.id.tv_answer_pic, bean.desc)
        // Only these three statuses set a background; any other status value leaves the view's
        // background as it was.
        when (bean.status) {

            //未作答

            AnswerStatus.unselect -> {
                holder.setBackgroundResource(
                    R.id.tv_answer_pic,
                    R.mipmap.ic_answer_bg
                )
            }
            //答对

            AnswerStatus.selected_answer_right -> {
                holder.setBackgroundResource(
                    R.id.tv_answer_pic,
                    R.mipmap.ic_answer_right
                )
            }
            //答错

            AnswerStatus.selected_answer_error -> {
                holder.setBackgroundResource(
                    R.id.tv_answer_pic,
                    R.mipmap.ic_answer_error
                )
            }
        }


    }

}
