/*
 * Turns Date values into day, time or time-with-seconds strings, timestamps into epoch
 * milliseconds, and those milliseconds into short Albanian "ago" labels. Null inputs get fixed
 * fallback strings instead of throwing.
 */
package com.fenvitro.android.utils.extensions

import android.text.format.DateUtils.DAY_IN_MILLIS
import android.text.format.DateUtils.HOUR_IN_MILLIS
import android.text.format.DateUtils.MINUTE_IN_MILLIS
import android.text.format.DateUtils.WEEK_IN_MILLIS
import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private const val ABBR_YEAR = "y"
private const val ABBR_WEEK = "w"
private const val ABBR_DAY = "d"
private const val ABBR_HOUR = "h"
private const val ABBR_MINUTE = "m"
private const val AGO = " më parë"
private const val JUST_NOW = "Tani"
private const val YEAR_IN_MILLIS = 31536000000L

fun Date?.toDisplayDate(): String {
    return if (this != null) {
        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(this)
    } else {
        "January 1, 2022"
    }
}

fun Date?.toDisplayTime(): String {
    return if (this != null) {
        SimpleDateFormat("HH:mm", Locale.getDefault()).format(this)
    } else {
        "00:00"
    }
}

fun Date?.toDisplayTimeWithSeconds(): String {
    return if (this != null) {
        SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(this)
    } else {
        "00:00"
    }
}

fun String?.dateFormatToLong(): Long? {
    val simpleDateFormats: Array<SimpleDateFormat> = arrayOf(
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()),
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
    )
    for (simpleDateFormat in simpleDateFormats) {
        // The trailing Z in both patterns is a literal, so the zone is set to UTC for the parsed
        // time to be read as UTC.
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        // Returns from the first pattern that parses; a string without milliseconds throws on the
        // first pattern and is retried with the second. A null receiver returns null at once, and
        // if both patterns fail the result is HOUR_IN_MILLIS.
        return try {
            this?.let { simpleDateFormat.parse(it)?.time }
        } catch (e: Exception) {
            Log.d("date time tag", "dateFormatToLong: invalid ")
            continue
        }
    }
    return HOUR_IN_MILLIS
}

fun Long?.getAbbreviatedTimeSpan(): String {
    if (this != null) {
        val now = System.currentTimeMillis()
        // A time in the future gives a negative span, which is clamped to 0 so it shows as
        // JUST_NOW.
        val span = (now - this).coerceAtLeast(0L)
        return when {
            // Units are checked from largest down and division truncates: a span of 90 minutes
            // reaches the hour branch and gives "1h më parë", while 59 seconds gives "Tani".
            span >= YEAR_IN_MILLIS -> "${span / YEAR_IN_MILLIS}$ABBR_YEAR$AGO"
            span >= WEEK_IN_MILLIS -> "${span / WEEK_IN_MILLIS}$ABBR_WEEK$AGO"
            span >= DAY_IN_MILLIS -> "${span / DAY_IN_MILLIS}$ABBR_DAY$AGO"
            span >= HOUR_IN_MILLIS -> "${span / HOUR_IN_MILLIS}$ABBR_HOUR$AGO"
            span >= MINUTE_IN_MILLIS -> "${span / MINUTE_IN_MILLIS}$ABBR_MINUTE$AGO"
            else -> JUST_NOW
        }
    } else {
        return "1$ABBR_DAY$AGO"
    }
}
