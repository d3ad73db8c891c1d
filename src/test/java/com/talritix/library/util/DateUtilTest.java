/*
 * Checks that formatDate takes a zero-based month, so 2 gives March, and that toDateOnly drops the
 * time.
 */
package com.talritix.library.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateUtilTest {

    @Test
    public void formatsDateWithZeroBasedMonthAndCutsTime() {
        assertEquals("2024-03-05", DateUtil.formatDate(2024, 2, 5).substring(0, 10));
        assertEquals("2024-03-05", DateUtil.toDateOnly("2024-03-05 12:34:56"));
    }
}
