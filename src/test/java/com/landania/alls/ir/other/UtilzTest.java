/*
 * Checks Utilz's date helpers. convertStringDate parses a server timestamp that has both date and
 * time and refuses a bare date, and convertGregorianToJalali gives the matching Jalali day.
 * formatGregorianDate writes yyyy-MM-dd in Latin digits and in the calendar's own time zone, even
 * when the default locale is Persian and the default zone is a different one.
 */
package com.landania.alls.ir.other;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Utilz's date handling: server dates in, the chart request's dates out. */
@RunWith(RobolectricTestRunner.class)
public class UtilzTest {

    @Test
    public void serverDatesParseToTheirDayAndJalaliDay() {
        Calendar c = Calendar.getInstance();
        c.setTime(Utilz.convertStringDate("2019-08-13 17:46:05"));
        // Compared as milliseconds against a calendar in the default zone, so the parse reads the
        // timestamp as time in the default zone.
        assertEquals(new GregorianCalendar(2019, Calendar.AUGUST, 13, 17, 46, 5).getTimeInMillis(), c.getTimeInMillis());

        JalaliCalendar j = Utilz.convertGregorianToJalali("2019-08-13 17:46:05");
        assertEquals("1398/5/22", j.getYear() + "/" + j.getMonth() + "/" + j.getDay());
        // the last second of the year's last day
        j = Utilz.convertGregorianToJalali("2019-03-20 23:59:59");
        // Even at 23:59:59, 2019-03-20 stays on Esfand 29 of 1397, because the Jalali year 1398
        // begins on 2019-03-21.
        assertEquals("1397/12/29", j.getYear() + "/" + j.getMonth() + "/" + j.getDay());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aDateWithoutItsTimeIsRefused() {
        // The date alone, without its time, throws IllegalArgumentException.
        Utilz.convertStringDate("2019-08-13");
    }

    @Test
    public void requestDatesKeepLatinDigitsAndTheCalendarsZone() {
        // the app runs in "fa", whose digits are Persian
        assertEquals("fa", Locale.getDefault().getLanguage());
        assertEquals("2019-08-03", Utilz.formatGregorianDate(new GregorianCalendar(2019, Calendar.AUGUST, 3)));
        // Jalali 1399/12/30, the leap day of Esfand, converts and formats as 2021-03-20.
        assertEquals("2021-03-20", Utilz.formatGregorianDate(new JalaliCalendar(1399, 12, 30).toGregorian()));

        GregorianCalendar tehran = new GregorianCalendar(TimeZone.getTimeZone("Asia/Tehran"));
        tehran.clear();
        tehran.set(2019, Calendar.AUGUST, 13, 0, 30);
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            // 00:30 in Tehran on the 13th is 21:00 on the 12th in UTC, so getting the 13th shows
            // that the calendar's zone is used and not the default zone.
            assertEquals("2019-08-13", Utilz.formatGregorianDate(tehran));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
