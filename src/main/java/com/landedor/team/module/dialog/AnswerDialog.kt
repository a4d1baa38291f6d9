/*
 * Shows a full-screen result dialog after a question, picking the image, texts and sound from type
 * and showing the reward and the balance. initContent fills the views, plays a raw sound through a
 * MediaPlayer made on first use, and on failure starts a text animation. The player and the
 * animation are kept in fields so onDestroyView can stop and free them. The double button calls
 * doubleCallBack, and the close text calls closeCallBack; each then dismisses the dialog.
 */
package com.landedor.team.module.dialog

import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.landedor.team.R
import com.landedor.team.base.BaseDialogFragment
import com.landedor.team.databinding.DialogAnswerQuestionBinding
import com.landedor.team.module.main.bean.QuestionNextBean
import com.landedor.team.utils.ext.BigDecimal
import com.landedor.team.utils.logChunked
import com.landedor.team.utils.viewbindingdelegate.viewBinding

class AnswerDialog(
    val questionBean: QuestionNextBean?,
    val type: Int = 0,
    val reward: Int,
    val closeCallBack: () -> Unit,
    val doubleCallBack: () -> Unit
) : BaseDialogFragment() {

    private val binding by viewBinding(DialogAnswerQuestionBinding::bind)

    /**
     * Stays null until the first sound is played, and is released in onDestroyView.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Kept so onDestroyView can cancel the failure-tip animation.
     */
    var animation: Animation? = null

    fun playRawResource(rawRes: Int) {
        if (mediaPlayer == null) mediaPlayer = MediaPlayer()
        try {
            // MediaPlayer lets the caller close the descriptor once setDataSource returns, so it
            // is closed right after startplayRes. Any failure, such as a missing resource, is only
            // printed, and the dialog goes on silently.
            val assetFileDescriptor = requireContext().resources.openRawResourceFd(rawRes)
            startplayRes(assetFileDescriptor, true)
            assetFileDescriptor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the given descriptor range into the player and starts it when async preparation
     * finishes. A null descriptor or player does nothing. isLooper is only written to the log, and
     * looping is always switched off.
     */
    fun startplayRes(assetFileDescriptor: AssetFileDescriptor?, isLooper: Boolean) {
        try {
            logChunked("playUrl file isLooper $isLooper")
            if (assetFileDescriptor != null) {
                mediaPlayer?.isLooping = false
                mediaPlayer?.apply {
                    // reset() puts the player back to idle so a new source can be set, whether or
                    // not one was loaded before. stop() is valid only while a sound plays.
                    if (isPlaying) stop()
                    reset()
                    setDataSource(
                        assetFileDescriptor.fileDescriptor,
                        assetFileDescriptor.startOffset,
                        assetFileDescriptor.length
                    )
                    prepareAsync()
                    // Playback begins only when this listener fires, so the sound starts after
                    // startplayRes has returned.
                    setOnPreparedListener { mediaPlayer -> mediaPlayer?.start() }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_app)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.dialog_answer_question, container)

    /**
     * Frees the native player and cancels the animation before the base class tears the view down.
     */
    override fun onDestroyView() {
        animation?.cancel()
        animation = null
        mediaPlayer?.apply {
            if (isPlaying) stop()
            release()
        }
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        setDialogCancelable(false)
    }

    override fun initContent(view: View, savedInstanceState: Bundle?) {
        binding.contentLayout.setBackgroundResource(R.color.transparent)

        // The double button works for either result and always dismisses after calling back.
        binding.rlDouble.setOnClickListener {
            doubleCallBack.invoke()
            dismissAllowingStateLoss()
        }

        // With a null questionBean, the tip and balance texts keep their layout defaults;
        // makeMoreTip is parsed as HTML only when present.
        questionBean?.run {
            makeMoreTip?.also {
                binding.tvMoreMakeMoney.text = Html.fromHtml(it)
            }
            binding.tvWithdrawMoney.text = balance.BigDecimal()() + "元"
        }

        // 0: answered correctly; otherwise failed (1 shows the break image, others the timeout image)
        when (type) {
            // Success shows the reward line and the success tip, which closes through
            // closeCallBack. Both fail texts become INVISIBLE, so they still keep their space in
            // the layout.
            0-> {
                binding.ivGood.setImageResource(R.mipmap.ic_answer_good)
                binding.tvGetMoney.visibility = View.VISIBLE
                binding.tvGetMoney.text = "+" + reward.BigDecimal()() + "元"
                binding.tvDoubleTip.text = "领取3-5倍奖励"
                binding.tvFailTip.visibility = View.INVISIBLE
                binding.tvFaliSecondTip.visibility = View.INVISIBLE
                binding.tvSuccessTip.visibility = View.VISIBLE
                binding.tvSuccessTip.setOnClickListener {
                    closeCallBack.invoke()
                    dismissAllowingStateLoss()
                }

                playRawResource(R.raw.right)
            }
            else -> {
                // For example, type 1 picks the break image, while 2 or -1 fall through to the
                // timeout image. The reward line is then GONE, and the second fail text becomes
                // the close action.
                val drawableRes = when (type) {
                    1 -> R.mipmap.ic_answer_break
                    else -> R.mipmap.ic_answer_timeout
                }
                binding.ivGood.setImageResource(drawableRes)
                playRawResource(R.raw.error)
                binding.tvGetMoney.visibility = View.GONE
                binding.tvDoubleTip.text = "复活重新领奖"
                binding.tvSuccessTip.visibility = View.INVISIBLE
                binding.tvFailTip.visibility = View.VISIBLE
                animation = AnimationUtils.loadAnimation(requireContext(), R.anim.anmi_scale_text)
                binding.tvFailTip.startAnimation(animation)
                binding.tvFaliSecondTip.visibility = View.VISIBLE
                binding.tvFaliSecondTip.setOnClickListener {
                    closeCallBack.invoke()
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    fun onCountDown(isCountDown: Boolean) {
    }


}
