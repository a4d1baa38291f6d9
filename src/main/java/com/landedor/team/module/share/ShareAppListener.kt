/*
 * Callbacks that ShareAppDialog invokes for a WeChat chat share, a Moments share, or cancel.
 */
package com.landedor.team.module.share

import com.landedor.team.module.main.bean.ShareAppBean

interface ShareAppListener {
    fun onShareWeChat(shareAppBean: ShareAppBean)
    fun onShareMoments(shareAppBean: ShareAppBean)
    fun cancel()
}
