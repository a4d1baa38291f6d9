/*
 * Carries a result state code and message, with optional WeChat profile data.
 */
package com.calrebex.share.bean

data class UserInfoBean(
    val state: Int,
    val msg: String
) {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode, copy and the
     * generated toString ignore it.
     */
    var weChatUserInfoBean: WeChatUserInfoBean? = null
}
