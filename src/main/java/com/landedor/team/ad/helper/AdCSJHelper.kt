/*
 * Each loader builds an AdSlot from adRec25.adId, asks the Pangle SDK for one ad format, and sends
 * both onError and an empty result down the same failure path before it wires the interaction
 * callbacks. The splash, full-screen and reward loaders create their own TTAdNative from
 * TTAdManagerHolder and show the ad as soon as it loads. The banner, native and draw loaders take
 * a caller-supplied adNative and share expressSlot and expressAdListener. Those express ads are
 * kept in expressAds until onDestroy destroys them and unregisters the helper from the owner being
 * destroyed.
 */
package com.landedor.team.ad.helper

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.landedor.team.ad.TTAdManagerHolder
import com.landedor.team.ad.burying.BuryingPoint
import com.landedor.team.bean.ADRec25
import com.landedor.team.bean.BuryingBean
import com.landedor.team.utils.logChunked

/**
 * 穿山甲 (Pangle) loaders, one per ad format, reporting through AdAllListener the way AdGDTHelper and
 * AdKSHelper do: a show goes to onRewardVideoCached with an xyAdShow point, a click to onAdClosed
 * with an xyAdClick point, the end of the ad to onAdShown, and a failure to onAdLoadFailed together
 * with adRec25.adCode. Express ads it loaded are destroyed when the owner is destroyed.
 */
class AdCSJHelper(lifecycleOwner: LifecycleOwner) : DefaultLifecycleObserver {

    /**
     * This list holds the express ads loaded through expressAdListener, only the first ad of each
     * load. onDestroy is the one place they are destroyed and the list is emptied.
     */
    private val expressAds = mutableListOf<TTNativeExpressAd>()

    init {
        // Registering here ties the release of expressAds to this owner's destroy event.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * 开屏广告
     */
    fun showSplashAd(context: Context, adRec25: ADRec25, container: ViewGroup, listener: AdAllListener? = null) {
        // Only the code ID is set, so the splash slot carries no requested size.
        val adSlot = AdSlot.Builder().setCodeId(adRec25.adId).build()
        // The trailing 3000 is the SDK's load timeout for the splash, in milliseconds.
        TTAdManagerHolder.getAdManager().createAdNative(context).loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {
            override fun onError(code: Int, message: String?) {
                logChunked("dev----穿山甲开屏 onError:$message--$code")
                listener?.onAdLoadFailed("onError:$message--$code", adRec25.adCode)
            }

            override fun onSplashAdLoad(ad: TTSplashAd?) {
                // A success callback with a null ad is reported through the same failure call as
                // onError.
                if (ad == null) {
                    listener?.onAdLoadFailed("穿山甲广告数据为空", adRec25.adCode)
                    return
                }
                // The container holds only the splash view.
                container.removeAllViews()
                // The container's old content stays in place while loading and is cleared only
                // once an ad has arrived.
                container.addView(ad.splashView)
                ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                    override fun onAdClicked(view: View?, type: Int) {
                        listener?.onAdClosed()
                        BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdClick, adRec25.positionType, adRec25.adId))
                    }

                    override fun onAdShow(view: View?, type: Int) {
                        listener?.onRewardVideoCached()
                        BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdShow, adRec25.positionType, adRec25.adId))
                    }

                    // A skip is reported the same way as a finished show.
                    override fun onAdSkip() {
                        listener?.onAdShown()
                    }

