package jutils;

public class ZonedCalendar extends Moment {
}
