/*
 * Two entry points set the platform on the caller's ShareBean and hand it to shareWeb. shareWeb
 * builds a web card from that bean's URL, title, content and optional thumbnail, starts a
 * ShareAction, and returns the same bean in every ShareStateBean. getWeChatUserInfo asks Umeng for
 * the WeChat profile and turns the returned map into a WeChatUserInfoBean. The object keeps no
 * state of its own; the only data passed along is the mutated ShareBean.
 */
package com.calrebex.share.model

import android.app.Activity
import com.calrebex.share.bean.ShareBean
import com.calrebex.share.bean.ShareStateBean
import com.calrebex.share.bean.UserInfoBean
import com.calrebex.share.bean.WeChatUserInfoBean
import com.google.gson.Gson
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * WeChat sharing and the WeChat profile through Umeng. Results come back through the callbacks:
 * shareState / state 2 is success, -1 failure or cancel (with errMessage / msg).
 */
object UMShareModel {

    /**
     * 分享网页到微信好友
     */
    fun shareH5WeChat(activity: Activity, shareBean: ShareBean, callback: (ShareStateBean) -> Unit) {
        // This overwrites any platform the caller set. shareWeb reads sharePlatform, so the field
        // must be set before that call, as it is here and in shareWxMoments.
        shareBean.sharePlatform = SHARE_MEDIA.WEIXIN
        shareWeb(activity, shareBean, callback)
    }

    /**
     * 分享网页到微信朋友圈
     */
    fun shareWxMoments(activity: Activity, shareBean: ShareBean, callback: (ShareStateBean) -> Unit) {
        shareBean.sharePlatform = SHARE_MEDIA.WEIXIN_CIRCLE
        shareWeb(activity, shareBean, callback)
    }

    private fun shareWeb(activity: Activity, shareBean: ShareBean, callback: (ShareStateBean) -> Unit) {
        val web = UMWeb(shareBean.shareUrl)
        web.setTitle(shareBean.shareTitle)
        web.setDescription(shareBean.shareContent)
        // An empty imgUrl skips the thumbnail entirely, so no UMImage is built for it.
        if (shareBean.imgUrl.isNotEmpty()) {
            web.setThumb(UMImage(activity, shareBean.imgUrl))
        }
        // Each outcome of the share ends in one callback carrying the same shareBean. onStart
        // reports nothing.
        ShareAction(activity)
            .setPlatform(shareBean.sharePlatform)
            .withMedia(web)
            .setCallback(object : UMShareListener {
                override fun onStart(platform: SHARE_MEDIA?) {}

                override fun onResult(platform: SHARE_MEDIA?) {
                    callback(ShareStateBean(2, "", shareBean))
                }

                override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
                    // A fixed message is used when the throwable is null or has no message.
                    callback(ShareStateBean(-1, t?.message ?: "分享失败", shareBean))
                }

                override fun onCancel(platform: SHARE_MEDIA?) {
                    callback(ShareStateBean(-1, "分享取消", shareBean))
                }
            })
            .share()
    }

    /**
     * 获取微信用户信息（微信登录）。Umeng's profile keys (openid, unionid, name, iconurl, gender,
     * uid, country, province, city) are the WeChatUserInfoBean field names.
     */
    fun getWeChatUserInfo(activity: Activity, callback: (UserInfoBean) -> Unit) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA?) {}

            override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
                val gson = Gson()
                val bean = UserInfoBean(2, "")
                // The map goes through JSON so that Gson can fill the bean by matching keys to
                // field names, and keys with no matching field are dropped. A null map serializes
                // to "null", which gives a null weChatUserInfoBean while the state is still 2.
                bean.weChatUserInfoBean = gson.fromJson(gson.toJson(data), WeChatUserInfoBean::class.java)
                callback(bean)
            }

            override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
                callback(UserInfoBean(-1, t?.message ?: "微信授权失败"))
            }

            override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                callback(UserInfoBean(-1, "微信授权取消"))
            }
        })
    }
}
