/*
 * Property delegate that stores a value as a JSON string in preferences, reading and writing it
 * through MYGSON with the TypeToken's full generic type. The key is the given key, or else the
 * property name.
 */
package com.landedor.team.extenstions

import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import com.landedor.team.utils.ext.MYGSON
import kotlin.reflect.KProperty

/**
 * 本质就是一个将缓存中JSON转成Bean实体类的过程。用的GSON，通过TypeToken处理泛型擦除问题；
 * block是写入缓存前调用的拦截器。
 */
open class JsonProperty<T>(
        val typeToken: TypeToken<T>,
        val prefs: SharedPreferences,
        val block: ((T) -> Unit)? = null,
        val key: String? = null
) {

    open operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val name = key ?: property.name
        return loadValue(name)
    }

    fun loadValue(name: String): T {
        // With nothing stored, List types parse from "[]" and all others from "{}", so a
        // List<String> gives an empty list.
        val default = when {
            List::class.java.isAssignableFrom(typeToken.rawType) -> "[]"
            else -> "{}"
        }
        val json = prefs.getString(name, default)
        return MYGSON.fromJson(json, typeToken.type)
    }

    fun saveValue(name: String, value: T) {
        val editor = prefs.edit()
        // block receives the value before it is serialized.
        block?.invoke(value)
        editor.putString(name, MYGSON.toJson(value))
        editor.apply()
    }

    open operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        saveValue(key ?: property.name, value)
    }

}
