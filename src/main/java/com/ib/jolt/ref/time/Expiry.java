/*
 * A calendar day read from the first eight characters as YYYYMMDD and held as a GregorianCalendar
 * at midnight in the default time zone. Ordering, equality and hashing all go through dayNumber,
 * which reads the year, month and day again in UTC. Two expiries therefore match whenever their
 * calendar days match, whatever their times or zones. getYearsTillExpiry uses the same day count
 * to give year fractions.
 */
package com.ib.jolt.ref.time;

import java.text.ParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A calendar day, written as YYYYMMDD, on which something expires or is paid.
 */
public class Expiry implements Comparable {

    private static final double DAYS_PER_YEAR = 365.;

    private final GregorianCalendar calendar;

    public Expiry(String yyyymmdd) throws ParseException {
        // Characters after the eighth are ignored, so a nine-character string is read by its first
        // eight only.
        if (yyyymmdd == null || yyyymmdd.length() < 8) {
            throw new ParseException(String.valueOf(yyyymmdd), 0);
        }
        int year, month, day;
        try {
            year = Integer.parseInt(yyyymmdd.substring(0, 4));
            month = Integer.parseInt(yyyymmdd.substring(4, 6));
            day = Integer.parseInt(yyyymmdd.substring(6, 8));
        } catch (NumberFormatException e) {
            throw new ParseException(yyyymmdd, 0);
        }
        // The day is checked against the real length of its month. Day 31 in a 30-day month, or
        // day 29 in a February outside a leap year, throws with offset 4.
        if (month < 1 || month > 12 || day < 1
                || day > new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH)) {
            throw new ParseException(yyyymmdd, 4);
        }
        calendar = new GregorianCalendar(year, month - 1, day);
    }

    public GregorianCalendar cal() {
        // Returns a clone so callers cannot change this expiry's calendar.
        return (GregorianCalendar) calendar.clone();
    }

    public String toYYYYMMDD() {
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH) + 1;
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        // Packs the parts as y*10000 + m*100 + d, which gives the eight digits the constructor
        // reads when the year has four digits.
        return String.valueOf(y * 10000 + m * 100 + d);
    }

    /** The form the constructor reads. */
    public String serialize() {
        return toYYYYMMDD();
    }

    /** Years from one day to another, counted as days over 365; negative when to lies before from. */
    public static double getYearsTillExpiry(GregorianCalendar from, GregorianCalendar to) {
        long fromDay = dayNumber(from);
        long toDay = dayNumber(to);
        // For example, days 730 apart give 2.0, and a leap year counted in full gives 366/365.
        return (toDay - fromDay) / DAYS_PER_YEAR;
    }

    private static long dayNumber(Calendar c) {
        // Setting the date fields in a cleared UTC calendar and dividing its millis by a day gives
        // a whole day count. The count is free of daylight-saving shifts and of the source
        // calendar's time of day.
        GregorianCalendar utc = new GregorianCalendar(java.util.TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis() / 86400000L;
    }

    public int compareTo(Object o) {
        long a = dayNumber(calendar);
        long b = dayNumber(((Expiry) o).calendar);
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Expiry && compareTo(o) == 0;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, since equal expiries have the same day number.
        return (int) dayNumber(calendar);
    }

    @Override
    public String toString() {
        return toYYYYMMDD();
    }
}
