/*
 * Checks DensityUtil at xxhdpi, where density is 3: 10 dp gives 30 px, the 360 dp width gives 1080
 * px, and text of more characters measures wider.
 */
package com.brivonex.utils.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** dp sizes become px by the screen density, rounded to the nearest px. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DensityUtilTest {

    @Test
    public void dpBecomesPxByDensity() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(30, DensityUtil.dip2px(context, 10f));
        assertEquals(30, DensityUtil.dp2px(context, 10));
        // 1.5 × 3 = 4.5 becomes 5, so a half rounds up.
        assertEquals(5, DensityUtil.dip2px(context, 1.5f));
        assertEquals(1080, DensityUtil.getScreenWidth(context));
        assertTrue(DensityUtil.getTextWith(context, "医生", 12f) > DensityUtil.getTextWith(context, "医", 12f));
    }
}
