package com.ib.chart.timesales.columns;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ib.chart.timesales.TimeSalesRecord2;

import java.util.TimeZone;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class DateTimeColumnTest {
    private static String render(DateTimeColumn column, long time, long end) {
        JLabel label = new JLabel();
        column.onRenderCell(null, new TimeSalesRecord2(time, end), label, false, false);
        return label.getText();
    }

    @Test
    void cellsShowTheTimeOfRecordsBeforeTheEndOnly() {
        TimeZone utc = TimeZone.getTimeZone("UTC");
        DateTimeColumn time = DateTimeColumn.createTimeColumn();
        time.setTimeZone(utc);
        DateTimeColumn date = DateTimeColumn.createDateColumn();
        date.setTimeZone(utc);

        // 2020-01-02 03:04:05 UTC, before the end: the time column adds the short zone name
        long t = 1577934245000L;
        assertEquals("03:04:05 " + utc.getDisplayName(false, TimeZone.SHORT), render(time, t, t + 1));
        assertEquals("20200102", render(date, t, t + 1));

        // a record at or after the end time is a blank cell
        assertEquals("", render(time, t, t));
        assertEquals("", render(date, t + 1, t));
    }
}
