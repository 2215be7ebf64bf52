package jutils;

public class ChartCalendar {
}
