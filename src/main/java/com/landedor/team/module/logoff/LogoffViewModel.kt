package com.landedor.team.module.logoff

import android.app.Application
import com.landedor.team.base.BaseViewModel

/**
 * Holds no state; it only gives LogoffAct's viewModel a type to build.
 */
class LogoffViewModel(val app: Application) : BaseViewModel(app) {
}
