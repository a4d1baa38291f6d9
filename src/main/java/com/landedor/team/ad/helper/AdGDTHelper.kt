/*
 * Loads and shows native express, splash, banner, rewarded video, interstitial and full-screen
 * interstitial ads through the com.qq.e ad SDK. Each ad is driven by an ADRec25: its adId selects
 * the SDK placement, and its adCode and positionType tag the reports. Every loader builds an SDK
 * ad object with an anonymous listener and starts loading, then acts only from that listener. On
 * success it attaches or shows the ad, forwards load, exposure, click, close and failure events to
 * the optional AdAllListener, and records shows and clicks through BuryingPoint.insert.
 * Interstitial and full-screen ads are kept in shared fields so their callbacks can show them
 * later, and isLoading lets only one interstitial request run at a time.
 */
package com.landedor.team.ad.helper

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.landedor.team.R
import com.landedor.team.ad.burying.BuryingPoint
import com.landedor.team.bean.ADRec25
import com.landedor.team.bean.BuryingBean
import com.landedor.team.utils.logChunked
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

object AdGDTHelper{

    const val sdkVersion = "4.176.1046"

    /**
     * Set when loadInterstitialAd starts a request and cleared only by that request's onADClosed,
     * onNoAD or onRenderFail. While it is true, further interstitial calls return at once without
     * loading and without calling their listener.
     */
    var isLoading:Boolean = false
    /**
     * Holds the latest interstitial so its own onRenderSuccess can call show() on it later.
     * Because of the isLoading guard, a new request cannot replace it while one is still in
     * flight.
     */
    var interstitialAD: UnifiedInterstitialAD? = null
    /**
     * Holds the latest full-screen ad and is read by showFullScreenFor. Each
     * loadUnifiedInterstitialFullAD call overwrites it without any guard, so a receive callback
     * from an earlier request shows whatever ad the field holds at that moment.
     */
    var fullScreenAD: UnifiedInterstitialAD? = null

    private val tag =AdGDTHelper::class.java.simpleName

    /**
     * 信息流视频播放监听
     */
    val nativeVideoListener: NativeExpressMediaListener =object : NativeExpressMediaListener{
        // Every callback of this public listener only logs its event name; getGDTAD does not
        // attach it and builds its own logging listener inline instead.
        override fun onVideoInit(adView: NativeExpressADView?) {
            logChunked("dev----onVideoInit")
        }

        override fun onVideoReady(adView: NativeExpressADView?, videoDuration: Long) {
            logChunked("dev----onVideoReady")
        }

        override fun onVideoLoading(adView: NativeExpressADView?) {
            logChunked("dev----onVideoLoading")
        }

        override fun onVideoError(adView: NativeExpressADView?, error: AdError?) {
            logChunked("dev----onVideoError")
        }

        override fun onVideoCached(adView: NativeExpressADView?) {
            logChunked("dev----onVideoCached")
        }

        override fun onVideoStart(adView: NativeExpressADView?) {
            logChunked("dev----onVideoStart")
        }

        override fun onVideoPause(adView: NativeExpressADView?) {
            logChunked("dev----onVideoPause")
        }

        override fun onVideoComplete(adView: NativeExpressADView?) {
            logChunked("dev----onVideoComplete")
        }

        override fun onVideoPageOpen(adView: NativeExpressADView?) {
            logChunked("dev----onVideoPageOpen")
        }

        override fun onVideoPageClose(adView: NativeExpressADView?) {
            logChunked("dev----onVideoPageClose")
        }
    }

    /**
     * 插屏视频播放监听
     */
    private val unifiedInterstitialMediaListener: UnifiedInterstitialMediaListener =
        object : UnifiedInterstitialMediaListener {
            // Attached as the media listener by loadInterstitialAd and showFullScreenFor alike;
            // every callback only logs, so playback state never reaches adListener.
            override fun onVideoInit() {
                logChunked("dev---onVideoInit")
            }

            override fun onVideoLoading() {
                logChunked("dev---onVideoLoading")
            }

            override fun onVideoReady(videoDuration: Long) {
                logChunked("dev---onVideoReady")
            }

            override fun onVideoStart() {
                logChunked("dev---onVideoStart")
            }

