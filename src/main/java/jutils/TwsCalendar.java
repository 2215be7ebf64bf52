package jutils;

public class TwsCalendar {
}
