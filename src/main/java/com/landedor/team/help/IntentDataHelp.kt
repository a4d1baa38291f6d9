/*
 * Keeps objects in memory under generated keys, handing each out only once.
 */
package com.landedor.team.help

object IntentDataHelp {

    private val pendingData = mutableMapOf<String, Any?>()

    @Suppress("UNCHECKED_CAST")
    fun <T> getData(key: String?): T? {
        key ?: return null
        val t = pendingData[key] as? T
        pendingData.remove(key)
        return t
    }

    fun putData(data: Any, tag: String = ""): String {
        // Two puts with the same tag in the same millisecond share a key, and the later one
        // overwrites the first.
        val key = "$tag${System.currentTimeMillis()}"
        pendingData[key] = data
        return key
    }

}
