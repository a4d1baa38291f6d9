/*
 * Shows a list of ads one at a time, moving to the next entry whenever one fails, and reports
 * completion once the list runs out. On creation, the entries from ADUtils.pickAds(list) are tried
 * from index 0. Each attempt goes through a new AdAllHelper, whose callbacks are relayed to the
 * listener given to the constructor.
 */
package com.landedor.team.ad

import android.os.Bundle
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.landedor.team.ad.helper.ADUtils
import com.landedor.team.ad.helper.AdAllHelper
import com.landedor.team.ad.helper.AdAllListener
import com.landedor.team.base.BaseActivity
import com.landedor.team.bean.ADRec25
import com.landedor.team.databinding.ActivityAdBinding

/**
 * Both parameters have defaults, so Kotlin also emits a no-argument constructor, and with it the
 * list is empty.
 */
class ADAct(val list: List<ADRec25> = emptyList(), val adAllListener: AdAllListener = object : AdAllListener {}) :
    BaseActivity<ActivityAdBinding>() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        loadAd(0, ADUtils.pickAds(list))
    }

    override fun getViewBinding(): ActivityAdBinding {
        return ActivityAdBinding.inflate(layoutInflater)
    }

    /**
     * 加载广告视频
     */
    fun loadAd(index: Int, adList: List<ADRec25>?) {
        // A null or empty list shows nothing and ends as a list whose entries all failed.
        if (adList.isNullOrEmpty()) {
            adAllListener.onVideoComplete()
            return
        }
        // For example, with two entries that both fail, loadAd(0) calls loadAd(1), which calls
        // loadAd(2); 2 is not below 2, so onVideoComplete runs.
        if (index < adList.size) {
            AdAllHelper(this).displayAd(this, adList[index], null, object : AdAllListener {
                // Closing or showing an ad does not advance the index, so the chain ends here
                // without onVideoComplete.
                override fun onAdClosed() {
                    adAllListener.onAdClosed()
                }

                override fun onAdShown() {
                    adAllListener.onAdShown()
                }

                override fun onAdError(errorMsg: String?, adType: String?) {
                    adAllListener.onAdError(errorMsg, adType)
                    loadAd(index + 1, adList)//往下轮询
                }

                override fun onAdLoadFailed(errorMsg: String?, adType: String?) {
                    adAllListener.onAdLoadFailed(errorMsg, adType)
                    loadAd(index + 1, adList)//往下轮询
                }

                override fun onNativeAdsLoaded(adType: String?, ads: List<TTNativeAd>?) {
                    adAllListener.onNativeAdsLoaded(adType, ads)
                }

                override fun onRewardVideoCached() {
                    adAllListener.onRewardVideoCached()
                }
            })
            // Returning keeps onVideoComplete from firing while an ad is still pending.
            return
        }
        adAllListener.onVideoComplete()
    }

}
