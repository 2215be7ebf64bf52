/*
 * Renders the last-size column from the record's bid size, right-aligned. Records that are not
 * enabled get their own aggregated colour, and records carrying the trade flag show a fixed "0".
 */
package com.ib.chart.timesales.columns;

import com.ib.chart.timesales.TimeSalesRecord2;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;

import chart.settings.ColumnDescription;
import chart.settings.TimeSalesColumns;

import jtable.basic.ColumnTableModel;

public class LastSizeColumn extends MarketTickColumn {

    /**
     * Null until setAggregatedColor is called.
     */
    private Color m_aggregatedColor;

    @Override
    public void setAggregatedColor(Color color) {
        m_aggregatedColor = color;
    }

    @Override
    protected void renderValue(ColumnTableModel tableModel, TimeSalesRecord2 record, Component component, boolean isSelected, boolean hasFocus) {
        // Enabled records, and disabled ones when no aggregated colour is set, take the normal up,
        // down or no-change colouring.
        if (record.isEnabled()) {
            applyColor(component, record.isBidSizeGreater(), record.isBidSizeLess());
        } else if (m_aggregatedColor != null) {
            component.setForeground(m_aggregatedColor);
        } else {
            applyColor(component, record.isBidSizeGreater(), record.isBidSizeLess());
        }
        setSizeText(component, record.getBidSize());
        // Runs after setSizeText, so its "0" replaces whatever size text was written there, a
        // blank included.
        if (record.isTradeFlag()) {
            JLabel label = (JLabel) component;
            label.setHorizontalAlignment(JLabel.RIGHT);
            label.setText("0");
        }
    }

    public ColumnDescription getDescription() {
        return TimeSalesColumns.LAST_SIZE;
    }

}
