package com.landedor.team.module.logoff

import com.landedor.team.App
import com.landedor.team.base.BaseViewModel

/**
 * Holds no state; it only gives LogoffAct's provideViewModel a type to build.
 */
class LogoffViewModel(val app: App) : BaseViewModel(app) {
}
