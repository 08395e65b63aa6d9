/*
 * Unit tests of TimeUtil.getDisturbTipStr, which words a do-not-disturb window from start and end
 * time strings and a flag; with true the "每日" prefix is left off.
 */
package com.brivonex.message;

import static org.junit.Assert.assertEquals;

import com.brivonex.message.utils.TimeUtil;

import org.junit.Test;

/** The do-not-disturb window's wording: a window ending at or before its start runs into the next day. */
public class DisturbTipTest {

    @Test
    public void sameDayAndOvernightWindows() {
        assertEquals("每日08:00-12:00", TimeUtil.get().getDisturbTipStr("08:00", "12:00", false));
        assertEquals("每日22:00-次日03:00", TimeUtil.get().getDisturbTipStr("22:00", "03:00", false));
        assertEquals("22:00-次日03:00", TimeUtil.get().getDisturbTipStr("22:00", "03:00", true));
        // Equal start and end count as overnight: 10:00 to 10:00 reads as a full day into the
        // next.
        assertEquals("每日10:00-次日10:00", TimeUtil.get().getDisturbTipStr("10:00", "10:00", false));
    }

    @Test
    public void noWindowYet() {
        assertEquals("", TimeUtil.get().getDisturbTipStr(null, null, true));
        // Null times with true give an empty text, while an empty start and null end with false
        // fall back to 00:00-01:00.
        assertEquals("每日00:00-01:00", TimeUtil.get().getDisturbTipStr("", null, false));
    }
}
