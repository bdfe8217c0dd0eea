/*
 * Formats with grouping and at most one decimal, so 1234.56 gives "1,234.6" in default-locale
 * symbols.
 */
package mrt.battery.health.extentions

import java.text.DecimalFormat

fun formatDoubleWithDecimalFormat(number: Double): String {
    val df = DecimalFormat("#,##0.#")
    return df.format(number)
}
