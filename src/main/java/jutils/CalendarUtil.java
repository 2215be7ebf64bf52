package jutils;

public class CalendarUtil {
}
