package jutils;

public class ServerCalendar {
}
