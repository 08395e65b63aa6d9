package com.brivonex.utils.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The upgrade check: a server version counts as newer only when a part is really higher. */
public class AppUtilsTest {

    @Test
    public void newerVersionsAreComparedPartByPart() {
        assertTrue(AppUtils.isVersionGreater("1.9.3", "1.10.0"));
        assertTrue(AppUtils.isVersionGreater("2.0", "2.0.1"));
        assertFalse(AppUtils.isVersionGreater("2.0.1", "2.0.1"));
        assertFalse(AppUtils.isVersionGreater("3.1.0", "3.0.9"));
        assertFalse(AppUtils.isVersionGreater("1.0.0", ""));
        assertFalse(AppUtils.isVersionGreater("1.0.0", null));
    }
}
