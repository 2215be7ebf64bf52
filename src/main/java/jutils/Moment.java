package jutils;

public class Moment extends DateCalendar {
}
