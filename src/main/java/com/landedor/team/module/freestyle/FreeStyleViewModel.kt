/*
 * An empty view model for FreeStyleAct that adds nothing to BaseViewModel.
 */
package com.landedor.team.module.freestyle

import android.app.Application
import com.landedor.team.base.BaseViewModel

class FreeStyleViewModel(val app: Application) : BaseViewModel(app) {
}
