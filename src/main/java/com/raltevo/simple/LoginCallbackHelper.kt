/*
 * Converts a cent amount string to yuan; non-numeric input throws NumberFormatException.
 */
package com.raltevo.simple

import java.math.BigDecimal

object LoginCallbackHelper {
    /** Cents as yuan: "1999" gives "19.99", "1800" gives "18". */
    fun formatCents(cents: String): String =
        BigDecimal(cents).movePointLeft(2).stripTrailingZeros().toPlainString()
}
