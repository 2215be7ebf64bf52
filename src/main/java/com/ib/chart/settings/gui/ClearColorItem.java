package com.ib.chart.settings.gui;

/**
 * Sets each row back to the defaults of its color.
 */
public class ClearColorItem implements LogicChangeListener {

    public static final ClearColorItem INSTANCE = new ClearColorItem();

    private ClearColorItem() {
    }

    public void apply(ChartColorRow row) {
        row.resetToDefault();
    }
}
