// Stand-in for ir.hamsaa.persiandatepicker.util.PersianCalendar (PersianDatePicker library, not
// served by any registry reachable here): a date of the Persian (Jalali) calendar, month 1 to 12.
package ir.hamsaa.persiandatepicker.util;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class PersianCalendar {

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final int year;
    private final int month;
    private final int day;

    public PersianCalendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** Today on this device's clock and time zone. */
    public PersianCalendar() {
        Calendar now = Calendar.getInstance();
        // Days from 1 Farvardin 1400, which fell on 21 March 2021.
        long days = epochDay(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
                - epochDay(2021, Calendar.MARCH, 21);
        int y = 1400;
        while (days < 0)
            days += yearLength(--y);
        while (days >= yearLength(y))
            days -= yearLength(y++);
        // Months 1-6 have 31 days, 7-11 have 30 and the 12th 29 or 30.
        int d = (int) days;
        year = y;
        month = d < 186 ? d / 31 + 1 : (d - 186) / 30 + 7;
        day = d < 186 ? d % 31 + 1 : (d - 186) % 30 + 1;
    }

    private static long epochDay(int year, int month, int day) {
        GregorianCalendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(year, month, day);
        return c.getTimeInMillis() / DAY_MS;
    }

    /** The 33-year rule, which matches the observed Nowruz dates of this era. */
    private static boolean isLeap(int year) {
        return (25 * year + 11) % 33 < 8;
    }

    private static int yearLength(int year) {
        return isLeap(year) ? 366 : 365;
    }

    public static int daysInMonth(int year, int month) {
        return month <= 6 ? 31 : month <= 11 ? 30 : isLeap(year) ? 30 : 29;
    }

    public int getPersianYear() {
        return year;
    }

    public int getPersianMonth() {
        return month;
    }

    public int getPersianDay() {
        return day;
    }
}
