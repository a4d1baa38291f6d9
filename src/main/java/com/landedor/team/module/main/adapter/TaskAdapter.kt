/*
 * Binds the task list in three forms. Plain tasks count correct answers towards a cash reward. rw
 * rows show progress towards the next lucky draw, and lo rows show how long a won draw stays
 * valid. Only the status icon is clickable, and it forwards position and bean to clickListener. rw
 * and lo rows share one layout and pick their card background from the bean's position field.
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
import com.landedor.team.utils.ext.BigDecimal
import com.landedor.team.utils.TimeUtil

class TaskAdapter(val taskList: MutableList<TasksBean>) : BaseMultiItemQuickAdapter<TasksBean, BaseViewHolder>(taskList) {

    init {
        addItemType(TaskType.task, R.layout.item_task)
        addItemType(TaskType.rw, R.layout.item_task_rw)
        addItemType(TaskType.lo, R.layout.item_task_rw)
    }


    override fun convert(holder: BaseViewHolder, item: TasksBean) {
        // The listener is registered again on each bind, so it always carries the bean this row
        // now shows.
        holder.getView<ImageView>(R.id.iv_task_status).setOnClickListener {
            clickListener?.onItemClick(holder.adapterPosition, item)
        }
        if (item.type == TaskType.rw) {
            item.rwBean?.let {
                if (item.position == 0) {
                    holder.setBackgroundResource(R.id.cl_task,R.mipmap.ic_task_item_bg)
                } else {
                    holder.setBackgroundResource(R.id.cl_task,R.drawable.shape_task_item_bg)
                }
                val progressBar = holder.getView<ProgressBar>(R.id.pb_task_progress)

                // These are the answers still needed before the next draw. For example, rightCount
                // 10 and totalRightCount 7 give 3, a bar at 7 of 10 and a title asking for 3 more.
                // A totalRightCount of 12 gives -2 and a full bar.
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

        } else if (item.type == TaskType.lo) {
            item.loBean?.let {
                val progressBar = holder.getView<ProgressBar>(R.id.pb_task_progress)
                if (item.position == 0) {
                    holder.setBackgroundResource(R.id.cl_task,R.mipmap.ic_task_item_bg)
                } else {
                    holder.setBackgroundResource(R.id.cl_task,R.drawable.shape_task_item_bg)
                }
                // The bar is always full for lo rows; only the title changes with time.
                progressBar.max = 100
                progressBar.progress = 100
                val tvTitle = holder.getView<TextView>(R.id.tv_title)
                // expireAt is in seconds, because it is compared with the clock divided by 1000.
                // An expireAt 125 seconds ahead passes 125 to TimeUtil.formatMinutesSeconds, while
                // a past value shows the expired text.
                if (it.expireAt - System.currentTimeMillis() / 1000 < 0) {
                    tvTitle.text =
                        Html.fromHtml("<font color=#ffffff>本次抽奖已失效</font>")
                } else {
                    // The remaining time is computed once per bind, so the text only moves when
                    // the row is bound again.
                    tvTitle.text =
                        Html.fromHtml("<font color=#ffffff>本次抽奖即将失效，剩余</font><font color=#F64B96> ${
                            TimeUtil.formatMinutesSeconds(
                                it.expireAt - System.currentTimeMillis() / 1000
                            )
                        }</font>")
                }

                holder.setImageResource(R.id.iv_task_status, R.mipmap.ic_luck_withdraw)
            }

        } else {
            holder.setText(R.id.tv_title, "累计答对${item.count}道题")
            holder.setText(R.id.tv_coin_num, "X ${item.reward.BigDecimal()()}元")
            // Progress is capped: count 5 with totalRightCount 6 shows 5/5 and the completed icon,
            // not 6/5.
            if (item.count - item.totalRightCount <= 0) {
                holder.setText(R.id.tv_task_progress, "${item.count}/${item.count}")
                holder.setImageResource(R.id.iv_task_status, R.mipmap.ic_task_status_completed)

            } else {
                holder.setText(R.id.tv_task_progress, "${item.totalRightCount}/${item.count}")
                holder.setImageResource(R.id.iv_task_status, R.mipmap.ic_task_status_uncompleted)
            }

            // Both branches set visibility, so a recycled row always matches its bean's
            // opportunity flag.
            if (item.opportunity){
                holder.setVisible(R.id.iv_withdraw_charge,true)
            }else{
                holder.setVisible(R.id.iv_withdraw_charge,false)
            }

        }
    }

    var clickListener: TaskItemClick? = null
}
