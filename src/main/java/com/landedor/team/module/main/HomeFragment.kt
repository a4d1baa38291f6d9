/*
 * Runs the quiz screen. Each question arrives through the view model's questionNextBean LiveData
 * and goes to showQuestion, which updates balance, lottery, continuous-right and daily-withdraw
 * displays and then picks a renderer from gameData.type. For the "game" type, a 6×8 grid of
 * IdiomPositionBean cells is built; option taps go through initAnswerListener and
 * revealNeighbours, and the answers are submitted through answerQuestion only once every answer
 * cell is right. Other types submit the tapped option at once. answerAfter either fetches the next
 * question or first runs interval ads through loadAdInterval, and loadAdThenReward chains ads
 * before rewardOrResurrect. Background music (AudioManager) and the question voice (own
 * MediaPlayer) pause and resume with the lifecycle and hidden state.
 */
package com.landedor.team.module.main

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.NetworkUtils
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landedor.team.R
import com.landedor.team.ad.helper.ADUtils
import com.landedor.team.ad.helper.AdAllHelper
import com.landedor.team.ad.helper.AdAllListener
import com.landedor.team.audio.AudioManager
import com.landedor.team.base.LoginEvent
import com.landedor.team.base.SwitchFragment
import com.landedor.team.base.VMBaseFragment
import com.landedor.team.bean.ADRec25
import com.landedor.team.bean.ContinuousRightBean
import com.landedor.team.databinding.FragmentHomeBinding
import com.landedor.team.extenstions.launchCatch
import com.landedor.team.module.dialog.AnswerShenheDialog
import com.landedor.team.module.dialog.ReAnswerDialog
import com.landedor.team.module.dialog.ReloadDialog
import com.landedor.team.module.dialog.UserEveryDayWithdrawDialog
import com.landedor.team.module.main.adapter.AnswerAdapter
import com.landedor.team.module.main.adapter.QuestionAdapter
import com.landedor.team.module.main.bean.AnswerBean
import com.landedor.team.module.main.bean.AnswerStatus
import com.landedor.team.module.main.bean.AnswerType
import com.landedor.team.module.main.bean.GameDataBean
import com.landedor.team.module.main.bean.IdiomPositionBean
import com.landedor.team.module.main.bean.QuestionNextBean
import com.landedor.team.module.main.bean.UserHelper
import com.landedor.team.module.main.bean.WithDrawDailyBean
import com.landedor.team.module.main.bean.WithdrawalOpetionBean
import com.landedor.team.module.main.viewmodel.HomeViewModel
import com.landedor.team.module.utils.ClickHelper
import com.landedor.team.module.web.WebAct
import com.landedor.team.sp.SharedBaseInfo
import com.landedor.team.user.UserCenter
import com.landedor.team.utils.ext.BigDecimal
import com.landedor.team.utils.logChunked
import com.landedor.team.extenstions.getViewModel
import com.landedor.team.utils.viewbindingdelegate.viewBinding
import com.kingja.loadsir.core.LoadService
import kotlin.math.abs

//答题
class HomeFragment : VMBaseFragment<HomeViewModel>(R.layout.fragment_home), View.OnClickListener {

    /**
     * Created in initViews over idiomPositions and null before that, so every use goes through a
     * safe call.
     */
    private var questionAdapter: QuestionAdapter? = null
    /**
     * Shares the answers list, which showQuestion refills in place before reattaching this
     * adapter.
     */
    internal var answerAdapter: AnswerAdapter? = null

    /**
     * Set by showQuestion and the show* renderers. revealNeighbours reads its isAallRight flag,
     * and answerQuestion needs its id, so a question must be loaded first.
     */
    private var gameData: GameDataBean? = null //游戏题数据
    /**
     * Non-null once any question has been shown. onHiddenChanged and onResume restart background
     * music only when it is set.
     */
    internal var questionNext: QuestionNextBean? = null //当前题目数据
    private val binding: FragmentHomeBinding by viewBinding(FragmentHomeBinding::bind)

    /**
     * Created lazily by playAudio and reused, then released and nulled in onDestroyView.
     */
    internal var mediaPlayer: MediaPlayer? = null //题目语音播放器
    /**
     * Holds the position pauseAudio saved. showQuestion resets it to 0 for every new question.
     */
    internal var playbackPosition = 0

    /**
     * Becomes true on the first withdrawal-option emission. While false, onHiddenChanged requests
     * the options again each time the fragment is shown.
     */
    private var withdrawalOptionsLoaded = false

    var loadService: LoadService<Any>? = null

    /**
     * Holds the 48 grid cells after showGameQuestion adds them in order 0..47, so a cell's list
     * index equals its positon and can be passed straight to notifyItemChanged.
     */
    private var idiomPositions: MutableList<IdiomPositionBean> = mutableListOf() //作为填空的数据
    /**
     * Backing list of answerAdapter, cleared and rebuilt for each question.
     */
    private var answers: MutableList<AnswerBean> = mutableListOf() //答案选项
    /**
     * Replaced on each emission. showQuestion scans it in list order for the first tier above the
     * balance.
     */
    private var withdrawalOptions: MutableList<WithdrawalOpetionBean> = mutableListOf()//提现选项

    /**
     * Empty until withDrawDailyBeanList emits. While empty, updateWithdrawProgress requests it and
     * showDailyWithdrawDialog does nothing.
     */
    private var withDrawDailyList: MutableList<WithDrawDailyBean> = mutableListOf()//每日累计提现数据
    /**
     * initView overwrites this default with a random track. randomBackgroundRes compares against
     * it to avoid repeating the current track.
     */
    var backgroundMusicRes = R.raw.home_bg_01
    /**
     * Reset to false for each question. onResume replays the question voice only while it is
     * false.
     */
    internal var answered = false

