/*
 * Shows a reward popup with a double button and a close button; each runs its own callback from
 * the caller, then the dialog dismisses itself. Content setup reads a stored ad list and passes it
 * through ADUtils.pickAds. It then hands the result to loadAd, which tries one entry at a time in
 * flAd. It moves to the next entry only when the current one reports an error or a load failure.
 */
package com.landedor.team.module.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.landedor.team.R
import com.landedor.team.ad.helper.ADUtils
import com.landedor.team.ad.helper.AdAllHelper
import com.landedor.team.ad.helper.AdAllListener
import com.landedor.team.base.BaseDialogFragment
import com.landedor.team.bean.ADRec25
import com.landedor.team.databinding.DialogTaskRewardBinding
import com.landedor.team.sp.SharedBaseInfo
import com.landedor.team.utils.ext.BigDecimal
import com.landedor.team.utils.viewbindingdelegate.viewBinding

/**
 * reward is only read to build the amount text. doubleClick and onClickLister are held as
 * constructor properties and only run from the two click listeners below.
 */
class TaskRewardDialog(
    val reward: Int,
    val doubleClick: () -> Unit,
    val onClickLister: () -> Unit
) :
    BaseDialogFragment() {
    private val binding: DialogTaskRewardBinding by viewBinding(DialogTaskRewardBinding::bind)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_app)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_task_reward, container)
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        setDialogCancelable(false)
    }

    override fun initContent(view: View, savedInstanceState: Bundle?) {
        // Shown as "+" plus reward.BigDecimal()() plus "元". reward itself is never changed here.
        binding.tvTaskRewardNum.text = "+" + reward.BigDecimal()() + "元"
        // Each button runs its callback first and only then requests dismissal, so the callback
        // runs while the dialog is still attached.
        binding.rlDouble.setOnClickListener {
            doubleClick()
            dismissAllowingStateLoss()
        }
        binding.ivClose.setOnClickListener {
            onClickLister()
            dismissAllowingStateLoss()
        }
        //广告相关
        binding.contentLayout.setBackgroundResource(R.color.transparent)
        val adList = SharedBaseInfo.instance.taskRewardFleedADList

        // When the stored list is null or empty, pickAds and loadAd are skipped entirely and flAd
        // keeps its layout state.
        if (!adList.isNullOrEmpty()) {
            val ads = ADUtils.pickAds(adList)
            loadAd(0, ads)
        }
    }

    fun loadAd(index: Int, ads: List<ADRec25>?) {
        // This bound check ends the chain. For example, with three ads where entries 0 and 1 fail,
        // entry 2 is tried. If entry 2 also fails, index becomes 3, which equals size, and the
        // call returns.
        if (ads.isNullOrEmpty() || index >= ads.size) {
            return // 如果没有更多的广告或者索引超出范围，则停止递归
        }
        // A new AdAllHelper is built for every attempt and tied to viewLifecycleOwner, so this
        // call needs the fragment's view to exist.
        AdAllHelper(viewLifecycleOwner)
            .displayAd(requireActivity(), ads[index], binding.flAd, object : AdAllListener {
                override fun onAdError(errorMsg: String?, adType: String?) {
                    loadAd(index + 1, ads)
                }

                override fun onAdLoadFailed(errorMsg: String?, adType: String?) {
                    loadAd(index + 1, ads)
                }

                // The success callbacks never advance the index, so the chain stops at the first
                // ad that loads or shows.
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    binding.flAd.visibility = View.GONE
                }

                override fun onAdShown() {
                    binding.flAd.visibility = View.GONE
                }
            })
    }
}
