package com.ib.chart.settings.gui;

/**
 * Loads each row with its stored colors.
 */
public class DefaultColorItem implements LogicChangeListener {

    public static final DefaultColorItem INSTANCE = new DefaultColorItem();

    private DefaultColorItem() {
    }

    public void apply(ChartColorRow row) {
        row.resetToOriginal();
    }
}
