/*
 * Renders either the date or the time of a record, chosen once by the description given to one of
 * the two factory methods. The time variant uses HH:mm:ss with the zone's short name appended, a
 * taller row, and a SortIconRenderer header whose order toggleSortOrder flips; the date variant
 * uses yyyyMMdd and has no header renderer. renderValue loads the record's timestamp into a shared
 * Date before formatValue reads it. setTimeZone changes the zone used by both the formatted value
 * and the suffix.
 */
package com.ib.chart.timesales.columns;

import com.ib.chart.timesales.TimeSalesRecord2;

import java.awt.Component;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JLabel;
import javax.swing.table.TableCellRenderer;

import jclient.Instrument2;

import jcolumn.IdentifierColumn;
import jcolumn.SortableColumn;

import chart.settings.ColumnDescription;
import chart.settings.TimeSalesColumns;
import chart.settings.TimeSalesField;

import jmarketrules.MarketRule;

import jtable.basic.ColumnTableModel;

public class DateTimeColumn extends ColoredColumn implements SortableColumn, IdentifierColumn {

    private static final String DATE_PATTERN = "yyyyMMdd";
    private static final String TIME_PATTERN = "HH:mm:ss";

    private final ColumnDescription m_description;
    private final DateFormat m_dateFormat;
    /**
     * Changed on every render instead of allocating a Date per cell; formatValue reads it, so
     * setTime must run first.
     */
    private final Date m_date = new Date();
    /**
     * Null for the date column; only the time column has a sortable header.
     */
    private final SortIconRenderer m_timeHeaderRenderer;

    public static DateTimeColumn createDateColumn() {
        return new DateTimeColumn(TimeSalesColumns.DATE);
    }

    public static DateTimeColumn createTimeColumn() {
        return new DateTimeColumn(TimeSalesColumns.TIME);
    }

    private DateTimeColumn(ColumnDescription description) {
        this.m_description = description;
        m_timeHeaderRenderer = (description == TimeSalesColumns.TIME) ? new SortIconRenderer() : null;
        // Until setTimeZone is called, SimpleDateFormat uses the JVM's default zone.
        m_dateFormat = new SimpleDateFormat(description == TimeSalesColumns.TIME ? TIME_PATTERN : DATE_PATTERN);
    }

    public int getKey() {
        return m_description.getId();
    }

    @Override
    protected void renderValue(ColumnTableModel tableModel, TimeSalesRecord2 record, Component component, boolean isSelected, boolean hasFocus) {
        JLabel label = (JLabel) component;
        // Must come before formatValue, which formats this shared Date rather than the record
        // itself.
        m_date.setTime(record.getTimestamp());
        label.setText(formatValue(record));
        label.setHorizontalAlignment(JLabel.CENTER);

    }

    @Override
    public int getRowHeight() {
        // The time column's row is twice as tall, 40 against 20 for the date.
        return m_description == TimeSalesColumns.TIME ? 40 : 20;
    }

    /**
     * Market data has no effect on dates or times.
     */
    public void setMarketData(Instrument2 contract, MarketRule mktRule) {
        // do nothing
    }

    public void setTimeZone(TimeZone timeZone) {
        m_dateFormat.setTimeZone(timeZone);
    }

    public ColumnDescription getDescription() {
        return m_description;
    }

    @Override
    public TableCellRenderer getHeaderRenderer() {
        return m_timeHeaderRenderer;
    }

    private String formatValue(TimeSalesRecord2 record) {
        String result = "";
        // Records at or after the end time render as an empty cell.
        if (record.isBefore()) {
            StringBuilder b = new StringBuilder();
            String timePart = m_dateFormat.format(m_date);
            // the time column also shows the short time zone name
            String tzPart = m_description == TimeSalesColumns.TIME
                    ? ' ' + m_dateFormat.getTimeZone().getDisplayName(false, TimeZone.SHORT)
                    : "";

            // For the time column a formatted 09:15:00 becomes 09:15:00, a space and the zone's
            // short standard-time name, since the daylight flag passed is false.
            b.append(timePart);
            b.append(tzPart);
            result = b.toString();
        }
        return result;
    }

    public void toggleSortOrder() {
        // Does nothing for the date column, which has no renderer to toggle.
        if (m_timeHeaderRenderer != null) {
            m_timeHeaderRenderer.toggleOrder();
        }

    }

    public boolean isSortAscending() {
        // Reads the time column's renderer, which starts ascending until the first toggle.
        return m_timeHeaderRenderer.isAscending();
    }

    /**
     * The configured field the column shows: the time column is the DATE_TIME field, whose header
     * reverses the sort; the date column has no field of its own.
     */
    public TimeSalesField getField() {
        return m_description == TimeSalesColumns.TIME ? TimeSalesField.DATE_TIME : null;
    }
}
