/*
 * A full-screen exit confirmation that cannot be cancelled; each of its two buttons dismisses it
 * and then reports onConfirm or onCancel to the listener. When the stored feed-ad list is not
 * empty, initContent passes ADUtils.pickAds's result to showAd, starting at index 0. Nothing is
 * shown while the shared openAD flag is off.
 */
package com.landedor.team.module.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landedor.team.R
import com.landedor.team.ad.helper.ADUtils
import com.landedor.team.ad.helper.AdAllHelper
import com.landedor.team.ad.helper.AdAllListener
import com.landedor.team.base.BaseDialogFragment
import com.landedor.team.bean.ADRec25
import com.landedor.team.databinding.DialogExitAppBinding
import com.landedor.team.sp.SharedBaseInfo
import com.landedor.team.utils.viewbindingdelegate.viewBinding

/**
 *    desc   : 退出应用 Dialog
 */
class DoubleClickExitDialog(val exitDialogListener: ExitDialogListener) : BaseDialogFragment() {
    private val binding: DialogExitAppBinding by viewBinding(DialogExitAppBinding::bind)
    /**
     * Tries the ads in order. Any load or display error calls this again with the next index, and
     * it stops once index reaches the list size. For example, with two ads that both fail, it goes
     * 0, 1, 2 and then returns.
     */
    fun showAd(index: Int, ads: List<ADRec25>?) {
        if (!SharedBaseInfo.instance.openAD) return
        if (ads == null || ads.isEmpty() || index >= ads.size) return
        // Bound to viewLifecycleOwner, so this must run only after the view exists, as it does
        // from initContent.
        val helper = AdAllHelper(viewLifecycleOwner)
        helper.displayAd(requireActivity(), ads[index], binding.flAd, object : AdAllListener {
            override fun onAdLoaded() {
                super.onAdLoaded()
                binding.flAd.visibility = View.GONE
            }

            override fun onAdShown() {
                binding.flAd.visibility = View.GONE
            }

            override fun onAdError(errorMsg: String?, adType: String?) {
                showAd(index + 1, ads)
            }

            override fun onAdLoadFailed(errorMsg: String?, adType: String?) {
                showAd(index + 1, ads)
            }
        })


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_app)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_exit_app, container)
    }

    override fun onStart() {
        super.onStart()
        // Fills the whole window rather than wrapping its content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setDialogCancelable(false)
    }

    override fun initContent(view: View, savedInstanceState: Bundle?) {
        binding.tvSureExitApp.setOnClickListener {
            dismissAllowingStateLoss()
            exitDialogListener.onConfirm()
        }
        binding.tvCancelExitApp.setOnClickListener {
            dismissAllowingStateLoss()
            exitDialogListener.onCancel()
        }

        binding.container.setBackgroundResource(R.color.transparent)

        // A null or empty list skips the ad entirely, leaving flAd untouched.
        val fleedADList = SharedBaseInfo.instance.taskRewardFleedADList
        if (fleedADList != null && fleedADList.isNotEmpty()) {
            showAd(0, ADUtils.pickAds(fleedADList))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
