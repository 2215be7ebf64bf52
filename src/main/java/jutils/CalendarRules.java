package jutils;

import java.util.Calendar;

/**
 * Which days are trading days.
 */
public class CalendarRules {
    public static boolean isTradingDay(Calendar day) {
        return CalendarUtils.isBusinessDay(day);
    }
}
