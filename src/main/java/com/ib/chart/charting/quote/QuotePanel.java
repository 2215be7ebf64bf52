package com.ib.chart.charting.quote;

import com.ib.chart.charting.ChartModel;

/**
 * The quote zone of a chart: the quote rows drawn on the chart it belongs to. A change of its rows
 * refreshes that chart.
 */
public class QuotePanel {
    /** Renders the columns of a group that have no renderer of their own. */
    static final ColumnRenderer defaultRenderer = new ColumnRenderer();

    private final ChartModel owner;

    public QuotePanel(ChartModel owner) {
        this.owner = owner;
    }

    public ChartModel getOwner() {
        return this.owner;
    }

    static ChartModel getOwner(QuotePanel panel) {
        return panel.owner;
    }
}
