package com.landedor.team.extenstions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 注意：companion object 用法，和静态类相同
 */
val String.Companion.empty: String
    get() = ""

//通过kotlin扩展函数来判断是否为gif图片
fun String.isGif(): Boolean = this.endsWith(".gif")


/**
 * Parses with this Gson's own configuration. The anonymous TypeToken keeps reified T, so generic types like List<X> keep their arguments.
 */
inline fun <reified T> Gson.fromJson2(json: String): T {
    return fromJson(json, object : TypeToken<T>() {}.type)
}
