/*
 * String keys for intent actions or extras, each equal to its own constant name.
 */
package com.landedor.team.constant

object IntentAction {

    const val start = "start"
    const val next = "next"
    const val init = "init"
    //同意隐私政策
    const val user_agree = "user_agree"
    //隐私政策url
    const val privacy = "privacy"
    //web链接
    const val web_url = "web_url"


}
