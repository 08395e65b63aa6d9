/*
 * Tests InputFilterMinMax by calling filter directly, as an EditText does when a character is
 * typed at the end. type puts the existing text in dest and the new text in source, with the start
 * and end of the replaced range both at the end of dest. As with any InputFilter, null accepts the
 * input and "" rejects it.
 */
package com.brivonex.commres.edittext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Dose fields: whole numbers 1..99, or amounts up to 999.99 with two decimals. */
@RunWith(RobolectricTestRunner.class)
public class InputFilterMinMaxTest {

    private static CharSequence type(InputFilterMinMax filter, String before, String typed) {
        SpannableStringBuilder dest = new SpannableStringBuilder(before);
        return filter.filter(typed, 0, typed.length(), dest, before.length(), before.length());
    }

    @Test
    public void wholeNumbersStayInRange() {
        InputFilterMinMax filter = new InputFilterMinMax(1f, 99f, 1, 99);
        // "9" plus "9" gives 99, which is accepted. 999 is over the range, a leading 0 is below
        // it, and a decimal point has no place in a whole-number field.
        assertNull(type(filter, "9", "9"));
        assertEquals("", type(filter, "99", "9"));
        assertEquals("", type(filter, "", "0"));
        assertEquals("", type(filter, "5", "."));
    }

    @Test
    public void aTwoDigitMinimumTakesItsFirstDigit() {
        InputFilterMinMax filter = new InputFilterMinMax(10f, 84f, 1, 84);
        // "1" is accepted as a start of 10..19, and "14" is accepted. "9" is rejected, since
        // nothing from 10 to 84 begins with 9.
        assertNull(type(filter, "", "1"));
        assertNull(type(filter, "1", "4"));
        assertEquals("", type(filter, "", "9"));
    }

    @Test
    public void decimalsKeepTwoPlaces() {
        InputFilterMinMax filter = new InputFilterMinMax(0f, 999.99f, 0.01f, 999.99f);
        // "0." and "0.5" are accepted, and so is "12.34". A third decimal is rejected, and 9999
        // exceeds 999.99.
        assertNull(type(filter, "0", "."));
        assertNull(type(filter, "0.", "5"));
        assertNull(type(filter, "12.3", "4"));
        assertEquals("", type(filter, "12.34", "5"));
        assertEquals("", type(filter, "999", "9"));
    }
}
