/*
 * Shows a full-screen, non-cancelable welcome dialog with the newcomer reward and, optionally, an
 * ad. Its single button dismisses the dialog and then calls the listener's onConfirmClick. Ad
 * candidates come from the task-reward feed list in SharedBaseInfo, narrowed by ADUtils.pickAds.
 * loadAd tries the candidates in order and moves to the next index whenever one errors or fails to
 * load, until one loads or the list runs out. No ad is attempted when the list is null or empty,
 * or when the openAD switch is off.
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
import com.landedor.team.databinding.DialogNewUserBinding
import com.landedor.team.sp.SharedBaseInfo
import com.landedor.team.utils.viewbindingdelegate.viewBinding

class NewUserDialog(
    val userDialogClickListener: NewUserDialogClickListener
) : BaseDialogFragment() {
    private val binding: DialogNewUserBinding by viewBinding(
        DialogNewUserBinding::bind
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_app)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_new_user, container)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setDialogCancelable(false)
    }
    override fun initContent(view: View, savedInstanceState: Bundle?) {
        binding.llGetNewGif.setOnClickListener {
            dismissAllowingStateLoss()
            userDialogClickListener?.onConfirmClick()
        }
        // toInt truncates the reward before the yuan suffix is added, so a reward of 8.8 is shown
        // as "8元".
        binding.tvMoney.text = "${SharedBaseInfo.instance.newerReward.toInt()}元"
        binding.clRoot.setBackgroundResource(R.color.transparent)
        val adList = SharedBaseInfo.instance.taskRewardFleedADList
        if(!adList.isNullOrEmpty()) {
            val selectedAds = ADUtils.pickAds(adList)
            loadAd(0, selectedAds)
        }
    }
    /**
     * index is the candidate to try next; once it reaches the list size the method returns without
     * showing anything, so an exhausted list ends the chain quietly.
     */
    fun loadAd(index: Int,selectedAds: List<ADRec25>?) {
        // The switch is read again on every attempt, so turning it off also stops any fallback
        // that is still in progress.
        if (!SharedBaseInfo.instance.openAD) {
            return;
        }
        if (!selectedAds.isNullOrEmpty() && index < selectedAds.size) {
            val contentAd = selectedAds[index]
            // Each attempt creates its own AdAllHelper tied to the dialog's view lifecycle and
            // renders into flAd.
            AdAllHelper(viewLifecycleOwner).displayAd(requireActivity(), contentAd,binding.flAd, object : AdAllListener{
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    binding.flAd.visibility = View.GONE
                }
                override fun onAdShown() {
                    binding.flAd.visibility = View.GONE
                }
                // Both failure callbacks move on to the next candidate; with three picked ads and
                // a failing first one, index 1 is tried next.
                override fun onAdError(errorMsg: String?, adType: String?) {
                    loadAd(index+1,selectedAds)
                }
                override fun onAdLoadFailed(errorMsg: String?, adType: String?) {
                    loadAd(index+1,selectedAds)
                }
            })
        }

    }
}
