/*
 * Holds one share request: image URL, text, title, link, target platform and a tag. Every string
 * starts empty and the platform starts as WEIXIN, so no field is ever null.
 */
package com.calrebex.share.bean

import com.umeng.socialize.bean.SHARE_MEDIA

class ShareBean {
    var imgUrl: String = ""
    var shareContent: String = ""
    var shareTitle: String = ""
    var shareUrl: String = ""
    var sharePlatform: SHARE_MEDIA = SHARE_MEDIA.WEIXIN
    var shareTag: String = ""

    override fun toString(): String {
        return "ShareBean(imgUrl='$imgUrl', shareContent='$shareContent', shareTitle='$shareTitle', shareUrl='$shareUrl', sharePlatform=$sharePlatform, shareTag='$shareTag')"
    }
}
