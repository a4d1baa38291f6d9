package com.landedor.team.utils.ext

import android.content.Context
import android.content.res.Configuration
import android.preference.PreferenceManager

import androidx.annotation.StringRes

import com.landedor.team.R
import com.landedor.team.extenstions.getContextColor

/**
 * Context counterparts of the Fragment preference helpers; both read and write the default
 * SharedPreferences, so a value put through one is read back through the other.
 */
fun Context.getPrefBoolean(key: String, defValue: Boolean = false): Boolean =
  PreferenceManager.getDefaultSharedPreferences(this).getBoolean(key, defValue)
fun Context.getPrefInt(key: String, defValue: Int = 0): Int =
  PreferenceManager.getDefaultSharedPreferences(this).getInt(key, defValue)
fun Context.getPrefString(key: String, defValue: String? = null): String? =
  PreferenceManager.getDefaultSharedPreferences(this).getString(key, defValue)
/**
 * The key is the string resource's text.
 */
fun Context.getPrefString(@StringRes keyId: Int, defValue: String? = null): String? =
  getPrefString(getString(keyId), defValue)

fun Context.putPrefBoolean(key: String, value: Boolean = false) =
  PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(key, value).apply()
fun Context.putPrefInt(key: String, value: Int) =
  PreferenceManager.getDefaultSharedPreferences(this).edit().putInt(key, value).apply()
fun Context.putPrefString(key: String, value: String) =
  PreferenceManager.getDefaultSharedPreferences(this).edit().putString(key, value).apply()
fun Context.removePref(key: String) =
  PreferenceManager.getDefaultSharedPreferences(this).edit().remove(key).apply()

/**
 * True when the system (not the app's themeMode setting) is in night mode.
 */
fun Context.sysIsDarkMode(): Boolean =
  resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/**
 * Icons follow the primary text colour when no explicit theme is asked for.
 */
fun Context.defaultIconColor(): Int = getContextColor(R.color.primaryText)
