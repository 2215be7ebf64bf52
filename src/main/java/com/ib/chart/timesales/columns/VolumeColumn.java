/*
 * Renders the record's count as a volume, blank when the count is not positive or equals
 * Integer.MAX_VALUE, and offers the raw count as a tooltip. The text format depends on the
 * contract stored by setMarketData: with no contract, or when neither size-format check applies,
 * VolumeFormat.DEFAULT is used; otherwise the contract's size format adjusts the value. Colours
 * are never applied here.
 */
package com.ib.chart.timesales.columns;

import com.ib.chart.timesales.TimeSalesRecord2;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.TimeZone;

import javax.swing.JLabel;

import jclient.VolumeFormat;
import jclient.Instrument2;

import chart.settings.ColumnDescription;
import chart.settings.TimeSalesColumns;

import jmarketrules.MarketRule;

import jtable.basic.ColumnTableModel;

public class VolumeColumn extends ColoredColumn {

    /**
     * Null until setMarketData runs; the market rule argument is not kept.
     */
    private Instrument2 m_ec;

    @Override
    protected void renderValue(ColumnTableModel tableModel, TimeSalesRecord2 record, Component comp, boolean cellHasFocus, boolean isSelected) {
        JLabel label = (JLabel) comp;
        int volume = record.getCount();
        if (volume <= 0) {
            label.setText("");
        } else if (volume != Integer.MAX_VALUE) {
            String txt = null;
            // Example: for a contract whose details do not use the size format and whose display
            // type is not formatted, a count of 1500 goes to VolumeFormat.DEFAULT.
            if (m_ec == null) {
                txt = VolumeFormat.DEFAULT.format(volume);
            } else if (m_ec.getDetails().usesSizeFormat()) {
                txt = m_ec.getSizeFormat().formatAdjusted(volume);
            } else if (m_ec.getSizeFormat().getDisplayType().isFormatted()) {
                txt = m_ec.getSizeFormat().formatAdjusted(volume);
            } else {
                txt = VolumeFormat.DEFAULT.format(volume);
            }
            label.setText(txt);
            label.setHorizontalAlignment(JLabel.RIGHT);
        } else {
            label.setText("");
        }
    }

    @Override
    public String getTooltip(ColumnTableModel tableModel, Object item, MouseEvent event) {
        // The tooltip holds the unformatted count, for example 1500, so the exact figure is
        // visible even when the cell text is formatted.
        TimeSalesRecord2 record = (TimeSalesRecord2) item;
        int volume = record.getCount();
        String tooltip = "";
        if (isValidVolume(volume)) {
            tooltip = Integer.toString(volume);
        }
        return tooltip;
    }

    private static boolean isValidVolume(int volume) {
        // The same bounds that renderValue uses to decide on a blank cell.
        return volume > 0 && volume != Integer.MAX_VALUE;
    }

    public void setMarketData(Instrument2 contract, MarketRule mktRule) {
        m_ec = contract;
    }

    public void setTimeZone(TimeZone timeZone) {
        // do nothing
    }

    public ColumnDescription getDescription() {
        return TimeSalesColumns.VOLUME;
    }

}
