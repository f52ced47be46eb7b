/*
 * Stores and reads single Boolean, Float, Int, Long or String values in one private
 * SharedPreferences file.
 */
package com.project.core.utils

import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KClass

object PreferenceUtils {
    private var PREFERENCES_NAME = "com.easyteam.hackernews.pro"

    private fun getSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    fun <T> put(context: Context, key: String, value: T) {
        val editor = getSharedPreferences(context).edit()
        // A value of any other type, including null, matches no case, so an empty edit is applied
        // and nothing is stored.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is String -> editor.putString(key, value)
        }
        // apply queues the write without blocking the caller.
        editor.apply()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(context: Context, key: String, clazz: KClass<*>): T? {
        // The read type comes from clazz, not from what was stored. A missing key yields the
        // type's default, and an unsupported class yields null.
        when (clazz) {
            Boolean::class -> return getSharedPreferences(context).getBoolean(key, false) as T
            Float::class -> return getSharedPreferences(context).getFloat(key, 0f) as T
            Int::class -> return getSharedPreferences(context).getInt(key, 0) as T
            Long::class -> return getSharedPreferences(context).getLong(key, 0) as T
            String::class -> return getSharedPreferences(context).getString(key, "") as T
        }
        return null
    }
}
