package com.landedor.team.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Fen-to-yuan amounts go through Int.BigDecimal() in utils/ext/IntExtensions; this holds only the
 * yuan-valued Double formatting.
 */
object BigDecimalUtils {

    /**
     * Rounds half up to two decimals, e.g. 0.15000000000000002 gives "0.15" and 1.0 gives "1.0".
     */
    fun formatDouble(value: Double): String {
        return BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).toDouble().toString()
    }
}
