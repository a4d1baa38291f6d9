/*
 * Full-screen dialog, which the user cannot cancel, that runs one draw for a LoBean. When the
 * lottery view asks to start, the dialog requests a draw for loBean.id from HomeRepository. It
 * stores the returned LotteryBean and tells the view to spin to that bean's position. When the
 * view reports where it landed, the stored bean goes to listener and the dialog closes. A timeout
 * response code instead posts a lottery_timeout event and closes the dialog. A separate coroutine
 * shows the time left until loBean.expireAt and is cancelled in onDestroyView.
 */
package com.landedor.team.module.dialog

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landedor.team.R
import com.landedor.team.base.BaseDialogFragment
import com.landedor.team.base.LotterTimeoutEvent
import com.landedor.team.databinding.DialogLotteryActivityBinding
import com.landedor.team.module.main.bean.LoBean
import com.landedor.team.module.main.bean.LotteryBean
import com.landedor.team.module.main.repository.HomeRepository
import com.landedor.team.network.api.NetCode
import com.landedor.team.utils.TimeUtil
import com.landedor.team.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LotteryActivityDialog(
    val loBean: LoBean,
    val listener: LotteryActivityListener? = null,
) : BaseDialogFragment() {
    private val binding: DialogLotteryActivityBinding by viewBinding(DialogLotteryActivityBinding::bind)
    /**
     * Kept so that onDestroyView can stop the countdown loop.
     */
    var countdownJob: Job? = null
    /**
     * Set only after a successful draw; if a position is reported with no stored result, the
     * listener is not called.
     */
    private var lottery: LotteryBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_app)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_lottery_activity, container)
    }

    override fun onDestroyView() {
        // Cancelling before super stops the loop from writing to the binding after the view is
        // torn down.
        countdownJob?.cancel()
        countdownJob = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        setDialogCancelable(false)
    }

    override fun initContent(view: View, savedInstanceState: Bundle?) {
        binding.lotteryview.setLotterClcikListener(object : LotterClcikListener{
            override fun onStartLottery() {
                launch {
                    // Any response code other than success or CODE_2015 does nothing, and the
                    // dialog stays open.
                    val result = HomeRepository().lotteryDraw(loBean.id)
                    if (result.code == NetCode.CODE_SUCCESS) {
                        result.data?.let {
                            lottery = it
                            binding.lotteryview.startLottery(it.position)
                        }
                    }else if (result.code == NetCode.CODE_2015) {
                        // The lottery chance has timed out
                        LiveEventBus.get<LotterTimeoutEvent>("lottery_timeout").post(LotterTimeoutEvent(0))
                        dismissAllowingStateLoss()
                    }
                }
            }

            override fun onPositionSelected(pos: Int) {
                // The listener gets the same bean that drove the spin; the dialog closes whether
                // or not a bean is stored.
                lottery?.let { listener?.onLotteryWon(it) }
                dismissAllowingStateLoss()
            }
        })
        // Refresh the remaining time every second until the chance expires
        countdownJob = launch {
            // The first update comes one second after setup.
            delay(1000)
            // expireAt is compared in seconds, since milliseconds are divided by 1000. If it is 90
            // seconds ahead, the text shows 90 seconds' worth and is redrawn each second until the
            // difference reaches zero. If it has already passed, the text is never set.
            while ((loBean.expireAt-System.currentTimeMillis() / 1000) > 0) {
                binding.tvCoundown.text = Html.fromHtml("<font color=#ffffff>每次提现机会，均可随机抽取一次提现金额\n本次提现机会即将失效，剩余</font><font color=#F64B96> ${TimeUtil.formatMinutesSeconds(loBean.expireAt-System.currentTimeMillis() / 1000)}</font>")
                delay(1000)
            }
            // Clears the reference once the chance has expired.
            countdownJob?.cancel()
            countdownJob = null
        }
        countdownJob?.start()
        binding.root.setBackgroundResource(R.color.transparent)
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
