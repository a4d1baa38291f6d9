/*
 * Runs the splash screen: it decides whether this launch closes at once, shows a consent dialog,
 * replays a splash ad for a caller, or fetches server config and then shows an ad or waits before
 * opening MainAct. Server config is written into SharedBaseInfo, and the ad branch reads openAD
 * and splashADList from there, so the config load runs before proceedAfterLoad. Ads are tried in
 * order through showAdAt, moving to the next one on failure, and every exit path ends in finish or
 * goToMainIfAlive. A four-second countdown on tvSkip controls when skipping works.
 */
package com.landedor.team.module

import android.content.Intent
import android.os.Bundle
import com.landedor.team.App
import com.landedor.team.ad.burying.BuryingPoint
import com.landedor.team.ad.helper.ADUtils
import com.landedor.team.ad.helper.AdAllHelper
import com.landedor.team.ad.helper.AdAllListener
import com.landedor.team.base.ActivityStackManager
import com.landedor.team.base.BaseActivity
import com.landedor.team.base.ConstHelper
import com.landedor.team.bean.ADRec25
import com.landedor.team.bean.BuryingBean
import com.landedor.team.databinding.ActivityWelcomeBinding
import com.landedor.team.extenstions.launchCatch
import com.landedor.team.module.dialog.PersonInfoClickListener
import com.landedor.team.module.dialog.PersonInfoGuidDialog
import com.landedor.team.module.dialog.TeenageWarmingDialog
import com.landedor.team.module.main.MainAct
import com.landedor.team.module.main.repository.MainRepository
import com.landedor.team.sp.SharedBaseInfo
import com.landedor.team.utils.logChunked
import kotlinx.coroutines.delay
import org.jetbrains.anko.startActivity

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>() {

    companion object {
        const val EXTRA_FROM = "from"
    }

    /**
     * Set from the EXTRA_FROM extra; true means another screen opened this one to show a splash
     * ad, so exits finish back to that caller instead of opening MainAct.
     */
    private var isFromIntent = false
    /**
     * Set in onDestroy so late callbacks (the 2500 ms post, ad listeners, skip taps) do not start
     * MainAct after the activity is gone.
     */
    private var isDestroyed = false

    override fun getViewBinding(): ActivityWelcomeBinding =
        ActivityWelcomeBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        readFromIntent()

        // Launched again from the launcher while the task is already running
        if (!isTaskRoot &&
            !isFromIntent &&
            intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
            Intent.ACTION_MAIN == intent.action
        ) {
            // Finishing leaves the running task as it was instead of stacking a second splash on
            // top of it.
            finish()
            return
        }

        // When the system only brought an existing task forward, this instance closes without
        // running the splash flow.
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish()
        } else {
            dispatchLaunch()
        }
    }

    override fun onDestroy() {
        isDestroyed = true
        super.onDestroy()
    }

    private fun readFromIntent() {
        intent?.let {
            isFromIntent = it.getBooleanExtra(EXTRA_FROM, false)
        }
    }

    private fun dispatchLaunch() {
        binding.tvSkip.setOnClickListener {
            // The label equals the final skip text only after startCountDown reaches zero, so taps
            // during the first four seconds do nothing.
            if (binding.tvSkip.text == "跳过") {
                goToMainIfAlive()
            }
        }
        when {
            // First launch needs consent: accepting calls initUmeng(false) and loads config, while
            // declining closes the screen.
            SharedBaseInfo.instance.isFirstSplash -> {
                PersonInfoGuidDialog(object : PersonInfoClickListener {
                    override fun onAcceptClick(isAccept: Boolean) {
                        if (isAccept) {
                            App.app.initUmeng(false)
                            loadSystemConfig()
                        } else {
                            finish()
                        }
                    }
                }).show(supportFragmentManager, PersonInfoGuidDialog::class.java.simpleName)
            }

            // A caller-requested splash uses the stored ad settings without refetching config, and
            // closes when ads are off or the list is empty.
            isFromIntent -> {
                val adList = SharedBaseInfo.instance.splashADList
                val shouldShowAd = SharedBaseInfo.instance.openAD &&
                    adList?.isNotEmpty() == true
                if (shouldShowAd) {
                    if (!showTeenageWarningIfNeeded()) {
                        showAdAt(0, ADUtils.pickAds(adList))
                    }
                } else {
                    finish()
                }
            }

            else -> {
                loadSystemConfig()
            }
        }
    }

    /**
     * Shows the dialog only for the one channel name, when more than 2,400,000 ms have passed
     * since timeTeenageDialog and daysBetween still reports under one day. A true result tells the
     * caller to stop its own flow. The dialog's callback exits the whole app.
     */
    fun showTeenageWarningIfNeeded(): Boolean {
        if (App.channelName != "dt_xiaomi") return false
        val now = System.currentTimeMillis()
        if (now - SharedBaseInfo.instance.timeTeenageDialog <= 2400000) return false
        if (ConstHelper.daysBetween(SharedBaseInfo.instance.timeTeenageDialog, System.currentTimeMillis()) >= 1) return false
        TeenageWarmingDialog {
            ActivityStackManager.exitApp()
        }.show(supportFragmentManager, "javaClass")
        return true
    }

    fun loadSystemConfig() {
        if (showTeenageWarningIfNeeded()) return
        startCountDown()
        // Any thrown failure still calls proceedAfterLoad, so a network error falls back to the
        // settings already stored.
        launchCatch(fail = { proceedAfterLoad() }) {
            val systemConfig = MainRepository().systemConfigCommon()
            // On a non-200 code the stored settings stay as they were.
            if (systemConfig.code == 200) {
                logChunked("dev----获取的系统审核配置 =${systemConfig.data.toUpper}")
                SharedBaseInfo.instance.isShenHe = systemConfig.data.toUpper
                SharedBaseInfo.instance.safety_tips_up = systemConfig.data.safety_tips_up
                SharedBaseInfo.instance.potioniBalanceRatio = systemConfig.data.potioniBalanceRatio
                SharedBaseInfo.instance.inviterSwitch = systemConfig.data.inviterSwitch
                SharedBaseInfo.instance.questionInterval = systemConfig.data.questionInterval.toInt()
                // ad_open arrives as a string, and only the exact text "true" enables ads.
                SharedBaseInfo.instance.openAD = systemConfig.data.ad_open == "true"
                SharedBaseInfo.instance.newerReward = systemConfig.data.newerReward
                SharedBaseInfo.instance.videoAdType = systemConfig.data.videoAdType
            }
            proceedAfterLoad()
        }
    }

    fun proceedAfterLoad() {
        BuryingPoint.insert(BuryingBean(BuryingPoint.app_start, "", ""))
        val adList = SharedBaseInfo.instance.splashADList
        val shouldShowAd = SharedBaseInfo.instance.openAD &&
            adList?.isNotEmpty() == true
        if (shouldShowAd) {
            showAdAt(0, ADUtils.pickAds(adList))
        } else {
            // Without ads, the splash stays up for 2500 ms before opening MainAct.
            binding.mainLayout.postDelayed({
                goToMainIfAlive()
            }, 2500L)
        }
    }

    /**
     * Synchronized on the activity so overlapping triggers run one at a time; the call has no
     * effect once onDestroy has run.
     */
    @Synchronized
    private fun goToMainIfAlive() {
        if (isDestroyed) return
        startActivity<MainAct>()
        finish()
    }

    fun finishOrGoToMain() {
        if (isFromIntent) finish() else goToMainIfAlive()
    }

    /**
     * Tries ads in order starting at index. An error or load failure retries with index + 1, and
     * running past the end exits. For example, with two ads that both fail, calls go 0, 1, then 2,
     * which is >= size and triggers finishOrGoToMain. A shown ad exits at once.
     */
    fun showAdAt(index: Int, ads: List<ADRec25>?) {
        if (ads.isNullOrEmpty() || index >= ads.size) {
            finishOrGoToMain()
            return
        }
        AdAllHelper(this).displayAd(
            this, ads[index], binding.flAd,
            object : AdAllListener {
                override fun onAdShown() {
                    finishOrGoToMain()
                }

                override fun onAdError(errorMsg: String?, adType: String?) {
                    showAdAt(index + 1, ads)
                }

                override fun onAdLoadFailed(errorMsg: String?, adType: String?) {
                    showAdAt(index + 1, ads)
                }
            }
        )
    }

    fun startCountDown() {
        // Counts from 4 down to 0 once per second, showing "3 秒跳过", "2 秒跳过" and "1 秒跳过", then the
        // final skip label after four seconds.
        var second = 4
        launchCatch {
            while (second > 0) {
                delay(1000L)
                second--
                if (second == 0) {
                    binding.tvSkip.text = "跳过"
                } else {
                    binding.tvSkip.text = "$second 秒跳过"
                }
            }
        }
    }
}
