package com.project.core.utils

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Puts each entry as an extra; a null value is put as a null string, and a value of a type an
 * Intent cannot carry is dropped with a log line.
 */
fun Intent.applyExtras(extras: Map<String, Any?>): Intent = apply {
    extras.forEach { (key, value) ->
        when (value) {
            null -> putExtra(key, null as String?)
            is Bundle -> putExtra(key, value)
            is Parcelable -> putExtra(key, value)
            is Serializable -> putExtra(key, value)
            else -> DLog.e("applyExtras", "unsupported extra: $key")
        }
    }
}
