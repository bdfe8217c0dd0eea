package mrt.battery.health.helper

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray

/**
 * App-wide settings store. init must run before any read or write; lists of strings are kept as
 * one JSON array per key.
 */
object Pref {
    private lateinit var prefs: SharedPreferences

    @JvmStatic
    fun init(context: Context?) {
        prefs = context!!.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getBoolean(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    @JvmStatic
    fun getInt(key: String, def: Int): Int = prefs.getInt(key, def)

    @JvmStatic
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    @JvmStatic
    fun getLong(key: String, def: Long): Long = prefs.getLong(key, def)

    @JvmStatic
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    @JvmStatic
    fun getFloat(key: String, def: Float): Float = prefs.getFloat(key, def)

    @JvmStatic
    fun putFloat(key: String, value: Float) = prefs.edit().putFloat(key, value).apply()

    @JvmStatic
    fun getString(key: String, def: String): String = prefs.getString(key, def) ?: def

    @JvmStatic
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    /** The stored list for key, or an empty list when none was stored. */
    @JvmStatic
    fun getList(key: String): ArrayList<String> {
        val json = JSONArray(prefs.getString(key, "[]"))
        return ArrayList((0 until json.length()).map { json.getString(it) })
    }

    @JvmStatic
    fun putListString(list: ArrayList<String>, key: String) =
        prefs.edit().putString(key, JSONArray(list).toString()).apply()
}
