/*
 * Holds six string constants, each equal to its own identifier name.
 */
package com.landedor.team.base

object LiveEvent {
    const val SwitchFragment = "SwitchFragment"
    const val refresh_ad = "refresh_ad"
    const val account_lock = "account_lock"
    const val update_main = "update_main"
    const val login = "login"
    const val lottery_timeout = "lottery_timeout"

}
