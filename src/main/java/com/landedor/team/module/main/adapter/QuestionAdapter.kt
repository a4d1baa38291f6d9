/*
 * Draws each cell of a question grid from an IdiomPositionBean. Fixed cells show their text on a
 * plain shape. Blank cells show a box whose look follows the answer status. Cells already marked
 * right show the correct text. The error cross is hidden first on every bind and shown again only
 * for a wrong answer.
 */
package com.landedor.team.module.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landedor.team.R
import com.landedor.team.module.main.bean.AnswerStatus
import com.landedor.team.module.main.bean.IdiomPositionBean

class QuestionAdapter(val questionList: MutableList<IdiomPositionBean>) :
    BaseQuickAdapter<IdiomPositionBean, BaseViewHolder>(R.layout.layout_question_item, questionList) {
    override fun convert(holder: BaseViewHolder, item: IdiomPositionBean) {
        //这里因为有的答错需要显示叉号，因此它也是填空，所以这里都重置为不可见，后面需要显示再设置
        holder.setVisible(R.id.iv_question_error, false)

        // isRight is checked before isAnswer, so a bean with both flags set is drawn as a solved
        // cell showing desc.
        if (item.isRight) {
            holder.setVisible(R.id.tv_question, true)
            holder.setText(R.id.tv_question, item.desc.toString())
            holder.setBackgroundResource(R.id.tv_question, R.mipmap.ic_box_qustion_answer_bg)

        } else if (item.isAnswer) {
            // unselect and selected_unanswer both clear the text and differ only in the box
            // background, unchecked versus checked.
            when (item.answerStatus) {
                //未作答
                AnswerStatus.unselect -> {
                    holder.setText(R.id.tv_question, "")
                    holder.setVisible(R.id.tv_question, true)
                    holder.setBackgroundResource(
                        R.id.tv_question,
                        R.mipmap.ic_box_qustion_unchecked
                    )
                }

                //已作答

                AnswerStatus.selected_unanswer -> {
                    holder.setText(R.id.tv_question, "")
                    holder.setVisible(R.id.tv_question, true)
                    holder.setBackgroundResource(
                        R.id.tv_question,
                        R.mipmap.ic_box_qustion_checked
                    )
                }
                //答对
                AnswerStatus.selected_answer_right -> {
                    holder.setVisible(R.id.tv_question, true)
                    holder.setText(R.id.tv_question, item.desc.toString())
                    holder.setBackgroundResource(
                        R.id.tv_question,
                        R.mipmap.ic_box_qustion_answer_bg
                    )

                }
                //答错
                AnswerStatus.selected_answer_error -> {
                    holder.setVisible(R.id.tv_question, true)
                    // A wrong answer shows answerDesc rather than desc, and the cross is made
                    // visible just below.
                    holder.setText(R.id.tv_question, item.answerDesc.toString())
                    holder.setVisible(R.id.iv_question_error, true)
                    holder.setBackgroundResource(
                        R.id.tv_question,
                        R.mipmap.ic_box_question_error
                    )
                }

            }
        } else {
            // Cells that are neither right nor blanks show desc on the plain shape background.
            holder.setBackgroundResource(
                R.id.tv_question,
                R.drawable.shape_question_normal
            )
            holder.setVisible(R.id.tv_question, true)
            holder.setText(R.id.tv_question, item.desc.toString())
        }

    }
}
