package com.landedor.team.utils.ext

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.internal.LinkedTreeMap

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Gson reads every number inside a Map<String, Any> as Double; this keeps whole numbers as Int
 * (Long when outside the Int range) and leaves fractional ones as Double, in nested maps and
 * lists too.
 */
class MapDeserializerDoubleAsIntFix : JsonDeserializer<Map<String, Any>> {

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Map<String, Any>? =
    read(json) as? Map<String, Any>

  private fun read(json: JsonElement): Any? {
    when {
      json.isJsonArray -> return json.asJsonArray.map { read(it) }
      json.isJsonObject -> {
        val map = LinkedTreeMap<String, Any?>()
        json.asJsonObject.entrySet().forEach { map[it.key] = read(it.value) }
        return map
      }
      json.isJsonPrimitive -> {
        val primitive = json.asJsonPrimitive
        return when {
          primitive.isBoolean -> primitive.asBoolean
          primitive.isString -> primitive.asString
          else -> {
            val number = primitive.asNumber.toDouble()
            when {
              number % 1 != 0.0 -> number
              number >= Int.MIN_VALUE && number <= Int.MAX_VALUE -> number.toInt()
              else -> number.toLong()
            }
          }
        }
      }
    }
    return null
  }
}

/**
 * Reads an Int from a whole number, a fractional one (the fraction is dropped, 3.7 gives 3) or a
 * numeric string.
 */
class IntJsonDeserializer : JsonDeserializer<Int> {
  override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Int =
    json.asNumber.toInt()
}

/**
 * The type List<clazz>, for Gson calls that only have the element class at run time.
 */
class ParameterizedTypeImpl(private val clazz: Class<*>) : ParameterizedType {
  override fun getRawType(): Type = List::class.java

  override fun getOwnerType(): Type? = null

  override fun getActualTypeArguments(): Array<Type> = arrayOf(clazz)
}
