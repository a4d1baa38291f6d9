/*
 * Holds the user's profile and session values; every field is nullable and starts null until
 * assigned.
 */
package com.landedor.team.module.main.bean

class UserBean {
    var nickName: String? = null
    var avatar: String? = null
    var gender: String? = null
    var openid: String? = null
    var unionid: String? = null
    var city: String? = null
    var province: String? = null
    var country: String? = null
    var id: String? = null
    var level: Int? = null
    var balance: Int?= null
    var token: String?= null
    var uid : String?= null
}
