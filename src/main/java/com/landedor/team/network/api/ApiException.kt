/*
 * Carries a server code and message as an unchecked exception and posts an "account_lock" event
 * when built with the lock code.
 */
package com.landedor.team.network.api

import com.jeremyliao.liveeventbus.LiveEventBus
import com.landedor.team.base.AccountLockEvent

class ApiException(var code: Int, message: String) : RuntimeException() {

    override var message: String = message
        get() {
            return field
        }

    init {
        // The event goes out at construction, even if the exception is never thrown.
        if (code == NetCode.CODE_ACCOUNT_LOCK) {
            LiveEventBus.get<AccountLockEvent>("account_lock").post(AccountLockEvent(0))
        }
    }
}