    //游戏类型
    private var questionType = ""

    /**
     * Stays null until the first non-null emission. refreshData requests it only while it is null,
     * and updateContinuousRightTip does nothing until then.
     */
    private var continuousRightList: List<ContinuousRightBean>? = null//连续答对UI数据


    /**
     * Tab changes are posted as an index on the "SwitchFragment" LiveEventBus channel; this
     * fragment does not navigate itself.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            //抽奖机会
            R.id.la_luck_draw, R.id.iv_luck_draw -> {
                // Index 1 is the lottery page. The withdraw and continuous-right entries both go
                // to index 4, the mine page.
                LiveEventBus.get<SwitchFragment>("SwitchFragment")
                    .post(SwitchFragment(1))
            }
            R.id.tv_change_music_bg -> {
                // randomBackgroundRes never returns the track now playing, so every tap audibly
                // changes the music.
                backgroundMusicRes = randomBackgroundRes()
                AudioManager.getRawResInstance().playRawRes(requireContext(), backgroundMusicRes)
            }
            R.id.tv_right_tip -> {
                LiveEventBus.get<SwitchFragment>("SwitchFragment")
                    .post(SwitchFragment(4))
            }
            //提现
            R.id.tv_withdraw -> {
                LiveEventBus.get<SwitchFragment>("SwitchFragment")
                    .post(SwitchFragment(4))
            }
            //每日累计提现
            R.id.tv_every_withdraw_money_progress, R.id.iv_every_withdraw_money -> {
                // Opens only after the daily tiers have loaded; see showDailyWithdrawDialog.
                showDailyWithdrawDialog()
            }
        }
    }

    /**
     * Looked up on every access and nullable, which is why all view-model calls in this class use
     * safe calls.
     */
    override val viewModel: HomeViewModel?
        get() = getViewModel(HomeViewModel::class.java)


    /**
     * Example: the first tier with status 0 has rightCount 10. With todayRightCount 4 it shows "4
     * / 10"; with 12 the display is capped at "10 / 10". A status-1 tier always shows as full. If
     * no tier has status 0 or 1, the text keeps its previous value.
     */
    private fun updateWithdrawProgress(data: QuestionNextBean) {

        if (withDrawDailyList.size == 0) {
            // Only requests the tiers here. The text is filled on a later question, after the
            // observer has stored the list.
            viewModel?.withDrawDaily()
        } else {

            withDrawDailyList.forEach {
                it.todayRightCount = data.todayRightCount
            }

            // Persisted after the counts are copied, so the stored tiers carry today's right count
            // as well.
            UserCenter.saveWithDrawDailyList(withDrawDailyList)
            //找到第一个未领取或已领取的档位，显示当前答对进度
            withDrawDailyList.forEach {
                if (it.status == 0) {

                    if (data.todayRightCount > it.rightCount) {
                        binding.tvEveryWithdrawMoneyProgress.text =
                            "${it.rightCount} / ${it.rightCount}"
                    } else {
                        binding.tvEveryWithdrawMoneyProgress.text =
                            "${data.todayRightCount} / ${it.rightCount}"
                    }
                    // Returning here ends the method, so only the first status-0 or status-1 tier
                    // in list order drives the text.
                    return
                } else if (it.status == 1) {
                    binding.tvEveryWithdrawMoneyProgress.text =
                        "${it.rightCount} / ${it.rightCount}"
                    return
                }
            }


        }
    }

    /**
     * Works from the list loaded by an earlier continuousRight request. showQuestion calls this
     * before asking for fresh data, so the tip reflects the previous response. Example: the lowest
     * claimable tier needs 5 and todayContinuousRight is 3, so the tip reads "再答对 2题 … 可提现
     * <valCount>元". At 5 or more, only the withdrawable amount is shown.
     */
    private fun updateContinuousRightTip(questionNextBean: QuestionNextBean) {

        if (SharedBaseInfo.instance.isShenHe) {
            //审核时不显示
            return
        }

        if (continuousRightList != null) {
            // Sorted ascending, so the first status-0 entry found below is the claimable tier with
            // the smallest target.
            var continuousRightLists = continuousRightList!!.sortedBy { it.rightCount }
            var hasClaimable=false
            continuousRightLists.forEach {
                if(it.status == 0){//可领取
                    hasClaimable=true
                }
            }
            // Only status 0 counts as claimable. With none left, the tip is hidden and not
            // rebuilt.
            if (!hasClaimable) {
                //连续答对已经全部领取完了
                binding.tvRightTip.visibility = View.GONE
                return
            }
            binding.tvRightTip.visibility = View.VISIBLE
            continuousRightLists.forEach {
                if (it.status == 0) {
                    var text: String
                    //   总共要答几题  -   已经答对的
                    val needContinuousRight = it.rightCount - questionNextBean.todayContinuousRight

                    // Zero or below means the streak already meets this tier's target.
                    if (needContinuousRight <= 0) {
                        //显示 可提现 xxx
                        text =
                            "<font color=#3A302B>可提现</font><font color=#F47263 size=20px> " + (
                                it.valCount
                            ).BigDecimal()() + " 元</font>"
                    } else {
                        text =
                            "<font color=#3A302B>再答对</font><font color=#F47263 size=12px> $needContinuousRight" +
                                "题</font><br><font color=#3A302B>可提现</font><font color=#F47263 size=20px>" +
                                it.valCount.BigDecimal()() + "元" +
                                "" +
                                "</font>"
                    }
                    // Html.fromHtml turns the font tags into coloured spans. The return stops at
                    // the first claimable tier.
                    binding.tvRightTip.text = Html.fromHtml(text)
                    return
                }
            }
        }
    }

