/*
 * Binds the user's own draw tasks, with one layout for both rw and lo rows. rw rows show the
 * answers left before the next draw, and lo rows show the time left on a won draw. The status icon
 * forwards taps to clickListener. Item ids come from each bean's position field.
 */
package com.landedor.team.module.main.adapter

import android.text.Html
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landedor.team.R
import com.landedor.team.module.main.bean.TaskType
import com.landedor.team.module.main.bean.TasksBean
import com.landedor.team.utils.TimeUtil

class TaskMineAdapter(val taskList: MutableList<TasksBean>) :
    BaseMultiItemQuickAdapter<TasksBean, BaseViewHolder>(taskList) {

    /**
     * Only the rw and lo types have layouts registered in this adapter.
     */
    init {
        addItemType(TaskType.rw, R.layout.item_task_mine_rw)
        addItemType(TaskType.lo, R.layout.item_task_mine_rw)
    }


    override fun convert(holder: BaseViewHolder, item: TasksBean) {
        holder.getView<ImageView>(R.id.iv_task_status).setOnClickListener {
            clickListener?.onItemClick(holder.adapterPosition, item)
        }
        // Every type other than rw falls through to the lo branch below.
        if (item.type == TaskType.rw) {
            item.rwBean?.let {

                val progressBar = holder.getView<ProgressBar>(R.id.pb_task_progress)
                // This uses the same arithmetic as the main task list. rightCount 10 with
                // totalRightCount 10 gives 0, a full bar of 100 out of 100, and the draw-earned
                // title.
                val shengyu = it.rightCount-item.totalRightCount
                if (shengyu <= 0) {
                    progressBar.max = 100
                    progressBar.progress = 100
                    holder.setText(R.id.tv_title, "恭喜获得抽奖机会")
                } else {
                    progressBar.max = it.rightCount
                    progressBar.progress = item.totalRightCount
                    holder.setText(R.id.tv_title, "距离下次抽奖，还差${shengyu}题")
                    holder.setImageResource(R.id.iv_task_status, R.mipmap.ic_bt_withdraw)
                }
            }

        } else {
            item.loBean?.let {
                val progressBar = holder.getView<ProgressBar>(R.id.pb_task_progress)
                progressBar.max = 100
                progressBar.progress = 100
                val tvTitle = holder.getView<TextView>(R.id.tv_title)
                // This is the number of seconds left. A negative difference shows the expired
                // title; otherwise the value is formatted once per bind.
                if (it.expireAt - System.currentTimeMillis() / 1000 < 0) {
                    tvTitle.text =
                        Html.fromHtml("<font color=#ffffff>本次抽奖已失效</font>")
                } else {
                    tvTitle.text =
                        Html.fromHtml("<font color=#ffffff>本次抽奖即将失效，剩余</font><font color=#F64B96> ${
                            TimeUtil.formatMinutesSeconds(
                                it.expireAt - System.currentTimeMillis() / 1000
                            )
                        }</font>")
                }

                holder.setImageResource(R.id.iv_task_status, R.mipmap.ic_luck_withdraw)
            }

        }
    }

    var clickListener: TaskItemClick? = null

    /**
     * Ids follow the bean's position field, not the index passed in, so two beans with the same
     * position share an id.
     */
    override fun getItemId(position: Int): Long {
        return data[position].position.toLong()
    }

}
