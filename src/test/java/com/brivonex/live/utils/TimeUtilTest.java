/*
 * Checks the text TimeUtil builds from a number of seconds, using the application context for the
 * unit words.
 */
package com.brivonex.live.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The countdown before a live starts: only the largest non-zero unit and those below it are shown. */
@RunWith(RobolectricTestRunner.class)
public class TimeUtilTest {
    @Test
    public void countdownShowsFromTheLargestUnit() {
        Context context = RuntimeEnvironment.getApplication();
        // 86400 + 7200 + 180 + 4 = 93784 s gives 1 day, 2 hours, 3 minutes and 4 seconds.
        assertEquals("1天2小时3分4秒", TimeUtil.getYearMonthDayHourMinuteSecond(context, 86400 + 2 * 3600 + 3 * 60 + 4));
        // At 7205 s there is no day, so hours lead, and the zero minutes below them are still
        // shown.
        assertEquals("2小时0分5秒", TimeUtil.getYearMonthDayHourMinuteSecond(context, 2 * 3600 + 5));
        assertEquals("3分0秒", TimeUtil.getYearMonthDayHourMinuteSecond(context, 180));
        // At 0 s no unit is non-zero, yet the seconds are still shown.
        assertEquals("0秒", TimeUtil.getYearMonthDayHourMinuteSecond(context, 0));
    }
}