    //显示图片问题
    private fun showPicQuestion(data: GameDataBean) {
        // Used for the pic, emoji and blank types: only the image view stays visible, and the
        // image is loaded with Glide using centerCrop.
        gameData = data
        binding.rlQuestion.setBackgroundResource(R.mipmap.ic_question_inner_bg)
        binding.ivQustion.visibility = View.VISIBLE
        binding.recyclerViewQuetion.visibility = View.GONE
        binding.tvQuestion.visibility = View.GONE
        Glide.with(this).load(data.picUrl).centerCrop().into(binding.ivQustion)
    }

    //显示文字问题
    private fun showTextQuestion(gameDataBean: GameDataBean) {

        // Passes an empty string when the question has no audio URL.
        AudioManager.getUrlInstance().requestPlay(gameDataBean.audioUrl ?: "")
        //背景图片
        binding.rlQuestion.setBackgroundResource(R.mipmap.ic_question_inner_bg)
        gameData = gameDataBean
        binding.ivQustion.visibility = View.GONE
        binding.recyclerViewQuetion.visibility = View.GONE
        binding.tvQuestion.visibility = View.VISIBLE
        binding.tvQuestion.text = gameDataBean.ques
        // Starts the looping question voice through this fragment's own MediaPlayer.
        playAudio(gameDataBean)
    }

    /**
     * Example of the lottery block: totalRightCount 37, no rw set. The bar gets max 100 and
     * progress 37, the label reads "37/100" and the tip says 63 more. At 100 or more, the
     * congratulation text is shown instead.
     */
    private fun showQuestion(it: QuestionNextBean) {
        val playerA = AudioManager.getRawResInstance().playerA
        //背景音乐没有在播放时，开始播放
        if (playerA == null || playerA?.isPlaying == false) {
            AudioManager.getRawResInstance().playRawRes(requireContext(), backgroundMusicRes)
        }
        updateContinuousRightTip(it)
        updateConfigSystem()
        // The response lands in continuousRightList and feeds the tip for the next question.
        viewModel?.continuousRight()
        // Cleared before rendering, so lifecycle callbacks treat this as a fresh, unanswered
        // question.
        answered = false
        playbackPosition = 0
        questionNext = it
        binding.tvWithdrawMoney.text = it.balance.BigDecimal()() + "元"
        binding.tvCorrectQuestionNum.text = "答对：" + it.totalRightCount
        binding.tvMultiQueionNum.text = it.todayContinuousRight.toString()

        val totalRightCount = it.totalRightCount
        val rw = it.gameData.rw
        //默认是100
        val rightCount = rw?.rightCount ?: 100

        binding.pbMulitQuestion.max = rightCount
        binding.pbMulitQuestion.progress = totalRightCount
        binding.tvLuckDrawNum.text = "$totalRightCount/$rightCount"

        if (totalRightCount >= rightCount) { //达到可以抽奖的
            binding.tvQuetionProgress.text = "恭喜获得抽奖机会，快去抽取吧"
        } else {
            var str =
                "<font color=#ffffff>继续猜对</font>" +
                        "<font color=#F64B96>" + (rightCount - totalRightCount) + "</font>" +
                        "<font color=#ffffff>道题，就可再次抽奖噢~</font>"
            binding.tvQuetionProgress.text = Html.fromHtml(str)
        }

        val gameDataBeans = it.gameData
        // Falls back to an empty string when the server sends no type.
        questionType = gameDataBeans.type ?: ""
        gameData = gameDataBeans


        //成语填空
        idiomPositions.clear()
        // A type not listed here changes no question view, but its options are still built below.
        when (gameDataBeans.type) {
            "question" -> {
                showTextQuestion(gameDataBeans)
            }

            "game" -> {
                showGameQuestion(gameDataBeans)
            }

            //加载图片
            "pic" -> {
                showPicQuestion(gameDataBeans)
            }
            //emoji表情
            "emoji" -> {
                showPicQuestion(gameDataBeans)
            }
            //blank图片填空
            "blank" -> {
                showPicQuestion(gameDataBeans)
            }
        }

        answers.clear()
        // Each raw option becomes an AnswerBean tagged with the question's type string.
        gameDataBeans.answers?.forEach { item ->
            val answer = AnswerBean()
            answer.type = "${gameDataBeans.type}"
            answer.desc = "$item"
            answers.add(answer)
        }

        updateWithdrawProgress(it)
        // A fresh horizontal layout manager is set for every question. Reattaching the adapter
        // makes it bind the refilled answers list.
        binding.recyclerAnswer.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerAnswer.adapter = answerAdapter

        binding.tvCurrentQuestion.text = "第" + gameDataBeans.quesNum + "题"
        // Example: balance 0.3 and options 0.5 and 1. The first option above the balance is 0.5,
        // so the tip reads "再赚 0.2 元 提现 0.5 元". If no option exceeds the balance, the tip text and
        // the saved question are left as they were.
        for (i in (withdrawalOptions.indices)) {
            //寻找 刚超过余额的 按钮 既多赚xx元，就可以提现xx元
            val withdrawalOpetionBean = withdrawalOptions[i]
            if (it.balance < withdrawalOpetionBean.money) {
                val str =
                    "<font color=#3A302B>再赚</font>" + "<font color=#F47263 size=12px> " + (
                        withdrawalOpetionBean.money - it.balance
                    ).BigDecimal()() + " 元</font>" +
                            "<br><font color=#3A302B>提现</font><font color=#F47263 size=20px> " + (
                        withdrawalOpetionBean.money
                    ).BigDecimal()() + " 元" +
                            "" +
                            "</font>"
                it.makeMoreTip = str
                binding.tvMoreMakeMoney.text = Html.fromHtml(str)
                UserCenter.saveQuestionNext(it)
                // Leaves showQuestion entirely, which is why this loop comes last.
                return
            }
        }

    }

