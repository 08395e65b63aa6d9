/*
 * Checks StringUtil helpers that cut share text, split app link paths, turn a full-width comma
 * list into an array, mask card numbers and validate decimals and email addresses.
 */
package com.brivonex.utils.string;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Share texts are capped, app links split into segments, card numbers masked. */
public class StringUtilTest {

    @Test
    public void shareTextIsCapped() {
        // A cap of 2 on "abc" keeps the first two characters; a cap above the length returns the
        // text unchanged, and null gives "".
        assertEquals("ab", StringUtil.getArticleSub(2, "abc"));
        assertEquals("abc", StringUtil.limitLength(100, "abc"));
        assertEquals("", StringUtil.cutString(100, null));
    }

    @Test
    public void appLinksSplitIntoSegments() {
        // "//article/detail/123/2" split on "/" yields "", "", "article", "detail", "123", "2",
        // six parts, so "123" is at index 4.
        String[] parts = StringUtil.split("//article/detail/123/2", "/");
        assertEquals(6, parts.length);
        assertEquals("123", parts[4]);
        // The full-width comma goes through toDBC first, after which the text splits into the two
        // names.
        assertArrayEquals(new String[]{"微博", "微信"}, StringUtil.convertStrToArray(StringUtil.toDBC("微博，微信")));
    }

    @Test
    public void cardNumbersShowOnlyTheLastFour() {
        assertEquals("尾号6789", StringUtil.bankCardTakeLastFourText("6222020123456789"));
        assertEquals("**** **** **** 6789", StringUtil.bankCardFormatFix("6222020123456789"));
        assertTrue(StringUtil.isDecimalCheck("12.5"));
        // Three decimal places fail the check while one place passes.
        assertFalse(StringUtil.isDecimalCheck("12.345"));
        assertFalse(StringUtil.isEmail("doctor@"));
    }
}
