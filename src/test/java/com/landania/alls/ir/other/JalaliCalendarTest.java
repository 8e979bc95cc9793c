package com.landania.alls.ir.other;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Jalali <-> Gregorian conversions the charts and the chart range picker rest on. */
@RunWith(RobolectricTestRunner.class)
public class JalaliCalendarTest {

    /** Checks that Jalali y/m/d and Gregorian Y-M-D are the same day, both ways. */
    private static void sameDay(int y, int m, int d, int gy, int gm, int gd) {
        String day = y + "/" + m + "/" + d;
        GregorianCalendar g = new JalaliCalendar(y, m, d).toGregorian();
        assertEquals(day, gy + "-" + gm + "-" + gd, g.get(Calendar.YEAR) + "-" + (g.get(Calendar.MONTH) + 1) + "-" + g.get(Calendar.DAY_OF_MONTH));
        JalaliCalendar j = new JalaliCalendar(new GregorianCalendar(gy, gm - 1, gd, 23, 59));
        assertEquals(day, j.getYear() + "/" + j.getMonth() + "/" + j.getDay());
    }

    @Test
    public void knownDaysAndMonthEndsConvertBothWays() {
        sameDay(1398, 1, 1, 2019, 3, 21);
        sameDay(1398, 5, 22, 2019, 8, 13);
        sameDay(1398, 6, 31, 2019, 9, 22); // last 31-day month ends
        sameDay(1398, 7, 1, 2019, 9, 23);
        sameDay(1398, 11, 30, 2020, 2, 19); // 30-day month ends
        sameDay(1398, 12, 1, 2020, 2, 20);
        sameDay(1357, 11, 22, 1979, 2, 11);
        sameDay(1403, 10, 11, 2024, 12, 31); // the Gregorian year ends
        sameDay(1403, 10, 12, 2025, 1, 1);
    }

    @Test
    public void esfandHasThirtyDaysOnlyInLeapYears() {
        sameDay(1398, 12, 29, 2020, 3, 19);
        sameDay(1399, 1, 1, 2020, 3, 20);
        sameDay(1399, 12, 30, 2021, 3, 20); // 1399 leap
        sameDay(1400, 1, 1, 2021, 3, 21);
        sameDay(1402, 12, 10, 2024, 2, 29); // a Gregorian leap day
        sameDay(1402, 12, 29, 2024, 3, 19);
        sameDay(1403, 1, 1, 2024, 3, 20);
        sameDay(1403, 12, 30, 2025, 3, 20); // 1403 leap
        sameDay(1404, 1, 1, 2025, 3, 21);
    }
}
