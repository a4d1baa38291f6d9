package com.landedor.team.module.freestyle

import com.landedor.team.App
import com.landedor.team.base.BaseViewModel

/**
 * Holds no state; it only fills VMBaseActivity's view model type.
 */
class FreeStyleViewModel(val app: App) : BaseViewModel(app) {
}
