/*
 * Tests the date extensions: dateFormatToLong turns ISO-8601 UTC text into epoch milliseconds, and
 * getAbbreviatedTimeSpan shows the time since a moment in its largest whole unit.
 */
package com.fenvitro.android.utils.extensions

import android.text.format.DateUtils.DAY_IN_MILLIS
import android.text.format.DateUtils.HOUR_IN_MILLIS
import android.text.format.DateUtils.MINUTE_IN_MILLIS
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class) // android.util.Log
class DateTimeExtensionsTest {
    @Test
    fun parsesUtcDatesWithAndWithoutMilliseconds() {
        assertEquals(1717152420007L, "2024-05-31T10:47:00.007Z".dateFormatToLong())
        assertEquals(1717152420000L, "2024-05-31T10:47:00Z".dateFormatToLong())
        assertEquals(HOUR_IN_MILLIS, "31/05/2024".dateFormatToLong())
        assertEquals(null, null.dateFormatToLong())
    }

    @Test
    fun abbreviatesTheTimeSinceInItsLargestWholeUnit() {
        val ago = { span: Long -> (System.currentTimeMillis() - span).getAbbreviatedTimeSpan() }
        // Spans count back from now: 59 seconds and a future moment both give Tani, 90 minutes
        // floors to 1h, 15 days to 2w, 400 days to 1y, and null gives 1d.
        assertEquals(listOf("Tani", "Tani", "5m më parë", "1h më parë", "6d më parë", "2w më parë", "1y më parë", "1d më parë"),
            listOf(ago(59_000), ago(-HOUR_IN_MILLIS), ago(5 * MINUTE_IN_MILLIS), ago(90 * MINUTE_IN_MILLIS),
                ago(6 * DAY_IN_MILLIS), ago(15 * DAY_IN_MILLIS), ago(400 * DAY_IN_MILLIS), null.getAbbreviatedTimeSpan()))
    }
}
