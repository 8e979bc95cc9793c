package com.landania.alls.ir.other;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A day of the Persian (Jalali) calendar, month 1 to 12. The first six months have 31 days, the
 * next five 30, and Esfand 29, or 30 in a leap year. Leap years are those whose remainder by 33
 * is 1, 5, 9, 13, 17, 22, 26 or 30, which agrees with the calendar from 1079 to 1501 (1700 to
 * 2123 AD). Both calendars are converted through a count of days since their year 1, month 1,
 * day 1.
 */
public class JalaliCalendar {

    private static final int[] LEAP_REMAINDERS = {1, 5, 9, 13, 17, 22, 26, 30};
    private static final int[] GREGORIAN_DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
    // 1 Farvardin 1398 was 21 March 2019.
    private static final int DAYS_SHIFT = gregorianDays(2019, 3, 21) - jalaliDays(1398, 1, 1);

    private int year;
    private int month;
    private int day;

    public JalaliCalendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * The Jalali day of the given Gregorian calendar's date; its time of day is ignored.
     */
    public JalaliCalendar(GregorianCalendar gregorian) {
        int days = gregorianDays(gregorian.get(Calendar.YEAR), gregorian.get(Calendar.MONTH) + 1,
                gregorian.get(Calendar.DAY_OF_MONTH)) - DAYS_SHIFT;
        // A year has at most 366 days, so this never passes the right year.
        year = days / 366 + 1;
        while (jalaliDays(year + 1, 1, 1) <= days) year++;
        month = 1;
        while (month < 12 && jalaliDays(year, month + 1, 1) <= days) month++;
        day = days - jalaliDays(year, month, 1) + 1;
    }

    /**
     * The same day in the Gregorian calendar, at midnight of the default time zone.
     */
    public GregorianCalendar toGregorian() {
        int days = jalaliDays(year, month, day) + DAYS_SHIFT;
        int gYear = days / 366 + 1;
        while (gregorianDays(gYear + 1, 1, 1) <= days) gYear++;
        int gMonth = 1;
        while (gMonth < 12 && gregorianDays(gYear, gMonth + 1, 1) <= days) gMonth++;
        return new GregorianCalendar(gYear, gMonth - 1, days - gregorianDays(gYear, gMonth, 1) + 1);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    private static int jalaliDays(int year, int month, int day) {
        int past = year - 1;
        int leaps = past / 33 * LEAP_REMAINDERS.length;
        for (int remainder : LEAP_REMAINDERS) {
            if (remainder <= past % 33) leaps++;
        }
        int daysBeforeMonth = month <= 7 ? (month - 1) * 31 : 186 + (month - 7) * 30;
        return past * 365 + leaps + daysBeforeMonth + day - 1;
    }

    private static int gregorianDays(int year, int month, int day) {
        int past = year - 1;
        boolean leap = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
        return past * 365 + past / 4 - past / 100 + past / 400
                + GREGORIAN_DAYS_BEFORE_MONTH[month - 1] + (leap && month > 2 ? 1 : 0) + day - 1;
    }
}
