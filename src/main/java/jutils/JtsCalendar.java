package jutils;

public class JtsCalendar {
}
