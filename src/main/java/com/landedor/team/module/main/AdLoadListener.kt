package com.landedor.team.module.main

import com.landedor.team.ad.helper.AdAllListener

/**
 * Works through adList in order: an error or a failed load retries with index + 1.
 */
class AdLoadListener(
    private val homeFragment: HomeFragment,
    private val index: Int,
    private val adList: List<AllADBean>
) : AdAllListener {
    /**
     * The next question is requested as soon as the ad is shown.
     */
    override fun onAdShown() {
        homeFragment.viewModel?.getQuestioNext {
            homeFragment.showReloadDialog(true)
        }
    }

    override fun onAdError(msg: String?, adType: String?) {
        homeFragment.callLoadAd(index + 1, adList)
    }

    override fun onAdLoadFailed(adType: String?, msg: String?) {
        homeFragment.callLoadAd(index + 1, adList)
    }

    /**
     * The loading indicator hides once the reward video is cached.
     */
    override fun onRewardVideoCached() {
        homeFragment.showLoading(false)
    }
}
