package jutils;

public class CalendarTime {
}
