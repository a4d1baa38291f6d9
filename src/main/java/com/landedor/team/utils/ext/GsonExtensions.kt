/*
 * Provides two shared Gson instances and helpers that parse JSON into lists or generic types,
 * returning null instead of throwing on failure. Both instances register the same Map and Int
 * deserializers and skip HTML escaping; GSON pretty-prints while MYGSON writes compact output.
 * typeOf captures the full generic type through a TypeToken subclass, so type arguments survive
 * erasure.
 */
package com.landedor.team.utils.ext

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import org.jetbrains.anko.attempt

val GSON: Gson by lazy {
  GsonBuilder()
    // 序列化Map类型数据 若为整数自动抹去浮点部分 减少脏数据影响
    .registerTypeAdapter(typeOf<Map<String, Any>>(), MapDeserializerDoubleAsIntFix())
    // 序列化整数类型数据 若为浮点则自动抹去浮点部分 减少脏数据影响
    .registerTypeAdapter(Int::class.java, IntJsonDeserializer())
    .disableHtmlEscaping()
    .setPrettyPrinting()
    .create()
}
val MYGSON: Gson by lazy {
  GsonBuilder()
    // 序列化Map类型数据 若为整数自动抹去浮点部分 减少脏数据影响
    .registerTypeAdapter(typeOf<Map<String, Any>>(), MapDeserializerDoubleAsIntFix())
    // 序列化整数类型数据 若为浮点则自动抹去浮点部分 减少脏数据影响
    .registerTypeAdapter(Int::class.java, IntJsonDeserializer())
    .disableHtmlEscaping()
    .create()
}

inline fun <reified T> Gson.fromJsonArray(json: String): List<T>? {
  // attempt catches any exception thrown while parsing, and its value is null on failure, so
  // malformed JSON yields null.
  return attempt {
    this.fromJson<List<T>>(
      json, ParameterizedTypeImpl(T::class.java)
    )
  }.value
}

inline fun <reified T> Gson.fromJsonObject(json: String): T? {
  // Malformed JSON and the literal JSON null both come back as null.
  return attempt { this.fromJson<T>(json, typeOf<T>()) }.value
}

/**
 * Because T is reified, the anonymous TypeToken subclass records the concrete type, for example
 * Map<String, Any> instead of a raw Map.
 */
inline fun <reified T> typeOf(): Type = object : TypeToken<T>() {}.type