    //成语填字游戏
    fun showGameQuestion(gameDataBean: GameDataBean) {
        // Builds a full 6×8 grid of blank cells, then overlays the server cells by index y*8+x.
        // Example: x=3, y=2 gives index 19.
        binding.ivQustion.visibility = View.GONE
        binding.tvQuestion.visibility = View.GONE
        binding.recyclerViewQuetion.visibility = View.VISIBLE
        // Clears the question background so it is not drawn behind the grid.
        binding.rlQuestion.setBackgroundResource(0)
        idiomPositions.clear()
        for (i in 0..47) { //6行 x 8列= 48
            var positionBean = IdiomPositionBean("", 0, 0, false)
            positionBean.positon = i
            idiomPositions.add(positionBean)
        }
        //6行X8列
        gameDataBean.idiomPosition?.forEach {
            it.positon = it.y * 8 + it.x //行数*8+列数
            //找到相同位置的格子，更新显示数据
            idiomPositions.find { idiomPositionB -> it.positon == idiomPositionB.positon }
                .apply {
                    this?.desc = it.desc
                    this?.x = it.x
                    this?.y = it.y
                    this?.isAnswer = it.isAnswer
                }
        }
        binding.recyclerViewQuetion.visibility = View.VISIBLE
        //默认打开 第一个答案
        val firstAnswerItem = idiomPositions.find { it.isAnswer }
        firstAnswerItem?.answerStatus = AnswerStatus.selected_unanswer
        logChunked("xyz----获取到第一个" + firstAnswerItem)
        // Passes the same list object the adapter was built with, then forces a full rebind.
        questionAdapter?.setNewInstance(idiomPositions)
        questionAdapter?.notifyDataSetChanged()

    }

