/*
 * Loads and shows KsAdSDK ads in six formats: splash, rewarded video, interstitial, full-screen
 * video, draw and feed. Each method turns the ADRec25 adId into the numeric slot id of a KsScene
 * and asks the SDK load manager for ads. When the SDK calls back, the method takes the first ad,
 * attaches an interaction listener, and either shows the ad on the given Activity or puts its view
 * into the caller's ViewGroup. SDK events go to the optional AdAllListener, and show and click
 * events are also logged through BuryingPoint.insert with the record's positionType and adId. The
 * only shared state is the interstitial flag, which stops a second interstitial request from
 * starting while one is pending.
 */
package com.landedor.team.ad.helper

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.landedor.team.ad.burying.BuryingPoint
import com.landedor.team.bean.ADRec25
import com.landedor.team.bean.BuryingBean
import com.landedor.team.utils.logChunked
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsAdVideoPlayConfig
import com.kwad.sdk.api.KsDrawAd
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsSplashScreenAd
import com.kwad.sdk.api.KsVideoPlayConfig

object AdKSHelper {

    /**
     * Set to true when loadInterstitial starts a request. It is cleared on a load error, on an
     * empty result, on close, on page dismiss and on a video play error, so a new interstitial
     * request can only begin after one of these. It is public and not volatile, and the SDK
     * callbacks write to it outside the synchronized method.
     */
    var interstitialLoading = false//是否正在请求插屏广告

