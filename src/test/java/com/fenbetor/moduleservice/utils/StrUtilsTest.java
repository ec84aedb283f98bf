/*
 * Checks both masking forms of StrUtils.getPwdStr: the one-argument form keeps the first and last
 * characters and stars the rest, and the three-argument form keeps a given number of leading and
 * trailing characters.
 */
package com.fenbetor.moduleservice.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class StrUtilsTest {

    @Test
    public void keepsTheEndsAndMasksTheMiddle() {
        assertNull(StrUtils.getPwdStr(null));
        assertEquals("张", StrUtils.getPwdStr("张"));
        assertEquals("张*", StrUtils.getPwdStr("张三"));
        assertEquals("欧**锋", StrUtils.getPwdStr("欧阳小锋"));

        // Keeping three in front and four at the end of eleven characters leaves four starred.
        assertEquals("138****5678", StrUtils.getPwdStr(3, 4, "13812345678"));
        // When the length is no more than front plus back (seven here), only the first and last
        // characters stay: five stars, and three for the five-character case below.
        assertEquals("1*****4", StrUtils.getPwdStr(3, 4, "1381234"));
        assertEquals("A***1", StrUtils.getPwdStr(3, 4, "A1001"));
    }
}
