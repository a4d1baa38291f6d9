/*
 * Shortens a count with the Chinese units 万 (10^4) and 亿 (10^8), while negatives and values below
 * 10000 stay plain.
 */
package com.landedor.team.module.utils

import java.text.DecimalFormat

object NumUtils {
    /**
     * 数值单位转换
     */
    @JvmStatic
    fun formatNumber(number: Int): String {
        return if (number in 10000..999999) {
            // This keeps at most one decimal, so 12345 gives 1.2万 and 10000 gives 1万; the next
            // range uses integer division instead, so 1234567 gives 123万.
            DecimalFormat("##.#").format(number / 10000.toFloat()) + "万"
        } else if (number in 1000000..99999999) {
            (number / 10000).toString() + "万"
        } else if (number > 99999999) {
            DecimalFormat("##.#").format(number / 100000000.toFloat()) + "亿"
        } else {
            "" + number.toString()
        }
    }
}