    /**
     * Shows the splash ad as soon as it loads. Its view fills the given layout and replaces
     * whatever the layout held before. The caller learns the outcome only through the listener:
     * onAdShown when the ad ends or is skipped, and onAdLoadFailed when loading or showing fails.
     */
    fun loadSplash(context: Context?, adRec25: ADRec25, layout: ViewGroup, listener: AdAllListener? = null) {
        // The !! throws NullPointerException when adId is null, and toLong throws
        // NumberFormatException for non-numeric text such as "abc". Either exception reaches the
        // caller before any request is made. The same parsing opens every load method in this
        // object.
        val parseLong = (adRec25.adId)!!.toLong()
        val scene: KsScene = KsScene.Builder(parseLong)
            .needShowMiniWindow(true)
            .build()

        // The request runs asynchronously, so this method returns before any callback fires. The
        // layout gets filled later, inside onSplashScreenAdLoad.
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, object : KsLoadManager.SplashScreenAdListener {
            override fun onError(code: Int, msg: String?) {
                logChunked("dev----onError:$msg--$code")
                // A load error reaches the listener as text made of the SDK message and code. For
                // example, message "timeout" with code 40001 becomes "onError:timeout--40001",
                // passed together with the record's adCode.
                listener?.onAdLoadFailed("onError:$msg--$code", adRec25.adCode)
            }

            override fun onRequestResult(code: Int) {
                logChunked("dev----onRequestResult")
            }

            override fun onSplashScreenAdLoad(item: KsSplashScreenAd?) {
                logChunked("dev----onSplashScreenAdLoad")
                // A successful callback with no ad is treated as a failure, so the caller still
                // receives exactly one outcome.
                if (item == null) {
                    listener?.onAdLoadFailed("开屏⼴告，播放错误", adRec25.adCode)
                    return
                }
                val view = item.getView(context, object : KsSplashScreenAd.SplashScreenAdInteractionListener {
                    override fun onAdClicked() {
                        logChunked("dev----onAdClicked")
                        // A click is forwarded as onAdClosed before the click event is logged. The
                        // other formats in this object follow the same click pattern.
                        listener?.onAdClosed()
                        BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdClick ,adRec25.positionType,adRec25.adId))
                    }

                    override fun onAdShowEnd() {
                        logChunked("dev----onAdShowEnd")
                        // The show ending and the user skipping the ad (onSkippedAd below) both
                        // report onAdShown. The caller therefore sees one completion signal
                        // whichever way the splash finishes.
                        listener?.onAdShown()
                    }

                    override fun onAdShowError(code: Int, msg: String?) {
                        logChunked("dev----onAdShowError p0 =$code----p1=$msg")
                        // A show error uses the same onAdLoadFailed channel and text format as a
                        // load error, so the listener cannot tell a load failure from a display
                        // failure.
                        listener?.onAdLoadFailed("onError:$msg--$code", adRec25.adCode)
                    }

                    override fun onAdShowStart() {
                        logChunked("dev----onAdShowStart")
                        // The show event is logged when display starts, not when the ad loads.
                        BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdShow, adRec25.positionType, adRec25.adId))
                    }

                    override fun onDownloadTipsDialogCancel() {
                        logChunked("dev----onDownloadTipsDialogCancel")
                    }

                    override fun onDownloadTipsDialogDismiss() {
                        logChunked("dev----onDownloadTipsDialogDismiss")
                    }

                    override fun onDownloadTipsDialogShow() {
                        logChunked("dev----onDownloadTipsDialogShow")
                    }

                    override fun onSkippedAd() {
                        logChunked("dev----onSkippedAd")
                        listener?.onAdShown()
                    }

                })
                // The layout is cleared first so it holds only the splash view, and the view is
                // then sized to fill it in both directions.
                layout.removeAllViews()
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                layout.addView(view)
            }
        })
    }

    /**
     * 激励视频
     */
    fun loadReward(activity: Activity?, adRec25: ADRec25, listener: AdAllListener? = null) {
        // Loads a rewarded video and shows it immediately on the given activity, with no separate
        // cache step.
        val parseLong = (adRec25.adId)!!.toLong()
        // adNum(3) asks for up to three ads, but only the first one in the result is used.
        val scene: KsScene = KsScene.Builder(parseLong)
            .adNum(3)
            .build()
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, object : KsLoadManager.RewardVideoAdListener {
            override fun onError(code: Int, msg: String?) {
                logChunked("dev----onError p0 =$code----p1=$msg")
                listener?.onAdLoadFailed("onError:$msg--$code", adRec25.adCode)
            }

            override fun onRequestResult(code: Int) {
                logChunked("dev----onRequestResult  result=$code ")
            }

            override fun onRewardVideoAdLoad(list: List<KsRewardVideoAd>?) {
                logChunked("dev----onRewardVideoAdLoad")
                if (list == null || list.isEmpty()) {
                    listener?.onAdLoadFailed("快手广告数据为空", adRec25.adCode)
                    return
                }
                // Only the first ad is used. If the SDK reports it as not enabled, the request
                // fails with a message and nothing is shown.
                val ksRewardVideoAd: KsRewardVideoAd = list[0]
                if (ksRewardVideoAd.isAdEnable) {
                    ksRewardVideoAd.setRewardAdInteractionListener(object : KsRewardVideoAd.RewardAdInteractionListener {
                        override fun onAdClicked() {
                            logChunked("dev----onRewardVerify")
                            // A click calls onAdClosed. The listener hears about the end of the ad
                            // through onAdShown when the page is dismissed.
                            listener?.onAdClosed()
                            BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdClick, adRec25.positionType, adRec25.adId))
                        }

                        override fun onPageDismiss() {
                            logChunked("dev----onPageDismiss")
                            listener?.onAdShown()
                        }

                        override fun onRewardStepVerify(stepIndex: Int, stepCount: Int) {
                            logChunked("dev----onRewardStepVerify")
                        }

                        // Reward verification and step verification are only logged. No listener
                        // method is called for them.
                        override fun onRewardVerify() {
                            logChunked("dev----onRewardVerify")
                        }

                        override fun onVideoPlayEnd() {
                            logChunked("dev----onVideoPlayEnd")
                        }

                        override fun onVideoPlayError(errorCode: Int, extraCode: Int) {
                            logChunked("dev----onVideoPlayError")
                            listener?.onAdLoadFailed("激励视频⼴告，播放错误", adRec25.adCode)
                        }

                        override fun onVideoPlayStart() {
                            logChunked("dev----onVideoPlayStart")
                            // Playback start is the point where the show event is logged and
                            // onRewardVideoCached is sent.
                            BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdShow, adRec25.positionType, adRec25.adId))
                            listener?.onRewardVideoCached()
                        }

                        override fun onVideoSkipToEnd(position: Long) {
                            logChunked("dev----onVideoSkipToEnd")
                        }
                    })
                    // onAdDownloadStart is sent just before the show call, which passes a null
                    // play config.
                    listener?.onAdDownloadStart(adRec25.adCode)
                    ksRewardVideoAd.showRewardVideoAd(activity, null)
                } else {
                    listener?.onAdLoadFailed("快手广告暂⽆可⽤激励视频⼴告，请等待缓存加载或者重新刷新", adRec25.adCode)
                }
            }

        })
    }

    /**
     * 插屏广告
     */
    @Synchronized
    fun loadInterstitial(activity: Activity?, adRec25: ADRec25, listener: AdAllListener? = null) {
        // @Synchronized locks on this object, so checking and setting the flag cannot interleave
        // between two callers. A call made while a request is pending returns without notifying
        // its listener.
        if (interstitialLoading) {
            return
        }
        interstitialLoading = true
        val parseLong = (adRec25.adId)!!.toLong()
        val scene: KsScene = KsScene.Builder(parseLong)
            .build()
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, object : KsLoadManager.InterstitialAdListener {
            override fun onError(code: Int, msg: String?) {
                // Every terminal path must clear the flag. Without this, a single failed request
                // would block every later interstitial.
                interstitialLoading = false
                logChunked("dev----onError p0 =$code----p1=$msg")
                listener?.onAdLoadFailed("onError:$msg--$code", adRec25.adCode)
            }

            override fun onInterstitialAdLoad(list: MutableList<KsInterstitialAd>?) {
                logChunked("dev----onInterstitialAdLoad")
                if (list == null || list.isEmpty()) {
                    interstitialLoading = false
                    listener?.onAdLoadFailed("快手广告数据为空", adRec25.adCode)
                    return
                }
                // Only the first returned interstitial is shown.
                val ksInterstitialAd = list[0]
                ksInterstitialAd.setAdInteractionListener(object : KsInterstitialAd.AdInteractionListener {
                    override fun onAdClicked() {
                        logChunked("dev----onAdClicked")
                        listener?.onAdClosed()
                        BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdClick, adRec25.positionType, adRec25.adId))
                    }

                    override fun onAdClosed() {
                        logChunked("dev----onAdClosed")
                        // Both onAdClosed and onPageDismiss below report onAdShown and clear the
                        // flag, so either event ends the pending state.
                        listener?.onAdShown()
                        interstitialLoading = false
                    }

                    override fun onAdShow() {
                        logChunked("dev----onAdShow")
                        // When the interstitial appears, onRewardVideoCached is sent and the show
                        // event is logged.
                        listener?.onRewardVideoCached()
                        BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdShow, adRec25.positionType, adRec25.adId))
                    }

                    override fun onPageDismiss() {
                        logChunked("dev----onPageDismiss")
                        listener?.onAdShown()
                        interstitialLoading = false
                    }

                    // Skipping only writes a log line. The flag stays set until a close, dismiss
                    // or play error arrives.
                    override fun onSkippedAd() {
                        logChunked("dev----onSkippedAd")
                    }

                    override fun onVideoPlayEnd() {
                        logChunked("dev----onVideoPlayEnd")
                    }

                    override fun onVideoPlayError(errorCode: Int, extraCode: Int) {
                        logChunked("dev----onVideoPlayError")
                        listener?.onAdLoadFailed("激励视频⼴告，播放错误", adRec25.adCode)
                        interstitialLoading = false
                    }

                    override fun onVideoPlayStart() {
                        logChunked("dev----onVideoPlayStart")
                    }
                })
                // The interstitial plays muted and in portrait orientation.
                val config = KsVideoPlayConfig.Builder().videoSoundEnable(false).showLandscape(false).build()
                ksInterstitialAd.showInterstitialAd(activity, config)
            }

            override fun onRequestResult(code: Int) {
                logChunked("dev----onRequestResult")
            }

        })
    }

    /**
     * 全屏视频
     */
    fun loadFullScreen(activity: Activity?, adRec25: ADRec25, listener: AdAllListener? = null) {
        // Loads a full-screen video and shows it at once in portrait orientation. Like the
        // rewarded flow, it first checks that the first ad is enabled.
        val parseLong = (adRec25.adId)!!.toLong()
        val scene: KsScene = KsScene.Builder(parseLong)
            .build()
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, object : KsLoadManager.FullScreenVideoAdListener {
            override fun onError(code: Int, msg: String?) {
                logChunked("dev----onError p0 =$code----p1=$msg")
                listener?.onAdLoadFailed("onError:$msg--$code", adRec25.adCode)
            }

            override fun onFullScreenVideoAdLoad(list: MutableList<KsFullScreenVideoAd>?) {
                if (list == null || list.isEmpty()) {
                    listener?.onAdLoadFailed("快手广告数据为空", adRec25.adCode)
                    return
                }
                val ksFullScreenVideoAd = list[0]
                if (ksFullScreenVideoAd.isAdEnable) {
                    ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(object : KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                        override fun onAdClicked() {
                            logChunked("dev----onRewardVerify")
                            // A click calls onAdClosed and logs the click. Page dismiss calls
                            // onAdShown, and a skip is only logged.
                            listener?.onAdClosed()
                            BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdClick, adRec25.positionType, adRec25.adId))
                        }

                        override fun onPageDismiss() {
                            logChunked("dev----onPageDismiss")
                            listener?.onAdShown()
                        }

                        override fun onSkippedVideo() {
                            logChunked("dev----onRewardVerify")
                        }

                        override fun onVideoPlayEnd() {
                            logChunked("dev----onVideoPlayEnd")
                        }

                        override fun onVideoPlayError(errorCode: Int, extraCode: Int) {
                            logChunked("dev----onVideoPlayError")
                            listener?.onAdLoadFailed("激励视频⼴告，播放错误", adRec25.adCode)
                        }

                        override fun onVideoPlayStart() {
                            // The show event is logged when playback starts. Unlike the rewarded
                            // flow, onRewardVideoCached is not sent from here.
                            BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdShow ,adRec25.positionType,adRec25.adId))
                            logChunked("dev----onVideoPlayStart")

                        }
                    })
                    listener?.onAdDownloadStart(adRec25.adCode)
                    ksFullScreenVideoAd.showFullScreenVideoAd(activity, KsVideoPlayConfig.Builder().showLandscape(false).build())
                    // onRewardVideoCached fires right after showFullScreenVideoAd returns, not
                    // when playback begins. onAdDownloadStart comes just before the show call.
                    listener?.onRewardVideoCached()

                } else {
                    // An ad that is not enabled gives the same failure text as the rewarded flow.
                    listener?.onAdLoadFailed("快手广告暂⽆可⽤激励视频⼴告，请等待缓存加载或者重新刷新", adRec25.adCode)
                }
            }

            override fun onRequestResult(code: Int) {
                logChunked("dev----onRequestResult  result=$code ")
            }
        })
    }

    /**
     * draw信息流
     */
    fun loadDrawVideo(context: Context?, adRec25:ADRec25, listener: AdAllListener? = null) {
        // Requests one draw ad, with adNum(1), and attaches an interaction listener to the first
        // ad returned. This method neither shows the ad nor hands it back.
        val parseLong = (adRec25.adId)!!.toLong()
        val scene: KsScene = KsScene.Builder(parseLong)
            .adNum(1)
            .build()
        KsAdSDK.getLoadManager().loadDrawAd(scene, object : KsLoadManager.DrawAdListener {
            override fun onDrawAdLoad(list: List<KsDrawAd>?) {
                logChunked("dev----onAdClosed")
                // A null or empty list is reported as a load failure with the record's adCode.
                if (list == null || list.isEmpty()) {
                    listener?.onAdLoadFailed("快手广告数据为空", adRec25.adCode)
                    return
                }
                list[0].setAdInteractionListener(object : KsDrawAd.AdInteractionListener {
                    override fun onAdClicked() {
                        logChunked("dev----onAdClicked")
                        listener?.onAdClosed()
                        BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdClick, adRec25.positionType, adRec25.adId))
                    }

                    override fun onAdShow() {
                        logChunked("dev----onAdShow")
                        // When the draw ad is shown, onRewardVideoCached is sent and the show
                        // event is logged.
                        listener?.onRewardVideoCached()
                        BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdShow, adRec25.positionType, adRec25.adId))
                    }

                    override fun onVideoPlayEnd() {
                        logChunked("dev----onVideoPlayEnd")
                    }

                    override fun onVideoPlayError() {
                        logChunked("dev----onVideoPlayError")
                        // A playback error is reported through onAdLoadFailed. Pause, resume,
                        // start and end are only logged.
                        listener?.onAdLoadFailed("激励视频⼴告，播放错误", adRec25.adCode)
                    }

                    override fun onVideoPlayPause() {
                        logChunked("dev----onVideoPlayPause")
                    }

                    override fun onVideoPlayResume() {
                        logChunked("dev----onVideoPlayResume")
                    }

                    override fun onVideoPlayStart() {
                        logChunked("dev----onVideoPlayStart")
                    }

                })
            }

            // A load error is passed on using the same "onError:msg--code" text as the other
            // formats.
            override fun onError(code: Int, msg: String?) {

                logChunked("dev----onError p0 =$code----p1=$msg")
                listener?.onAdLoadFailed("onError:$msg--$code", adRec25.adCode)
            }

        })
    }

    /**
     * feed信息流
     */
    fun loadFeed(context: Context?, adRec: ADRec25, layout: ViewGroup, listener: AdAllListener? = null) {
        // Loads a feed ad and places its view in the given layout, replacing what the layout held.
        // adNum(3) asks for up to three ads, and only the first is used.
        val parseLong = (adRec.adId)!!.toLong()
        val scene: KsScene = KsScene.Builder(parseLong)
            .adNum(3)
            .build()
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, object : KsLoadManager.FeedAdListener {
            override fun onError(code: Int, msg: String?) {
                logChunked("dev----onError p0 =$code----p1=$msg")
                // The SDK code and message are only logged. The listener gets a fixed message, the
                // same one sent when the result list is empty.
                listener?.onAdLoadFailed("第三方没有广告数据返回", adRec.adCode)
            }

            override fun onFeedAdLoad(list: List<KsFeedAd>?) {
                logChunked("dev----onFeedAdLoad")
                if (list == null || list.isEmpty()) {
                    listener?.onAdLoadFailed("第三方没有广告数据返回", adRec.adCode)
                    return
                }
                val ksFeedAd = list[0]
                // onFullScreenVideoClosed is sent as soon as a non-empty result arrives, before
                // the view is built or attached.
                listener?.onFullScreenVideoClosed()
                // Feed video starts muted, and dataFlowAutoStart(true) is passed to the play
                // config.
                ksFeedAd.setVideoPlayConfig(KsAdVideoPlayConfig.Builder().videoSoundEnable(false).dataFlowAutoStart(true).build())
                val view: View? = ksFeedAd.getFeedView(context)
                // An Android view can have only one parent, and addView throws
                // IllegalStateException for a child that already has one. The view is therefore
                // added only when it exists and is unattached. In any other case the layout keeps
                // its old content.
                if (view != null && view.parent == null) {
                    logChunked("dev---add   feedview")
                    layout.removeAllViews()
                    layout.addView(view)
                }
                // The interaction listener is attached after the view has been added.
                ksFeedAd.setAdInteractionListener(object : KsFeedAd.AdInteractionListener {
                    override fun onAdClicked() {
                        logChunked("dev----onAdClicked")
                        listener?.onAdClosed()
                        BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdClick, adRec.positionType, adRec.adId))
                    }

                    override fun onAdShow() {
                        logChunked("dev----onAdShow")
                        listener?.onRewardVideoCached()
                        BuryingPoint.insert(BuryingBean(BuryingPoint.xyAdShow, adRec.positionType, adRec.adId))
                    }

                    override fun onDislikeClicked() {
                        logChunked("dev----onDislikeClicked")
                        // A dislike click is forwarded as onAdLoaded. No view is removed from the
                        // layout here.
                        listener?.onAdLoaded()
                    }

                    override fun onDownloadTipsDialogDismiss() {
                        logChunked("dev----onDownloadTipsDialogDismiss")
                    }

                    override fun onDownloadTipsDialogShow() {
                        logChunked("dev----onDownloadTipsDialogShow")
                    }

                })
            }

        })
    }
}
