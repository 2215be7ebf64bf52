package jutils;

public class CalendarRules {
}
