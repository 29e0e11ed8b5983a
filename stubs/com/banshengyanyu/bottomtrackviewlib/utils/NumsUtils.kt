// Stand-in for com.banshengyanyu.bottomtrackviewlib.utils.NumsUtils: number rounding.
package com.banshengyanyu.bottomtrackviewlib.utils

import java.math.BigDecimal
import java.math.RoundingMode

object NumsUtils {
    /** rounded half up to two decimals: 1.2345 -> 1.23, 4.444 -> 4.44, 0.125 -> 0.13 */
    @JvmStatic
    fun formatTwoDecimal(value: Float): Float =
        BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).toFloat()
}
