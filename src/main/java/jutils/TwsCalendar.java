package jutils;

import java.util.GregorianCalendar;

/** A calendar date and time as the date pickers hand it out. */
public class TwsCalendar extends GregorianCalendar {
}
