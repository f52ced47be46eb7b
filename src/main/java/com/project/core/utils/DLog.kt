package com.project.core.utils

import android.util.Log

/**
 * Forwards info and error lines to Android's Log under the given tag.
 */
object DLog {
    fun i(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
