package jutils;

public class CalendarUtils {
}