            override fun onVideoPause() {
                logChunked("dev---onVideoPause")
            }

            override fun onVideoComplete() {
                logChunked("dev---onVideoComplete")
            }

            override fun onVideoPageOpen() {
                logChunked("dev---onVideoPageOpen")
            }

            override fun onVideoPageClose() {
                logChunked("dev---onVideoPageClose")
            }

            override fun onVideoError(errorMsg: AdError?) {
                logChunked("dev---onVideoError")
            }
        }

    /**
     * 加载原生广告
     */
    fun getGDTAD(context: Context?, adRec25: ADRec25, layout: ViewGroup, adListener: AdAllListener? =null ) {
        // FULL_WIDTH with AUTO_HEIGHT lets the express view span the container width and take its
        // height from the content. The listener below does all the work once loadAD(1) answers.
        val nativeExpressAD = NativeExpressAD(context, ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), adRec25.adId, object :
            NativeExpressAD.NativeExpressADListener {
            override fun onADLoaded(adList: List<NativeExpressADView>?) {
                logChunked("dev----onADLoaded")
                // A null or empty result is reported as a load failure with the placement's
                // adCode, and the method returns before touching the layout.
                if (adList.isNullOrEmpty()) {
                    adListener?.onAdLoadFailed("广点通广告数据为空",adRec25.adCode)
                    return
                }
                // Only the first view is used, which matches the request count of 1 passed to
                // loadAD.
                val nativeExpressADView = adList[0]
                val patternType = nativeExpressADView.boundData.adPatternType
                if (patternType == 2)
                    nativeExpressADView.setMediaListener(object :NativeExpressMediaListener{
                        override fun onVideoInit(adView: NativeExpressADView?) {
                            logChunked("dev----onVideoInit")
                        }

                        override fun onVideoReady(adView: NativeExpressADView?, videoDuration: Long) {
                            logChunked("dev----onVideoReady")
                        }

                        override fun onVideoLoading(adView: NativeExpressADView?) {
                            logChunked("dev----onVideoLoading")
                        }

                        override fun onVideoError(adView: NativeExpressADView?, error: AdError?) {
                            logChunked("dev----onVideoError")
                        }

                        override fun onVideoCached(adView: NativeExpressADView?) {
                            logChunked("dev----onVideoCached")
                        }

                        override fun onVideoStart(adView: NativeExpressADView?) {
                            logChunked("dev----onVideoStart")
                        }

                        override fun onVideoPause(adView: NativeExpressADView?) {
                            logChunked("dev----onVideoPause")
                        }

                        override fun onVideoComplete(adView: NativeExpressADView?) {
                            logChunked("dev----onVideoComplete")
                        }

                        override fun onVideoPageOpen(adView: NativeExpressADView?) {
                            logChunked("dev----onVideoPageOpen")
                        }

                        override fun onVideoPageClose(adView: NativeExpressADView?) {
                            logChunked("dev----onVideoPageClose")
                        }

                    })
                // render() is started and the view is attached and announced right away, without
                // waiting for onRenderSuccess (which only logs). A render failure arrives
                // separately through onRenderFail.
                nativeExpressADView.render()
                if (layout.childCount > 0) { // 展示自渲染View前，先移除父容器内所有View
                    layout.removeAllViews()
                }
                val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                layout.addView(nativeExpressADView, layoutParams)
                // Success is signalled twice, both before any exposure: onFullScreenVideoClosed as
                // the load notification, then onAdDownloadStart with the adCode.
                adListener?.onFullScreenVideoClosed()
                logChunked("GDTAD onRenderSuccess")
                adListener?.onAdDownloadStart(adRec25.adCode)
                layout.setBackgroundResource(R.color.white)
            }

            override fun onRenderFail(adView: NativeExpressADView?) {
                logChunked("dev----onRenderFail")
                // Render failure goes to onAdError, not onAdLoadFailed, and can arrive after the
                // view was already added and both load notifications were sent.
                adListener?.onAdError("渲染失败，原因未知",adRec25.adCode)
            }

            override fun onRenderSuccess(adView: NativeExpressADView?) {
                logChunked("dev----onRenderSuccess")
            }

            // A show is recorded on exposure, not on load: this forwards to onRewardVideoCached
            // and inserts an xyAdShow BuryingBean keyed by positionType and adId.
            override fun onADExposure(adView: NativeExpressADView?) {
                logChunked("dev----onADExposure")
                adListener?.onRewardVideoCached()
                BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdShow,adRec25.positionType,adRec25.adId))
            }

