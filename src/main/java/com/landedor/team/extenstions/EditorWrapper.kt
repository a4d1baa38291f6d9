/*
 * Delegates every SharedPreferences.Editor call to the wrapped editor, and is open so subclasses
 * can override chosen writes. Each put, remove and clear returns the wrapped editor's result
 * rather than this wrapper. In a chain like wrapper.putInt(a, 1).putInt(b, 2), only the first call
 * passes through the wrapper.
 */
package com.landedor.team.extenstions

import android.content.SharedPreferences

open class EditorWrapper(private val editor: SharedPreferences.Editor) : SharedPreferences.Editor {
    override fun apply() {
        editor.apply()
    }

    override fun clear(): SharedPreferences.Editor {
        return editor.clear()
    }

    /**
     * commit writes synchronously and returns whether it succeeded, while apply returns at once.
     */
    override fun commit(): Boolean {
        return editor.commit()
    }

    override fun putBoolean(key: String?, value: Boolean): SharedPreferences.Editor {
        return editor.putBoolean(key, value)
    }

    override fun putFloat(key: String?, value: Float): SharedPreferences.Editor {
        return editor.putFloat(key, value)
    }

    override fun putInt(key: String?, value: Int): SharedPreferences.Editor {
        return editor.putInt(key, value)
    }

    override fun putLong(key: String?, value: Long): SharedPreferences.Editor {
        return editor.putLong(key, value)
    }

    override fun putString(key: String?, value: String?): SharedPreferences.Editor {
        return editor.putString(key, value)
    }

    override fun putStringSet(
        key: String?,
        value: MutableSet<String>?
    ): SharedPreferences.Editor {
        return editor.putStringSet(key, value)
    }

    override fun remove(key: String?): SharedPreferences.Editor {
        return editor.remove(key)
    }
}
