/*
 * Backs a Kotlin delegated property with a SharedPreferences entry. Reading the property calls
 * getValue and assigning it calls setValue. Both use the explicit key, or else the property name,
 * so reads and writes hit the same entry.
 */
package com.landedor.team.extenstions

import android.content.SharedPreferences
import kotlin.reflect.KProperty

open class CommonProperty<T : Any>(val value: T, val prefs: SharedPreferences, val key: String? = null) {

    @Suppress("UNCHECKED_CAST")
    open operator fun getValue(thisRef: Any?, property: KProperty<*>): T = readPref(key ?: property.name, value)

    @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
    fun readPref(name: String, v: T): T = when (v) {
        is Int -> prefs.getInt(name, v)
        is Long -> prefs.getLong(name, v)
        is Float -> prefs.getFloat(name, v)
        is Boolean -> prefs.getBoolean(name, v)
        is String -> prefs.getString(name, v)!!
        else -> throw IllegalArgumentException()
    } as T // 获取sp的值

    open operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = writePref(key ?: property.name, value)

    fun writePref(name: String, v: T) = with(prefs.edit()) {
        when (v) {
            is Int -> putInt(name, v)
            is Long -> putLong(name, v)
            is Float -> putFloat(name, v)
            is Boolean -> putBoolean(name, v)
            is String -> putString(name, v)
            else -> throw IllegalArgumentException()
        }
    }.apply()
}
