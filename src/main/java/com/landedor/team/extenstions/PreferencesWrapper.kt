/*
 * Forwards every SharedPreferences read, edit and listener call unchanged to the wrapped instance.
 * Subclasses extend it and can override any of these calls to change single behaviours.
 */
package com.landedor.team.extenstions

import android.content.SharedPreferences

abstract class PreferencesWrapper(private val preferences: SharedPreferences) : SharedPreferences {
    override fun contains(key: String?): Boolean {
        return preferences.contains(key)
    }

    /**
     * Hands out the wrapped instance's own editor, not an EditorWrapper, so writes through it
     * bypass this wrapper unless a subclass overrides edit.
     */
    override fun edit(): SharedPreferences.Editor {
        return preferences.edit()
    }

    override fun getAll(): MutableMap<String, *> {
        return preferences.all
    }


    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return preferences.getBoolean(key, defValue)
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        return preferences.getFloat(key, defValue)
    }

    override fun getInt(key: String?, defValue: Int): Int {
        return preferences.getInt(key, defValue)
    }

    override fun getLong(key: String?, defValue: Long): Long {
        return preferences.getLong(key, defValue)
    }

    /**
     * Returns defValue when the key is absent, so getString(k, null) gives null for a missing k.
     */
    override fun getString(key: String?, defValue: String?): String? {
        return preferences.getString(key, defValue)
    }

    override fun getStringSet(
        key: String?,
        defValue: MutableSet<String>?
    ): MutableSet<String>? {
        return preferences.getStringSet(key, defValue)
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        // Listeners attach to the wrapped instance, so change notifications come from it rather
        // than from this wrapper.
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
