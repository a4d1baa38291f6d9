/*
 * Shows the user's account page: avatar, balance, level, a grid of withdrawal amounts, a task list
 * and an invite section, all rebuilt from each UserMineBean that MineViewModel emits.
 * observeViewModel passes every emission through updateOptions, updateUserInfo, updateTasks and
 * updateInviterView. The userMine field keeps the latest bean for the click handlers. A withdrawal
 * runs submitWithdraw → checkWithdrawCondition → loadAdThenWithdraw → userWithdraw and ends in a
 * token request and a view-model call whose callbacks reload the data. A coroutine rebinds the
 * task rows once a second while tasks exist and stops when the fragment is hidden. Taps on the
 * grid, the tasks and the header buttons need UserHelper.isLogin(); otherwise they post a
 * LoginEvent.
 */
package com.landedor.team.module.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hjq.toast.ToastUtils
import com.calrebex.share.bean.ShareBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landedor.team.R
import com.landedor.team.ad.helper.ADUtils
import com.landedor.team.ad.helper.AdAllHelper
import com.landedor.team.ad.helper.AdAllListener
import com.landedor.team.base.LoginEvent
import com.landedor.team.base.SwitchFragment
import com.landedor.team.base.VMBaseFragment
import com.landedor.team.bean.ADRec25
import com.landedor.team.databinding.FragmentMineBinding
import com.landedor.team.extenstions.launchCatch
import com.landedor.team.module.dialog.LotteryActivityDialog
import com.landedor.team.module.dialog.LotteryActivityListener
import com.landedor.team.module.dialog.SuccessTypeDialog
import com.landedor.team.module.dialog.WithDrawTipDialog
import com.landedor.team.module.dialog.WithdrawLimitDialog
import com.landedor.team.module.inviter.CashExchangeAct
import com.landedor.team.module.inviter.InviteCodeAct
import com.landedor.team.module.main.adapter.TaskItemClick
import com.landedor.team.module.main.adapter.TaskMineAdapter
import com.landedor.team.module.main.adapter.UserWithdrawAdapter
import com.landedor.team.module.main.bean.LotteryBean
import com.landedor.team.module.main.bean.OptionsBean
import com.landedor.team.module.main.bean.ShareAppBean
import com.landedor.team.module.main.bean.TaskType
import com.landedor.team.module.main.bean.TasksBean
import com.landedor.team.module.main.bean.UserHelper
import com.landedor.team.module.main.bean.UserMineBean
import com.landedor.team.module.main.viewmodel.MineViewModel
import com.landedor.team.module.setting.SettingAct
import com.landedor.team.module.share.ShareAppDialog
import com.landedor.team.module.share.ShareAppListener
import com.landedor.team.module.web.WebAct
import com.landedor.team.module.withdraw.WithDrawHistroyAct
import com.landedor.team.sp.SharedBaseInfo
import com.landedor.team.utils.ext.BigDecimal
import com.landedor.team.extenstions.getViewModel
import com.landedor.team.utils.logChunked
import com.landedor.team.utils.viewbindingdelegate.viewBinding
import com.netease.mobsec.GetTokenCallback
import com.netease.mobsec.WatchMan
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Uses fragment_mine as its layout and is the click listener for the header buttons that initView
 * registers.
 */
