/*
 * Walks an ad list for the home fragment one slot at a time. Any error or load failure calls
 * loadAdInterval with the same list at the next index. A shown ad hides the loading view and
 * requests the next question.
 */
package com.landedor.team.module.main

import com.landedor.team.ad.helper.AdAllListener
import com.landedor.team.bean.ADRec25

class AdLoadListener(
    private val homeFragment: HomeFragment,
    private val index: Int,
    private val adList: List<ADRec25>
) : AdAllListener {
    override fun onAdShown() {
        homeFragment.showLoading(false)
        homeFragment.viewModel?.getQuestioNext {
            homeFragment.showReloadDialog(true)
        }
    }

    override fun onAdError(msg: String?, adType: String?) {
        // Both failure callbacks advance by one slot, so a failure at index 0 tries index 1.
        homeFragment.loadAdInterval(index + 1, adList)
    }

    override fun onAdLoadFailed(adType: String?, msg: String?) {
        homeFragment.loadAdInterval(index + 1, adList)
    }

    override fun onRewardVideoCached() {
        homeFragment.showLoading(false)
    }
}
