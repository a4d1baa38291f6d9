package com.landedor.team.ad.helper;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

/**
 * One callback interface for every ad format. An implementer must supply every method, including
 * those for formats it never loads.
 */
public interface AdAllListener {

    /**
     * 开始请求广告
     */
    void onAdRequested(String s);

    /**
     * 广告加载完成
     */
    void onAdLoaded();

    /**
     * 广告展示
     */
    void onAdShown();

    /**
     * 广告点击
     */
    void onAdClicked();

    /**
     * 广告关闭
     */
    void onAdClosed();

    /**
     * 广告跳过
     */
    void onAdSkipped();

    /**
     * 广告下载开始
     */
    void onAdDownloadStart(String s);


    /**
     * 信息流广告加载完成
     */
    void onNativeAdsLoaded(String s,List<TTNativeAd> list);

    /**
     * 广告加载失败
     */
    void onAdLoadFailed(String code, String message);

    /**
     * 广告渲染失败
     */
    void onAdError(String code, String message);

    /**
     * 穿山甲广告加载完成
     */
    void onNativeAdLoaded(ArrayList<View> list);


    /**
     * 穿山甲二级模板广告加载完成
     */
    void onExpressAdLoaded(String s,TTNativeExpressAd ttNativeExpressAd);


    /**
     * 全屏视频广告加载完成
     */
    void onFullScreenVideoLoaded(TTFullScreenVideoAd ad);

    /**
     * 激励视频广告缓存成功，此处代表广告可以随时播放了
     */
    void onRewardVideoCached();


    /**
     * 全屏视频广告关闭
     */
    void onFullScreenVideoClosed();


    /**
     * 视频播放异常
     */
    void onVideoError();

    /**
     * 视频播放完成
     */
    void onVideoComplete();

    /**
     * 视频跳过
     */
    void onVideoSkipped();


    /**
     * The reward outcome and any error code and message arrive together in this single call.
     */
    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
}
