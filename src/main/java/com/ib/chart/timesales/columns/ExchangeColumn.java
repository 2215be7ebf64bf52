/*
 * Shows a record's symbol as plain text, with null shown as an empty string. It never calls
 * applyColor, so the configured colours have no effect; setMarketData and setTimeZone do nothing
 * and getDescription returns null.
 */
package com.ib.chart.timesales.columns;

import com.ib.chart.timesales.TimeSalesRecord2;

import java.awt.Component;
import java.util.TimeZone;

import javax.swing.JLabel;

import jclient.Instrument2;

import chart.settings.ColumnDescription;

import jmarketrules.MarketRule;

import jtable.basic.ColumnTableModel;

public class ExchangeColumn extends ColoredColumn {

    @Override
    protected void renderValue(ColumnTableModel tableModel, TimeSalesRecord2 record, Component component, boolean isSelected, boolean hasFocus) {
        JLabel label = (JLabel) component;
        String text = record.getSymbol();
        text = text == null ? "" : text;
        label.setText(text);
    }

    public void setMarketData(Instrument2 contract, MarketRule mktRule) {
        // do nothing
    }

    public void setTimeZone(TimeZone timeZone) {
        // do nothing
    }

    public ColumnDescription getDescription() {
        return null;
    }
}
