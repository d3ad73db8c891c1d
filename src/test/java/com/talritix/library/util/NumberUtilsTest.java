package com.talritix.library.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NumberUtilsTest {

    @Test
    public void parsesAmountsAndFallsBackToZero() {
        assertEquals(12.5d, NumberUtils.toDouble("12.5"), 0.0001);
        assertEquals(0d, NumberUtils.toDouble("abc"), 0.0001);
        assertEquals(0d, NumberUtils.toDouble(null), 0.0001);
        assertEquals(3, NumberUtils.parseInt("3"));
        assertEquals(1234.5f, NumberUtils.toFloat(NumberUtils.toPlainAmount("1,234.50")), 0.0001f);
    }

    @Test
    public void formatsAmountsWithGroupingAndTrimsTrailingZeros() {
        assertEquals("12,345.60", NumberUtils.formatAmount(12345.6));
        assertEquals("15", NumberUtils.a(15f));
        assertEquals("张", NumberUtils.abbreviate("张三", 1));
    }

    @Test
    public void checksPhoneNumbersAndCoordinates() {
        assertTrue(StringUtils.isPhoneNumber("13800138000"));
        assertFalse(StringUtils.isPhoneValid("1380013800"));
        assertFalse(CoordinateUtils.isValid(CoordinateUtils.DEFAULT_COORDINATE, CoordinateUtils.DEFAULT_COORDINATE));
        assertTrue(LocationUtils.isValidLatLng("30.5", "114.3"));
    }
}