                    override fun onAdTimeOver() {
                        listener?.onAdShown()
                    }
                })
            }
        }, 3000)
    }

    /**
     * Banner广告. Only template rendering is loaded, which is the renderMode every caller passes.
     */
    fun loadBannerAd(
        activity: Activity,
        adRec25: ADRec25,
        adNative: TTAdNative,
        container: ViewGroup,
        adWidthDp: Float,
        adHeightDp: Float,
        renderMode: Int,
        listener: AdAllListener? = null
    ) {
        // renderMode is only logged; the same template load runs whatever its value.
        logChunked("dev----加载穿山甲banner广告 adid =${adRec25.adId} renderMode=$renderMode")
        // Sizes are in dp. A width of 0 or less falls back to the full screen width inside
        // expressSlot.
        adNative.loadBannerExpressAd(expressSlot(activity, adRec25, adWidthDp, adHeightDp), expressAdListener(adRec25, container, listener))
    }

    /**
     * 全屏视频广告
     */
    fun loadFullScreenAd(activity: Activity, adRec25: ADRec25, listener: AdAllListener? = null) {
        val adSlot = AdSlot.Builder().setCodeId(adRec25.adId).build()
        // This ad comes from its own TTAdNative and is not added to expressAds, so onDestroy does
        // not touch it.
        TTAdManagerHolder.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String?) {
                logChunked("dev----穿山甲全屏视频 onError:$message--$code")
                listener?.onAdLoadFailed("onError:$message--$code", adRec25.adCode)
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                if (ad == null) {
                    listener?.onAdLoadFailed("穿山甲广告数据为空", adRec25.adCode)
                    return
                }
                // The listener gets the ad before the interaction callbacks are set and before the
                // ad is shown below.
                listener?.onFullScreenVideoLoaded(ad)
                ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                    override fun onAdShow() {
                        listener?.onRewardVideoCached()
                        BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdShow, adRec25.positionType, adRec25.adId))
                    }

                    override fun onAdVideoBarClick() {
                        listener?.onAdClosed()
                        BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdClick, adRec25.positionType, adRec25.adId))
                    }

                    // Closing, not finishing the video, counts as the end here; completion and
                    // skip are only logged.
                    override fun onAdClose() {
                        listener?.onAdShown()
                    }

                    override fun onVideoComplete() {
                        logChunked("dev----穿山甲全屏视频 onVideoComplete")
                    }

                    override fun onSkippedVideo() {
                        logChunked("dev----穿山甲全屏视频 onSkippedVideo")
                    }
                })
                // The ad is shown as soon as it loads, so the caller never calls show itself.
                ad.showFullScreenVideoAd(activity)
            }
        })
    }

    /**
     * 激励视频广告. context must be an Activity, which shows the video.
     */
    fun loadDrawVideoAd(context: Context, adRec25: ADRec25, listener: AdAllListener? = null) {
        val adSlot = AdSlot.Builder().setCodeId(adRec25.adId).build()
        TTAdManagerHolder.getAdManager().createAdNative(context).loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                logChunked("dev----穿山甲激励视频 onError:$message--$code")
                listener?.onAdLoadFailed("onError:$message--$code", adRec25.adCode)
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                if (ad == null) {
                    listener?.onAdLoadFailed("穿山甲广告数据为空", adRec25.adCode)
                    return
                }
                ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        listener?.onRewardVideoCached()
                        BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdShow, adRec25.positionType, adRec25.adId))
                    }

                    override fun onAdVideoBarClick() {
                        listener?.onAdClosed()
                        BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdClick, adRec25.positionType, adRec25.adId))
                    }

                    override fun onAdClose() {
                        listener?.onAdShown()
                    }

                    override fun onVideoComplete() {
                        logChunked("dev----穿山甲激励视频 onVideoComplete")
                    }

                    override fun onVideoError() {
                        // A playback error goes through onAdLoadFailed, the same call used for a
                        // failed load.
                        listener?.onAdLoadFailed("激励视频⼴告，播放错误", adRec25.adCode)
                    }

                    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {
                        // The reward result is passed through unchanged, and no burying point is
                        // recorded for it.
                        listener?.onRewardVerify(rewardVerify, rewardAmount, rewardName, errorCode, errorMsg)
                    }

                    override fun onSkippedVideo() {
                        logChunked("dev----穿山甲激励视频 onSkippedVideo")
                    }
                })
                // A context that is not an Activity throws ClassCastException here, after the load
                // has already succeeded.
                ad.showRewardVideoAd(context as Activity)
            }
        })
    }

    /**
     * 信息流广告. The loaded ads go to onNativeAdsLoaded; nothing is added to a view here.
     */
    fun loadFeedAd(context: Context, adRec25: ADRec25, listener: AdAllListener? = null) {
        val adSlot = AdSlot.Builder().setCodeId(adRec25.adId).build()
        TTAdManagerHolder.getAdManager().createAdNative(context).loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String?) {
                logChunked("dev----穿山甲信息流 onError:$message--$code")
                listener?.onAdLoadFailed("onError:$message--$code", adRec25.adCode)
            }

            override fun onFeedAdLoad(ads: List<TTNativeAd>?) {
                // isNullOrEmpty treats a null list and an empty list alike.
                if (ads.isNullOrEmpty()) {
                    listener?.onAdLoadFailed("穿山甲广告数据为空", adRec25.adCode)
                    return
                }
                // Unlike the express path, the whole list is passed on. These native ads are not
                // stored in expressAds.
                listener?.onNativeAdsLoaded(adRec25.adCode, ads)
            }
        })
    }

    /**
     * 原生模板广告. The rendered ad replaces whatever the container holds.
     */
    fun loadNativeAd(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        adRec25: ADRec25,
        adNative: TTAdNative,
        container: ViewGroup,
        viewWidth: Float,
        viewHeight: Float,
        listener: AdAllListener? = null
    ) {
        // The ad view lives in lifecycleOwner's screen, so the ad is destroyed with it too.
        lifecycleOwner.lifecycle.addObserver(this)
        // Adding the same observer to an owner that already holds it changes nothing. Each
        // registered owner that reaches its destroyed state runs onDestroy, which destroys every
        // ad stored so far, including ads that were loaded for another owner.
        adNative.loadNativeExpressAd(expressSlot(context, adRec25, viewWidth, viewHeight), expressAdListener(adRec25, container, listener))
    }

    /**
     * Draw视频广告. Only template rendering is loaded; the rendered ad goes to onExpressAdLoaded and
     * is added to no view here.
     */
    fun loadDrawFeedAd(context: Context, adRec25: ADRec25, adNative: TTAdNative, renderMode: Int, listener: AdAllListener? = null) {
        logChunked("dev----加载穿山甲draw广告 adid =${adRec25.adId} renderMode=$renderMode")
        // Sizes of 0 give a full-width, template-height slot. The null container means the
        // rendered view only reaches the caller through onExpressAdLoaded.
        adNative.loadExpressDrawFeedAd(expressSlot(context, adRec25, 0F, 0F), expressAdListener(adRec25, null, listener))
    }

    /**
     * A width of 0 asks for the full screen width; a height of 0 lets the template pick its height.
     */
    private fun expressSlot(context: Context, adRec25: ADRec25, widthDp: Float, heightDp: Float): AdSlot {
        val metrics = context.resources.displayMetrics
        // For example, widthPixels 1080 at density 3.0 gives 360 dp, while a caller width of 320
        // is used as it stands.
        val width = if (widthDp > 0) widthDp else metrics.widthPixels / metrics.density
        // heightDp is passed on unchanged, including 0.
        return AdSlot.Builder().setCodeId(adRec25.adId).setExpressViewAcceptedSize(width, heightDp).build()
    }

    /**
     * Renders the first loaded express ad and, when a container is given, puts the rendered view in
     * it.
     */
    private fun expressAdListener(adRec25: ADRec25, container: ViewGroup?, listener: AdAllListener?) =
        object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                logChunked("dev----穿山甲模板广告 onError:$message--$code")
                listener?.onAdLoadFailed("onError:$message--$code", adRec25.adCode)
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
                if (ads.isNullOrEmpty()) {
                    listener?.onAdLoadFailed("穿山甲广告数据为空", adRec25.adCode)
                    return
                }
                // Only the first ad is rendered and tracked; any others in the list are dropped.
                val ad = ads[0]
                // The ad is stored before render, so onDestroy releases it even when rendering
                // never completes.
                expressAds.add(ad)
                ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                    override fun onAdClicked(view: View?, type: Int) {
                        listener?.onAdClosed()
                        BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdClick, adRec25.positionType, adRec25.adId))
                    }

                    override fun onAdShow(view: View?, type: Int) {
                        listener?.onRewardVideoCached()
                        BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdShow, adRec25.positionType, adRec25.adId))
                    }

                    override fun onRenderFail(view: View?, msg: String?, code: Int) {
                        // A render failure goes to onAdError rather than onAdLoadFailed, so it
                        // reaches the listener by a separate path from load errors.
                        listener?.onAdError("渲染失败:$msg--$code", adRec25.adCode)
                    }

                    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                        // Only a successful render with a view replaces the container's children,
                        // so a failed render leaves the old content in place.
                        if (container != null && view != null) {
                            container.removeAllViews()
                            container.addView(view)
                        }
                        // This call runs even without a container, and it is how loadDrawFeedAd's
                        // caller receives the ad.
                        listener?.onExpressAdLoaded(adRec25.adCode, ad)
                    }
                })
                // render() is what later fires onRenderSuccess or onRenderFail. A loaded ad shows
                // nothing until it is called.
                ad.render()
            }
        }

    override fun onDestroy(owner: LifecycleOwner) {
        // Every stored ad is destroyed, whichever owner triggered this. The list is then emptied,
        // so a later call has nothing to destroy.
        expressAds.forEach { it.destroy() }
        expressAds.clear()
        // Only the owner being destroyed is unregistered. Any other owner added through
        // loadNativeAd still holds the helper.
        owner.lifecycle.removeObserver(this)
    }
}
