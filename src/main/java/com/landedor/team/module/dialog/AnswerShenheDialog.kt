/*
 * Shows a non-cancelable answer-result dialog whose text, icon, retry-button visibility and sound
 * all follow from type, and plays that sound through one MediaPlayer held in mediaPlayer.
 * initContent wires both buttons and picks the branch. playRawRes opens a raw resource and hands
 * it to playDescriptor, which resets the player and prepares it asynchronously. onDestroyView
 * stops and releases the player when the view goes away.
 */
package com.landedor.team.module.dialog

import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landedor.team.R
import com.landedor.team.base.BaseDialogFragment
import com.landedor.team.databinding.DialogAnswerShenheBinding
import com.landedor.team.utils.logChunked
import com.landedor.team.utils.viewbindingdelegate.viewBinding

/**
 * type 0 takes the success branch, 2 the timeout branch, and any other value the wrong-answer
 * branch; the two callbacks run only after the dialog has been dismissed.
 */
class AnswerShenheDialog(
    val type: Int = 0,
    val nextCallBack: () -> Unit,
    val retryCallBack: () -> Unit
) : BaseDialogFragment() {

    private val binding: DialogAnswerShenheBinding by viewBinding(DialogAnswerShenheBinding::bind)

    /**
     * Created on first use by playRawRes; each later sound reuses this same instance.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Any failure while opening or playing is caught and printed, so a bad resource id leaves the
     * dialog without sound.
     */
    fun playRawRes(raw: Int) {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }
        try {
            val assetFileDescriptor = requireContext().resources.openRawResourceFd(raw)
            playDescriptor(assetFileDescriptor,true)
            // The descriptor is closed as soon as setDataSource has returned, since the player
            // keeps its own reference to the data.
            assetFileDescriptor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Does nothing when the descriptor is null or the player has not been created; the isLooper
     * argument is only logged, and looping is always turned off.
     */
    fun playDescriptor(assetFileDescriptor: AssetFileDescriptor?, isLooper: Boolean) {
        try {
            logChunked("playUrl file isLooper $isLooper")
            if (assetFileDescriptor != null) {
                mediaPlayer?.isLooping = false
                mediaPlayer?.apply {
                    // stop and reset return the player to its idle state, so a new source can be
                    // set even if a sound is still playing.
                    stop()
                    reset()
                    setDataSource(
                        assetFileDescriptor.fileDescriptor, assetFileDescriptor.startOffset,
                        assetFileDescriptor.length
                    )
                    // The listener is registered right after prepareAsync, and playback starts
                    // only in it, once preparation has finished.
                    prepareAsync()
                    setOnPreparedListener {
                        it?.start()
                    }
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
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_answer_shenhe, container)
    }

    /**
     * Stops playback before releasing the player, so the sound does not outlive the dialog's view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mediaPlayer?.let {
            if (it.isPlaying)
                it.stop()
            it.release()
        }

    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The dialog cannot be closed with back or an outside tap, so the user must press one of
        // the buttons.
        setDialogCancelable(false)
    }

    override fun initContent(view: View, savedInstanceState: Bundle?) {
        binding.contentLayout.setBackgroundResource(R.color.transparent)
        // Both buttons dismiss first with state loss allowed, so the dismiss does not throw if
        // state has already been saved, and then run their callback.
        binding.btNext.setOnClickListener {
            dismissAllowingStateLoss()
            nextCallBack()
        }
        binding.btRetry.setOnClickListener {
            dismissAllowingStateLoss()
            retryCallBack()
        }

        if (type == 0) {
            //答对
            binding.tvAnswerStatus.text = "恭喜，回答成功"
            binding.btRetry.visibility = View.GONE
            binding.ivStatus.setImageResource(R.mipmap.ic_answer_good)
            playRawRes(R.raw.right)
        } else if (type == 2) {
            //答题超时
            binding.btRetry.visibility = View.VISIBLE
            binding.ivStatus.setImageResource(R.mipmap.ic_answer_timeout)
            binding.tvAnswerStatus.text = "回答超时"
            playRawRes(R.raw.error)
        } else {
            //答错
            binding.btRetry.visibility = View.VISIBLE
            binding.ivStatus.setImageResource(R.mipmap.ic_answer_timeout)
            binding.tvAnswerStatus.text = "回答错误"
            playRawRes(R.raw.error)
        }
    }
}
