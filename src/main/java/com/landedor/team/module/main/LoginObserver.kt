/*
 * Copies each non-null login result into the shared SharedBaseInfo instance: the token, isLogin
 * set to true, and the user's level and balance. Null values change nothing.
 */
package com.landedor.team.module.main

import androidx.lifecycle.Observer

import com.landedor.team.module.main.bean.LoginBean
import com.landedor.team.sp.SharedBaseInfo

object LoginObserver: Observer<LoginBean?> {
    override fun onChanged(t: LoginBean?) {
        t?.let {
            SharedBaseInfo.instance.token = it.token
            SharedBaseInfo.instance.isLogin = true
            SharedBaseInfo.instance.level = it.userInfo.level
            SharedBaseInfo.instance.balance = it.userInfo.balance
        }
    }
}
