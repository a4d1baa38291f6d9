/*
 * Lets a Fragment use Context-based helpers for resources, navigation, services, network state and
 * default SharedPreferences without fetching the Context itself. Each function resolves
 * requireContext() or requireActivity() first, so calling any of them while the Fragment is not
 * attached throws IllegalStateException. All preference getters and setters share the app's
 * default SharedPreferences file, so a value stored by putPrefInt is read back by getPrefInt under
 * the same key.
 */
package com.landedor.team.utils.ext

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.NetworkInfo
import android.preference.PreferenceManager

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.landedor.team.extenstions.getContextColor
import com.landedor.team.extenstions.getContextDrawable

import org.jetbrains.anko.connectivityManager
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startService
import org.jetbrains.anko.stopService

/**
 * 获取色值
 */
fun Fragment.getCompatColor(@ColorRes id: Int): Int {
  return requireContext().getContextColor(id)
}
/**
 * 获取色值
 */
fun Fragment.getCompatColorStateList(@ColorRes id: Int): ColorStateList? {
  return ContextCompat.getColorStateList(requireContext(), id)
}
/**
 * 获取图片资源
 */
fun Fragment.getCompatDrawable(@DrawableRes id: Int): Drawable? {
  return requireContext().getContextDrawable(id)
}

/**
 * 新建Intent
 */
inline fun <reified T : Any> Fragment.intentFor(vararg params: Pair<String, Any?>): Intent {
  // Delegates to Anko's intentFor, so each Pair becomes an Intent extra and the target component
  // is T.
  return requireActivity().intentFor<T>(*params)
}

/**
 * 启动Activity
 */
inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) {
  requireActivity().startActivity<T>(*params)
}

/**
 * 启动Activity并获取返回结果（结果回调到当前Fragment）
 */
@Suppress("DEPRECATION")
inline fun <reified T : Activity> Fragment.startActivityForResult(requestCode: Int, vararg params: Pair<String, Any?>) {
  // The Fragment's own startActivityForResult is called, so the result arrives in this Fragment's
  // onActivityResult rather than only the Activity's; createIntent builds the same Intent that
  // intentFor would.
  startActivityForResult(AnkoInternals.createIntent(requireActivity(), T::class.java, params), requestCode)
}

/**
 * 启动Service
 */
inline fun <reified T : Service> Fragment.startService(vararg params: Pair<String, Any?>): ComponentName? {
  return requireActivity().startService<T>(*params)
}

/**
 * 停止Service
 */
inline fun <reified T : Service> Fragment.stopService(vararg params: Pair<String, Any?>): Boolean {
  // Returns the result of Context.stopService, which is false when no matching service was
  // running.
  return requireActivity().stopService<T>(*params)
}
/**
 * 判断网络是否在线
 */
fun Fragment.isOnline(): Boolean {
  // A null activeNetworkInfo means there is no default network and counts as offline, as does a
  // network that exists but is not connected.
  val networkInfo: NetworkInfo? = requireContext().connectivityManager.activeNetworkInfo
  return networkInfo != null && networkInfo.isConnected
}

/**
 *
 * SharedPreferences
 */
fun Fragment.getPrefBoolean(key: String, defValue: Boolean = false): Boolean =
  PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean(key, defValue)
/**
 * Reading a key that was stored with a different type throws ClassCastException instead of
 * returning the default.
 */
fun Fragment.getPrefInt(key: String, defValue: Int = 0): Int =
  PreferenceManager.getDefaultSharedPreferences(requireContext()).getInt(key, defValue)
fun Fragment.getPrefLong(key: String, defValue: Long = 0): Long =
  PreferenceManager.getDefaultSharedPreferences(requireContext()).getLong(key, defValue)
/**
 * When the key is missing, the default of null is returned, so callers must handle null.
 */
fun Fragment.getPrefString(key: String, defValue: String? = null): String? =
  PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(key, defValue)
fun Fragment.getPrefStringSet(key: String, defValue: Set<String>? = null): Set<String>? =
  PreferenceManager.getDefaultSharedPreferences(requireContext()).getStringSet(key, defValue)

/**
 * apply() updates memory at once and writes to disk asynchronously, so a failed disk write is not
 * reported to the caller.
 */
fun Fragment.putPrefBoolean(key: String, value: Boolean = false) =
  PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putBoolean(key, value).apply()
fun Fragment.putPrefInt(key: String, value: Int) =
  PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putInt(key, value).apply()
fun Fragment.putPrefLong(key: String, value: Long) =
  PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putLong(key, value).apply()
fun Fragment.putPrefString(key: String, value: String) =
  PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putString(key, value).apply()
fun Fragment.putPrefStringSet(key: String, value: Set<String>) =
  PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putStringSet(key, value).apply()
fun Fragment.removePref(key: String) =
  PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().remove(key).apply()
