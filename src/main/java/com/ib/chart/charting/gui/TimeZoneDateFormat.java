package com.ib.chart.charting.gui;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date format that takes its time zone from another date format each time it
 * formats a date.
 */
public class TimeZoneDateFormat extends SimpleDateFormat
{
    private final DateFormat timeZoneSource;

    /**
     * Constructor
     *
     * @param pattern
     *         String
     * @param timeZoneSource
     *         DateFormat
     */
    public TimeZoneDateFormat(String pattern, DateFormat timeZoneSource)
    {
        super(pattern);
        this.timeZoneSource = timeZoneSource;
        // Set here as well as in format, so the zone is right for calls that do not go through
        // format.
        setTimeZone(timeZoneSource.getTimeZone());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos)
    {
        // sync with other source
        setTimeZone(timeZoneSource.getTimeZone());
        return super.format(date, toAppendTo, pos);
    }
}
