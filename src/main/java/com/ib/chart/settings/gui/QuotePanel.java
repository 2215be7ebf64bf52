package com.ib.chart.settings.gui;

/**
 * Stores the edited colors of each row.
 */
public class QuotePanel implements LogicChangeListener {

    public static final QuotePanel INSTANCE = new QuotePanel();

    private QuotePanel() {
    }

    public void apply(ChartColorRow row) {
        row.saveColors();
    }
}
