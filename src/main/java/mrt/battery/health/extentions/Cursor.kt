/*
 * Cursor readers that look a column up by name rather than by index.
 */
package mrt.battery.health.extentions

import android.database.Cursor

fun Cursor.getStringValue(key: String): String {
    return getString(getColumnIndex(key))
}

fun Cursor.getIntValue(key: String): Int {
    return getInt(getColumnIndex(key))
}

fun Cursor.getIntValueOrNull(key: String): Int? {
    // SQL NULL maps to Kotlin null; any other value is read as an Int.
    return if(isNull(getColumnIndex(key))) null else getInt(getColumnIndex(key))
}

fun Cursor.getLongValue(key: String): Long {
    return getLong(getColumnIndex(key))
}
