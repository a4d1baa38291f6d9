/*
 * Shows a full-screen, non-cancelable daily lottery dialog whose prize is decided by the server.
 * When the lottery view reports a start, a coroutine posts the bean's right count as JSON to
 * HomeRepository, stores the returned result and tells the view to spin to that result's position.
 * When the view reports the selected position, the dialog dismisses itself and hands the stored
 * result to the optional listener. The lotteryResult field links the two callbacks, so the
 * listener can only be notified after a successful draw request.
 */
package com.landedor.team.module.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hjq.toast.ToastUtils
import com.landedor.team.R
import com.landedor.team.base.BaseDialogFragment
import com.landedor.team.bean.DailyLotteryBean
import com.landedor.team.databinding.DialogLotteryActivityBinding
import com.landedor.team.module.main.bean.WithDrawDailyBean
import com.landedor.team.module.main.repository.HomeRepository
import com.landedor.team.network.api.NetCode
import com.landedor.team.utils.ext.MYGSON
import com.landedor.team.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody

class LotteryDailyDialog(val lotteryBean : WithDrawDailyBean,val listener :LotterDailyListener?= null) : BaseDialogFragment() {
    private val binding: DialogLotteryActivityBinding by viewBinding(
        DialogLotteryActivityBinding::bind
    )
    /**
     * Set only by a successful draw response with data; if the request fails it stays null and
     * onPositionSelected dismisses without notifying anyone.
     */
    private var lotteryResult : DailyLotteryBean? = null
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

    override fun onStart() {
        super.onStart()
        // Sizing is applied in onStart because the dialog window exists by then; the window fills
        // the screen and cancelling is turned off.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setDialogCancelable(false)
    }
    override fun initContent(view: View, savedInstanceState: Bundle?) {
        // Clears the wheel and hides the countdown so each showing starts from an idle state.
        binding.lotteryview.resetPrizes()
        binding.tvCoundown.visibility = View.GONE
        binding.lotteryview.setLotterClcikListener(object : LotterClcikListener {
            override  fun onStartLottery() {
                // The request runs in a coroutine; a non-success code only shows the server
                // message as a toast, and the wheel never starts spinning.
                launch {
                    val map = mapOf(
                        "right_count" to lotteryBean.rightCount
                    )
                    val result = HomeRepository().dailyLottery(createRequestBody(map))
                    if (result.code == NetCode.CODE_SUCCESS) {
                        // A success code with null data does nothing, leaving the wheel idle and
                        // the result unset.
                        result.data?.let {
                            lotteryResult = it
                            binding.lotteryview.startLottery(it.position)
                        }
                    } else {
                        ToastUtils.show(result.message)
                    }
                }
            }
            // Dismisses first and then reports the prize from the request that started this spin;
            // the pos argument itself is not used.
            override fun  onPositionSelected(pos :Int){
                dismissAllowingStateLoss()
                lotteryResult?.let {
                    listener?.onDailyLotteryWon(it)
                }
            }
        })
        binding.root.setBackgroundResource(R.color.transparent)
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    // Serializes the map as a JSON request body
    private fun createRequestBody(map: Map<String, Any>): RequestBody {
        return RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            MYGSON.toJson(map)
        )
    }
}
