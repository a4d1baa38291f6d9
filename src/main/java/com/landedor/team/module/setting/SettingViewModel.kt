package com.landedor.team.module.setting

import com.landedor.team.App
import com.landedor.team.base.BaseViewModel

/**
 * Adds nothing to BaseViewModel; it only gives SettingAct its typed view model.
 */
class SettingViewModel(val app: App) : BaseViewModel(app)