class MineFragment :
    VMBaseFragment<MineViewModel>(R.layout.fragment_mine),
    View.OnClickListener {
    /**
     * Shared Glide options that round the avatar's corners with a 20-pixel radius; both branches
     * of refreshHeader use them.
     */
    val requestOptions =
        RequestOptions
            .bitmapTransform(RoundedCorners(20))

    /**
     * Withdrawal options shown in the grid. updateOptions replaces this reference with the server
     * list and gives the same list to withdrawAdapter, so a click position indexes the rows the
     * adapter shows.
     */
    var options: MutableList<OptionsBean> = mutableListOf()
    var withdrawAdapter: UserWithdrawAdapter? = null
    /**
     * Handle of the ticker coroutine from startTimeDown; cancelTimeDown cancels it and clears it
     * so a new ticker can replace the old one.
     */
    var starTimeJob: Job? = null

    /**
     * Backing list for taskAdapter, which updateTasks clears and refills in place; each entry's
     * position equals its index.
     */
    private val tasks: ArrayList<TasksBean> = arrayListOf()
    /**
     * initView sets this before observeViewModel registers, so updateTasks never sees it
     * uninitialized.
     */
    private lateinit var taskAdapter: TaskMineAdapter
    /**
     * Latest bean from the observer. It is null until the first emission; until then
     * submitWithdraw and the exchange click do nothing with user data.
     */
    private var userMine: UserMineBean? = null  //当前用户信息
    /**
     * Index of the chosen withdrawal option, or -1 when none is chosen. It survives data reloads
     * so updateOptions can mark the choice again.
     */
    private var selectedPosition = -1
    private val binding: FragmentMineBinding by viewBinding(FragmentMineBinding::bind)

    /*-----点击抽奖活动domain----*/
    private fun handleLotteryClick(pos: Int, item: TasksBean) {
        // Does nothing when the task has no loBean. On a win, a SuccessTypeDialog opens. Its
        // withdraw action posts a SwitchFragment event and its close action reloads user data.
        item.loBean?.let { loBean ->
            val dialog =
                LotteryActivityDialog(loBean, object : LotteryActivityListener {
                    override fun onLotteryWon(lotteryBean: LotteryBean) {
                        val dialog =
                            SuccessTypeDialog(
                                2,
                                lottery = lotteryBean,
                                gotoWithdraw = {
                                    LiveEventBus.get<SwitchFragment>("SwitchFragment")
                                        .post(
                                            SwitchFragment(4),
                                        )
                                },
                                closeDialog = {
                                    this@MineFragment.viewModel?.userMine()
                                },
                            )
                        dialog.show(
                            childFragmentManager,
                            SuccessTypeDialog::class.java.simpleName,
                        )
                    }
                })
            dialog.show(
                childFragmentManager,
                LotteryActivityDialog::class.java.simpleName,
            )
        }
    }

    private fun clickReward(
        pos: Int,
        item: TasksBean,
    ) {
        item.rwBean?.let {
            val status = it.status
            // Number of correct answers still needed. For example, rightCount 10 and
            // totalRightCount 7 give 3, and the toast reads "还差3道题即可抽奖". updateTasks lists this
            // task only while the value is positive.
            val condition = it.rightCount - item.totalRightCount
            if (condition > 0) {
                ToastUtils.show("还差${it.rightCount - item.totalRightCount}道题即可抽奖")
                return
            }
        }
    }

    private fun observeViewModel() {
        viewModel?.let {
            // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. Null
            // emissions are ignored, and the four updates run in this order on each non-null bean.
            it.userminBean.observe(viewLifecycleOwner) { bean ->
                bean?.apply {
                    userMine = this
                    updateOptions(this.options as MutableList<OptionsBean>)
                    updateUserInfo(this)
                    updateTasks(this)
                    updateInviterView(this)
                }
            }
        }
    }

    /**
     * Runs on first view setup, on show and on resume. When logged in, it loads the stored icon
     * URL and uses the default head image as placeholder and error fallback. When logged out, it
     * shows the default image and masks the cash amount.
     */
    private fun refreshHeader() {
        if (UserHelper.isLogin()) {
            Glide
                .with(this)
                .load(
                    UserHelper.getIconUrl(),
                ).apply(requestOptions)
                .placeholder(R.mipmap.ic_default_head_icon)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(R.mipmap.ic_default_head_icon)
                .into(binding.ivHeadIcon)
        } else {
            Glide
                .with(this)
                .load(
                    R.mipmap.ic_default_head_icon,
                ).apply(requestOptions)
                .placeholder(R.mipmap.ic_default_head_icon)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(R.mipmap.ic_default_head_icon)
                .into(binding.ivHeadIcon)
            binding.tvCashMoney.text = "----"
        }
    }

    private fun initView() {
        // When isShenHe is set, the account area and groupMine stay hidden.
        if (SharedBaseInfo.instance.isShenHe) {
            binding.groupMine.visibility = View.GONE
            binding.llAccount.visibility = View.GONE
        } else {
            binding.llAccount.visibility = View.VISIBLE
            binding.groupMine.visibility = View.VISIBLE
        }
        // Every header button goes to onClick, which checks login and then dispatches by view id.
        binding.btGotoWithdraw.setOnClickListener(this)
        binding.tvWithdrawHistory.setOnClickListener(this)
        binding.ivSetting.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.tvInviter.setOnClickListener(this)
        binding.tvExchangeInviter.setOnClickListener(this)
        // Withdrawal amounts are laid out in three columns.
        binding.recyclerViewHistory.layoutManager =
            GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
        withdrawAdapter = UserWithdrawAdapter(options)
        binding.recyclerViewHistory.adapter = withdrawAdapter
        // Only options with status 1 can be picked. Any row already selected is cleared and
        // redrawn first, so at most one option stays marked, and selectedPosition records the pick
        // for updateOptions.
        withdrawAdapter?.setOnItemClickListener { adapter, view, position ->
            if (UserHelper.isLogin()) {
                if (options[position].status == 1) {
                    //只选中可提现的
                    options.forEachIndexed { index, bean ->
                        if (bean.isSelected) {
                            bean.isSelected = false
                            adapter.notifyItemChanged(index)
                        }
                    }
                    selectedPosition = position
                    options[position].isSelected = true
                    adapter.notifyItemChanged(position) //刷新当前的提现金额item
                }
            } else {
                LiveEventBus.get<LoginEvent>("login").post(
                    LoginEvent(0),
                )
            }
        }

        binding.recyclerViewTask.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        taskAdapter = TaskMineAdapter(tasks)
        binding.recyclerViewTask.adapter = taskAdapter
        // Turn off change animations for the task list
        binding.recyclerViewTask.itemAnimator?.changeDuration = 0
        (binding.recyclerViewTask.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false
        // Task types other than rw and lo are ignored; a tap while logged out posts a login event.
        taskAdapter.clickListener = (
            object : TaskItemClick {
                override fun onItemClick(
                    pos: Int,
                    item: TasksBean,
                ) {
                    if (UserHelper.isLogin()) {
                        when (item.type) {
                            TaskType.rw -> clickReward(pos, item)
                            TaskType.lo -> handleLotteryClick(pos, item)
                        }
                    } else {
                        LiveEventBus.get<LoginEvent>("login").post(
                            LoginEvent(0),
                        )
                    }
                }
            }
        )
    }

    private fun startTimeDown() {
        // Cancels any running ticker first, so each call from updateTasks replaces the previous
        // ticker.
        cancelTimeDown()
        // Snapshot of the lo tasks at this moment; the next updateTasks builds a fresh list by
        // calling this method again.
        val list = tasks.filter { it.type == TaskType.lo }
        if (list.isNotEmpty()) {
            // Waits one second, then calls notifyItemChanged every second for each lo row at its
            // stored position so the adapter rebinds it. The loop ends only when cancelTimeDown
            // cancels the job.
            launchCatch {
                starTimeJob =
                    launch {
                        delay(1000L)
                        while (true) {
                            list.forEach { bean ->
                                taskAdapter.notifyItemChanged(bean.position)
                            }
                            delay(1000L)
                        }
                    }
                starTimeJob?.start()
            }
        }
    }

    private fun cancelTimeDown() {
        starTimeJob?.cancel()
        starTimeJob = null
    }

    /*---邀请码-----*/
    private fun updateInviterView(b: UserMineBean) {
        // The invite section shows only when inviterSwitch is on and isShenHe is off. The user
        // ID is hidden while it is shown.
        if (SharedBaseInfo.instance.inviterSwitch && !SharedBaseInfo.instance.isShenHe) {
            binding.llInviter.visibility = View.VISIBLE
            binding.llExchange.visibility = View.VISIBLE
            binding.tvUserId.visibility = View.GONE
            binding.tvInviterCode.text = b.inviteCodeSelf.toString()
            //复制邀请码
            binding.tvCopyInviter.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The listener is replaced on every update and captures that update's
                        // bean, so it copies the latest inviteCodeSelf as plain text.
                        val clipboard =
                            activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("Label", b.inviteCodeSelf.toString())
                        clipboard.setPrimaryClip(clip)
                        ToastUtils.show("邀请码复制成功")
                    }
                },
            )
            // Integer division into whole units of 100 points: 250 points shows "2张" and the
            // remainder is dropped. The same value goes to CashExchangeAct.
            binding.tvExchangeNum.text = (b.points / 100).toString() + "张"
        } else {
            binding.tvUserId.visibility = View.VISIBLE
            binding.llInviter.visibility = View.GONE
            binding.llExchange.visibility = View.GONE
        }
    }

    /*---任务列表------*/
    private fun updateTasks(it: UserMineBean?) {
        if (it != null) {
            // Rebuilds the list from scratch: every lo entry first, in the order received, then at
            // most one rw entry.
            tasks.clear()
            val loList = it.lo
            if (loList != null && loList.isNotEmpty()) {
                loList.forEach { bean ->
                    val taskBean = TasksBean()
                    taskBean.type = TaskType.lo
                    taskBean.loBean = bean
                    taskBean.totalRightCount = it.totalRightCount
                    tasks.add(taskBean)
                }
            }

            val rwBean = it.rw
            if (rwBean != null) {
                // The rw task is listed only while more correct answers are needed; rightCount 10
                // with totalRightCount 10 gives 0, so the task is left out.
                if (rwBean.rightCount - it.totalRightCount > 0) {
                    val taskBean = TasksBean()
                    taskBean.type = TaskType.rw
                    taskBean.rwBean = rwBean
                    taskBean.totalRightCount = it.totalRightCount
                    tasks.add(taskBean)
                }
            }
            // The stored positions let the ticker in startTimeDown notify the matching rows.
            tasks.forEachIndexed { index, tasksBean ->
                tasksBean.position = index
            }
            // With no tasks, the adapter is told the shared list emptied and the old ticker stops.
            if (tasks.isNotEmpty()) {
                taskAdapter.setNewInstance(tasks)
                taskAdapter.notifyDataSetChanged()
                startTimeDown()
            } else {
                taskAdapter.notifyDataSetChanged()
                cancelTimeDown()
            }
        }
    }

    private fun updateUserInfo(it: UserMineBean?) {
        it?.let {
            // Shows the balance with a 元 suffix and also stores the id as a string through
            // UserHelper.setUserID.
            binding.tvCashMoney.text = "${it.balance.BigDecimal()()}元"
            binding.tvUserLevel.text = "Level ${it.lv}"
            binding.tvUserId.text = "ID：${it.id}"
            UserHelper.setUserID(it.id.toString())
        }
    }

    private fun updateOptions(options: MutableList<OptionsBean>?) {
        // A null or empty list leaves the current grid as it is.
        if (options != null && options.isNotEmpty()) {
            this.options = options
            // 如果有选中项，保持选中状态
            if (selectedPosition != -1 && selectedPosition < options.size) {
                this.options[selectedPosition].isSelected = true
            }
            withdrawAdapter?.setNewInstance(this.options)
            withdrawAdapter?.notifyDataSetChanged()
        }
    }

    /*---点击提现-----*/
    private fun submitWithdraw() {
        // Handles only the first selected option and then returns; with no selection the tip at
        // the end is shown. relateType 3 compares today's consecutive correct answers: needing 5
        // with 3 done shows "还需要连对 2 题". Other types compare the total correct count.
        options?.forEachIndexed { index, bean ->
            if (bean.isSelected) {
                userMine?.let {
                    if (bean.relateType == 3) {
                        if (it.todayContinuousRightCount >= bean.continuousRightCount) {
                            checkWithdrawCondition(it, bean)
                        } else {
                            showWithdrawTip("还需要连对 ${bean.continuousRightCount - it.todayContinuousRightCount} 题才能提现哦")
                        }
                    } else {
                        if (it.totalRightCount >= bean.rightCount) {
                            checkWithdrawCondition(it, bean)
                        } else {
                            showWithdrawTip("需要答对 ${bean.rightCount} 题才能提现哦")
                        }
                    }
                }
                return
            }
        }
        showWithdrawTip("请选择你要提现的金额")
    }

    fun loadAdThenWithdraw(
        index: Int,
        ads: List<ADRec25>?,
        optionId: Int,
        optionType: Int,
    ) {
        // Walks the ad list from index. With no ads, it hides the loading view and withdraws at
        // once. A shown ad triggers the withdrawal; an error or failed load moves on to the next
        // ad. Once index passes the end, the withdrawal runs without an ad: with two ads that both
        // fail, the calls go 0, 1, 2 and then userWithdraw.
        if (ads.isNullOrEmpty()) {
            showLoading(false)
            userWithdraw(optionId, optionType)
            return
        }
        if (index >= ads.size) {
            userWithdraw(optionId, optionType)
            return
        }
        // A new helper is created for each attempt and tied to the view lifecycle.
        val adAllHelper = AdAllHelper(lifecycleOwner = viewLifecycleOwner)
        adAllHelper.displayAd(
            requireActivity(),
            ads[index],
            adListener =
                object : AdAllListener {
                    override fun onAdShown() {
                        userWithdraw(optionId, optionType)
                    }

                    override fun onAdError(
                        msg: String?,
                        slotId: String?,
                    ) {
                        loadAdThenWithdraw(index + 1, ads, optionId, optionType)
                    }

                    override fun onAdLoadFailed(
                        error: String?,
                        source: String?,
                    ) {
                        loadAdThenWithdraw(index + 1, ads, optionId, optionType)
                    }

                    // Hides the loading view from checkWithdrawCondition once a reward video is
                    // cached.
                    override fun onRewardVideoCached() {
                        showLoading(false)
                    }
                },
        )
    }

    /*------分享-----*/
    fun shareToMoments(shareAppBean: ShareAppBean?) {
        // Copies title, content, url and icon into a ShareBean for the view model; a null bean
        // only shows the toast "数据异常".
        if (shareAppBean != null) {
            val shareBean =
                ShareBean().apply {
                    shareTitle = shareAppBean.title
                    shareContent = shareAppBean.content
                    shareUrl = shareAppBean.url
                    imgUrl = shareAppBean.icon
                }
            viewModel?.shareWxMoments(requireActivity(), shareBean)
        } else {
            ToastUtils.show("数据异常")
        }
    }

    fun shareToWx(shareAppBean: ShareAppBean?) {
        if (shareAppBean != null) {
            // Same mapping as shareToMoments, built with run, which returns the bean.
            val shareBean =
                ShareBean().run {
                    shareTitle = shareAppBean.title
                    shareContent = shareAppBean.content
                    shareUrl = shareAppBean.url
                    imgUrl = shareAppBean.icon
                    this
                }
            viewModel?.let { viewModel ->
                viewModel.shareWx(
                    requireActivity(),
                    shareBean,
                )
            }
        } else {
            ToastUtils.show("数据异常")
        }
    }

    fun showInviterLimitDialog(
        option: OptionsBean,
        userMineBean: UserMineBean,
        isShowShareRule: Boolean,
    ) {
        // The close action does nothing; the look action opens WebAct with the help URL and the
        // help title.
        childFragmentManager?.let {
            val d =
                WithdrawLimitDialog(option, userMineBean, isShowShareRule,
                    close = {},
                    look = {
                        startActivity(
                            WebAct.genIntent(
                                context,
                                getString(R.string.help_url),
                                getString(R.string.help),
                                null,
                                null,
                            ),
                        )
                    },
                )
            d.show(it, d::class.java.simpleName)
        }
    }

    fun checkWithdrawCondition(
        it: UserMineBean,
        optionsBean: OptionsBean,
    ) {
        // Checks run in this order and stop at the first shortfall: amount above balance, then
        // points above the user's points, then invite count. Only the invite shortfall asks the
        // limit dialog to show the share rule. For example, money 1 with balance 0.5 stops at the
        // first branch even if invites are also short. When all checks pass, a loading view is
        // shown and the ads picked from userWithdrawADList are tried from index 0.
        when {
            optionsBean.money > it.balance -> {
                showInviterLimitDialog(optionsBean, it, false)
            }

            optionsBean.points > it.points -> {
                showInviterLimitDialog(optionsBean, it, false)
            }

            optionsBean.invited_count > it.invited_count -> {
                showInviterLimitDialog(optionsBean, it, true)
            }

            else -> {
                showLoading(true)
                loadAdThenWithdraw(
                    0,
                    ADUtils.pickAds(SharedBaseInfo.instance.userWithdrawADList),
                    optionsBean.id,
                    optionsBean.optionType,
                )
            }
        }
    }

    fun showWithdrawTip(tip: String) {
        if (childFragmentManager != null) {
            var d = WithDrawTipDialog(tip)
            d.show(childFragmentManager, d::class.java.simpleName)
        } else {
            ToastUtils.show(tip)
        }
    }

    /**
     * Every button here needs login; a tap on any of them while logged out posts a login event
     * instead.
     */
    override fun onClick(v: View?) {
        if (UserHelper.isLogin()) {
            when (v?.id) {
                R.id.bt_goto_withdraw -> {
                    submitWithdraw()
                }

                R.id.tv_withdraw_history -> {
                    AnkoInternals.internalStartActivity(requireActivity(), WithDrawHistroyAct::class.java, arrayOf())
                }

                R.id.iv_setting -> {
                    AnkoInternals.internalStartActivity(requireActivity(), SettingAct::class.java, arrayOf())
                }

                R.id.iv_share -> {
                    // Built from the stored shareAppBean; the cancel action does nothing.
                    val dialog =
                        ShareAppDialog(
                            SharedBaseInfo.instance.shareAppBean,
                            object : ShareAppListener {
                                override fun onShareMoments(shareAppBean: ShareAppBean) {
                                    shareToMoments(shareAppBean)
                                }

                                override fun onShareWeChat(shareAppBean: ShareAppBean) {
                                    shareToWx(shareAppBean)
                                }

                                override fun cancel() {
                                }
                            },
                        )
                    dialog.show(
                        childFragmentManager,
                        ShareAppDialog::class.java.simpleName,
                    )
                }

                //邀请码兑换
                R.id.tv_inviter -> {
                    AnkoInternals.internalStartActivity(requireActivity(), InviteCodeAct::class.java, arrayOf())
                }
                //邀请码兑换提现
                R.id.tv_exchange_inviter -> {
                    // Passes the balance and the points in units of 100 as extras named "balance"
                    // and "points". Does nothing before the first user data arrives.
                    userMine?.let {
                        AnkoInternals.internalStartActivity(
                            requireActivity(),
                            CashExchangeAct::class.java,
                            arrayOf("balance" to it.balance.BigDecimal()()) + arrayOf("points" to (it.points / 100).toString()),
                        )
                    }
                }
            }
        } else {
            LiveEventBus.get<LoginEvent>("login").post(
                LoginEvent(0),
            )
        }
    }

    /**
     * Showing the fragment reloads user data and the avatar. Hiding it stops the task ticker,
     * which updateTasks starts again after the next reload.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // isAdded, not isVisible: the fragment library calls onHiddenChanged(false) before it makes the view visible.
            if (isAdded) {
                logChunked("dev------minfragment isVisible")
                viewModel?.userMine()
                refreshHeader()
            }
        } else {
            cancelTimeDown()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads user data and the avatar each time the fragment resumes.
        viewModel?.userMine()
        refreshHeader()
    }

    fun userWithdraw(
        id: Int,
        optionType: Int,
    ) {
        // Hides the loading view shown for the ad step. Senior collection is switched on before
        // getToken and off right after the call returns. The view model is called only when a
        // non-null token arrives. Success and error both reload user data so the balance and
        // options update.
        showLoading(false)
        WatchMan.setSeniorCollectStatus(true)
        WatchMan.getToken(
            object : GetTokenCallback {
                override fun onResult(
                    code: Int,
                    msg: String?,
                    token: String?,
                ) {
                    token?.let {
                        viewModel?.withdrawalApply(id, optionType, it, successCallBack = {
                            viewModel?.userMine()
                        }, errorCallBack = {
                            viewModel?.userMine()
                        })
                    }
                }
            },
        )
        WatchMan.setSeniorCollectStatus(false)
    }

    override fun initView(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Views and adapters are set up before observing, because the observer uses taskAdapter
        // and the bindings; then the first load is requested.
        initView()
        refreshHeader()
        observeViewModel()
        viewModel?.userMine()
    }

    override fun refreshData() {
        // Reloads only the user data; the avatar is not refreshed here.
        viewModel?.userMine()
    }

    /**
     * Looked up through getViewModel on every access instead of being cached in a field.
     */
    override val viewModel: MineViewModel? get() = getViewModel(MineViewModel::class.java)
}
