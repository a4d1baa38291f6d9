/*
 * Settings view model that only passes the Application up to BaseViewModel.
 */
package com.landedor.team.module.setting

import android.app.Application
import com.landedor.team.base.BaseViewModel

class SettingViewModel(val app: Application) : BaseViewModel(app)
