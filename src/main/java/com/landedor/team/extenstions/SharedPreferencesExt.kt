/*
 * Extension factories that bind property helpers to a SharedPreferences instance. observeChanges
 * forwards each changed key to a callback until the given LifecycleOwner is destroyed.
 */
package com.landedor.team.extenstions

import android.content.SharedPreferences
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.reflect.TypeToken

fun <T> SharedPreferences.entityProperty(clazz: Class<T>): EntityProperty<T> = EntityProperty(clazz, this)

inline fun <reified T : Any> SharedPreferences.jsonPropertyKeyed(
        key: String? = null, noinline block: ((T) -> Unit)? = null
): JsonProperty<T> = JsonProperty(object : TypeToken<T>() {}, this, block, key)

inline fun <reified T : Any> SharedPreferences.jsonProperty(noinline block: ((T) -> Unit)? = null)
        : JsonProperty<T> = JsonProperty(object : TypeToken<T>() {}, this, block)


/**
 * 观察SharedPreferences数据变化，每次变化时把对应的key传给listener；owner销毁时自动注销监听。
 */
fun SharedPreferences.observeChanges(owner: LifecycleOwner, listener: (String?) -> Unit) {
    // 监听器同时观察owner的生命周期，在onDestroy时注销自身
    class OnChangeListener : SharedPreferences.OnSharedPreferenceChangeListener, DefaultLifecycleObserver {
        init {
            registerOnSharedPreferenceChangeListener(this)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // Both removals stop the preferences and the lifecycle from holding the listener after
            // destruction.
            unregisterOnSharedPreferenceChangeListener(this)
            owner.lifecycle.removeObserver(this)
        }

        override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
            listener.invoke(key)
        }
    }
    // Creating the listener registers it with the preferences at once, and adding it here ties its
    // removal to the owner's destruction.
    owner.lifecycle.addObserver(OnChangeListener())
}

fun <T : Any> SharedPreferences.commonProperty(value: T, key: String? = null)
        : CommonProperty<T> = CommonProperty(value, this, key)
