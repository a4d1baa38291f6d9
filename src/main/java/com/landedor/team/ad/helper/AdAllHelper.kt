/*
 * Sends one ad record to the platform helper that loads it, choosing the helper by the record's
 * adCode string. AdAllHelper registers itself on the given lifecycle owner when built and
 * unregisters in onDestroy. The same owner is passed to every AdCSJHelper it creates. displayAd
 * reports onAdRequested first and then takes at most one branch.
 */
package com.landedor.team.ad.helper

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.landedor.team.ad.TTAdManagerHolder
import com.landedor.team.bean.ADRec25
import com.landedor.team.utils.logChunked

/**
 * Java sees these as AdAllHelperKt members. AdAllHelper passes template mode.
 */
const val RENDER_MODE_TEMPLATE = 1 //模板
const val RENDER_MODE_SELF = 2  //自渲染

/**
 * PLAT_GDT's value differs from AdPlatName.PLAT_NAME_SECOND, which is what ADUtils.pickAds
 * compares plat against, so the two kinds of platform constant cannot be swapped.
 */
const val PLAT_CSJ = "chuan_shan_jia"  //穿山甲
const val PLAT_GDT = "guang_dian_tong"  //广点通
const val PLAT_TUIA = "tuia"

const val TEMPLATE_RENDER_CSJ = "c_template_render"//穿山甲模板方式
const val SELF_RENDER_CSJ = "c_self_render"//穿山甲自渲染方式
const val TEMPLATE_RENDER_GDT = "g_template_render"//广点通模板方式
const val SELF_RENDER_GDT = "g_self_render"    //广点通自渲染方式

const val SELF_RENDER_KS = "k_self_render" //快手自渲染方式
const val TEMPLATE_RENDER_KS = "k_template_render"  //快手模板渲染
const val NONE_KS = "k_none"  //快手无渲染方式

class AdAllHelper(lifecycleOwner: LifecycleOwner) : DefaultLifecycleObserver {

    /**
     * Kept so onDestroy can leave the lifecycle it joined, and passed into each AdCSJHelper.
     */
    var owner = lifecycleOwner

    init {
        owner.lifecycle.addObserver(this)
    }
    @JvmOverloads
    fun displayAd(
        context: Context,
        adRec25: ADRec25,
        adCommonLayout: ViewGroup? = null,
        adListener: AdAllListener? = null,
        adWidthDp: Float = 0F,
        adHeightDp: Float = 0F
    ) {
        logChunked("dev--加载广告--adtitele=${adRec25.title}--adId:${adRec25.adId},adType:${adRec25.adCode}")
        // Fires before adCode is checked. An unknown code, or a code that needs a layout called
        // with a null adCommonLayout, still reports a request even though nothing is loaded and no
        // further callback comes from here.
        adListener?.onAdRequested(adRec25.adCode)
        when (adRec25.adCode) {
            //广点通原生信息流
            "10" -> {
                adCommonLayout?.let {
                    AdGDTHelper.getGDTAD(context, adRec25, it, adListener)
                }
            }
            //广点通Banner广告
            "19" -> {
                adCommonLayout?.let {
                    // Branches that cast context need the matching Activity type (FragmentActivity
                    // here, Activity or AppCompatActivity elsewhere); any other Context throws
                    // ClassCastException before the helper runs.
                    AdGDTHelper.loadBanner(context as FragmentActivity, adRec25, it, adListener)
                }
            }
            //广点通激励式视频
            "12" -> {
                AdGDTHelper.loadGTDADVideoIncentive(context as FragmentActivity, adRec25, adListener)
            }
            //广点通插屏广告
            "307" -> {
                AdGDTHelper.loadInterstitialAd(context as FragmentActivity, adRec25, adListener)
            }
            //广点通全屏广告
            "308" -> {
                AdGDTHelper.loadUnifiedInterstitialFullAD(context as FragmentActivity, adRec25, adListener)
            }
            //广点通开屏广告
            "2" -> {
                adCommonLayout?.let {
                    AdGDTHelper.getSplashAd(context, adRec25, it, adListener)
                }
            }
            //穿山甲开屏广告
            "5" -> {
                adCommonLayout?.let {
                    // Each CSJ branch builds a new AdCSJHelper with this owner; this class keeps
                    // none between calls.
                    AdCSJHelper(owner).showSplashAd(context, adRec25, container = it, adListener)
                }
            }
            //穿山甲BannerAd广告
            "14" -> {
                adCommonLayout?.let {
                    // A new ad-native object is created from the manager for each load, using the
                    // same context that is cast to Activity.
                    AdCSJHelper(owner).loadBannerAd(
                        context as Activity,
                        adRec25,
                        TTAdManagerHolder.getAdManager().createAdNative(context),
                        it,
                        adWidthDp,
                        adHeightDp,
                        RENDER_MODE_TEMPLATE,
                        adListener
                    )
                }
            }
            //穿山甲FullScreenVideoAd全屏视频广告
            "17" -> {
                AdCSJHelper(owner).loadFullScreenAd(context as FragmentActivity, adRec25, listener = adListener)
            }
            //穿山甲RewardVideoAd激励视频广告
            "16" -> {
                AdCSJHelper(owner).loadDrawVideoAd(context, adRec25, listener = adListener)
            }
            //穿山甲FeedAd信息流广告
            "15" -> {
                AdCSJHelper(owner).loadFeedAd(context, adRec25, listener = adListener)
            }
            //穿山甲NativeAd原生模板广告
            "13","8" -> {
                adCommonLayout?.let {
                    AdCSJHelper(owner).loadNativeAd(
                        owner,
                        context,
                        adRec25,
                        TTAdManagerHolder.getAdManager().createAdNative(context),
                        container = it,
                        viewWidth = adWidthDp,
                        viewHeight = adHeightDp,
                        listener = adListener
                    )
                }
            }
            //穿山甲半屏激励式Draw视频广告
            "18" -> {
                AdCSJHelper(owner).loadDrawFeedAd(
                    context,
                    adRec25,
                    TTAdManagerHolder.getAdManager().createAdNative(context),
                    RENDER_MODE_TEMPLATE, adListener
                )
            }
            //快手
            //开屏
            "301" -> {
                adCommonLayout?.let {
                    // Only these two codes make the container visible before loading; the other
                    // branches leave its visibility as it is.
                    it.visibility = View.VISIBLE
                    AdKSHelper.loadSplash(context, adRec25, it, adListener)
                }
            }
            //信息流
            "302" -> {
                adCommonLayout?.let {
                    it.visibility = View.VISIBLE
                    AdKSHelper.loadFeed(context, adRec25, it, adListener)
                }
            }
            //防沉迷激励视频
            "303" -> {
                AdKSHelper.loadDrawVideo(context, adRec25, adListener)
            }
            //激励视频
            "304" -> {
                AdKSHelper.loadReward(context as AppCompatActivity, adRec25, adListener)
            }
            //全屏视频
            "305" -> {
                AdKSHelper.loadFullScreen(context as AppCompatActivity, adRec25, adListener)
            }
            //插屏视频
            "306" -> {
                AdKSHelper.loadInterstitial(context as AppCompatActivity, adRec25, adListener)
            }

        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Unregisters from the stored owner's lifecycle, which is the one joined in init unless
        // owner was reassigned.
        this.owner.lifecycle.removeObserver(this)
    }
}
