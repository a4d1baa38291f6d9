package com.landedor.team.ad.helper;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

/**
 * One callback interface for every ad format. Every method does nothing by default, so an
 * implementer overrides only the ones it needs.
 */
public interface AdAllListener {

    /**
     * 开始请求广告
     */
    default void onAdRequested(String s) {
    }

    /**
     * 广告加载完成
     */
    default void onAdLoaded() {
    }

    /**
     * 广告展示
     */
    default void onAdShown() {
    }

    /**
     * 广告点击
     */
    default void onAdClicked() {
    }

    /**
     * 广告关闭
     */
    default void onAdClosed() {
    }

    /**
     * 广告跳过
     */
    default void onAdSkipped() {
    }

    /**
     * 广告下载开始
     */
    default void onAdDownloadStart(String s) {
    }


    /**
     * 信息流广告加载完成
     */
    default void onNativeAdsLoaded(String s,List<TTNativeAd> list) {
    }

    /**
     * 广告加载失败
     */
    default void onAdLoadFailed(String code, String message) {
    }

    /**
     * 广告渲染失败
     */
    default void onAdError(String code, String message) {
    }

    /**
     * 穿山甲广告加载完成
     */
    default void onNativeAdLoaded(ArrayList<View> list) {
    }


    /**
     * 穿山甲二级模板广告加载完成
     */
    default void onExpressAdLoaded(String s,TTNativeExpressAd ttNativeExpressAd) {
    }


    /**
     * 全屏视频广告加载完成
     */
    default void onFullScreenVideoLoaded(TTFullScreenVideoAd ad) {
    }

    /**
     * 激励视频广告缓存成功，此处代表广告可以随时播放了
     */
    default void onRewardVideoCached() {
    }


    /**
     * 全屏视频广告关闭
     */
    default void onFullScreenVideoClosed() {
    }


    /**
     * 视频播放异常
     */
    default void onVideoError() {
    }

    /**
     * 视频播放完成
     */
    default void onVideoComplete() {
    }

    /**
     * 视频跳过
     */
    default void onVideoSkipped() {
    }


    /**
     * The reward outcome and any error code and message arrive together in this single call.
     */
    default void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
    }
}
