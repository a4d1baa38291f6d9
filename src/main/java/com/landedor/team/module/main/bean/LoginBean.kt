/*
 * Gson record of a login token and the user_info object.
 */
package com.landedor.team.module.main.bean

import com.google.gson.annotations.SerializedName

data class LoginBean(
    val token: String,
    @SerializedName("user_info")
    val userInfo: UserInfo
)
