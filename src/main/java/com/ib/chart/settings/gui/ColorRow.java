package com.ib.chart.settings.gui;

import javax.swing.event.ChangeListener;

import chart.settings.AdjustableChartColor;
import chart.settings.ColorAccessor;

/**
 * One row of a ColorTable. The row given a table passes the colours picked in it on to every row
 * of that table (the background row); a read-only row cannot be changed.
 */
public class ColorRow extends DualColorRowPanel {

    public ColorRow(String label, AdjustableChartColor color, ColorAccessor sourceAccessor, ColorAccessor targetAccessor,
            ColorTable table, ChangeListener changeListener, boolean readOnly) {
        super(label, color, sourceAccessor, targetAccessor, table, changeListener);
        setEnabled(!readOnly);
    }
}