    private fun initObservers() {
        // All observers are bound to viewLifecycleOwner, so they are registered again for each new
        // view and dropped when it is destroyed.
        viewModel?.let { viewMode ->
            viewMode.questionRewardAdditionBean.observe(viewLifecycleOwner, DoubleSuccessObserver(this))
            viewMode.continuousRightBeanList.observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    // A null emission keeps the previously loaded list.
                    continuousRightList = it
                }

            })
            viewMode.questionNextBean.observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    // Each non-null emission re-renders the whole screen for that question.
                    showQuestion(it)
                }
            })
            viewMode.answerCallBean.observe(viewLifecycleOwner, AnswerCallObserver)
        }


        //提现
        viewModel?.withdrawalOpetionList?.observe(viewLifecycleOwner, Observer {
            withdrawalOptionsLoaded = true
            withdrawalOptions.clear()
            withdrawalOptions.addAll(it)
        })
        viewModel?.loginBean?.observe(viewLifecycleOwner, Observer { })
        //每日提现
        viewModel?.withDrawDailyBeanList?.observe(viewLifecycleOwner, Observer {
            // A null emission leaves the existing tiers untouched.
            it?.let {
                withDrawDailyList.clear()
                withDrawDailyList.addAll(it)
            }
        })


    }

    private fun initViews() {
        binding.tvWithdraw.setOnClickListener(this)
        binding.tvMoreMakeMoney.setOnClickListener(this)
        //每日累计提现
        binding.ivEveryWithdrawMoney.setOnClickListener(this)
        binding.tvEveryWithdrawMoneyProgress.setOnClickListener(this)
        //抽奖机会
        binding.ivLuckDraw.setOnClickListener(this)
        binding.laLuckDraw.setOnClickListener(this)
        //连续答对提示
        binding.tvRightTip.setOnClickListener(this)

        binding.ivEveryWithdrawMoney.setOnClickListener(this)
        //切换音乐
        binding.tvChangeMusicBg.setOnClickListener(this)

        // Span count 8 matches the grid's 8 columns, so adapter index y*8+x lands on row y, column
        // x.
        binding.recyclerViewQuetion.layoutManager =
            GridLayoutManager(context, 8, GridLayoutManager.VERTICAL, false)
        // The adapter keeps a reference to idiomPositions. Later clear and add calls change the
        // same list, followed by notify calls.
        questionAdapter = QuestionAdapter(idiomPositions)
        binding.recyclerViewQuetion.adapter = questionAdapter
        // Only answer cells that are not yet right respond. An unselect cell takes over from the
        // first open cell, an error cell goes back to an empty open box, and a cell that is
        // already right is ignored.
        questionAdapter?.setOnItemClickListener { adapter, view, position ->
            if (ClickHelper.isFastClick()) return@setOnItemClickListener
            val clickedItem = idiomPositions[position]
            if (!clickedItem.isAnswer) return@setOnItemClickListener
            if (clickedItem.answerStatus == AnswerStatus.unselect || clickedItem.answerStatus == AnswerStatus.selected_unanswer || clickedItem.answerStatus == AnswerStatus.selected_answer_error) {
                if (clickedItem.answerStatus == AnswerStatus.unselect) {
                    //把已打开的答案框关闭(1转为0)，再打开当前点击的答案框
                    val showOpenItems =
                        idiomPositions
                            .filter { f -> f.desc.isNotBlank() } //有填空数据
                            .filter { f -> f.answerStatus == AnswerStatus.selected_unanswer || f.answerStatus == AnswerStatus.selected_answer_error } //开着的 答案框
                    // If no box is open, the tap is ignored, so at most one box is ever opened
                    // this way.
                    if (showOpenItems.isEmpty()) return@setOnItemClickListener
                    showOpenItems.first().answerStatus = AnswerStatus.unselect
                    questionAdapter?.notifyItemChanged(
                        showOpenItems.first().positon
                    )
                    clickedItem.answerStatus = AnswerStatus.selected_unanswer
                    questionAdapter?.notifyItemChanged(clickedItem.positon)
                } else if (clickedItem.answerStatus == AnswerStatus.selected_answer_error) {
                    clickedItem.answerStatus =
                        AnswerStatus.selected_unanswer //之前显示红色 的答案 再次恢复为正常状态
                    questionAdapter?.notifyItemChanged(clickedItem.positon)
                }
            }
        }

        // Must be created before initAnswerListener, which sets this adapter's clickListener.
        answerAdapter = AnswerAdapter(answers)
        initAnswerListener()

        // In isShenHe mode the lottery and its progress text are hidden.
        if (SharedBaseInfo.instance.isShenHe) {
            binding.groupShenhe.visibility = View.GONE
            //隐藏 抽奖机会
            binding.llLottery.visibility = View.GONE
            binding.tvQuetionProgress.visibility = View.GONE
        } else {
            binding.tvQuetionProgress.visibility = View.VISIBLE
            binding.groupShenhe.visibility = View.VISIBLE
            binding.llLottery.visibility = View.VISIBLE
        }



        // A single tap on the help area opens the help_url page in WebAct.
        binding.viewHelp.setOnSingleTapUp({
            startActivity(
                WebAct.genIntent(
                    context,
                    getString(R.string.help_url),
                    getString(R.string.help),
                    null,
                    null
                )
            )
        })
    }


    /**
     * 答对一格后，检查同列(pos=0)或同行(pos=1)中相邻的格子：相邻格有内容，且该方向 3 格内的答案格
     * 都已答对时，把该方向的格子和当前格标为正确。
     * 所有答案格都答对后提交答案，否则打开下一个未答对的答案格。
     */
    @Synchronized
    fun revealNeighbours(
        current: IdiomPositionBean,
        item: AnswerBean,
        pos: Int,
        allList: MutableList<IdiomPositionBean>
    ) {
        // Once the puzzle is complete, later calls stop here. This is why the row pass that
        // follows a column pass which already submitted does nothing.
        if (gameData?.isAallRight == true) {
            return//已经全部填充完了，不再执行接下来的
        }

        if (parentFragmentManager == null) return

        if (pos == 0) {
            // Cells in the same column, blank filler cells included. The previous and next cells
            // below are the ones directly above and below.
            val curList = allList.filter { it.x == current.x && it.y != current.y }
            if (curList.isEmpty()) return
            val prevCell =
                curList.find { current.y - 1 == it.y } //上面相邻的一格
            var nextCell = curList.find { current.y + 1 == it.y }
            prevCell?.let { prev ->
                if (prev.desc.isNotEmpty()) {

                    // Takes up to three cells above. Example: current y=4 gives cells at y=1, 2
                    // and 3.
                    var list = curList.filter { g ->
                        g.y < current.y && abs(current.y - g.y) <= 3
                    }
                    if (list.isEmpty()) return@let
                    list = list.filter { it.desc.isNotBlank() }
                    // Any answer cell in that span that is still unsolved blocks the reveal in
                    // this direction.
                    val hasUnsolvedAnswer = list.any { it.isAnswer && !it.isRight }

                    if (!hasUnsolvedAnswer) {
                        for (cell in list) {
                            // Only non-answer cells are marked here, because answer cells become
                            // right only through a correct option tap.
                            if (!cell.isRight && !cell.isAnswer) {
                                if (cell.desc.isNotBlank()) {
                                    cell.isRight = true
                                    questionAdapter?.notifyItemChanged(cell.positon)
                                }
                            }
                        }
                        // The current cell was already set right by the caller, so this normally
                        // does not fire.
                        if (!current.isRight) {
                            current.isRight = true
                            questionAdapter?.notifyItemChanged(current.positon)
                        }
                    }
                }
            }
            // Same check for up to three cells below the current one.
            if (nextCell != null && nextCell.desc.isNotEmpty()) {

                run currentBlock@{
                    var list = curList.filter { g ->
                        g.y > current.y && abs(current.y - g.y) <= 3
                    }
                    if (list.isEmpty()) return@currentBlock
                    list = list.filter { it.desc.isNotBlank() }
                    val hasUnsolvedAnswer = list.any { it.isAnswer && !it.isRight }

                    if (!hasUnsolvedAnswer) {
                        for (cell in list) {
                            if (!cell.isRight && !cell.isAnswer) {
                                if (cell.desc.isNotBlank()) {
                                    cell.isRight = true
                                    questionAdapter?.notifyItemChanged(cell.positon)

                                }
                            }
                        }
                        if (!current.isRight) {
                            current.isRight = true
                            questionAdapter?.notifyItemChanged(current.positon)
                        }
                    }
                }
            }
        } else { //同一行
            // Row pass: the same steps as the column pass, using x instead of y.
            val curList = allList.filter { it.y == current.y && it.x != current.x }
            if (curList.isEmpty()) return
            var prevCell = curList.find { current.x - 1 == it.x }
            var nextCell = curList.find { current.x + 1 == it.x }
            prevCell?.let { prev ->
                if (prev.desc.isNotEmpty()) {

                    // Example: current x=5 gives cells at x=2, 3 and 4.
                    var list = curList.filter { g ->
                        g.x < current.x && abs(current.x - g.x) <= 3
                    }
                    if (list.isEmpty()) return@let
                    list = list.filter { it.desc.isNotBlank() }

                    val hasUnsolvedAnswer = list.any { it.isAnswer && !it.isRight }
                    if (!hasUnsolvedAnswer) {
                        for (cell in list) {
                            if (!cell.isRight && !cell.isAnswer) {
                                if (cell.desc.isNotBlank()) {
                                    cell.isRight = true
                                    questionAdapter?.notifyItemChanged(cell.positon)
                                }
                            }
                        }
                        if (!current.isRight) {
                            current.isRight = true
                            questionAdapter?.notifyItemChanged(current.positon)
                        }
                    }
                }
            }
            if (nextCell != null && nextCell.desc.isNotEmpty()) {
                run currentLocalBlock@{
                    // Up to three cells to the right of the current one.
                    var list = curList.filter { g ->
                        g.x > current.x && abs(current.x - g.x) <= 3
                    }
                    if (list.isEmpty()) return@currentLocalBlock
                    list = list.filter { it.desc.isNotBlank() }

                    val hasUnsolvedAnswer = list.any { it.isAnswer && !it.isRight }
                    if (!hasUnsolvedAnswer) {
                        for (cell in list) {
                            if (!cell.isRight && !cell.isAnswer) {
                                if (cell.desc.isNotBlank()) {
                                    cell.isRight = true
                                    questionAdapter?.notifyItemChanged(cell.positon)
                                }
                            }

                        }
                        if (!current.isRight) {
                            current.isRight = true
                            questionAdapter?.notifyItemChanged(current.positon)
                        }
                    }
                }
            }
        }

        // This global check runs after either pass and decides whether to submit or to open the
        // next box.
        var list = allList.filter { it.desc.isNotBlank() }
        val unsolvedAnswers =
            list.filter { it.isAnswer && !it.isRight }  //还没有答对的答案格
        if (unsolvedAnswers.isEmpty()) { //答案格全部答对
            for (cell in list) {
                if (!cell.isRight) {
                    cell.isRight = true
                    questionAdapter?.notifyItemChanged(cell.positon)
                }
            }
            // Set before submitting, so any further call returns at the top.
            gameData?.isAallRight = true
            //获取所有答案的文本，以,分隔
            var sb = StringBuilder()
            list.forEach {
                if (it.isAnswer) {
                    sb.append(it.desc).append(",")
                }
            }
            val res = sb.substring(0, sb.length - 1)
            // Here pos carries the direction value (0 or 1), not an adapter position.
            answerQuestion(item, pos, res)
        } else { //还有没答对的答案格时，打开其中第一个（当前格除外）
            // Opens the first unsolved answer cell in grid order, leaving the current cell out.
            val filterList = unsolvedAnswers.filter {
                it.isAnswer && it.positon != current.positon
            }
            if (filterList.isEmpty()) return
            val firstItem = filterList.first()
            val showOpenItem =
                idiomPositions.find { firstItem.positon == it.positon }
            if (showOpenItem != null) {
                showOpenItem.answerStatus = AnswerStatus.selected_unanswer
                questionAdapter?.notifyItemChanged(showOpenItem.positon)
            }
        }
    }

    //答题
    fun answerQuestion(item: AnswerBean?, pos: Int, desc: String) {

        // Not logged in: posts on the "login" channel and returns. The answer is not resent after
        // login.
        if (!UserHelper.isLogin()) {
            LiveEventBus.get<LoginEvent>("login")
                .post(LoginEvent(0)) // 只负责触发登陆
            return
        }

        val isConnected = NetworkUtils.isConnected()
        // No network: the dialog's retry calls this method again with the same arguments, so the
        // login and network checks run again.
        if (!isConnected) {
            //弹窗显示无网络，点击重试后，执行answerquestion
            childFragmentManager?.let {
                ReAnswerDialog {
                    answerQuestion(item, pos, desc)
                }.show(it, ReAnswerDialog::class.java.simpleName)
            }
            return
        }
        // The result goes to HomeAnswerListener. The trailing lambda shows the same retry dialog.
        // gameData must be non-null here.
        viewModel?.answer(gameData?.id!!, desc, HomeAnswerListener(this, item, pos, desc)) {
            ReAnswerDialog {
                answerQuestion(item, pos, desc)
            }.show(childFragmentManager, ReAnswerDialog::class.java.simpleName)
        }
    }

    //答题后：按间隔插播广告，或直接获取下一题
    fun answerAfter() {
        val sharedBaseInfo = SharedBaseInfo.instance
        if (!sharedBaseInfo.openAD) {
            viewModel?.getQuestioNext {
                showReloadDialog(true)
            }
        } else {
            // The counter advances only while ads are enabled.
            sharedBaseInfo.questionNum = sharedBaseInfo.questionNum + 1
            // questionNum is stored in SharedBaseInfo, so the count carries on between questions.
            // Example: interval 3 shows an ad after answers 3, 6, 9…
            if (sharedBaseInfo.questionNum % sharedBaseInfo.questionInterval == 0) {
                // Loading stays visible until the ad chain reaches its end.
                showLoading(true)
                val list =
                    ADUtils
                        .pickAds(sharedBaseInfo.answerIntervalADList)
                loadAdInterval(0, list)
            } else {
                viewModel?.getQuestioNext {
                    showReloadDialog(true)
                }
            }
        }

    }

    fun loadAdInterval(pos: Int, list: List<ADRec25>?) {
        if (parentFragmentManager == null) {
            showLoading(false)
            return
        }
        // No ads to show: hides loading and moves straight on to the next question.
        if (list == null || list.isEmpty()) {
            showLoading(false)
            viewModel?.getQuestioNext {
                showReloadDialog(true)
            }
            return
        }

        if (pos < list.size) {
            // A new AdAllHelper is made for each ad, tied to the view lifecycle. AdLoadListener
            // receives the index and list for this step.
            val adAllHelper = AdAllHelper(viewLifecycleOwner)
            val item = list[pos] //使用list获取每条数据
            adAllHelper.displayAd(requireActivity(),
                item,
                adListener = AdLoadListener(this, pos, list))

        } else {
            //显示完了
            showLoading(false)
            viewModel?.getQuestioNext {
                showReloadDialog(true)
            }
        }

    }


    //答题复活和领取奖励
    fun loadAdThenReward(pos: Int, list: List<ADRec25>?, type: Int, desc: String) {
        if (parentFragmentManager == null) {
            showLoading(false)
            return
        }

        //没有广告，直接领取
        if (list == null || list.isEmpty()) {
            // With no ads, the reward or resurrection happens at once.
            rewardOrResurrect(pos, list, type, desc)
            return
        }

        if (pos < list.size) {
            val adAllHelper = AdAllHelper(viewLifecycleOwner)
            val item = list[pos]
            adAllHelper.displayAd(requireActivity(), item, adListener = object : AdAllListener {

                override fun onAdShown() {
                    rewardOrResurrect(pos, list, type, desc)
                }

                override fun onAdError(errorMsg: String?, adType: String?) {
                    //没有广告一样往下走
                    loadAdThenReward(pos + 1, list, type, desc)
                }

                override fun onAdLoadFailed(errorMsg: String?, adType: String?) {
                    //没有广告一样往下走
                    loadAdThenReward(pos + 1, list, type, desc)
                }

                // Caching only hides the loading view. The grant waits for onAdShown.
                override fun onRewardVideoCached() {
                    showLoading(false)
                }
            })
        } else {
            //显示完了
            rewardOrResurrect(pos, list, type, desc)
        }
    }


    //领取奖励，或复活
    fun rewardOrResurrect(pos: Int, list: List<ADRec25>?, type: Int, desc: String) {
        // Called at the end of every ad chain, so the loading view is always hidden here.
        showLoading(false)
        //领取奖励
        if (type == 0) {
            gameData?.let {
                // Sends the question id as a string. The result arrives through the
                // questionRewardAdditionBean observer.
                viewModel?.questionRewardAddition("${it.id}", desc)
            }
        } else { //答错，复活
            // A failed resurrection opens showReloadDialog(false), whose retry resurrects again
            // rather than fetching a question.
            viewModel?.questionResurrect {
                showReloadDialog(false)
            }
        }
    }

    fun showReloadDialog(isCommon: Boolean) {
        childFragmentManager?.let {
            ReloadDialog {
                // true retries fetching the next question; false retries the resurrection.
                if (isCommon) {
                    viewModel?.getQuestioNext()
                } else {
                    viewModel?.questionResurrect()
                }
            }.show(it, ReloadDialog::class.java.simpleName)
        }
    }

    fun showDailyWithdrawDialog() {
        // Nothing happens until the daily tiers have loaded. The dialog receives this same list
        // object.
        if (withDrawDailyList.size == 0) {
            return
        }
        var fragment =
            UserEveryDayWithdrawDialog(withDrawDailyList, DailyWithdrawListener(this))
        fragment.show(parentFragmentManager, UserEveryDayWithdrawDialog::class.java.simpleName)
    }

    //审核模式下的答题弹窗
    fun showShenheDialog(type: Int) {
        // The type is passed through. Confirming calls answerAfter, so the question flow
        // continues; the other action goes to ShenheDialogAction.
        val shenheDialog = AnswerShenheDialog(
            type, {
                answerAfter()

            },
            ShenheDialogAction(this)
        )
        shenheDialog.show(parentFragmentManager, AnswerShenheDialog::class.java.simpleName)

    }

    //初始化
    override fun initView(view: View, savedInstanceState: Bundle?) {

        // Observers are registered before the views are set up, so question data that arrives
        // later finds the adapters in place.
        initObservers()
        initViews()
        updateConfigSystem()
        binding.clRoot.fitsSystemWindows = true

        //刷新提现金额
        viewModel?.withDrawalOptions()

        val sharedBaseInfo = SharedBaseInfo.instance
        if (sharedBaseInfo.isFirstSplash) {
            sharedBaseInfo.isFirstSplash = false
        }
        // Picked after setup. It may match the default assigned at declaration.
        backgroundMusicRes = backgroundResIds.random()
    }

    private fun updateConfigSystem() {
        // Runs inside launchCatch. Failures are handed to handleUpdateConfigSystemError.
        launchCatch(fail = {
            handleUpdateConfigSystemError(it)
        }) {
            this.updateConfigSystem()
        }
    }

    override fun refreshData() {
        // Withdrawal options are refreshed every time. Continuous-right data is requested only
        // until the first list has loaded.
        viewModel?.withDrawalOptions()
        if (continuousRightList == null) {
            viewModel?.continuousRight()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulled so playAudio creates a new player for the next view.
        mediaPlayer?.release()
        mediaPlayer = null
        AudioManager.getRawResInstance().release() // 释放音源
    }

    /**
     * Hiding pauses both sources. Showing retries the withdrawal options if they never loaded,
     * restarts audio only when a question exists, and refreshes the continuous-right data.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            pauseAudio()
            AudioManager.getRawResInstance().pause()

        } else if (!isAdded || isHidden) {
            // isAdded, not isVisible: the fragment library calls onHiddenChanged(false) before it makes the view visible.
        } else {
            if (!withdrawalOptionsLoaded) {
                viewModel?.withDrawalOptions()
            }
            if (questionNext != null) {
                // resumeAudio replays only for the "question" type, through playAudio.
                resumeAudio()
                AudioManager.getRawResInstance().playRawRes(requireContext(), backgroundMusicRes)
            }
            viewModel?.continuousRight()

        }
    }

    fun pauseAudio() {
        // Saves the position only while playing, so pausing twice keeps the first value.
        mediaPlayer?.apply {
            if (isPlaying) {
                playbackPosition = currentPosition
                pause()
            }
        }
    }

    fun resumeAudio() {
        // Other types have no voice, so nothing is replayed for them.
        gameData?.let {
            if (it.type == "question") {
                playAudio(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        gameData?.let {
            // The voice replays only for an unanswered text question while the fragment is shown.
            if (it.type == "question" && !answered && !isHidden) {
                playAudio(it)
            }
        }
        // Background music resumes only when the fragment is visible and a question has been
        // loaded.
        if (!isVisible || isHidden) {
        } else {
            if (questionNext != null) {
                AudioManager.getRawResInstance().playRawRes(requireContext(), backgroundMusicRes)
            }
        }


    }

    override fun onPause() {
        super.onPause()
        // Pauses both the question voice and the background music.
        pauseAudio()
        AudioManager.getRawResInstance().pause()
    }

    //播放问题语音
    private fun playAudio(gameData: GameDataBean) {
        val yinPingUrl = gameData.audioUrl
        // No URL: any existing player is stopped and reset, so the previous question's voice does
        // not carry over.
        if (yinPingUrl.isNullOrEmpty()) {
            mediaPlayer?.apply {
                stop()
                reset()
            }
            return
        }
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }
        mediaPlayer?.apply {

            // Stopped and reset on every call, so the player is reconfigured from scratch for this
            // question.
            stop()
            reset()

            // Looping keeps the voice repeating until it is paused or replaced.
            isLooping = true
            setDataSource(requireContext(), Uri.parse(gameData.audioUrl))
            // Preparation is asynchronous. What happens on ready is handled by
            // PlayUrlPreparedListener.
            prepareAsync() // 异步准备
            setOnPreparedListener(PlayUrlPreparedListener(this, this@HomeFragment, gameData))

        }
    }

    //init the answer adapter Listener
    fun initAnswerListener() {
        // Game options are checked against the first open grid box. A match marks the option and
        // the cell as right and runs the column pass, then the row pass. A mismatch shows the
        // chosen text in red on the still-open box. Other types submit the tapped option behind a
        // fast-click guard.
        answerAdapter?.clickListener = object : AnswerAdapter.AnswerItemClick {
            override fun onItemClick(pos: Int, item: AnswerBean) {
                when (item.itemType) {
                    AnswerType.item_game -> { //成语填空的选项
                        //寻找当前打开的答案框
                        val showOpenItems =
                            idiomPositions.filter { f -> f.answerStatus == AnswerStatus.selected_unanswer || f.answerStatus == AnswerStatus.selected_answer_error }
                        // Without an open box, a game option tap does nothing.
                        if (showOpenItems.isEmpty()) return
                        val curPositionItem = showOpenItems.first()
                        if (curPositionItem.isRight) return //已经答对了不再做任何操作
                        // Example: the open cell's desc is "心" and the tapped option is "心", so it
                        // is a match.
                        if (item.desc == curPositionItem.desc) { //表示选择对了 : 将点击状态转为正确状态
                            item.status = AnswerStatus.selected_answer_right
                            answerAdapter?.notifyItemChanged(pos)
                            curPositionItem.isRight = true
                            curPositionItem.answerDesc = item.desc
                            curPositionItem.answerStatus = AnswerStatus.selected_answer_right
                            questionAdapter?.notifyItemChanged(curPositionItem.positon)
                            //邻居显示

                            revealNeighbours(curPositionItem, item, 0, idiomPositions)
                            revealNeighbours(curPositionItem, item, 1, idiomPositions)

                        } else { //选择错误：当前输入框转为红色
                            // The box stays open in the error state, so the next option tap is
                            // checked against the same cell.
                            curPositionItem.answerDesc = item.desc
                            curPositionItem.answerStatus = AnswerStatus.selected_answer_error //标红方案
                            questionAdapter?.notifyItemChanged(curPositionItem.positon)
                        }
                    }

                    //答题
                    AnswerType.item_pic, AnswerType.item_blank, AnswerType.item_emoji, AnswerType.item_question -> {
                        if (ClickHelper.isFastClick()) return
                        answerQuestion(item, pos, item.desc)
                    }
                }
            }
        }
    }

    /**
     * The six raw tracks that initView and randomBackgroundRes choose from.
     */
    val backgroundResIds = listOf(
        R.raw.home_bg,
        R.raw.home_bg_01,
        R.raw.home_bg_02, R.raw.home_bg_03, R.raw.home_bg_04, R.raw.home_bg_05,
    )




    //随机一首与当前不同的背景音乐
    fun randomBackgroundRes(): Int {
        // Draws again whenever the draw equals the current track. With six ids this takes about
        // 1.2 draws on average, and at least two distinct ids are needed for it to return.
        val random = backgroundResIds.random()
        if (backgroundMusicRes == random) {
            return randomBackgroundRes()
        } else {
            return random
        }
    }
}