            // A click is recorded as xyAdClick and forwarded to onAdClosed, while a close forwards
            // to onAdShown. The splash, banner, rewarded and interstitial listeners use the same
            // click and close mapping, so listener implementations must follow it.
            override fun onADClicked(adView: NativeExpressADView?) {
                logChunked("dev----onADClicked")
                adListener?.onAdClosed()
                BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdClick,adRec25.positionType,adRec25.adId))
            }

            override fun onADClosed(adView: NativeExpressADView?) {
                logChunked("dev----onADClosed")
                adListener?.onAdShown()
            }

            /**
             * 广告加载失败回调
             */
            override fun onNoAD(adError: AdError?) {
                // Kotlin templates print a null error or null fields as "null", so both the log
                // line and the failure message still get built when adError is null.
                logChunked("dev----onNoAD code=${adError?.errorCode}--msg=${adError?.errorMsg}")
                adListener?.onAdLoadFailed("noAd:${adError?.errorMsg}--${adError?.errorCode}",adRec25.adCode)
            }

            override fun onADLeftApplication(adView: NativeExpressADView?) {
                logChunked("dev----onADLeftApplication")
            }

        },)
        // The video options are set before loadAD so they apply to the ad being requested.
        nativeExpressAD.setVideoOption(VideoOption.Builder()
            .setAutoPlayPolicy(0)
            .setAutoPlayMuted(true) // 自动播放时为静音
            .build())
        nativeExpressAD.loadAD(1) // 请求广告条数为1
    }

    /**
     * 加载开屏广告
     */
    fun getSplashAd(context: Context,adRec25: ADRec25,adLayout:ViewGroup,adListener: AdAllListener?=null){
        // Splash events follow the native mapping: onADLoaded signals load, onADPresent records
        // the show and forwards to onRewardVideoCached, a click records and forwards to
        // onAdClosed, and onADDismissed forwards to onAdShown.
        val splashAd = SplashAD(context as Activity?, adRec25.adId, object :SplashADListener{
            override fun onADClicked() {
                adListener?.onAdClosed()
                BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdClick,adRec25.positionType,adRec25.adId))
            }

            override fun onADDismissed() {
                logChunked("dev-----splashADListener----->onADDismissed")
                adListener?.onAdShown()
            }

            override fun onADPresent() {
                logChunked("dev-----splashADListener----->onADPresent")
                adListener?.onRewardVideoCached()
                BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdShow,adRec25.positionType,adRec25.adId))
            }

            override fun onADExposure() {
                logChunked("dev-----splashADListener----->onADExposure")
            }

            override fun onNoAD(error: AdError?) {
                logChunked("dev-----splashADListener----->AdError ${error?.errorCode}  --> adId==  ${adRec25.adId} ")
                // Falls back to the literal "onNoAD" when the error or its message is null, so
                // onAdLoadFailed always receives a non-null message here.
                adListener?.onAdLoadFailed(error?.errorMsg?:"onNoAD",adRec25.adCode)
            }

            override fun onADTick(millisUntilFinished: Long) {

            }

            override fun onADLoaded(expireTimestamp: Long) {
                adListener?.onFullScreenVideoClosed()
            }

        },1000)
        // fetchAndShowIn both loads and displays into adLayout, so there is no separate show step
        // after onADLoaded.
        splashAd.fetchAndShowIn(adLayout)
    }


    /**
     * 加载banner广告
     */
    fun loadBanner(activity: Activity,adRec25: ADRec25,bannerContainer:ViewGroup ,adListener: AdAllListener?=null){
        logChunked("dev----加载banner广告 adid =${adRec25.adId}")
        // getBanner replaces the container's content and attaches the new view before loadAD, so
        // the ad loads into a view that is already in the hierarchy.
        val banner = getBanner(activity, bannerContainer, adRec25,adListener)
        banner.setRefresh(0)
        banner.loadAD()
    }

    /**
     * 加载激励视频
     */
    fun loadGTDADVideoIncentive(context: Context,adRec25: ADRec25,adListener: AdAllListener?=null ){
        try {
            // Declared before construction so that the listener, created inside the same
            // expression, can refer back to the ad it belongs to.
            var rewardVideoAD: RewardVideoAD? = null
            rewardVideoAD = RewardVideoAD(context, adRec25.adId, object : RewardVideoADListener {

                override fun onADLoad() {
                    adListener?.onFullScreenVideoClosed()
                    logChunked("广点通激励视频--------onADLoad")
                    // Shows the ad only when more than one second remains before expireTimestamp,
                    // compared on the elapsedRealtime clock. Example: with expireTimestamp 50000,
                    // a now of 48500 is below 49000, so the ad shows. A now of 49500 calls loadAD
                    // again, and that load's onADLoad repeats this check.
                    val now = SystemClock.elapsedRealtime()
                    if (now < rewardVideoAD?.expireTimestamp!! - 1000) {
                        rewardVideoAD?.showAD()
                    } else {
                        rewardVideoAD?.loadAD()
                    }
                }

                override fun onVideoCached() {
                    logChunked("广点通激励视频--------onVideoCached")
                }

                override fun onADShow() {
                    logChunked("广点通激励视频--------onADShow")
                    BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdShow,adRec25.positionType,adRec25.adId))
                    adListener?.onRewardVideoCached()
                }

                override fun onADExpose() {
                    logChunked("广点通激励视频--------onADExpose")
                }

                // Empty, so the reward map is discarded and no reward event reaches adListener;
                // the caller learns of the ad only through the show, click, close and error
                // forwards.
                override fun onReward(map: Map<String?, Any?>?) {
                }

                override fun onADClick() {
                    logChunked("广点通激励视频--------onADClick")
                    BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdClick,adRec25.positionType,adRec25.adId))
                    adListener?.onAdClosed()
                }

                override fun onVideoComplete() {
                    logChunked("广点通激励视频--------onVideoComplete")
                }

                override fun onADClose() {
                    logChunked("广点通激励视频--------onADClose")
                    adListener?.onAdShown()
                }

                override fun onError(adError: AdError) {
                    adListener?.onAdLoadFailed(adError.errorMsg,adRec25.adCode)
                }
            }, true)
            rewardVideoAD?.loadAD()
        }catch (e:Exception){
            e.printStackTrace()
            adListener?.onAdLoadFailed("广点通激励视频加载失败",adRec25.adCode)
        }
    }

    /**
     * 创建一个广点通banner
     */
    private fun getBanner(activity: Activity, bannerContainer: ViewGroup, adRec25: ADRec25, adListener: AdAllListener?): UnifiedBannerView {
        // Exactly one existing child is removed, and destroyed if it is a UnifiedBannerView. With
        // two or more children none is destroyed; removeAllViews below only detaches them.
        if (bannerContainer.childCount==1){
            val child = bannerContainer.getChildAt(0)
            bannerContainer.removeView(child)
            if (child is UnifiedBannerView){
                child.destroy()
            }
        }

        // onADReceive signals the load, exposure records the show and forwards to
        // onRewardVideoCached, a click records and forwards to onAdClosed, and a close forwards to
        // onAdShown.
        val bannerView = UnifiedBannerView(activity, adRec25.adId, object : UnifiedBannerADListener {
            override fun onNoAD(error: AdError) {
                logChunked("dev-----onNoAD:${error.errorMsg}")
                adListener?.onAdLoadFailed(error.errorMsg,adRec25.adCode)
            }

            override fun onADClicked() {
                logChunked("dev-----onADClicked")
                adListener?.onAdClosed()
                BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdClick,adRec25.positionType,adRec25.adId))
            }

            override fun onADExposure() {
                logChunked("dev-----onADExposure")
                adListener?.onRewardVideoCached()
                BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdShow,adRec25.positionType,adRec25.adId))
            }

            override fun onADClosed() {
                logChunked("dev-----onADClosed")
                adListener?.onAdShown()
            }

            override fun onADReceive() {
                logChunked("dev-----onADReceive")
                adListener?.onFullScreenVideoClosed()
            }

            override fun onADLeftApplication() {
                logChunked("dev-----onADLeftApplication")
            }
        })
        // Clears any remaining children so the new banner is the container's only child, sized by
        // bannerLayoutParams.
        bannerContainer.removeAllViews()
        bannerContainer.addView(bannerView, bannerLayoutParams(activity))
        return bannerView
    }
    private fun bannerLayoutParams(activity: Context): FrameLayout.LayoutParams {
        // The banner keeps a 6.4:1 width-to-height ratio, using the width from ScreenUtils.getScreenWidth().
        // For example, 1080 / 6.4 = 168.75, which rounds to a height of 169.
        val screenWidth = ScreenUtils.getScreenWidth()
        val bannerHeight = Math.round(screenWidth / 6.4f)
        return FrameLayout.LayoutParams(screenWidth, bannerHeight)
    }

    private fun buildVideoOption(): VideoOption {
        // Builds the options read by resolveAutoPlayPolicy. No other method in this object uses
        // them: getGDTAD and the interstitial loaders each build their own options with policy 0.
        val builder = VideoOption.Builder()
        builder
            .setAutoPlayPolicy(1)
            .setAutoPlayMuted(true)
            .setDetailPageMuted(false)
            .setNeedCoverImage(true)
            .setNeedProgressBar(true)
            .setEnableDetailPage(true)
            .setEnableUserControl(false)
        return builder.build()
    }

    private fun resolveAutoPlayPolicy(activity: Context): Int {
        // Returns 1 or 0 unchanged and anything else as 2. Since buildVideoOption sets policy 1,
        // the result is 1, and the activity argument is not read.
        val policy = buildVideoOption().autoPlayPolicy
        return when (policy) {
            1 -> {
                1
            }
            0 -> {
                0
            }
            else -> {
                2
            }
        }
    }

    /**
     * 加载插屏广告
     */
    @Synchronized
    @JvmStatic
    fun loadInterstitialAd(activity: Activity,adRec25: ADRec25,adListener: AdAllListener?){
        // The check and set run under the object's lock, so two concurrent callers cannot both
        // start a load. A rejected caller gets no adListener call at all.
        if (isLoading){
            return
        }
        isLoading = true
        interstitialAD = UnifiedInterstitialAD(activity, adRec25.adId, object :
            UnifiedInterstitialADListener {
            //广告关闭后调用
            override fun onADClosed() {
                logChunked("dev---onADClosed")
                adListener?.onAdShown()
                isLoading = false
            }
            //广告点击后调用
            override fun onADClicked() {
                logChunked("dev---onADClicked")
                BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdClick,adRec25.positionType,adRec25.adId))
                adListener?.onAdClosed()
            }
            //广告曝光后调用
            override fun onADExposure() {
                logChunked("dev---onADExposure")
            }
            //广告加载成功后调用
            override fun onADReceive() {
                // Unlike the native and banner helpers, receipt sends nothing to adListener;
                // display waits for onRenderSuccess.
                logChunked("dev---onADReceive")
            }
            //离开当前应用时调用
            override fun onADLeftApplication() {
                logChunked("dev---onADLeftApplication")
            }
            //用来拉取或渲染广告出错时的回调
            override fun onNoAD(adError: AdError?) {
                isLoading = false
                logChunked("dev---onNoAD")
                adListener?.onAdLoadFailed(adError?.errorMsg,adRec25.adCode)
            }
            override fun onADOpened() {
                logChunked("dev---onADOpened")
            }
            //视频素材加载完成
            override fun onVideoCached() {
                logChunked("dev---onVideoCached")
            }
            override fun onRenderSuccess() {
                logChunked("dev---onRenderSuccess")
                // Reads the shared field rather than a captured reference. The isLoading guard
                // keeps the field from being replaced before this render, and the show is recorded
                // right after show().
                interstitialAD?.show()
                BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdShow,adRec25.positionType,adRec25.adId))
                adListener?.onRewardVideoCached()
            }
            override fun onRenderFail() {
                logChunked("dev---onRenderFail")
                adListener?.onAdLoadFailed("onRenderFail",adRec25.adCode)
                isLoading = false
            }
        })
        // The options and media listener are set after construction but before loadAD, so they
        // apply to this request.
        val builder = VideoOption.Builder()
            .setAutoPlayMuted(true)
            .setAutoPlayPolicy(0)
        interstitialAD?.setVideoOption(builder.build())
        interstitialAD?.setMediaListener(unifiedInterstitialMediaListener)
        interstitialAD?.loadAD()
    }


    /**
     * 加载全屏广告
     */
    fun loadUnifiedInterstitialFullAD(activity: Activity,adRec25: ADRec25,adListener: AdAllListener?){
        // Unlike loadInterstitialAd there is no isLoading guard. Receipt triggers display through
        // showFullScreenFor, and render success only records the show and forwards to
        // onRewardVideoCached.
        fullScreenAD = UnifiedInterstitialAD(activity, adRec25.adId, object :
            UnifiedInterstitialADListener {
            override fun onADReceive() {
                logChunked("dev------onADReceive")
                showFullScreenFor(activity)
            }

            override fun onVideoCached() {
                logChunked("dev------onVideoCached")
            }

            override fun onNoAD(adError: AdError?) {
                logChunked("dev------onNoAD")
                adListener?.onAdLoadFailed(adError?.errorMsg,adRec25.adCode)
            }

            override fun onADOpened() {
                logChunked("dev------onADOpened")
            }

            override fun onADExposure() {
                logChunked("dev------onADExposure")
            }

            override fun onADClicked() {
                logChunked("dev------onADClicked")
                BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdClick,adRec25.positionType,adRec25.adId))
                adListener?.onAdClosed()
            }

            override fun onADLeftApplication() {
                logChunked("dev------onADLeftApplication")
            }

            override fun onADClosed() {
                logChunked("dev------onADClosed")
                adListener?.onAdShown()
            }

            override fun onRenderSuccess() {
                logChunked("dev------onRenderSuccess")
                BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdShow,adRec25.positionType,adRec25.adId))
                adListener?.onRewardVideoCached()
            }

            override fun onRenderFail() {
                logChunked("dev------onRenderFail")
                adListener?.onAdLoadFailed("onRenderFail",adRec25.adCode)
            }

        })
        // The video options are not set here; showFullScreenFor applies them just before showing.
        fullScreenAD?.loadFullScreenAD()
    }

    /**
     * 全屏广告有效时设置视频选项并展示
     */
    private fun showFullScreenFor(activity: Activity) {
        // An invalid ad or a null field is skipped silently, and no failure is reported to
        // adListener from this point.
        if (fullScreenAD?.isValid == true) {
            val option = VideoOption.Builder().setAutoPlayMuted(true).setAutoPlayPolicy(0).build()
            fullScreenAD?.setVideoOption(option)
            fullScreenAD?.setMediaListener(unifiedInterstitialMediaListener)
            fullScreenAD?.showFullScreenAD(activity)
        }
    }

    /**
     * 更新 NativeUnifiedADData 广告类型绑定的 tvDownload 显示状态
     *
     * @param tvDownload    绑定的 tvDownload
     * @param nativeUnifiedADData           NativeUnifiedADData
     */
    private fun updateDownloadButton(tvDownload: TextView, nativeUnifiedADData: NativeUnifiedADData) {
        // Non-app ads get the same label as the fallback branch below and return early.
        if (!nativeUnifiedADData.isAppAd) {
            tvDownload.text = "浏览"
            return
        }

        // Each listed appStatus value gets its own label, and any unlisted value falls back to the
        // non-app label. Value 4 shows the progress with a percent sign; for example, progress 37
        // gives "37%".
        when (nativeUnifiedADData.appStatus) {
            0 -> tvDownload.text = "立即下载"
            1 -> tvDownload.text = "启动"
            2 -> tvDownload.text = "更新"
            4 -> tvDownload.text = "${nativeUnifiedADData.progress}%"
            8 -> tvDownload.text = "安装"
            16 -> tvDownload.text = "下载失败，重新下载"
            else -> tvDownload.text = "浏览"
        }
    }
}
