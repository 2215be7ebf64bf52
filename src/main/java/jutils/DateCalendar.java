package jutils;

public class DateCalendar extends JtsCalendar {
}
