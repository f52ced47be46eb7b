package com.project.app.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Utils {
    /**
     * Formats a Unix time in seconds as a local date and time.
     */
    fun formatUnixTime(time: Int): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(time * 1000L))
}
