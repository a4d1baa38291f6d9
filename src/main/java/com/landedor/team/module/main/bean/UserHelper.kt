/*
 * Wraps UserManager.userBean with getters that always return non-null values and substitute
 * defaults for missing fields. clear drops the user, after which isLogin is false and the getters
 * fall back. The Int overloads and getSexTag translate between gender text and the tags 1 and 0.
 */
package com.landedor.team.module.main.bean

import com.landedor.team.utils.logChunked

object UserHelper {
    /**
     * A missing user, a null or empty openid, or "-1" all count as logged out.
     */
    fun isLogin(): Boolean {
        if (UserManager.userBean?.openid.isNullOrEmpty()) {
            return false
        }
        if (UserManager.userBean?.openid == "") {
            return false
        }
        if (UserManager.userBean?.openid == "-1") {
            return false
        }
        return true
    }

    fun clear() {
        UserManager.userBean = null
    }

    fun getNickName(): String {
        if (UserManager.userBean?.nickName.isNullOrEmpty()) {
            return "小七0001"
        }
        return UserManager.userBean?.nickName!!
    }
    fun setNickName(name: String) {
        UserManager.userBean?.nickName = name
    }

    fun getUserID(): String {
        if (UserManager.userBean?.id.isNullOrEmpty()) {
            return "88888"
        }
        return UserManager.userBean?.id!!
    }
    fun setUserID(id: String) {
        UserManager.setUserID(id)
    }

    fun getIconUrl(): String {
        if (UserManager.userBean?.avatar.isNullOrEmpty()) {
            return "http://media.example/img-wxvideo/20200707/15940685465282.jpg"
        }
        return UserManager.userBean?.avatar!!
    }

    fun getUserToKen():String{
        return UserManager.userBean?.token ?: ""
    }

    /**
     * Unlike getNickName, only null falls back here; an empty nickname comes back as is.
     */
    fun getSexNickName(): String {
        return UserManager.userBean?.nickName ?: "九九00001"
    }

    fun getBlance(): Int {
        return UserManager.userBean?.balance ?: 0
    }

    fun getSexName(): String {
        return UserManager.userBean?.gender ?: "男"
    }

    /**
     * 根据性别 获取编辑的字
     */
    fun getSexName(sexTag: Int?): String =
        when (sexTag) {
            // Same tags getSexTag returns, so gender text round-trips through these helpers.
            1 -> "男"
            0 -> "女"
            else -> ""
        }

    /**
     * 根据性别 获取编辑的字
     */
    fun getSexNickName(sexTag: Int?): String =
        when (sexTag) {
            1 -> "男士专属"
            0 -> "女士专属"
            else -> ""
        }

    /**
     * 根据性别文字 获取性别标记
     */
    fun getSexTag(sexTag: String?): Int =
        when (sexTag) {
            "男" -> 1
            "女" -> 0
            else -> -1
        }

    /**
     * Logs before returning; a missing openid becomes an empty string.
     */
    fun getOpenId() :String{
        logChunked("openId--------------" + UserManager.userBean?.openid)
        return UserManager.userBean?.openid ?: ""
    }

    /**
     * Only null or empty is replaced; whitespace-only text is returned unchanged.
     */
    fun getUserSign(sign: String?):String{
        if(sign == null || sign == ""){
            return "这家伙很懒，还没有签名"
        }
        return sign
    }
}
