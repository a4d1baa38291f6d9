/*
 * Runs the task page: a header with balance, an optional HTML promo line and daily-withdraw
 * progress, above a list of lottery rows, a hint row and reward tasks built from TaskViewModel's
 * taskBean. initView wires clicks and the adapter, requests taskRewards and registers observers.
 * Each taskBean emission rebuilds the shared taskList in updateTaskList, rewrites the footer and
 * restarts a one-second coroutine that re-binds the lottery rows. Clicking a task claims its
 * reward, then a dialog offers doubling, granted either directly or after showRewardAd tries
 * rewarded ads in order. Most dialog completions call taskRewards again, so the list reloads and
 * the cycle repeats.
 */
package com.landedor.team.module.main

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landedor.team.R
import com.landedor.team.ad.helper.ADUtils
import com.landedor.team.ad.helper.AdAllHelper
import com.landedor.team.ad.helper.AdAllListener
import com.landedor.team.base.SwitchFragment
import com.landedor.team.base.VMBaseFragment
import com.landedor.team.bean.ADRec25
import com.landedor.team.bean.DailyLotteryBean
import com.landedor.team.databinding.FragmentTaskBinding
import com.landedor.team.extenstions.launchCatch
import com.landedor.team.module.dialog.DoubleSuccessDialog
import com.landedor.team.module.dialog.LotterDailyListener
import com.landedor.team.module.dialog.LotteryActivityDialog
import com.landedor.team.module.dialog.LotteryActivityListener
import com.landedor.team.module.dialog.LotteryDailyDialog
import com.landedor.team.module.dialog.SuccessTypeDialog
import com.landedor.team.module.dialog.TaskRewardDialog
import com.landedor.team.module.dialog.UserEveryDayWithdrawDialog
import com.landedor.team.module.dialog.UserWithDailyListener
import com.landedor.team.module.main.adapter.TaskAdapter
import com.landedor.team.module.main.adapter.TaskItemClick
import com.landedor.team.module.main.bean.LotteryBean
import com.landedor.team.module.main.bean.TaskBean
import com.landedor.team.module.main.bean.TaskType
import com.landedor.team.module.main.bean.TasksBean
import com.landedor.team.module.main.bean.WithDrawDailyBean
import com.landedor.team.module.main.viewmodel.TaskViewModel
import com.landedor.team.sp.SharedBaseInfo
import com.landedor.team.user.UserCenter
import com.landedor.team.utils.ext.BigDecimal
import com.landedor.team.utils.logChunked
import com.landedor.team.extenstions.getViewModel
import com.landedor.team.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TaskFragment : VMBaseFragment<TaskViewModel>(R.layout.fragment_task), View.OnClickListener {
    private val binding by viewBinding(FragmentTaskBinding::bind)
    /**
     * The single backing list for TaskAdapter; updateTaskList clears and refills it in place, and
     * the adapter receives this same list at construction and through setNewInstance.
     */
    private val taskList: MutableList<TasksBean> = mutableListOf()
    private lateinit var taskAdapter: TaskAdapter
    /**
     * Footer inflated once in initViews; updateTaskList only rewrites its text view, so initViews
     * must run before any taskBean emission is handled.
     */
    private lateinit var bottomView: View

    override val viewModel: TaskViewModel?
        get() = getViewModel(TaskViewModel::class.java)

    /**
     * On becoming visible again, the header is re-read from UserCenter and tasks are reloaded,
     * which reaches updateTaskList and restarts the lottery countdown there.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            return
        }
        //切换任务模块刷新页面
        // isAdded, not isVisible: the fragment library calls onHiddenChanged(false) before it makes the view visible.
        if (isAdded) {
            logChunked("dev----onHiddenChanged hidden=$hidden")
            refreshHeader()
            viewModel?.taskRewards()
        } else {
            logChunked("dev----onHiddenChanged hidden=$hidden")
            stopCountdown()
        }
    }

    /**
     * Order matters: initViews creates taskAdapter and bottomView, which the taskBean observer
     * registered in initObserver uses, so the adapter and footer exist before the first emission
     * is handled.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initViews()
        viewModel?.taskRewards()
        refreshHeader()
        initObserver()
    }

    override fun loadData() {
        viewModel?.taskRewards()
    }


    private fun initObserver() {
        viewModel?.run {
            // Every emission rebuilds the whole list rather than patching rows.
            taskBean.observe(this@TaskFragment) { taskBean: TaskBean ->
                updateTaskList(taskBean)
            }
            taskTaskStatus.observe(this@TaskFragment) { result ->
                if (result != null && result.code == 2003) {
                    ToastUtils.show(result.message.toString())
                }
            }
            taskAddiBean.observe(this@TaskFragment) {
                if (it != null) {
                    // Shown after a doubled reward is granted; closing it reloads the task list.
                    DoubleSuccessDialog(it.reward) {
                        logChunked("dev----刷新任务列表 22 ")
                        viewModel?.taskRewards()
                    }.show(childFragmentManager, DoubleSuccessDialog::class.java.simpleName)
                }
            }
        }
    }

    private fun initViews() {
        binding.tvWithdraw.setOnClickListener(this)
        binding.tvMoreMakeMoney.setOnClickListener(this)
        binding.ivEveryWithdrawMoney.setOnClickListener(this)
        binding.tvEveryWithdrawMoneyProgress.setOnClickListener(this)
        binding.recyclerViewTask.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        taskAdapter = TaskAdapter(taskList)
        binding.recyclerViewTask.adapter = taskAdapter
        // Change animations are disabled so the per-second notifyItemChanged calls from the
        // countdown redraw lottery rows without a cross-fade; the cast assumes the RecyclerView
        // keeps a DefaultItemAnimator.
        binding.recyclerViewTask.itemAnimator?.changeDuration = 0
        (binding.recyclerViewTask.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        //添加自定义Footer
        bottomView = layoutInflater.inflate(R.layout.layout_task_bottom_view, binding.recyclerViewTask, false)
        taskAdapter.addFooterView(bottomView)
        //点击事件
        taskAdapter.clickListener = object : TaskItemClick {
            override fun onItemClick(pos: Int, item: TasksBean) {
                // Each row type set in updateTaskList has its own click path.
                when (item.type) {
                    TaskType.task -> clickTypeTask(pos, item)
                    TaskType.rw -> onRewardHintClick(pos, item)
                    TaskType.lo -> clickTypeLO(pos, item)
                }
            }
        }
    }

    private fun clickTypeLO(pos: Int, item: TasksBean) {
        // A lottery row without loBean ignores the click.
        val loBean = item.loBean ?: return
        LotteryActivityDialog(loBean, object : LotteryActivityListener {
            override fun onLotteryWon(lotteryBean: LotteryBean) {
                // The first callback posts SwitchFragment(4) (the mine page) on the "SwitchFragment" channel; the
                // second reloads the task list.
                SuccessTypeDialog(2, null, lotteryBean, {
                    LiveEventBus.get<SwitchFragment>("SwitchFragment").post(SwitchFragment(4))
                }, {
                    viewModel?.taskRewards()
                }).show(childFragmentManager, SuccessTypeDialog::class.java.simpleName)
            }
        }).show(childFragmentManager, LotteryActivityDialog::class.java.simpleName)
    }

    /**
     * Only tells the user how many more correct answers are needed; nothing is requested from the
     * server.
     */
    private fun onRewardHintClick(pos: Int, item: TasksBean) {
        val rwBean = item.rwBean ?: return
        when (rwBean.status) {
            0 -> {}
            1 -> {}
        }
        // Example: rightCount 30 and totalRightCount 25 gives 5, shown in the toast; at 0 or below
        // nothing is shown.
        val countDiff = rwBean.rightCount - item.totalRightCount
        if (countDiff > 0) {
            ToastUtils.show("还差" + countDiff + "道题即可抽奖")
        }
    }

    private fun clickTypeTask(pos: Int, item: TasksBean) {
        // Tasks with opportunity set do not start a claim.
        if(item.opportunity){
            return
        }
        //领取任务奖励
        viewModel?.tasksRewardsTake(item.count) {
            TaskRewardDialog(item.reward, {
                //翻倍奖励
                val taskRewardDoubleADList = SharedBaseInfo.instance.taskRewardDoubleADList
                // With no ad list configured, the double reward is requested straight away without
                // any ad.
                if (taskRewardDoubleADList.isNullOrEmpty()) {
                    viewModel?.tasksRewardsAddI(item.count)
                } else {
                    // The loading state stays on until showRewardAd turns it off: when a video is
                    // cached, when the ad list runs out, or when pickAds returns nothing.
                    showLoading(true)//显示加载
                    ADUtils.let {
                        val ads = it.pickAds(taskRewardDoubleADList)
                        showRewardAd(0, ads, item)
                    }
                }
            }, {
                viewModel?.taskRewards()
            }).show(childFragmentManager, TaskRewardDialog::class.java.simpleName)
        }
    }

    /**
     * Three dialogs in a chain: pick a daily-withdraw entry, draw its lottery, then show the win
     * with the same two callbacks as the activity lottery.
     */
    private fun showDailyWithDrawDialog(dailyList: List<WithDrawDailyBean>) {
        UserEveryDayWithdrawDialog(dailyList, object : UserWithDailyListener {
            override fun onItemSelected(item: WithDrawDailyBean) {
                LotteryDailyDialog(item, object : LotterDailyListener {
                    override fun onDailyLotteryWon(dailyLotteryBean: DailyLotteryBean) {
                        SuccessTypeDialog(3, dailyLotteryBean, null, {
                            LiveEventBus.get<SwitchFragment>("SwitchFragment").post(SwitchFragment(4))
                        }, {
                            viewModel?.taskRewards()
                        }).show(childFragmentManager, SuccessTypeDialog::class.java.simpleName)
                    }
                }).show(childFragmentManager, LotteryDailyDialog::class.java.simpleName)
            }
        }).show(childFragmentManager, UserEveryDayWithdrawDialog::class.java.simpleName)
    }

    /**
     * Holds the running countdown loop so stopCountdown can cancel it before a new one starts.
     */
    var job: Job? = null;

    /**
     * Cancelling first keeps at most one loop alive across repeated list updates. countdownList is
     * a snapshot of the lottery rows at this call, so a later rebuild needs a new call, which
     * updateTaskList makes.
     */
    private fun starTimeDown() {
        stopCountdown()
        val countdownList = taskList.filter { it.type == TaskType.lo }
        // With no lottery rows no loop is started.
        if (countdownList.isNotEmpty()) {
            launchCatch {
                job = launch {
                    //启动协程
                    delay(1000)
                    //循环
                    while (true) {
                        countdownList.forEach {
                            // Re-binds by the position stored in updateTaskList, so lottery rows
                            // must keep indices equal to their adapter positions.
                            taskAdapter.notifyItemChanged(it.position)
                        }
                        delay(1000)
                    }
                }
                job?.start()
            }
        }
    }

    /**
     * Safe to call when nothing is running; job is then already null.
     */
    private fun stopCountdown() {
        job?.cancel()
        job = null
    }

    /**
     * Reads only UserCenter, so it shows whatever that holds at call time; initView and
     * onHiddenChanged call it.
     */
    private fun refreshHeader() {
        val userCenter = UserCenter
        // Without promo HTML the line is hidden instead of left empty.
        if (userCenter.moreMakeMoneyHtml == null) {
            binding.tvMoreMakeMoney.visibility = View.GONE
        } else {
            binding.tvMoreMakeMoney.visibility = View.VISIBLE
            binding.tvMoreMakeMoney.text = Html.fromHtml(userCenter.moreMakeMoneyHtml)
        }

        //零钱
        if (userCenter.balance != null) {
            // A null balance leaves the previous text in place.
            binding.tvWithdrawMoney.text = userCenter.balance!!.BigDecimal()() + "元"
        }

        //每日提现
        val withDrawDailyList = userCenter.withDrawDailyList
        if (withDrawDailyList != null) {
            val iter = withDrawDailyList.iterator()
            // The first entry with status 0 or 1 sets the progress text; if none matches, the text
            // is left unchanged.
            while (iter.hasNext()) {
                val item = iter.next()
                if (item.status == 0) {
                    // Today's count is capped at the target, e.g. todayRightCount 12 with
                    // rightCount 10 shows "10 / 10", while 7 shows "7 / 10".
                    if (item.todayRightCount > item.rightCount) {
                        binding.tvEveryWithdrawMoneyProgress.text = item.rightCount.toString() + " / " + item.rightCount
                    } else {
                        binding.tvEveryWithdrawMoneyProgress.text = item.todayRightCount.toString() + " / " + item.rightCount
                    }
                    break
                } else if (item.status == 1) {
                    // Status 1 always shows the target as fully reached.
                    binding.tvEveryWithdrawMoneyProgress.text = item.rightCount.toString() + " / " + item.rightCount
                    break
                }
            }
        }
    }

    /**
     * A null bean keeps the current list and footer.
     */
    private fun updateTaskList(taskBean: TaskBean?) {
        if (taskBean == null) {
            return
        }
        taskList.clear()

        //幸运抽奖
        val loBeans = taskBean.lo
        // One lottery row per entry, each carrying the overall correct count for binding.
        if (loBeans != null && loBeans.size != 0) {
            for (lo in loBeans) {
                val tasksBean = TasksBean()
                tasksBean.type = TaskType.lo
                tasksBean.loBean = lo
                tasksBean.totalRightCount = taskBean.totalRightCount
                taskList.add(tasksBean)
            }
        }
        //红包提示
        val rw = taskBean.rw
        if (rw != null) {
            // The hint row is added only while answers are still missing, e.g. rightCount 50 and
            // totalRightCount 50 gives 0 and no row.
            val countDiff = rw.rightCount - taskBean.totalRightCount
            if (countDiff > 0) {
                val rwTask = TasksBean()
                rwTask.type = TaskType.rw
                rwTask.rwBean = rw
                rwTask.totalRightCount = taskBean.totalRightCount;
                taskList.add(rwTask)
            }
        }

        // Task items come from the server bean and are only tagged here so the click dispatch
        // treats them as task rows.
        taskBean.tasks?.forEach { task ->
            task.totalRightCount = taskBean.totalRightCount;
            task.type = TaskType.task
        }

        //重置索引 然后通知更新
        taskList.forEachIndexed { k, v -> v.position = k }

        taskList.addAll(taskBean.tasks)
        // The adapter gets the same list object it already holds, then a full redraw.
        taskAdapter.setNewInstance(taskList)
        taskAdapter.notifyDataSetChanged()

        var isFinished = true
        // The footer counts down to the first task in list order that is not yet reached, e.g.
        // count 100 and totalRightCount 80 shows 20. If every task is reached, it shows the
        // completion text. The lottery countdown starts either way.
        for (task in taskBean.tasks) {
            if (task.count > taskBean.totalRightCount) {
                isFinished = false
                val tipHtml = "<font color=#ffffff>答万题，领万元</font>" +
                        "<br> " +
                        "<font color=#ffffff>答对</font>" +
                        "<font color=#F8E004>" + (task.count - taskBean.totalRightCount) + "</font>" +
                        "<font color=#ffffff>题后，解锁下一个红包奖励</font>"
                bottomView.findViewById<TextView>(R.id.tv_task_bottom_view).text = Html.fromHtml(tipHtml)
                break
            }
        }
        if (isFinished) {
            bottomView.findViewById<TextView>(R.id.tv_task_bottom_view).text = "恭喜你已经完成全部任务"
        }
        //启动定时器 刷新倒计时
        starTimeDown()
    }

    /**
     * Tries ads[index]; an error or a load failure moves on to index + 1, and running past the end
     * grants the double reward with no ad shown. Example: two ads, the first fails to load and the
     * second shows, so tasksRewardsAddI is called once from onAdShown.
     */
    fun showRewardAd(index: Int, ads: List<ADRec25>?, item: TasksBean) {
        if (ads.isNullOrEmpty()) {
            viewModel?.tasksRewardsAddI(item.count)
            showLoading(false)
            return;
        }
        if (index < ads.size) {
            // A new helper per attempt, bound to the view lifecycle, so a fallback attempt does
            // not reuse the failed one.
            AdAllHelper(viewLifecycleOwner).displayAd(requireActivity(), ads[index], null, object : AdAllListener {
                override fun onAdShown() {
                    // The double reward is requested as soon as the ad is shown.
                    viewModel?.tasksRewardsAddI(item.count)
                }

                override fun onAdError(errorMsg: String?, adType: String?) {
                    showRewardAd(index + 1, ads, item)
                }

                override fun onAdLoadFailed(errorMsg: String?, adType: String?) {
                    showRewardAd(index + 1, ads, item)
                }

                // The loading state is dropped once the video is ready to play.
                override fun onRewardVideoCached() {
                    showLoading(false)
                }
            })
        } else {
            showLoading(false)
            viewModel?.tasksRewardsAddI(item.count)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Same navigation post as the lottery success callbacks.
            R.id.tv_withdraw -> LiveEventBus.get<SwitchFragment>("SwitchFragment").post(SwitchFragment(4))
            R.id.iv_every_withdraw_money, R.id.tv_every_withdraw_money_progress -> {
                // Read at click time, so the dialog lists the current daily-withdraw entries; with
                // none the click does nothing.
                val withDrawDailyList = UserCenter.withDrawDailyList
                if (withDrawDailyList != null) {
                    showDailyWithDrawDialog(withDrawDailyList)
                }
            }

        }
    }
}
