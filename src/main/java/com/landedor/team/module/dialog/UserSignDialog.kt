/*
 * Shows a seven-day sign-in grid and lets the user pick how to sign, while trying to fill an ad
 * slot. The beans are split into a grid of four and a grid of three. The get button swaps the sign
 * panel for a choice panel. There, the common icon reports onSignDismiss and the ad icon reports
 * onSignClick, and each then dismisses. Back and outside taps are disabled, so only the icons
 * close the dialog. Separately, configured ads are tried in order into flAd, moving to the next
 * one after each error or failed load.
 */
package com.landedor.team.module.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.landedor.team.R
import com.landedor.team.ad.helper.ADUtils
import com.landedor.team.ad.helper.AdAllHelper
import com.landedor.team.ad.helper.AdAllListener
import com.landedor.team.base.BaseDialogFragment
import com.landedor.team.bean.ADRec25
import com.landedor.team.bean.DaySignBean
import com.landedor.team.databinding.DialogDaySignBinding
import com.landedor.team.module.utils.ClickHelper
import com.landedor.team.sp.SharedBaseInfo
import com.landedor.team.utils.viewbindingdelegate.viewBinding

class UserSignDialog(
    val signBeanList: List<DaySignBean>,
    val daySignListener: DaySignListener
) : BaseDialogFragment() {

    private val binding by viewBinding(DialogDaySignBinding::bind)
    var adapterOne: DaySignAdapter? = null
    var adapterTwo: DaySignAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_app)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_day_sign, container)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // With cancelling off, the user has to leave through one of the icons.
        setDialogCancelable(false)
    }

    override fun initContent(view: View, savedInstanceState: Bundle?) {
        binding.recyclerViewOne.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerViewTwo.layoutManager = GridLayoutManager(context, 3)
        // Needs at least seven beans. Items 0 to 3 fill the first grid and 4 to 6 the second, any
        // beyond seven are not shown, and a shorter list makes subList throw
        // IndexOutOfBoundsException.
        val subOne = signBeanList.subList(0, 4).toMutableList()
        val subTwo = signBeanList.subList(4, 7).toMutableList()
        adapterOne = DaySignAdapter(subOne)
        adapterTwo = DaySignAdapter(subTwo)
        binding.recyclerViewOne.adapter = adapterOne
        binding.recyclerViewTwo.adapter = adapterTwo
        binding.container.setBackgroundResource(R.color.transparent)
        binding.tvGet.setOnClickListener {
            // isFastClick drops a repeated tap, so the panel swap and the listener calls below do
            // not fire twice.
            if (ClickHelper.isFastClick()) return@setOnClickListener
            binding.rlSign.visibility = View.GONE
            binding.rlSelect.visibility = View.VISIBLE
        }
        binding.ivSignCommon.setOnClickListener {
            if (ClickHelper.isFastClick()) return@setOnClickListener
            daySignListener.onSignDismiss()
            dismissAllowingStateLoss()
        }
        binding.ivSignAd.setOnClickListener {
            if (ClickHelper.isFastClick()) return@setOnClickListener
            daySignListener.onSignClick()
            dismissAllowingStateLoss()
        }
        // Closes without calling either listener method.
        binding.ivSignClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // A null or empty list skips ads entirely; otherwise ADUtils.pickAds decides which ads and
        // what order showAd walks.
        val adList = SharedBaseInfo.instance.userDaySignADList
        if (!adList.isNullOrEmpty()) {
            val ads = ADUtils.pickAds(adList)
            showAd(0, ads)
        }
    }

    /**
     * Tries adList[index] and, on an error or a failed load, calls itself with index + 1. It stops
     * when index reaches the list size or openAD is false, and that check runs again on every
     * attempt. With three ads where the first two fail, it tries 0, 1 and 2, then stops.
     */
    fun showAd(index: Int, adList: List<ADRec25>?) {
        if (!SharedBaseInfo.instance.openAD) return
        if (adList.isNullOrEmpty() || index >= adList.size) return
        // The helper is bound to the view lifecycle owner rather than the fragment, so it follows
        // the dialog's view.
        AdAllHelper(viewLifecycleOwner).displayAd(
            requireActivity(),
            adList[index],
            binding.flAd,
            object : AdAllListener {

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    binding.flAd.visibility = View.GONE
                }

                override fun onAdShown() {
                    binding.flAd.visibility = View.GONE
                }

                override fun onAdError(errorMsg: String?, adType: String?) {
                    showAd(index + 1, adList)
                }

                override fun onAdLoadFailed(errorMsg: String?, adType: String?) {
                    showAd(index + 1, adList)
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
