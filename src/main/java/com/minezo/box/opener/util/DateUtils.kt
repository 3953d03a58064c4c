package com.minezo.box.opener.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    /**
     * Formats a server time as "yyyy-MM-dd HH:mm". The server sends a date string
     * "yyyy-MM-dd HH:mm:ss"; a numeric string is read as a Unix timestamp (seconds, or milliseconds
     * when it has more than 11 digits). Any other text is returned as it is, null as "".
     */
    fun formatDate(time: String?): String {
        if (time.isNullOrBlank()) return ""
        // Ten digits, e.g. "1700000000", are seconds and multiplied by 1000; thirteen digits are
        // used as milliseconds.
        val date = time.toLongOrNull()?.let { Date(if (time.length > 11) it else it * 1000) }
            ?: runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time) }.getOrNull()
            ?: return time
        // Uses the device's default time zone.
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date)
    }
}
