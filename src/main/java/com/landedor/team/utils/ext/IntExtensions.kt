/*
 * Converts Int values to hex text, to dp or sp pixel sizes, and from cents to a yuan string. The
 * pixel conversions truncate with toInt, so 1.5 px becomes 1.
 */
package com.landedor.team.utils.ext

import android.content.res.Resources
import android.util.TypedValue

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Negative values print in two's complement, so -1 gives "ffffffff".
 */
fun Int.hexString(): String {
  return Integer.toHexString(this)
}

/**
 * BigDecimal 支持高精度浮点运算
 * 分与元单位转换（保留两位小数点，整数时去掉小数部分）
 * 用法示例 n.BigDecimal()()
 */
fun Int.BigDecimal(): () -> String {
  return n@ {
    // Divides by 100 to two decimals with half-up rounding: 12345 gives 123.45 and 1000 gives
    // 10.0.
    val f = BigDecimal(this).divide(BigDecimal(100.0), 2, RoundingMode.HALF_UP).toDouble()
    // Whole amounts drop the fraction, so 1000 yields "10"; 150 gives 1.5 and prints "1.5", not
    // "1.50".
    if (Math.round(f).toDouble() == f) {
      return@n f.toLong().toString()
    }
    f.toString()
  }
}

fun Int.dp(): Int {
  return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()
}

fun Int.sp(): Int {
  return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()
}
