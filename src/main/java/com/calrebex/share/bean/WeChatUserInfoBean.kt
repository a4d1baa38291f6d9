/*
 * Holds WeChat profile fields as nullable strings. iconurl and name start as empty strings, while
 * every other field starts as null.
 */
package com.calrebex.share.bean

class WeChatUserInfoBean {
    var gender: String? = null
    var openid: String? = null
    var iconurl: String? = ""
    var uid: String? = null
    var country: String? = null
    var province: String? = null
    var city: String? = null
    var name: String? = ""
    var unionid: String? = null

    /**
     * The printed label is WeChatUserInfo, not the class name, and unset fields print as the text
     * null.
     */
    override fun toString(): String {
        return "WeChatUserInfo(gender=$gender, openid=$openid, iconurl=$iconurl, uid=$uid, country=$country, province=$province, city=$city, name=$name, unionid=$unionid)"
    }
}
